/*
 * Reads one application meta-data entry from the manifest as a String.
 */
package com.evvanor.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class ManifestUtil {

    /** The "QXG_GAME_ID" meta-data as text (a number in the manifest comes back as a number). */
    public static String getGameId(Context context) {
        try {
            // String.valueOf on the Object turns a missing key into the text "null", not a null
            // reference.
            return String.valueOf(context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA).metaData.get("QXG_GAME_ID"));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only after NameNotFoundException, so the caller gets an empty string.
        return "";
    }
}
