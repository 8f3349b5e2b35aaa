/*
 * Holds one article teaser as Gson reads it from the JSON keys named in @SerializedName, plus
 * fields with no @Expose or marked transient, such as renderType, specialHtml, weatherStation and
 * isLast. Most setters pass the field's BR id to pcr.notifyChange, so views bound to the matching
 * @Bindable getter read the new value. Identity rests on id alone: equals, hashCode and both
 * DIFF_CALLBACK checks compare only id. The copy constructors let the same teaser be shown again
 * with a different RenderType.
 */
package com.draberix.stol_mobile.model.json.articles;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.datasources.SpecialHtml;
import com.draberix.stol_mobile.model.BaseModel;
import com.draberix.stol_mobile.model.json.feeds.category.WeatherStation;
import com.draberix.stol_mobile.model.json.home.Breadcrumb;
import com.draberix.stol_mobile.model.json.home.Image;
import com.draberix.stol_mobile.model.json.home.Video;
import com.draberix.stol_mobile.services.api.IApiService;

import java.util.Map;

public class ArticlePreviewItem extends BaseModel {

    @Expose
    @SerializedName("image")
    private Image image;
    @Expose
    @SerializedName("breadcrumb")
    private Breadcrumb breadcrumb;
    @Expose
    @SerializedName("adsTargeting")
    private Map<String, String> adsTargeting;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("text")
    private String text;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("articleLayout")
    private String articleLayout;
    @Expose
    @SerializedName("urlBase")
    private String urlBase;
    @Expose
    @SerializedName("local")
    private boolean local;
    @Expose
    @SerializedName("partner")
    private String partner;
    @Expose
    @SerializedName("partnerUrl")
    private String partnerUrl;

    /**
     * Filled from the JSON key hasVideo, while the JSON object under key video goes into
     * videoModel.
     */
    @Expose
    @SerializedName("hasVideo")
    private boolean video;

    @Expose
    @SerializedName("video")
    private Video videoModel;

    @Expose
    @SerializedName("location")
    private String location;

    @Expose
    @SerializedName("locationEvent")
    private String locationEvent;

    @Expose
    @SerializedName("date")
    private String date;

    /**
     * Boxed, so it stays null when the key is absent.
     */
    @Expose
    @SerializedName("ts")
    private Long ts;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * Marked transient, so Gson neither reads nor writes it. It starts as Def, and the
     * constructors and setRenderType turn null into Def, so it is never null.
     */
    private transient RenderType renderType = RenderType.Def;

    private WeatherStation weatherStation;

    private transient SpecialHtml specialHtml;

    private boolean isLast;

    @Expose
    @SerializedName("meta_title")
    private String metaTitle;

    /**
     * A boxed Boolean that stays null when the key is absent, so any caller that unboxes it must
     * handle null.
     */
    @Expose
    @SerializedName("plus")
    private Boolean plus;

