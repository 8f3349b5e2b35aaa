package com.draberix.stol_mobile.view.activities;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jakewharton.rxbinding2.view.RxView;
import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.databinding.ActivityGalleryBinding;
import com.draberix.stol_mobile.model.json.home.Image;
import com.draberix.stol_mobile.photoview.PhotoView;
import com.draberix.stol_mobile.utils.RxUtils;
import com.draberix.stol_mobile.view.HackyViewPager;
import com.draberix.stol_mobile.view.adapters.GalleryAdapter;
import com.draberix.stol_mobile.viewmodel.GalleryViewModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

public class GalleryActivity extends AbstractBaseActivity<ActivityGalleryBinding, GalleryViewModel> implements HasAndroidInjector {
    private final RxPermissions rxPermissions = new RxPermissions(this);
    /**
     * A single listener instance, so that onDestroy can remove exactly the one that was added.
     */
    private OnPage onPage = new OnPage();
    private HackyViewPager vp;
    /**
     * The page to show when the gallery arrives: set to 0 in setupBindings and then replaced by
     * the intent's index when a base URL is given.
     */
    private Integer mSelectedIndex;
    private TextView pagerView;
    private TextView copyrightView;
    private GalleryAdapter adapter;

    @Inject
    GalleryViewModel viewModel;

    @Inject
    DispatchingAndroidInjector<Object> fragmentInjector;

