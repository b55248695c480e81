/*
 * Contract for a cart section that exposes a non-null list of common-list entities and a nullable
 * key lookup by list id.
 */
package com.telvilia.mobile.domain.cart.dto;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.DynamicCommonListKey;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DynamicCommonListSection {
    @NotNull
    List<CommonListEntity> getEntityList();

    @Nullable
    DynamicCommonListKey getDynamicCommonListKey(int commonListId);
}
