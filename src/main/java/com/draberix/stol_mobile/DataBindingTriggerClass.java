/*
 * Declares an empty public class with no fields, methods or behavior of its own.
 */
package com.draberix.stol_mobile;

public class DataBindingTriggerClass {
}
