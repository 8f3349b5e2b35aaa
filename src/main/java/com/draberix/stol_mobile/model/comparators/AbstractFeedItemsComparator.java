/*
 * Defines the contract for flattening a feed object and a jobs widget into one item list, plus an
 * integer-to-integer span size map.
 */
package com.draberix.stol_mobile.model.comparators;

import com.draberix.stol_mobile.model.json.home.JobsWidget;

import java.util.HashMap;
import java.util.List;

public abstract class AbstractFeedItemsComparator<I, F>{
    public abstract List<I> flatFeedItems(F home, JobsWidget jobsWidget);
    public abstract HashMap<Integer, Integer> spanSizes();
}
