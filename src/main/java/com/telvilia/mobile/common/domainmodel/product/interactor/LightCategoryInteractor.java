package com.telvilia.mobile.common.domainmodel.product.interactor;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.domainmodel.category.CategoryPool;
import com.telvilia.mobile.common.dto.category.CategoryVO;

import java.util.List;

public class LightCategoryInteractor implements CategoryInteractor {
    private CategoryPool categoryPool;

    public void replaceCategories(final List<CategoryVO> categories) {
        getCategoryPool().replaceCategories(categories);
    }

    public void clearCategories() {
        getCategoryPool().clear();
    }

    /**
     * Creates the pool on first use, so replaceCategories and clearCategories never see a null
     * pool.
     */
    public @NonNull CategoryPool getCategoryPool() {
        if(categoryPool == null) {
            categoryPool = new CategoryPool();
        }
        return categoryPool;
    }
}
