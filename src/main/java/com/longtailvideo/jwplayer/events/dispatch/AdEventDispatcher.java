/*
 * Delivers advertising events to registered listeners, one event at a time, by matching the event
 * type to the callback interface that listeners of that type implement. The overridden
 * dispatchToListeners takes a raw enum, a raw set and an event, casts the enum to
 * AdvertisingEventType and switches on it. Each case casts the event to its concrete class once,
 * then casts each listener to the matching AdvertisingEvents interface and calls its single
 * callback. The static dispatchAdEvent and the per-type dispatch helpers repeat the same
 * cast-and-loop with typed parameters. The class stores no state of its own; the Handler goes to
 * the base class.
 */
package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakIgnoredEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.AdClickEvent;
import com.jwplayer.pub.api.events.AdCompanionsEvent;
import com.jwplayer.pub.api.events.AdCompleteEvent;
import com.jwplayer.pub.api.events.AdErrorEvent;
import com.jwplayer.pub.api.events.AdImpressionEvent;
import com.jwplayer.pub.api.events.AdLoadedEvent;
import com.jwplayer.pub.api.events.AdLoadedXmlEvent;
import com.jwplayer.pub.api.events.AdMetaEvent;
import com.jwplayer.pub.api.events.AdPauseEvent;
import com.jwplayer.pub.api.events.AdPlayEvent;
import com.jwplayer.pub.api.events.AdRequestEvent;
import com.jwplayer.pub.api.events.AdScheduleEvent;
import com.jwplayer.pub.api.events.AdSkippedEvent;
import com.jwplayer.pub.api.events.AdStartedEvent;
import com.jwplayer.pub.api.events.AdTimeEvent;
import com.jwplayer.pub.api.events.AdViewableImpressionEvent;
import com.jwplayer.pub.api.events.AdWarningEvent;
import com.jwplayer.pub.api.events.BeforeCompleteEvent;
import com.jwplayer.pub.api.events.BeforePlayEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.longtailvideo.jwplayer.events.core.types.AdvertisingEventType;

import java.util.Set;

/**
 * Final subclass of BaseEventDispatcher that supplies the advertising-specific step of turning a
 * generic Event into a typed listener callback.
 */
