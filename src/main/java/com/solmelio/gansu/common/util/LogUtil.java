/*
 * Writes each message to Android's log at info level, tagged "dao".
 */
package com.solmelio.gansu.common.util;

import android.util.Log;

/**
 * The library's log.
 */
public final class LogUtil {

    public static void log(String message) {
        Log.i("dao", message);
    }
}
