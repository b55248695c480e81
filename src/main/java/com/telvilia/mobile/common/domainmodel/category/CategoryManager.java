package com.telvilia.mobile.common.domainmodel.category;

import org.jetbrains.annotations.Nullable;

/**
 * 카테고리 정보를 받아오는 데 필요한 method를 모아 놓은 Interface
 */

public interface CategoryManager {
    /**
     * 카테고리 정보를 받아오는 필요한 초기화 작업 진행
     */
    void initCategories();

    /**
     * The callback may be null. The overloads add loading-layer and error-tolerance flags.
     */
    boolean getCategories(@Nullable LoadCategoriesCallback callback);

    boolean getCategories(@Nullable LoadCategoriesCallback callback, boolean showLoadingLayer);

    boolean getCategories(@Nullable LoadCategoriesCallback callback, boolean showLoadingLayer, boolean errorTolerant);

}
