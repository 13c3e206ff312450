/*
 * Delivers one PlaybackInfo field to a Player.Listener per invocation, chosen by mode. Mode 0
 * sends playback parameters, mode 1 sends the player error, and any other value sends the playback
 * state.
 */
package app.task;

import common.ListenerRegistry;
import player.Player;

public final class ConsumerAdapter implements ListenerRegistry.Event {
   public final int mode;
   /**
    * Fields of this object are read when invoke runs, not when the adapter is built.
    */
   public final PlaybackInfo owner;

   @Override
   public final void invoke(Object target) {
      switch (mode) {
         case 0:
            {
               PlaybackInfo owner = this.owner;
               ((Player.Listener)target).onPlaybackParametersChanged(owner.playbackParameters);
               return;
            }
         case 1:
            {
               PlaybackInfo owner = this.owner;
               ((Player.Listener)target).onPlayerErrorChanged(owner.playbackError);
               return;
            }
         default:
            {
               PlaybackInfo owner = this.owner;
               ((Player.Listener)target).onPlaybackStateChanged(owner.playbackState);
            }
      }
   }

    public ConsumerAdapter(PlaybackInfo owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
