/*
 * Routes player callbacks either to a playback tracker or to a group of four refreshers, by
 * variant; most callbacks are empty switches that do nothing for any variant. For the tracker,
 * player errors are sorted into an error kind and emitted on the tracker's message sink, and track
 * and metadata changes update its formats. The first rendered frame logs startup latency and posts
 * a timed check on the player's looper, and playback-state changes time buffering stalls. The
 * tracker's preparedAtMs and bufferingSinceMs are shared timestamps where zero means unset; this
 * class writes bufferingSinceMs and only reads preparedAtMs.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import java.util.List;

/**
 * Forwards player callbacks according to variant. Variant 0 expects target to be a
 * PlaybackTracker. Any other variant expects a RefreshGroup, and only onEvents uses
 * it. A mismatched target fails with ClassCastException on the first callback that casts it.
 */
public final class PlayerEventForwarder implements PlayerEventListener {
   /**
    * Fixed at construction and tested in every callback's switch, so one instance keeps the same
    * behaviour for its whole life.
    */
   public final byte variant;
   public final Object target;

   public PlayerEventForwarder(Object target, byte variant) {
      this.variant = variant;
      this.target = target;
   }

   // Unused no-op callbacks.
   private final void ignoreList(List items) {}

   private final void ignoreErrorInfo(ErrorInfo info) {}

   private final void skipList(List items) {}

   private final void ignoreLoad(ExoPlayerImpl player, LoadInfo info) {}

   private final void ignoreFlag(boolean value) {}

   private final void skipFlag(boolean value) {}

   private final void dropFlag(boolean value) {}

   private final void discardFlag(boolean value) {}

   private final void ignoreTimelineItem(TimelineItem item, int reason) {}

   private final void skipTimelineItem(TimelineItem item, int reason) {}

   private final void ignorePlaybackException(PlaybackException exception) {}

   private final void skipPlaybackException(PlaybackException exception) {}

   private final void ignoreErrorType(PlayerErrorType errorType) {}

   private final void skipErrorType(PlayerErrorType errorType) {}

   private final void ignoreIndexedFlag(int index, boolean value) {}

   private final void skipIndexedFlag(int index, boolean value) {}

   private final void ignoreParameters(PlaybackParameters parameters) {}

   private final void skipParameters(PlaybackParameters parameters) {}

   private final void ignoreValue(int value) {}

   private final void skipValue(int value) {}

   private final void dropValue(int value) {}

   private final void ignoreMetadata(Metadata error) {}

   private final void skipMetadata(Metadata error) {}

   private final void dropMetadata(Metadata error) {}

   private final void dropIndexedFlag(int index, boolean value) {}

   private final void discardIndexedFlag(int index, boolean value) {}

