/*
 * Builds the parts of an OMID ad session through the bundled library. Those parts are activation,
 * a partner identity, verification script resources, a fixed session configuration, the session
 * context, the session itself, and its media and ad event objects. createAdSessionContext takes
 * the partner and the verification scripts, and createAdSession pairs its result with the
 * configuration from createAdSessionConfig. Arguments are checked before construction, so bad
 * input fails at the step that receives it.
 */
package com.longtailvideo.jwplayer.vast.omid;

import android.content.Context;

import com.iab.omid.library.jwplayer.Omid;
import com.iab.omid.library.jwplayer.a.AdEvents;
import com.iab.omid.library.jwplayer.a.j;
import com.iab.omid.library.jwplayer.a.m;
import com.iab.omid.library.jwplayer.a.n;
import com.iab.omid.library.jwplayer.a.q;
import com.iab.omid.library.jwplayer.a.r;

import java.net.URL;
import java.util.List;

public final class OmidSessionFactory {
  private static void activateOmid(Context applicationContext) {
    Omid.activate(applicationContext);
  }

  private static n createPartner(String playerVersion) {
    // The partner version is the player version with "android-" in front; the partner name is
    // always "Jwplayer".
    String version = "android-" + playerVersion;
    com.iab.omid.library.jwplayer.h.g.a("Jwplayer", "Name is null or empty");
    com.iab.omid.library.jwplayer.h.g.a(version, "Version is null or empty");
    return new n("Jwplayer", version);
  }

  private static q createVerificationScript(String vendorKey, URL resourceUrl, String verificationParameters) {
    // Passes vendor key, resource URL and parameters through unchanged, for a script that needs
    // vendor parameters; createVerificationScriptFromUrl covers the URL-only case.
    return q.a(vendorKey, resourceUrl, verificationParameters);
  }

  private static q createVerificationScriptFromUrl(URL url) {
    return q.a(url);
  }

  private static com.iab.omid.library.jwplayer.a.c createAdSessionConfig() {
    // Every argument is a fixed constant, so every session created here shares one configuration.
    return com.iab.omid.library.jwplayer.a.c.a(com.iab.omid.library.jwplayer.a.f.VIDEO, j.VIEWABLE, m.NATIVE, m.NATIVE);
  }

  private static r createAdSession(com.iab.omid.library.jwplayer.a.c adSessionConfiguration, com.iab.omid.library.jwplayer.a.d context) {
    return com.iab.omid.library.jwplayer.a.b.a(adSessionConfiguration, context);
  }

  private static com.iab.omid.library.jwplayer.a.a.b createMediaEvents(com.iab.omid.library.jwplayer.a.b adSession) {

    return com.iab.omid.library.jwplayer.a.a.b.a(adSession);
  }

  private static AdEvents createAdEvents(com.iab.omid.library.jwplayer.a.b adSession) {
    return AdEvents.createAdEvents(adSession);
  }

  private static com.iab.omid.library.jwplayer.a.a.e createSkippableVastProperties(int skipOffsetSeconds, boolean autoplay, com.iab.omid.library.jwplayer.a.a.d position) {
    com.iab.omid.library.jwplayer.h.g.a(position, "Position is null");
    // Marks the ad as skippable and converts the offset to a float number of seconds, so 5 becomes
    // 5.0f.
    return new com.iab.omid.library.jwplayer.a.a.e(true, (float) skipOffsetSeconds, autoplay, position);
  }

  private static com.iab.omid.library.jwplayer.a.a.e createVastProperties(boolean autoplay, com.iab.omid.library.jwplayer.a.a.d position) {
    com.iab.omid.library.jwplayer.h.g.a(position, "Position is null");
    // Non-skippable properties carry false and no skip offset.
    return new com.iab.omid.library.jwplayer.a.a.e(false, null, autoplay, position);
  }

  private static com.iab.omid.library.jwplayer.a.d createAdSessionContext(
      n partner,
      String omSdkJsScriptContent,
      List<q> verificationScriptResources,
      String customReferenceData) {
    com.iab.omid.library.jwplayer.h.g.a(partner, "Partner is null");
    com.iab.omid.library.jwplayer.h.g.a((Object) omSdkJsScriptContent, "OM SDK JS script content is null");
    com.iab.omid.library.jwplayer.h.g.a(verificationScriptResources, "VerificationScriptResources is null");

    // Null reference data is allowed. Exactly 256 characters passes, and 257 throws.
    if (customReferenceData != null && customReferenceData.length() > 256) {
      throw new IllegalArgumentException("CustomReferenceData is greater than 256 characters");
    }

    // The second and fifth arguments are always null and the last is always NATIVE; only the four
    // parameters vary.
    return new com.iab.omid.library.jwplayer.a.d(partner, null, omSdkJsScriptContent, verificationScriptResources, null, customReferenceData, com.iab.omid.library.jwplayer.a.e.NATIVE);
  }
}
