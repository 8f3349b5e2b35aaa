/*
 * A contract for objects that can tear down their rendering surface on request.
 */
package com.jwplayer.providertracking;

public interface SurfaceDestroyable {
    void destroySurface();
}
