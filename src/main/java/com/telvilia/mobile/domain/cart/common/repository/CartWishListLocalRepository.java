/*
 * Holds wish-list screen state: fill tab, empty page, logging, discount banner, the items both
 * overall and per tab, a paging key and last item id, and several counts. Besides plain accessors
 * it offers reset, removeItem for one wish unit with a boolean success result, and separate update
 * calls for the total and wish counts.
 */
package com.telvilia.mobile.domain.cart.common.repository;

import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.EmptyPageVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.WishDiscountBannerInfoVO;
import com.telvilia.mobile.domain.wish.common.dto.WishUnitVO;
import com.telvilia.mobile.foundation.arch.Repository;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 찜하기 데이터 관리 repository
 */
public interface CartWishListLocalRepository extends Repository {

    @Nullable
    FillTabVO getFillTab();
    void setFillTab(@Nullable FillTabVO fillTab);

    @Nullable
    EmptyPageVO getEmptyPage();
    void setEmptyPage(@Nullable EmptyPageVO emptyPage);

    /**
     * Never null by its annotation, so no items is an empty list rather than null.
     */
    @NotNull
    List<CommonListEntity> getItemList();
    void setItemList(@NotNull List<CommonListEntity> itemList);

    @Nullable
    LoggingVO getLogging();
    void setLogging(@Nullable LoggingVO logging);

    /**
     * Nullable paging cursor; together with the nullable last item id it is read and written
     * through plain accessors.
     */
    @Nullable
    String getNextPageKey();
    void setNextPageKey(@Nullable String nextPageKey);

    @Nullable
    Long getLastItemId();
    void setLastItemId(@Nullable Long lastItemId);

    @Nullable
    WishDiscountBannerInfoVO getWishDiscountBannerInfo();
    void setWishDiscountBannerInfo(@Nullable WishDiscountBannerInfoVO wishDiscountBannerInfo);

    /**
     * Items grouped per tab under a string key; never null by its annotation.
     */
    @NotNull
    Map<String, List<CommonListEntity>> getTabItemMap();
    void setTabItemMap(@NotNull Map<String, List<CommonListEntity>> tabItemMap);

    /**
     * Plain int, so an unset position reads as whatever the implementation starts with rather than
     * null.
     */
    int getNextPageReqPosition();
    void setNextPageReqPosition(int nextPageReqPosition);

    int getWishListCount();
    void setWishListCount(int wishListCount);

    int getTotalCount();
    void setTotalCount(int totalCount);

    boolean getShowSimilarWidget();
    void setShowSimilarWidget(boolean showSimilarWidget);

    void reset();

    /**
     * @return true 아이템 삭제 성공 / false 아이템 삭제 실패
     * */
    boolean removeItem(@NotNull WishUnitVO wishUnit);

    void updateTotalCount(int totalCount);

    void updateWishCount(int wishCount);
}
