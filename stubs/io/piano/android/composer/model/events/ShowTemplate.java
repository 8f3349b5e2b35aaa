// Stand-in for Piano Composer's ShowTemplate event data (not served).
package io.piano.android.composer.model.events;

import io.piano.android.composer.model.DisplayMode;

public class ShowTemplate {
    private final DisplayMode displayMode;
    private final String containerSelector;

    public ShowTemplate(DisplayMode displayMode, String containerSelector) {
        this.displayMode = displayMode;
        this.containerSelector = containerSelector;
    }

    public DisplayMode getDisplayMode() {
        return displayMode;
    }

    public String getContainerSelector() {
        return containerSelector;
    }
}
