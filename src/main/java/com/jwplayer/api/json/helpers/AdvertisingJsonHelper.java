/*
 * Parses an advertising JSON block into one of five config types. The type is chosen by the
 * "client" name and by whether a tag or a string schedule is present. Ad breaks, ad rules and the
 * two IMA settings objects are handed to the helpers injected through the constructor, while this
 * class reads the flat customization keys itself. Serializing goes the other way: it picks a
 * branch by the config's runtime type, writes that type's keys, and then adds "client". The four
 * helpers are the only state, and every call uses them.
 */
package com.jwplayer.api.json.helpers;

import com.jwplayer.api.internal.advertising.ima.ImaDaiAdvertisingConfig2;
import com.jwplayer.api.internal.advertising.ima.ImaScheduleAdvertisingConfig;
import com.jwplayer.api.internal.advertising.ima.ImaTagAdvertisingConfig;
import com.jwplayer.api.json.JsonParser2;
import com.jwplayer.api.json.JsonSerializer;
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.configuration.ads.AdvertisingWithVastCustomizations;
import com.jwplayer.pub.api.configuration.ads.OmidConfig;
import com.jwplayer.pub.api.configuration.ads.VastAdvertisingConfig;
import com.jwplayer.pub.api.configuration.ads.VmapAdvertisingConfig;
import com.jwplayer.pub.api.media.ads.AdBreak;
import com.jwplayer.pub.api.media.ads.AdClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdvertisingJsonHelper implements JsonSerializer<AdvertisingConfig>, JsonParser2<AdvertisingConfig> {
    /**
     * Shared by every parse and write call, and set once in the constructor.
     */
    private final ImaDaiSettingsJsonHelper imaDaiSettingsJsonHelper;
    private final ImaSdkSettingsJsonHelper imaSdkSettingsJsonHelper;
    private final AdBreakJsonHelper adBreakJsonHelper;
    private final AdRulesJsonHelper adRulesJsonHelper;
    public static final String ALLOWED_OMID_VENDORS = "allowedOmidVendors";
    public static final String DISABLED = "disabled";
    private static final String CLIENT = "client";
    private static final String SCHEDULE = "schedule";
    private static final String TAG = "tag";
    private static final String AD_MESSAGE = "admessage";
    private static final String AD_POD_MESSAGE = "adpodmessage";
    private static final String CUE_TEXT = "cuetext";
    private static final String SKIP_MESSAGE = "skipmessage";
    private static final String SKIP_TEXT = "skiptext";
    private static final String SKIP_OFFSET = "skipoffset";
    private static final String POD_MESSAGE = "podmessage";
    private static final String CONDITIONAL_AD_OPT_OUT = "conditionaladoptout";
    private static final String CREATIVE_TIMEOUT = "creativeTimeout";
    private static final String VPAID_CONTROLS = "vpaidcontrols";
    private static final String REQUEST_TIMEOUT = "requestTimeout";
    private static final String RULES = "rules";
    private static final String OMID_SUPPORT = "omidSupport";
    private static final String IMA_SDK_SETTINGS = "imaSdkSettings";
    private static final String IMA_DAI_SETTINGS = "imaDaiSettings";

    public AdvertisingJsonHelper(ImaDaiSettingsJsonHelper imaDaiSettingsJsonHelper, ImaSdkSettingsJsonHelper imaSdkSettingsJsonHelper, AdBreakJsonHelper adBreakJsonHelper, AdRulesJsonHelper adRulesJsonHelper) {
        this.imaDaiSettingsJsonHelper = imaDaiSettingsJsonHelper;
        this.imaSdkSettingsJsonHelper = imaSdkSettingsJsonHelper;
        this.adBreakJsonHelper = adBreakJsonHelper;
        this.adRulesJsonHelper = adRulesJsonHelper;
    }

    @Override
    public AdvertisingConfig parseJson(String json) throws JSONException {
        return this.parseJson(new JSONObject(json));
    }

    /**
     * Fills one of five builders, chosen by client and by hasTag, and builds it once at the end.
     * Keys that do not belong to the chosen type are ignored.
     */
    @Override
    public AdvertisingConfig parseJson(JSONObject json) throws JSONException {
        AdvertisingConfig config = null;
        // With the null default, a missing "client" passes null to valueByName. Only an
        // IllegalArgumentException from that lookup is caught below.
        String client = json.optString("client", null);
        // A tag, or a schedule given as a single string, means a single VMAP/tag-based setup
        boolean hasTag = json.has("tag") || json.has("schedule") && json.get("schedule") instanceof String;

        // In hasTag, && binds tighter than ||, so any "tag" key counts on its own. "schedule"
        // counts only when its value is a string; an array or object schedule leaves hasTag false.
        AdClient adClient;
        try {
            adClient = AdClient.valueByName(client);
        } catch (IllegalArgumentException e) {
            // An unrecognized client gives a null config instead of an exception, so callers must
            // handle null.
            return null;
        }

        AdvertisingConfig.Builder builder;

        switch(adClient) {
            case VAST:
                // Example: {"tag":"a","schedule":"b"} with VAST builds a VMAP config with tag "b",
                // because here a string schedule takes precedence over "tag".
                if (hasTag) {
                    VmapAdvertisingConfig.Builder vmapBuilder = new VmapAdvertisingConfig.Builder();
                    builder = vmapBuilder;
                    this.parseVastCustomizations(json, vmapBuilder);
                    String tag = json.optString("tag", null);
                    vmapBuilder.tag(json.has("schedule") && json.get("schedule") instanceof String ? json.getString("schedule") : tag);
                    break;
                } else {
                    VastAdvertisingConfig.Builder vastBuilder = new VastAdvertisingConfig.Builder();
                    builder = vastBuilder;
                    this.parseVastCustomizations(json, vastBuilder);
                    // Without "schedule" the list is null. A schedule of another type, such as a
                    // number, gives an empty list from parseSchedule.
                    vastBuilder.schedule(json.has("schedule") ? this.parseSchedule(json) : null);
                    break;
                }
            case IMA:
                // For IMA, the tag key is read here; a string schedule is used as the tag when
                // no tag key is given.
                if (hasTag) {
                    ImaTagAdvertisingConfig.ImaTagAdvertisingConfigBuilder tagBuilder = new ImaTagAdvertisingConfig.ImaTagAdvertisingConfigBuilder();
                    builder = tagBuilder;
                    if (json.has("imaSdkSettings")) {
                        tagBuilder.setImaSdkSettings(this.imaSdkSettingsJsonHelper.parseJson(json.getJSONObject("imaSdkSettings")));
                    }

                    // Example: {"tag":"a","schedule":"b"} gives tag "a" here, the reverse of the
                    // VAST branch. getString runs only when hasTag was set by a string schedule,
                    // so the value there is a string.
                    tagBuilder.tag = json.has("tag") ? json.optString("tag", null) : json.getString("schedule");
                } else {
                    ImaScheduleAdvertisingConfig.ImaScheduleAdvertisingConfigBuilder scheduleBuilder = new ImaScheduleAdvertisingConfig.ImaScheduleAdvertisingConfigBuilder();
                    builder = scheduleBuilder;
                    if (json.has("imaSdkSettings")) {
                        scheduleBuilder.setImaSdkSettings(this.imaSdkSettingsJsonHelper.parseJson(json.getJSONObject("imaSdkSettings")));
                    }

                    // Handled the same way as the VAST list branch: an absent schedule gives null,
                    // and an array or object goes through parseSchedule.
                    scheduleBuilder.schedule = json.has("schedule") ? this.parseSchedule(json) : null;
                }
                break;
            case IMA_DAI:
                // DAI ignores tag and schedule. Only the two nested settings objects are read, and
                // each is left unset when its key is absent.
                ImaDaiAdvertisingConfig2.ImaDaiAdvertisingConfigBuilder daiBuilder = new ImaDaiAdvertisingConfig2.ImaDaiAdvertisingConfigBuilder();
                builder = daiBuilder;
                if (json.has("imaDaiSettings")) {
                    daiBuilder.imaDaiSettings = this.imaDaiSettingsJsonHelper.parseJson(json.getJSONObject("imaDaiSettings"));
                }

                if (json.has("imaSdkSettings")) {
                    daiBuilder.imaSdkSettings = this.imaSdkSettingsJsonHelper.parseJson(json.getJSONObject("imaSdkSettings"));
                    break;
                } else {
                    break;
                }
            // Reached for any AdClient value other than the three handled above, after the lookup
            // has succeeded.
            default:
                throw new RuntimeException("This should never happen, please determine why the AdvertisingConfig was null and write a bug story to fix it.");
        }

        // Every case either assigns builder or throws, so exactly one builder reaches build().
        config = builder.build();
        return config;
    }

    // The schedule may be an array of ad breaks or an object keyed by break name
    private List<AdBreak> parseSchedule(JSONObject json) throws JSONException {
        // Starts empty, so a schedule that is neither an array nor an object yields an empty list
        // rather than null.
        ArrayList adBreaks = new ArrayList();
        JSONArray scheduleArray = json.optJSONArray("schedule");
        // Each optional getter returns null for the other type, so at most one of these two is
        // non-null.
        JSONObject scheduleObject = json.optJSONObject("schedule");
        if (scheduleArray != null) {
            // listFromJson returns null only for null input, which the check above rules out, so
            // addAll always gets a list.
            adBreaks.addAll(this.adBreakJsonHelper.listFromJson(scheduleArray));
        } else if (scheduleObject != null) {
            Iterator keys = scheduleObject.keys();

            while(keys.hasNext()) {
                String key = (String)keys.next();
                // Only the values are kept; the break names used as keys are dropped. Each value
                // must be an object, or getJSONObject throws JSONException.
                adBreaks.add(this.adBreakJsonHelper.parseJson(scheduleObject.getJSONObject(key)));
            }
        }

        return adBreaks;
    }

    private VastAdvertisingConfig.Builder buildVastConfig(JSONObject json) throws JSONException {
        VastAdvertisingConfig.Builder builder = new VastAdvertisingConfig.Builder();
        this.parseVastCustomizations(json, builder);
        builder.schedule(json.has("schedule") ? this.parseSchedule(json) : null);
        return builder;
    }

    private VmapAdvertisingConfig.Builder buildVmapConfig(JSONObject json) throws JSONException {
        VmapAdvertisingConfig.Builder builder = new VmapAdvertisingConfig.Builder();
        this.parseVastCustomizations(json, builder);
        String tag = json.optString("tag", null);
        builder.tag(json.has("schedule") && json.get("schedule") instanceof String ? json.getString("schedule") : tag);
        return builder;
    }

    private ImaScheduleAdvertisingConfig.ImaScheduleAdvertisingConfigBuilder buildImaScheduleConfig(JSONObject json) throws JSONException {
        ImaScheduleAdvertisingConfig.ImaScheduleAdvertisingConfigBuilder builder = new ImaScheduleAdvertisingConfig.ImaScheduleAdvertisingConfigBuilder();
        if (json.has("imaSdkSettings")) {
            builder.setImaSdkSettings(this.imaSdkSettingsJsonHelper.parseJson(json.getJSONObject("imaSdkSettings")));
        }

        builder.schedule = json.has("schedule") ? this.parseSchedule(json) : null;
        return builder;
    }

    private ImaTagAdvertisingConfig.ImaTagAdvertisingConfigBuilder buildImaTagConfig(JSONObject json) throws JSONException {
        ImaTagAdvertisingConfig.ImaTagAdvertisingConfigBuilder builder = new ImaTagAdvertisingConfig.ImaTagAdvertisingConfigBuilder();
        if (json.has("imaSdkSettings")) {
            builder.setImaSdkSettings(this.imaSdkSettingsJsonHelper.parseJson(json.getJSONObject("imaSdkSettings")));
        }

        builder.tag = json.optString("tag", null);
        return builder;
    }

    private ImaDaiAdvertisingConfig2.ImaDaiAdvertisingConfigBuilder buildImaDaiConfig(JSONObject json) throws JSONException {
        ImaDaiAdvertisingConfig2.ImaDaiAdvertisingConfigBuilder builder = new ImaDaiAdvertisingConfig2.ImaDaiAdvertisingConfigBuilder();
        if (json.has("imaDaiSettings")) {
            builder.imaDaiSettings = this.imaDaiSettingsJsonHelper.parseJson(json.getJSONObject("imaDaiSettings"));
        }

        if (json.has("imaSdkSettings")) {
            builder.imaSdkSettings = this.imaSdkSettingsJsonHelper.parseJson(json.getJSONObject("imaSdkSettings"));
        }

        return builder;
    }

    /**
     * Called at the end of parseVastCustomizations, so both VAST-style builders get these fields.
     * Absent string keys become null through the null default, and a present skip offset must be
     * an integer.
     */
    private static void parseSkipCustomizations(JSONObject json, AdvertisingWithVastCustomizations.Builder builder) throws JSONException {
        builder.adMessage(json.optString("admessage", null));
        builder.skipMessage(json.optString("skipmessage", null));
        builder.skipText(json.optString("skiptext", null));
        builder.skipOffset(json.has("skipoffset") ? json.getInt("skipoffset") : null);
    }

    /**
     * Shared by the VAST and VMAP branches. It fills the common customization fields, then the
     * OMID config, then the skip fields. An absent flat key passes null to its setter.
     */
    private void parseVastCustomizations(JSONObject json, AdvertisingWithVastCustomizations.Builder builder) throws JSONException {
        builder.cueText(json.optString("cuetext", null));
        builder.adPodMessage(json.optString("adpodmessage", null));
        // getBoolean accepts true and false and the strings "true" and "false"; any other value
        // throws JSONException.
        builder.vpaidControls(json.has("vpaidcontrols") ? json.getBoolean("vpaidcontrols") : null);
        builder.requestTimeout(json.has("requestTimeout") ? json.getInt("requestTimeout") : null);
        builder.creativeTimeout(json.has("creativeTimeout") ? json.getInt("creativeTimeout") : null);
        builder.conditionalOptOut(json.has("conditionaladoptout") ? json.getBoolean("conditionaladoptout") : null);
        // A present "rules" value must be an object; otherwise getJSONObject throws.
        builder.adRules(json.has("rules") ? this.adRulesJsonHelper.parseJson(json.getJSONObject("rules")) : null);
        // An OmidConfig is always built and set. When neither OMID key is present, it keeps the
        // builder's defaults.
        OmidConfig.Builder omidBuilder = new OmidConfig.Builder();
        if (json.has("allowedOmidVendors")) {
            JSONArray vendorArray = json.getJSONArray("allowedOmidVendors");
            ArrayList vendors = new ArrayList();

            for(int i = 0; i < vendorArray.length(); ++i) {
                // Each vendor entry must be a JSON string. Other types make the cast throw
                // ClassCastException, which is not a JSONException.
                vendors.add((String)vendorArray.get(i));
            }

            omidBuilder.allowedVendors(vendors);
        }

        if (json.has("omidSupport")) {
            String omidSupport = json.getString("omidSupport");
            boolean omidEnabled = false;
            // Example: "auto" or "enabled" gives true, and "disabled" or any other string gives
            // false. A missing key leaves the flag at the builder default.
            if (omidSupport.equals("auto") || omidSupport.equals("enabled")) {
                omidEnabled = true;
            }

            omidBuilder.isOmidEnabled(omidEnabled);
        }

        builder.omidConfig(omidBuilder.build());
        parseSkipCustomizations(json, builder);
    }

    /**
     * Chooses the keys by runtime type and then always writes "client", so a config that matches
     * no branch yields only "client". Unlike the other helpers, a JSONException here makes the
     * whole result null instead of a partial object.
     */
    @Override
    public JSONObject toJson(AdvertisingConfig advertisingConfig) {
        JSONObject object = new JSONObject();

        try {
            if (advertisingConfig instanceof VastAdvertisingConfig) {
                VastAdvertisingConfig vastConfig = (VastAdvertisingConfig)advertisingConfig;
                // A null schedule makes toJsonArray return null, and putOpt then leaves "schedule"
                // out.
                object.putOpt("schedule", this.adBreakJsonHelper.toJsonArray(vastConfig.getSchedule()));
                writeVastCustomizations((AdvertisingWithVastCustomizations)vastConfig, object);
            } else if (advertisingConfig instanceof VmapAdvertisingConfig) {
                VmapAdvertisingConfig vmapConfig = (VmapAdvertisingConfig)advertisingConfig;
                // The VMAP tag is written under "schedule", not "tag". parseJson reads a string
                // schedule back as the tag, so with a VAST client this comes back as a VMAP
                // config.
                object.putOpt("schedule", vmapConfig.getTag());
                writeVastCustomizations((AdvertisingWithVastCustomizations)vmapConfig, object);
            } else if (advertisingConfig instanceof ImaScheduleAdvertisingConfig) {
                ImaScheduleAdvertisingConfig scheduleConfig = (ImaScheduleAdvertisingConfig)advertisingConfig;
                object.putOpt("schedule", this.adBreakJsonHelper.toJsonArray(scheduleConfig.getSchedule()));
                if (scheduleConfig.imaSdkSettings != null) {
                    object.putOpt("imaSdkSettings", this.imaSdkSettingsJsonHelper.toJson(scheduleConfig.imaSdkSettings));
                }
            } else if (advertisingConfig instanceof ImaTagAdvertisingConfig) {
                ImaTagAdvertisingConfig tagConfig = (ImaTagAdvertisingConfig)advertisingConfig;
                // The IMA tag goes under "tag", which parseJson prefers over a string schedule for
                // IMA.
                object.putOpt("tag", tagConfig.tag);
                if (tagConfig.imaSdkSettings != null) {
                    object.putOpt("imaSdkSettings", this.imaSdkSettingsJsonHelper.toJson(tagConfig.imaSdkSettings));
                }
            } else if (advertisingConfig instanceof ImaDaiAdvertisingConfig2) {
                ImaDaiAdvertisingConfig2 daiConfig = (ImaDaiAdvertisingConfig2)advertisingConfig;
                if (daiConfig.imaDaiSettings != null) {
                    object.putOpt("imaDaiSettings", this.imaDaiSettingsJsonHelper.toJson(daiConfig.imaDaiSettings));
                }

                if (daiConfig.imaSdkSettings != null) {
                    object.putOpt("imaSdkSettings", this.imaSdkSettingsJsonHelper.toJson(daiConfig.imaSdkSettings));
                }
            }

            // No branch writes "client", so this is its only source. It uses put rather than
            // putOpt and writes the enum's toString, which parseJson reads back through
            // valueByName.
            object.put("client", advertisingConfig.getAdClient().toString());
            return object;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void writeImaSchedule(ImaScheduleAdvertisingConfig advertisingConfig, JSONObject json) throws JSONException {
        json.putOpt("schedule", this.adBreakJsonHelper.toJsonArray(advertisingConfig.getSchedule()));
        if (advertisingConfig.imaSdkSettings != null) {
            json.putOpt("imaSdkSettings", this.imaSdkSettingsJsonHelper.toJson(advertisingConfig.imaSdkSettings));
        }

    }

    private void writeImaTag(ImaTagAdvertisingConfig advertisingConfig, JSONObject json) throws JSONException {
        json.putOpt("tag", advertisingConfig.tag);
        if (advertisingConfig.imaSdkSettings != null) {
            json.putOpt("imaSdkSettings", this.imaSdkSettingsJsonHelper.toJson(advertisingConfig.imaSdkSettings));
        }

    }

    private void writeVast(VastAdvertisingConfig advertisingConfig, JSONObject json) throws JSONException {
        json.putOpt("schedule", this.adBreakJsonHelper.toJsonArray(advertisingConfig.getSchedule()));
        writeVastCustomizations((AdvertisingWithVastCustomizations)advertisingConfig, json);
    }

    private void writeVmap(VmapAdvertisingConfig advertisingConfig, JSONObject json) throws JSONException {
        json.putOpt("schedule", advertisingConfig.getTag());
        writeVastCustomizations((AdvertisingWithVastCustomizations)advertisingConfig, json);
    }

    private void writeImaDai(ImaDaiAdvertisingConfig2 advertisingConfig, JSONObject json) throws JSONException {
        if (advertisingConfig.imaDaiSettings != null) {
            json.putOpt("imaDaiSettings", this.imaDaiSettingsJsonHelper.toJson(advertisingConfig.imaDaiSettings));
        }

        if (advertisingConfig.imaSdkSettings != null) {
            json.putOpt("imaSdkSettings", this.imaSdkSettingsJsonHelper.toJson(advertisingConfig.imaSdkSettings));
        }

    }

    /**
     * Shared by the VAST and VMAP branches. putOpt drops null getters, and a null rule set makes
     * the rules helper return null, so "rules" is then omitted.
     */
    private void writeVastCustomizations(AdvertisingWithVastCustomizations advertisingConfig, JSONObject json) throws JSONException {
        json.putOpt("skiptext", advertisingConfig.getSkipText());
        json.putOpt("skipmessage", advertisingConfig.getSkipMessage());
        json.putOpt("skipoffset", advertisingConfig.getSkipOffset());
        json.putOpt("admessage", advertisingConfig.getAdMessage());
        json.putOpt("cuetext", advertisingConfig.getCueText());
        json.putOpt("vpaidcontrols", advertisingConfig.getVpaidControls());
        json.putOpt("adpodmessage", advertisingConfig.getAdPodMessage());
        json.putOpt("requestTimeout", advertisingConfig.getRequestTimeout());
        json.putOpt("creativeTimeout", advertisingConfig.getCreativeTimeout());
        json.putOpt("conditionaladoptout", advertisingConfig.getConditionalOptOut());
        json.putOpt("rules", this.adRulesJsonHelper.toJson(advertisingConfig.getAdRules()));
        json.putOpt("omidSupport", "disabled");
    }
}
