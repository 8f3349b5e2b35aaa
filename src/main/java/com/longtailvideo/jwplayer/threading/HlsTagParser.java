/*
 * Turns a list of HLS playlist lines into timed metadata events for a player. The parse loop keeps
 * a running time offset that starts at the segment start time and grows by each #EXTINF duration.
 * It emits a DateRangeEvent for each #EXT-X-DATERANGE line and a ProgramDateTimeEvent for each
 * #EXT-X-PROGRAM-DATE-TIME line at the offset reached so far. findNextOffset gives each event's
 * end, and parseDate reads tag dates.
 */
package com.longtailvideo.jwplayer.threading;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.DateRangeEvent;
import com.jwplayer.pub.api.events.InPlaylistTimedMetadataEvent;
import com.jwplayer.pub.api.events.ProgramDateTimeEvent;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utility class for parsing HLS manifest tags (#EXT-X-DATERANGE and #EXT-X-PROGRAM-DATE-TIME)
 * into SDK events. Parsing runs on a background thread; results are delivered on the main thread.
 */
public final class HlsTagParser {

  private static final String TAG_EXTINF = "#EXTINF";
  private static final String TAG_DATERANGE = "#EXT-X-DATERANGE";
  private static final String TAG_PROGRAM_DATE_TIME = "#EXT-X-PROGRAM-DATE-TIME";

  private static final String ATTR_ID = "ID";
  private static final String ATTR_START_DATE = "START-DATE";
  private static final String ATTR_PLANNED_DURATION = "PLANNED-DURATION";

  /**
   * Captures the run of digits and dots right after "#EXTINF:", so "#EXTINF:6.006,title" yields
   * 6.006; a line with no number there does not match.
   */
  private static final Pattern EXTINF_PATTERN = Pattern.compile("#EXTINF:([\\d\\.]+)\\b");
  /**
   * Both patterns capture the whole rest of the line after the colon and need at least one
   * character there, so a bare tag without a value does not match.
   */
  private static final Pattern DATERANGE_PATTERN = Pattern.compile("#EXT-X-DATERANGE:(.+)");
  private static final Pattern PROGRAM_DATE_TIME_PATTERN = Pattern.compile("#EXT-X-PROGRAM-DATE-TIME:(.+)");

  /**
   * Zero-width test that holds only where an even number of double quotes follows to the end of
   * the text, i.e. outside any quoted string, so splits keep a value such as KEY="a,b" whole.
   */
  private static final String QUOTE_LOOKAHEAD_REGEX = "(?=([^\"]*\"[^\"]*\")*[^\"]*$)";

  private static List<DateFormat> createDateFormats() {
    List<DateFormat> formats = new ArrayList<>();
    formats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ"));
    formats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX"));
    formats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
    formats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"));
    formats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"));
    for (DateFormat format : formats) {
      format.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    return formats;
  }

  private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

  /**
   * Matches '.' or ',' plus three or more digits and captures the first three, so ",123456" is
   * rewritten to ".123" in parseDate; one or two fraction digits do not match and stay unchanged.
   */
  private static String FRACTION_REGEX = "[.,]([\\d]{3})[\\d]*";
  private static String TRAILING_Z_REGEX = "Z$";
  private static String UTC_OFFSET_ZERO = "+0000";
  private static String TIMEZONE_OFFSET_REGEX = "([-+][\\d]{2}):([\\d]{2})";

  public interface ResultCallback<T> {
    void onResult(T result);
  }

  /**
   * Starts a new thread on each call; tags is read from that thread while the caller goes on, so
   * the list should not change until the callback runs. An exception inside the loop ends the
   * thread before anything is posted.
   */
  public static void parseTagsAsync(final List<String> tags, final JWPlayer player,
                                    final double segmentStartTime, final ResultCallback<List<InPlaylistTimedMetadataEvent>> callback) {
    new Thread(() -> {
      // With start 0 and "#EXTINF:4.0," as the first line, a date-range line after it starts at
      // 4.0.
      double offset = segmentStartTime;
      List<InPlaylistTimedMetadataEvent> result = new ArrayList<>();
      for (int index = 0; index < tags.size(); index++) {
        String tag = tags.get(index);
        // The three prefixes differ early, so a line takes at most one branch below; other lines
        // are skipped.
        if (tag.startsWith(TAG_EXTINF)) {
          Matcher matcher = EXTINF_PATTERN.matcher(tag);
          if (matcher.find()) {
            double duration = Double.parseDouble(matcher.group(1));
            offset += duration;
          }
        }
        if (tag.startsWith(TAG_DATERANGE)) {
          // Current time is kept when there is no START-DATE; when there is one, parseDate's
          // result replaces it, null included.
          Date startDate = new Date();
          Map<String, String> attributes = new HashMap<>();
          Matcher attributeMatcher = DATERANGE_PATTERN.matcher(tag);
          String id = "";
          // Stays -1.0 without a PLANNED-DURATION attribute; a non-numeric value throws
          // NumberFormatException.
          double duration = -1.0;
          // With no attribute text the event still goes out, with empty attributes, an empty id,
          // the current time and -1.0.
          if (attributeMatcher.find()) {
            String attrString = attributeMatcher.group(1);
            // Splits only on commas outside quotes: ID="a",START-DATE="x,y" gives ID="a" and
            // START-DATE="x,y".
            String rawPairs[] = attrString.split("," + QUOTE_LOOKAHEAD_REGEX);
            for (String rawPair : rawPairs) {
              // Splits key from value on an unquoted '='; a pair without one gets an empty value.
              // A repeated key overwrites the earlier entry, and id, startDate and duration take
              // its last value.
              String[] str = rawPair.split("=" + QUOTE_LOOKAHEAD_REGEX);
              String key = str[0];
              String value = "";
              if (str.length > 1) {
                value = stripQuotes(str[1]);
              }
              attributes.put(key, value);

              if (key.equals(ATTR_ID)) {
                id = value;
              }
              if (key.equals(ATTR_START_DATE)) {
                startDate = parseDate(value);
              }
              if (key.equals(ATTR_PLANNED_DURATION)) {
                duration = Double.parseDouble(value);
              }
            }
          }
          // End time is the next #EXTINF duration added to this offset: at 4.0 with "#EXTINF:6.0,"
          // ahead it is 10.0, and with none ahead 5.0.
          DateRangeEvent event = new DateRangeEvent(player, attributes, tag, offset, findNextOffset(tags, index, offset), id, startDate, duration);
          result.add(event);
        }
        if (tag.startsWith(TAG_PROGRAM_DATE_TIME)) {
          // Here a date that fails to parse leaves the current time in place instead of null.
          Date startDate = new Date();
          Matcher matcher = PROGRAM_DATE_TIME_PATTERN.matcher(tag);
          if (matcher.find()) {
            String dateStr = matcher.group(1);

            Date parsedDate = parseDate(dateStr);
            if (parsedDate != null) {
              startDate = parsedDate;
            }
          }
          ProgramDateTimeEvent event = new ProgramDateTimeEvent(player, tag, offset, findNextOffset(tags, index, offset), startDate);
          result.add(event);
        }
      }
      HandlerProvider.getMainHandler().post(() -> callback.onResult(result));
    }).start();
  }

  private static List<InPlaylistTimedMetadataEvent> parseTags(List<String> tags, JWPlayer player, double segmentStartTime) {
    double offset = segmentStartTime;
    List<InPlaylistTimedMetadataEvent> result = new ArrayList<>();
    for (int index = 0; index < tags.size(); index++) {
      String tag = tags.get(index);
      if (tag.startsWith(TAG_EXTINF)) {
        Matcher matcher = EXTINF_PATTERN.matcher(tag);
        if (matcher.find()) {
          double duration = Double.parseDouble(matcher.group(1));
          offset += duration;
        }
      }
      if (tag.startsWith(TAG_DATERANGE)) {
        Date startDate = new Date();
        Map<String, String> attributes = new HashMap<>();
        Matcher attributeMatcher = DATERANGE_PATTERN.matcher(tag);
        String id = "";
        double duration = -1.0;
        if (attributeMatcher.find()) {
          String attrString = attributeMatcher.group(1);
          String rawPairs[] = attrString.split("," + QUOTE_LOOKAHEAD_REGEX);
          for (String rawPair : rawPairs) {
            String[] str = rawPair.split("=" + QUOTE_LOOKAHEAD_REGEX);
            String key = str[0];
            String value = "";
            if (str.length > 1) {
              value = stripQuotes(str[1]);
            }
            attributes.put(key, value);

            if (key.equals(ATTR_ID)) {
              id = value;
            }
            if (key.equals(ATTR_START_DATE)) {
              startDate = parseDate(value);
            }
            if (key.equals(ATTR_PLANNED_DURATION)) {
              duration = Double.parseDouble(value);
            }
          }
        }
        DateRangeEvent event = new DateRangeEvent(player, attributes, tag, offset, findNextOffset(tags, index, offset), id, startDate, duration);
        result.add(event);
      }
      if (tag.startsWith(TAG_PROGRAM_DATE_TIME)) {
        Date startDate = new Date();
        Matcher matcher = PROGRAM_DATE_TIME_PATTERN.matcher(tag);
        if (matcher.find()) {
          String dateStr = matcher.group(1);

          Date parsedDate = parseDate(dateStr);
          if (parsedDate != null) {
            startDate = parsedDate;
          }
        }
        ProgramDateTimeEvent event = new ProgramDateTimeEvent(player, tag, offset, findNextOffset(tags, index, offset), startDate);
        result.add(event);
      }
    }
    return result;
  }

  private static ProgramDateTimeEvent createProgramDateTimeEvent(String tag, List<String> tags, int index, double offset, JWPlayer player) {
    Date startDate = new Date();
    Matcher matcher = PROGRAM_DATE_TIME_PATTERN.matcher(tag);
    if (matcher.find()) {
      String dateStr = matcher.group(1);

      Date parsedDate = parseDate(dateStr);
      if (parsedDate != null) {
        startDate = parsedDate;
      }
    }

    return new ProgramDateTimeEvent(player, tag, offset, findNextOffset(tags, index, offset), startDate);
  }

  /**
   * Builds the same event as the date-range branch of the parse loops, with the same split and
   * defaults.
   */
  private static DateRangeEvent createDateRangeEvent(String tag, List<String> tags, int index, double offset, JWPlayer player) {
    Date startDate = new Date();
    Map<String, String> attributes = new HashMap<>();
    Matcher attributeMatcher = DATERANGE_PATTERN.matcher(tag);
    String id = "";
    double duration = -1.0;
    if (attributeMatcher.find()) {
      String attrString = attributeMatcher.group(1);
      String rawPairs[] = attrString.split("," + QUOTE_LOOKAHEAD_REGEX);
      for (String rawPair : rawPairs) {
        String[] str = rawPair.split("=" + QUOTE_LOOKAHEAD_REGEX);
        String key = str[0];
        String value = "";
        if (str.length > 1) {
          value = stripQuotes(str[1]);
        }
        attributes.put(key, value);

        if (key.equals(ATTR_ID)) {
          id = value;
        }
        if (key.equals(ATTR_START_DATE)) {
          startDate = parseDate(value);
        }
        if (key.equals(ATTR_PLANNED_DURATION)) {
          duration = Double.parseDouble(value);
        }
      }
    }

    return new DateRangeEvent(player, attributes, tag, offset, findNextOffset(tags, index, offset), id, startDate, duration);
  }

  /**
   * Looks ahead for an #EXTINF line to find the end of an event starting at startOffset: 12.0 with
   * "#EXTINF:6.0," later gives 18.0.
   */
  private static double findNextOffset(List<String> tags, int startIndex, double startOffset) {
    // Without a following EXTINF tag the event lasts one second.
    double eventDuration = 1.0;
    // Begins at the event's own line, which never starts with #EXTINF, so in effect the search
    // starts one line later.
    for (int index = startIndex; index < tags.size(); index++) {
      String tag = tags.get(index);
      // the event ends after the duration of the next EXTINF segment
      if (tag.startsWith(TAG_EXTINF)) {
        return startOffset + parseExtinfDuration(tag);
      }
    }
    return startOffset + eventDuration;
  }

  /**
   * Returns 0.0 when the line has no number after the colon, which makes the event end at its
   * start.
   */
  private static double parseExtinfDuration(String tag) {
    Matcher matcher = EXTINF_PATTERN.matcher(tag);
    if (matcher.find()) {
      double duration = Double.parseDouble(matcher.group(1));
      return duration;
    }
    return 0.0;
  }

  /**
   * Drops at most one quote at each end; inner quotes stay, and an unquoted value comes back
   * unchanged, so a quoted "abc" becomes abc.
   */
  private static String stripQuotes(String input) {
    return input.replaceAll("^\"", "")
            .replaceAll("\"$", "");
  }

  // FYI: returns null if all formats fail.
  private static Date parseDate(String dateStr) {
    // keep only three digits of the seconds fraction and use '.' as its separator
    String postISO = dateStr.replaceAll(FRACTION_REGEX, ".$1");

    // the first format that parses the string wins
    Date date = null;
    // Built on every call because SimpleDateFormat holds mutable state and is not thread-safe,
    // while each parseTagsAsync call has its own thread.
    List<DateFormat> formats = new ArrayList<>();
    formats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ"));
    formats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX"));
    formats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
    formats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"));
    formats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"));
    for (DateFormat format : formats) {
      format.setTimeZone(UTC);
    }
    for (DateFormat format : formats) {
      try {
        // DateFormat.parse(String) may stop before the end of the text, so the zone-less last
        // format accepts any string that begins with a date and time; order decides which reading
        // wins.
        date = format.parse(postISO);
        break;
      } catch (ParseException ignored) {

      }
    }
    return date;
  }
}
