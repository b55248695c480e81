/*
 * Supplies the one-touch purchase flow with its use-case objects through getters that are all
 * declared non-null, named mostly after their return types. It keeps no state and enforces no call
 * order. GetLandingParamUseCase is the one type exposed by two getters, so callers choose the
 * variant by method name.
 */
package com.telvilia.mobile.domain.checkout.domain.di;

import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.FetchRecoWidgetListUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.GetLandingParamUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.GetOrderParamUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.HandlePayResultUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.InitIntentDtoUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.LogSwipeUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.MergeRecoOpreationParamToLandingPostDataUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.OpenQuickViewUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.ProcessUpdateParamEventUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.Request1ClickApiUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.Request1ClickLandingUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.Request1ClickOrderUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.Request1ClickPurchaseRecoOperateUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.SaveRecoOperationParamUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.ShowErrorUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.UpdateRecoWidgetParamUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.WowSignupCancelUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.WowSignupRequestUseCase;

import org.jetbrains.annotations.NotNull;

/**
 * Accessor names do not always match their return types. getOrderUseCase and getLandingUseCase
 * return the Request1Click types, and getSaveRecoWidgetParamUseCase returns
 * SaveRecoOperationParamUseCase, so trace usages by type.
 */
public interface OneTouchPurchaseUseCaseProvider {
    @NotNull InitIntentDtoUseCase getInitIntentDtoUseCase();
    /**
     * This name is spelled with a capital L in CLick. Implementations must match that exact
     * spelling, or this interface method stays unimplemented and the class fails to compile.
     */
    @NotNull Request1ClickApiUseCase getRequest1CLickApiUseCase();
    @NotNull FetchRecoWidgetListUseCase getFetchRecoWidgetListUseCase();
    @NotNull Request1ClickOrderUseCase getOrderUseCase();
    /**
     * PayBoxUseCaseProvider also declares getLandingUseCase, with a different return type. A
     * single class implementing both interfaces compiles only if one return type is a subtype of
     * the other.
     */
    @NotNull Request1ClickLandingUseCase getLandingUseCase();
    @NotNull UpdateRecoWidgetParamUseCase getUpdateRecoWidgetParamUseCase();
    @NotNull WowSignupCancelUseCase getWowSignupCancelUseCase();
    @NotNull WowSignupRequestUseCase getWowSignupRequestUseCase();
    @NotNull HandlePayResultUseCase getHandlePayResultUseCase();
    @NotNull LogSwipeUseCase getLogSwipeUseCase();
    @NotNull ProcessUpdateParamEventUseCase getProcessUpdateParamEventUseCase();
    @NotNull OpenQuickViewUseCase getOpenQuickViewUseCase();
    @NotNull ShowErrorUseCase getShowErrorUseCase();
    @NotNull SaveRecoOperationParamUseCase getSaveRecoWidgetParamUseCase();
    @NotNull MergeRecoOpreationParamToLandingPostDataUseCase getMergeRecoParamsToLandingDataCase();
    @NotNull GetLandingParamUseCase getGetLandingParamUseCase();
    /**
     * This getter returns the same type as the one above, so anything that resolves dependencies
     * by type alone cannot tell the two apart. Callers pick the landing or the re-landing variant
     * by method name.
     */
    @NotNull GetLandingParamUseCase getGetReLandingParamUseCase();
    @NotNull GetOrderParamUseCase getGetOrderParamUseCase();
    @NotNull Request1ClickPurchaseRecoOperateUseCase getRequest1ClickPurchaseRecoOperateUseCase();
}
