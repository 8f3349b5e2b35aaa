/*
 * Maps the ad configuration JSON: named sizes stored as [width, height] lists, viewport and
 * programmatic tables, and for each ad unit its lists of size names keyed by breakpoint. The two
 * size methods find an ad unit in adunits, read its breakpoint lists and turn each size name into
 * an AdSize through the sizes table. A call throws if adunits is null, and if a listed name is
 * missing from sizes or has fewer than two entries.
 */
package com.draberix.stol_mobile.model.json.config;

import android.content.res.Resources;

import com.google.android.gms.ads.AdSize;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;
import com.draberix.stol_mobile.model.BaseModel;
import com.draberix.stol_mobile.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdsConfig extends BaseModel {
    @Expose
    @SerializedName("viewports")
    private Map<String, List<Integer>> viewports;
    @Expose
    @SerializedName("sizes")
    private Map<String, List<Integer>> sizes;
    @Expose
    @SerializedName("programmatic")
    private Map<String, Map<String, String>> programmatic;
    /**
     * Values are left untyped, so Gson builds nested JSON objects as LinkedTreeMap, which the size
     * methods check for.
     */
    @Expose
    @SerializedName("adunits")
    private Map<String, Object> adunits;

    public Map<String, List<Integer>> getViewports() { return viewports; }
    public void setViewports(Map<String, List<Integer>> viewports) { this.viewports = viewports; }

    public Map<String, List<Integer>> getSizes() { return sizes; }
    public void setSizes(Map<String, List<Integer>> sizes) { this.sizes = sizes; }

    public Map<String, Map<String, String>> getProgrammatic() { return programmatic; }
    public void setProgrammatic(Map<String, Map<String, String>> programmatic) {
        this.programmatic = programmatic;
    }

    public Map<String, Object> getAdunits() { return adunits; }
    public void setAdunits(Map<String, Object> adunits) { this.adunits = adunits; }

    /**
     * Returns the "all" sizes followed by the "mobile-s" sizes, whatever the screen width. For
     * example, all ["a"] and mobile-s ["b"] with sizes a=[300,250] and b=[320,50] give [300x250,
     * 320x50]. A missing key or a value that is not an object gives an empty list.
     */
    public List<AdSize> getAdsSizeForMobileS(String key){

        List<AdSize> sizes = new ArrayList<>();

        Object listSizes = adunits.get(key);

        if(listSizes == null) return sizes;

        if(!(listSizes instanceof LinkedTreeMap)) return sizes;

        LinkedTreeMap<String, Object> defaultSizes = (LinkedTreeMap<String, Object>) listSizes;

        List<String> all = (List<String>) defaultSizes.get("all");

        if(all != null)
            for(String arr: all){
                List<Integer> size = this.sizes.get(arr);
                // Index 0 is the width and index 1 the height, the order in which AdSize(width,
                // height) takes them.
                AdSize adSize = new AdSize(size.get(0), size.get(1));
                sizes.add(adSize);
            }

        List<String> mobile = (List<String>) defaultSizes.get("mobile-s");

        if(mobile != null){
            for(String arr: mobile){
                List<Integer> size = this.sizes.get(arr);
                AdSize adSize = new AdSize(size.get(0), size.get(1));
                sizes.add(adSize);
            }
        }

        return sizes;
    }

    /**
     * Returns the "all" sizes plus the sizes of the widest passed breakpoint whose list exists.
     * For example, with width 900 and lists mobile-s and mobile but no tablet-s, 900 passes 320,
     * 768 and 862; tablet-s is absent, so mobile stays and the result is all plus mobile. Below
     * 320 only the "all" sizes come back.
     */
    public List<AdSize> getAdsSizeForTabletS(String key){

        List<AdSize> sizes = new ArrayList<>();

        Object listSizes = adunits.get(key);
        if(listSizes == null) return sizes;

        if(!(listSizes instanceof LinkedTreeMap)) return sizes;

        LinkedTreeMap<String, Object> defaultSizes = (LinkedTreeMap<String, Object>) listSizes;

        List<String> all = (List<String>) defaultSizes.get("all");
        if(all != null)
            for(String arr: all){
                List<Integer> size = this.sizes.get(arr);
                AdSize adSize = new AdSize(size.get(0), size.get(1));
                sizes.add(adSize);
            }

        // Screen width from the system display metrics, passed through DataUtils.pxToDp and
        // truncated to int. The breakpoints below compare against this value.
        int width = (int) DataUtils.pxToDp(Resources.getSystem().getDisplayMetrics().widthPixels);
        List<String> mobileS = (List<String>) defaultSizes.get("mobile-s");

        // The widest matching breakpoint wins; each step replaces the previous sizes.
        List<AdSize> result = new ArrayList<>();

        if(width >= 320){
            if(mobileS != null){
                result.clear();
                for(String arr: mobileS){
                    List<Integer> size = this.sizes.get(arr);
                    AdSize adSize = new AdSize(size.get(0), size.get(1));
                    result.add(adSize);
                }
            }
        }

        if(width >= 768){
            List<String> mobile = (List<String>) defaultSizes.get("mobile");
            if(mobile != null){

                result.clear();
                for(String arr: mobile){
                    List<Integer> size = this.sizes.get(arr);
                    AdSize adSize = new AdSize(size.get(0), size.get(1));
                    result.add(adSize);
                }
            }
        }

        if(width >= 862){
            List<String> tabletS = (List<String>) defaultSizes.get("tablet-s");
            if(tabletS != null){
                result.clear();
                for(String arr: tabletS){
                    List<Integer> size = this.sizes.get(arr);
                    AdSize adSize = new AdSize(size.get(0), size.get(1));
                    result.add(adSize);
                }
            }
        }

        if(width >= 970){
            List<String> tablet = (List<String>) defaultSizes.get("tablet");
            if(tablet != null){
                result.clear();
                for(String arr: tablet){
                    List<Integer> size = this.sizes.get(arr);
                    AdSize adSize = new AdSize(size.get(0), size.get(1));
                    result.add(adSize);
                }
            }
        }

        // Breakpoint sizes follow the "all" sizes, and any size found in both lists appears twice.
        sizes.addAll(result);

        return sizes;
    }

}
