// Stand-in for material-menu's MaterialMenuDrawable (not served): a small working replacement that
// draws the toolbar's menu icon in the state set: BURGER (three bars), ARROW (back arrow) or X.
// animateIconState switches to the new state at once (no morphing animation between states).
package com.balysv.materialmenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class MaterialMenuDrawable extends Drawable {

    /**
     * The library's IconState also has a CHECK state; this stub defines only BURGER, ARROW and X,
     * so code that asks for CHECK will not compile against it.
     */
    public enum IconState {
        BURGER, ARROW, X
    }

    /** Line width in dp. */
    public enum Stroke {
        REGULAR(3), THIN(2), EXTRA_THIN(1);

        private final int widthDp;

        Stroke(int widthDp) {
            this.widthDp = widthDp;
        }
    }

    private static final int SIZE_DP = 24;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private IconState iconState = IconState.BURGER;

    public MaterialMenuDrawable(Context context, int color, Stroke stroke) {
        float density = context.getResources().getDisplayMetrics().density;
        size = Math.round(SIZE_DP * density);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(stroke.widthDp * density);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    public IconState getIconState() {
        return iconState;
    }

    public void animateIconState(IconState state) {
        iconState = state;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // the icon takes the middle 3/4 of the drawable
        float unit = Math.min(b.width(), b.height()) / 8f;
        float left = b.exactCenterX() - 3 * unit;
        float right = b.exactCenterX() + 3 * unit;
        float cy = b.exactCenterY();
        switch (iconState) {
            case BURGER:
                canvas.drawLine(left, cy - 2 * unit, right, cy - 2 * unit, paint);
                canvas.drawLine(left, cy, right, cy, paint);
                canvas.drawLine(left, cy + 2 * unit, right, cy + 2 * unit, paint);
                break;
            case ARROW:
                canvas.drawLine(left, cy, right, cy, paint);
                canvas.drawLine(left, cy, left + 2.5f * unit, cy - 2.5f * unit, paint);
                canvas.drawLine(left, cy, left + 2.5f * unit, cy + 2.5f * unit, paint);
                break;
            case X:
                canvas.drawLine(left, cy - 3 * unit, right, cy + 3 * unit, paint);
                canvas.drawLine(left, cy + 3 * unit, right, cy - 3 * unit, paint);
                break;
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
