package com.telvilia.mobile.domain.mlp.main.model.productlayout;

import com.telvilia.mobile.common.dto.CommonListEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Builds one group entity out of matching widgets; it must never return null, and clear drops held
 * data.
 */
public interface ProductGroupAssembler {
    /**
     * 조립 대상 위젯 매칭 여부
     */
    boolean match(@NotNull CommonListEntity widget);

    /**
     * 그룹 사이즈
     */
    int getGroupSize();

    /**
     * 상품 그룹 조립
     */
    @NotNull
    CommonListEntity assembleProductGroup(@NotNull List<? extends CommonListEntity> widgets);

    /**
     * 데이터 삭제
     */
    void clear();
}
