/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.draberix.stol_mobile.view.activities;

public final class GeoPopupDialogActivity$$ExternalSyntheticApiModelOutline0 {
}
