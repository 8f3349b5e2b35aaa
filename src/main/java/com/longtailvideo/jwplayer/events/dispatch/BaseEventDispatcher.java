package com.longtailvideo.jwplayer.events.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.longtailvideo.jwplayer.events.internal.types.DispatchableEventType;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Listener sets are keyed by enum ordinal. Reordering the constants of an event type enum changes
 * the keys, though each map belongs to a single enum.
 */
public abstract class BaseEventDispatcher<T extends Enum<T> & DispatchableEventType> implements EventDispatcher<T> {
    /**
     * The HashMap itself is unsynchronized; copy-on-write sets let delivery iterate while
     * listeners are being added or removed.
     */
    private final Map<Integer, CopyOnWriteArraySet<EventListener>> listenersByType = new HashMap<>();
    private final Handler uiHandler;

    public BaseEventDispatcher(Handler uiThreadHandler) {
        uiHandler = uiThreadHandler;
    }

    /**
     * Dispatch an event by type to its respective listeners.
     *
     * @param type  Specific type of event
     * @param event The data associated with the event.
     */
    @Override
    public final void dispatch(T type, Event event) {
        // Types with no registered listener are skipped before anything is posted to the UI
        // handler.
        final Set<EventListener> listeners = listenersByType.get(type.ordinal());

        if (listeners == null || listeners.size() == 0) {
            return;
        }

        // Delivery is asynchronous on the UI handler. The live set is passed, so listeners added
        // or removed before the runnable runs affect who is notified.
        uiHandler.post(() -> dispatchToListeners(type, listeners, event));
    }

    abstract void dispatchToListeners(T eventType, Set<EventListener> listeners, Event event);

    /**
     * @param type     Specific type of event
     * @param listener The object that wants to be notified of a particular event. Must be
     *                 of the class type of the provided event type
     * @return true if listener was added to listeners for type
     */
    @Override
    public final boolean addListener(T type, EventListener listener) {
        checkListenerType(type, listener);
        int ordinal = type.ordinal();
        // Ensures a set exists; CopyOnWriteArraySet rejects duplicates, so re-adding the same
        // listener returns false.
        ensureListenerSet(ordinal);

        return Objects.requireNonNull(listenersByType.get(ordinal)).add(listener);
    }

    /**
     * @param type     Specific type of event
     * @param listener The object that wants to be notified of a particular event. Must be
     *                 of the class type of the provided event type
     * @return true if listener was removed from listeners for type
     */
    @Override
    public final boolean removeListener(T type, EventListener listener) {
        checkListenerType(type, listener);
        int ordinal = type.ordinal();
        // Removing from a type with no listeners creates an empty set and returns false.
        ensureListenerSet(ordinal);

        return Objects.requireNonNull(listenersByType.get(ordinal)).remove(listener);
    }

    /**
     * A listener not implementing the type's listener class fails at registration with
     * RuntimeException. A null listener fails instead with NullPointerException when its class
     * name is built.
     */
    private static void checkListenerType(Enum type, EventListener listener) {
        Class<?> listenerType = ((DispatchableEventType) type).getListenerClass();
        if (!listenerType.isInstance(listener)) {
            throw new RuntimeException(listener.getClass().getSimpleName() + " must implement the " +
                    listenerType.getSimpleName() + " interface!");
        }
    }

    private void ensureListenerSet(int eventId) {
        if (listenersByType.get(eventId) == null) {
            listenersByType.put(eventId, new CopyOnWriteArraySet<>());
        }
    }
}
