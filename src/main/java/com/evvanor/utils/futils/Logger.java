/*
 * Sends debug logs through android.util.Log, always under the fixed tag "gowan".
 */
package com.evvanor.utils.futils;

import android.util.Log;

public class Logger {

    public static void d(String msg) {
        Log.d("gowan", msg);
    }
}