public final class AdEventDispatcher extends BaseEventDispatcher {
    /**
     * The raw Set is cast to Set<EventListener> in every case, which the compiler cannot check, so
     * the warning is suppressed; the real type check happens later in the per-listener interface
     * cast.
     */
    @SuppressWarnings("unchecked")
    @Override
    final void dispatchToListeners(Enum eventType, Set listeners, Event event) {
        // A non-AdvertisingEventType enum throws ClassCastException here and a null type throws
        // NullPointerException. With no default branch, a constant missing from this switch
        // delivers nothing.
        switch((AdvertisingEventType) eventType) {
            case AD_BREAK_START: {
                // The event is cast once, before the loop, so an event of the wrong class throws
                // ClassCastException before any listener is called.
                AdBreakStartEvent typedEvent = (AdBreakStartEvent) event;
                // Listeners are called in the set's iteration order, and an empty set makes no
                // calls. If the set holds three listeners and the second lacks
                // OnAdBreakStartListener, the first is called, the second cast throws, and the
                // third is never reached. An exception thrown by a callback also stops the loop.
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((AdvertisingEvents.OnAdBreakStartListener) listener).onAdBreakStart(typedEvent);
                }
                // Each case ends with break so that control does not fall into the next case,
                // where the next event cast would fail on this event's class.
                break;
            }
            // Same pattern as above: one event cast, then one interface cast and one callback per
            // listener.
            case AD_BREAK_END: {
                AdBreakEndEvent typedEvent = (AdBreakEndEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((AdvertisingEvents.OnAdBreakEndListener) listener).onAdBreakEnd(typedEvent);
                }
                break;
            }
            case AD_BREAK_IGNORED: {
                AdBreakIgnoredEvent typedEvent = (AdBreakIgnoredEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((AdvertisingEvents.OnAdBreakIgnoredListener) listener).onAdBreakIgnored(typedEvent);
                }
                break;
            }
            // Click events go only to listeners that implement OnAdClickListener; the set passed
            // in is assumed to hold only those for this type.
            case AD_CLICK: {
                AdClickEvent typedEvent = (AdClickEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((AdvertisingEvents.OnAdClickListener) listener).onAdClick(typedEvent);
                }
                break;
            }
            // Companion events use their own event class and listener interface, separate from the
            // impression and meta cases.
            case AD_COMPANIONS: {
                AdCompanionsEvent typedEvent = (AdCompanionsEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((AdvertisingEvents.OnAdCompanionsListener) listener).onAdCompanions(typedEvent);
                }
                break;
            }
            case AD_COMPLETE: {
                AdCompleteEvent typedEvent = (AdCompleteEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((AdvertisingEvents.OnAdCompleteListener) listener).onAdComplete(typedEvent);
                }
                break;
            }
            // Errors and warnings are separate types. An AdWarningEvent passed with AD_ERROR fails
            // the cast here.
            case AD_ERROR: {
                AdErrorEvent typedEvent = (AdErrorEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((AdvertisingEvents.OnAdErrorListener) listener).onAdError(typedEvent);
                }
                break;
            }
            // Warnings reach OnAdWarningListener only, so a listener registered for errors does
            // not see warnings through this case.
            case AD_WARNING: {
                AdWarningEvent typedEvent = (AdWarningEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((AdvertisingEvents.OnAdWarningListener) listener).onAdWarning(typedEvent);
                }
                break;
            }
            // Impressions and viewable impressions are distinct constants with distinct
            // interfaces; the viewable case is handled last in the switch.
            case AD_IMPRESSION: {
                AdImpressionEvent typedEvent = (AdImpressionEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((AdvertisingEvents.OnAdImpressionListener) listener).onAdImpression(typedEvent);
                }
                break;
            }
            case AD_META: {
                AdMetaEvent typedEvent = (AdMetaEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((AdvertisingEvents.OnAdMetaListener) listener).onAdMeta(typedEvent);
                }
                break;
            }
            // Pause and play are separate cases, each with its own event class and callback.
            case AD_PAUSE: {
                AdPauseEvent typedEvent = (AdPauseEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((AdvertisingEvents.OnAdPauseListener) listener).onAdPause(typedEvent);
                }
                break;
            }
            // AD_LOADED and AD_LOADED_XML are independent. Each needs its own event class and
            // listener interface, and neither case calls the other's listeners.
            case AD_LOADED: {
                AdLoadedEvent typedEvent = (AdLoadedEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((AdvertisingEvents.OnAdLoadedListener) listener).onAdLoaded(typedEvent);
                }
                break;
            }
            // The XML-loaded case casts to AdLoadedXmlEvent, so a plain AdLoadedEvent sent with
            // this type throws ClassCastException before any listener runs.
            case AD_LOADED_XML: {
                AdLoadedXmlEvent typedEvent = (AdLoadedXmlEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((AdvertisingEvents.OnAdLoadedXmlListener) listener).onAdLoadedXml(typedEvent);
                }
                break;
            }
            case AD_PLAY: {
                AdPlayEvent typedEvent = (AdPlayEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((AdvertisingEvents.OnAdPlayListener) listener).onAdPlay(typedEvent);
                }
                break;
            }
            // Request, schedule, skipped and started follow the same one-cast-then-loop shape.
            case AD_REQUEST: {
                AdRequestEvent typedEvent = (AdRequestEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((AdvertisingEvents.OnAdRequestListener) listener).onAdRequest(typedEvent);
                }
                break;
            }
            case AD_SCHEDULE: {
                AdScheduleEvent typedEvent = (AdScheduleEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((AdvertisingEvents.OnAdScheduleListener) listener).onAdSchedule(typedEvent);
                }
                break;
            }
            case AD_SKIPPED: {
                AdSkippedEvent typedEvent = (AdSkippedEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((AdvertisingEvents.OnAdSkippedListener) listener).onAdSkipped(typedEvent);
                }
                break;
            }
            case AD_STARTED: {
                AdStartedEvent typedEvent = (AdStartedEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((AdvertisingEvents.OnAdStartedListener) listener).onAdStarted(typedEvent);
                }
                break;
            }
            // For example, with AD_TIME and two OnAdTimeListener instances, the event is cast once
            // to AdTimeEvent and both listeners receive that same object through onAdTime.
            case AD_TIME: {
                AdTimeEvent typedEvent = (AdTimeEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((AdvertisingEvents.OnAdTimeListener) listener).onAdTime(typedEvent);
                }
                break;
            }
            // BEFORE_PLAY and BEFORE_COMPLETE are handled by this dispatcher and use the
            // AdvertisingEvents listener interfaces, even though their names lack the AD_ prefix.
            case BEFORE_PLAY: {
                BeforePlayEvent typedEvent = (BeforePlayEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((AdvertisingEvents.OnBeforePlayListener) listener).onBeforePlay(typedEvent);
                }
                break;
            }
            // Calls onBeforeComplete with the same single-cast, per-listener pattern.
            case BEFORE_COMPLETE: {
                BeforeCompleteEvent typedEvent = (BeforeCompleteEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((AdvertisingEvents.OnBeforeCompleteListener) listener).onBeforeComplete(typedEvent);
                }
                break;
            }
            // Last case in the switch, for viewable impressions.
            case AD_VIEWABLE_IMPRESSION: {
                AdViewableImpressionEvent typedEvent = (AdViewableImpressionEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((AdvertisingEvents.OnAdViewableImpressionListener)listener).onAdViewableImpression(typedEvent);
                }
                break;
            }
        }
    }

    /**
     * Passes the handler unchanged to BaseEventDispatcher; this class keeps no reference to it.
     */
    public AdEventDispatcher(Handler uiThreadHandler) {
        super(uiThreadHandler);
    }

    /**
     * Switches on the typed AdvertisingEventType over a typed Set<EventListener>, so no unchecked
     * cast of the set is needed. The per-case casts and failure behaviour match
     * dispatchToListeners, and a null type throws NullPointerException at the switch.
     */
    private static void dispatchAdEvent(AdvertisingEventType type, Set<EventListener> listeners, Event event) {
        switch (type) {
            case AD_BREAK_START: {
                AdBreakStartEvent typedEvent = (AdBreakStartEvent) event;
                // Iteration order and the way an exception stops the loop are the same as in the
                // overridden method.
                for (EventListener listener : listeners) {
                    ((AdvertisingEvents.OnAdBreakStartListener) listener).onAdBreakStart(typedEvent);
                }
                break;
            }
            case AD_BREAK_END: {
                AdBreakEndEvent typedEvent = (AdBreakEndEvent) event;
                for (EventListener listener : listeners) {
                    ((AdvertisingEvents.OnAdBreakEndListener) listener).onAdBreakEnd(typedEvent);
                }
                break;
            }
            case AD_BREAK_IGNORED: {
                AdBreakIgnoredEvent typedEvent = (AdBreakIgnoredEvent) event;
                for (EventListener listener : listeners) {
                    ((AdvertisingEvents.OnAdBreakIgnoredListener) listener).onAdBreakIgnored(typedEvent);
                }
                break;
            }
            case AD_CLICK: {
                AdClickEvent typedEvent = (AdClickEvent) event;
                for (EventListener listener : listeners) {
                    ((AdvertisingEvents.OnAdClickListener) listener).onAdClick(typedEvent);
                }
                break;
            }
            case AD_COMPANIONS: {
                AdCompanionsEvent typedEvent = (AdCompanionsEvent) event;
                for (EventListener listener : listeners) {
                    ((AdvertisingEvents.OnAdCompanionsListener) listener).onAdCompanions(typedEvent);
                }
                break;
            }
            case AD_COMPLETE: {
                AdCompleteEvent typedEvent = (AdCompleteEvent) event;
                for (EventListener listener : listeners) {
                    ((AdvertisingEvents.OnAdCompleteListener) listener).onAdComplete(typedEvent);
                }
                break;
            }
            // The error branch casts to AdErrorEvent, and each listener must implement
            // OnAdErrorListener.
            case AD_ERROR: {
                AdErrorEvent typedEvent = (AdErrorEvent) event;
                for (EventListener listener : listeners) {
                    ((AdvertisingEvents.OnAdErrorListener) listener).onAdError(typedEvent);
                }
                break;
            }
            case AD_WARNING: {
                AdWarningEvent typedEvent = (AdWarningEvent) event;
                for (EventListener listener : listeners) {
                    ((AdvertisingEvents.OnAdWarningListener) listener).onAdWarning(typedEvent);
                }
                break;
            }
            case AD_IMPRESSION: {
                AdImpressionEvent typedEvent = (AdImpressionEvent) event;
                for (EventListener listener : listeners) {
                    ((AdvertisingEvents.OnAdImpressionListener) listener).onAdImpression(typedEvent);
                }
                break;
            }
            case AD_META: {
                AdMetaEvent typedEvent = (AdMetaEvent) event;
                for (EventListener listener : listeners) {
                    ((AdvertisingEvents.OnAdMetaListener) listener).onAdMeta(typedEvent);
                }
                break;
            }
            case AD_PAUSE: {
                AdPauseEvent typedEvent = (AdPauseEvent) event;
                for (EventListener listener : listeners) {
                    ((AdvertisingEvents.OnAdPauseListener) listener).onAdPause(typedEvent);
                }
                break;
            }
            // Loaded and loaded-XML branches stay separate here as well.
            case AD_LOADED: {
                AdLoadedEvent typedEvent = (AdLoadedEvent) event;
                for (EventListener listener : listeners) {
                    ((AdvertisingEvents.OnAdLoadedListener) listener).onAdLoaded(typedEvent);
                }
                break;
            }
            case AD_LOADED_XML: {
                AdLoadedXmlEvent typedEvent = (AdLoadedXmlEvent) event;
                for (EventListener listener : listeners) {
                    ((AdvertisingEvents.OnAdLoadedXmlListener) listener).onAdLoadedXml(typedEvent);
                }
                break;
            }
            case AD_PLAY: {
                AdPlayEvent typedEvent = (AdPlayEvent) event;
                for (EventListener listener : listeners) {
                    ((AdvertisingEvents.OnAdPlayListener) listener).onAdPlay(typedEvent);
                }
                break;
            }
            case AD_REQUEST: {
                AdRequestEvent typedEvent = (AdRequestEvent) event;
                for (EventListener listener : listeners) {
                    ((AdvertisingEvents.OnAdRequestListener) listener).onAdRequest(typedEvent);
                }
                break;
            }
            case AD_SCHEDULE: {
                AdScheduleEvent typedEvent = (AdScheduleEvent) event;
                for (EventListener listener : listeners) {
                    ((AdvertisingEvents.OnAdScheduleListener) listener).onAdSchedule(typedEvent);
                }
                break;
            }
            case AD_SKIPPED: {
                AdSkippedEvent typedEvent = (AdSkippedEvent) event;
                for (EventListener listener : listeners) {
                    ((AdvertisingEvents.OnAdSkippedListener) listener).onAdSkipped(typedEvent);
                }
                break;
            }
            case AD_STARTED: {
                AdStartedEvent typedEvent = (AdStartedEvent) event;
                for (EventListener listener : listeners) {
                    ((AdvertisingEvents.OnAdStartedListener) listener).onAdStarted(typedEvent);
                }
                break;
            }
            // Time events use the same cast-once, call-each pattern.
            case AD_TIME: {
                AdTimeEvent typedEvent = (AdTimeEvent) event;
                for (EventListener listener : listeners) {
                    ((AdvertisingEvents.OnAdTimeListener) listener).onAdTime(typedEvent);
                }
                break;
            }
            // The before-play and before-complete branches use AdvertisingEvents interfaces, as in
            // dispatchToListeners.
            case BEFORE_PLAY: {
                BeforePlayEvent typedEvent = (BeforePlayEvent) event;
                for (EventListener listener : listeners) {
                    ((AdvertisingEvents.OnBeforePlayListener) listener).onBeforePlay(typedEvent);
                }
                break;
            }
            case BEFORE_COMPLETE: {
                BeforeCompleteEvent typedEvent = (BeforeCompleteEvent) event;
                for (EventListener listener : listeners) {
                    ((AdvertisingEvents.OnBeforeCompleteListener) listener).onBeforeComplete(typedEvent);
                }
                break;
            }
            // Final branch; control leaves the switch after the loop.
            case AD_VIEWABLE_IMPRESSION: {
                AdViewableImpressionEvent typedEvent = (AdViewableImpressionEvent) event;
                for (EventListener listener : listeners) {
                    ((AdvertisingEvents.OnAdViewableImpressionListener)listener).onAdViewableImpression(typedEvent);
                }
            }
        }
    }

    /**
     * Each helper from here on handles exactly one event type. It casts the payload to that type's
     * event class, then calls that type's callback on every listener in iteration order. A payload
     * of the wrong class throws before any call, and a listener lacking the interface throws when
     * reached.
     */
    private static void dispatchAdBreakStart(Set<EventListener> listeners, Event payload) {
        AdBreakStartEvent event = (AdBreakStartEvent) payload;
        for (EventListener listener: listeners) {
            ((AdvertisingEvents.OnAdBreakStartListener) listener).onAdBreakStart(event);
        }
    }

    private static void dispatchAdBreakEnd(Set<EventListener> listeners, Event payload) {
        AdBreakEndEvent event = (AdBreakEndEvent) payload;
        for (EventListener listener: listeners) {
            ((AdvertisingEvents.OnAdBreakEndListener) listener).onAdBreakEnd(event);
        }
    }

    private static void dispatchAdBreakIgnored(Set<EventListener> listeners, Event payload) {
        AdBreakIgnoredEvent event = (AdBreakIgnoredEvent) payload;
        for (EventListener listener: listeners) {
            ((AdvertisingEvents.OnAdBreakIgnoredListener) listener).onAdBreakIgnored(event);
        }
    }

    private static void dispatchAdClick(Set<EventListener> listeners, Event payload) {
        AdClickEvent event = (AdClickEvent) payload;
        for (EventListener listener: listeners) {
            ((AdvertisingEvents.OnAdClickListener) listener).onAdClick(event);
        }
    }

    private static void dispatchAdCompanions(Set<EventListener> listeners, Event payload) {
        AdCompanionsEvent event = (AdCompanionsEvent) payload;
        for (EventListener listener: listeners) {
            ((AdvertisingEvents.OnAdCompanionsListener) listener).onAdCompanions(event);
        }
    }

    private static void dispatchAdComplete(Set<EventListener> listeners, Event payload) {
        AdCompleteEvent event = (AdCompleteEvent) payload;
        for (EventListener listener: listeners) {
            ((AdvertisingEvents.OnAdCompleteListener) listener).onAdComplete(event);
        }
    }

    /**
     * Same contract as the AD_ERROR case: the payload must be an AdErrorEvent.
     */
    private static void dispatchAdError(Set<EventListener> listeners, Event payload) {
        AdErrorEvent event = (AdErrorEvent) payload;
        for (EventListener listener: listeners) {
            ((AdvertisingEvents.OnAdErrorListener) listener).onAdError(event);
        }
    }

    /**
     * The payload must be an AdWarningEvent; error listeners are not involved.
     */
    private static void dispatchAdWarning(Set<EventListener> listeners, Event payload) {
        AdWarningEvent event = (AdWarningEvent) payload;
        for (EventListener listener: listeners) {
            ((AdvertisingEvents.OnAdWarningListener) listener).onAdWarning(event);
        }
    }

    private static void dispatchAdImpression(Set<EventListener> listeners, Event payload) {
        AdImpressionEvent event = (AdImpressionEvent) payload;
        for (EventListener listener: listeners) {
            ((AdvertisingEvents.OnAdImpressionListener) listener).onAdImpression(event);
        }
    }

    private static void dispatchAdMeta(Set<EventListener> listeners, Event payload) {
        AdMetaEvent event = (AdMetaEvent) payload;
        for (EventListener listener: listeners) {
            ((AdvertisingEvents.OnAdMetaListener) listener).onAdMeta(event);
        }
    }

    private static void dispatchAdPause(Set<EventListener> listeners, Event payload) {
        AdPauseEvent event = (AdPauseEvent) payload;
        for (EventListener listener: listeners) {
            ((AdvertisingEvents.OnAdPauseListener) listener).onAdPause(event);
        }
    }

    private static void dispatchAdLoaded(Set<EventListener> listeners, Event payload) {
        AdLoadedEvent event = (AdLoadedEvent) payload;
        for (EventListener listener: listeners) {
            ((AdvertisingEvents.OnAdLoadedListener) listener).onAdLoaded(event);
        }
    }

    /**
     * Unlike dispatchAdLoaded, this requires an AdLoadedXmlEvent payload.
     */
    private static void dispatchAdLoadedXml(Set<EventListener> listeners, Event payload) {
        AdLoadedXmlEvent event = (AdLoadedXmlEvent) payload;
        for (EventListener listener: listeners) {
            ((AdvertisingEvents.OnAdLoadedXmlListener) listener).onAdLoadedXml(event);
        }
    }

    private static void dispatchAdPlay(Set<EventListener> listeners, Event payload) {
        AdPlayEvent event = (AdPlayEvent) payload;
        for (EventListener listener: listeners) {
            ((AdvertisingEvents.OnAdPlayListener) listener).onAdPlay(event);
        }
    }

    private static void dispatchAdRequest(Set<EventListener> listeners, Event payload) {
        AdRequestEvent event = (AdRequestEvent) payload;
        for (EventListener listener: listeners) {
            ((AdvertisingEvents.OnAdRequestListener) listener).onAdRequest(event);
        }
    }

    private static void dispatchAdSchedule(Set<EventListener> listeners, Event payload) {
        AdScheduleEvent event = (AdScheduleEvent) payload;
        for (EventListener listener: listeners) {
            ((AdvertisingEvents.OnAdScheduleListener) listener).onAdSchedule(event);
        }
    }

    private static void dispatchAdSkipped(Set<EventListener> listeners, Event payload) {
        AdSkippedEvent event = (AdSkippedEvent) payload;
        for (EventListener listener: listeners) {
            ((AdvertisingEvents.OnAdSkippedListener) listener).onAdSkipped(event);
        }
    }

    private static void dispatchAdStarted(Set<EventListener> listeners, Event payload) {
        AdStartedEvent event = (AdStartedEvent) payload;
        for (EventListener listener: listeners) {
            ((AdvertisingEvents.OnAdStartedListener) listener).onAdStarted(event);
        }
    }

    /**
     * Every listener gets the same AdTimeEvent object; an empty set makes no calls.
     */
    private static void dispatchAdTime(Set<EventListener> listeners, Event payload) {
        AdTimeEvent event = (AdTimeEvent) payload;
        for (EventListener listener: listeners) {
            ((AdvertisingEvents.OnAdTimeListener) listener).onAdTime(event);
        }
    }

    /**
     * Uses the AdvertisingEvents before-play interface.
     */
    private static void dispatchBeforePlay(Set<EventListener> listeners, Event payload) {
        BeforePlayEvent event = (BeforePlayEvent) payload;
        for (EventListener listener: listeners) {
            ((AdvertisingEvents.OnBeforePlayListener) listener).onBeforePlay(event);
        }
    }

    private static void dispatchBeforeComplete(Set<EventListener> listeners, Event payload) {
        BeforeCompleteEvent event = (BeforeCompleteEvent) payload;
        for (EventListener listener: listeners) {
            ((AdvertisingEvents.OnBeforeCompleteListener) listener).onBeforeComplete(event);
        }
    }

    /**
     * The payload must be an AdViewableImpressionEvent, and each listener must implement
     * OnAdViewableImpressionListener.
     */
    private static void dispatchAdViewableImpression(Set<EventListener> listeners, Event payload) {
        AdViewableImpressionEvent event = (AdViewableImpressionEvent) payload;
        for (EventListener listener: listeners) {
            ((AdvertisingEvents.OnAdViewableImpressionListener)listener).onAdViewableImpression(event);
        }
    }
}
