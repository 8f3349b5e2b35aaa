/*
 * Converts player media metadata to and from JSON. toJson writes a "video" object, an "audio"
 * object and an "id3" array in which each supported ID3 frame becomes an object tagged by "type",
 * with its binary payload Base64-encoded. parseJson reads the same shape back through a
 * Metadata.Builder. Both directions share the KEY_ and TYPE_ constants, so a renamed key must
 * change in both. Frames of any other type are logged and dropped rather than failing the whole
 * conversion.
 */
package com.jwplayer.api.json.helpers;

import android.util.Base64;
import android.util.Log;

import androidx.media3.extractor.metadata.id3.BinaryFrame;
import androidx.media3.extractor.metadata.id3.GeobFrame;
import androidx.media3.extractor.metadata.id3.Id3Frame;
import androidx.media3.extractor.metadata.id3.PrivFrame;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;

import com.jwplayer.api.json.JsonParser2;
import com.jwplayer.api.json.JsonSerializer;
import com.jwplayer.pub.api.media.meta.Metadata;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provides implementation to serialize and deserialize a {@link Metadata} object to and from a {@link JSONObject}.
 *
 */
public class MetadataJsonHelper implements JsonSerializer<Metadata>, JsonParser2<Metadata> {
    /**
     * Values of the "type" tag written into each id3 entry. parseJson switches on these same
     * constants, so they must stay in step with the branches of toJson.
     */
    public static final String TYPE_TIF = "TIF";
    public static final String TYPE_PRIV = "PRIV";
    public static final String TYPE_GEOB = "GEOB";
    public static final String TYPE_BYTE_ARRAY = "BYTE_ARRAY";

    public static final String KEY_ID3 = "id3";
    public static final String KEY_ID = "id";
    public static final String KEY_MIME_TYPE = "mimeType";
    public static final String KEY_BITRATE = "bitrate";
    public static final String KEY_FRAME_RATE = "frameRate";
    public static final String KEY_DROPPED_FRAMES = "droppedFrames";
    public static final String KEY_FILENAME = "filename";
    public static final String KEY_WIDTH = "width";
    public static final String KEY_HEIGHT = "height";
    public static final String KEY_VIDEO = "video";
    public static final String KEY_SAMPLING_RATE = "samplingRate";
    public static final String KEY_CHANNELS = "channels";
    public static final String KEY_LANGUAGE = "language";
    public static final String KEY_AUDIO = "audio";
    public static final String KEY_TYPE = "type";
    /**
     * Shares the string "id" with KEY_ID, and KEY_FRAME_MIME_TYPE shares "mimeType" with
     * KEY_MIME_TYPE. They never clash because the frame keys live inside id3 entries, while the
     * others live inside the video and audio objects.
     */
    public static final String KEY_FRAME_ID = "id";
    public static final String KEY_DESCRIPTION = "description";
    public static final String KEY_VALUE = "value";
    public static final String KEY_OWNER = "owner";
    public static final String KEY_PRIVATE_DATA = "privateData";
    public static final String KEY_FRAME_MIME_TYPE = "mimeType";
    public static final String KEY_DATA = "data";

