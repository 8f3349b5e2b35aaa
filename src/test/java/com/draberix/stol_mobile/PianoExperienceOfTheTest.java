/*
 * Robolectric shadows replace Composer.getExperience and the ShowTemplateController constructor,
 * so a test decides which template an experience produces and can reach that template's script
 * bridge. The test writes the static template field before it launches the app. getExperience
 * reads that field and, when it is set, hands the template wrapped in an Event to each
 * ShowTemplateListener among the listeners. Building the controller then stores its ComposerJs in
 * shownTemplate.
 */
package com.draberix.stol_mobile;

import android.os.Handler;
import android.os.Looper;

import io.piano.android.composer.Composer;
import io.piano.android.composer.listeners.EventTypeListener;
import io.piano.android.composer.listeners.ExceptionListener;
import io.piano.android.composer.listeners.ShowTemplateListener;
import io.piano.android.composer.model.Event;
import io.piano.android.composer.model.ExperienceRequest;
import io.piano.android.composer.model.events.ShowTemplate;
import io.piano.android.composer.showtemplate.ComposerJs;
import io.piano.android.composer.showtemplate.ShowTemplateController;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collection;

/**
 * Test stand-in for Piano's experience server, which the Composer stand-in lacks: each experience
 * answers with the template that the test sets, and the shown template's script bridge is kept so
 * that the test can press the template's buttons.
 */
public class PianoExperienceOfTheTest {
    static ShowTemplate template;
    static ComposerJs shownTemplate;

    @Implements(Composer.class)
    public static class ComposerAnswering {
        @Implementation
        protected void getExperience(ExperienceRequest request, Collection<? extends EventTypeListener> listeners,
                                     ExceptionListener exceptionListener) {
            ShowTemplate answer = template;
            // With no template set, no listener is called at all.
            if (answer == null) {
                return;
            }
            // The answer is posted rather than delivered directly, so it arrives only when the
            // test idles the main looper, after getExperience has returned.
            new Handler(Looper.getMainLooper()).post(() -> {
                for (EventTypeListener listener : listeners) {
                    if (listener instanceof ShowTemplateListener) {
                        ((ShowTemplateListener) listener).onExecuted(new Event<>(answer));
                    }
                }
            });
        }
    }

    @Implements(ShowTemplateController.class)
    public static class TemplateShown {
        @Implementation
        protected void __constructor__(Event<ShowTemplate> event, ComposerJs composerJs) {
            shownTemplate = composerJs;
        }
    }
}
