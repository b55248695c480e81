/*
 * Static helpers for Android runtime permissions: checking that a set is granted, requesting from
 * an activity or fragment, asking whether a rationale is due, and reading grant results.
 * hasAllPermissions skips permissions above the running SDK and defers to hasPermission.
 * hasPermission uses an app-ops check for one manufacturer when VersionUtils.isMarshmallowOrHigher
 * holds, and PermissionChecker otherwise.
 */
package com.telvilia.mobile.foundation.util.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;
import androidx.core.app.ActivityCompat;
import androidx.core.app.AppOpsManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.version.VersionUtils;

/**
 * Dangerous permission 처리.
 */
public class PermissionUtil {

    /**
     * Minimum API level per permission. Permissions absent from this table are always checked,
     * whatever the SDK. A capacity of 8 matches the eight entries below.
     */
    private static final SimpleArrayMap<String, Integer> minSdkByPermission =
            new SimpleArrayMap<String, Integer>(8);

    static {
        minSdkByPermission.put(Manifest.permission.ADD_VOICEMAIL, Build.VERSION_CODES.ICE_CREAM_SANDWICH);
        minSdkByPermission.put(Manifest.permission.BODY_SENSORS, Build.VERSION_CODES.KITKAT_WATCH);
        minSdkByPermission.put(Manifest.permission.READ_CALL_LOG, Build.VERSION_CODES.JELLY_BEAN);
        minSdkByPermission.put(Manifest.permission.READ_EXTERNAL_STORAGE, Build.VERSION_CODES.JELLY_BEAN);
        minSdkByPermission.put(Manifest.permission.USE_SIP, Build.VERSION_CODES.GINGERBREAD);
        minSdkByPermission.put(Manifest.permission.WRITE_CALL_LOG, Build.VERSION_CODES.JELLY_BEAN);
        minSdkByPermission.put(Manifest.permission.SYSTEM_ALERT_WINDOW, Build.VERSION_CODES.M);
        minSdkByPermission.put(Manifest.permission.WRITE_SETTINGS, Build.VERSION_CODES.M);
    }

    private PermissionUtil() {
        throw new IllegalAccessError("PermissionUtil class");
    }

    private static boolean hasPermission(final @NonNull Context context, final @NonNull String permission) {
        // For that manufacturer, the grant is confirmed through app ops as well as by the ordinary
        // permission check.
        if (VersionUtils.isMarshmallowOrHigher() && "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return hasPermissionViaAppOps(context, permission);
        } else {
            boolean granted = false;
            try {
                // A RuntimeException thrown by the check is reported as not granted rather than
                // passed on.
                granted = (PermissionChecker.checkSelfPermission(context, permission) == PermissionChecker.PERMISSION_GRANTED);
            } catch (RuntimeException e) {
                return false;
            }

            return granted;
        }
    }

    private static boolean hasPermissionViaAppOps(final @NonNull Context context, final @NonNull String permission) {
        // Both gates must pass: the op must be allowed, and then the ordinary permission check
        // must grant.
        String op = AppOpsManagerCompat.permissionToOp(permission);
        if (op == null) {
            // permission is not AppOps (Ex. normal)
            return true;
        }

        // noteOp records the operation as well as querying its mode. Any mode other than allowed,
        // such as ignored or errored, counts as denied.
        if ( AppOpsManagerCompat.noteOp(context, op, Process.myUid(), context.getPackageName()) != AppOpsManagerCompat.MODE_ALLOWED ) {
            return false;
        }

        return (PermissionChecker.checkSelfPermission(context, permission) == PermissionChecker.PERMISSION_GRANTED);

    }

    /**
     * Returns false on the first applicable permission that is not granted. An empty list, or one
     * whose every entry is above this SDK, yields true.
     */
    public static boolean hasAllPermissions(final @NonNull Context context, final @NonNull String... permissions) {
        for (final String aPermission : permissions) {
            if (isAvailableOnSdk(aPermission) && !hasPermission(context, aPermission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Calls ContextCompat directly, with no SDK table or app-ops path. 0 equals
     * PERMISSION_GRANTED, and a null context or an empty name gives false.
     */
    @Deprecated
    public static boolean checkPermission(final Context context, final String permission) {
        if (context == null || StringUtil.isEmpty(permission)) {
            return false;
        }
        return !(ContextCompat.checkSelfPermission(context, permission) != 0);
    }


    private static boolean isAvailableOnSdk(String permission) {
        // Permissions without a registered minimum SDK are treated as available
        Integer minSdk = minSdkByPermission.get(permission);
        // Example: READ_CALL_LOG maps to API 16, so it is checked on 16 and above and ignored
        // below.
        return minSdk == null || (Build.VERSION.SDK_INT >= minSdk);
    }

    public static void requestPermissions(final @NonNull Activity activity,
                                          final @NonNull String[] permissions,
                                          final int requestCode) {
        // Does nothing for a null or finishing activity, so no result callback arrives in that
        // case.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void requestPermissionsFromFragment(final @NonNull Fragment fragment,
                                                      final @NonNull String[] permissions,
                                                      final int requestCode) {
        // The host activity gates the request: a detached fragment or a finishing host makes it a
        // no-op.
        final Activity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        fragment.requestPermissions(permissions, requestCode);
    }

    /**
     * True as soon as any one permission warrants a rationale; an empty list gives false.
     */
    public static boolean shouldShowRationale(@NonNull Activity activity, @NonNull String... permissions) {
        for (String i : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, i)) {
                return true;
            }
        }

        return false;
    }

    public static boolean shouldShowRationaleFromFragment(@NonNull Fragment fragment, @NonNull String... permissions) {
        for (String i : permissions) {
            if (fragment.shouldShowRequestPermissionRationale(i)) {
                return true;
            }
        }

        return false;
    }

    /**
     * An empty array counts as not granted, which covers a request interrupted before the user
     * answered.
     */
    public static boolean allGranted(@NonNull int... grantResults) {
        if( grantResults.length == 0) return false;
        for (int i : grantResults) {
            if (i != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
