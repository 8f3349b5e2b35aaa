/*
 * Builds the app's two kinds of dialogs: an indeterminate loading dialog with a custom layout, and
 * an alert dialog builder. The loading dialog is shown at once and returned so the caller can
 * dismiss it. The builder is returned unshown, so the caller still adds buttons and calls show().
 * Each public overload takes text or a string resource id and passes it to one private method per
 * dialog kind. Omitted arguments default to an empty message and non-cancellable.
 */
package com.draberix.stol_mobile.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draberix.stol_mobile.R;

public final class DialogUtils {
    /**
     * Static-only holder; the constructor throws so that even a reflective instantiation fails.
     */
    private DialogUtils() {
        throw new AssertionError();
    }

    public static ProgressDialog showLoading(Context context) {
        return showLoading(context, "", false);
    }

    public static ProgressDialog showLoading(Context context, boolean cancellable) {
        return showLoading(context, "", cancellable);
    }

    public static ProgressDialog showLoading(Context context, String text) {
        return showLoading(context, text, false);
    }

    public static ProgressDialog showLoading(Context context, int message) {
        // getString throws Resources.NotFoundException for an id that is not a string resource.
        return showLoading(context, context.getString(message), false);
    }

    public static ProgressDialog showLoading(Context context, int message, boolean cancellable) {
        return showLoading(context, context.getString(message), cancellable);
    }

    private static ProgressDialog showLoading(Context context, String message, boolean cancellable) {
        // show() runs before setContentView so the dialog first builds its default content, which
        // setContentView then replaces with the loading layout.
        ProgressDialog materialProgressDialog = new ProgressDialog(context);
        materialProgressDialog.show();
        Window window = materialProgressDialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the inflated layout visible, without the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View v = layoutInflater.inflate(R.layout.view_loading, null);
        TextView textView = v.findViewById(R.id.loading_message);

        // A null or empty message hides the label with GONE so it takes no space;
        // showLoading(context) passes "" and shows only the indicator.
        if (TextUtils.isEmpty(message)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(message);
            textView.setVisibility(View.VISIBLE);
        }
        materialProgressDialog.setContentView(v);
        materialProgressDialog.setIndeterminate(true);
        // One flag drives both back-button and outside-touch cancellation, so a non-cancellable
        // loader closes only when the caller dismisses it.
        materialProgressDialog.setCancelable(cancellable);
        materialProgressDialog.setCanceledOnTouchOutside(cancellable);
        return materialProgressDialog;
    }

    public static AlertDialog.Builder getAlertDialog(Context context, String message) {
        return getAlertDialog(context, "", message, false);
    }

    public static AlertDialog.Builder getAlertDialog(Context context, int message) {
        return getAlertDialog(context, "", context.getString(message), false);
    }

    public static AlertDialog.Builder getAlertDialog(Context context, String message, boolean cancellable) {
        return getAlertDialog(context, "", message, cancellable);
    }

    public static AlertDialog.Builder getAlertDialog(Context context, int message, boolean cancellable) {
        return getAlertDialog(context, "", context.getString(message), cancellable);
    }

    public static AlertDialog.Builder getAlertDialog(Context context, int title, int message, boolean cancellable) {
        return getAlertDialog(context, context.getString(title), context.getString(message), cancellable);
    }

    private static AlertDialog.Builder getAlertDialog(Context context, String title, String message, boolean cancellable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The title is set only when non-empty, so every overload that passes "" yields a dialog
        // with no title area. The message is always set.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setCancelable(cancellable);
        return builder;
    }
}