   private final void ignoreDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition) {}

   private final void skipDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition) {}

   private final void ignoreEvent() {}

   private final void ignoreSwitch(boolean value) {}

   private final void discardValue(int value) {}

   private final void skipSwitch(boolean value) {}

   private final void ignoreCount(int value) {}

   private final void ignoreSize(int width, int height) {}

   private final void skipSize(int width, int height) {}

   private final void skipCount(int value) {}

   private final void dropCount(int value) {}

   private final void ignoreTrackSelection(TrackSelection selection) {}

   private final void skipTrackSelection(TrackSelection selection) {}

   private final void ignoreTrackGroups(TrackGroupArray tracks) {}

   private final void ignoreMetadataHolder(MediaMetadataHolder holder) {}

   private final void ignorePosition(PlayerPosition position) {}

   private final void skipPosition(PlayerPosition position) {}

   private final void skipErrorInfo(ErrorInfo info) {}

   @Override
   public final void onTracksChanged(ErrorInfo info) {
      // An empty switch: no variant reacts to this callback, so it returns with no effect, like
      // every other callback whose switch has no cases.
      switch(this.variant) {
      }

   }

   @Override
   public final void onTrackSelected(PlaybackException exception) {
      switch(this.variant) {
      }

   }

   @Override
   public final void onTimelineChanged(TimelineItem item, int reason) {
      switch(this.variant) {
      }

   }

   @Override
   public final void onTrackSelectionParametersChanged(TrackSelection selection) {
      switch(this.variant) {
      }

   }

   @Override
   public final void onLoadingChanged(boolean loading) {
      switch(this.variant) {
      }

   }

   @Override
   public final void onDeviceVolumeChanged(int volume) {
      switch(this.variant) {
      }

   }

   @Override
   public final void onVideoSizeChanged(MediaMetadataHolder holder) {
      switch(this.variant) {
         case 0:
            // getClass serves as a null check: a null holder throws NullPointerException before
            // the tracker is touched.
            holder.getClass();
            ((PlaybackTracker)this.target).updateVideoFormat();
         // Case 0 falls through into this empty default, so nothing more happens after the tracker
         // update.
         default:
      }
   }

   @Override
   public final void onCues(List cues) {
      switch(this.variant) {
      }

   }

   @Override
   public final void onPlayerError(Metadata error) {
      switch(this.variant) {
         case 0:
            error.getClass();
            // The sink is read before the error is sorted, and the finished event goes to this
            // same sink.
            MessageSink sink = ((PlaybackTracker)this.target).messageSink;
            int code = error.errorCode;
            PlaybackErrorKind kind;
            // Code 1002 is tested first and maps straight to BehindLiveWindow; every other code
            // goes through the nested switches below.
            if (code != 1002) {
               switch(code) {
                  case 2000:
                  case 2001:
                  case 2002:
                  case 2003:
                  case 2004:
                  case 2005:
                  case 2006:
                  case 2007:
                  case 2008:
                     // Codes 2000 through 2008 all map to Io.
                     kind = PlaybackErrorKind.Io;
                     break;
                  default:
                     // Decode is set here as the fallback and is kept for 3001 to 3004 and for
                     // 4002, 4004 and 4005.
                     kind = PlaybackErrorKind.Decode;
                     switch(code) {
                        case 3001:
                        case 3002:
                        case 3003:
                        case 3004:
                           break;
                        default:
                           // Within the 4000s, 4003 always becomes DecoderFailed, 4001 does only
                           // when the error's type is 4, and any code not listed anywhere becomes
                           // Other. Example: 4001 with type 4 gives DecoderFailed, 4001 with type
                           // 1 stays Decode, and 5000 gives Other.
                           PlaybackErrorKind decoderFailed = PlaybackErrorKind.DecoderFailed;
                           switch(code) {
                              case 4001:
                                 Metadata rendererError;
                                 if (error instanceof Metadata) {
                                    rendererError = error;
                                 } else {
                                    rendererError = null;
                                 }

                                 // This type test is the only thing that splits code 4001 between
                                 // Decode and DecoderFailed.
                                 if (rendererError != null && rendererError.type == 4) {
                                    kind = decoderFailed;
                                 }
                                 break;
                              case 4002:
                              case 4004:
                              case 4005:
                                 break;
                              case 4003:
                                 kind = decoderFailed;
                                 break;
                              default:
                                 kind = PlaybackErrorKind.Other;
                                 break;
                           }
                           break;
                     }
                     break;
               }
            } else {
               kind = PlaybackErrorKind.BehindLiveWindow;
            }

            // The event carries both the chosen kind and the original error, so receivers can
            // still read the raw code.
            PlaybackErrorEvent event = new PlaybackErrorEvent(kind, error);
            sink.emit(event);
         default:
      }
   }

   @Override
   public final void onPlayerErrorChanged(Metadata error) {
      switch(this.variant) {
      }

   }

   @Override
   public final void onShuffleModeChanged(boolean enabled) {
      switch(this.variant) {
      }

   }

   @Override
   public final void onIsPlayingChanged(boolean playing) {
      switch(this.variant) {
      }

   }

   @Override
   public final void onRepeatModeChanged(int mode) {
      switch(this.variant) {
      }

   }

   @Override
   public final void onPlaybackStateChanged(int state) {
      switch(this.variant) {
      }

   }

   @Override
   public final void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition) {
      switch(this.variant) {
      }

   }

   @Override
   public final void onPlaybackParametersChanged(PlaybackParameters parameters) {
      switch(this.variant) {
      }

   }

   @Override
   public final void onRenderedFirstFrame() {
      switch(this.variant) {
         case 0:
            // Only variant 0 handles the first frame; every cast here assumes the target is a
            // PlaybackTracker.
            PlaybackTracker tracker = (PlaybackTracker)this.target;
            // A zero preparedAtMs means no start time is recorded, so the startup latency log is
            // skipped.
            if (tracker.preparedAtMs != 0L) {
               long now = SystemClock.elapsedRealtime();
               PlaybackTracker current = (PlaybackTracker)this.target;
               // The latency is taken on the elapsedRealtime clock, the same clock as
               // preparedAtMs. Example: preparedAtMs 12000 and now 12750 log "picture in 750 ms",
               // followed by the mode name and its playback buffer cut to whole milliseconds.
               Log.i("OnyxVideo", "picture in " + (now - current.preparedAtMs) + " ms · " + current.streamingMode.name() + ", " + (int)((PlaybackTracker)this.target).streamingMode.playbackBuffer + " ms of media before it starts");
            }

            // The check is posted even when no latency was logged, but only while the tracker
            // still holds a player.
            PlaybackTracker owner = (PlaybackTracker)this.target;
            ExoPlayerImpl player = owner.player;
            if (player != null) {
               // The tracker's prepareCount is read now and handed to the runnable, so a later
               // change to it does not reach this check.
               int percentage = owner.prepareCount;
               PlayerProbe probe = new PlayerProbe(player, (byte)6);
               // The probe is read once here, and its value plus one goes to the runnable along
               // with the probe itself.
               int count = ((Number)probe.read()).intValue();
               // The deadline is on the uptimeMillis clock, not the elapsedRealtime clock used for
               // preparedAtMs; values from the two must not be mixed. Example: uptime 10000
               // gives a deadline of 10400.
               long uptime = SystemClock.uptimeMillis();
               // A Handler on the player's looper makes the runnable run on that looper's thread;
               // the same handler is passed into the runnable.
               Handler handler = new Handler(player.looper);
               handler.post(new PlaybackCheckRunnable(owner, player, percentage, probe, count + 1, uptime + 400L, handler));
            }
         default:
      }
   }

   @Override
   public final void onPlaylistMetadataChanged(PlayerPosition position) {
      switch(this.variant) {
      }

   }

   @Override
   public final void onEvents(ExoPlayerImpl player, LoadInfo info) {
      // Variant 0 ignores this callback; every other variant refreshes the four group members in
      // the fixed order first, second, third, fourth. A member of the wrong type throws
      // ClassCastException and stops the later refreshes.
      switch(this.variant) {
         case 0:
            break;
         default:
            RefreshGroup group = (RefreshGroup)this.target;
            ((Refresher)group.first).refresh();
            ((RefreshTask)group.second).refresh();
            ((RefreshAction)group.third).refresh();
            ((RefreshHook)group.fourth).refresh();
      }

   }

   @Override
   public final void onMetadataChanged(TrackGroupArray tracks) {
      switch(this.variant) {
         case 0:
            // A null tracks argument throws here, before the tracker is touched.
            tracks.getClass();
            PlaybackTracker tracker = (PlaybackTracker)this.target;
            // Audio tracks are updated before the video format is refreshed.
            tracker.updateAudioTracks(tracks);
            tracker.updateVideoFormat();
         default:
      }
   }

   @Override
   public final void onMediaMetadataChanged(PlayerErrorType errorType) {
      switch(this.variant) {
      }

   }

   @Override
   public final void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
      switch(this.variant) {
      }

   }

   @Override
   public final void onPlaybackSuppressionReasonChanged(int reason, boolean suppressed) {
      switch(this.variant) {
      }

   }

   @Override
   public final void onSeekBackIncrementChanged(int state) {
      switch(this.variant) {
         case 0:
            PlaybackTracker tracker = (PlaybackTracker)this.target;
            long timeMs = SystemClock.elapsedRealtime();
            // State 2 starts the stall timer, state 3 ends it, and any other state clears it
            // without logging.
            if (state == 2) {
               tracker.bufferingSinceMs = timeMs;
            } else if (state != 3) {
               tracker.bufferingSinceMs = 0L;
            } else {
               long stallStart = tracker.bufferingSinceMs;
               // The start is cleared before the checks below, so a second state 3 sees zero and
               // logs nothing.
               tracker.bufferingSinceMs = 0L;
               // Stalls that begin within 1000 ms of preparedAtMs are not logged. Example: a
               // start at 5000 and a stall at 5800 gives 800, so no log; a stall at 7000 is
               // logged.
               if (stallStart != 0L && tracker.preparedAtMs != 0L && stallStart - tracker.preparedAtMs > 1000L) {
                  long stallMs = timeMs - stallStart;
                  // timeMs is reused for the buffered duration; it stays -1 when there is no
                  // player, and the log shows -1.
                  timeMs = -1L;
                  ExoPlayerImpl player = tracker.player;
                  if (player != null) {
                     // The player's state is synced before bufferedDuration is read.
                     player.syncState();
                     timeMs = TimeUtils.toMillis(player.state.bufferedDuration);
                  }

                  // The log compares the media buffered now with the mode's rebuffer target, cut
                  // to whole milliseconds.
                  Log.i("OnyxVideo", "stalled " + stallMs + " ms · " + timeMs + " ms of media now, " + (int)tracker.streamingMode.rebufferBuffer + " ms is the target");
               }
            }
         default:
      }
   }

   @Override
   public final void onSurfaceSizeChanged(int width, int height) {
      switch(this.variant) {
      }

   }
}
