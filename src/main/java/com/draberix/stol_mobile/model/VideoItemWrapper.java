/*
 * Splits a list of videos into one main video and the rest, which make up a gallery. hasGallery
 * records whether any videos remain after the first.
 */
package com.draberix.stol_mobile.model;

import androidx.databinding.Bindable;

import com.draberix.stol_mobile.BR;
import com.draberix.stol_mobile.model.json.home.VideosItem;

import java.util.LinkedList;
import java.util.List;

public class VideoItemWrapper extends BaseModel {
    private final List<VideosItem> videos = new LinkedList<>();
    private final VideosItem mainVideo;
    private boolean hasGallery;

    public VideoItemWrapper(List<VideosItem> vids) {

        // The list must hold at least one item; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        mainVideo = vids.get(0);
        if (vids.size() > 1) {
            // Example: with three videos the first becomes mainVideo, the other two are copied
            // here, and hasGallery is true; with one video this list stays empty and hasGallery is
            // false.
            videos.addAll(vids.subList(1, vids.size()));
            setHasGallery(true);
        } else
            setHasGallery(false);
        pcr.notifyChange(this, BR.videos);
        pcr.notifyChange(this, BR.mainVideo);
    }

    @Bindable
    public List<VideosItem> getVideos() {
        return videos;
    }

    @Bindable
    public VideosItem getMainVideo() {
        return mainVideo;
    }

    @Bindable
    public boolean isHasGallery() {
        return hasGallery;
    }

    public void setHasGallery(boolean hasGallery) {
        this.hasGallery = hasGallery;
        pcr.notifyChange(this, BR.hasGallery);
    }
}
