package com.telvilia.mobile.common.dto;

import org.jetbrains.annotations.Nullable;

/**
 * List entity that also carries a BSR view type, which may be null.
 */
public interface BsrEntity extends CommonListEntity {
    /**
     * BSR 아이템 타입값을 반환
     */
    @Nullable
    String getViewType();
}
