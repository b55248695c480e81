/*
 * Declares the checkout landing page contract. Network calls return the landing page, its updates
 * and redirects as RxJava Singles. A large store of page state is read and written between those
 * calls. initLandingWithPageVO takes a non-null CheckoutPageVO and an optional landing source, and
 * many getters return page-level values such as section lists, popups, alerts, pay type and
 * installment parameters. Save and set methods keep caller-side state such as the intent, KYC
 * data, gift-wrapping choice, agreement checkbox and retry counters.
 */
package com.telvilia.mobile.domain.checkout.data.repository;

import com.telvilia.mobile.common.event.webevent.IWebEventId;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.domain.checkout.dto.AgreementCheckoutStatus;
import com.telvilia.mobile.domain.checkout.dto.CardInstallmentParams;
import com.telvilia.mobile.domain.checkout.dto.CheckoutCardFloatingNudge;
import com.telvilia.mobile.domain.checkout.dto.CheckoutExpendEvent;
import com.telvilia.mobile.domain.checkout.dto.CheckoutIntentDTO;
import com.telvilia.mobile.domain.checkout.dto.CheckoutPageVO;
import com.telvilia.mobile.domain.checkout.dto.CheckoutPopupData;
import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO;
import com.telvilia.mobile.domain.checkout.dto.Data;
import com.telvilia.mobile.domain.checkout.dto.GiftWrappingOptionEventData;
import com.telvilia.mobile.domain.checkout.dto.IndexData;
import com.telvilia.mobile.domain.checkout.dto.JsonCheckoutPageDTO;
import com.telvilia.mobile.domain.checkout.dto.JsonRedirectCheckoutDTO;
import com.telvilia.mobile.domain.checkout.dto.KycDataInfo;
import com.telvilia.mobile.domain.checkout.dto.LeavePopupVO;
import com.telvilia.mobile.domain.checkout.dto.OrederRequestData;
import com.telvilia.mobile.domain.checkout.dto.PayLaterInstallmentParams;
import com.telvilia.mobile.domain.checkout.dto.PayerAuthentication;
import com.telvilia.mobile.domain.checkout.dto.PopupDataVO;
import com.telvilia.mobile.domain.checkout.dto.SystemAlertVO;
import com.telvilia.mobile.domain.checkout.dto.ToastAlertVO;
import com.telvilia.mobile.domain.checkout.dto.subpage.PageDataVO;
import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CheckoutLandingRepository extends Repository {
    /**
     * May return null, and its values are boxed Booleans, so callers must check both the map and
     * each value before unboxing.
     */
    @Nullable
    HashMap<String, Boolean> agreementStatus();

    void changeAgreementCheckoutboxStatus(@Nullable AgreementCheckoutStatus agreementStatus);

    void changeEventButton();

    /**
     * Both section lists are declared non-null, so callers may iterate them without a null check.
     */
    @NotNull
    List<Data> dataList();

    int findDateBySectionId(@Nullable String sectionId);

    @NotNull
    IndexData findIndexedBuyInfo();

    @NotNull
    List<Data> fixedBottomDataList();

    @NotNull
    CheckoutCardFloatingNudge getCardFloatingNudge();

    @Nullable
    CardInstallmentParams getCardInstallmentParams();

    /**
     * A boxed Boolean, so null stays separate from an unchecked box;
     * saveCheckoutOneTouchCheckBoxStatus takes the same nullable type.
     */
    @Nullable
    Boolean getCheckoutOneTouchCheckBoxStatus();

    @Nullable
    CheckoutPageVO getCheckoutPageVO();

    @NotNull
    Map<String, Object> getDialogData();

    @Nullable
    HashMap<String, Object> getExtraData();

    /**
     * The retry counters come in two pairs of plain ints: getFallBackRetryTime with
     * setFallBackRetryTime, and getThrottleRetryCount with updateThrottleRetryCount.
     */
    int getFallBackRetryTime();

    @NotNull
    List<GiftWrappingOptionEventData> getGiftWrappingOption();

    @Nullable
    CheckoutIntentDTO getIntent();

    @Nullable
    Map<String, Object> getKycData();

    @Nullable
    List<EventModel> getLandingLog();

    @Nullable
    String getLandingSource();

    @Nullable
    String getLastMemberSrl();

    @Nullable
    LeavePopupVO getLeavePopup();

    @Nullable
    PayLaterInstallmentParams getPayLaterInstallmentParams();

    @Nullable
    String getPayRedirectUrl();

    @Nullable
    String getPayType();

    @Nullable
    PayerAuthentication getPayerAuthentication();

    @Nullable
    CheckoutPopupData getPopupData();

    @Nullable
    PageDataVO getSimplifiedPayBoxData();

    @Nullable
    OrederRequestData getStore();

    @Nullable
    SystemAlertVO getSystemAlertData();

    int getThrottleRetryCount();

    @Nullable
    ToastAlertVO getToastData();

    @Nullable
    CheckoutUpdateParamVO getUpdateParamModel();

    @Nullable
    IWebEventId getWebEventId();

    @Nullable
    PopupDataVO getmPopupData();

    /**
     * pageVO must be non-null while landingSource may be null, unlike saveLandingSource, which
     * requires a non-null source.
     */
    void initLandingWithPageVO(@NotNull CheckoutPageVO pageVO, @Nullable String landingSource);

    boolean isBlockOrderSubmit();

    @Nullable
    Boolean isGoHomeAfterPurchase();

    boolean isHaveSectionData();

    boolean isShowAlertBeforeOrder();

    boolean isShowDestroyAlert();

    /**
     * Takes an int type alongside the intent and returns nothing, while redirect returns its
     * JsonRedirectCheckoutDTO through a Single.
     */
    void legacyRedirect(@NotNull CheckoutIntentDTO checkoutIntent, int type);

    @NotNull
    Single<JsonRedirectCheckoutDTO> redirect(@NotNull CheckoutIntentDTO checkoutIntent);

    /**
     * Differs from the next overload only by the optional headers map; the checksum, request data
     * and interceptor may each be null, but the intent may not.
     */
    @NotNull
    Single<JsonCheckoutPageDTO> requestLanding(@NotNull CheckoutIntentDTO intent, @Nullable String checksum, @Nullable String requestParamData, @Nullable Interceptor<?> interceptor);

    @NotNull
    Single<JsonCheckoutPageDTO> requestLanding(@NotNull CheckoutIntentDTO intent, @Nullable String checksum, @Nullable String requestParamData, @Nullable Interceptor<?> interceptor, @Nullable Map<?, ?> headers);

    /**
     * Unlike requestLanding, both the intent and the update parameters must be non-null; the
     * parameters are the same type that setUpdateParamModel stores.
     */
    @NotNull
    Single<JsonCheckoutPageDTO> requestLandingUpdate(@NotNull CheckoutIntentDTO intent, @NotNull CheckoutUpdateParamVO updateParamVO);

    void saveCheckoutOneTouchCheckBoxStatus(@Nullable Boolean oneTouchPayChecked);

    void saveGiftWrappingOption(@Nullable GiftWrappingOptionEventData giftWrappingOptionEventData);

    void saveIntent(@Nullable CheckoutIntentDTO checkoutIntent);

    void saveKycData(@NotNull KycDataInfo kycDataInfo);

    /**
     * Carries Kotlin's Deprecated annotation; getLandingLog reads back a nullable list of the same
     * EventModel type.
     */
    @kotlin.Deprecated(message = "clean this function after clean landing migration")
    void saveLandingLog(@Nullable List<EventModel> log);

    void saveLandingSource(@NotNull String landingSource);

    void saveLastMemberSrl(@NotNull String lastMemberSrl);

    void setAlertClick(boolean alertClick);

    void setFallBackRetryTime(int retryTime);

    void setUpdateParamModel(@Nullable CheckoutUpdateParamVO checkoutUpdateParamVO);

    void setWebEventId(@Nullable IWebEventId webEventId);

    /**
     * Returns an int for an expand event that may be null.
     */
    int updatePriceExpendStatuts(@Nullable CheckoutExpendEvent checkoutExpandEvent);

    void updateThrottleRetryCount(int retryTime);
}
