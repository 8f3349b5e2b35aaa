// Stand-in for Sourcepoint CMP's SpClient (not served): the consent callbacks the app implements.
// The stand-in library only calls onConsentReady and onSpFinished (see creation/FactoryKt).
package com.sourcepoint.cmplibrary;

import android.view.View;

import com.sourcepoint.cmplibrary.core.nativemessage.MessageStructure;
import com.sourcepoint.cmplibrary.model.ConsentAction;
import com.sourcepoint.cmplibrary.model.exposed.SPConsents;

import org.json.JSONObject;

public interface SpClient {
    ConsentAction onAction(View view, ConsentAction consentAction);

    void onNativeMessageReady(MessageStructure message, NativeMessageController messageController);

    void onMessageReady(JSONObject message);

    void onNoIntentActivitiesFound(String url);

    void onSpFinished(SPConsents sPConsents);

    void onError(Throwable throwable);

    void onConsentReady(SPConsents consent);

    void onUIFinished(View view);

    void onUIReady(View view);
}
