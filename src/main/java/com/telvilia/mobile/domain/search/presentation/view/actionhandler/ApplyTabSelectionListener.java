/*
 * A callback that receives the non-null name of the tab being applied.
 */
package com.telvilia.mobile.domain.search.presentation.view.actionhandler;

import org.jetbrains.annotations.NotNull;

public interface ApplyTabSelectionListener {
    void onApplyTabSelection(@NotNull String selectedTab);
}
