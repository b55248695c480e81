/*
 * Declares the logging contract for category shortcuts and the category bottom sheet, with one
 * impression call and one click call for each. Every call takes a page name and a tab attribute,
 * and the other labels are passed as plain strings.
 */
package com.telvilia.mobile.domain.plp.monitoring.logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CategoryShortcutLogger {
    void logCategoryShortcutImpression(
        @Nullable String pageKey,
        @NotNull String pageName,
        @NotNull String tabAttribute,
        @NotNull String moduleName,
        @NotNull String moduleAttribute,
        @Nullable String pageAttribute
    );

    /**
     * Unlike the impression call, the module name may be null here, and the click carries an
     * isImport flag instead of module and page attributes.
     */
    void logCategoryShortcutClick(
        @NotNull String pageName,
        @NotNull String tabAttribute,
        @Nullable String moduleName,
        boolean isImport
    );

    void logCategoryBottomSheetImpression(
        @NotNull String pageName,
        @NotNull String tabAttribute,
        @Nullable String pageAttribute
    );

    void logCategoryBottomSheetClick(
        @NotNull String pageName,
        @NotNull String tabAttribute,
        @Nullable String moduleId
    );
}
