/*
 * Declares one method, updateItem, which takes a non-null CartMergeQuantityDTO for a merged nudge
 * quantity change.
 */
package com.telvilia.mobile.domain.cart.business.almostOos.presentation.view;

import com.telvilia.mobile.domain.cart.dto.vo.CartMergeQuantityDTO;

import org.jetbrains.annotations.NotNull;

public interface MergedNudgeQuantityChangeListener {
    void updateItem(@NotNull final CartMergeQuantityDTO cartMergeQuantityDTO);
}
