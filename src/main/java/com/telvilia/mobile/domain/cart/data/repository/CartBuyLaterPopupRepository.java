/*
 * Declares the state holder and network contract behind the buy-later popup. init seeds it from a
 * view state. Paired getters and setters hold popup data, selection, badges and flags. Two Single
 * calls post delete or move-to-cart requests to a URL. Both return CartBuyLaterDTO, the same type
 * kept as callback data.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterPopupApiInfo;
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterPopupInfo;
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterPopupItem;
import com.telvilia.mobile.domain.cart.dto.CartPddItem;
import com.telvilia.mobile.domain.cart.dto.vo.CartAdditionalBadgeItem;
import com.telvilia.mobile.domain.cart.dto.vo.CartBuyLaterDTO;
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams;
import com.telvilia.mobile.domain.cart.dto.vo.RequestParams;
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowBuyLaterPopupViewState;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartBuyLaterPopupRepository extends Repository {

    /**
     * This is the only method that takes a view state; values that have no setter here, such as
     * the delete and move-back URLs, can only be filled by it or by the implementation.
     */
    void init(@NotNull ShowBuyLaterPopupViewState showBuyLaterPopupViewState);

    void cleanMovedItem();

    /**
     * Kept apart from getSelectedCartItemIds, so an implementation can answer without a caller
     * comparing set sizes.
     */
    boolean isAllChecked();

    /**
     * Nullable, so null (nothing recorded) is distinct from an empty set.
     */
    @Nullable
    Set<Long> getSelectedCartItemIds();

    void setSelectedCartItemIds(@Nullable Set<Long> selectedCartItemIds);

    /**
     * Non-null list with no setter in this contract, like getChosenItemMap below.
     */
    @NotNull
    List<Long> getDeleteList();

    /**
     * Flag read together with setMoveBackItems; no request method here takes it, so callers must
     * check it themselves.
     */
    boolean getMoveBackItems();

    void setMoveBackItems(boolean moveBackItems);

    boolean getNeedReload();

    void setNeedReload(boolean needReload);

    @Nullable
    String getGroupId();

    void setGroupId(@Nullable String groupId);

    @Nullable
    List<TextAttributeVO> getTitleText();

    /**
     * Accepts a list of any TextAttributeVO subtype while the getter returns
     * List<TextAttributeVO>, so a caller can pass a subtype list directly.
     */
    void setTitleText(@Nullable List<? extends TextAttributeVO> titleText);

    @Nullable
    List<TextAttributeVO> getBuyLaterCountText();

    void setBuyLaterCountText(@Nullable List<? extends TextAttributeVO> buyLaterCountText);

    @Nullable
    List<CartBuyLaterPopupItem> getBuyLaterItemList();

    void setBuyLaterItemList(@Nullable List<CartBuyLaterPopupItem> buyLaterItemList);

    @Nullable
    String getDeleteBuyLaterUrl();

    @Nullable
    String getMoveBackUrl();

    @Nullable
    CartBuyLaterDTO getCallbackData();

    void setCallbackData(@Nullable CartBuyLaterDTO callbackData);

    @Nullable
    Map<String, ImageVO> getBadgeInfo();

    /**
     * The wildcard lets a map of ImageVO subtypes be stored, while getBadgeInfo returns
     * Map<String, ImageVO>.
     */
    void setBadgeInfo(@Nullable Map<String, ? extends ImageVO> badgeInfo);

    @Nullable
    String[] getBadgeOrder();

    /**
     * Takes a nullable String array that is stored under the name badgeOrder.
     */
    void setBadgeOrder(@Nullable String[] badgeOrder);

    @Nullable
    CartBuyLaterPopupApiInfo getApiInfo();

    void setApiInfo(@Nullable CartBuyLaterPopupApiInfo apiInfo);

    @Nullable
    CartBuyLaterPopupInfo getPopupInfo();

    void setPopupInfo(@Nullable CartBuyLaterPopupInfo popupInfo);

    @Nullable
    Map<String, CartPddItem> getPlannedDeliveryDateMap();

    void setPlannedDeliveryDateMap(@Nullable Map<String, CartPddItem> plannedDeliveryDateMap);

    /**
     * Two levels of string keys: the outer key selects an inner map, whose keys select a
     * CartAdditionalBadgeItem.
     */
    @Nullable
    Map<String, Map<String, CartAdditionalBadgeItem>> getItemActivityBadgeMap();

    void setItemActivityBadgeMap(@Nullable Map<String, Map<String, CartAdditionalBadgeItem>> itemActivityBadgeMap);

    /**
     * Needs a non-null URL and a typed delete payload from RequestParams.
     */
    @NotNull
    Single<CartBuyLaterDTO> requestDeleteItems(
            @NotNull String carrotUrl,
            @NotNull RequestParams.DeleteCartBuyLaterPopupItemPayload requestParams);

    /**
     * Uses a payload from RequestPaginationParams, unlike requestDeleteItems, which uses
     * RequestParams.
     */
    @NotNull
    Single<CartBuyLaterDTO> requestMoveToCart(
            @NotNull String carrotUrl,
            @NotNull RequestPaginationParams.BuyLaterMoveToCartPayload requestParams);

    /**
     * Keyed by Long ids, the same key type as the selected ids and the delete list.
     */
    @NotNull
    Map<Long, CartBuyLaterPopupItem> getChosenItemMap();
}
