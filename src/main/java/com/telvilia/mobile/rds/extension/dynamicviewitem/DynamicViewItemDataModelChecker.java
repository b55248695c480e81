package com.telvilia.mobile.rds.extension.dynamicviewitem;

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO;

import org.jetbrains.annotations.NotNull;

/**
 * T_DATA is not used by isExpectedData, which accepts an item with any data type.
 */
public interface DynamicViewItemDataModelChecker<T_DATA> {
    /**
     *  check given viewItemVO is valid.
     *
     * @param viewItemVO item data to check
     * @return true if it's expected data,
     *   otherwise return false.
     */
    boolean isExpectedData(@NotNull DynamicViewItemVO<?> viewItemVO);
}
