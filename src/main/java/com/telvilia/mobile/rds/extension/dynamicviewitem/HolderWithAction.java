/*
 * Holder contract for actions. onGetActionVO maps a possibly null data object to an ActionVO,
 * getActionVO takes the whole DynamicViewItemVO instead, and either may return null.
 */
package com.telvilia.mobile.rds.extension.dynamicviewitem;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HolderWithAction<T_DATA> {
    @Nullable
    ActionVO<?> onGetActionVO(@Nullable T_DATA dataObject);

    @Nullable
    ActionVO<?> getActionVO(@NotNull final DynamicViewItemVO<?> viewItemVO);

    final class DefaultImpls {
    }
}
