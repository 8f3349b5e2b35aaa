package com.draberix.stol_mobile.view;

/**
 * Gap between the two columns of the tablet on-tour grid, laid out as the home grid.
 */
public class OnTourSpaceItemDecoration extends HomeSpaceItemDecoration {
}
