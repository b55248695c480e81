/*
 * Product wish control contract covering items, brands, Ddp and travel products. Every method
 * except stopRequests returns an IRequest handle and takes an HttpResponseCallback typed by the
 * response it expects: wish unit, count, check, link URI or pinned item. Items are addressed in
 * several ways: by list entity, string product id, long product id, brand id or travel product id.
 * Some insert overloads also take an Activity or Fragment alongside the id.
 */
package com.telvilia.mobile.domain.wish.common.module;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.action.ProductWishListSourceType;
import com.telvilia.mobile.domain.wish.common.dto.JsonWishPinItemResponseDTO;
import com.telvilia.mobile.domain.wish.common.dto.WishCheckVO;
import com.telvilia.mobile.domain.wish.common.dto.WishCountVO;
import com.telvilia.mobile.domain.wish.common.dto.WishProductLinkUriVO;
import com.telvilia.mobile.domain.wish.common.dto.WishUnitVO;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;

/**
 * 상품 위시 컨트롤을 위한 Handler
 */
public interface WishHandler {
    void stopRequests();

    @NonNull
    IRequest removeWishItem(@NonNull WishUnitVO wishUnitVO, @NonNull HttpResponseCallback<WishUnitVO> callback);

    @NonNull
    IRequest requestProductLinkUri(@Nullable CommonListEntity item, @NonNull HttpResponseCallback<WishProductLinkUriVO> callback,
                                   @Nullable ProductWishListSourceType source);

    /**
     * Unlike the other request methods, this one may return null, so callers must check the handle
     * before using it.
     */
    @Nullable
    IRequest requestPinnedItem(@Nullable String uriPath, @NonNull HttpResponseCallback<JsonWishPinItemResponseDTO> callback);

    IRequest requestWishCount(HttpResponseCallback<WishCountVO> callback);
    IRequest requestWishBrandCount(HttpResponseCallback<WishCountVO> callback);
    IRequest removeWishBrand(String brandId, HttpResponseCallback<WishUnitVO> callback);
    /**
     * Overload that also carries a list position alongside the brand id.
     */
    IRequest removeWishBrand(String brandId, int position, HttpResponseCallback<WishUnitVO> callback);
    IRequest insertWishBrand(String brandId, HttpResponseCallback<WishUnitVO> callback);
    /**
     * Overload taking an Activity, the same form the Ddp insert uses below.
     */
    IRequest insertWishBrand(final Activity activity, String brandId, HttpResponseCallback<WishUnitVO> callback);
    IRequest checkWishBrandItem(String brandId, HttpResponseCallback<WishCheckVO> callback);

    IRequest checkIsWishItem(String productId, HttpResponseCallback<WishCheckVO> callback);
    /**
     * Ddp variants identify the product by a long id rather than a string.
     */
    IRequest checkIsDdpWishItem(long productId, HttpResponseCallback<WishCheckVO> callback);
    IRequest insertDdpWishItem(final Activity activity, long productId, HttpResponseCallback<WishUnitVO> callback);
    IRequest removeDdpWishItem(long productId, HttpResponseCallback<WishUnitVO> callback);
    IRequest removeWishItem(CommonListEntity item, HttpResponseCallback<WishUnitVO> callback);

    /**
     * Travel items are removed by string id; the matching insert takes a Fragment where the brand
     * and Ddp inserts take an Activity.
     */
    IRequest removeWishTravelItem(String productId, HttpResponseCallback<WishUnitVO> callback);

    /**
     * Service Type 파라미터로 Travel일 경우 노선 정보 가져오기
     */
    IRequest insertWishTravelItem(final Fragment fragment, String productId, HttpResponseCallback<WishUnitVO> callback);
}
