/*
 * Turns WebVTT thumbnail text into ThumbnailCue objects by repeatedly finding the next "-->"
 * arrow, parsing the timestamps on that line into seconds and reading the line that follows as an
 * image reference. A reference may end in #xywh=x,y,w,h to select a region of a sprite image.
 * Relative references are resolved against the directory of the WebVTT URL.
 */
package com.jwplayer.thumbnails;

import java.util.ArrayList;
import java.util.List;

public final class WebVttParser {
    /**
     * Accepts mm:ss or hh:mm:ss, with fractional seconds allowed; for example, "01:02:03.5" gives
     * 3600 + 120 + 3.5 = 3723.5 and "02:03.5" gives 123.5. A single part throws
     * ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
     */
    private static double parseTimestamp(String timestamp) {
        String[] timestampParts = timestamp.split(":");
        int minutesIndex;
        double seconds = 0;
        if (timestampParts.length == 3)
        {
            seconds += Double.parseDouble(timestampParts[0]) * 3600.0;
            minutesIndex = 1;
        }
        else minutesIndex = 0;

        return seconds
                + (Double.parseDouble(timestampParts[minutesIndex]) * 60.0
                + Double.parseDouble(timestampParts[minutesIndex + 1]));
    }
    private static String resolveUrl(String url, String path) {
        if (path.matches("(?s)[a-zA-Z][a-zA-Z0-9+.-]*://.*")) {
            return path;
        }
        return url.substring(0, url.lastIndexOf('/')) + "/" + path;
    }
    /**
     * Same parse as appendCues, but into a new list that is returned.
     */
    private static List<ThumbnailCue> parseCues(String webVTTData, String url) {
        ArrayList<ThumbnailCue> pairs = new ArrayList<>();
        appendCues(webVTTData, url, pairs);
        return pairs;
    }

    /**
     * Appends cues in file order; a malformed cue throws partway through and leaves the cues
     * parsed before it in pairings.
     */
    static void appendCues(String webVTTData, String url, List<ThumbnailCue> pairings) {
        while (true) {
            // Each pass consumes one cue and cuts the text past its image line, so the loop ends
            // once no arrow remains.
            int pointer = webVTTData.indexOf("-->");
            if (pointer == -1) {
                break;
            }
            // The timing line starts after the previous newline, or at 0 for a cue on the first
            // line; trim removes the newline itself.
            int lastLineBreak = webVTTData.lastIndexOf('\n', pointer);
            if (lastLineBreak == -1) {
                lastLineBreak = 0;
            }
            // With no newline after the arrow this is -1 and the substring below throws, so every
            // timing line must be followed by a line break.
            int nextLineBreak = webVTTData.indexOf('\n', pointer);

            // parse to and from timestamps
            String timestampRangeToParse = webVTTData.substring(lastLineBreak, pointer);
            String timestampRangeToParse2 = webVTTData.substring(pointer + 3, nextLineBreak);
            double from = parseTimestamp(timestampRangeToParse.trim());
            double to = parseTimestamp(timestampRangeToParse2.trim());
            // get image url
            int imageLineEnd = webVTTData.indexOf('\n', nextLineBreak + 1);
            if (imageLineEnd == -1) {
                imageLineEnd = webVTTData.length();
            }
            String imageUrl = webVTTData.substring(nextLineBreak, imageLineEnd).trim();
            ThumbnailCue cue;
            int rectIndex = imageUrl.indexOf("#xywh=");
            if (rectIndex == -1) {
                String absoluteUrl = resolveUrl(url, imageUrl);
                cue = new ThumbnailCue(from, to, null, absoluteUrl);
                pairings.add(cue);
            } else {
                ImageRect imageRect = new ImageRect();
                // imageUrl is a single trimmed line, so no newline is found and the coordinates
                // run to its end; "#xywh=0,0,160,90" gives x 0, y 0, width 160 and height 90.
                nextLineBreak = imageUrl.indexOf('\n', rectIndex);
                if (nextLineBreak == -1) {
                    nextLineBreak = imageUrl.length();
                }
                String coords = imageUrl.substring(rectIndex + "#xywh=".length(), nextLineBreak);
                // Fewer than four comma-separated values throw ArrayIndexOutOfBoundsException, and
                // any extra values are ignored.
                String[] parsed = coords.split(",");
                imageRect.x = Integer.parseInt(parsed[0]);
                imageRect.y = Integer.parseInt(parsed[1]);
                imageRect.width = Integer.parseInt(parsed[2]);
                imageRect.height = Integer.parseInt(parsed[3]);
                // The image path is the text before #xywh=; the line contains no newline, so
                // lastIndexOf returns -1 and the whole prefix is kept.
                String temp = imageUrl.substring(0, rectIndex);
                lastLineBreak = temp.lastIndexOf('\n');
                temp = temp.substring(lastLineBreak + 1, rectIndex);
                temp = temp.trim();
                String absoluteUrl = resolveUrl(url, temp);
                cue = new ThumbnailCue(from, to, imageRect, absoluteUrl);
                pairings.add(cue);
            }
            // Cuts the text just after the first occurrence of the image line, so the next pass
            // finds the following arrow.
            webVTTData = webVTTData.substring(webVTTData.indexOf(imageUrl) + imageUrl.length());
        }
    }
}