    @Override
    public GalleryViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return fragmentInjector;
    }

    @Override
    protected void setupBindings() {
        super.setupBindings();
        mSelectedIndex = 0;
        ActivityGalleryBinding viewDataBinding = getViewDataBinding();
        vp = viewDataBinding.viewPager;
        vp.addOnPageChangeListener(onPage);

        pagerView = viewDataBinding.pager;
        copyrightView = viewDataBinding.copyright;

        final ImageView previous = viewDataBinding.previous;
        RxView.clicks(previous)
                .subscribe(view -> goPrevious());

        final ImageView next = viewDataBinding.next;
        RxView.clicks(next)
                .subscribe(view -> goNext());

        // Kept in the composite, so this subscription is disposed in onDestroy.
        addCompositeDisposable(
                RxUtils
                        .toObservableOnUI(getViewModel().gallery)
                        .subscribe(result -> {
                            // If data, the container or the image list is null, the pager and
                            // labels are left unchanged.
                            if (result.getData() != null && result.getData().getUselessContainer() != null && result.getData().getUselessContainer().getImages() != null) {
                                List<Image> images = result.getData().getUselessContainer().getImages();

                                adapter = new GalleryAdapter(images);

                                // With zero or one image the arrows are hidden; with two or more
                                // both are shown.
                                if (adapter.getCount() <= 1) {
                                    previous.setVisibility(View.GONE);
                                    next.setVisibility(View.GONE);
                                } else {
                                    previous.setVisibility(View.VISIBLE);
                                    next.setVisibility(View.VISIBLE);
                                }

                                vp.setAdapter(adapter);
                                // The pager already starts at 0, so only a positive index needs a
                                // jump.
                                if (mSelectedIndex > 0) {
                                    vp.setCurrentItem(mSelectedIndex);
                                }

                                // The labels are set here because OnPage reacts only to page
                                // changes, and staying on page 0 causes none.
                                pagerView.setText(adapter.getPageTitle(mSelectedIndex));
                                copyrightView.setVisibility(TextUtils.isEmpty(adapter.getPageCopyright(mSelectedIndex)) ? View.GONE : View.VISIBLE);
                                copyrightView.setText(adapter.getPageCopyright(mSelectedIndex));

                            }
                        })
        );

        Intent intent = getIntent();
        if (intent != null) {
            String urlBase = intent.getStringExtra("com.draberix.stol.DATA.URL_BASE");
            // Without a base URL nothing is requested and the gallery stays empty.
            if (!TextUtils.isEmpty(urlBase)) {
                String copyright = intent.getStringExtra("com.draberix.stol.DATA_COPYRIGHT");
                getViewModel().getGallery(urlBase, copyright);
                // The index arrives as a string in the content extra; for example, "3" opens the
                // fourth image, and a missing or non-numeric value throws NumberFormatException.
                mSelectedIndex = Integer.valueOf(intent.getStringExtra("com.draberix.stol.DATA.URL_CONTENT"));
            }
        }

        RxView
                .clicks(viewDataBinding.close)
                .subscribe(o -> this.finish());

        RxView
                .clicks(viewDataBinding.share)
                .subscribe(o -> rxPermissions
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(isGranted -> {
                            if (isGranted) {
                                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                                // The visible page is located by adapter position, because the
                                // pager's children are not ordered by position.
                                final View active_view = getActiveView(vp);
                                if (active_view instanceof PhotoView) {
                                    // Only a PhotoView page is shared; its drawable is assumed to
                                    // be a BitmapDrawable.
                                    BitmapDrawable drawable = (BitmapDrawable) ((PhotoView) active_view).getDrawable();
                                    Bitmap bitmap = drawable.getBitmap();
                                    File root = Environment.getExternalStorageDirectory();
                                    // The file name is fixed, so each share overwrites the
                                    // previous image; createNewFile only reports whether it
                                    // created the file.
                                    File file = new File(root.getAbsolutePath() + "/DCIM/Camera/stol_share.jpg");
                                    try {
                                        file.createNewFile();
                                        FileOutputStream ostream = new FileOutputStream(file);
                                        // Quality 100 gives the highest JPEG quality setting.
                                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
                                        ostream.close();

                                        Intent share = new Intent(Intent.ACTION_SEND);
                                        share.setType("image/*");
                                        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                                        startActivity(Intent.createChooser(share, "STOL.IT"));
                                    } catch (Exception e) {
                                        // On any I/O or other failure, the stack trace is printed
                                        // and no chooser is shown.
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }));
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gallery;
    }

    private void goPrevious() {
        if (vp != null) {
            int currentItem = vp.getCurrentItem();
            // Stays put on the first page.
            if (currentItem > 0) {
                vp.setCurrentItem(currentItem - 1);
            }
        }
    }

    private void goNext() {
        if (adapter != null && vp != null) {
            int currentItem = vp.getCurrentItem();
            // Stays put on the last page; with no adapter yet, nothing moves.
            if (currentItem < adapter.getCount() - 1) {
                vp.setCurrentItem(currentItem + 1);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before base teardown disposes subscriptions and notifies the
        // view model.
        getViewDataBinding().viewPager.removeOnPageChangeListener(onPage);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Returns the View in the given {@link ViewPager} representing the active view.
     * @return the view or null if not found
     */
    @Nullable
    private static View getActiveView(@Nonnull final ViewPager pager)
    {
        final PagerAdapter adapter = pager.getAdapter();
        // Returns null when there is no adapter, no pages or no attached children.
        if(adapter == null || adapter.getCount() == 0 || pager.getChildCount() == 0)
            return null;

        View view;

        final Field layoutParamsField;
        try {
            // ViewPager.LayoutParams.position is not public, so it is read by reflection; if the
            // field does not exist, the method returns null.
            layoutParamsField = ViewPager.LayoutParams.class.getDeclaredField("position");
        } catch (NoSuchFieldException e) {
            return null;
        }

        final int currentIdx = pager.getCurrentItem();
        for(int idx = 0; idx < pager.getChildCount(); ++idx) {
            view = pager.getChildAt(idx);
            final ViewPager.LayoutParams params = (ViewPager.LayoutParams) view.getLayoutParams();
            // Decor views are pager chrome rather than pages, so they are skipped.
            if(params.isDecor)
                continue;

            layoutParamsField.setAccessible(true);
            int position;
            try {
                position = layoutParamsField.getInt(params);
            } catch (IllegalAccessException e) {
                return null;
            }
            // For example, with pages 2, 3 and 4 attached and the current item 3, the child whose
            // stored position is 3 is returned, whatever its child index.
            if(position == currentIdx)
                return view;
        }

        return null;
    }

    private class OnPage implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {
            pagerView.setText(adapter.getPageTitle(i));
            copyrightView.setVisibility(TextUtils.isEmpty(adapter.getPageCopyright(i)) ? View.GONE: View.VISIBLE);
            copyrightView.setText(adapter.getPageCopyright(i));
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    }
}
