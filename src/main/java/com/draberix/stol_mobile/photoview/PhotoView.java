/*
 * Zooms and pans an image by combining two matrices. baseMatrix fits the drawable and is rebuilt,
 * with any zoom reset, on each new drawable or size, while suppMatrix holds the user's scale and
 * offset. Touches go through a ScaleGestureDetector and a GestureDetector, whose callbacks feed
 * onScale and onDrag. Every change ends in applyMatrix, which maps the drawable through base then
 * supp, shifts it to stay in view and sets the image matrix. The scale kept in suppMatrix stays
 * between 1 and MAX_SCALE.
 */
package com.draberix.stol_mobile.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Zoomable image view: the image is fitted into the view, pinching zooms up to MAX_SCALE, a double
 * tap zooms in or back out, and a zoomed image is dragged around. Taps are reported to the tap
 * listeners set.
 */
public class PhotoView extends AppCompatImageView implements OnGestureListener {
    private static final float MAX_SCALE = 3f;

    /** Fits the drawable into the view. */
    private final Matrix baseMatrix = new Matrix();
    /** The user's zoom and drag on top of the fitted image. */
    private final Matrix suppMatrix = new Matrix();
    /**
     * Scratch matrix that getDisplayRect fills with base then supp; its content after the latest
     * call is what applyMatrix draws.
     */
    private final Matrix drawMatrix = new Matrix();
    /**
     * Reused result of getDisplayRect, overwritten by each later call.
     */
    private final RectF displayRect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    private OnPhotoTapListener photoTapListener;
    private OnOutsidePhotoTapListener outsidePhotoTapListener;
    private OnViewTapListener viewTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                PhotoView.this.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The detector reports movement as a scroll distance, so the signs are flipped to
                // move the image with the finger.
                onDrag(-distanceX, -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                PhotoView.this.onFling(e2.getX(), e2.getY(), velocityX, velocityY);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Zoomed in goes back to the fitted image, fitted goes to the largest zoom.
                float scale = getScale();
                // The target is given as a factor of the current scale. At 1 this gives 3/1 = 3,
                // zooming to MAX_SCALE. At 2 it gives 1/2, back to fitted. A scale of exactly 1
                // counts as fitted.
                onScale((scale > 1f ? 1f : MAX_SCALE) / scale, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                reportTap(e.getX(), e.getY());
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    public void setOnOutsidePhotoTapListener(OnOutsidePhotoTapListener listener) {
        outsidePhotoTapListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    public float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        // Only the horizontal scale is read, because onScale always scales both axes by the same
        // factor.
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Also called by the super constructor, before the matrices exist.
        if (baseMatrix != null) {
            updateBaseMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size refits the image and drops the user's zoom and offset.
        updateBaseMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // A zoomed image keeps the drag for itself; otherwise a surrounding pager may swipe.
        if (getParent() != null) {
            // Two fingers also claim the touch, so a pinch that starts at scale 1 is not taken by
            // the parent.
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1f || event.getPointerCount() > 1);
        }
        // Returning true keeps this view receiving the rest of each gesture.
        return true;
    }

    @Override
    public void onDrag(float dx, float dy) {
        // postTranslate acts in view coordinates after the zoom, so the image moves by exactly dx,
        // dy before applyMatrix pulls it back within bounds.
        suppMatrix.postTranslate(dx, dy);
        applyMatrix();
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        // A fling only ends the drag; the image stays where the drag left it.
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float scale = getScale();
        // Clamps the result. For example, at 2.5 a factor of 1.6 would give 4 and is capped to 3,
        // so the matrix is scaled by 3/2.5 = 1.2 around the focus, which keeps the point under the
        // fingers fixed.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * scaleFactor));
        suppMatrix.postScale(target / scale, target / scale, focusX, focusY);
        applyMatrix();
    }

    private void reportTap(float x, float y) {
        if (viewTapListener != null) {
            viewTapListener.onViewTap(this, x, y);
        }
        RectF rect = getDisplayRect();
        if (rect != null && rect.contains(x, y)) {
            if (photoTapListener != null) {
                // Gives coordinates as fractions of the drawn image: a tap at x=150 on an image
                // drawn from 100 to 300 gives (150-100)/200 = 0.25.
                photoTapListener.onPhotoTap(this, (x - rect.left) / rect.width(), (y - rect.top) / rect.height());
            }
        } else if (outsidePhotoTapListener != null) {
            // Also reached without a drawable, since the rectangle is then null.
            outsidePhotoTapListener.onOutsidePhotoTap(this);
        }
    }

    private RectF getDisplayRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Base first, then supp, so the user's zoom and drag act on the already fitted image in
        // view coordinates.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        drawMatrix.mapRect(displayRect);
        return displayRect;
    }

    private void updateBaseMatrix() {
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        suppMatrix.reset();
        // Before layout, or for a drawable without a size, baseMatrix stays identity and the image
        // is drawn unscaled.
        if (drawable != null && getWidth() > 0 && getHeight() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /**
     * Keeps the image on screen: a side smaller than the view is centred, a larger one leaves no
     * gap at the view's edges.
     */
    private void applyMatrix() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            // The shift is stored in suppMatrix so the next gesture starts from the corrected
            // position.
            suppMatrix.postTranslate(correction(rect.left, rect.right, getWidth()), correction(rect.top, rect.bottom, getHeight()));
            // Called again only to refresh drawMatrix with the corrected suppMatrix before it is
            // set on the view.
            getDisplayRect();
        }
        // Without a drawable, drawMatrix was not refreshed, so the base matrix is set instead.
        setImageMatrix(rect != null ? drawMatrix : baseMatrix);
    }

    private static float correction(float start, float end, int viewSize) {
        if (end - start <= viewSize) {
            // Centres a side no larger than the view: a 200 px side starting at 50 in a 400 px
            // view moves by (400-200)/2 - 50 = 50.
            return (viewSize - (end - start)) / 2 - start;
        }
        if (start > 0) {
            // A larger side with a gap at its start moves back so that it starts at 0.
            return -start;
        }
        // A gap at the end is closed: an 800 px side ending at 350 in a 400 px view moves by 50;
        // otherwise there is no shift.
        return end < viewSize ? viewSize - end : 0;
    }
}
