/*
 * Compares two dotted version strings as plain integers after removing every dot.
 */
package com.telvilia.mobile.domain.intro;

public class AppVersionUtil {

    public static boolean isOlderVersion(String oldVer, String currentVer) {
        boolean isUpdate = false;
        try {
            // Example: "1.2.3" becomes 123; null or non-numeric input throws, the exception is
            // swallowed, and the result stays false.
            int oldVersion = Integer.parseInt(oldVer.replace(".", ""));
            int currentVersion = Integer.parseInt(currentVer.replace(".", ""));
            if (oldVersion < currentVersion) {
                isUpdate = true;
            }
        } catch (Exception e) {
        }
        return isUpdate;
    }
}
