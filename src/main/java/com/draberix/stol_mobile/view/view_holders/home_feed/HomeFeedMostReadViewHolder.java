/*
 * Shows a "most read" block as a three-tab strip paired with a three-page ViewPager, each page a
 * HomeMostReadFeedView filled from the bound Mostread item. The constructor builds the tabs and
 * attaches two listeners that keep tabs and pages in step. A swipe selects the matching tab, and
 * selecting a tab scrolls the pager. The selected index lives in a static field, so it is shared
 * by every instance and survives rebinding. bindItem installs a fresh pager adapter and then
 * re-selects that stored tab.
 */
package com.draberix.stol_mobile.view.view_holders.home_feed;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.StolApp;
import com.draberix.stol_mobile.databinding.ItemHomeMostreadBinding;
import com.draberix.stol_mobile.model.json.home.Mostread;
import com.draberix.stol_mobile.model.json.home.MostreadItem;
import com.draberix.stol_mobile.view.compound.HomeMostReadFeedView;

import java.util.LinkedList;
import java.util.List;

public class HomeFeedMostReadViewHolder extends AbstractHomeFeedViewHolder<Mostread, ItemHomeMostreadBinding, View.OnClickListener> {

    /**
     * Fallback list for pager positions outside 0 to 2. getCount limits positions to that range.
     */
    private static final List<MostreadItem> EMPTY = new LinkedList<>();
    private ListenerTabSelected listenerTabSelected = new ListenerTabSelected();
    private TabLayout.Tab tabPlus, tabStandard, tabVideo;
    /**
     * Written by both listeners and read by bindItem. Being static, one value serves all holders
     * of this type.
     */
    private static int CURRENT_SELECTION_TAB = 0;

    private ListenerMostreadPageChange listenerPageChange;

    public HomeFeedMostReadViewHolder(ItemHomeMostreadBinding binding) {
        super(binding, null);
    }

    public HomeFeedMostReadViewHolder(ItemHomeMostreadBinding binding, View.OnClickListener listenerClickView) {
        super(binding, listenerClickView);

        tabPlus = createNewTab(R.drawable.ic_stol_plus_logo_quad, R.string.mostread_plus);
        tabStandard = createNewTab(R.drawable.ic_mostread_article, R.string.mostread_standard);
        tabVideo = createNewTab(R.drawable.ic_mostread_video, R.string.mostread_videos);

        listenerPageChange = new ListenerMostreadPageChange();

        // The order of these addTab calls fixes the tab positions as Standard 0, Plus 1, Video 2.
        // This must match the switch in MostreadPagerAdapter.instantiateItem and the index checks
        // in ListenerTabSelected.
        binding.tabMostread.addTab(tabStandard);
        binding.tabMostread.addTab(tabPlus);
        binding.tabMostread.addTab(tabVideo);

        binding.vpMostread.addOnPageChangeListener(listenerPageChange);
        binding.tabMostread.addOnTabSelectedListener(listenerTabSelected);
    }

    @Override
    public void bindItem(Mostread newValue) {
        super.bindItem(newValue);
        binding.layoutItem.setTag(R.id.rv_item_content, item);
        binding.layoutItem.setTag(R.id.rv_item_position, getAdapterPosition());

        // A new adapter on each bind makes the pager discard its old pages and rebuild them from
        // the current item.
        MostreadPagerAdapter adapter = new MostreadPagerAdapter();
        binding.vpMostread.setAdapter(adapter);
        // If the stored tab is already selected, TabLayout reports a reselection instead.
        // ListenerTabSelected forwards that to onTabSelected, so colours and pager position are
        // applied in both cases.
        binding.tabMostread.getTabAt(CURRENT_SELECTION_TAB).select();

    }

