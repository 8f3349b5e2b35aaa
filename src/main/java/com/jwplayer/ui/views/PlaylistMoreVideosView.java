/*
 * A ConstraintLayout that inflates the more-videos layout into itself and has no other logic. The
 * one- and two-argument constructors chain to the three-argument one with a null attribute set and
 * a zero default style.
 */
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.longtailvideo.jwplayer.R;

public class PlaylistMoreVideosView extends ConstraintLayout {
    public PlaylistMoreVideosView(@NonNull Context context) {
        this(context, null);
    }

    public PlaylistMoreVideosView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaylistMoreVideosView(
            @NonNull Context context,
            @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.components_playlist_more_videos_view, this);
    }
}
