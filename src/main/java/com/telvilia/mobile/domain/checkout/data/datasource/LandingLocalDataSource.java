/*
 * Declares in-memory storage for checkout landing state. This covers the page VO and intent DTO,
 * page and fixed-bottom item lists, UI flags, gift wrapping, agreement and price expansion maps,
 * installment parameters, landing logs and identifiers. Most values pair a nullable getter with a
 * setter, so an unset value reads as null. A few collections are non-null and have no setter, so
 * callers read them but cannot replace them through this interface.
 */
package com.telvilia.mobile.domain.checkout.data.datasource;

import com.telvilia.mobile.common.event.webevent.IWebEventId;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.domain.checkout.dto.CardInstallmentParams;
import com.telvilia.mobile.domain.checkout.dto.CheckoutIntentDTO;
import com.telvilia.mobile.domain.checkout.dto.CheckoutPageVO;
import com.telvilia.mobile.domain.checkout.dto.Data;
import com.telvilia.mobile.domain.checkout.dto.PayLaterInstallmentParams;
import com.telvilia.mobile.foundation.arch.DataSource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 체크아웃 랜딩 데이터 저장 datasource
 *
 */
public interface LandingLocalDataSource extends DataSource {
    // Checkoutpage DTO
    void setCheckoutPageVO(@Nullable CheckoutPageVO checkoutPageVO);

    @Nullable
    CheckoutPageVO getCheckoutPageVO();

    /**
     * Non-null and without a setter, unlike the page VO, so callers can iterate it without a null
     * check but cannot replace it here.
     */
    @NotNull
    List<Data> getDataList();

    // FixedBottom
    @NotNull
    List<Data> getFixedBottomDataList();

    @Nullable
    CheckoutIntentDTO getIntentDTO();
    void setIntentDTO(@Nullable CheckoutIntentDTO checkoutIntentDTO);

    void setExtraData(@Nullable HashMap<String, Object> data);

    @Nullable
    HashMap<String, Object> getExtraData();

    /**
     * A boxed Boolean allows null as well as true and false. Callers must null-check before
     * unboxing, because unboxing null throws NullPointerException.
     */
    void setChangeEventToLanding(@Nullable Boolean isChange);

    @Nullable
    Boolean isChangeEventToLanding();

    void setGoHomeAfterPurchase(@Nullable Boolean isCheck);

    @Nullable
    Boolean isGoHomeAfterPurchase();

    /**
     * Takes a non-null map, and its getter is also non-null, so null is never a valid value here.
     */
    void setGiftWrappingOption(@NotNull Map<String, Boolean> giftWrappingOption);

    @NotNull
    Map<String, Boolean> getGiftWrappingOption();

    @Nullable
    Boolean getCheckoutOneTouchCheckBoxStatus();
    void setCheckoutOneTouchCheckBoxStatus(@Nullable Boolean checkoutOneTouchCheckBoxStatus);

    // 가격 expand 상태
    @Nullable
    HashMap<String, String> getPriceExpendStatus();
    void setPriceExpendStatus(@Nullable HashMap<String, String> priceExpendStatus);

    // 팝업 Alert 클릭여부
    boolean isAlertClick();
    void setAlertClick(boolean alertClick);

    /**
     * A plain int: unlike the nullable members it cannot be unset, and the interface puts no bound
     * on its value.
     */
    int getThrottleRetryCount();
    void setThrottleRetryCount(int throttleRetryCount);

    // 랜딩 로그
    @Nullable
    List<EventModel> getLandingLog();
    void setLandingLog(@Nullable List<EventModel> log);

    boolean isOrderSubmitValidation();
    void setOrderSubmitValidation(boolean v);

    @Nullable
    HashMap<String, Boolean> getAgreementStatus();
    void setAgreementStatus(@Nullable HashMap<String, Boolean> agreementStatus);

    // 전화번호인증
    @NotNull
    Map<String, Object> getKycEventInfo();

    /**
     * Like getKycEventInfo, it returns a non-null map with no matching setter, so this interface
     * offers no way to replace it.
     */
    @NotNull
    Map<String, Object> getDialogData();

    // 카드 계산서(할부정보)
    @Nullable
    CardInstallmentParams getCardInstallmentParams();
    void setCardInstallmentParams(@Nullable CardInstallmentParams params);

    // 후불계산서(할부정보)
    @Nullable
    PayLaterInstallmentParams getPayLaterInstallmentParams();
    void setPayLaterInstallmentParams(@Nullable PayLaterInstallmentParams params);

    @Nullable
    String getLandingSource();
    void setLandingSource(@Nullable String landingSource);

    @Nullable
    String getPayType();
    void setPayType(@Nullable String payType);

    @Nullable
    String getPayRedirectUrl();
    void setPayRedirectUrl(@Nullable String payRedirectUrl);

    void setWebEventId(@Nullable IWebEventId webEventId);
    @Nullable IWebEventId getWebEventId();

    @Nullable String getLastMemberSrl();
    void setLastMemberSrl(@Nullable String lastMemberSrl);
}
