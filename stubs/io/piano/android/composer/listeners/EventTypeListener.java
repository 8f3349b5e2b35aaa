// Stand-in for Piano Composer's EventTypeListener (not served): a listener for one kind of
// experience event; the stand-in executes no experience, so none is called.
package io.piano.android.composer.listeners;

import io.piano.android.composer.model.Event;

public interface EventTypeListener<T> {
    void onExecuted(Event<T> event);
}
