/*
 * Declares the checkout business-event channels. Each method takes no arguments and returns a
 * LiveDataBus.BusMutableLiveData whose type argument fixes the payload for that event, such as
 * ClickableInfo for selection-box taps, PayBoxSwitch for payment-method switches and OrderResult
 * for the pay step. Methods marked @NonNull promise that the implementation returns a channel and
 * never null. The unmarked ones make no such promise, so callers of those must check for null
 * themselves.
 */
package com.telvilia.mobile.domain.checkout.presentation.event;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.checkout.dto.AgreementCheckoutStatus;
import com.telvilia.mobile.domain.checkout.dto.BottomSheetInfo;
import com.telvilia.mobile.domain.checkout.dto.CheckoutCouponListVO;
import com.telvilia.mobile.domain.checkout.dto.CheckoutExpendEvent;
import com.telvilia.mobile.domain.checkout.dto.CheckoutSchemaData;
import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO;
import com.telvilia.mobile.domain.checkout.dto.CheckoutWowDiscountBottomSheetVO;
import com.telvilia.mobile.domain.checkout.dto.ClickableInfo;
import com.telvilia.mobile.domain.checkout.dto.ContactVO;
import com.telvilia.mobile.domain.checkout.dto.DialogDataInfo;
import com.telvilia.mobile.domain.checkout.dto.GiftECardTemplateModel;
import com.telvilia.mobile.domain.checkout.dto.GiftWrappingOptionVO;
import com.telvilia.mobile.domain.checkout.dto.KycDataInfo;
import com.telvilia.mobile.domain.checkout.dto.OrderResult;
import com.telvilia.mobile.domain.checkout.dto.PayBoxSwitch;
import com.telvilia.mobile.domain.checkout.dto.PayboxType;
import com.telvilia.mobile.domain.checkout.dto.SectionVisibilityInfo;
import com.telvilia.mobile.domain.checkout.dto.UpdatePhoneInfo;
import com.telvilia.mobile.domain.checkout.dto.WidgetVisibilityChangeInfo;
import com.telvilia.mobile.domain.checkout.dto.action.CheckoutEventInfo;
import com.telvilia.mobile.domain.checkout.presentation.model.EgiftModel;
import com.telvilia.mobile.domain.checkout.util.LiveDataBus;

public interface CheckoutBizEvent {

    /**
     * ClickableInfo is also the payload of clickPayLaterInstallmentSelectBox and
     * clickPayLaterInstallmentTitleTip. An observer therefore tells these taps apart by which
     * accessor it subscribed to, not by the payload type.
     */
    @NonNull
    LiveDataBus.BusMutableLiveData<ClickableInfo> clickCardInstallmentSelectBox(); // 카드 할부 선택박스 클릭

    LiveDataBus.BusMutableLiveData<PayBoxSwitch> switchPaybox(); // 결제수단 변경

    @NonNull
    LiveDataBus.BusMutableLiveData<OrderResult> toPayMvvm();

    LiveDataBus.BusMutableLiveData<String> navigateWebWebAndCloseCurrentActivity();

    LiveDataBus.BusMutableLiveData<CheckoutExpendEvent> updateExpendStatus(); // 상품 펼쳐보기

    @NonNull
    LiveDataBus.BusMutableLiveData<PayboxType> clickPayboxCard(); // 카드 Paybox 눌림

    LiveDataBus.BusMutableLiveData<PayboxType> clickPayboxCardInstallment();

    LiveDataBus.BusMutableLiveData<String> updateEmail(); // 이메일 변경

    @NonNull
    LiveDataBus.BusMutableLiveData<PayboxType> clickPayboxBank();

    LiveDataBus.BusMutableLiveData<String> closeCheckoutActivity();

    @NonNull
    LiveDataBus.BusMutableLiveData<ClickableInfo> clickPayLaterInstallmentSelectBox(); // 후할부 할부 선택박스 클릭

    @NonNull
    LiveDataBus.BusMutableLiveData<PayBoxSwitch> updatePayLaterInstallmentParams(); // 후할부 렌딩/Paybox 업데이트

    @NonNull
    LiveDataBus.BusMutableLiveData<PayBoxSwitch> updateCardInstallmentParams(); // 카드 할부 렌딩/Paybox 업데이트

    @NonNull
    LiveDataBus.BusMutableLiveData<SectionVisibilityInfo> handleSectionVisibilityChange(); // Section visibility change

    @NonNull
    LiveDataBus.BusMutableLiveData<WidgetVisibilityChangeInfo> handleWidgetLocationChange(); // Widget visibility change

    /**
     * This channel carries CheckoutCouponListVO, while CheckoutExtBizEvent declares an
     * openCouponPage with no parameters that returns a channel of String. Java rejects two
     * inherited methods with the same signature and unrelated return types, so one class cannot
     * implement both interfaces.
     */
    @NonNull
    LiveDataBus.BusMutableLiveData<CheckoutCouponListVO> openCouponPage();

