/*
 * Data binding adapters that turn model objects from the JSON layer into view state: formatted
 * dates and breadcrumbs, visibility toggles, Glide image loads, weather values, a two-way seek bar
 * binding, HTML special boxes and ad banners. Layouts reach these public static methods through
 * their attribute names. The class keeps no state of its own, but several adapters read the
 * CacheService singleton for the ads config, targeting, subscription state, read notifications and
 * the auth token. The four banner adapters all funnel into setInternalBanner, which either builds
 * an AdManagerAdView, fetches Prebid demand and then loads it, or reuses the view already stored
 * on the AdItemWrapper. setSpecial likewise stores its configured WebView on the item's special
 * HTML, so rebinding a row reuses the loaded page instead of reloading it.
 */
package com.draberix.stol_mobile.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.jakewharton.rxbinding2.view.RxView;
import com.draberix.stol_mobile.R;
import com.draberix.stol_mobile.StolApp;
import com.draberix.stol_mobile.model.AdItemWrapper;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;
import com.draberix.stol_mobile.model.json.articles.RenderType;
import com.draberix.stol_mobile.model.json.config.AdsConfig;
import com.draberix.stol_mobile.model.json.home.Breadcrumb;
import com.draberix.stol_mobile.model.json.home.EventsItem;
import com.draberix.stol_mobile.model.json.home.Icon;
import com.draberix.stol_mobile.model.json.home.Image;
import com.draberix.stol_mobile.model.json.home.PreviewItem;
import com.draberix.stol_mobile.model.json.home.SpecialBox;
import com.draberix.stol_mobile.photoview.PhotoView;
import com.draberix.stol_mobile.services.api.IApiService;
import com.draberix.stol_mobile.services.cache.CacheService;
import com.draberix.stol_mobile.utils.DataUtils;
import com.draberix.stol_mobile.utils.GlideApp;
import com.draberix.stol_mobile.utils.MainUtils;
import com.draberix.stol_mobile.utils.RoutingUtil;
import com.draberix.stol_mobile.utils.StolConstants;
import com.draberix.stol_mobile.utils.StringUtils;
import com.draberix.stol_mobile.view.activities.MainNavigationActivity;
import com.draberix.stol_mobile.view.spans.VerticalImageSpan;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.prebid.mobile.BannerAdUnit;
import org.prebid.mobile.OnCompleteListener;
import org.prebid.mobile.ResultCode;
import org.prebid.mobile.addendum.AdViewUtils;
import org.prebid.mobile.addendum.PbFindSizeError;

import timber.log.Timber;

public final class BindingAdapters {

    /**
     * The private constructor keeps the class from being instantiated; every adapter is static and
     * is called by generated binding code.
     */
    private BindingAdapters() {
    }

    @BindingAdapter("onLongClickOverride")
    public static void setLongClickListener(View view, View.OnLongClickListener listener) {
        view.setOnLongClickListener(listener);
    }

