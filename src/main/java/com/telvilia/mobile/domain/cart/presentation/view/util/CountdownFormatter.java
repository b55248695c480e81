/*
 * Single-method contract turning a DateVO into display text, with a ResourceWrapper supplied for
 * resource lookups.
 */
package com.telvilia.mobile.domain.cart.presentation.view.util;

import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.foundation.util.date.DateVO;

import org.jetbrains.annotations.NotNull;

public interface CountdownFormatter {
    @NotNull
    String format(@NotNull DateVO date, @NotNull ResourceWrapper resourceWrapper);
}
