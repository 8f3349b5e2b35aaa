/*
 * Holds a fixed table of public int constants, one per property name, covering data fields such as
 * title or windSpeed as well as listener and model names. The values run from 0 upward with no
 * gaps or repeats, in alphabetical order of the names, so each number stands for exactly one name.
 * Every field is static final with a literal value, so Java inlines these numbers into any class
 * that reads them, and code compiled against one set of values keeps those values until it is
 * recompiled.
 */
package com.draberix.stol_mobile;

/**
 * Has no methods or state, so callers can use the constants only as keys. Lookups by number rely
 * on each value being distinct, which holds for every field below.
 */
public class BR {
  /**
   * _all takes 0, the lowest value. Its leading underscore sorts before any lowercase letter, so
   * it comes ahead of every letter-named field.
   */
  public static final int _all = 0;

  /**
   * Named properties start at 1, and each following field adds one: adUnitId is 1, ads is 2 and
   * adsTargeting is 3.
   */
  public static final int adUnitId = 1;

  public static final int ads = 2;

  public static final int adsTargeting = 3;

  public static final int alt = 4;

  public static final int appHeight = 5;

  public static final int appHeightTablet = 6;

  public static final int appUrl = 7;

  public static final int articleLayout = 8;

  public static final int articles = 9;

  public static final int backColor = 10;

  public static final int backgroundColor = 11;

  public static final int banner = 12;

  public static final int blur = 13;

  public static final int breadcrumb = 14;

  public static final int category = 15;

  public static final int code = 16;

  public static final int copyright = 17;

  public static final int correlator = 18;

  public static final int currentHeatIndex = 19;

  public static final int currentHumidity = 20;

  public static final int currentImage = 21;

  public static final int currentName = 22;

  public static final int currentPreviewTitle = 23;

  public static final int currentRain = 24;

  public static final int currentWindDirection = 25;

  public static final int currentWindGust = 26;

  public static final int currentWindSpeed = 27;

  public static final int data = 28;

  public static final int date = 29;

  public static final int description = 30;

  public static final int details = 31;

  public static final int district = 32;

  public static final int events = 33;

  public static final int file = 34;

  public static final int first = 35;

  public static final int fmtNumber = 36;

  public static final int gallery = 37;

  public static final int gps = 38;

  public static final int gpsAlt = 39;

  public static final int hasGallery = 40;

  public static final int hasSubs = 41;

  public static final int hasVideo = 42;

  public static final int headline = 43;

  public static final int headlineAnnouncement = 44;

  public static final int headlines = 45;

  public static final int heatIndex = 46;

  public static final int height = 47;

  public static final int html = 48;

  public static final int humidity = 49;

  public static final int icon = 50;

  public static final int id = 51;

  public static final int image = 52;

  public static final int imageCopyright = 53;

  public static final int imageHeight = 54;

  public static final int imageLarge = 55;

  public static final int imageSmall = 56;

  public static final int images = 57;

  public static final int insta = 58;

  public static final int isDateVisible = 59;

  public static final int isStandard = 60;

  public static final int item = 61;

  public static final int itemRelPosition = 62;

  public static final int itemsPlus = 63;

  public static final int itemsStandard = 64;

  public static final int itemsVideo = 65;

  public static final int last = 66;

  public static final int lat = 67;

  public static final int left = 68;

  /**
   * Listener entries such as listenerClickView at 69 share the same number space as the data
   * fields, so one table covers both values and callbacks.
   */
  public static final int listenerClickView = 69;

  public static final int listenerLongClickView = 70;

  public static final int listenerViewClick = 71;

  public static final int lng = 72;

  public static final int loaded = 73;

  public static final int local = 74;

  public static final int location = 75;

  public static final int locationEvent = 76;

  public static final int mainVideo = 77;

  public static final int margin = 78;

  public static final int max = 79;

  public static final int maxTemp = 80;

  public static final int metaTitle = 81;

  public static final int min = 82;

  public static final int minTemp = 83;

  public static final int name = 84;

  public static final int nextPageClickView = 85;

  public static final int number = 86;

  public static final int ontours = 87;

  public static final int open = 88;

  public static final int original = 89;

  public static final int paper = 90;

  public static final int papers = 91;

  public static final int partner = 92;

  public static final int partnerUrl = 93;

  public static final int place = 94;

  /**
   * Names that share a word get unrelated numbers, such as plus at 95 and itemsPlus at 63. The
   * order runs alphabetically across the whole name and is not grouped by prefix or meaning.
   */
  public static final int plus = 95;

  public static final int positionFirst = 96;

  public static final int positionLast = 97;

  public static final int pr = 98;

  public static final int prevPageClickView = 99;

  public static final int preview = 100;

  public static final int profileClickView = 101;

  public static final int rain = 102;

  public static final int ratio = 103;

  public static final int reference = 104;

  public static final int right = 105;

  public static final int section = 106;

  public static final int showLocalLogo = 107;

  public static final int showPartnerLogo = 108;

  public static final int specialHtml = 109;

  public static final int stationsData = 110;

  public static final int sub = 111;

  public static final int tag = 112;

  public static final int tagClickView = 113;

  public static final int temperature = 114;

  public static final int text = 115;

  public static final int thumbnail = 116;

  public static final int title = 117;

  public static final int ts = 118;

  public static final int type = 119;

  public static final int url = 120;

  public static final int urlBase = 121;

  public static final int urlTag = 122;

  public static final int uselessContainer = 123;

  public static final int video = 124;

  public static final int videoModel = 125;

  public static final int videos = 126;

  /**
   * viewModel at 127 and videoModel at 125 sit among the other v names rather than together, for
   * the same alphabetical reason.
   */
  public static final int viewModel = 127;

  public static final int views = 128;

  public static final int weatherCode = 129;

  public static final int weatherLive = 130;

  public static final int weatherStation = 131;

  public static final int width = 132;

  public static final int windChill = 133;

  public static final int windDirection = 134;

  public static final int windGust = 135;

  /**
   * windSpeed holds the largest value, 136. An array indexed by these constants therefore needs
   * length 137 to cover everything from _all through windSpeed.
   */
  public static final int windSpeed = 136;
}
