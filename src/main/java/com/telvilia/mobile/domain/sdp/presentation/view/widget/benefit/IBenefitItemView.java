/*
 * Contract for a view that shows one benefit item: it takes nullable item data, plus its position,
 * the total count and a non-null fragment id.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.benefit;

import com.telvilia.mobile.domain.sdp.dto.BenefitItemInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IBenefitItemView {

    void setData(@Nullable final BenefitItemInfo benefitItemInfo);

    void setImplicitLogInfo(int position, int totalCount, @NotNull String fragmentId);
}