    /**
     * With requireAll = false, data binding passes false for any attribute a layout omits. If the
     * first flag is false, resource 0 clears the end drawable. If only "android:drawableEndCompat"
     * is true and accIsClosed is absent, the closed flag is false, so dr_close is shown.
     */
    @BindingAdapter(value = {"android:drawableEndCompat", "accIsClosed"}, requireAll = false)
    public static void setAccorionOpenIconEnd(TextView view, boolean hasElem, boolean isClosed) {
        int res = 0;
        if (hasElem) {
            if (isClosed) {
                res = R.drawable.dr_open;
            } else {
                res = R.drawable.dr_close;
            }
        }
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, res, 0);
    }

    /**
     * Values 0 and 1 set a section-sized start margin and a regular end margin with no bottom
     * margin; 2 adds a regular bottom margin as well. Any other value, or a view whose params are
     * not MarginLayoutParams, leaves the margins untouched.
     */
    @BindingAdapter("accSection")
    public static void setMarginsAccordionSection(View view, int val) {

        Context context = view.getContext();
        int regularMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_24);
        int sectionMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_32);

        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            switch (val) {
                case 0:
                case 1:
                    layoutParams.setMargins(sectionMargin, 0, regularMargin, 0);
                    break;
                case 2:
                    layoutParams.setMargins(sectionMargin, 0, regularMargin, regularMargin);
                    break;
            }
        }
    }

    @BindingAdapter("articleType")
    public static void setArticleType(TextView view, String articleType) {
        String rawValue = null;
        if (!TextUtils.isEmpty(articleType)) {
            if ("poll".equalsIgnoreCase(articleType)) {
                rawValue = "Abstimmung";
            }
            if ("ugc".equalsIgnoreCase(articleType)) {
                rawValue = "Leserreporter";
            }
            if ("quiz".equalsIgnoreCase(articleType)) {
                rawValue = "QUIZ";
            }
            if ("live".equalsIgnoreCase(articleType)) {
                rawValue = "LIVE";
            }
        }
        view.setText(rawValue);
        view.setVisibility(TextUtils.isEmpty(rawValue) ? View.GONE : View.VISIBLE);
    }

    @BindingAdapter("breadcrumbDepartment")
    public static void setDepartment(TextView view, Breadcrumb breadcrumb) {
        String rawValue = null;
        if (breadcrumb != null && breadcrumb.getDepartment() != null) {
            rawValue = breadcrumb.getDepartment().getName();
        }
        view.setText(rawValue);
        view.setVisibility(TextUtils.isEmpty(rawValue) ? View.GONE : View.VISIBLE);
    }

    /**
     * The headline name gets a "//" prefix. A missing breadcrumb or headline hides the view.
     */
    @BindingAdapter("tourHeadline")
    public static void setOnTourHeadline(TextView view, Breadcrumb breadcrumb) {
        String rawValue = null;
        if (breadcrumb != null && breadcrumb.getHeadline() != null) {
            rawValue = "//" + breadcrumb.getHeadline().getName();
        }
        view.setText(rawValue);
        view.setVisibility(TextUtils.isEmpty(rawValue) ? View.GONE : View.VISIBLE);
    }

    /**
     * This is the first half of a two-part breadcrumb: when a headline exists, a " » " separator
     * is appended so the headline can follow in the second-level view. For example, a department
     * "Sport" with a headline yields "Sport » ".
     */
    @BindingAdapter("breadcrumbFirstLevel")
    public static void setBreadcrumb(TextView view, Breadcrumb breadcrumb) {
        String rawValue = null;
        if (breadcrumb != null && breadcrumb.getDepartment() != null) {
            rawValue = breadcrumb.getDepartment().getName();
        }
        if (breadcrumb != null && breadcrumb.getHeadline() != null) {
            rawValue = rawValue + " » ";
        }
        view.setText(rawValue);
        view.setVisibility(TextUtils.isEmpty(rawValue) ? View.GONE : View.VISIBLE);
    }

    @BindingAdapter("breadcrumbSecondLevel")
    public static void setBreadcrumbSecondary(TextView view, Breadcrumb breadcrumb) {
        String rawValue = null;
        if (breadcrumb != null && breadcrumb.getHeadline() != null) {
            rawValue = breadcrumb.getHeadline().getName();
        }
        view.setText(rawValue);
        view.setVisibility(TextUtils.isEmpty(rawValue) ? View.GONE : View.VISIBLE);
    }

    @BindingAdapter("breadcrumbHeadline")
    public static void setHeadline(TextView view, Breadcrumb headline) {
        String rawValue = null;
        if (headline != null && headline.getHeadline() != null) {
            rawValue = headline.getHeadline().getName();
        }
        view.setText(rawValue);
        view.setVisibility(TextUtils.isEmpty(rawValue) ? View.GONE : View.VISIBLE);
    }

    /**
     * The ISO-style timestamp is parsed with an English locale so the parse does not depend on the
     * device language. Only the hours and minutes are printed, in the device's default time zone.
     * A parse failure puts the exception message into the text, and a null article or empty date
     * leaves the text unchanged.
     */
    @BindingAdapter("dateTimeFormatted")
    public static void setFmtTime(TextView view, ArticlePreviewItem article) {

        if (article != null) {
            String dateFromJsonFormatted = article.getDate();
            if (!TextUtils.isEmpty(dateFromJsonFormatted)) {
                SimpleDateFormat sdf
                        = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ENGLISH);
                SimpleDateFormat formatterTime = new SimpleDateFormat("HH:mm", Locale.ITALY);
                String forUi = null;
                try {
                    forUi = formatterTime.format(sdf.parse(dateFromJsonFormatted));
                    view.setText(forUi);
                } catch (ParseException e) {
                    view.setText(e.getMessage());
                }
            }
        }
    }

    /**
     * The output is the date in dd.MM.yyyy form. Unlike the time adapter, an empty or unparsable
     * input leaves the result null, which clears and hides the view.
     */
    @BindingAdapter("dateFormatted")
    public static void setFmtDate(TextView view, String rawDate) {
        String dateFormattedForUi = null;

        if (!TextUtils.isEmpty(rawDate)) {
            SimpleDateFormat sdf
                    = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ENGLISH);
            SimpleDateFormat formatterTime = new SimpleDateFormat("dd.MM.yyyy", Locale.ITALY);
            try {
                dateFormattedForUi = formatterTime.format(sdf.parse(rawDate));
            } catch (ParseException e) {
                // an unparsable date leaves the view hidden
            }
        }
        view.setText(dateFormattedForUi);
        view.setVisibility(TextUtils.isEmpty(dateFormattedForUi) ? View.GONE
                : View.VISIBLE);
    }

    /**
     * The cast assumes the view's layout params support margins; other params throw
     * ClassCastException. The float is rounded, so 12.5 becomes a margin of 13 px. Only the bottom
     * margin changes, and the other three are copied from the current params.
     */
    @BindingAdapter("bottomMarginX")
    public static void setBottomMargin(View view, float bottomMargin) {
        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        param.setMargins(param.leftMargin, param.topMargin, param.rightMargin,
                Math.round(bottomMargin));
        view.setLayoutParams(param);
    }

    /**
     * This mirrors setBottomMargin, changing only the top margin with the same rounding and the
     * same requirement that the params support margins.
     */
    @BindingAdapter("topMarginX")
    public static void setTopMargin(View view, float topMargin) {
        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        param.setMargins(param.leftMargin, Math.round(topMargin), param.rightMargin,
                param.bottomMargin);
        view.setLayoutParams(param);
    }

    /**
     * The count is shown as text followed by the string resource named "article_views", looked up
     * by name through the application context. For example, "1200" becomes "1200 " plus that word.
     * An empty count hides the view.
     */
    @BindingAdapter("mostReadViews")
    public static void setMostReadViews(TextView view, String views) {
        String rawValue = null;
        if (!TextUtils.isEmpty(views)) {
            rawValue = views + " " + StringUtils.getStringByName(StolApp.getApp().getApplicationContext(),
                    "article_views");
        }
        view.setText(rawValue);
        view.setVisibility(TextUtils.isEmpty(rawValue) ? View.GONE : View.VISIBLE);
    }

    /**
     * The image URL is a template: the "{type}" and "{dimensions}" placeholders are replaced, so a
     * path part "{type}/{dimensions}" becomes "fit/759x427". The result is center-cropped into the
     * view. A null image or URL skips the replacement and hands null to Glide.
     */
    @BindingAdapter("coverOriginal")
    public static void setCoverOriginal(ImageView view, Image img) {
        String finalResult = null;
        if (img != null) {
            finalResult = img.getUrl();
        }
        if (!TextUtils.isEmpty(finalResult)) {
            finalResult = finalResult.replace("{type}", "fit").replace("{dimensions}", "759x427");
        }
        Timber.d("setCoverOriginal: %s", finalResult);
        GlideApp.with(view)
                .load(finalResult)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .centerCrop()
                .into(view);

    }

    /**
     * This uses the same URL template as the cover adapter, but fills it with "scale" and "x1024"
     * and uses fitCenter, so the whole image stays visible inside the zoomable PhotoView.
     */
    @BindingAdapter("imageGallery")
    public static void setGalleryImage(PhotoView view, Image img) {
        String finalResult = null;
        if (img != null) {
            finalResult = img.getUrl();
        }

        if (!TextUtils.isEmpty(finalResult)) {
            finalResult = finalResult.replace("{type}", "scale").replace("{dimensions}", "x1024");
        }
        Timber.d("setGalleryImage: %s", finalResult);

        GlideApp.with(view)
                .load(finalResult)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .fitCenter()
                .into(view);

    }

    /**
     * New MATCH_PARENT FrameLayout params replace whatever params the view had. With a URL, the
     * image loads over the job_ad placeholder and has no margins. With null, nothing is loaded and
     * margin_10 is applied on all four sides.
     */
    @BindingAdapter("jobAd")
    public static void setJobAdImage(ImageView view, String finalResult) {
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
        Timber.d("setJobAdImage: %s", finalResult);

        if (finalResult != null) {

            GlideApp.with(view)
                    .load(finalResult)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(R.drawable.job_ad)
                    .fitCenter()
                    .into(view);
            params.setMargins(0, 0, 0, 0);
            view.setLayoutParams(params);
        } else {
            int margin = (int) view.getResources().getDimension(R.dimen.margin_10);
            params.setMargins(margin, margin, margin, margin);
            view.setLayoutParams(params);
        }

    }

    /**
     * A null URL skips the load entirely, so the view keeps whatever image it had. A failed load
     * shows the generic placeholder drawable.
     */
    @BindingAdapter("jobLogo")
    public static void setJobLogo(ImageView view, String logoUrl) {
        if (logoUrl != null) {
            GlideApp.with(view)
                    .load(logoUrl)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(R.drawable.placeholder)
                    .fitCenter()
                    .into(view);
        }
    }

    /**
     * This overload binds the same attribute to a plain URL string; data binding picks the
     * overload by argument type. It wraps the URL in a new Image so both paths share one set of
     * template rules.
     */
    @BindingAdapter("coverOriginal")
    public static void setCoverOriginal(ImageView view, String url) {
        Image i = new Image();
        i.setUrl(url);
        setCoverOriginal(view, i);
    }

    /**
     * A missing image height counts as "large", and any value other than "small" is treated the
     * same way. Phones get a 600-wide ratio and the small image URL; tablets get a 2000-wide ratio
     * and the large URL. For example, a phone with "small" sets the constraint ratio "600:100".
     * Glide decodes at the original size and centers the image inside the view.
     */
    @BindingAdapter("bind:specialBoxCover")
    public static void coverSpecialBox(ImageView view, SpecialBox specialBox) {

        boolean isTablet = MainUtils.isTablet(view.getContext());
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();

        String imageHeightSetting = null;
        if (specialBox.getImageHeight() != null) {
            imageHeightSetting = specialBox.getImageHeight();
        } else {
            imageHeightSetting = "large";
        }

        boolean isSmall = imageHeightSetting.equals("small");

        String specialUrl = null;
        if (!isTablet) {
            if (isSmall) {
                layoutParams.dimensionRatio = "600:100";
            } else {
                layoutParams.dimensionRatio = "600:393";
            }
            specialUrl = specialBox.getImageSmall();
        } else {
            if (isSmall) {
                layoutParams.dimensionRatio = "2000:100";
            } else {
                layoutParams.dimensionRatio = "2000:660";
            }
            specialUrl = specialBox.getImageLarge();
        }

        GlideApp
                .with(view)
                .load(specialUrl)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .dontTransform()
                .override(Target.SIZE_ORIGINAL)
                .dontTransform()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .centerInside()
                .into(view);
    }

    /**
     * Partner names are matched in lower case. An unknown or empty name leaves resource 0, which
     * clears the image and hides the view; known partners also get a spoken content description.
     */
    @BindingAdapter("partnerIcon")
    public static void setPartnerIcon(ImageView view, String partner) {
        int res = 0;
        if (!TextUtils.isEmpty(partner)) {
            switch (partner.toLowerCase()) {
                case "sportnews":
                    view.setContentDescription("Sportnews Logo");
                    res = R.drawable.sportnews;
                    break;
                case "sentres":
                    view.setContentDescription("Sentres Logo");
                    res = R.drawable.sentres;
                    break;
            }
        }
        view.setImageResource(res);
        view.setVisibility(res == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Every ".svg" in the URL is replaced with ".png", so Glide receives a raster image path. An
     * empty URL shows the bundled map drawable instead.
     */
    @BindingAdapter("icon")
    public static void setPartnerUrlIcon(ImageView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            url = url.replace(".svg", ".png");
            GlideApp.with(view)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .fitCenter()
                    .into(view);
        } else {
            view.setImageResource(R.drawable.ic_map_sudtirol_white);
        }

    }

    /**
     *  sets the visibility depending if there is an video item
     */
    @BindingAdapter("bind:videoIcon")
    public static void setVideoIcon(ImageView imageView, boolean hasVideo) {
        imageView.setImageResource(R.drawable.ic_video);
        imageView.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
    }

    /**
     * getDimension already returns pixels, so the size is applied in COMPLEX_UNIT_PX to avoid
     * scaling it twice. Only a DefFirst item on a tablet gets the first-item title size; every
     * other case uses the regular title size.
     */
    @BindingAdapter("bind:relFontSize")
    public static void setItemFontSize(TextView view, ArticlePreviewItem item) {
        if (item.getRenderType() == RenderType.DefFirst &&
                MainUtils.isTablet(view.getContext())) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.getContext().getResources()
                    .getDimension(R.dimen.fontsize_item_home_top_article_title_first_item));
        } else {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    view.getContext().getResources()
                            .getDimension(R.dimen.fontsize_item_home_top_article_title));
        }
    }

    /**
     * This works like the partner icon: names are matched in lower case, and an unknown or empty
     * name clears the image and hides the view.
     */
    @BindingAdapter("relNewspaperIcon")
    public static void setPaper(ImageView view, String paper) {
        int res = 0;
        if (!TextUtils.isEmpty(paper)) {
            switch (paper.toLowerCase()) {
                case "zett":
                    res = R.drawable.np_zett;
                    break;
                case "dolomiten":
                    res = R.drawable.np_dolomiten;
                    break;
            }
        }
        view.setImageResource(res);
        view.setVisibility(res == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * LinkMovementMethod makes any URL spans inside the Spanned headline respond to taps.
     */
    @BindingAdapter("headlineText")
    public static void setPaperHeadLine(TextView view, Spanned headline) {
        view.setText(headline);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Each string becomes a new TextView appended after the container's existing children, in list
     * order. setTextSize(float) interprets 15 as sp, and the colour string is parsed by
     * Color.parseColor.
     */
    @BindingAdapter("listNews")
    public static void setScrollNews(LinearLayout view, List<String> listNews) {

        for (String articles : listNews) {
            TextView textView = new TextView(view.getContext());
            textView.setText(articles);
            textView.setTextColor(Color.parseColor("#cc000000"));
            textView.setTextSize(15);
            textView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            view.addView(textView);
        }

    }

    /**
     * District names are matched in lower case. Any unknown name falls back to the bozen_land
     * drawable, while an empty or null id leaves the current image unchanged.
     */
    @BindingAdapter("districtDegree")
    public static void setDistrictMap(ImageView view, String districtId) {

        if (!TextUtils.isEmpty(districtId)) {
            int res = R.drawable.bozen_land;
            switch (districtId.toLowerCase()) {
                case "eisacktal":
                    res = R.drawable.eisacktal;
                    break;
                case "ladinien":
                    res = R.drawable.ladinien;
                    break;
                case "bozen leifers":
                    res = R.drawable.bozen_leifters;
                    break;
                case "meran-burggrafenamt":
                    res = R.drawable.meran_burggrafenamt;
                    break;
                case "pustertal":
                    res = R.drawable.pustertal;
                    break;
                case "bozen land":
                    res = R.drawable.bozen_land;
                    break;
                case "landesweit":
                    res = R.drawable.landesweit;
                    break;
                case "wipptal":
                    res = R.drawable.wipptal;
                    break;
                case "überetsch-unterland":
                    res = R.drawable.ueberetsch_unterland;
                    break;
                case "vinschgau":
                    res = R.drawable.vinschgau;
                    break;
            }
            view.setImageResource(res);
        }

    }

    /**
     * Appending "" turns a null name into the string "null", so the switch never receives null.
     * Such a name, like any name outside the letters a to z and "aa", keeps the icon_b default.
     */
    @BindingAdapter("bind:src_weather")
    public static void setWeatherPreview(ImageView view, String iconName) {
        int res = R.drawable.icon_b;
        switch ((iconName + "").toLowerCase()) {
            case "a":
                res = R.drawable.ic_icon_a;
                break;
            case "b":
                res = R.drawable.ic_icon_b;
                break;
            case "c":
                res = R.drawable.ic_icon_c;
                break;
            case "d":
                res = R.drawable.ic_icon_d;
                break;
            case "e":
                res = R.drawable.ic_icon_e;
                break;
            case "f":
                res = R.drawable.ic_icon_f;
                break;
            case "g":
                res = R.drawable.ic_icon_g;
                break;
            case "h":
                res = R.drawable.ic_icon_h;
                break;
            case "i":
                res = R.drawable.ic_icon_i;
                break;
            case "j":
                res = R.drawable.ic_icon_j;
                break;
            case "k":
                res = R.drawable.ic_icon_k;
                break;
            case "l":
                res = R.drawable.ic_icon_l;
                break;
            case "m":
                res = R.drawable.ic_icon_m;
                break;
            case "n":
                res = R.drawable.ic_icon_n;
                break;
            case "o":
                res = R.drawable.ic_icon_o;
                break;
            case "p":
                res = R.drawable.ic_icon_p;
                break;
            case "q":
                res = R.drawable.ic_icon_q;
                break;
            case "r":
                res = R.drawable.ic_icon_r;
                break;
            case "s":
                res = R.drawable.ic_icon_s;
                break;
            case "t":
                res = R.drawable.ic_icon_t;
                break;
            case "u":
                res = R.drawable.ic_icon_u;
                break;
            case "v":
                res = R.drawable.ic_icon_v;
                break;
            case "w":
                res = R.drawable.ic_icon_w;
                break;
            case "x":
                res = R.drawable.ic_icon_x;
                break;
            case "y":
                res = R.drawable.ic_icon_y;
                break;
            case "z":
                res = R.drawable.ic_icon_z;
                break;
            case "aa":
                res = R.drawable.ic_icon_aa;
                break;
        }
        view.setImageResource(res);
    }

    /**
     * This delegates to the string overload using the icon's name and copies the icon description
     * into the content description. A null item or icon leaves the view unchanged.
     */
    @BindingAdapter("bind:weather")
    public static void setWeatherPreview(ImageView view, PreviewItem previewItem) {
        if (previewItem != null && previewItem.getIcon() != null) {
            Icon icon = previewItem.getIcon();
            setWeatherPreview(view, icon.getName());
            view.setContentDescription(icon.getDescription());
        }
    }

    /**
     * The date is formatted as an English day name with Locale.US, so the switch matches the same
     * keys on every device language. The matching string resource then supplies the shown text. A
     * missing or unparsable date leaves the text as it was.
     */
    @BindingAdapter("bind:day_of_week")
    public static void setWeatherDay(TextView view, PreviewItem previewItem) {
        final String inputPattern = "yyyy-MM-dd";
        if (previewItem == null || TextUtils.isEmpty(previewItem.getDate())) {
            return;
        }
        SimpleDateFormat inFormatter = new SimpleDateFormat(inputPattern, Locale.ITALY);

        SimpleDateFormat dayFormatter = new SimpleDateFormat("EEEE", Locale.US);

        try {
            String dayOfWeek = dayFormatter.format(inFormatter.parse(previewItem.getDate())).toLowerCase();
            switch (dayOfWeek) {
                case "monday":
                    view.setText(R.string.monday);
                    return;
                case "tuesday":
                    view.setText(R.string.tuesday);
                    return;
                case "wednesday":
                    view.setText(R.string.wednesday);
                    return;
                case "thursday":
                    view.setText(R.string.thursday);
                    return;
                case "friday":
                    view.setText(R.string.friday);
                    return;
                case "saturday":
                    view.setText(R.string.saturday);
                    return;
                case "sunday":
                    view.setText(R.string.sunday);
                    return;
            }
        } catch (ParseException e) {
            // an unparsable date leaves the text unchanged
        }
    }

    /**
     * Only when both extremes are present does the view show "min / max", for example "-2 / 8".
     * The same values also go into a spoken description with degree signs. A null item makes the
     * view INVISIBLE, which keeps its space in the layout; an item with a missing value leaves the
     * view unchanged.
     */
    @BindingAdapter("bind:extremes_temperatures")
    public static void setWeatherTemp(TextView view, PreviewItem previewItem) {
        if (previewItem != null) {
            String min = previewItem.getMinTemp();
            String max = previewItem.getMaxTemp();
            if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
                view.setText(min + " / " + max);
                view.setContentDescription("Mindesttemperatur " + min + "°, Maximaltemperatur " + max + "°");
            }
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A null title falls back to the weather_today string, while an empty string is shown as it
     * is.
     */
    @BindingAdapter("bind:weatherTitle")
    public static void setWeatherPreviewTitle(TextView view, String weatherTitle) {
        if (weatherTitle != null) {
            view.setText(weatherTitle);
        } else {
            view.setText(R.string.weather_today);
        }
    }

    /**
     * This follows the same parse-and-format steps as the article time adapter, applied to an
     * event: HH:mm in the default time zone, with a parse failure shown as the exception message.
     */
    @BindingAdapter("timeFormattedEvent")
    public static void setEventTime(TextView textView, EventsItem article) {
        if (article != null) {
            String dateFromJsonFormatted = article.getDate();
            if (!TextUtils.isEmpty(dateFromJsonFormatted)) {
                SimpleDateFormat sdf
                        = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ENGLISH);
                SimpleDateFormat formatterTime = new SimpleDateFormat("HH:mm", Locale.ITALY);

                String forUi = null;
                try {
                    forUi = formatterTime.format(sdf.parse(dateFromJsonFormatted));
                    textView.setText(forUi);
                } catch (ParseException e) {
                    textView.setText(e.getMessage());
                }
            }
        }
    }

    /**
     * The output is a two-digit day followed by the month abbreviation in German. The parse rules
     * are the same as in the other event and article adapters.
     */
    @BindingAdapter("dayFormattedEvent")
    public static void setEventDay(TextView textView, EventsItem article) {
        if (article != null) {
            String dateFromJsonFormatted = article.getDate();
            if (!TextUtils.isEmpty(dateFromJsonFormatted)) {
                SimpleDateFormat sdf
                        = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ENGLISH);

                SimpleDateFormat formatter = new SimpleDateFormat("dd. MMM", Locale.GERMANY);

                String forUi = null;
                try {
                    forUi = formatter.format(sdf.parse(dateFromJsonFormatted));
                    textView.setText(forUi);
                } catch (ParseException e) {
                    textView.setText(e.getMessage());
                }
            }
        }
    }

    /**
     * The output is the German weekday name followed by dd.MM.yyyy, used as a section header. The
     * empty-input and parse-failure behaviour matches the other article date adapters.
     */
    @BindingAdapter("newsTitleHeader")
    public static void setNewsStickerHeader(TextView textView, ArticlePreviewItem article) {
        if (article != null) {
            String dateFromJsonFormatted = article.getDate();
            if (!TextUtils.isEmpty(dateFromJsonFormatted)) {
                SimpleDateFormat sdf
                        = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ENGLISH);

                SimpleDateFormat formatterWeek = new SimpleDateFormat("EEEE, dd.MM.yyyy", Locale.GERMANY);

                String forUi = null;
                try {
                    forUi = formatterWeek.format(sdf.parse(dateFromJsonFormatted));
                    textView.setText(forUi);
                } catch (ParseException e) {
                    textView.setText(e.getMessage());
                }
            }
        }
    }

    /**
     * A null preview gets the default background. Otherwise the preview id is parsed as an int and
     * checked against the read notifications kept by CacheService; read items switch to the white
     * background.
     */
    @BindingAdapter("backgroundRead")
    public static void hasNotificationRead(ConstraintLayout layout, ArticlePreviewItem preview) {
        int res = R.drawable.bg_all_view;

        if (preview == null) {
            layout.setBackgroundResource(R.drawable.bg_all_view);
            return;
        }

        int notificationId = Integer.parseInt(preview.getId());

        if (CacheService.getInstance().notificationHasBeenRead(notificationId)) {
            res = R.drawable.bg_all_view_white;
        } else {
            res = R.drawable.bg_all_view;
        }

        layout.setBackgroundResource(res);
    }

    /**
     * This overload is the non-sticky form used by setBanner and setBannerWhite.
     */
    private static void setInternalBanner(RelativeLayout layout, AdItemWrapper adItemWrapper,
                                          String correlator) {
        setInternalBanner(layout, adItemWrapper, correlator, false);
    }

    private static void setInternalBanner(RelativeLayout layout, AdItemWrapper adItemWrapper,
                                          String correlator, Boolean isSticky) {
        // A null wrapper, an empty ad unit id or a missing ads config returns before the layout is
        // touched.
        if (adItemWrapper == null) {
            return;
        }

        AdsConfig adsConfig = CacheService.getInstance().getAdsConfig();
        if (TextUtils.isEmpty(adItemWrapper.getAdUnitId()) || adsConfig == null) {
            return;
        }

        // The wrapper stores a colour resource id, which is resolved here; sticky banners override
        // it with transparent just below.
        layout.setBackgroundColor(layout.getContext().getResources().getColor(adItemWrapper.getBackColor()));
        AdManagerAdView adView = null;
        Point margin = adItemWrapper.getMargin();
        Timber.d("ADSDEBUG INIT %s", adItemWrapper.getAdUnitId());
        // The "/NETWORK_CODE/" segment is stripped because the ads config keys its size lists by
        // the remaining unit name.
        String adUnitName = adItemWrapper.getAdUnitId().replace("/NETWORK_CODE/", "");

        // The fresh view is only used on the first bind. When the wrapper already holds a
        // reference, the reuse branch replaces it with the stored view.
        adView = new AdManagerAdView(layout.getContext());
        if (isSticky) {

            adView.setBackgroundColor(ContextCompat.getColor(layout.getContext(), android.R.color.transparent));
            layout.setBackgroundColor(ContextCompat.getColor(layout.getContext(), android.R.color.transparent));

        }
        // The container is cleared so that it ends up holding exactly one ad view once the new or
        // reused view is added.
        layout.removeAllViews();
        List<AdSize> adSizes = null;
        // A missing reference means this wrapper has never been loaded, so a request is built.
        // Sizes come from the tablet or the mobile table depending on the device.
        if (adItemWrapper.getReference() == null) {
            if (MainUtils.isTablet(layout.getContext())) {
                adSizes = adsConfig.getAdsSizeForTabletS(adUnitName);
            } else {
                adSizes = adsConfig.getAdsSizeForMobileS(adUnitName);
            }
            // With no configured size, an ontour unit falls back to a single 170x100 size. Any
            // other unit logs an error and returns, leaving the cleared container without an ad.
            if (adSizes.isEmpty()) {
                if (adItemWrapper.getAdUnitId().contains("stol7_hp_pb_ontour")) {
                    // hack for the ontour banner
                    adSizes.add(new AdSize(170,100));
                } else {
                    Timber.e("ADSDEBUG NO SIZE FOR %s", adItemWrapper.getAdUnitId());
                    return;
                }
            }
            adView.setAdUnitId(adItemWrapper.getAdUnitId());
            adView.setAdSizes(adSizes.toArray(new AdSize[0]));
            AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
            // The wrapper's targeting map is copied into the request. The tags key is matched
            // case-insensitively and split on commas, so "a,b" is sent as the list [a, b]; every
            // other key is sent as one value.
            if (adItemWrapper.getAdsTargeting() != null && !adItemWrapper.getAdsTargeting().isEmpty()) {
                for (Map.Entry<String, String> value : adItemWrapper.getAdsTargeting().entrySet()) {
                    if (value.getKey() != null && value.getKey()
                            .equalsIgnoreCase("STOL7_tags")) {
                        // tags are sent as a list of single values
                        List<String> tags =
                                new ArrayList<>(Arrays.asList(value.getValue().split(",")));
                        builder.addCustomTargeting(value.getKey(), tags);
                    } else {
                        builder.addCustomTargeting(value.getKey(), value.getValue());
                    }
                }
            }

            // These debug constants add extra key-values only when enabled or set.
            if (StolConstants.DEBUG_ADS_TARGET_ENABLED) {
                builder.addCustomTargeting("test", "1");
            }
            if(StolConstants.DEBUG_ADS_TARGET_KEY_CUSTOM != null) {
                builder.addCustomTargeting(StolConstants.DEBUG_ADS_TARGET_KEY_CUSTOM, "true");
            }

            // Per-user targeting comes from CacheService. Subscribers send their plan type, or
            // "unknown" when none is stored, plus a true flag, and two ad categories are excluded
            // from their requests. Non-subscribers send only the false flag.
            if (CacheService.getInstance() != null) {
                Map<String, String> slcMap = CacheService.getInstance().getSlcTargeting();

                if (slcMap != null) {
                    for (Map.Entry<String, String> value : slcMap.entrySet()) {
                        builder.addCustomTargeting(value.getKey(), value.getValue());
                    }
                }

                if (CacheService.getInstance().getUserHasSubscription()) {
                    builder.addCustomTargeting("splus",
                            CacheService.getInstance().getPlusSubscriptionType() != null ? CacheService.getInstance().getPlusSubscriptionType() : "unknown");
                    builder.addCustomTargeting("splus_flag", "true");

                    builder.addCategoryExclusion("Programmatic");
                    builder.addCategoryExclusion("Standard");
                } else {
                    builder.addCustomTargeting("splus_flag", "false");
                }
            }

            builder.addCustomTargeting("STOL7_app", "Ja");
            builder.addCustomTargeting("STOL7_app_version", "android 4.24.2");

            // Banners on one screen can share a correlator value passed as custom targeting; a
            // null correlator sends none.
            if (correlator != null) {
                builder.addCustomTargeting("correlator", correlator);
                Timber.d("ADSDEBUG SET CORRELATOR FOR %s", adItemWrapper.getAdUnitId());
            }

            // The container stays hidden until onAdLoaded makes it visible, so a failed or empty
            // request never shows a blank slot.
            layout.setVisibility(View.GONE);

            // The Prebid config id is the unit id with the "/NETWORK_CODE/stol/" prefix removed.
            String prebidConfigId = "" + adView.getAdUnitId().replace("/NETWORK_CODE/stol/", "");

            // Initialize the ad unit with prebid configuration id, width, height
            BannerAdUnit bannerAdUnit =
                    new BannerAdUnit(prebidConfigId, adSizes.get(0).getWidth(), adSizes.get(0).getHeight());

            for (AdSize adSize: adSizes) {
                bannerAdUnit.addAdditionalSize(adSize.getWidth(), adSize.getHeight());
            }

            AdManagerAdRequest request = builder.build();

            Log.v("prebid", "loadBid for prebid adUnit " + prebidConfigId + " " + adView.getAdUnitId() + "w=" + adView.getAdSize().getWidth() + ",h=" + adView.getAdSize().getHeight());

            AdManagerAdView finalAdView = adView;
            // fetchDemand attaches any winning bid targeting to the request. The ad is then loaded
            // whatever the result code, so a failed or empty auction still gets a regular ad
            // request.
            bannerAdUnit.fetchDemand(request, new OnCompleteListener() {
                @Override
                public void onComplete(ResultCode resultCode) {

                    Log.v("prebidMagnite", "Prebid demand result: (" + prebidConfigId + ") " + resultCode.toString());
                    finalAdView.loadAd(request);
                }
            });

            // The view is stored on the wrapper so that later bindings of the same item, such as a
            // recycled list row, take the reuse branch instead of requesting again.
            adItemWrapper.setReference(adView);
        } else {
            adView = adItemWrapper.getReference();
            // A reused view fires no new load callback, so the container's visibility follows the
            // wrapper's loaded state; a pending load is still reported to the listener set below.
            layout.setVisibility(adItemWrapper.isLoaded() ? View.VISIBLE : View.GONE);
            Timber.d("ADSDEBUG SET VALID REFERENCE FOR %s", adItemWrapper.getAdUnitId());
        }

        // The ad is centered in the container. Sticky banners get a fixed 5 dp bottom gap, while
        // others use the wrapper's Point, with x as the top margin and y as the bottom margin.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout
                .LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        if (isSticky) {
            int pixSpace=(int)DataUtils.dpToPx(5);
            params.setMargins(0, 0, 0, pixSpace);
        }else{
            params.setMargins(0, margin.x, 0, margin.y);
        }

        adView.setLayoutParams(params);
        // A view can have only one parent, and addView throws if it is still attached elsewhere,
        // so a reused view is detached from its previous container first.
        ViewGroup adViewParent = (ViewGroup) adView.getParent();

        if (adViewParent != null) {
            adViewParent.removeView(adView);
        }
        // The ad and all of its children are kept out of the accessibility tree.
        adView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);

        layout.addView(adView);
        // Creatives can send a "handleDeepLink" app event whose JSON value carries "url" and
        // "tracking". The URL is routed inside the app when RoutingUtil accepts it and is
        // otherwise opened as a browsable VIEW intent. Any exception, such as a missing JSON key
        // or no activity to handle the intent, is caught and printed.
        adView.setAppEventListener((eventName, eventValue) -> {
            try {
                Log.v("breakdev", "adView AppEventListener event=" + eventName + ", eventValue=" + eventValue);

                if (eventName != null && eventName.equals("handleDeepLink")) {
                    JSONObject eventValueJson = new JSONObject(eventValue);
                    String clickURL = eventValueJson.getString("url");
                    String trackingURL = eventValueJson.getString("tracking");

                    Uri clickUri = Uri.parse(clickURL);
                    boolean handled = RoutingUtil.openUrl(clickUri, layout.getContext());
                    if (!handled) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, clickUri);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        layout.getContext().startActivity(intent);
                    }

                    // The tracking URL is requested asynchronously with a GET. Redirects are not
                    // followed, so a redirect status is reported to onResponse instead of being
                    // fetched.
                    if (trackingURL != null && trackingURL.length() > 0) {
                        Log.v("breakdev", "trackingURL = " + trackingURL);

                        OkHttpClient client = new OkHttpClient();
                        client = client.newBuilder().followRedirects(false).build();
                        Request request = new Request.Builder().url(trackingURL).build();
                        client.newCall(request).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                Log.v("breakdev", "trackingURL onFailure: " + e.getMessage());
                                e.printStackTrace();
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                Log.v("breakdev", "trackingURL onSuccess: " + response.code());
                                Log.v("breakdev", "trackingURL body: " + response.body().string());
                            }
                        });
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });

        AdManagerAdView finalAdView = adView;
        // setAdListener replaces any earlier listener, so a reused view reports its load state to
        // the layout from the latest binding.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Once loaded, the view is resized to the Prebid creative's actual size when it
                // can be found; on failure the size is only logged.
                AdViewUtils.findPrebidCreativeSize(finalAdView, new AdViewUtils.PbFindSizeListener() {
                    @Override
                    public void success(int width, int height) {
                        Log.d("prebid", "findPrebidCreativeSize success: height = " + height + ", width = " + width);
                        finalAdView.setAdSizes(new AdSize(width, height));
                    }

                    @Override
                    public void failure(PbFindSizeError error) {
                        Log.d("prebid", "findPrebidCreativeSize error: " + error);
                    }
                });

                // The layout tag and the wrapper's loaded flag record the outcome. The reuse
                // branch reads that flag to restore visibility without a new callback.
                layout.setTag(true);
                adItemWrapper.setLoaded(true);

                layout.setVisibility(View.VISIBLE);
                Timber.d("ADSDEBUG AD LOADED FOR %s : OK", adItemWrapper.getAdUnitId());
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // A failed load hides the container and clears the loaded flag, so a later rebind
                // of the same wrapper also stays hidden.
                layout.setTag(false);
                layout.setVisibility(View.GONE);
                adItemWrapper.setLoaded(false);
                Timber.e("ADSDEBUG AD FAILED TO LOAD FOR %s : %s", adItemWrapper.getAdUnitId(),
                        adError);
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdOpened() {
            }
        });
    }

    /**
     * This sticky variant takes its correlator from the layout rather than from the wrapper.
     */
    @BindingAdapter(value = {"bannerAndcorrelator"})
    public static void setBannerAndCorrelator(RelativeLayout layout, AdItemWrapper adItemWrapper,
                                              String correlator) {
        setInternalBanner(layout, adItemWrapper, correlator, true);
    }

    /**
     * This sticky variant uses the wrapper's own correlator.
     */
    @BindingAdapter(value = {"setbannerfloor"})
    public static void setBannerFloor(RelativeLayout layout, AdItemWrapper adItemWrapper) {
        setInternalBanner(layout, adItemWrapper, adItemWrapper != null ? adItemWrapper.getCorrelator() : null, true);
    }

    @BindingAdapter(value = {"setbanner"})
    public static void setBanner(RelativeLayout layout, AdItemWrapper adItemWrapper) {
        setInternalBanner(layout, adItemWrapper, adItemWrapper != null ? adItemWrapper.getCorrelator() : null);
    }

    /**
     * The wrapper itself is changed to a white background, so later bindings of the same wrapper
     * keep that colour too.
     */
    @BindingAdapter(value = {"bannerWhite"})
    public static void setBannerWhite(RelativeLayout layout, AdItemWrapper adItemWrapper) {
        if (adItemWrapper != null) {
            adItemWrapper.setBackColor(R.color.colorWhite);
        }
        setInternalBanner(layout, adItemWrapper, adItemWrapper != null ? adItemWrapper.getCorrelator() : null);
    }

    /**
     * Values outside -3 to 3 are ignored. Comparing with the current progress first skips
     * redundant updates, the usual guard against loops in two-way binding.
     */
    @BindingAdapter(value = {"isb_Setting"})
    public static void setIsb_Setting(IndicatorSeekBar seekbar, int val) {
        int min = -3;
        int max = 3;
        if (min <= val && val <= max) {
            if (seekbar.getProgress() != val) {
                seekbar.setProgress(val);
            }
        }
    }

    /**
     * Data binding calls this after the change listener fires and writes the current progress back
     * to the bound property.
     */
    @InverseBindingAdapter(attribute = "isb_Setting")
    public static int getIsb_Setting(IndicatorSeekBar view) {
        return view.getProgress();
    }


    /**
     * Every seek movement notifies the inverse binding listener, which makes data binding read the
     * new value through getIsb_Setting. Touch start and stop need no handling.
     */
    @BindingAdapter(value = {"isb_SettingChanged"}, requireAll = false)
    public static void setListeners(IndicatorSeekBar view, final InverseBindingListener al) {
        OnSeekChangeListener listener = new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                al.onChange();
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        };

        view.setOnSeekChangeListener(listener);
    }

    /**
     * The weather adapters below all require a non-null article. A missing station or live data
     * leaves the view's previous text in place.
     */
    @BindingAdapter("temperature")
    public static void setTemperature(TextView view, ArticlePreviewItem article) {
        if (article.getWeatherStation() != null) {
            if (article.getWeatherStation().getWeatherLive() != null) {
                view.setText(article.getWeatherStation().getWeatherLive().getTemperature() + "° C");
            }
        }
    }

    @BindingAdapter("heat")
    public static void setHeat(TextView view, ArticlePreviewItem article) {
        if (article.getWeatherStation() != null) {
            if (article.getWeatherStation().getWeatherLive() != null) {
                view.setText(article.getWeatherStation().getWeatherLive().getCurrentHeatIndex() + "° C");
            }
        }
    }

    @BindingAdapter("rain")
    public static void setRain(TextView view, ArticlePreviewItem article) {
        if (article.getWeatherStation() != null) {
            if (article.getWeatherStation().getWeatherLive() != null) {
                view.setText(article.getWeatherStation().getWeatherLive().getCurrentRain() + " mm");

            }
        }
    }

    /**
     * The live speed and gust are joined into one line, so 12 and 30 give "12 / 30 km/h".
     */
    @BindingAdapter("wind")
    public static void setWind(TextView view, ArticlePreviewItem article) {
        if (article.getWeatherStation() != null) {
            if (article.getWeatherStation().getWeatherLive() != null) {
                view.setText(article.getWeatherStation().getWeatherLive().getCurrentWindSpeed() + " / " + article.getWeatherStation().getWeatherLive().getCurrentWindGust() + " km/h");
            }
        }
    }

    @BindingAdapter("direction")
    public static void setDirection(TextView view, ArticlePreviewItem article) {
        if (article.getWeatherStation() != null) {
            if (article.getWeatherStation().getWeatherLive() != null) {
                view.setText(article.getWeatherStation().getWeatherLive().getCurrentWindDirection());
            }
        }
    }

    @BindingAdapter("humidity")
    public static void setHumidity(TextView view, ArticlePreviewItem article) {
        if (article.getWeatherStation() != null) {
            if (article.getWeatherStation().getWeatherLive() != null) {
                view.setText(article.getWeatherStation().getWeatherLive().getCurrentHumidity());
            }
        }
    }

    /**
     * The station name is bolded within the sentence. The prefix "Mein Wetter in " has 15
     * characters, so a name X is spanned from 15 to 15 plus its length.
     */
    @BindingAdapter("stationName")
    public static void setStationName(TextView view, ArticlePreviewItem article) {
        if (article.getWeatherStation() != null) {
            if (article.getWeatherStation().getWeatherLive() != null) {
                String currentName = article.getWeatherStation().getWeatherLive().getCurrentName();
                String msg = "Mein Wetter in " + currentName;
                SpannableStringBuilder builder = new SpannableStringBuilder(msg);
                builder.setSpan(new StyleSpan(Typeface.BOLD),
                        msg.indexOf(currentName),
                        (msg.indexOf(currentName) + currentName.length()),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                view.setText(builder);
            }
        }
    }

    /**
     * The name comes first in the text, so indexOf returns 0 and the bold span covers just the
     * name, leaving the altitude in brackets in regular weight.
     */
    @BindingAdapter("gpsAlt")
    public static void setGpsAlt(TextView view, ArticlePreviewItem article) {
        if (article.getWeatherStation() != null) {
            if (article.getWeatherStation().getWeatherLive() != null) {
                String curentName = article.getWeatherStation().getWeatherLive().getCurrentName();
                String msg = article.getWeatherStation().getWeatherLive().getCurrentName() + " "
                        + "(" + article.getWeatherStation().getWeatherLive().getGpsAlt() + " m)";
                SpannableStringBuilder builder = new SpannableStringBuilder(msg);
                builder.setSpan(new StyleSpan(Typeface.BOLD),
                        msg.indexOf(curentName),
                        (msg.indexOf(curentName) + curentName.length()),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                view.setText(builder);
            }
        }
    }

    /**
     * Only the first event item gets a click handler. Each click sends a local broadcast with the
     * email action and the address extra, which the app's receiver handles.
     */
    @BindingAdapter("bind:helpMail")
    public static void setEmail(final ImageView view, final EventsItem eventsItem) {
        if (!eventsItem.isFirst()) {
            return;
        }

        RxView.clicks(view)
                .subscribe(unit -> {
                    Intent intent = new Intent("com.draberix.stol.ACTION_OPEN_EMAIL");
                    intent.putExtra("com.draberix.stol.DATA.URL_BASE", "support@support-desk.example");
                    LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(intent);
                });
    }

    /**
     * Only the first event item gets a click handler, and each click opens the support contact
     * page with an ACTION_VIEW intent.
     */
    @BindingAdapter("bind:helpWeb")
    public static void setSupportWeb(final ImageView view, final EventsItem eventsItem) {
        if (!eventsItem.isFirst()) {
            return;
        }

        RxView.clicks(view)
                .subscribe(unit -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri supportWeb = Uri.parse("https://support-desk.example/de/kontakt?anfrage=ontour");
                    intent.setData(supportWeb);
                    view.getContext().startActivity(intent);
                });
    }

    /**
     * The container is cleared first. Items without special HTML hide it, and otherwise its height
     * is set from the item's height in dp converted to pixels.
     */
    @BindingAdapter("setSpecial")
    public static void setSpecial(RelativeLayout layout, ArticlePreviewItem preview) {
        layout.removeAllViews();

        if (preview.getSpecialHtml() == null) {
            layout.setVisibility(View.GONE);
            return;
        }

        String html = preview.getSpecialHtml().getHtml();
        layout.setVisibility(View.VISIBLE);

        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        layoutParams.height = (int) DataUtils.dpToPx(preview.getSpecialHtml().getHeight());
        layout.setLayoutParams(layoutParams);

        WebView view = null;

        view = new WebView(layout.getContext());
        view.setLayoutParams(
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT));
        // The WebView is configured and loaded only once per item. The loaded view is then stored
        // on the special HTML and reused on later binds.
        if (!preview.getSpecialHtml().isLoaded()) {
            // disables scrolling
            view.setOnTouchListener(
                    (v, event) -> (event.getAction() == MotionEvent.ACTION_MOVE));

            view.getSettings().setJavaScriptEnabled(true);
            view.getSettings().setLoadWithOverviewMode(true);
            view.getSettings().setAllowFileAccess(false);
            view.getSettings().setDomStorageEnabled(true);
            view.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

            view.setWebViewClient(new WebViewClient() {
                // Every link is handled here and the method returns true on each path, so the
                // WebView itself never navigates. In-app routes come first, then the login path,
                // and anything else opens externally.
                private boolean switchUriHandler(Uri uri) {

                    if (layout.getContext() != null && RoutingUtil.openUrl(uri, layout.getContext())) return true;
                    String urlStr = uri.toString();

                    // A login link opens the login flow when no auth token is stored; otherwise a
                    // dialog explains that the user is already logged in. Both cases, and any
                    // non-MainNavigationActivity context, consume the link.
                    if (uri.getPath() != null && uri.getPath().startsWith("/anmelden")){


                        if (layout.getContext() instanceof MainNavigationActivity) {
                            if (!CacheService.getInstance().hasAuthToken()) {
                                ((MainNavigationActivity) layout.getContext()).doLoginLogout();
                            } else {
                                new AlertDialog.Builder(layout
                                        .getContext()).setTitle(R.string
                                        .info).setMessage(layout
                                        .getResources().getString(R.string
                                                .error_already_logged_in_login_not_possible))
                                        .setPositiveButton(layout
                                                        .getResources().getString(R.string
                                                        .generic_ok), null)
                                        .show();
                            }
                        }
                        return true;
                    }

                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    layout.getContext().startActivity(intent);
                    return true;
                }

                // The request-based callback serves newer API levels and the string-based one
                // older levels; both delegate to the same handler.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view,
                                                        WebResourceRequest request) {
                    return switchUriHandler(request.getUrl());
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return switchUriHandler(Uri.parse(url));
                }
            });

            // The API base URL serves as the base, so relative links and resources in the HTML
            // resolve against it.
            view.loadDataWithBaseURL(IApiService.actualBaseUrl(), html, "text/html", "UTF-8", "");
            preview.getSpecialHtml().setReference(view);
            preview.getSpecialHtml().setLoaded(true);
        } else {
            view = (preview.getSpecialHtml().getReference());
        }

        // For a reused view, this detaches it from its previous container. A fresh view has no
        // parent, so the cast-and-remove throws and the catch swallows it.
        try {
            ((ViewGroup) view.getParent()).removeView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }

        layout.addView(view);
    }

    /**
     * This appends a new line and "mehr", then colours only those four letters. For mainSuffix
     * "Sport" (length 5), the text is "Sport\nmehr" and the span covers indexes 6 to 10.
     */
    private static void setMore(TextView view, String mainSuffix, int color) {
        view.setText(mainSuffix + "\nmehr", TextView.BufferType.SPANNABLE);
        Spannable sBuilder = (Spannable) view.getText();
        int head = mainSuffix.length();
        sBuilder.setSpan(new ForegroundColorSpan(color), head + 1, head + 5,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Phones always hide the description; tablets show the article description.
     */
    @BindingAdapter("tabletDesc")
    public static void tabletDesc(TextView textView, ArticlePreviewItem articlePreviewItem) {
        if (!MainUtils.isTablet(textView.getContext())) {
            textView.setVisibility(View.GONE);
            return;
        }

        textView.setText(articlePreviewItem.getDescription());
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * The bound object is ignored and only triggers rebinding; visibility depends solely on
     * whether the device is a tablet.
     */
    @BindingAdapter("tabletVisibility")
    public static void tabletVisibility(View view, Object object) {
        view.setVisibility(MainUtils.isTablet(view.getContext()) ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("mobileVisibility")
    public static void mobileVisibility(View view, Object object) {
        view.setVisibility(!MainUtils.isTablet(view.getContext()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Phones show any non-empty title. Tablets hide the district names listed here and show all
     * others. An empty title leaves visibility unchanged.
     */
    @BindingAdapter("titleVisibility")
    public static void titleVisibility(View view, String title) {
        if (!TextUtils.isEmpty(title)) {
            if (!MainUtils.isTablet(view.getContext())) {
                view.setVisibility(View.VISIBLE);
                return;
            }
            switch (title.toLowerCase()) {
                case "eisacktal":
                case "ladinien":
                case "bozen leifers":
                case "meran-burggrafenamt":
                case "pustertal":
                case "bozen land":
                case "landesweit":
                case "wipptal":
                case "überetsch-unterland":
                case "vinschgau":
                    view.setVisibility(View.GONE);
                    break;
                default:
                    view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The plus logo sits on the first of two leading spaces as an image span sized from the line
     * height. For example, a line height of 40 with a scale of 1.5 gives a 60 px wide, 52 px tall
     * logo. A blank title adds no text, so the view may show only the logo or nothing.
     */
    @BindingAdapter(value = {"stoltitle", "stolplus", "plusscale"}, requireAll = false)
    public static void setStolTitle(TextView view, String title, Boolean showPlus, Float scale) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

        final float scaleFactor = scale != null ? scale : 1.0F;

        int dim = (int) (view.getLineHeight() * scaleFactor);

        if (showPlus != null && showPlus) {
            stringBuilder.append("  ");
            Drawable d = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_stol_plus_logo, view.getContext().getTheme());
            d.setBounds(0, 0, dim, (int) (dim * 0.875));
            stringBuilder.setSpan(new VerticalImageSpan(d), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        if (title != null && !title.trim().isEmpty()) {
            stringBuilder.append(title);
        }

        view.setText(stringBuilder);
    }

    /**
     * A null flag counts as false and hides the view with GONE.
     */
    @BindingAdapter("showorgone")
    public static void setShowOrGone(View view, Boolean show) {
        view.setVisibility(show != null && show ? View.VISIBLE : View.GONE);
    }
}