    /**
     * The checkbox state travels as a boxed Boolean. A posted null is therefore type-correct, and
     * an observer that unboxes it to boolean would throw NullPointerException.
     */
    @NonNull
    LiveDataBus.BusMutableLiveData<Boolean> updateCheckoutOneTouchCheckBoxStatus(); // 원터치 체크박스 상태 업데이트

    /**
     * The payload is a bare String, and the interface fixes no format for it, so the poster and
     * the observer must agree on its content.
     */
    @NonNull
    LiveDataBus.BusMutableLiveData<String> processDialogEvent(); // 다이얼로그 이벤트에 대한 task 처리

    @NonNull
    LiveDataBus.BusMutableLiveData<CheckoutEventInfo> processTriggeredEvent();

    LiveDataBus.BusMutableLiveData<String> checkoutBtnTemplateClick();

    LiveDataBus.BusMutableLiveData<String> selectContact();

    @NonNull
    LiveDataBus.BusMutableLiveData<String> updatePayLaterInstallmentTitleTip(); // 후할부 TitleTip 업데이트

    @NonNull
    LiveDataBus.BusMutableLiveData<String> setEmailInputToken(); // 이메일 토큰 셋팅

    @NonNull
    LiveDataBus.BusMutableLiveData<String> performKycPurchaseBtnClick();    // KYC 진행시 구매하기 버튼 클릭

    LiveDataBus.BusMutableLiveData<String> locationUrl();

    LiveDataBus.BusMutableLiveData<PayBoxSwitch> selectCardInstallment();

    @NonNull
    LiveDataBus.BusMutableLiveData<ContactVO> updateContact(); // 받는 사람 정보 업데이트

    @NonNull
    LiveDataBus.BusMutableLiveData<GiftWrappingOptionVO> clickGiftWrappingOption();

    /**
     * This has the same name, no parameters and the same payload type as
     * CheckoutExtBizEvent.setCheckoutLandingUpdateData. A class implementing both interfaces
     * satisfies both declarations with one method.
     */
    @NonNull
    LiveDataBus.BusMutableLiveData<CheckoutUpdateParamVO> setCheckoutLandingUpdateData();

    LiveDataBus.BusMutableLiveData<String> handleNavigate();

    @NonNull
    LiveDataBus.BusMutableLiveData<KycDataInfo> processKycEvent(); // KYC 이벤트 정보 업데이트

    LiveDataBus.BusMutableLiveData<String> checkoutBtnPayboxClick(); // 페이박스, 결제수단 클릭

    LiveDataBus.BusMutableLiveData<String> checkoutBtnDeliveryAddressClick(); // 주소 변경 클릭

    LiveDataBus.BusMutableLiveData<Boolean> giftCashout();

    LiveDataBus.BusMutableLiveData<String> checkoutBtnEGiftClick();

    @NonNull
    LiveDataBus.BusMutableLiveData<String> switchPayLaterInstallmentPaybox(); // 후할부 렌딩/Paybox 변경

    @NonNull
    LiveDataBus.BusMutableLiveData<String> dismissBottomSheet();

    @NonNull
    LiveDataBus.BusMutableLiveData<BottomSheetInfo> showBottomSheetInfo();

    @NonNull
    LiveDataBus.BusMutableLiveData<CheckoutWowDiscountBottomSheetVO> showInfoBottomSheet();

    @NonNull
    LiveDataBus.BusMutableLiveData<String> updateECardMessage(); // E카드 메시지 Update

    LiveDataBus.BusMutableLiveData<UpdatePhoneInfo> alarmPhoneEffect();

    @NonNull
    LiveDataBus.BusMutableLiveData<DialogDataInfo> saveDialogData(); // Dialog 이벤트정보 업데이트

    @NonNull
    LiveDataBus.BusMutableLiveData<String> selectPPDRocketInstallDate(); // 날짜선택 버튼 탭

    @NonNull
    LiveDataBus.BusMutableLiveData<ClickableInfo> clickPayLaterInstallmentTitleTip();

    @NonNull
    LiveDataBus.BusMutableLiveData<String> impressionMergeDeliveryBundle();

    @NonNull
    LiveDataBus.BusMutableLiveData<GiftECardTemplateModel> updateECardTemplate();

    @NonNull
    LiveDataBus.BusMutableLiveData<String> updatePhoneToken(); //전화번호 변경 연동

    LiveDataBus.BusMutableLiveData<EgiftModel> updateEgift();

    LiveDataBus.BusMutableLiveData<Boolean> updateReturnFreshBagTipsShow(); // 반송 장려금 팁 표시 업데이트

    @NonNull
    LiveDataBus.BusMutableLiveData<EgiftModel> updateEgiftSenderReceive();

    LiveDataBus.BusMutableLiveData<AgreementCheckoutStatus> agreementCheckoutStatus();

    LiveDataBus.BusMutableLiveData<CheckoutSchemaData> handleCheckoutSchema();
}
