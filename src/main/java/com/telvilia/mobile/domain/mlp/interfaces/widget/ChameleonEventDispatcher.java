/*
 * UI controller callback that is handed the CommonListEntity to remove.
 */
package com.telvilia.mobile.domain.mlp.interfaces.widget;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

public interface ChameleonEventDispatcher extends ScopedModule.UIController {
    void onRemoveItem(@NotNull CommonListEntity commonListEntity);
}
