/*
 * Static helpers that read device and display facts from a Context: a hashed Android ID, the
 * WebView version, density values, dpi buckets, display sizes, system bar heights, the process
 * name, memory class and year class. Several getters catch exceptions and return 0, "" or null
 * instead. getUsableHeight and hasNavigationBar combine the real display height and the
 * app-visible height with framework dimension resources. getDeviceInfo joins build fields, screen
 * size and the dpi name into one line.
 */
package com.telvilia.mobile.foundation.util.device;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.version.VersionUtils;
import com.facebook.device.yearclass.YearClass;

import java.security.MessageDigest;

public class DeviceInfoUtil {

    /**
     * Tries Settings.Secure first and falls back to Settings.System when the value is null. Any
     * exception leaves the result null.
     */
    private static String getAndroidId(final Context context) {
        String androidId = null;
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (androidId == null) {
                androidId = Settings.System.getString(context.getContentResolver(), Settings.System.ANDROID_ID);
            }
        } catch (Exception ignored) {
        }
        return androidId;
    }

    /**
     * Returns the MD5 of the Android ID as 32 lowercase hex characters. It returns "" when there
     * is no ID or when hashing throws.
     */
    public static String getHashedAndroidId(final Context context) {
        try {
            String androidId = getAndroidId(context);
            if (androidId == null) {
                return "";
            }

            MessageDigest crypt = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset.
            crypt.update(androidId.getBytes());
            byte[] hash = crypt.digest();

            StringBuilder hexString = new StringBuilder();

            for (byte hashByte : hash) {
                // Adding 0x100 always yields three hex digits, and substring(1) drops the leading
                // 1, so each byte becomes exactly two digits. For example, 0x0a becomes 0x10a,
                // then "10a", then "0a".
                hexString.append(Integer.toString((hashByte & 0xff) + 0x100, 16).substring(1));
            }
            return hexString.toString();
        } catch (Exception ignored) {
        }

        return "";
    }

    /**
     * Where VersionUtils allows it, asks WebView for its current provider package. Otherwise it
     * looks up the com.google.android.webview package by name. The result is never null.
     */
    public static String getWebViewVersion(@NonNull Context context) {
        String webviewVer = null;
        if (VersionUtils.supportsCurrentWebViewPackage()) {
            PackageInfo packageInfo = WebView.getCurrentWebViewPackage();
            if (packageInfo != null) {
                webviewVer = packageInfo.versionName;
            }
        } else {
            try {
                PackageManager packageManager = context.getPackageManager();
                // A missing package or a null lookup is caught and leaves webviewVer null, which
                // nullToEmpty turns into "".
                PackageInfo webviewInfo = packageManager.getPackageInfo("com.google.android.webview", PackageManager.GET_META_DATA);
                webviewVer = webviewInfo.versionName;
            } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            }
        }
        return StringUtil.nullToEmpty(webviewVer);
    }

    /**
     * Returns 0.0 if the resources or metrics cannot be read. getScaledDensity, getDensityDpi and
     * getFontScale below follow the same pattern.
     */
    public static double getDensity(final Context context) {
        double density = 0.0D;
        try {
            final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            density = metrics.density;
        } catch (Exception ignored) {
        }

        return density;
    }

    public static double getScaledDensity(final Context context) {
        double scaledDensity = 0.0D;
        try {
            final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            scaledDensity = metrics.scaledDensity;
        } catch (Exception ignored) {
        }

        return scaledDensity;
    }

    public static int getDensityDpi(final Context context) {
        int iDensityDpi = 0;
        try {
            final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            iDensityDpi = metrics.densityDpi;
        } catch (Exception ignored) {
        }

        return iDensityDpi;
    }

    /**
     * Maps densityDpi to a DPI name by lower bounds, checked from highest to lowest. For example,
     * 420 fails the 640 and 480 tests and passes 320, giving XHDPI. Anything below 160 stays LDPI.
     */
    @NonNull
    public static String getDpiName(final Context context) {
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        String dpiName = DPI.LDPI.name();

        if (metrics.densityDpi >= 640) {
            dpiName = DPI.XXXHDPI.name();
        } else if (metrics.densityDpi >= 480) {
            dpiName = DPI.XXHDPI.name();
        } else if (metrics.densityDpi >= 320) {
            dpiName = DPI.XHDPI.name();
        } else if (metrics.densityDpi >= 240) {
            dpiName = DPI.HDPI.name();
        } else if (metrics.densityDpi >= 160) {
            dpiName = DPI.MDPI.name();
        }

        return dpiName;
    }

    public static int getScreenHeight(final Context context) {
        return getScreenSize(context)[1];
    }

    /**
     * Uses getSize rather than getRealSize, so the result can be smaller than the physical
     * display.
     */
    public static int[] getScreenSize(final Context context) {
        return getDisplaySize(context, false);
    }

    /**
     * Returns {width, height} in pixels. isReal selects getRealSize, the full display, over
     * getSize, the area reported for the app.
     */
    public static int[] getDisplaySize(final Context context, boolean isReal) {

        Point size = new Point();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        if (isReal) {
            windowManager.getDefaultDisplay().getRealSize(size);
        } else {
            windowManager.getDefaultDisplay().getSize(size);
        }

        // Index 0 is width and index 1 is height; getScreenWidth, getScreenHeight and
        // getRealScreenHeight depend on this order.
        return new int[]{size.x, size.y};
    }

    public static int getScreenWidth(final Context context) {
        return getScreenSize(context)[0];
    }

    /**
     * When real display size is supported, starts from the real height and subtracts the status
     * bar, plus the navigation bar if hasNavigationBar says there is one. For example, 2400 - 63 -
     * 126 = 2211. Otherwise it subtracts the status bar from the getSize height.
     */
    public static int getUsableHeight(Context context) {
        int height;
        if (VersionUtils.supportsRealDisplaySize()) {
            if (hasNavigationBar(context)) {
                height = getRealScreenHeight(context) - getStatusBarHeight(context) - getNavigationBarHeight(context);
            } else {
                height = getRealScreenHeight(context) - getStatusBarHeight(context);
            }
        } else {
            height = getScreenHeight(context) - getStatusBarHeight(context);
        }

        return height;
    }

    public static double getFontScale(final Context context) {
        double fontScale = 0.0D;
        try {
            Configuration config = context.getResources().getConfiguration();
            fontScale = config.fontScale;
        } catch (Exception ignored) {
        }
        return fontScale;
    }

    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        // getIdentifier returns 0 when the framework has no such dimen, so the method then returns
        // 0.
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");

        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    /**
     * Scans the running app processes for the one whose pid matches this process. It returns null
     * if none matches.
     */
    public static String getCurrentProcessName(Context context) {
        String currentProcessName = null;
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo processes : manager.getRunningAppProcesses()) {
            if (processes.pid == pid) {
                currentProcessName = processes.processName;
                break;
            }
        }

        return currentProcessName;
    }

    public static int getRealScreenHeight(final Context context) {
        return getDisplaySize(context, true)[1];
    }

    /**
     * Takes no input and returns true unconditionally.
     */
    public static boolean isSupported() {
        return true;
    }

    /**
     * Unlike getDpiName, this uses upper bounds, and everything at or below 240 counts as HDPI.
     * LDPI, MDPI and TVDPI are therefore never returned. For example, 420 gives XXHDPI here but
     * XHDPI from getDpiName.
     */
    @NonNull
    public static Resolution getResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The initial value is overwritten by whichever branch runs.
        Resolution resolution = Resolution.HDPI;

        if (metrics.densityDpi <= 240) {
            resolution = Resolution.HDPI;
        } else if (metrics.densityDpi <= 320) {
            resolution = Resolution.XHDPI;
        } else if (metrics.densityDpi <= 480) {
            resolution = Resolution.XXHDPI;
        } else {
            resolution = Resolution.XXXHDPI;
        }

        return resolution;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static int getDeviceYearClass(@NonNull Context context) {
        return YearClass.get(context.getApplicationContext());
    }

    /**
     * Compares the real display height with the app-visible height. For example, real 2400 and app
     * 2274 with a 126 px bar: 2400 is not greater than 2400, and the gap is 126 > 0, so the result
     * is true. With app height 2337, 2337 + 126 = 2463 exceeds 2400, so the result is false.
     */
    public static boolean hasNavigationBar(Context context) {
        int realHeight = getRealScreenHeight(context);
        int usableHeight = getScreenHeight(context);

        if (usableHeight + getNavigationBarHeight(context) > realHeight) {
            return false;
        }
        return realHeight - usableHeight > 0 ? true : false;
    }

    public static boolean isLowEndDevice(Context context) {
        // Devices whose year class is 2012 or earlier count as low end.
        return YearClass.get(context.getApplicationContext()) <= 2012;
    }

    /**
     * getMemoryClass 값이 32이하인 단말
     */
    public static boolean isLowMemoryDevice(Context context) {
        // getMemoryClass is the approximate per-app heap limit in megabytes.
        return ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass() <= 32;
    }

    /**
     * One line for crash reports: maker, model, OS release and SDK level, screen size and dpi
     * name, e.g. "Google Pixel 7 / Android 14 (34) / 1080x2400 xxhdpi".
     */
    public static String getDeviceInfo(final Context context) {
        // The dpi part is the upper-case DPI enum name from getDpiName, such as XXHDPI.
        return android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL
                + " / Android " + android.os.Build.VERSION.RELEASE + " (" + android.os.Build.VERSION.SDK_INT + ")"
                + " / " + getScreenWidth(context) + "x" + getScreenHeight(context) + " " + getDpiName(context);
    }
}
