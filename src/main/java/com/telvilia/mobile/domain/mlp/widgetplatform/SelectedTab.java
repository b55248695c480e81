/*
 * Exposes the label of the currently selected tab, or null.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform;

import com.telvilia.mobile.common.dto.product.LabelVO;

import org.jetbrains.annotations.Nullable;

public interface SelectedTab {
    @Nullable
    LabelVO getSelectedTab();

}