    /**
     * Both checks go by id: areContentsTheSame calls equals, which also compares only id. Two
     * items with the same id therefore count as unchanged even if their title or image differ, and
     * DiffUtil reports no content change for them.
     */
    public static DiffUtil.ItemCallback<ArticlePreviewItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<ArticlePreviewItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull ArticlePreviewItem oldItem, @NonNull ArticlePreviewItem newItem) {
            // TextUtils.equals treats two null ids as equal, so two items without an id count as
            // the same item.
            return TextUtils.equals(oldItem.id, newItem.id);
        }

        @Override
        public boolean areContentsTheSame(@NonNull ArticlePreviewItem oldItem, @NonNull ArticlePreviewItem newItem) {
            return oldItem.equals(newItem);
        }
    };

    public ArticlePreviewItem(){}

    /**
     * Copies item and gives the copy the default Def render type.
     */
    public ArticlePreviewItem(ArticlePreviewItem item) { this(item, RenderType.Def); }

    /**
     * Copies field references, not the objects, so image, breadcrumb, adsTargeting, videoModel and
     * the other objects are shared with item. metaTitle and isLast are not copied, so the copy
     * starts with metaTitle null and isLast false. A null item throws NullPointerException.
     */
    public ArticlePreviewItem(ArticlePreviewItem item, RenderType renderType) {
        this.image = item.getImage();
        this.breadcrumb = item.getBreadcrumb();
        this.adsTargeting = item.getAdsTargeting();
        this.id = item.getId();
        this.text = item.getText();
        this.title = item.getTitle();
        this.type = item.getType();
        this.url = item.getUrl();
        this.articleLayout = item.getArticleLayout();
        this.urlBase = item.getUrlBase();
        this.local = item.isLocal();
        this.partner = item.getPartner();
        this.partnerUrl = item.getPartnerUrl();
        this.renderType = renderType == null ? RenderType.Def : renderType;
        // getVideo() boxes the primitive, and this assignment unboxes it again, so it cannot be
        // null here.
        this.video = item.getVideo();
        this.videoModel = item.getVideoModel();
        this.location = item.location;
        this.locationEvent = item.locationEvent;
        this.date = item.date;
        this.ts = item.ts;
        this.description = item.description;
        this.weatherStation = item.weatherStation;
        this.specialHtml = item.specialHtml;
        this.plus = item.plus;
    }

    @Bindable
    public Image getImage() {
        return this.image;
    }

    public void setImage(Image image) {
        this.image = image;
        // Setters like this one pass the BR id that matches the getter, so bound views read the
        // getter again.
        pcr.notifyChange(this, BR.image);
    }

    @Bindable
    public Breadcrumb getBreadcrumb() {
        return breadcrumb;
    }

    @Bindable
    public Map<String, String> getAdsTargeting() { return adsTargeting; }

    public void setBreadcrumb(Breadcrumb breadcrumb) {
        this.breadcrumb = breadcrumb;
        pcr.notifyChange(this, BR.breadcrumb);
    }

    @Bindable
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
        pcr.notifyChange(this, BR.id);
    }

    @Bindable
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        pcr.notifyChange(this, BR.text);
    }

    @Bindable
    public String getArticleLayout() {
        return articleLayout;
    }

    public void setArticleLayout(String articleLayout) {
        this.articleLayout = articleLayout;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        pcr.notifyChange(this, BR.title);
    }

    @Bindable
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        pcr.notifyChange(this, BR.description);
    }

    @Bindable
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        pcr.notifyChange(this, BR.type);
    }

    @Bindable
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        pcr.notifyChange(this, BR.url);
    }

    @Bindable
    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
        pcr.notifyChange(this, BR.local);
    }

    @Bindable
    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
        pcr.notifyChange(this, BR.partner);
    }

    /**
     * True only when there is no partner URL and the item is local. When a partner URL is present
     * the partner logo wins, so at most one of these two getters is true.
     */
    @Bindable
    public Boolean getShowLocalLogo(){
        return (this.partnerUrl == null && this.local);
    }

    @Bindable
    public Boolean getShowPartnerLogo(){
        return this.partnerUrl != null;
    }

    @Bindable
    public String getPartnerUrl() {
        return partnerUrl;
    }

    public void setPartnerUrl(String partnerUrl) {
        this.partnerUrl = partnerUrl;
        pcr.notifyChange(this, BR.partnerUrl);
    }

    public RenderType getRenderType() { return renderType; }

    public void setRenderType(RenderType type) { this.renderType = type == null ? RenderType.Def : type; }

    @Bindable
    public Video getVideoModel() {
        return videoModel;
    }

    /**
     * Boxes the primitive field, so this never returns null.
     */
    @Bindable
    public Boolean getVideo() {
        return video;
    }

    /**
     * Unboxes into a primitive field, so passing null throws NullPointerException.
     */
    public void setVideo(Boolean video) {
        this.video = video;
        pcr.notifyChange(this, BR.video);
    }

    @Bindable
    public String getUrlBase() {
        return urlBase;
    }

    public void setUrlBase(String urlBase) {
        this.urlBase = urlBase;
        pcr.notifyChange(this, BR.urlBase);
    }

    @Bindable
    public Long getTs() {
        return ts;
    }

    public void setTs(Long ts) {
        this.ts = ts;
        pcr.notifyChange(this, BR.ts);
    }

    @Bindable
    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
        pcr.notifyChange(this, BR.location);
    }

    @Bindable
    public String getLocationEvent() {
        return locationEvent;
    }

    public void setLocationEvent(String locationEvent) {
        this.locationEvent = locationEvent;
        pcr.notifyChange(this, BR.locationEvent);
    }

    public String getFullUrl(){
        return getFullUrl(getUrl());
    }

    private String getFullUrl(String url){

        if(url == null) return null;

        boolean isFullUrl = url.startsWith("http://") || url.startsWith("https://");

        if(!isFullUrl){
            String base = getUrlBase();
            // A null or empty urlBase falls back to IApiService.actualBaseUrl().
            if(TextUtils.isEmpty(base)) base = IApiService.actualBaseUrl();
            // Formats getUrl() rather than the parameter. Both hold the same value when the call
            // comes from getFullUrl().
            url = String.format("%1$s%2$s", base, getUrl());
        }

        // An empty composed string is returned as null.
        if(TextUtils.isEmpty(url))
            return null;

        return url;
    }

    /**
     * A null layout counts as not PR. The match on "pr" ignores case, so "PR" also counts.
     */
    public Boolean getIsPr(){
        if(articleLayout == null) return false;
        return articleLayout.equalsIgnoreCase("pr");

    }

    @Bindable
    public String getDate() { return date; }

    public void setDate(String date) {
        this.date = date;
        pcr.notifyChange(this, BR.date);
    }

    @Bindable
    public WeatherStation getWeatherStation() { return weatherStation; }

    public void setWeatherStation(WeatherStation weatherStation) {
        this.weatherStation = weatherStation;
        pcr.notifyChange(this, BR.weatherStation);
    }

    @Bindable
    public SpecialHtml getSpecialHtml() {
        return specialHtml;
    }

    public void setSpecialHtml(SpecialHtml specialHtml) {
        this.specialHtml = specialHtml;
        pcr.notifyChange(this, BR.specialHtml);
    }

    @Bindable
    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
        // BR.last is the id data binding derives from the isLast() getter.
        pcr.notifyChange(this, BR.last);
    }

    @Bindable
    public String getMetaTitle(){
        return metaTitle;
    }

    public void setMetaTitle(String metaTitle) {
        this.metaTitle = metaTitle;
        pcr.notifyChange(this, BR.metaTitle);
    }

    @Bindable
    public Boolean getPlus() {
        return plus;
    }

    public void setPlus(Boolean plus) {
        this.plus = plus;
        pcr.notifyChange(this, BR.plus);
    }

    /**
     * Compares id string contents. A null or non-ArticlePreviewItem argument is not equal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if(obj == this) return true;
        if(!(obj instanceof ArticlePreviewItem)) return false;
        ArticlePreviewItem other = (ArticlePreviewItem)obj;
        return TextUtils.equals(other.id, this.id);
    }

    @Override
    public int hashCode() {
        // Agrees with equals by hashing only id, with 0 for a null id, so items equal by id get
        // equal hash codes.
        return id != null ? id.hashCode() : 0;
    }
}
