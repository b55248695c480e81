/*
 * View contract a presenter drives to show a bundle set inside product detail. The first bind and
 * later refreshes both take the set plus optional parent options. The summary may be null, a
 * failed change reports the affected item, and hideView removes the section.
 */
package com.telvilia.mobile.domain.sdp.business.bundleset.presentation.view.widget;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleInfoVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetListItem;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSummaryVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProductDetailBundleSetViewInterface extends MvpView {

    void bindData(@NotNull BundleSetVO bundleSetVO, @Nullable BundleInfoVO parentOptions);

    void updateList(@NotNull BundleSetVO bundleSet, @Nullable BundleInfoVO parentOptions);

    void hideView();

    void updateSummary(@Nullable BundleSummaryVO bundleSummaryVO);

    void failedUpdate(@NotNull BundleSetListItem.BundleListItemVO changeBundleListItem);

}
