// Stand-in for the Nielsen App SDK's AppSdk (not served): audience measurement that measures
// nothing; loadMetadata sends nothing and no event reaches the IAppNotifier.
package com.nielsen.app.sdk;

import android.content.Context;

import org.json.JSONObject;

public class AppSdk {

    public AppSdk(Context context, JSONObject appInfo, IAppNotifier notifier) {
    }

    public void loadMetadata(JSONObject metadata) {
    }
}
