// Stand-in for Piano Composer's ShowTemplateController (not served): the stand-in has no template
// to load, so show() shows nothing and reloadWithToken reloads nothing.
package io.piano.android.composer.showtemplate;

import androidx.fragment.app.FragmentActivity;

import io.piano.android.composer.model.Event;
import io.piano.android.composer.model.events.ShowTemplate;

public class ShowTemplateController {

    public ShowTemplateController(Event<ShowTemplate> event, ComposerJs composerJs) {
    }

    public void show(FragmentActivity activity) {
    }

    public void reloadWithToken(String userToken) {
    }
}
