/*
 * Proxy contract, scoped through ScopedModule, that takes the data for opening a bottom-sheet web
 * view.
 */
package com.telvilia.mobile.commonui.widget.commonlist;

import com.telvilia.mobile.common.dto.rds.action.OpenBottomSheetWebviewDataVO;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

public interface OpenBottomSheetWebviewActionProxy extends ScopedModule.Proxy {
    void invoke(@NotNull OpenBottomSheetWebviewDataVO data);
}
