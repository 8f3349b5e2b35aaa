/*
 * Hosts a three-page ViewPager of news categories with a linked tab bar, and shows only the ad
 * view and footer view (ads0–2, footer0–2) that belong to the selected page. Each emission of the
 * view model's params stream rebuilds the pager: old child fragments are removed, a new
 * NewstickerPagerAdapter is built, and the tabs are re-linked. Every page change runs
 * checkFragmentLateInit, so the chosen category fragment can start its deferred setup, and then
 * swaps the visible ad and footer pair. This happens both from swipes and from
 * computeTabStartPosition. onResume reattaches the stored adapter and jumps to the tab named by
 * the params' selected filter, and trackView reports the title of the child page currently shown.
 */
package com.draberix.stol_mobile.view.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.FragmentNewsstickerBinding;
import com.draberix.stol_mobile.utils.AnalyticsUtils;
import com.draberix.stol_mobile.view.adapters.NewstickerPagerAdapter;
import com.draberix.stol_mobile.view.fragments.category.CategoryAllNewstickerFragment;
import com.draberix.stol_mobile.view.fragments.category.CategoryLocalNewstickerFragment;
import com.draberix.stol_mobile.view.fragments.category.CategoryWorldwideNewstickerFragment;
import com.draberix.stol_mobile.viewmodel.NewstickerViewModel;

import javax.inject.Inject;

public class NewstickerFragment extends AbstractBaseFragment<FragmentNewsstickerBinding, NewstickerViewModel> {

