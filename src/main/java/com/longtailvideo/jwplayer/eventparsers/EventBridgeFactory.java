/*
 * Builds the bridge objects that take events from a WebView under a given inject name and pass
 * them through a parser or factory to an array of dispatchers. Every method creates a fresh
 * Handler for the bridge and passes it next to the caller's UI-thread handler, so callers must run
 * on a thread with a prepared Looper, or Android's no-argument Handler constructor throws. Each
 * kind of bridge pairs one kind of factory with its matching dispatcher type.
 */
package com.longtailvideo.jwplayer.eventparsers;

import android.os.Handler;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.events.dispatch.BaseEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.LevelsEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.MetaEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.RelatedPluginEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.VideoPlayerEventDispatcher;
import com.longtailvideo.jwplayer.web.bridge.eventtypes.DispatchableEventType;
import com.longtailvideo.jwplayer.web.bridge.bridges.EventHandlerBridge;
import com.longtailvideo.jwplayer.web.bridge.bridges.ListEventBridge;
import com.longtailvideo.jwplayer.web.bridge.bridges.PlaybackEventHandler;
import com.longtailvideo.jwplayer.web.bridge.bridges.PluginEventBridge;
import com.longtailvideo.jwplayer.web.bridge.bridges.QualityEventBridge;

/**
 * Factory to create Java API Event bridges
 *
 */
public final class EventBridgeFactory {

    /**
     * Instantiate an {@link EventHandlerBridge} using the given event parser
     */
    public static <T extends Enum<T> & DispatchableEventType> EventHandlerBridge<T> createEventBridge(
            Handler uiThreadHandler, WebView webView, String injectName, EventParser<T> eventFactory,
            Class<T> enumClass, BaseEventDispatcher<T>[] dispatchers) {
        // The bridge constructor takes the enum class before the parser, which is the reverse of
        // this method's parameter order, so keep that order if you edit this call.
        return new EventHandlerBridge<>(new Handler(), uiThreadHandler, webView, injectName, enumClass, eventFactory, dispatchers);
    }

    /**
     * The suppression is needed because eventClass is a raw Class that is passed into the bridge's
     * constructor.
     */
    @SuppressWarnings("unchecked")
    private static PluginEventBridge createPluginEventBridge(Handler uiThreadHandler, WebView webView, String injectName,
                                                             PluginEventFactory eventFactory,
                                                             Class eventClass,
                                                             RelatedPluginEventDispatcher[] dispatchers,
                                                             String pluginName) {
        // The plugin name goes last, after the dispatchers, so the bridge carries it alongside the
        // inject name.
        return new PluginEventBridge(new Handler(), uiThreadHandler, webView, injectName, eventClass, eventFactory, dispatchers, pluginName);
    }

    private static PlaybackEventHandler createExceptionEventBridge(Handler uiThreadHandler, WebView webView, String injectName,
                                                                   ExceptionEventFactory eventFactory,
                                                                   VideoPlayerEventDispatcher[] dispatchers,
                                                                   ExceptionRegistry exceptionRegistry) {
        // The exception registry is passed in with the dispatchers, and no event class is given,
        // unlike the generic bridge.
        return new PlaybackEventHandler(new Handler(), uiThreadHandler, webView, injectName, eventFactory, dispatchers, exceptionRegistry);
    }

    private static QualityEventBridge createSimpleEventBridge(Handler uiThreadHandler, WebView webView, String injectName,
                                                              QualityEventMapper eventFactory,
                                                              LevelsEventDispatcher[] dispatchers) {
        // Despite the method's name, this builds a QualityEventBridge whose factory is a
        // QualityEventMapper and whose dispatchers handle levels events.
        return new QualityEventBridge(new Handler(), uiThreadHandler, webView, injectName, eventFactory, dispatchers);
    }

    private static ListEventBridge createListEventBridge(Handler uiThreadHandler, WebView webView, String injectName,
                                                              ListEventFactory eventFactory,
                                                              MetaEventDispatcher[] dispatchers) {
        // The list bridge pairs the list factory with meta event dispatchers, and like the others
        // it gets its own new Handler.
        return new ListEventBridge(new Handler(), uiThreadHandler, webView, injectName, eventFactory, dispatchers);
    }
}
