/*
 * Declares the contract for category value objects that can report a display name, which may be
 * null.
 */
package com.telvilia.mobile.common.dto.category;

import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public interface BaseCategoryVO extends VO {
    /**
     * 카테고리 이름
     * @return 카테고리 이름
     */
    @Nullable
    String getCategoryName();
}
