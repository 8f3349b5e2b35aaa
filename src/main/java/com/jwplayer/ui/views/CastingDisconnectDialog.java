/*
 * Shows a dialog that names the current cast device and offers to disconnect from it or cancel.
 * The view model passed in supplies both the device name and the cast controller. It is read when
 * the dialog is created and again when disconnect is tapped. The reference is dropped once the
 * dialog leaves its window.
 */
package com.jwplayer.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.jwplayer.ui.controls.CenterControlsViewModel;
import com.longtailvideo.jwplayer.R;

public class CastingDisconnectDialog extends Dialog {
    private CenterControlsViewModel mCenterControlsViewModel;

    public CastingDisconnectDialog(Context context, CenterControlsViewModel centerControlsViewModel) {
        super(context);
        mCenterControlsViewModel = centerControlsViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.components_cast_disconnect_dialog);

        // Disconnects first and only then dismisses, so the cast session ends even though the
        // dialog is gone.
        findViewById(R.id.cast_dialog_disconnect_tv).setOnClickListener(v -> {
            mCenterControlsViewModel.castController.disconnect();
            dismiss();
        });
        findViewById(R.id.cast_dialog_cancel_tv).setOnClickListener(v -> cancel());

        TextView mPlayingOnTv = findViewById(R.id.cast_dialog_playing_on_tv);
        // This default device-name string fills the message while the device-name LiveData still
        // holds null.
        String loadingMessage = getContext().getResources().getString(R.string.jwplayer_cast_default_device_name);
        String playingOnMessage = getContext().getResources().getString(R.string.jwplayer_cast_playing_on);
        String deviceName = mCenterControlsViewModel.getCastDeviceName().getValue();
        // The playing-on string is a format pattern that takes the device name as its single
        // argument.
        mPlayingOnTv.setText(String.format(playingOnMessage, deviceName != null ? deviceName : loadingMessage));

        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the inflated layout's own background show
            // instead of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The view model is released here.
        mCenterControlsViewModel = null;
    }
}