    /**
     * The visible tab content is the inflated custom layout. Icon and text are also set on the tab
     * itself, because onTabSelected tints tab.getIcon(). The zero checks guard only those two
     * calls, while the custom view always receives both ids.
     */
    private TabLayout.Tab createNewTab(@DrawableRes int icon, @StringRes int text) {

        TabLayout.Tab newTab = binding.tabMostread.newTab();
        if (icon != 0) {
            newTab.setIcon(icon);
        }

        if (text != 0) {
            newTab.setText(text);
        }

        View view = LayoutInflater.from(StolApp.getApp().getApplicationContext()).inflate(R.layout.tab_mostread_custom_layout, null);
        ImageView tabIcon = view.findViewById(android.R.id.icon);
        tabIcon.setImageResource(icon);

        TextView tabText = view.findViewById(R.id.tabText);
        tabText.setText(text);

        newTab.setCustomView(view);

        return newTab;
    }

    private class ListenerMostreadPageChange implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // Records the swiped page and selects the matching tab. Its listener then sets the
            // pager to the same index, so both end on one position.
            CURRENT_SELECTION_TAB = i;
            binding.tabMostread.getTabAt(i).select();
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    private class MostreadPagerAdapter extends PagerAdapter {


        @Override
        public int getCount() {
            // Fixed at three pages, one per tab.
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            HomeMostReadFeedView mostReadFeedView = new HomeMostReadFeedView(container.getContext());
            // Full width, with height wrapping the list content.
            mostReadFeedView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mostReadFeedView.setOnClickListener(listenerClickView);
            container.addView(mostReadFeedView);

            // Positions follow the tab order: 0 standard, 1 plus, 2 video.
            switch (position) {
                case 0:
                    mostReadFeedView.setItems(item.getItemsStandard());
                    break;

                case 1:
                    mostReadFeedView.setItems(item.getItemsPlus());
                    break;

                case 2:
                    mostReadFeedView.setItems(item.getItemsVideo());
                    break;
                default:
                    mostReadFeedView.setItems(EMPTY);

            }
            return mostReadFeedView;
        }
    }

    private class ListenerTabSelected implements TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Each tab is coloured by comparing its fixed index with the new one. For example,
            // index 2 paints the video icon and label colorPrimaryDark and the other tabs
            // colorPrBreadCrumbSecond.
            CURRENT_SELECTION_TAB = tab.getPosition();

            // Plus
            TextView labelPlus = tabPlus.getCustomView().findViewById(R.id.tabText);
            // Only the Plus tab's label is recoloured; its icon gets no colour filter.
            labelPlus.setTextColor(StolApp.getApp().getApplicationContext().getResources().getColor(CURRENT_SELECTION_TAB == 1 ? R.color.colorPrimaryDark : R.color.colorPrBreadCrumbSecond));

            // Standard
            tabStandard.getIcon().setColorFilter(StolApp.getApp().getApplicationContext().getResources().getColor(CURRENT_SELECTION_TAB == 0 ? R.color.colorPrimaryDark : R.color.colorPrBreadCrumbSecond), PorterDuff.Mode.SRC_IN);
            TextView labelStandard = tabStandard.getCustomView().findViewById(R.id.tabText);
            labelStandard.setTextColor(StolApp.getApp().getApplicationContext().getResources().getColor(CURRENT_SELECTION_TAB == 0 ? R.color.colorPrimaryDark : R.color.colorPrBreadCrumbSecond));

            // Video
            tabVideo.getIcon().setColorFilter(StolApp.getApp().getApplicationContext().getResources().getColor(CURRENT_SELECTION_TAB == 2 ? R.color.colorPrimaryDark : R.color.colorPrBreadCrumbSecond), PorterDuff.Mode.SRC_IN);
            TextView labelVideo = tabVideo.getCustomView().findViewById(R.id.tabText);
            labelVideo.setTextColor(StolApp.getApp().getApplicationContext().getResources().getColor(CURRENT_SELECTION_TAB == 2 ? R.color.colorPrimaryDark : R.color.colorPrBreadCrumbSecond));

            // Smooth-scrolls the pager to the chosen tab, which covers taps on a tab as well as
            // swipes.
            binding.vpMostread.setCurrentItem(CURRENT_SELECTION_TAB, true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            // Treats a reselection like a selection, so the select() call in bindItem on an
            // already selected tab still recolours and positions the pager.
            onTabSelected(tab);
        }
    }
}
