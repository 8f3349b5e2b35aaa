package com.draberix.stol_mobile.view.activities;

import android.text.TextUtils;

import com.draberix.stol_mobile.view.video.VideoPlayerActivity;

/**
 * Plays a Vimeo video, given by its id in DATA.URL_CONTENT, in Vimeo's embed player page.
 */
public class VimeoPlayerActivity extends VideoPlayerActivity {

    @Override
    protected String getVideoUrl(String videoId) {
        // A null or empty id yields null rather than a URL with no video; autoplay starts
        // playback.
        return TextUtils.isEmpty(videoId) ? null : "https://player.vimeo.com/video/" + videoId + "?autoplay=1";
    }
}
