/*
 * Declares a single callback that receives an OpenBottomSheetVO, marked non-null, for whatever
 * implementation handles opening a bottom sheet.
 */
package com.telvilia.mobile.domain.fbi.view.actionhandler;

import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetVO;

import org.jetbrains.annotations.NotNull;

public interface OpenBottomSheetActionHandler {
    void handle(@NotNull OpenBottomSheetVO item);
}
