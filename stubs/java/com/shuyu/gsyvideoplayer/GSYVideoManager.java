/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: only the members this app calls. */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Knows the players that have started playing, so all of them can be stopped at once.
 */
public class GSYVideoManager {

    private static final List<WeakReference<StandardGSYVideoPlayer>> players = new ArrayList<>();

    private GSYVideoManager() {
    }

    /** Called by a player when it starts playing. */
    public static void register(StandardGSYVideoPlayer player) {
        for (WeakReference<StandardGSYVideoPlayer> ref : players) {
            if (ref.get() == player) {
                return;
            }
        }
        players.add(new WeakReference<>(player));
    }

    /**
     * Stops every player and releases what it played.
     */
    public static void releaseAllVideos() {
        for (WeakReference<StandardGSYVideoPlayer> ref : players) {
            StandardGSYVideoPlayer player = ref.get();
            if (player != null) {
                player.release();
            }
        }
        players.clear();
    }
}
