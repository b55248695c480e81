/*
 * A scoped UI controller whose single operation opens a handle bar described by a non-null scheme
 * object.
 */
package com.telvilia.mobile.commonui.module;

import com.telvilia.mobile.common.dto.HandlebarSchemeVO;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

public interface HandleBarProvider extends ScopedModule.UIController {
    void openHandleBar(@NotNull HandlebarSchemeVO handlebarScheme);
}
