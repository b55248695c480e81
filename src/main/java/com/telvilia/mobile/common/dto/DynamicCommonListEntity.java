package com.telvilia.mobile.common.dto;

import androidx.annotation.NonNull;

/**
 * List entity that must supply a non-null key identifying it.
 */
public interface DynamicCommonListEntity extends CommonListEntity {
    @NonNull DynamicCommonListKey getDynamicCommonListKey();
}
