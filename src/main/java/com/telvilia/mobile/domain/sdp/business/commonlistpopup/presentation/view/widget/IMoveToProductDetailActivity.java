/*
 * Single-method callback that opens a product detail screen for a product id, with optional
 * contribution data and a non-null map of extra values.
 */
package com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget;

import com.telvilia.mobile.common.dto.ContributionVO;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IMoveToProductDetailActivity {
    void moveToProductDetailActivity(@Nullable String productId, @Nullable ContributionVO contributionVO, @NotNull Map<String, ? extends Object> map);
}
