// Stand-in for the YouTube Android Player API SDK, which no package registry serves: the player
// fragment the layout declares by name. It plays no video; initialize() reports success at once
// with a player that only remembers what it was told.
package com.google.android.youtube.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    private StandInPlayer player;

    public YouTubePlayerSupportFragment() {
    }

    /** A fragment declared in a layout must make a view; this one is an empty frame. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (player == null) {
            player = new StandInPlayer();
        }
        listener.onInitializationSuccess(this, player, false);
    }

    /** The player handed out by initialize(), or null before it; for tests. */
    public StandInPlayer getPlayer() {
        return player;
    }

    public static class StandInPlayer implements YouTubePlayer {

        private int fullscreenControlFlags = 0;
        private OnFullscreenListener fullscreenListener;
        private boolean fullscreen = false;
        private String loadedVideoId;
        private boolean playing = false;

        @Override
        public void setFullscreenControlFlags(int flags) {
            fullscreenControlFlags = flags;
        }

        @Override
        public void addFullscreenControlFlag(int flag) {
            fullscreenControlFlags |= flag;
        }

        @Override
        public void setOnFullscreenListener(OnFullscreenListener listener) {
            fullscreenListener = listener;
        }

        @Override
        public void loadVideo(String videoId) {
            loadedVideoId = videoId;
        }

        @Override
        public void play() {
            playing = true;
        }

        /** Like the real player, the listener hears only of a change of fullscreen state. */
        @Override
        public void setFullscreen(boolean fullscreen) {
            if (this.fullscreen == fullscreen) {
                return;
            }
            this.fullscreen = fullscreen;
            if (fullscreenListener != null) {
                fullscreenListener.onFullscreen(fullscreen);
            }
        }

        public int getFullscreenControlFlags() {
            return fullscreenControlFlags;
        }

        public boolean isFullscreen() {
            return fullscreen;
        }

        /** The id last given to loadVideo, or null if none was. */
        public String getLoadedVideoId() {
            return loadedVideoId;
        }

        /** Whether play() has been called. */
        public boolean isPlaying() {
            return playing;
        }
    }
}
