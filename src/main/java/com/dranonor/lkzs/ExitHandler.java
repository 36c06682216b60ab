/*
 * Logs one info-level line when a screen calls it on a back press, and keeps no state of its own.
 */
package com.dranonor.lkzs;

import android.util.Log;

/**
 * The back-press handler that the three screens share. It only logs the exit: each caller does
 * its own leaving (finish, mediaPlayer.stop).
 */
public class ExitHandler {
    public static void onExit() {
        Log.i("", "onExit");
    }
}
