/*
 * Takes a keyword, an image URL and a product id, each nullable; unlike most siblings it does not
 * extend UseCase.
 */
package com.telvilia.mobile.domain.search.domain.contract.recentkeyword;

import org.jetbrains.annotations.Nullable;

public interface AddImageToRecentKeywordUseCase {
    void invoke(@Nullable String keyword, @Nullable String imageUrl, @Nullable String productId);
}
