/*
 * Declares a scoped proxy that forwards an option inventory picker action, typed as a wildcard
 * ActionVO, together with the product entity it belongs to.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

public interface ProductVitaminDynamicGroupProxy extends ScopedModule.Proxy {
    void optionInventoryPickerAction(@NotNull ProductVitaminEntity productVitaminEntity, @NotNull ActionVO<?> actionVO);
}
