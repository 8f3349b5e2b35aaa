package com.draberix.stol_mobile;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.draberix.stol_mobile";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 375;
  public static final String VERSION_NAME = "4.24.2";
  public static final String PIANO_AID = "PIANO_AID_PLACEHOLDER";
  public static final String PIANO_PLUS_AKTIONSANGEBOT_TERM_ID = "PIANO_TERM_ID_PLACEHOLDER_1";
  public static final String PIANO_PLUS_JAHRESABO_TERM_ID = "PIANO_TERM_ID_PLACEHOLDER_2";
  public static final String PIANO_PLUS_PREMIUM_TERM_ID = "PIANO_TERM_ID_PLACEHOLDER_3";
  public static final String PIANO_PLUS_SOMMERSPECIAL_TERM_ID = "PIANO_TERM_ID_PLACEHOLDER_4";
  public static final String PIANO_PLUS_SONDERANGEBOT_TERM_ID = "PIANO_TERM_ID_PLACEHOLDER_5";
  public static final String PIANO_PLUS_TERM_ID = "PIANO_TERM_ID_PLACEHOLDER_6";
  public static final Boolean PIANO_SANDBOX = Boolean.parseBoolean("false");
}
