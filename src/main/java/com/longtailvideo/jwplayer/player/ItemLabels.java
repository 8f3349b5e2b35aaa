/*
 * Declares two read-only string accessors, a name and a label.
 */
package com.longtailvideo.jwplayer.player;

public interface ItemLabels {
  String getName();
  String getLabel();
}
