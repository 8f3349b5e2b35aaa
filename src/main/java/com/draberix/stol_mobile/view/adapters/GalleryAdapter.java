package com.draberix.stol_mobile.view.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.draberix.stol_mobile.model.json.home.Image;
import com.draberix.stol_mobile.photoview.PhotoView;
import com.draberix.stol_mobile.utils.DataUtils;

import java.util.List;

public class GalleryAdapter extends PagerAdapter {

    /**
     * Held by reference from the constructor and not copied, so the pages follow the caller's
     * list.
     */
    private List<Image> data;

    public GalleryAdapter(List<Image> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return DataUtils.size(data);
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        PhotoView img = new PhotoView(container.getContext());
        BindingAdapters.setGalleryImage(img, data.get(position));

        // The pager requires instantiateItem to add the page to the container itself; the returned
        // view is also the key object that isViewFromObject later compares against.
        container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return img;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions are zero-based but the title is one-based, so position 0 of a five-image list
        // gives "1/5".
        return String.format("%s/%s", String.valueOf(position + 1), String.valueOf(data.size()));
    }

    public CharSequence getPageCopyright(int position) {
        String subtitle = "";
        try {
            Image img = data.get(position);
            if (img.getDescription() != null && img.getDescription().length() > 0) {
                subtitle = img.getDescription();
            }
            if (img.getCopyright() != null && img.getCopyright().length() > 0) {
                if (subtitle.length() > 0) {
                    subtitle += " - ";
                }
                subtitle += "Foto: " + img.getCopyright();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return subtitle;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object is the page view itself, so identity comparison is enough.
        return view == object;
    }
}
