/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tim.uikit.component;

/**
 * Plays voice messages; there are none in this build, so nothing is ever playing.
 */
public class AudioPlayer {

    private static final AudioPlayer instance = new AudioPlayer();

    private AudioPlayer() {
    }

    public static AudioPlayer getInstance() {
        return instance;
    }

    /** Stops the voice message that is playing, if any. */
    public void stopPlay() {
    }
}
