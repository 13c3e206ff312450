/*
 * Holds every view of the player screen: several playback surfaces (an IjkVideoView, two
 * PlayerViews and a DanmakuView), many horizontal grids, labels, scroll and overlay containers,
 * and three nested bindings. The single constructor only copies its arguments and does no lookup
 * or null check. Whoever builds the binding must therefore supply views already found in one
 * inflated layout. getRoot returns the ProgressLayout passed as root.
 */
package app.tv.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.media3.ui.PlayerView;

import com.lvdoui6.android.tv.ui.custom.CustomHorizontalGridView;
import com.lvdoui6.android.tv.ui.custom.ProgressLayout;

import master.flame.danmaku.ui.widget.DanmakuView;

import tv.danmaku.ijk.media.player.ui.IjkVideoView;

import androidx.viewbinding.ViewBinding;

public final class PlayerLayoutBinding implements ViewBinding {
    public final CustomHorizontalGridView episodeGrid;
    public final TextView label;
    public final FrameLayout danmakuContainer;
    public final DanmakuView danmakuView;
    public final VerticalGridView verticalGrid;
    public final TextView castLabel;
    public final CustomHorizontalGridView castGrid;
    public final TextView subtitle;
    public final TextView speedLabel;
    /**
     * videoView, playerView and subtitlePlayerView are held side by side; this binding keeps no
     * player state and does not choose between them.
     */
    public final IjkVideoView videoView;
    public final TextView bufferLabel;
    public final TextView errorLabel;
    /**
     * This is a nested binding, so the sidebar's own views are reached through menu rather than
     * through fields here.
     */
    public final SidebarBinding menu;
    public final CustomHorizontalGridView playlistGrid;
    public final ProgressLayout loadingProgress;

    public final HorizontalGridView tabGrid;
    public final TextView titleLabel;

    public final TextView descriptionLabel;
    public final PlayerView playerView;
    public final PlayerView subtitlePlayerView;
    public final TextView hintLabel;
    public final FrameLayout overlay;

    /**
     * Backs getRoot and is filled from the root parameter. It is a separate reference from
     * loadingProgress, although both are ProgressLayouts.
     */
    public final ProgressLayout progressLayout;
    public final CustomHorizontalGridView seriesGrid;
    public final TextView sourceLabel;
    public final TextView zoomLabel;

    public final InfoPanelBinding infoPanel;
    /**
     * The panel's slot types depend on its variant, so check controlPanel.variant before casting
     * its View fields.
     */
    public final PlaybackInfoBinding controlPanel;
    public final TextView timeLabel;
    public final TextView durationLabel;
    public final NestedScrollView scrollView;
    public final CustomHorizontalGridView sourceGrid;

    /**
     * Arguments are positional, and many share a type (TextView, CustomHorizontalGridView,
     * PlayerView, ProgressLayout). A swapped pair therefore still compiles but wires the wrong
     * view. The parameter order also differs from the field order above, so match arguments
     * against this list, not against the fields.
     */
    public PlayerLayoutBinding(
            ProgressLayout root,
            TextView label,
            TextView subtitle,
            CustomHorizontalGridView episodeGrid,
            TextView sourceLabel,
            TextView castLabel,
            InfoPanelBinding infoPanel,
            FrameLayout danmakuContainer,
            DanmakuView danmakuView,
            TextView timeLabel,
            TextView durationLabel,
            PlaybackInfoBinding controlPanel,
            CustomHorizontalGridView seriesGrid,
            VerticalGridView verticalGrid,
            CustomHorizontalGridView castGrid,
            TextView speedLabel,
            IjkVideoView videoView,
            TextView bufferLabel,
            TextView errorLabel,
            CustomHorizontalGridView playlistGrid,
            ProgressLayout loadingProgress,
            CustomHorizontalGridView sourceGrid,
            HorizontalGridView tabGrid,
            TextView titleLabel,
            NestedScrollView scrollView,
            TextView descriptionLabel,
            PlayerView playerView,
            PlayerView subtitlePlayerView,
            TextView hintLabel,
            FrameLayout overlay,
            SidebarBinding menu,
            TextView zoomLabel
    ) {
        // The root ProgressLayout is stored only under progressLayout; there is no separate root
        // field.
        this.progressLayout = root;
        this.label = label;
        this.subtitle = subtitle;
        this.episodeGrid = episodeGrid;
        this.sourceLabel = sourceLabel;
        this.castLabel = castLabel;
        this.infoPanel = infoPanel;
        this.danmakuContainer = danmakuContainer;
        this.danmakuView = danmakuView;
        this.timeLabel = timeLabel;
        this.durationLabel = durationLabel;
        this.controlPanel = controlPanel;
        this.seriesGrid = seriesGrid;
        this.verticalGrid = verticalGrid;
        this.castGrid = castGrid;
        this.speedLabel = speedLabel;
        this.videoView = videoView;
        this.bufferLabel = bufferLabel;
        this.errorLabel = errorLabel;
        this.playlistGrid = playlistGrid;
        this.loadingProgress = loadingProgress;
        this.sourceGrid = sourceGrid;
        this.tabGrid = tabGrid;
        this.titleLabel = titleLabel;
        this.scrollView = scrollView;
        this.descriptionLabel = descriptionLabel;
        this.playerView = playerView;
        this.subtitlePlayerView = subtitlePlayerView;
        this.hintLabel = hintLabel;
        this.overlay = overlay;
        this.menu = menu;
        this.zoomLabel = zoomLabel;
    }

    /**
     * Returns progressLayout rather than the overlay or any grid, so attaching this root to a
     * parent attaches the whole screen.
     */
    @Override
    public View getRoot() {
        return progressLayout;
    }
}
