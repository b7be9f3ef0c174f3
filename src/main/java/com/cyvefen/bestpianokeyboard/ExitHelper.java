package com.cyvefen.bestpianokeyboard;

/**
 * Called first thing when a player screen or the tabla is left with back. Each screen stops its own
 * playback and recording and starts Launch_Activity itself, so nothing is left to do here.
 */
public class ExitHelper {

    /**
     * Has no body, so each call to it has no effect.
     */
    public static void onExit() {
    }
}