    /**
     * Builds the JSON in three parts. A JSONException partway through is printed, and the partly
     * filled object is returned rather than thrown, so the result is never null.
     */
    @Override
    public JSONObject toJson(Metadata metadata) {
        JSONObject json = new JSONObject();
        try {
            JSONObject video = new JSONObject();
            video.put(KEY_BITRATE, metadata.mVideoBitrate);
            video.put(KEY_MIME_TYPE, metadata.mVideoMimeType);
            video.put(KEY_ID, metadata.mVideoId);
            video.put(KEY_FRAME_RATE, metadata.mFramerate);
            video.put(KEY_DROPPED_FRAMES, metadata.mDroppedFrames);
            video.put(KEY_WIDTH, metadata.mWidth);
            video.put(KEY_HEIGHT, metadata.mHeight);
            json.put(KEY_VIDEO, video);

            JSONObject audio = new JSONObject();
            audio.put(KEY_BITRATE, metadata.mAudioBitrate);
            audio.put(KEY_MIME_TYPE, metadata.mAudioMimeType);
            audio.put(KEY_ID, metadata.mAudioId);
            audio.put(KEY_CHANNELS, metadata.mAudioChannels);
            audio.put(KEY_SAMPLING_RATE, metadata.mAudioSamplingRate);
            audio.put(KEY_LANGUAGE, metadata.mLanguage);
            json.put(KEY_AUDIO, audio);

            JSONArray id3Metadata = new JSONArray();
            // Reads mId3Metadata without a null check. An empty list gives an empty "id3" array,
            // which parseJson still requires to be present.
            for (Id3Frame frame : metadata.mId3Metadata) {
                JSONObject jsonWrapper = null;
                // The instanceof chain picks the first matching frame class. A frame that matches
                // none leaves jsonWrapper null and is skipped by the check below.
                if (frame instanceof TextInformationFrame) {
                    jsonWrapper = new JSONObject();
                    TextInformationFrame tif = (TextInformationFrame) frame;
                    jsonWrapper.put(KEY_TYPE, TYPE_TIF);
                    jsonWrapper.put(KEY_FRAME_ID, tif.id);
                    // A null description makes JSONObject.put remove the key, so the entry simply
                    // lacks "description". parseJson reads that absence back as null through
                    // isNull.
                    jsonWrapper.put(KEY_DESCRIPTION, tif.description);
                    jsonWrapper.put(KEY_VALUE, tif.value);
                } else if (frame instanceof PrivFrame) {
                    jsonWrapper = new JSONObject();
                    PrivFrame priv = (PrivFrame) frame;
                    jsonWrapper.put(KEY_TYPE, TYPE_PRIV);
                    jsonWrapper.put(KEY_OWNER, priv.owner);
                    // Base64.DEFAULT wraps long output with line breaks. parseJson decodes with
                    // the same flag, which accepts them.
                    jsonWrapper.put(KEY_PRIVATE_DATA,
                        Base64.encodeToString(priv.privateData, Base64.DEFAULT));
                } else if (frame instanceof GeobFrame) {
                    jsonWrapper = new JSONObject();
                    GeobFrame geob = (GeobFrame) frame;
                    jsonWrapper.put(KEY_TYPE, TYPE_GEOB);
                    jsonWrapper.put(KEY_FRAME_MIME_TYPE, geob.mimeType);
                    jsonWrapper.put(KEY_FILENAME, geob.filename);
                    jsonWrapper.put(KEY_DESCRIPTION, geob.description);
                    jsonWrapper
                        .put(KEY_DATA, Base64.encodeToString(geob.data, Base64.DEFAULT));
                } else if (frame instanceof BinaryFrame) {
                    jsonWrapper = new JSONObject();
                    BinaryFrame binaryFrame = (BinaryFrame) frame;
                    jsonWrapper.put(KEY_TYPE, TYPE_BYTE_ARRAY);
                    jsonWrapper.put(KEY_FRAME_ID, binaryFrame.id);
                    jsonWrapper.put(KEY_DATA, Base64.encodeToString(binaryFrame.data, Base64.DEFAULT));
                } else {
                    Log.e("Metadata", "Unsupported id3Frame type: " + frame.getClass());
                }

                if (jsonWrapper != null) {
                    id3Metadata.put(jsonWrapper);
                }
            }
            json.put(KEY_ID3, id3Metadata);

        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return json;
    }

    /**
     * Throws JSONException only when the text itself is not valid JSON. Problems inside the
     * structure are handled by the JSONObject overload, which returns null.
     */
    @Override
    public Metadata parseJson(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        return parseJson(jsonObject);
    }

    /**
     * The video, audio and id3 keys are required. If any is missing, or a frame lacks a field read
     * with getString, the JSONException is caught and printed, and null is returned instead of a
     * partial Metadata.
     */
    @Override
    public Metadata parseJson(JSONObject jsonObject) throws JSONException {
        Metadata.Builder builder = new Metadata.Builder();
        try {
            JSONObject videoObject = jsonObject.getJSONObject(KEY_VIDEO);
            // Missing numeric fields default to -1, and missing strings become the empty string
            // that optString returns. Frame rate is read as a double and narrowed to float.
            builder.videoBitrate(videoObject.optInt(KEY_BITRATE, -1))
                    .videoMimeType(videoObject.optString(KEY_MIME_TYPE))
                    .frameRate((float) videoObject.optDouble(KEY_FRAME_RATE, -1))
                    .droppedFrames(videoObject.optInt(KEY_DROPPED_FRAMES, -1))
                    .videoId(videoObject.optString(KEY_ID))
                    .width(videoObject.optInt(KEY_WIDTH, -1))
                    .height(videoObject.optInt(KEY_HEIGHT, -1));

            JSONObject audioObject = jsonObject.getJSONObject(KEY_AUDIO);
            builder.audioChannels(audioObject.optInt(KEY_CHANNELS, -1))
                    .audioBitrate(audioObject.optInt(KEY_BITRATE, -1))
                    .audioSamplingRate(audioObject.optInt(KEY_SAMPLING_RATE, -1))
                    .audioMimeType(audioObject.optString(KEY_MIME_TYPE))
                    .audioId(audioObject.optString(KEY_ID))
                    .language(audioObject.optString(KEY_LANGUAGE));

            List<Id3Frame> frames = new ArrayList<>();
            JSONArray id3 = jsonObject.getJSONArray(KEY_ID3);
            for (int i = 0; i < id3.length(); i++) {
                JSONObject jsonFrame = id3.getJSONObject(i);

                String type = jsonFrame.getString(KEY_TYPE);
                switch (type) {
                case TYPE_TIF:
                    // For TIF frames only the description is optional: an absent or JSON-null
                    // value becomes null, while a missing value or id aborts the whole parse. For
                    // example, {"type":"TIF","id":"X","value":"v"} yields a frame with a null
                    // description.
                    String description = jsonFrame.isNull(KEY_DESCRIPTION)
                            ? null : jsonFrame.getString(KEY_DESCRIPTION);
                    String value = jsonFrame.getString(KEY_VALUE);
                    String frameId = jsonFrame.getString(KEY_FRAME_ID);
                    TextInformationFrame textInformationFrame =
                            new TextInformationFrame(frameId, description, value);
                    frames.add(textInformationFrame);
                    break;
                case TYPE_PRIV:
                    String owner = jsonFrame.getString(KEY_OWNER);
                    byte[] privateData = Base64.decode(jsonFrame.getString(KEY_PRIVATE_DATA), Base64.DEFAULT);
                    PrivFrame privFrame = new PrivFrame(owner, privateData);
                    frames.add(privFrame);
                    break;
                case TYPE_GEOB:
                    String mimeType = jsonFrame.getString(KEY_FRAME_MIME_TYPE);
                    String filename = jsonFrame.getString(KEY_FILENAME);
                    // Here description is read with getString, so a GEOB entry without it makes
                    // the whole parse return null.
                    String geobDescription = jsonFrame.getString(KEY_DESCRIPTION);
                    byte[] geobData = Base64.decode(jsonFrame.getString(KEY_DATA), Base64.DEFAULT);
                    GeobFrame geobFrame = new GeobFrame(mimeType, filename, geobDescription, geobData);
                    frames.add(geobFrame);
                    break;
                case TYPE_BYTE_ARRAY:
                    String id = jsonFrame.getString(KEY_FRAME_ID);
                    byte[] data = Base64.decode(jsonFrame.getString(KEY_DATA), Base64.DEFAULT);
                    BinaryFrame binaryFrame = new BinaryFrame(id, data);
                    frames.add(binaryFrame);
                    break;
                // An unknown type is logged and skipped, so the frame list can be shorter than the
                // JSON array.
                default:
                    Log.e("Metadata", "Unsupported metadata type: " + type);
                    break;
                }
            }
            builder.id3Metadata(frames);
        } catch (JSONException ex) {
            ex.printStackTrace();
            return null;
        }
        return builder.build();
    }
}
