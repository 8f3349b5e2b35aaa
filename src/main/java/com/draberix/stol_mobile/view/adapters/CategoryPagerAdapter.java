/*
 * Supplies the pages of a category pager: positions 0, 1 and 2 map to the all, local and worldwide
 * category fragments, and each fragment is handed the same view-model params object. Page titles
 * come from string resources. getCount returns the tab count given to the constructor, not the
 * number of switch cases. getItem is only the factory the superclass uses when it needs a new
 * fragment. instantiateItem records whichever fragment the superclass hands back in allFragments,
 * so other code can reach the live page fragments by index.
 */
package com.draberix.stol_mobile.view.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.view.fragments.category.CategoryAllFragment;
import com.draberix.stol_mobile.view.fragments.category.CategoryLocalFragment;
import com.draberix.stol_mobile.view.fragments.category.CategoryWorldwideFragment;
import com.draberix.stol_mobile.viewmodel.CategoryViewModel;

import java.util.LinkedList;
import java.util.List;

public class CategoryPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    /**
     * Reported as the page count. Both switch statements only cover positions 0 to 2, so a value
     * above 3 yields positions that fall through to the default branches.
     */
    private int mNumOfTabs;

    /**
     * The same params reference is passed to every fragment that getItem creates.
     */
    private CategoryViewModel.CategoryViewModelParams params;

    /**
     * Filled in instantiateItem at each page's position, also for pages that the fragment manager
     * restores without calling getItem.
     */
    public List<Fragment> allFragments = new LinkedList<Fragment>();

    public CategoryPagerAdapter(Context context, FragmentManager fm, int NumOfTabs, CategoryViewModel.CategoryViewModelParams params) {
        super(fm);
        this.context = context;
        this.mNumOfTabs = NumOfTabs;
        this.params = params;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        // Pads the list with nulls so that set(position) is in range. For example, if position 2
        // is instantiated first on an empty list, three nulls are added and index 2 is then set,
        // while slots 0 and 1 stay null until those pages are instantiated.
        while (allFragments.size() <= position) {
            allFragments.add(null);
        }
        // The superclass returns either a fragment restored from the fragment manager or one built
        // through getItem, so this slot always holds the fragment actually shown at this position.
        allFragments.set(position, (Fragment) item);
        return item;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.category_all);
            case 1:
                return context.getString(R.string.category_local);
            case 2:
                return context.getString(R.string.category_global);
            default:
                return null;
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is built on every call, with the shared params set before it is
        // returned to the superclass.
        switch (position) {
            case 0:
                CategoryAllFragment categoryAllFragment = new CategoryAllFragment();
                categoryAllFragment.setParams(params);
                return categoryAllFragment;
            case 1:
                CategoryLocalFragment categoryLocalFragment = new CategoryLocalFragment();
                categoryLocalFragment.setParams(params);
                return categoryLocalFragment;
            case 2:
                CategoryWorldwideFragment categoryWorldwideFragment = new CategoryWorldwideFragment();
                categoryWorldwideFragment.setParams(params);
                return categoryWorldwideFragment;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }

}
