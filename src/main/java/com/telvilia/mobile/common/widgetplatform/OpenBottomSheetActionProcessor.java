/*
 * Declares one handler that opens a bottom sheet described by a non-null OpenBottomSheetVO.
 */
package com.telvilia.mobile.common.widgetplatform;

import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetVO;

import org.jetbrains.annotations.NotNull;

public interface OpenBottomSheetActionProcessor {
    void openBottomSheet(@NotNull OpenBottomSheetVO vo);
}
