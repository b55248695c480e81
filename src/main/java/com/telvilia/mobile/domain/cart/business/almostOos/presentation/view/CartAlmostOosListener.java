/*
 * Listener for the almost-out-of-stock view. It reports a chosen item with its index, a logging
 * flag and logging data that may be null, and it toggles loading.
 */
package com.telvilia.mobile.domain.cart.business.almostOos.presentation.view;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.domain.cart.dto.vo.SelectedItemWithIndex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartAlmostOosListener {
    void onSelected(@NotNull final SelectedItemWithIndex selectedItemWithIndex, final boolean needLogging, @Nullable final LoggingVO loggingVo);

    void showLoading(final boolean isShowing);
}