    /**
     * Assigned by NewstickerFragment_MembersInjector.injectViewModel; getViewModel returns this
     * field.
     */
    @Inject
    NewstickerViewModel viewModel;
    /**
     * Replaced on every params emission and null until the first one, which is why trackView and
     * onResume check it before use.
     */
    private NewstickerPagerAdapter adapter;

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_newssticker;
    }

    @Override
    public void trackView() {
        // Runs the base tracking first, then also reports the visible child page's own title.
        super.trackView();
        // Any exception thrown while looking up or tracking the child is caught and its stack
        // trace printed, so this part never throws to the caller.
        try {
            if(adapter!=null )
            if (adapter.allFragments != null && !adapter.allFragments.isEmpty()) {
                // The pager's current index picks the child from the adapter's list, e.g. index 1
                // gives the second category fragment.
                Fragment currentFragment = adapter.allFragments.get(getViewDataBinding().vpCategory.getCurrentItem());
                // Only a child whose getUserVisibleHint is true is tracked; the screen class sent
                // with it is this host's simple name, NewstickerFragment.
                if (currentFragment instanceof AbstractBaseFragment && ((AbstractBaseFragment) currentFragment).getUserVisibleHint()) {
                    AbstractBaseFragment abstractBaseFragment = (AbstractBaseFragment) currentFragment;
                    // A child without a tracking title is skipped rather than reported with a null
                    // title.
                    if (abstractBaseFragment.trackingTitle != null)
                        AnalyticsUtils.trackScreen(getActivity(), abstractBaseFragment.trackingTitle, this.getClass().getSimpleName());
                }
            }
        }catch(Exception e)
        {e.printStackTrace();}
    }

     @Override
    public void setupBinding() {
        super.setupBinding();
        final FragmentNewsstickerBinding binding = getViewDataBinding();
         // Keeps up to three pages on each side of the current one alive, so with three pages
         // every category fragment stays attached while swiping.
         binding.vpCategory.setOffscreenPageLimit(3);
         // Each params emission rebuilds the pager from scratch with the new params.
         addCompositeDisposable(getViewModel().params, params -> {

        // remove all existing child fragments before a new adapter is created
        for(Fragment fragment : getChildFragmentManager().getFragments())
            getChildFragmentManager().beginTransaction().remove(fragment).commit();
        // Runs the queued removals at once, so the old fragments are gone from the child manager
        // before the new adapter adds its pages.
        getChildFragmentManager().executePendingTransactions();

        adapter = new NewstickerPagerAdapter(getContext(), getChildFragmentManager(), 3, params );
             binding.vpCategory.setAdapter(adapter);

        // The empty filter falls to the default branch of computeTabStartPosition, so a rebuild
        // starts on page 0 with ads0 and footer0 shown.
        binding.vpCategory.setCurrentItem(computeTabStartPosition(""));

        // Linking after setAdapter lets the TabLayout build its tabs from the new adapter's pages.
        binding.tlCategories.setupWithViewPager(binding.vpCategory);
         });



        // show the ads and footer belonging to the selected page
         binding.vpCategory.addOnPageChangeListener(
                 new ViewPager.OnPageChangeListener() {
                     // Fires when a page becomes selected; the page's fragment is late-initialised
                     // before its ad and footer views are swapped in.
                     @Override
                     public void onPageSelected(int position) {

                         checkFragmentLateInit(position);

                         // Positions outside 0–2 match no case and leave the ad and footer views
                         // as they are.
                         switch (position) {
                             case 0:
                                 binding.ads0.setVisibility(View.VISIBLE);
                                 binding.ads1.setVisibility(View.GONE);
                                 binding.ads2.setVisibility(View.GONE);

                                 binding.footer0.setVisibility(View.VISIBLE);
                                 binding.footer1.setVisibility(View.GONE);
                                 binding.footer2.setVisibility(View.GONE);

                                 break;
                             case 1:
                                 binding.ads0.setVisibility(View.GONE);
                                 binding.ads1.setVisibility(View.VISIBLE);
                                 binding.ads2.setVisibility(View.GONE);

                                 binding.footer0.setVisibility(View.GONE);
                                 binding.footer1.setVisibility(View.VISIBLE);
                                 binding.footer2.setVisibility(View.GONE);

                                 break;

                             case 2:
                                 binding.ads0.setVisibility(View.GONE);
                                 binding.ads1.setVisibility(View.GONE);
                                 binding.ads2.setVisibility(View.VISIBLE);
                                 binding.footer0.setVisibility(View.GONE);
                                 binding.footer1.setVisibility(View.GONE);
                                 binding.footer2.setVisibility(View.VISIBLE);
                                 break;

                         }
                     }

                     // Left empty: scroll progress has no effect on the ad and footer views.
                     @Override
                     public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                     }

                     // Left empty: scroll state changes are not used.
                     @Override
                     public void onPageScrollStateChanged(int state) {

                     }
                 });
    }

    /**
     * Maps a filter name to a page index, and as a side effect late-initialises that page and
     * shows its ad and footer views before the pager moves there.
     */
    private int computeTabStartPosition(String selectedFilter) {

        int TabStartPos;

        FragmentNewsstickerBinding binding = getViewDataBinding();
        // Null is treated like an empty string and therefore ends in the default page 0.
        if(selectedFilter==null)
            selectedFilter="";
        // Matching ignores case: "Global" gives 2, "LOCAL" gives 1, and anything else, including
        // "", gives 0.
        switch(selectedFilter.toLowerCase()) {
            case "global":
                TabStartPos = 2;
                checkFragmentLateInit(TabStartPos);
                binding.ads0.setVisibility(View.GONE);
                binding.ads1.setVisibility(View.GONE);
                binding.ads2.setVisibility(View.VISIBLE);
                binding.footer0.setVisibility(View.GONE);
                binding.footer1.setVisibility(View.GONE);
                binding.footer2.setVisibility(View.VISIBLE);
                break;

            case "local":
                TabStartPos = 1;
                checkFragmentLateInit(TabStartPos);
                binding.ads0.setVisibility(View.GONE);
                binding.ads1.setVisibility(View.VISIBLE);
                binding.ads2.setVisibility(View.GONE);
                 binding.footer0.setVisibility(View.GONE);
                 binding.footer1.setVisibility(View.VISIBLE);
                 binding.footer2.setVisibility(View.GONE);

                 break;

            default:

            TabStartPos = 0;
                checkFragmentLateInit(TabStartPos);
                binding.ads0.setVisibility(View.VISIBLE);
                binding.ads1.setVisibility(View.GONE);
                binding.ads2.setVisibility(View.GONE);

                binding.footer0.setVisibility(View.VISIBLE);
                binding.footer1.setVisibility(View.GONE);
                binding.footer2.setVisibility(View.GONE);
                break;
        }

        return TabStartPos;
    }

    /**
     * Calls lateInit on the fragment at the position if it is one of the three category fragment
     * types; null entries and other types are ignored. It reads adapter.allFragments directly, so
     * adapter must already be assigned.
     */
    private void checkFragmentLateInit(int position) {

        Fragment fragment = adapter.allFragments.get(position);
        if(fragment!=null && fragment instanceof CategoryAllNewstickerFragment)
            ((CategoryAllNewstickerFragment)fragment).lateInit();
        else
        if(fragment!=null && fragment instanceof CategoryLocalNewstickerFragment)
            ((CategoryLocalNewstickerFragment)fragment).lateInit();
        else
        if(fragment!=null && fragment instanceof CategoryWorldwideNewstickerFragment)
            ((CategoryWorldwideNewstickerFragment)fragment).lateInit();

    }



    @Override
    public NewstickerViewModel getViewModel() {
        return viewModel;

    }



    @Override
    public void onResume() {
        super.onResume();
        // reattach the existing adapter and restore the selected tab

        if(adapter!=null && getViewModel()!=null && getViewModel().params.get()!=null)
        {
            // Runs only after params have arrived. Reattaching the kept adapter restores the
            // pages, and the stored filter picks the tab, e.g. a filter of "local" reopens page 1
            // with ads1 and footer1 shown.
            final FragmentNewsstickerBinding binding = getViewDataBinding();
            binding.vpCategory.setAdapter(adapter);
           binding.vpCategory.setCurrentItem(computeTabStartPosition( getViewModel().params.get().getSelectedFilter() ));
            binding.tlCategories.setupWithViewPager(binding.vpCategory);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // reset OnPageChangeListener
        getViewDataBinding().vpCategory.clearOnPageChangeListeners();
    }

}
