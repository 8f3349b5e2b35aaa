/*
 * Gathers metadata cues (ID3, EMSG, date range, program date time) and publishes each as a
 * MetadataCueParsedEvent, first to the internal meta dispatcher and then to the external one.
 * Until cuesReady is true, cues wait in pendingCues; flushPendingCues marks the manager ready and
 * replays them in order. In-playlist cues starting at 1 second or later are held in timedCues and
 * released as buffer-change events show the buffer reaching their start. reset, which runs on
 * construction, on player config and on error, empties both lists and clears readiness and the
 * buffer mark.
 */
package com.longtailvideo.jwplayer.metadata.events;

import androidx.media3.extractor.metadata.emsg.EventMessage;
import androidx.media3.extractor.metadata.id3.Id3Frame;

import com.jwplayer.events.internal.EventListeners;
import com.jwplayer.events.internal.PlayerConfigEvent;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.BufferChangeEvent;
import com.jwplayer.pub.api.events.DateRangeEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.MetadataCueParsedEvent;
import com.jwplayer.pub.api.events.ProgramDateTimeEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.meta.DateRangeMetadataCue;
import com.jwplayer.pub.api.media.meta.EMSGMetadataCue;
import com.jwplayer.pub.api.media.meta.ID3MetadataCue;
import com.jwplayer.pub.api.media.meta.InPlaylistTimedMetadataCue;
import com.jwplayer.pub.api.media.meta.MetadataCue;
import com.jwplayer.pub.api.media.meta.ProgramDateTimeMetadataCue;
import com.longtailvideo.jwplayer.events.dispatch.BufferChangeDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.MetaEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.SetupReadyDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.VideoPlayerEventDispatcher;
import com.longtailvideo.jwplayer.playback.events.types.BufferEventType;
import com.longtailvideo.jwplayer.playback.events.types.GeneralEventType;
import com.longtailvideo.jwplayer.playback.events.types.MetaEventType;
import com.longtailvideo.jwplayer.playback.events.types.PlaybackEventType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MetadataCueManager implements EventListeners.PlayerConfigListener, VideoPlayerEvents.OnBufferChangeListener, VideoPlayerEvents.OnErrorListener {
    private final MetaEventDispatcher externalMetadataDispatcher;
    private final MetaEventDispatcher internalMetadataDispatcher;
    private final BufferChangeDispatcher internalBufferDispatcher;
    private final SetupReadyDispatcher internalGeneralDispatcher;
    private final VideoPlayerEventDispatcher internalPlaybackDispatcher;
    /**
     * The cues here wait, in arrival order, until the manager is ready.
     */
    public List<MetadataCue> pendingCues;
    public boolean cuesReady = false;
    /**
     * These cues are only removed by reset, so a cue is published again each time a later buffer
     * range covers its start.
     */
    private List<MetadataCue> timedCues;
    /**
     * The value is in seconds. The initial -1 makes the first positive buffer end count as
     * growing, so it covers every cue up to that end.
     */
    private double lastBufferEnd = -1.0;
    private JWPlayer player;

    public MetadataCueManager(MetaEventDispatcher internalMetadataEventDispatcher, MetaEventDispatcher externalMetadataEventDispatcher, BufferChangeDispatcher internalBufferEventDispatcher, SetupReadyDispatcher internalGeneralEventDispatcher, VideoPlayerEventDispatcher internalPlaybackEventDispatcher) {
        this.internalMetadataDispatcher = internalMetadataEventDispatcher;
        this.externalMetadataDispatcher = externalMetadataEventDispatcher;
        this.internalBufferDispatcher = internalBufferEventDispatcher;
        this.internalGeneralDispatcher = internalGeneralEventDispatcher;
        this.internalPlaybackDispatcher = internalPlaybackEventDispatcher;
        // reset runs before registering, so both lists exist before any callback can arrive.
        reset();
        this.internalBufferDispatcher.addListener(BufferEventType.BUFFER_CHANGE, this);
        this.internalGeneralDispatcher.addListener(GeneralEventType.SETUP, this);
        this.internalPlaybackDispatcher.addListener(PlaybackEventType.ERROR, this);
    }

    public final void reset() {
        this.timedCues = new ArrayList();
        this.pendingCues = new ArrayList();
        this.cuesReady = false;
        this.lastBufferEnd = -1.0;
    }

    private void onId3Metadata(List<Id3Frame> id3Frames) {
        ID3MetadataCue metadataCue = new ID3MetadataCue(id3Frames);
        dispatchCue(metadataCue);
    }

    private void onEmsgMetadata(List<EventMessage> emsgs) {
        EMSGMetadataCue metadataCue = new EMSGMetadataCue(emsgs);
        dispatchCue(metadataCue);
    }

    private void onDateRangeEvent(DateRangeEvent dateRangeEvent) {
        DateRangeMetadataCue metadataCue = new DateRangeMetadataCue(dateRangeEvent.getRawTag(),
                dateRangeEvent.getStart(),
                dateRangeEvent.getEnd(),
                dateRangeEvent.getAttributes(),
                dateRangeEvent.getId(),
                dateRangeEvent.getStartDate(),
                dateRangeEvent.getDuration());
        dispatchCue(metadataCue);
    }

    private void onProgramDateTimeEvent(ProgramDateTimeEvent programDateTimeEvent) {
        ProgramDateTimeMetadataCue programDateTimeMetadataCue = new ProgramDateTimeMetadataCue(programDateTimeEvent.getRawTag(),
                programDateTimeEvent.getStart(),
                programDateTimeEvent.getEnd(),
                programDateTimeEvent.getProgramDateTime());
        dispatchCue(programDateTimeMetadataCue);
    }

    final void addInPlaylistCue(InPlaylistTimedMetadataCue metadataCue) {
        // A cue at 0.5 seconds is published at once; a cue at 1.0 or later waits for the buffer.
        if (metadataCue.getStart() < 1.0) {
            dispatchCue(metadataCue);
        } else {
            this.timedCues.add(metadataCue);
            // A cue already inside the buffered range will not be covered by later growing updates.
            if (metadataCue.getStart() < this.lastBufferEnd) {
                dispatchCue(metadataCue);
            }
        }
    }

    public final void dispatchCue(MetadataCue metadataCue) {
        // While not ready, a cue is only queued; flushPendingCues publishes it later.
        if (!this.cuesReady) {
            this.pendingCues.add(metadataCue);
            return;
        }
        MetadataCueParsedEvent cueParsedEvent = new MetadataCueParsedEvent(this.player, metadataCue);
        // Both dispatchers receive the same event object, the internal one first.
        this.internalMetadataDispatcher.dispatch(MetaEventType.METADATA_CUE_PARSED, cueParsedEvent);
        this.externalMetadataDispatcher.dispatch(MetaEventType.METADATA_CUE_PARSED, cueParsedEvent);
    }

    @Override
    public final void onBufferChange(BufferChangeEvent bufferChangeEvent) {
        int bufferPercent = bufferChangeEvent.getBufferPercent();
        double currentPosition = bufferChangeEvent.getPosition();
        // The buffered end is measured from zero, not from the position. For example, 25% of a
        // 120-second duration gives 30 seconds.
        double bufferDuration = bufferPercent / 100.0d;
        double totalBufferedSeconds = bufferDuration * bufferChangeEvent.getDuration();

        boolean growing = totalBufferedSeconds > this.lastBufferEnd;
        boolean shrinking = totalBufferedSeconds < this.lastBufferEnd;
        // Both range bounds are inclusive. Growing from 30 to 45 publishes cues with starts from
        // 30 to 45, and an equal value publishes nothing.
        if (growing) {
            dispatchCuesInRange(this.lastBufferEnd, totalBufferedSeconds);
        } else if (shrinking) {
            // When the buffer shrinks, cues between the current position and the new end are
            // published again.
            dispatchCuesInRange(currentPosition, totalBufferedSeconds);
        }

        this.lastBufferEnd = totalBufferedSeconds;
    }

    private void dispatchCuesInRange(double rangeStart, double rangeEnd) {
        int i = 0;
        while (i < this.timedCues.size()) {
            MetadataCue cue = this.timedCues.get(i);
            if (rangeStart <= cue.getStart() && cue.getStart() <= rangeEnd) {
                dispatchCue(cue);
            }
            i++;
        }
    }

    /**
     * This only sets the flag. Setting it to true does not replay pendingCues, and setting it to
     * false makes later cues queue.
     */
    private void setCuesReady(boolean isPreloadingFirstItem) {
        this.cuesReady = isPreloadingFirstItem;
    }

    private void flushPendingCues() {
        // The flag must be set before the loop. Otherwise dispatchCue would add to pendingCues
        // while it is being iterated, which makes the ArrayList iterator throw
        // ConcurrentModificationException.
        this.cuesReady = true;
        Iterator<MetadataCue> it = this.pendingCues.iterator();
        while (it.hasNext()) {
            MetadataCue cue = it.next();
            dispatchCue(cue);
        }
        this.pendingCues.clear();
    }

    private void reinitialize() {
        reset();
    }

    // com.jwplayer.events.internal.EventListeners.PlayerConfigListener
    @Override
    public final void onPlayerConfig(PlayerConfigEvent event) {
        // The player is stored after reset, since reset does not touch it.
        reset();
        this.player = event.getPlayer();
    }

    @Override
    public final void onError(ErrorEvent errorEvent) {
        // After an error the manager is no longer ready, so later cues queue until the next flush.
        reset();
    }
}
