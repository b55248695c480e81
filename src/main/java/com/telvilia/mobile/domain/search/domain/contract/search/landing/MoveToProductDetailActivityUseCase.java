/*
 * Declares a single-method use case that builds a non-null search router event from a clicked list
 * item plus optional search, request and referrer context.
 */
package com.telvilia.mobile.domain.search.domain.contract.search.landing;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ImageNavArgs;
import com.telvilia.mobile.commonui.widget.commonlist.handler.SDPRequestParams;
import com.telvilia.mobile.domain.search.presentation.event.SearchRouterEvent;
import com.telvilia.mobile.domain.search.util.ClickedView;
import com.telvilia.mobile.foundation.arch.UseCase;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 상품 클릭 시 상품 상세로 이동하기 위한 라우팅 이벤트를 생성한다.
 */
public interface MoveToProductDetailActivityUseCase extends UseCase {
    /**
     * Only currentItem and referrer are required, and sellerProduct is a primitive flag; the other
     * twelve arguments are nullable, yet a non-null event must still come back. Several String
     * arguments sit next to each other, so swapping two of them still compiles. currentItems
     * accepts a list of any CommonListEntity subtype.
     */
    @NotNull
    SearchRouterEvent invoke(
            @Nullable ClickedView clickedView,
            boolean sellerProduct,
            @NotNull ListItemEntity currentItem,
            @Nullable String similarId,
            @Nullable String sdpRequest,
            @Nullable String inAppUxType,
            @Nullable String sdpTabId,
            @Nullable String searchId,
            @NotNull String referrer,
            @Nullable List<? extends CommonListEntity> currentItems,
            @Nullable String referrerMarketingChannel,
            @Nullable String searchKeyword,
            @Nullable ImageNavArgs imageNavArgs,
            @Nullable SDPRequestParams sdpRequestParams,
            @Nullable String sdpSource
    );
}
