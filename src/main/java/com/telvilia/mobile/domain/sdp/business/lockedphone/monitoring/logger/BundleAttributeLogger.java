/*
 * Declares the logging calls for the attribute, billing, contract and filter bottom sheets and for
 * sort and tab filters; an implementation receives each user action as a call. updateTelco takes a
 * boolean for the selected tab, separately from the other calls, which carry their own values such
 * as a clicked scheme, a confirm label or a selected attribute item.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.monitoring.logger;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpAttributeDetailVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BundleAttributeLogger {
    void updateTelco(boolean isSelectedTabTelco);

    // 메인 속성 바텀시트
    void logAttributePageView();
    void logAttributeInfoClick(@NotNull String scheme);
    void logAttributePageConfirmClick(@NotNull String confirmText);
    void logAttributeItemClick(@NotNull SdpAttributeDetailVO selected);
    void logSdpDirectPurchase();

    // 청구, 결제 정보 바텀시트
    void logBillingPageView(@Nullable String paymentIds, @Nullable String paymentType);
    void logBillingPageConfirmClick();

    // 약정 설명서 바텀시트
    void logContractPageView(@Nullable String contractType);

    // 필터 바텀시트
    void logFilterPageView();
    void logFilterPageConfirmClick();

    // 정렬 및 필터
    void logTabFilterClick(@NotNull String tabFilterName);
    void logTabFilterImpression(@NotNull String tabFilterName);
    void logSortFilterImpression(@NotNull String sortFilterName);
    void logSortFilterClick(@NotNull String sortFilterName, @NotNull String sortTypeStr);
}
