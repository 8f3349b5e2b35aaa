// Stand-in for Piano Composer's ShowTemplateListener (not served): the "show template" event.
package io.piano.android.composer.listeners;

import io.piano.android.composer.model.events.ShowTemplate;

public interface ShowTemplateListener extends EventTypeListener<ShowTemplate> {
}
