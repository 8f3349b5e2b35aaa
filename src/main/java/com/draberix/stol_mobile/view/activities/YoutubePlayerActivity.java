package com.draberix.stol_mobile.view.activities;

import android.text.TextUtils;

import com.draberix.stol_mobile.view.video.VideoPlayerActivity;

/**
 * Plays a YouTube video, given by its id in DATA.URL_CONTENT, in YouTube's embed page.
 */
public class YoutubePlayerActivity extends VideoPlayerActivity {

    @Override
    protected String getVideoUrl(String videoId) {
        // A null or empty id yields null rather than a URL with no video; autoplay starts
        // playback.
        return TextUtils.isEmpty(videoId) ? null : "https://www.youtube.com/embed/" + videoId + "?autoplay=1";
    }
}
