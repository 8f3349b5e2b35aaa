/*
 * Backs a tabbed ViewPager with three newsticker fragments: all, local and worldwide. Each
 * fragment receives the same view-model parameters. The tab count comes from the constructor, and
 * only positions 0 to 2 have a title and a fragment; any other position gets null. instantiateItem
 * records whichever fragment the pager ends up using in the public allFragments list, indexed by
 * tab, so the host can reach live pages.
 */
package com.draberix.stol_mobile.view.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.view.fragments.category.CategoryAllNewstickerFragment;
import com.draberix.stol_mobile.view.fragments.category.CategoryLocalNewstickerFragment;
import com.draberix.stol_mobile.view.fragments.category.CategoryWorldwideNewstickerFragment;
import com.draberix.stol_mobile.viewmodel.NewstickerViewModel;

import java.util.LinkedList;
import java.util.List;

public class NewstickerPagerAdapter extends FragmentPagerAdapter {

    private int mNumOfTabs;
    /**
     * Used only to resolve the tab title strings.
     */
    private Context context;
    /**
     * Index equals tab position. Slots for pages not yet instantiated hold null.
     */
    public List<Fragment> allFragments = new LinkedList<>();
    private final NewstickerViewModel.NewsStickerViewModelParams params;

    public NewstickerPagerAdapter(Context context, FragmentManager fm, int NumOfTabs, NewstickerViewModel.NewsStickerViewModelParams params) {
        super(fm);
        this.context = context;
        this.mNumOfTabs = NumOfTabs;
        this.params = params;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The fragment manager may return a restored fragment instead of calling getItem, so each
        // page is recorded here at its tab index.
        Object item = super.instantiateItem(container, position);
        // Pads with nulls so set() can address the position; an empty list and position 2 get
        // three nulls, then slot 2 is filled.
        while (allFragments.size() <= position) {
            allFragments.add(null);
        }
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

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                CategoryAllNewstickerFragment newsAll = new CategoryAllNewstickerFragment();
                newsAll.setParams(params);
                return newsAll;
            case 1:
                CategoryLocalNewstickerFragment newsLocal = new CategoryLocalNewstickerFragment();
                newsLocal.setParams(params);
                return newsLocal;
            case 2:
                CategoryWorldwideNewstickerFragment newsWorldwide = new CategoryWorldwideNewstickerFragment();
                newsWorldwide.setParams(params);
                return newsWorldwide;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // Taken from the constructor as is; getItem and getPageTitle handle only positions 0 to 2.
        return mNumOfTabs;
    }

}
