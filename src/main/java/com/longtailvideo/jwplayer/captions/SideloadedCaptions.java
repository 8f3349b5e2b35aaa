package com.longtailvideo.jwplayer.captions;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;

import com.jwplayer.api.json.helpers.CaptionJsonHelper;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.longtailvideo.jwplayer.utils.LanguageUtils;

import java.util.Locale;

import org.json.JSONException;

/**
 * Helper class for the conversion of a sideloaded Caption into a Format.id tag. We use the
 * presence of "SIDELOADED" to denote that a Format result is sideloaded and reconstitute the
 * Caption from it.
 */
public final class SideloadedCaptions {
    private static final String SIDELOADED_PREFIX = "SIDELOADED";
    private static final String VTT_EXTENSION = ".vtt";
    private static final String SRT_EXTENSION = ".srt";
    private static final String TXT_EXTENSION = ".txt";
    private static final String XML_EXTENSION = ".xml";
    private static final String DFXP_EXTENSION = ".dfxp";

    private static final CaptionJsonHelper JSON_HELPER = new CaptionJsonHelper();

    /**
     * Converts the passed caption to a new caption with an asset:/// URI when its file is neither
     * an absolute path (leading "/") nor contains "//"
     */
    public static Caption withAssetUri(Caption caption) {
        String captionFile = caption.getFile();
        if (captionFile.startsWith("/") || captionFile.contains("//")) {
            return caption;
        }

        return new Caption.Builder(caption).file("asset:///" + captionFile).build();
    }

    public static MediaItem.SubtitleConfiguration toSubtitleConfiguration(Caption caption) {
        MediaItem.SubtitleConfiguration captionConfig = new MediaItem.SubtitleConfiguration.Builder(Uri.parse(caption.getFile()))
                .setId(SIDELOADED_PREFIX + JSON_HELPER.toJson(caption))
                .setMimeType(mimeTypeForPath(caption.getFile()))
                .setSelectionFlags(caption.isDefault() ? C.SELECTION_FLAG_DEFAULT : C.SELECTION_FLAG_AUTOSELECT)
                .setLabel(caption.getLabel())
                .setLanguage(null)
                .build();

        return captionConfig;
    }

    /**
     * Builds the ID under which the caption is set on its SubtitleConfiguration
     * @param caption - Caption object being used to create SubtitleConfiguration
     * @return - String representing the sideloaded ID of the caption
     */
    public static String toSideloadedId(Caption caption) {
        return SIDELOADED_PREFIX + JSON_HELPER.toJson(caption);
    }

    /**
     * Generates a Caption object based on the Format object passed from Exoplayer
     *
     * @param format       format from exoplayer (may be or have been sideloaded via this adapter)
     * @param unknownLabel label for unknown languages
     * @return caption object based on the format
     */
    public static Caption fromFormat(Format format, String unknownLabel) {
        // Formats without a sample MIME type are not treated as captions and yield null.
        if (!hasSampleMimeType(format)) {
            return null;
        }

        if (isSideloaded(format)) {
            // Strips the prefix to recover the JSON written by toSideloadedId; a parse failure
            // yields null rather than a half-built caption.
            String json = format.id.substring(SIDELOADED_PREFIX.length());
            try {
                Caption result = JSON_HELPER.parseJson(json);
                if (result.getLabel() == null) {
                    result = new Caption.Builder(result).label(unknownLabel).build();
                }
                return result;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        final String language = LanguageUtils.getDisplayLanguage(format.language, unknownLabel);
        String label = format.label;
        // English display name of the device language, compared with the track language to decide
        // the default among autoselect tracks.
        final String defaultLanguageName = Locale.getDefault().getDisplayLanguage(Locale.ENGLISH);

        // Fall back to the language name when the format has no label
        if (label == null) {
            label = language;
        }

        // Prefer the part of the id after ':' when it contains the label
        if (format.id != null && format.id.contains(":")) {
            // Only the segment between the first and second ':' is used; for "1:English CC" with
            // label "English" the label becomes "English CC".
            String[] parts = format.id.split(":");
            if (parts.length > 1 && parts[1].contains(label)) {
                label = parts[1];
            }
        }

        boolean isDefault = false;
        // Autoselect is checked first, so a track with both flags is default only if its language
        // matches the device language.
        if ((format.selectionFlags & C.SELECTION_FLAG_AUTOSELECT) != 0) {
            isDefault = defaultLanguageName.equals(language);
        } else if ((format.selectionFlags & C.SELECTION_FLAG_DEFAULT) != 0) {
            isDefault = true;
        }

        return new Caption.Builder()
                .isDefault(isDefault)
                .kind(CaptionType.CAPTIONS)
                .file(format.id)
                .label(label)
                .build();
    }

    private static boolean isSideloaded(Format textFormat) {
        return textFormat != null && textFormat.id != null && textFormat.id.startsWith(SIDELOADED_PREFIX);
    }

    public static boolean isClosedCaptionFormat(Format textFormat) {
        return textFormat != null && textFormat.sampleMimeType != null
                && (textFormat.sampleMimeType.equals(MimeTypes.APPLICATION_CEA608) || textFormat.sampleMimeType.equals(MimeTypes.APPLICATION_CEA708));
    }

    private static String mimeTypeForPath(String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        // Matching uses contains rather than endsWith, so "a.vtt?x=1" still maps to VTT; an
        // unknown extension gives an empty MIME type.
        if (path.contains(VTT_EXTENSION)) {
            return MimeTypes.TEXT_VTT;
        } else if (path.contains(SRT_EXTENSION) || path.contains(TXT_EXTENSION)) {
            return MimeTypes.APPLICATION_SUBRIP;
        } else if (path.contains(XML_EXTENSION) || path.contains(DFXP_EXTENSION)) {
            return MimeTypes.APPLICATION_TTML;
        }
        return "";
    }

    private static boolean hasSampleMimeType(Format format) {
        return format != null && format.sampleMimeType != null;
    }
}
