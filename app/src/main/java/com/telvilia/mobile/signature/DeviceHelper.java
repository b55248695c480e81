/*
 * Gathers device signals through static checks. It reads /proc for named processes and mapped
 * libraries, scans the current call stack for hook classes, reads a DRM unique id through
 * MediaDrm, matches Build fields against emulator markers, and checks for VPN transport or JVM
 * proxy properties. Most checks catch their own errors and fall back to false or null, so callers
 * get a value rather than an exception. The methods share no state except the UUID constant, so
 * they can be called in any order.
 */
package com.telvilia.mobile.signature;

import android.content.Context;
import android.media.MediaDrm;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.UUID;

public class DeviceHelper {
    /**
     * Scheme UUID passed to the MediaDrm constructor in getDrmDeviceId, built from two 64-bit
     * halves.
     */
    private static final UUID WIDEVINE_UUID = new UUID(0xEDEF8BA979D64ACEl, 0xA3C827DCD51D21EDl);

    /**
     * Walks every directory under /proc and reads the first line of each one's cmdline file.
     * Because cmdline separates arguments with NUL rather than newline, that line is usually the
     * whole command line, so a match in any argument counts. Returns false when /proc cannot be
     * listed, and skips any entry whose read fails.
     */
    public static boolean isFridaProcessRunning() {
        File procDir = new File("/proc");
        File[] processDirs = procDir.listFiles();
        if (processDirs == null) return false;

        for (File pidDir : processDirs) {
            if (pidDir.isDirectory()) {
                File cmdlineFile = new File(pidDir, "cmdline");
                if (cmdlineFile.exists()) {
                    try (BufferedReader reader = new BufferedReader(new FileReader(cmdlineFile))) {
                        String line = reader.readLine();
                        if (line != null && (line.contains("frida") || line.contains("gum-js-loop"))) {
                            return true;
                        }
                    } catch (IOException ignored) {}
                }
            }
        }
        return false;
    }

    public static boolean isHookFrameworkMapped() {
        // Each line of /proc/self/maps describes one memory mapping of this process, including the
        // backing file path. Lowercasing makes the three substring checks case-insensitive, so
        // "Frida" and "FRIDA" match too.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/maps"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.toLowerCase();
                if (line.contains("frida") || line.contains("xposed") || line.contains("substrate")) {
                    return true;
                }
            }
        } catch (IOException ignored) {}
        return false;
    }

    public static boolean hasXposedStackTrace() {
        try {
            // Throwing and catching here captures the current thread's call stack, so the frames
            // walked below are those of whoever called this method.
            throw new Exception("XposedCheckException");
        } catch (Exception e) {
            for (StackTraceElement element : e.getStackTrace()) {
                String className = element.getClassName();
                // Matching is by substring on each frame's class name, so any class inside the
                // first package also matches.
                if (className.contains("de.robv.android.xposed") || className.contains("com.saurik.substrate.MS$2")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String getDrmDeviceId() {
        MediaDrm mediaDrm = null;
        try {
            mediaDrm = new MediaDrm(WIDEVINE_UUID);
            // On any failure, such as an unsupported scheme or an unavailable property, the catch
            // releases the object if it was created and returns null; performSecureInit turns that
            // null into an empty string.
            byte[] handle = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);
            String result = Base64.encodeToString(handle, Base64.NO_WRAP);
            mediaDrm.release();
            return result;
        } catch (Exception e) {
            if (mediaDrm != null) mediaDrm.release();
            return null;
        }
    }

    public static boolean isEmulator() {
        String fingerprint = Build.FINGERPRINT;
        String model = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;
        String brand = Build.BRAND;
        String device = Build.DEVICE;
        String product = Build.PRODUCT;
        String hardware = Build.HARDWARE;

        // True as soon as any single marker matches, but brand and device must both start with
        // "generic" to count. All checks are case-sensitive, so a model of "emulator" would not
        // match "Emulator".
        return fingerprint.startsWith("generic") || fingerprint.startsWith("unknown") || model.contains("google_sdk") || model.contains("Emulator") || model.contains("Android SDK built for x86") || manufacturer.contains("Genymotion") || (brand.startsWith("generic") && device.startsWith("generic")) || product.equals("google_sdk") || hardware.contains("goldfish") || hardware.contains("ranchu");
    }

    private static boolean hasSystemProxy() {
        try {
            // Both JVM properties must be set, so a host without a port yields false. The catch
            // covers a SecurityException from getProperty.
            return System.getProperty("http.proxyHost") != null && System.getProperty("http.proxyPort") != null;
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean isVpnActive(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) return false;

            // Only the currently active network is inspected. With no active network or no
            // capabilities, the method falls through to false.
            Network activeNetwork = cm.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities caps = cm.getNetworkCapabilities(activeNetwork);
                if (caps != null) {
                    return caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                }
            }
        } catch (Exception ignored) {}
        return false;
    }

    public static boolean isNetworkProxied(Context context) {
        // The VPN check runs first and short-circuits, so the proxy properties are read only when
        // no VPN transport is found.
        return isVpnActive(context) || hasSystemProxy();
    }
}
