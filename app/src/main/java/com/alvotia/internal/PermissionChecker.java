/*
 * Wraps a Context to test whether the caller or this app holds a named permission.
 */
package com.alvotia.internal;

import android.content.Context;

public final class PermissionChecker {
    public final Context context;

    public PermissionChecker(Context context) {
        this.context = context;
    }

    public final boolean hasPermission(String permission) {
        // Zero is PackageManager.PERMISSION_GRANTED; a denial returns false.
        return context.checkCallingOrSelfPermission(permission) == 0;
    }
}
