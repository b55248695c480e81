/*
 * Declares a repository for popular alternatives to a cart product. It keeps a requested flag,
 * gives the first preview product, fetches a CartFreshRecoVO for a product, and attaches thumbnail
 * images to such a result.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartFreshRecoVO;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartPopularAlternativeRepository extends Repository {

    boolean isPopularAlternativeRequested();

    /**
     * Lets a caller record that the request was made so it can read isPopularAlternativeRequested
     * before asking again.
     */
    void setPopularAlternativeRequested(boolean isPopularAlternativeRequested);

    @Nullable
    CartProductItem getFirstPopularAlternativePreviewProduct();

    /**
     * Both the result and the image list may be null; fetchProductCount is a plain int passed
     * alongside them.
     */
    void attachImages(@Nullable CartFreshRecoVO cartFreshRecoVO, int fetchProductCount, @Nullable List<ImageVO> thumbnailImages);

    @NotNull
    Single<CartFreshRecoVO> getPopularAlternative(@NotNull CartProductItem product);

}
