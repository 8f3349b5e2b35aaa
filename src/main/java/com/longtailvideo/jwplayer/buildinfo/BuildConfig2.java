/*
 * Fixed build constants for a release, non-debug build of the generic flavor, plus shared boxed
 * true and false values.
 */
package com.longtailvideo.jwplayer.buildinfo;

public final class BuildConfig2 {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.longtailvideo.jwplayer.common";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "generic";
  public static final Boolean FALSE_BOXED = Boolean.FALSE;
  public static final Boolean TRUE_BOXED = Boolean.TRUE;
}
