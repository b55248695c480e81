/*
 * Contract for storing the selected tab id and, per tab id, whether its red dot was clicked.
 */
package com.telvilia.mobile.domain.plp.common;

import org.jetbrains.annotations.NotNull;

public interface RluxSharedPref {
    @NotNull
    String getSelectedTab();

    void saveSelectedTab(@NotNull String id);

    boolean isClickedRedDotTab(@NotNull String id);

    void saveClickedRedDotTab(@NotNull String tabId);
}
