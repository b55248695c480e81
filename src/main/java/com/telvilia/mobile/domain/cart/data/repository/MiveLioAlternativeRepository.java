/*
 * Declares a repository for alternatives to certain cart products. It keeps a requested flag and
 * an A/B group check, builds widget or carousel data from a possibly null CartFreshRecoVO, lists
 * source products by count, attaches images or display items to a result, and fetches an
 * alternative for a product in one ViewType.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartAlternativeCarouselWidgetData;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartAlternativeWidgetData;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartFreshRecoVO;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MiveLioAlternativeRepository extends Repository {

    boolean isOosAlternativeRequested();

    /**
     * Recording the request lets a caller read isOosAlternativeRequested before fetching again.
     */
    void setOosAlternativeRequested(boolean isOosAlternativeRequested);

    /**
     * Nested in the interface, so callers refer to it as MiveLioAlternativeRepository.ViewType
     * when requesting an alternative.
     */
    public enum ViewType {
        /**
         * Declaration order fixes ordinal() at 0, 1 and 2, so reordering changes any ordinal-based
         * use.
         */
        WIDGET,
        BOTTOM_SHEET,
        CAROUSEL
    }

    /**
     * A plain boolean check.
     */
    boolean isOosAlternativeV2GroupB();

    /**
     * Input may be null, but a non-null data object is always returned.
     */
    @NotNull
    CartAlternativeCarouselWidgetData getOosAlternativeCarouselWidgetData(@Nullable CartFreshRecoVO cartFreshRecoVO);

    /**
     * Same as the carousel builder, plus an int position.
     */
    @NotNull
    CartAlternativeWidgetData getOosAlternativeWidgetData(@Nullable CartFreshRecoVO cartFreshRecoVO, int position);

    @Nullable
    CartProductItem getFirstOosProduct();

    /**
     * Non-null list; the count limits how many products are asked for.
     */
    @NotNull
    List<CartProductItem> getOosProducts(int fetchProductCount);

    /**
     * This form takes thumbnail images; the next takes display entities.
     */
    void attachImages(@Nullable CartFreshRecoVO cartFreshRecoVO, int fetchProductCount, @Nullable List<ImageVO> thumbnailImages);

    void attachImagesDisplayItems(@Nullable CartFreshRecoVO cartFreshRecoVO, int fetchProductCount, @Nullable List<CartInterstitialProductEntity> displayItems);

    /**
     * The ViewType argument chooses the display mode for the same product request.
     */
    @NotNull
    Single<CartFreshRecoVO> getOosAlternative(@NotNull CartProductItem product, @NotNull ViewType viewType);
}
