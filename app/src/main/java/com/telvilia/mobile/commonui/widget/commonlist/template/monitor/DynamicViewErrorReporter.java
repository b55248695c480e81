/*
 * Single-method callback that receives a non-null DynamicViewErrorData to report.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.monitor;

import org.jetbrains.annotations.NotNull;

public interface DynamicViewErrorReporter {
    void report(@NotNull DynamicViewErrorData dynamicViewErrorData);
}
