/*
 * Hosts a three-page category ViewPager with a TabLayout, switching ad and footer views so only
 * the set for the selected page is visible. Each params value emitted by the view model clears the
 * old child fragments, reapplies the theme colours, builds a new pager adapter and selects the
 * starting tab from the params' selected filter. onResume reattaches that adapter and restores tab
 * and theme, and trackView reports the current page's tracking title to analytics.
 */
package com.draberix.stol_mobile.view.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.FragmentCategoryBinding;
import com.draberix.stol_mobile.utils.AnalyticsUtils;
import com.draberix.stol_mobile.view.adapters.CategoryPagerAdapter;
import com.draberix.stol_mobile.viewmodel.CategoryViewModel;

import javax.inject.Inject;

public class CategoryFragment extends AbstractBaseFragment<FragmentCategoryBinding, CategoryViewModel> {

    @Inject
    CategoryViewModel viewModel;
    /**
     * Built anew for each params emission in setupBinding, so it stays null until the first
     * emission; onResume and trackView depend on that.
     */
    private CategoryPagerAdapter adapter;

    /**
     * Resources.getColor(int) without a theme is deprecated, hence the suppression.
     */
    @SuppressWarnings("deprecation")
    private void setThema(){
        // Only the exact value "standard" gets the dark-primary indicator and breadcrumb text
        // colours; any other theme gets a white indicator and selected text over the darker tab
        // text colour.
        boolean standard = getViewModel().params.get().getThema().equals("standard");

        TabLayout tlCategories = getViewDataBinding().tlCategories;

        tlCategories.setSelectedTabIndicatorColor(standard ? getResources().getColor(R.color.colorPrimaryDark) : getResources().getColor(R.color.colorWhite));
        tlCategories.setTabTextColors(getResources().getColor(standard ? R.color.colorPrBreadCrumbSecond : R.color.darkulaTabText),
                standard ? getResources().getColor(R.color.colorPrimaryDark) : getResources().getColor(R.color.colorWhite));
    }

    /**
     * Maps the filter to a page index and shows the matching ads and footer at once, since
     * setCurrentItem may not fire onPageSelected for the page already shown. Case is ignored, so
     * "Global" gives 2; null, empty or unknown values fall back to page 0. Keep this mapping in
     * step with onPageSelected.
     */
    private int computeTabStartPosition(String tabFromArgs){
        switch (tabFromArgs == null ? "" : tabFromArgs.toLowerCase()){
            case "local":
                getViewDataBinding().ads0.setVisibility(View.GONE);
                getViewDataBinding().ads1.setVisibility(View.VISIBLE);
                getViewDataBinding().ads2.setVisibility(View.GONE);

                getViewDataBinding().footer0.setVisibility(View.GONE);
                getViewDataBinding().footer1.setVisibility(View.VISIBLE);
                getViewDataBinding().footer2.setVisibility(View.GONE);
                return 1;

            case "global":
                getViewDataBinding().ads0.setVisibility(View.GONE);
                getViewDataBinding().ads1.setVisibility(View.GONE);
                getViewDataBinding().ads2.setVisibility(View.VISIBLE);
                getViewDataBinding().footer0.setVisibility(View.GONE);
                getViewDataBinding().footer1.setVisibility(View.GONE);
                getViewDataBinding().footer2.setVisibility(View.VISIBLE);
                return 2;

            default:
                getViewDataBinding().ads0.setVisibility(View.VISIBLE);
                getViewDataBinding().ads1.setVisibility(View.GONE);
                getViewDataBinding().ads2.setVisibility(View.GONE);

                getViewDataBinding().footer0.setVisibility(View.VISIBLE);
                getViewDataBinding().footer1.setVisibility(View.GONE);
                getViewDataBinding().footer2.setVisibility(View.GONE);
                return 0;
        }
    }

    @SuppressWarnings("TryWithIdenticalCatches")
    @Override
    public void trackView() {
        super.trackView();

        try {
            // Looks up the fragment for the current pager index in the adapter's list; a null
            // adapter before the first params emission, or an index past the list, ends in the
            // catches below.
            Fragment currentFragment = adapter.allFragments.get(getViewDataBinding().vpCategory.getCurrentItem());
            if (currentFragment instanceof AbstractBaseFragment) {
                AbstractBaseFragment fragment = (AbstractBaseFragment) currentFragment;
                // Reports only a page that is user-visible and has a tracking title, under this
                // fragment's class name.
                if (fragment.getUserVisibleHint() && fragment.trackingTitle != null)
                    AnalyticsUtils.trackScreen(getActivity(), fragment.trackingTitle, getClass().getSimpleName());
            }
        } catch (ClassCastException e) {
            // Each exception is printed and not rethrown, so a failed tracking attempt never
            // breaks the screen.
            e.printStackTrace();

        }catch (IndexOutOfBoundsException e) {
            e.printStackTrace();

        }catch (NullPointerException e) {
            e.printStackTrace();

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void setupBinding(){
        super.setupBinding();

        FragmentCategoryBinding binding = getViewDataBinding();

        //TODO Number of tabs e.g 3
        binding.vpCategory.setOffscreenPageLimit(3);

        // The callback runs for each params value, so a new filter or theme rebuilds the whole
        // pager.
        addCompositeDisposable(getViewModel().params, params -> {

            // Old child fragments are removed and the removals executed immediately, so the new
            // adapter starts with no pages left from the previous params.
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                getChildFragmentManager().beginTransaction().remove(fragment).commit();
            }
            getChildFragmentManager().executePendingTransactions();

            //Set thema
            setThema();

            //TODO set number of tabs
            adapter = new CategoryPagerAdapter(getContext(), getChildFragmentManager(), 3, params);

            // Every page change shows the ads and footer for that page and hides the other two;
            // positions outside 0 to 2 leave them unchanged.
            binding.vpCategory.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Do nothing
                }

                @Override
                public void onPageSelected(int position) {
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

                @Override
                public void onPageScrollStateChanged(int state) {
                    // Do nothing
                }
            });

            // The adapter must be set before setCurrentItem, and setupWithViewPager comes last so
            // the tabs are built from the adapter's pages and follow the chosen index.
            binding.vpCategory.setAdapter(adapter);

            binding.vpCategory.setCurrentItem(computeTabStartPosition(params.getSelectedFilter()));
            binding.tlCategories.setupWithViewPager(binding.vpCategory);
        });
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category;
    }


    @Override
    public CategoryViewModel getViewModel() {
        return viewModel;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Re-attach the adapter and restore the selected tab and theme
        if(adapter != null && getViewModel() != null && getViewModel().params.get() != null){
            FragmentCategoryBinding binding = getViewDataBinding();

            binding.vpCategory.setAdapter(adapter);
            binding.vpCategory.setCurrentItem(computeTabStartPosition(getViewModel().params.get().getSelectedFilter()));
            binding.tlCategories.setupWithViewPager(binding.vpCategory);

            setThema();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops the page-change listeners, which capture the binding, when the fragment is
        // destroyed.
        getViewDataBinding().vpCategory.clearOnPageChangeListeners();
    }
}
