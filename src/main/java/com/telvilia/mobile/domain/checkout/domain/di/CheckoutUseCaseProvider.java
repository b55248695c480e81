/*
 * Serves as the single lookup point through which checkout code obtains its use-case objects, with
 * one getter per type and every getter declared non-null. It has no fields and no state, and no
 * getter depends on another being called first, so callers may fetch any use case at any time. The
 * implementing class decides whether repeated calls return the same instance, so callers should
 * not rely on object identity.
 */
package com.telvilia.mobile.domain.checkout.domain.di;

import com.telvilia.mobile.domain.checkout.domain.usecase.CheckShowPopupUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.EgiftUpdateSenderReceiverUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.EgiftUpdateUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.EmailUpdateUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.FindDataUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.FindFixedBottomSectionUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.FindSectionUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.GetCheckoutAddressTypeUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.GetCountDownBottomSheetDataUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.GetCountDownBottomSheetDisplayNumberUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.GetLeavePopupUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.GetThrottleAutoRetryPopupDataUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.HandleLandingRespUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.InitFromIntentUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.PayActivityResultUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.PhoneTokenUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.PhoneUpdateUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.PrefetchInternationalPhonePrefixUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.RecoverSaveInstanceUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.RequestCheckoutTokenUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.RequestLandingUpdateUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.RequestLandingUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.RequestOrderUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.SaveCountDownBottomSheetDataUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.SaveCountDownBottomSheetDisplayNumberUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.SaveInstanceStateUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.SaveOrUpdateUserInputUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.SavePurchaseButtonLogUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.SaveThrottleAutoRetryPopupDataUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.SaveWowCardFixedAmountExpose24HoursUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.SaveWowCardFixedAmountExposeUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.SaveWowCardNudgeClick24HoursUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.SaveWowCardNudgeOnCardClickUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.SaveWowCardNudgeOnCardExposeCountUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.SendTrackingLogUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.UpdateCheckoutAddressTypeUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.UpdateECardMessageUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.UpdateECardTemplateUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.UpdateExpendStatusUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.UpdateThrottleAlertRetryCountUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.WebActivityResultUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.WriteDataUseCase;

import org.jetbrains.annotations.NotNull;

public interface CheckoutUseCaseProvider {
    @NotNull InitFromIntentUseCase getInitFromIntentUseCase();
    @NotNull RequestLandingUseCase getRequestLandingUseCase();
    @NotNull PhoneUpdateUseCase getPhoneUpdateUseCase();
    @NotNull EmailUpdateUseCase getEmailUpdateUseCase();
    @NotNull EgiftUpdateSenderReceiverUseCase getEgiftUpdateSenderReceiverUseCase();
    @NotNull EgiftUpdateUseCase getEgiftUpdateUseCase();
    @NotNull FindSectionUseCase getFindSectionUseCase();
    @NotNull FindFixedBottomSectionUseCase getFindFixedBottomSectionUseCase();
    @NotNull CheckShowPopupUseCase getCheckShowPopupUseCase();
    /**
     * Recovering saved instance state and saving it are two separate types. Code that both
     * restores and stores state needs this getter and the SaveInstanceStateUseCase getter below,
     * because neither type is reachable through the other's accessor.
     */
    @NotNull RecoverSaveInstanceUseCase getRecoverSaveInstanceUseCase();
    @NotNull WriteDataUseCase getWriteDataUseCase();
    @NotNull SaveInstanceStateUseCase getSaveInstanceStateUseCase();
    @NotNull FindDataUseCase getFindDataUseCase();
    @NotNull UpdateECardTemplateUseCase getUpdateECardTemplateUseCase();
    @NotNull UpdateECardMessageUseCase getUpdateECardMessageUseCase();
    @NotNull UpdateExpendStatusUseCase getUpdateExpendStatusUseCase();
    @NotNull RequestLandingUpdateUseCase getRequestLandingUpdateUseCase();
    @NotNull PhoneTokenUseCase getPhoneTokenUseCase();
    /**
     * Getter names are get plus the return type's name, which doubles the prefix for types that
     * begin with Get, as here. Keep that form when adding members so names stay predictable from
     * the type.
     */
    @NotNull GetLeavePopupUseCase getGetLeavePopupUseCase();
    @NotNull PayActivityResultUseCase getPayActivityResultUseCase();
    @NotNull SendTrackingLogUseCase getSendTrackingLogUseCase();
    @NotNull RequestCheckoutTokenUseCase getRequestCheckoutTokenUseCase();
    @NotNull HandleLandingRespUseCase getHandleLandingRespUseCase();
    @NotNull RequestOrderUseCase getRequestOrderUseCase();
    /**
     * This getter and the next leave the UseCase suffix off their names even though they return
     * use-case types. Implementations and callers must use these exact names.
     */
    @NotNull GetCheckoutAddressTypeUseCase getGetCheckoutAddressType();
    @NotNull UpdateCheckoutAddressTypeUseCase getUpdateCheckoutAddressType();
    @NotNull SaveOrUpdateUserInputUseCase getSaveOrUpdateUserInputUseCase();
    /**
     * The countdown bottom sheet's data and its display number each have separate read and write
     * types in the four getters starting here. Reading a value and then storing it therefore takes
     * two different accessors.
     */
    @NotNull GetCountDownBottomSheetDataUseCase getGetCountDownBottomSheetDataUseCase();
    @NotNull SaveCountDownBottomSheetDataUseCase getSaveCountDownBottomSheetDataUseCase();
    @NotNull SaveCountDownBottomSheetDisplayNumberUseCase getSaveCountDownBottomSheetDisplayNumberUseCase();
    @NotNull GetCountDownBottomSheetDisplayNumberUseCase getGetCountDownBottomSheetDisplayNumberUseCase();
    @NotNull PrefetchInternationalPhonePrefixUseCase getPrefetchInternationalPhonePrefixUseCase();
    @NotNull SavePurchaseButtonLogUseCase getSavePurchaseButtonLogUseCase();
    /**
     * Updating the throttle alert retry count, reading the throttle auto-retry popup data and
     * saving that data are three distinct types, fetched through the getters from here on.
     */
    @NotNull UpdateThrottleAlertRetryCountUseCase getUpdateThrottleAlertRetryCountUseCase();
    @NotNull GetThrottleAutoRetryPopupDataUseCase getGetThrottleAutoRetryPopupDataUseCase();
    @NotNull SaveThrottleAutoRetryPopupDataUseCase getSaveThrottleAutoRetryPopupDataUseCase();
    /**
     * The five wow card getters starting here each return a different save type, and none returns
     * a read type. Each kind of save goes through its own object, so adding a new one means adding
     * a new type and getter here.
     */
    @NotNull SaveWowCardNudgeClick24HoursUseCase getSaveWowCardNudgeClick24HoursUseCase();
    @NotNull SaveWowCardFixedAmountExpose24HoursUseCase getSaveWowCardFixedAmountExpose24HoursUseCase();
    @NotNull SaveWowCardNudgeOnCardExposeCountUseCase getSaveWowCardNudgeOnCardExposeCountUseCase();
    @NotNull SaveWowCardNudgeOnCardClickUseCase getSaveWowCardNudgeOnCardClickUseCase();
    @NotNull SaveWowCardFixedAmountExposeUseCase getSaveWowCardFixedAmountExposeUseCase();
    /**
     * The method name refers to a web view, but the return type is WebActivityResultUseCase.
     * Search by the type when tracing usages, since the two names differ.
     */
    @NotNull WebActivityResultUseCase getWebViewActivityResultUseCase();
}
