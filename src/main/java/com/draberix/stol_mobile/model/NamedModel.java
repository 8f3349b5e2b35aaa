/*
 * Contract for models identified by a numeric uid and a display name.
 */
package com.draberix.stol_mobile.model;

public interface NamedModel {
     long getObjectUid();
     String getName();
}
