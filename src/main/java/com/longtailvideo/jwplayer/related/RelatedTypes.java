/*
 * Groups string constants for related-feed reasons, modes, placements and triggers. The
 * annotations have SOURCE retention, declare no members and are applied to none of these
 * constants, so they carry nothing at runtime. Several names share one value, such as INTERACTION
 * and INTERACTION_TYPE, which are both "interaction", so either name gives an identical string.
 */
package com.longtailvideo.jwplayer.related;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class RelatedTypes {

  @Retention(RetentionPolicy.SOURCE)
  public @interface EventTypeDef {}

  public static final String INTERACTION = "interaction";
  public static final String INTERACTION_MORE = "interaction_more";
  public static final String API = "api";
  public static final String COMPLETE = "complete";
  public static final String RESIZED = "resized";
  public static final String ON_PAUSE = "on_pause";
  public static final String PLAY = "play";
  /**
   * These match the playlistType values that RelatedController writes and sends as the analytics
   * mode.
   */
  public static final String DISCOVERY = "discovery";
  public static final String PLAYLIST = "playlist";

  // Placement types
  @Retention(RetentionPolicy.SOURCE)
  public @interface PlacementDef {}

  public static final String OVERLAY = "overlay";
  public static final String NEXTUP = "nextup";
  public static final String SHELF = "shelf";

  public static final String INTERACTION_TYPE = "interaction";
  public static final String INTERACTION_MORE_TYPE = "interaction_more";
  public static final String API_TYPE = "api";
  /**
   * The only camel-case value here, unlike ON_PAUSE's "on_pause".
   */
  public static final String DISCOVERY_ON_PAUSE = "discoveryOnPause";
  public static final String COMPLETE_TYPE = "complete";
  public static final String PAGED_TYPE = "paged";
  public static final String RESIZED_TYPE = "resized";
  public static final String HOVER = "hover";
  public static final String TIME = "time";

  @Retention(RetentionPolicy.SOURCE)
  public @interface ActionDef {}

  @Retention(RetentionPolicy.SOURCE)
  public @interface StateDef {}
}
