/*
 * Maps a friendly-obstruction purpose to the value of type i with the same constant name. Any
 * purpose without a case falls back to OTHER.
 */
package com.longtailvideo.jwplayer.vast.omid;

import com.iab.omid.library.jwplayer.a.i;
import com.jwplayer.pub.api.FriendlyAdObstruction;

public final class ObstructionMapper {
    private static i toOmidPurpose(FriendlyAdObstruction.Purpose purpose) {
        switch (purpose) {
            case CLOSE_AD:
                return i.CLOSE_AD;
            case OTHER:
                return i.OTHER;
            case NOT_VISIBLE:
                return i.NOT_VISIBLE;
            case VIDEO_CONTROLS:
                return i.VIDEO_CONTROLS;
        }

        // Reached only by a purpose none of the cases name.
        return i.OTHER;
    }
}
