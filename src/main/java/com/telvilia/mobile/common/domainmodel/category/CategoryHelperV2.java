/*
 * Declares category queries: yes/no checks on one CategoryVO, a category list or an id, a
 * predicate search over a Categories set, building a CategoryVO from a LinkVO, and lookups by id
 * or link code. The lookups deliver their result to a CategoryPool.ListCategoryCallback instead of
 * returning it.
 */
package com.telvilia.mobile.common.domainmodel.category;

import android.content.Context;

import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.foundation.util.Predicate;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CategoryHelperV2 {
    boolean isTravelCategory(@Nullable CategoryVO categoryVO);

    boolean hasCategoryHome(@Nullable CategoryVO categoryVO);

    boolean isHiddenCategory(@Nullable CategoryVO categoryVO);

    /**
     * May return null, and both arguments may be null, so callers must handle a null result.
     */
    @Nullable
    CategoryVO findCategoryByPredicate(@Nullable Categories Categories, @Nullable Predicate<CategoryVO> predicate);

    boolean isAvailableNewCategory(@Nullable CategoryVO categoryVO);

    boolean isComprehensiveCategory(@Nullable List<? extends CategoryVO> categoryVOList);

    boolean isMvpSnS(@Nullable CategoryVO categoryVO);

    boolean isMvpPlp(@Nullable String categoryId);

    @NotNull
    CategoryVO buildCategory(@NotNull LinkVO linkVO);

    boolean isCultureCategory(@Nullable CategoryVO categoryVO);

    boolean isAvailableInCategorySearchCategory(@Nullable CategoryVO categoryVO);

    /**
     * Returns nothing; the found category reaches the caller only through the callback, and the
     * context may be null.
     */
    void findCategoryByLinkCode(@Nullable Context context, @NotNull String linkCode, @NotNull CategoryPool.ListCategoryCallback callback);

    void findCategoryById(@Nullable Context context, @NotNull String categoryId, @NotNull CategoryPool.ListCategoryCallback callback);

    void findCategoryById(@Nullable Context context, @NotNull String categoryId, @Nullable String linkCode, @NotNull CategoryPool.ListCategoryCallback callback);
}
