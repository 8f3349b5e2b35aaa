/*
 * Adds nothing to BaseModel. Only its class sets a footer object apart from EventsItem entries.
 */
package com.draberix.stol_mobile.model.json.home;

import com.draberix.stol_mobile.model.BaseModel;

public class EventsItemFooter extends BaseModel {
}
