/*
 * Contract for recording a tooltip impression identified by a non-null category and label.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut;

import org.jetbrains.annotations.NotNull;

public interface ITooltipLogger {
    void logTooltipImpression(@NotNull String category, @NotNull String label);
}
