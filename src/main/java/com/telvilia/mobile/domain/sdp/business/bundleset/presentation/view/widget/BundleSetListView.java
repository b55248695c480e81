package com.telvilia.mobile.domain.sdp.business.bundleset.presentation.view.widget;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleInfoVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetHandleBarInfoVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetListItem;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSummaryVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Only parentOptions and the summary may be null. All other bundle arguments are non-null.
 */
public interface BundleSetListView extends MvpView {

    /**
     * 번들세트를 binding
     *
     * @param bundleSetVO   담고 있는 아이템들을 binding
     * @param parentOptions 부모의 옵션을 전달받음.
     */
    void bindData(@NotNull BundleSetVO bundleSetVO, @Nullable BundleInfoVO parentOptions);

    /**
     * 번들세트 펼침
     *
     * @param bundleSetVO BundleSetVO
     */
    void appendList(@NotNull BundleSetVO bundleSetVO);

    void close();

    /**
     * 업데이트된 번들세트 반영
     *
     * @param bundleSet     BundleSetVO
     * @param parentOptions 부모의 옵션을 전달받음.
     */
    void updateList(@NotNull BundleSetVO bundleSet, @Nullable BundleInfoVO parentOptions);

    /**
     * 업데이트된 번들세트 반영 실패
     *
     * @param changeBundleListItem BundleListItemVO
     */
    void failedUpdate(@NotNull BundleSetListItem.BundleListItemVO changeBundleListItem);

    /**
     * 요약정보 업데이트
     *
     * @param bundleSummaryVO BundleSummaryVO
     */
    void updateSummary(@Nullable BundleSummaryVO bundleSummaryVO);

    /**
     * 다른 옵션 선택 -> 팔레트 노출
     *
     * @param bundleType        번들모양 분기를 위함
     * @param selectedOptionSet 선택된 옵션
     * @param bundleItemId      상품아이디
     */
    void moveToOptionSelect(@NotNull String bundleType,
                            @NotNull BundleInfoVO selectedOptionSet,
                            long bundleItemId);

    /*
      번들 심플화
     */
    void showBundleSetHandleBar(@NotNull BundleInfoVO bundleInfo,
                                @NotNull BundleSetHandleBarInfoVO bundleSetHandleBarVO);

    /**
     * The text must be non-null.
     */
    void showSnackBar(@NotNull String text);

    void alertUnSelectItem();
}
