/*
 * Turns the tags of an HLS media playlist into timed in-playlist metadata events and schedules
 * each one as a PlayerMessage, which fires on the main looper when playback reaches its position.
 * On each timeline change that carries an HlsManifest, the tags are parsed asynchronously. The
 * callback then drops events already scheduled, registers each new event as a cue with
 * MetadataCueManager, and sends one message per event. handleMessage passes each payload to the
 * listeners in InPlaylistTimedMetadataDispatcher and suppresses a repeat of the last delivered
 * event. Seeks clear that repeat guard and playlist-item changes reset the base time. Timeline
 * reason 0 or a new player cancels all messages and forgets the events already sent.
 */
package com.longtailvideo.jwplayer.metadata.events;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.PlayerMessage;
import androidx.media3.exoplayer.hls.HlsManifest;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.DateRangeEvent;
import com.jwplayer.pub.api.events.InPlaylistTimedMetadataEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.ProgramDateTimeEvent;
import com.jwplayer.pub.api.events.SeekedEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.meta.DateRangeMetadataCue;
import com.jwplayer.pub.api.media.meta.ProgramDateTimeMetadataCue;
import com.longtailvideo.jwplayer.listeners.TimelineListener;
import com.longtailvideo.jwplayer.metadata.events.parser.DefaultHlsTagParser;
import com.longtailvideo.jwplayer.threading.HlsTagParser;
import com.longtailvideo.jwplayer.threading.LooperProvider;
import com.longtailvideo.jwplayer.events.dispatch.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.events.dispatch.SeekEventDispatcher;
import com.longtailvideo.jwplayer.playback.events.types.PlaylistEventType;
import com.longtailvideo.jwplayer.playback.events.types.SeekEventType;
import com.longtailvideo.jwplayer.player.ModuleLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class InPlaylistMetadataController implements PlayerMessage.Target, JWPlayer.PlayerInitializationListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnSeekedListener, TimelineListener {
    public ModuleLoader exoMediaPlayer;
    private final long invalidTime = -1;
    private final MetadataCueManager metadataCueManager;
    private final HlsTagParser metadataParser;
    /**
     * A value of -1 means unset; the first HLS timeline after construction or a playlist-item
     * change sets it.
     */
    private long baseTimeMs = -1;
    /**
     * This is the media playlist's start in milliseconds; absolute tag dates are converted to
     * positions by subtracting it.
     */
    private long playlistStartTimeMs;
    /**
     * These events are already scheduled. Filtering new parses against this list relies on the
     * events' equals.
     */
    private List<InPlaylistTimedMetadataEvent> sentEvents;
    /**
     * The messages are kept so they can be cancelled as a group.
     */
    private List<PlayerMessage> pendingMessages;
    /**
     * This is the last payload delivered to listeners; it blocks back-to-back repeats.
     */
    private InPlaylistTimedMetadataEvent lastEvent;
    private InPlaylistTimedMetadataDispatcher listenerManager;
    private JWPlayer player;

    public InPlaylistMetadataController(PlaylistEventDispatcher playlistEventDispatcher, SeekEventDispatcher seekEventDispatcher, MetadataCueManager metadataCueParsedController, InPlaylistTimedMetadataDispatcher listenerManager, DefaultHlsTagParser metadataParser) {
        this.metadataCueManager = metadataCueParsedController;
        this.sentEvents = new ArrayList();
        this.pendingMessages = new ArrayList();
        seekEventDispatcher.addListener(SeekEventType.SEEKED, this);
        playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.listenerManager = listenerManager;
        this.metadataParser = metadataParser;
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        // Reason 0 is Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED. Other reasons, such as
        // source updates of a live playlist, keep the existing messages and only add new ones.
        if (reason == 0) {
            cancelPendingMessages();
        }
        if (manifest instanceof HlsManifest) {
            HlsManifest hlsManifest = (HlsManifest) manifest;

            // startTimeUs is in microseconds, so 5_000_000 becomes 5_000.
            this.playlistStartTimeMs = hlsManifest.mediaPlaylist.startTimeUs / 1000;
            long playlistStartTimeMs = hlsManifest.mediaPlaylist.startTimeUs / 1000;
            if (this.baseTimeMs == -1) {
                this.baseTimeMs = playlistStartTimeMs;
            }
            // For example, a base of 6_000 and a current start of 12_000 give (12_000 - 6_000) /
            // 1000 = 6, which is passed to the parser.
            long timeOffsetMs = (playlistStartTimeMs - this.baseTimeMs) / 1000;
            this.metadataParser.parseTagsAsync(hlsManifest.mediaPlaylist.tags, this.player, timeOffsetMs, parsedCues -> {
                // This mutates the parsed list, so tags that reappear in a refreshed playlist are
                // not scheduled twice.
                parsedCues.removeAll(this.sentEvents);
                List<InPlaylistTimedMetadataEvent> metadataEvents = new ArrayList<>(parsedCues);
                this.sentEvents.addAll(metadataEvents);
                // Without a player the events are still recorded as sent. setExoMediaPlayer clears
                // that record, so a later parse can schedule them.
                if (this.exoMediaPlayer != null) {
                    for (InPlaylistTimedMetadataEvent metadataEvent : metadataEvents) {
                        boolean isProgramDateTime = metadataEvent.getMetadataType() == InPlaylistTimedMetadataEvent.MetadataType.PROGRAM_DATE_TIME;
                        boolean isDateRange = metadataEvent.getMetadataType() == InPlaylistTimedMetadataEvent.MetadataType.DATE_RANGE;

                        long messageTimeMs;
                        if (isProgramDateTime) {
                            ProgramDateTimeEvent pdt = (ProgramDateTimeEvent) metadataEvent;
                            // For example, a tag 4_000 ms after the playlist start gets a message
                            // at position 4_000.
                            messageTimeMs = pdt.getProgramDateTime().getTime() - this.playlistStartTimeMs;
                            this.metadataCueManager.addInPlaylistCue(new ProgramDateTimeMetadataCue(pdt.getRawTag(), pdt.getStart(), pdt.getEnd(), pdt.getProgramDateTime()));
                        } else if (isDateRange) {
                            DateRangeEvent dr = (DateRangeEvent) metadataEvent;
                            Date startDate = dr.getStartDate();
                            if (startDate != null) {
                                messageTimeMs = startDate.getTime() - this.playlistStartTimeMs;
                            } else {
                                // The cast happens before the multiplication by 1000, so a start
                                // of 2.7 gives 2000 rather than 2700.
                                messageTimeMs = ((long) dr.getStart() * 1000);
                            }
                            this.metadataCueManager.addInPlaylistCue(new DateRangeMetadataCue(dr.getRawTag(), dr.getStart(), dr.getEnd(), dr.getAttributes(), dr.getId(),
                                    dr.getStartDate(), dr.getDuration()));
                        } else {
                            messageTimeMs = ((long) metadataEvent.getStart() * 1000);
                        }

                        // setDeleteAfterDelivery(false) keeps the message alive, so it fires again
                        // if playback reaches the position again, for example after seeking back.
                        // The main looper keeps listener calls on that thread.
                        this.pendingMessages.add(
                                this.exoMediaPlayer
                                        .exoPlayer.createMessage(this)
                                        .setPosition(messageTimeMs)
                                        .setDeleteAfterDelivery(false)
                                        .setLooper(LooperProvider.getMainLooper())
                                        .setPayload(metadataEvent)
                                        .send());
                    }
                }
            });
        }
    }

    /**
     * Clearing sentEvents as well lets the next parse schedule again every event still in the
     * playlist.
     */
    public final void cancelPendingMessages() {
        for (PlayerMessage message : this.pendingMessages) {
            message.cancel();
        }
        this.pendingMessages.clear();
        this.sentEvents.clear();
    }

    private void setExoMediaPlayer(ModuleLoader exoMediaPlayer) {
        // The old player's messages are cancelled before the switch, so none of them can fire
        // against the new player.
        cancelPendingMessages();
        this.exoMediaPlayer = exoMediaPlayer;
    }

    /**
     * This uses the same timing and cue registration as the parse callback, but it neither reads
     * nor updates sentEvents, so the caller must pass only events that are not yet scheduled.
     */
    private void scheduleMetadataMessages(List<InPlaylistTimedMetadataEvent> diff) {
        if (this.exoMediaPlayer != null) {
            for (InPlaylistTimedMetadataEvent metadataEvent : diff) {
                boolean isProgramDateTime = metadataEvent.getMetadataType() == InPlaylistTimedMetadataEvent.MetadataType.PROGRAM_DATE_TIME;
                boolean isDateRange = metadataEvent.getMetadataType() == InPlaylistTimedMetadataEvent.MetadataType.DATE_RANGE;
                // Every branch below overwrites this initial value.
                long messageTimeMs = 0;
                if (isProgramDateTime) {
                    ProgramDateTimeEvent pdt = (ProgramDateTimeEvent) metadataEvent;
                    long time = pdt.getProgramDateTime().getTime();
                    long startTimeMs = this.playlistStartTimeMs;
                    messageTimeMs = time - startTimeMs;
                    this.metadataCueManager.addInPlaylistCue(new ProgramDateTimeMetadataCue(pdt.getRawTag(), pdt.getStart(), pdt.getEnd(), pdt.getProgramDateTime()));
                } else if (isDateRange) {
                    DateRangeEvent dr = (DateRangeEvent) metadataEvent;
                    Date startDate = dr.getStartDate();
                    if (startDate != null) {
                        messageTimeMs = startDate.getTime() - this.playlistStartTimeMs;
                    } else {
                        messageTimeMs = ((long) dr.getStart()) * 1000;
                    }
                    this.metadataCueManager.addInPlaylistCue(new DateRangeMetadataCue(dr.getRawTag(), dr.getStart(), dr.getEnd(), dr.getAttributes(), dr.getId(), dr.getStartDate(), dr.getDuration()));
                } else {
                    messageTimeMs = ((long) metadataEvent.getStart()) * 1000;
                }
                this.pendingMessages.add(
                        this.exoMediaPlayer
                                .exoPlayer.createMessage(this)
                                .setPosition(messageTimeMs)
                                .setDeleteAfterDelivery(false)
                                .setLooper(LooperProvider.getMainLooper())
                                .setPayload(metadataEvent)
                                .send());
            }
        }
    }

    @Override
    public final void handleMessage(int messageType, Object payload) throws ExoPlaybackException {
        // Messages survive delivery, so the same event can arrive twice in a row. The equals check
        // drops the repeat until a seek clears lastEvent.
        if (payload instanceof InPlaylistTimedMetadataEvent && !payload.equals(this.lastEvent)) {
            this.lastEvent = (InPlaylistTimedMetadataEvent) payload;
            // The listener set is read directly. It is a CopyOnWriteArraySet, so a listener may
            // unregister during this loop.
            Iterator<VideoPlayerEvents.OnInPlaylistTimedMetadataListener> it = this.listenerManager.listeners.iterator();
            while (it.hasNext()) {
                VideoPlayerEvents.OnInPlaylistTimedMetadataListener listener = it.next();
                listener.onMeta(this.lastEvent);
            }
        }
    }

    @Override
    public final void onSeeked(SeekedEvent seekedEvent) {
        // Without this reset, seeking back onto the last event would not redeliver it.
        this.lastEvent = null;
    }

    @Override // com.jwplayer.pub.api.JWPlayer.PlayerInitializationListener
    public final void onPlayerInitialized(JWPlayer player) {
        this.player = player;
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // The next HLS timeline then becomes the new base for offsets.
        this.baseTimeMs = -1;
    }
}
