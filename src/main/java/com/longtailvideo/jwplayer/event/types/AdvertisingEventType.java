/*
 * Pairs each advertising event with its wire name from EventNames and the AdvertisingEvents
 * listener interface that receives it, so dispatch code can reach both through
 * DispatchableEventType. Each constant passes both values to the constructor, which stores them in
 * two fields that the two getters return unchanged. The constant order fixes ordinal(), which the
 * interface also exposes, so inserting or reordering constants shifts the ordinal of every later
 * one.
 */
package com.longtailvideo.jwplayer.event.types;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;

public enum AdvertisingEventType implements DispatchableEventType {
    AD_BREAK_START(EventNames.AD_BREAK_START, AdvertisingEvents.OnAdBreakStartListener.class),
    AD_BREAK_END(EventNames.AD_BREAK_END, AdvertisingEvents.OnAdBreakEndListener.class),
    AD_BREAK_IGNORED(EventNames.AD_BREAK_IGNORED, AdvertisingEvents.OnAdBreakIgnoredListener.class),
    AD_CLICK(EventNames.AD_CLICK, AdvertisingEvents.OnAdClickListener.class),
    AD_COMPANIONS(EventNames.AD_COMPANIONS, AdvertisingEvents.OnAdCompanionsListener.class),
    AD_COMPLETE(EventNames.AD_COMPLETE, AdvertisingEvents.OnAdCompleteListener.class),
    AD_ERROR(EventNames.AD_ERROR, AdvertisingEvents.OnAdErrorListener.class),
    AD_WARNING(EventNames.AD_WARNING, AdvertisingEvents.OnAdWarningListener.class),
    AD_IMPRESSION(EventNames.AD_IMPRESSION, AdvertisingEvents.OnAdImpressionListener.class),
    AD_LOADED(EventNames.AD_LOADED, AdvertisingEvents.OnAdLoadedListener.class),
    AD_LOADED_XML(EventNames.AD_LOADED_XML, AdvertisingEvents.OnAdLoadedXmlListener.class),
    AD_META(EventNames.AD_META, AdvertisingEvents.OnAdMetaListener.class),
    AD_PAUSE(EventNames.AD_PAUSE, AdvertisingEvents.OnAdPauseListener.class),
    AD_PLAY(EventNames.AD_PLAY, AdvertisingEvents.OnAdPlayListener.class),
    AD_REQUEST(EventNames.AD_REQUEST, AdvertisingEvents.OnAdRequestListener.class),
    AD_SCHEDULE(EventNames.AD_SCHEDULE, AdvertisingEvents.OnAdScheduleListener.class),
    AD_SKIPPED(EventNames.AD_SKIPPED, AdvertisingEvents.OnAdSkippedListener.class),
    AD_STARTED(EventNames.AD_STARTED, AdvertisingEvents.OnAdStartedListener.class),
    AD_TIME(EventNames.AD_TIME, AdvertisingEvents.OnAdTimeListener.class),
    /**
     * BEFORE_PLAY and BEFORE_COMPLETE belong to this enum and use AdvertisingEvents listeners,
     * even though their names carry no ad prefix.
     */
    BEFORE_PLAY(EventNames.BEFORE_PLAY, AdvertisingEvents.OnBeforePlayListener.class),
    BEFORE_COMPLETE(EventNames.BEFORE_COMPLETE, AdvertisingEvents.OnBeforeCompleteListener.class),
    AD_VIEWABLE_IMPRESSION(EventNames.AD_VIEWABLE_IMPRESSION, AdvertisingEvents.OnAdViewableImpressionListener.class);

    /**
     * Only the constructor assigns this field, and no method here changes it after the constant is
     * built.
     */
    private String eventName;
    private Class<? extends EventListener> listenerClass;

    AdvertisingEventType(String eventName, Class<? extends EventListener> listenerClass) {
        this.eventName = eventName;
        this.listenerClass = listenerClass;
    }

    /**
     * The getter is declared final, so no constant can supply its own body that returns a
     * different name.
     */
    @Override
    public final String getEventName() {
        return eventName;
    }

    @Override
    public final Class<? extends EventListener> getListenerClass() {
        return listenerClass;
    }
}
