/*
 * Keeps a paginated product-list model in step with server page responses and derives the next
 * request index from the list's size. The first-page response replaces the list and its metadata,
 * while later pages only append items and move the cursor. Both recompute the page number after
 * the list changes, because computeRequestIndex reads the list's current size.
 */
package com.telvilia.mobile.common.domainmodel.product;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

public class ProductListModelUtil {
    /**
     * Returns Integer.MIN_VALUE for an empty list. Otherwise, list size minus a position, and that
     * position is halved in double-grid mode. Example: 30 items, category id set, requestPosition
     * 9, double grid gives 9/2 = 4, so the result is 26.
     */
    public static int computeRequestIndex(BaseProductListModel model, int requestPosition, int requestCount) {
        if (CollectionUtil.isEmpty(model.getProductList())) {
            return Integer.MIN_VALUE;
        }

        // With no category id, which here holds the next URL, the fixed request count is used
        // instead of the server's position.
        int currentPosition = !StringUtil.isNotEmpty(model.getCategoryId()) ? requestCount : requestPosition;

        int gridColumnCount = 1;
        if (model.getToggleViewType() == CommonViewType.DOUBLE_GRID) {
            gridColumnCount = 2;
        }
        currentPosition /= gridColumnCount;
        return CollectionUtil.size(model.getProductList()) - currentPosition;
    }

    public static void applyFirstPageResponse(BaseProductListModel model,
                                              final DealListVO dealListVO,
                                              final DeviceUser user) {
        // The next page key and next URL are stored in these category fields, and
        // computeRequestIndex then reads the URL back as the category id.
        model.setCategoryCode(dealListVO.getNextPageKey()); // FIXME 변수명 일치화시키자.
        model.setCategoryId(dealListVO.getNextUrl()); // FIXME 변수명 일치화시키자.
        model.setItemCount(dealListVO.getTotalCount());
        model.setFilterGroups(dealListVO.getExtraFilters());
        model.setTitle(user.getSid());
        model.setSelectedToggleViewType(CommonViewType.findCommonViewType(dealListVO.getListViewType()));
        model.setTogglableViewList(dealListVO.getViewToggleList());
        // The old items are cleared before the new page is added, so the first page replaces the
        // list.
        model.getProductList().clear();
        model.getProductList().addAll(dealListVO.getDealList());
        model.setPageNumber(ProductListModelUtil.getRequestIndex(model, dealListVO.getRequestPosition()));
    }

    public static void appendPageResponse(BaseProductListModel model,
                                          final DealListVO dealListVO) {
        model.setCategoryCode(dealListVO.getNextPageKey()); // FIXME 변수명 일치화시키자.
        model.setCategoryId(dealListVO.getNextUrl()); // FIXME 변수명 일치화시키자.
        model.getProductList().addAll(dealListVO.getDealList());
        model.setPageNumber(ProductListModelUtil.getRequestIndex(model, dealListVO.getRequestPosition()));
    }

    /**
     * Uses a fixed request count of 10 for responses without a next URL.
     */
    public static int getRequestIndex(BaseProductListModel model, int requestPosition) {
        return computeRequestIndex(model, requestPosition, 10);
    }

}
