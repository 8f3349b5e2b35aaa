package com.draberix.stol_mobile.view.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * ImageSpan drawn centred on the text line instead of sitting on the baseline.
 */
public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            // Widens the line's metrics just enough for the drawable, centred on the text.
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            // Midpoint of ascent (negative) and descent, e.g. ascent -30 and descent 10 give
            // centerY -10.
            int centerY = (pfm.descent + pfm.ascent) / 2;
            fm.ascent = Math.min(pfm.ascent, centerY - rect.height() / 2);
            // With that centre, a 40px drawable spans -30 to 10 and keeps the metrics; a 60px one
            // widens them to -40 and 20.
            fm.descent = Math.max(pfm.descent, centerY + rect.height() / 2);
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        // Width is bounds.right, so the drawable's bounds must be set, with left at 0, before the
        // span is measured.
        return rect.right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline; the text's centre lies halfway between its ascent and descent.
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().height() / 2;
        // save and restore undo the translate, so later drawing on the canvas keeps its own
        // offsets.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
