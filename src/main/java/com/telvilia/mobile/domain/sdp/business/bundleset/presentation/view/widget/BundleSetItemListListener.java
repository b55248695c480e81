package com.telvilia.mobile.domain.sdp.business.bundleset.presentation.view.widget;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetListItem;

import org.jetbrains.annotations.NotNull;

/**
 * Row callbacks from the bundle list. The three item events pass the affected item and it is never
 * null. onEndOfList passes nothing.
 */
public interface BundleSetItemListListener {
    /**
     * 해당 번들아이템의 상품을 선택.
     *
     * @param bundleSetItemVO 번들, 선택상품
     */
    void onBundleProductClick(@NotNull BundleSetListItem.BundleListItemVO bundleSetItemVO);

    /**
     * 해당 번들아이템의 옵션을 선택.
     *
     * @param bundleSetItemVO 번들, 선택상품
     */
    void onBundleOptionClick(@NotNull BundleSetListItem.BundleListItemVO bundleSetItemVO);

    /**
     * 해당 번들아이템의 체크박스가 Active 상태로 변경
     *
     * @param bundleSetItemVO 번들, 선택상품
     */
    void onBundleSelected(@NotNull BundleSetListItem.BundleListItemVO bundleSetItemVO);

    /**
     * 더보기 확인하여 더 보여질 아이템이 없음을 통지
     */
    void onEndOfList();
}
