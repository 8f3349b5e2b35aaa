// Stand-in for Piano Composer's Event (not served): an experience event with its data.
package io.piano.android.composer.model;

public class Event<T> {
    private final T eventData;

    public Event(T eventData) {
        this.eventData = eventData;
    }

    public T getEventData() {
        return eventData;
    }
}
