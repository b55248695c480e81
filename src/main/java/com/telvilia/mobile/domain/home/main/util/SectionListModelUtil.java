/*
 * Copies one page of a DealListVO response into a BaseProductListModel. fillModel resets the model
 * with paging keys, total count, filters, login state, view type and toggle, then replaces the
 * items; fillModelPage only updates the paging keys and appends. Both fill items either from the
 * entity list, converted with a resolved view type, or from the raw deal list, and both recompute
 * the request position last, from the filled model.
 */
package com.telvilia.mobile.domain.home.main.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.product.BaseProductListModel;
import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil;
import com.telvilia.mobile.common.domainmodel.product.ProductListModelUtil;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class SectionListModelUtil extends ProductListModelUtil {
    public static void fillModel(@NonNull BaseProductListModel model, @NonNull DealListVO dealList, @NonNull DeviceUser deviceUser,
                                 boolean enableEntitySupport) {
        model.setNextPageKey(dealList.getNextPageKey());
        model.setNextUrl(dealList.getNextUrl());
        model.setTotalCount(dealList.getTotalCount());
        model.setExtraFilters(dealList.getExtraFilters());
        model.setLoggedIn(deviceUser.isLoggedIn());
        model.setViewType(CommonViewType.findCommonViewType(dealList.getListViewType()));
        model.setViewToggle(dealList.getViewToggle());
        // Clearing first makes fillModel a full replace, unlike fillModelPage, which only appends.
        model.getItems().clear();

        if (enableEntitySupport) {
            model.getItems().addAll(buildEntityList(dealList));
        } else {
            model.getItems().addAll(dealList.getDealList());
        }

        // Runs after the items are filled, because it is handed the model whose item list was just
        // rebuilt.
        model.setRequestPosition(computeRequestPosition(model, dealList.getRequestPosition()));
    }

    /**
     * Total count, filters, login state, view type and toggle are not touched here, so they keep
     * the values set by the last fillModel.
     */
    public static void fillModelPage(@NonNull BaseProductListModel model, @NonNull DealListVO dealList, boolean enableEntitySupport) {
        model.setNextPageKey(dealList.getNextPageKey());
        model.setNextUrl(dealList.getNextUrl());

        if (enableEntitySupport) {
            model.getItems().addAll(buildEntityList(dealList));
        } else {
            model.getItems().addAll(dealList.getDealList());
        }

        model.setRequestPosition(computeRequestPosition(model, dealList.getRequestPosition()));
    }

    private static List<CommonListEntity> buildEntityList(DealListVO dealList) {
        // The resolved view type is computed twice and passed in both the second and the last
        // argument slots, with null in the two between.
        return ListItemEntityUtil.createEntityList(dealList.getEntityList(), resolveViewType(dealList),null, null, resolveViewType(dealList));
    }

    @Nullable
    private static CommonViewType resolveViewType(DealListVO dealList) {
        CommonViewType viewType = CommonViewType.findCommonViewType(dealList.getListViewType());
        // When the list view type maps to NONE, the first view toggle entry's type is used
        // instead; with no toggle entries the result is null.
        if (viewType == CommonViewType.NONE) {
            return CollectionUtil.isNotEmpty(dealList.getViewToggle()) ? CommonViewType.findCommonViewType(dealList.getViewToggle().get(0).getType()) : null;
        }

        return viewType;
    }
}
