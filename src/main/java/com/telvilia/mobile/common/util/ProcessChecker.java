/*
 * Reports, for a Context, whether the current process is the main or crash-report process.
 */
package com.telvilia.mobile.common.util;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface ProcessChecker {
    public boolean isCrashReportProcess(@NotNull Context context);

    public boolean isMainProcess(@NotNull Context context);
}
