package com.longtailvideo.jwplayer.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.WeakHashMap;

/**
 * Utility class for animating (fading) view alpha in or out.
 */
public final class ViewFadeAnimator {

    /**
     * Weak keys let views be collected while still listed; entries are removed when an animation
     * ends or is cancelled.
     */
    private static WeakHashMap<View, ViewPropertyAnimator> animators = new WeakHashMap<>();

    /**
     * Fade the provided view out
     *
     * @param view     The view to fade
     * @param duration The duration of fade animation in milliseconds
     */
    private static void fadeOut(final View view, int duration) {
        // Cancels any running fade first, so a fade-in cannot later overwrite this fade-out.
        cancelAnimation(view);
        ViewPropertyAnimator animator = view.animate().alpha(0).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                // Hidden only when the fade finishes; a cancelled fade-out may still fire
                // onAnimationEnd, because cancel() notifies listeners of the end.
                view.setVisibility(View.GONE);
                animators.remove(view);
            }
        });
        animators.put(view, animator);
    }

    /**
     * Fade the provided view in
     *
     * @param view     The view to fade
     * @param duration The duration of fade animation in milliseconds
     */
    private static void fadeIn(final View view, int duration) {
        cancelAnimation(view);
        // Must be visible before the alpha animation starts, since a GONE view would not show the
        // fade.
        view.setVisibility(View.VISIBLE);
        ViewPropertyAnimator animator = view.animate().alpha(1).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                animators.remove(view);
            }
        });
        animators.put(view, animator);
    }

    private static void cancelAnimation(View view) {
        if (animators.containsKey(view)) {
            animators.get(view).cancel();
            animators.remove(view);
        }
    }
}
