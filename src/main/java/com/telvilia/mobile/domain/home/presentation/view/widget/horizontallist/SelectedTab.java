/*
 * Exposes the selected tab's label, which may be null and must be checked.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.horizontallist;

import com.telvilia.mobile.common.dto.product.LabelVO;

import org.jetbrains.annotations.Nullable;

public interface SelectedTab {
   @Nullable
   LabelVO getSelectedTab();
}
