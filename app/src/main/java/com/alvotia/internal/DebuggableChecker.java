package com.alvotia.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class DebuggableChecker {

    public final Context context;

    public DebuggableChecker(Context context) {
        this.context = context;
    }

    public final boolean isDebuggable() {
        ApplicationInfo appInfo = context.getApplicationInfo();
        return ((appInfo.flags & 2) != 0);
    }
}
