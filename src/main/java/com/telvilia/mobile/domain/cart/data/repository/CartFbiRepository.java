/*
 * Declares a repository for a cart widget section. It exposes request and landing flags, section
 * index and URLs, deletes the section or single items, posts an add request, and fetches the
 * widget either as a deal list or as a SingleUWidgetVO for a currency.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.SingleUWidgetVO;
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartFbiRepository extends Repository {

    boolean isAllowRequest();

    boolean isEmpty();

    boolean isFirstLanding();

    void setFirstLanding(boolean firstLanding);

    boolean isValid();

    void delete();

    /**
     * Overloaded: this form takes a nullable string product id, and the next takes an int pid.
     */
    void deleteSectionItem(@Nullable String productId);

    void deleteSectionItem(int pid);

    /**
     * Returns a plain int position.
     */
    int getSectionIndex();

    @Nullable
    String getCartFBIEmptyUrl();

    @Nullable
    String getRequestUrl();

    void refreshReloadTime();

    /**
     * Adding returns a CartResponseDTO rather than a widget type.
     */
    @NotNull
    Single<CartResponseDTO> addFbi(
            @NotNull String productId,
            @NotNull String carrotUrl
    );

    /**
     * Two fetch formats for the same currency argument: a DealListVO here and a SingleUWidgetVO in
     * getSduiFbiWidget.
     */
    @NotNull
    Single<DealListVO> getFbiWidget(@NotNull String currency);

    @NotNull
    Single<SingleUWidgetVO> getSduiFbiWidget(@NotNull String currency);
}
