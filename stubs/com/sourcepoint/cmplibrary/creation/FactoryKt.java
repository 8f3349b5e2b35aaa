// Stand-in for Sourcepoint CMP's consent library factory (not served). The stand-in contacts no
// server and shows no message or privacy manager: loadMessage and loadPrivacyManager report, on the
// main thread, that consent is done with nothing to show (onConsentReady, then onSpFinished, with
// an SPConsents that holds no GDPR consent). Nothing is reported after dispose().
package com.sourcepoint.cmplibrary.creation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.sourcepoint.cmplibrary.SpClient;
import com.sourcepoint.cmplibrary.SpConsentLib;
import com.sourcepoint.cmplibrary.exception.CampaignType;
import com.sourcepoint.cmplibrary.model.PMTab;
import com.sourcepoint.cmplibrary.model.exposed.SPConsents;
import com.sourcepoint.cmplibrary.model.exposed.SpConfig;

public class FactoryKt {

    public static SpConsentLib makeConsentLib(SpConfig spConfig, Activity activity, SpClient spClient) {
        return new SpConsentLib() {
            private final Handler handler = new Handler(Looper.getMainLooper());
            private boolean disposed = false;

            private void reportDone() {
                handler.post(() -> {
                    if (disposed) {
                        return;
                    }
                    SPConsents consents = new SPConsents(null);
                    spClient.onConsentReady(consents);
                    spClient.onSpFinished(consents);
                });
            }

            @Override
            public void loadMessage(String authId) {
                reportDone();
            }

            @Override
            public void loadPrivacyManager(String pmId, PMTab pmTab, CampaignType campaignType) {
                reportDone();
            }

            // Adds nothing here; the library puts the message view on screen.
            @Override
            public void showView(View view) {
            }

            @Override
            public void removeView(View view) {
            }

            @Override
            public void dispose() {
                disposed = true;
                handler.removeCallbacksAndMessages(null);
            }
        };
    }
}
