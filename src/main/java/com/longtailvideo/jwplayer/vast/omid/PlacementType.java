/*
 * Annotation kept only in source, holding three int constants, 1 through 3.
 */
package com.longtailvideo.jwplayer.vast.omid;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PlacementType {
    int FIRST = 1;
    int SECOND = 2;
    int THIRD = 3;
}
