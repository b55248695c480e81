/*
 * Adds one flag, useLoggingManager, to the ScopedModule.Logger contract for implementers to
 * report.
 */
package com.telvilia.mobile.commonui.widget;

import com.telvilia.mobile.common.module.di.ScopedModule;

public interface WidgetImpressionStrategy extends ScopedModule.Logger {
    boolean useLoggingManager();
}
