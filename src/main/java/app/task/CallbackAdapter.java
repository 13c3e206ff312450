/*
 * Adapts a PlayerImpl to two listener-registry callbacks. After an iteration it wraps the
 * collected flag set in Player.Events for each listener, and as a single event it reports the
 * controller's available commands.
 */
package app.task;

import androidx.media3.common.FlagSet;

import common.ListenerRegistry;
import player.Player;

public final class CallbackAdapter implements ListenerRegistry.IterationFinishedEvent, ListenerRegistry.Event {
    public final PlayerImpl owner;

    @Override
    public final void onIterationFinished(Object target, FlagSet value) {
        PlayerImpl controller = this.owner;
        Player.Listener listener = (Player.Listener) target;
        Player player = controller.player;
        listener.onEvents(new Player.Events(value));
    }

    @Override
    public final void invoke(Object target) {
        // availableCommands is read when the event runs, so listeners get the value current at
        // dispatch.
        PlayerImpl controller = this.owner;
        ((Player.Listener) target).onAvailableCommandsChanged(controller.availableCommands);
    }

    public CallbackAdapter(PlayerImpl controller) {
        this.owner = controller;
    }
}
