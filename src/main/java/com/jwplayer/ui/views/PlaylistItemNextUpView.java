/*
 * Inflates the next-up card and drives its circular progress indicator with a ValueAnimator. The
 * progress fills toward 100 over the seconds still left. startCountdown always cancels any running
 * animation first, so only one countdown exists at a time. The countdown label is shown while
 * counting and hidden when stopped.
 */
package com.jwplayer.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.longtailvideo.jwplayer.R;

public class PlaylistItemNextUpView extends ConstraintLayout {
    protected TextView mCountdownTxt;
    protected TextView mTitle;
    /**
     * Replaced on each startCountdown and kept after cancellation, so stopCountdown works any
     * number of times.
     */
    protected ValueAnimator mCountdownAnimation;
    protected CircularProgressIndicator mProgress;

    public PlaylistItemNextUpView(@NonNull Context context) {
        this(context, null);
    }

    public PlaylistItemNextUpView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaylistItemNextUpView(
            @NonNull Context context,
            @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        View.inflate(getContext(), R.layout.components_playlist_next_up_card_view, this);
        mCountdownTxt = findViewById(R.id.playlist_nextup_card_countdown_txt);
        mTitle = findViewById(R.id.playlist_nextup_card_title_txt);
        mProgress = findViewById(R.id.playlist_nextup_card_progress);
    }

    /**
     * Both values are in seconds, and totalDuration must be non-zero. The start value is the
     * percent already elapsed. For example, total 10 and 4 left gives 100 - 40 = 60, which
     * animates from 60 to 100 over 4000 ms.
     */
    public void startCountdown(final int totalDuration, final int currentValue) {
        stopCountdown();
        int startValue = 100 - (currentValue*100/totalDuration);
        mCountdownAnimation = ValueAnimator.ofInt(startValue, 100);
        //Time left is currentValue, which is an int
        mCountdownAnimation.setDuration(currentValue*1000); //Convert from seconds to milliseconds
        mCountdownAnimation.start();
        mCountdownAnimation.addUpdateListener(option -> {
            int result = (int)option.getAnimatedValue();
            mProgress.setProgress(result);
        });
        setNextUpVisibility(View.VISIBLE);
    }

    public void stopCountdown() {
       // Does nothing until a countdown has been started at least once.
       if (mCountdownAnimation != null) {
           mCountdownAnimation.cancel();
           setNextUpVisibility(View.GONE);
           // Resets the indicator so the next countdown does not begin from a stale position.
           mProgress.setProgress(0);
       }
    }
    public void setTitle(String title) {
        // Null titles become empty text.
        mTitle.setText(title != null ? title : "");
    }

    public void setNextUpText(String nextUpText) {
        mCountdownTxt.setText(nextUpText);
    }

    /**
     * Only the countdown text changes visibility; the title and progress indicator stay as they
     * are.
     */
    public void setNextUpVisibility(int visibility) {
        mCountdownTxt.setVisibility(visibility);
    }
}
