/*
 * Builds the checkout use cases from one fixed set of repositories, shared preferences and a time
 * source, and exposes each through the CheckoutUseCaseProvider interface. Every exposed use case
 * is a lazily created property: nothing is constructed until a caller first reads it, and later
 * reads return that same instance. Each constructor dependency is passed by reference to every use
 * case that needs it. The landing repository, for example, is the same object seen by more than a
 * dozen use cases, so any state it keeps is common to all of them. No call order is required
 * between properties.
 */
package com.telvilia.mobile.domain.checkout.domain.di

import com.telvilia.mobile.common.util.file.CurrentTimeProvider
import com.telvilia.mobile.domain.cart.common.CartSharedPrefInterface
import com.telvilia.mobile.domain.checkout.data.repository.ApiLogRepository
import com.telvilia.mobile.domain.checkout.data.repository.CheckoutDeliveryAndDiscountRepository
import com.telvilia.mobile.domain.checkout.data.repository.CheckoutEgiftRepository
import com.telvilia.mobile.domain.checkout.data.repository.CheckoutEmailRepository
import com.telvilia.mobile.domain.checkout.data.repository.CheckoutLandingRepository
import com.telvilia.mobile.domain.checkout.data.repository.CheckoutOrderRepository
import com.telvilia.mobile.domain.checkout.data.repository.CheckoutTokenRepository
import com.telvilia.mobile.domain.checkout.data.repository.CheckoutWowCardRepository
import com.telvilia.mobile.domain.checkout.data.repository.InternationalPhonePrefixRepository
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutSharedPreference
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutWowCardFixedAmountSharedPreference
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutWowCardSharedPreference
import com.telvilia.mobile.domain.checkout.domain.usecase.CheckShowPopupUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.CheckShowPopupUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.EgiftUpdateSenderReceiverUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.EgiftUpdateSenderReceiverUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.EgiftUpdateUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.EgiftUpdateUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.EmailUpdateUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.EmailUpdateUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.FindDataUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.FindDataUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.FindFixedBottomSectionUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.FindFixedBottomSectionUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.FindSectionUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.FindSectionUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.GetCheckoutAddressTypeUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.GetCheckoutAddressTypeUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.GetCountDownBottomSheetDataUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.GetCountDownBottomSheetDataUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.GetCountDownBottomSheetDisplayNumberUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.GetCountDownBottomSheetDisplayNumberUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.GetLeavePopupUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.GetLeavePopupUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.GetThrottleAutoRetryPopupDataUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.GetThrottleAutoRetryPopupDataUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.HandleLandingRespUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.HandleLandingRespUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.InitFromIntentUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.InitFromIntentUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.PayActivityResultUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.PayActivityResultUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.PhoneTokenUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.PhoneTokenUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.PhoneUpdateUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.PhoneUpdateUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.PrefetchInternationalPhonePrefixUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.PrefetchInternationalPhonePrefixUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.RecoverSaveInstanceUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.RecoverSaveInstanceUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.RequestCheckoutTokenUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.RequestCheckoutTokenUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.RequestLandingUpdateUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.RequestLandingUpdateUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.RequestLandingUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.RequestLandingUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.RequestOrderUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.RequestOrderUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.SaveCountDownBottomSheetDataUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.SaveCountDownBottomSheetDataUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.SaveCountDownBottomSheetDisplayNumberUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.SaveCountDownBottomSheetDisplayNumberUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.SaveInstanceStateUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.SaveInstanceStateUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.SaveOrUpdateUserInputUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.SaveOrUpdateUserInputUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.SavePurchaseButtonLogUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.SavePurchaseButtonLogUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.SaveThrottleAutoRetryPopupDataUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.SaveThrottleAutoRetryPopupDataUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.SaveWowCardFixedAmountExpose24HoursUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.SaveWowCardFixedAmountExpose24HoursUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.SaveWowCardFixedAmountExposeUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.SaveWowCardFixedAmountExposeUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.SaveWowCardNudgeClick24HoursUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.SaveWowCardNudgeClick24HoursUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.SaveWowCardNudgeOnCardClickUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.SaveWowCardNudgeOnCardClickUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.SaveWowCardNudgeOnCardExposeCountUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.SaveWowCardNudgeOnCardExposeCountUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.SendTrackingLogUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.SendTrackingLogUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.ToWebViewActivityResultUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.UpdateCheckoutAddressTypeUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.UpdateCheckoutAddressTypeUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.UpdateECardMessageUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.UpdateECardMessageUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.UpdateECardTemplateUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.UpdateECardTemplateUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.UpdateExpendStatusUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.UpdateExpendStatusUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.UpdateThrottleAlertRetryCountUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.UpdateThrottleAlertRetryCountUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.WebActivityResultUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.WriteDataUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.WriteDataUseCaseImpl
import com.telvilia.mobile.domain.checkout.util.ResourceStringWrapper
import com.telvilia.mobile.domain.checkout.util.ResourceStringWrapperImpl

/**
 * The fourteen constructor arguments are only stored here and none is touched at construction. A
 * dependency that is not ready therefore fails only when a use case built from it is first read or
 * run, not when this provider is created. Kotlin's default lazy is synchronized, so two threads
 * reading the same property for the first time still get one shared instance.
 */
class CheckoutUseCaseProviderImpl(
    private val checkoutLandingRepository: CheckoutLandingRepository,
    private val checkoutOrderRepository: CheckoutOrderRepository,
    private val checkoutEmailRepository: CheckoutEmailRepository,
    private val egiftRepository: CheckoutEgiftRepository,
    private val apiLogRepository: ApiLogRepository,
    private val checkoutDeliveryAndDiscountRepository: CheckoutDeliveryAndDiscountRepository,
    private val cartSharedPrefInterface: CartSharedPrefInterface,
    private val checkoutSharedPreference: CheckoutSharedPreference,
    private val checkoutWowCardSharedPreference: CheckoutWowCardSharedPreference,
    private val checkoutWowCardRepository: CheckoutWowCardRepository,
    private val checkoutWowCardFixedAmountSharedPreference: CheckoutWowCardFixedAmountSharedPreference,
    private val currentTimeProvider: CurrentTimeProvider,
    private val internationalPhonePrefixRepository: InternationalPhonePrefixRepository,
    private val checkoutTokenRepository: CheckoutTokenRepository
) : CheckoutUseCaseProvider {

    /**
     * Private and lazy, so ResourceStringWrapperImpl is created only when initFromIntentUseCase is
     * first built. That use case is its sole user in this class and keeps this one instance.
     */
    private val resourceStringWrapper: ResourceStringWrapper by lazy {
        ResourceStringWrapperImpl()
    }

    /**
     * The only use case given checkoutWowCardRepository, so that repository is never reached
     * through this provider until this property is read. It shares checkoutWowCardSharedPreference
     * with saveWowCardNudgeOnCardClickUseCase at the end of the class.
     */
    override val saveWowCardNudgeOnCardExposeCountUseCase: SaveWowCardNudgeOnCardExposeCountUseCase
        by lazy { SaveWowCardNudgeOnCardExposeCountUseCaseImpl(checkoutWowCardSharedPreference, checkoutWowCardRepository) }

    /**
     * Pairs apiLogRepository with checkoutSharedPreference. The same apiLogRepository instance
     * also reaches the webview result, write, find, pay result, landing, order and purchase-button
     * use cases, so whatever it holds is common to all of them.
     */
    override val sendTrackingLogUseCase: SendTrackingLogUseCase by lazy {
        SendTrackingLogUseCaseImpl(apiLogRepository, checkoutSharedPreference)
    }

    /**
     * Built on the same checkoutSharedPreference object as getCheckoutAddressType below, so the
     * setter and the getter work against one preference instance.
     */
    override val updateCheckoutAddressType: UpdateCheckoutAddressTypeUseCase by lazy {
        UpdateCheckoutAddressTypeUseCaseImpl(checkoutSharedPreference)
    }

    /**
     * The message and template e-card use cases both take only egiftRepository, so they act on the
     * same e-gift data holder.
     */
    override val updateECardMessageUseCase: UpdateECardMessageUseCase by lazy {
        UpdateECardMessageUseCaseImpl(egiftRepository)
    }

    override val updateECardTemplateUseCase: UpdateECardTemplateUseCase by lazy {
        UpdateECardTemplateUseCaseImpl(egiftRepository)
    }

    /**
     * Takes only the landing repository, the object shared by most landing, popup, section and
     * order use cases in this provider.
     */
    override val updateExpendStatusUseCase: UpdateExpendStatusUseCase by lazy {
        UpdateExpendStatusUseCaseImpl(checkoutLandingRepository)
    }

    /**
     * The retry count goes through the landing repository, while the throttle auto-retry popup
     * data is read and saved through checkoutOrderRepository. The two values therefore live in
     * different repositories.
     */
    override val updateThrottleAlertRetryCountUseCase: UpdateThrottleAlertRetryCountUseCase
        by lazy { UpdateThrottleAlertRetryCountUseCaseImpl(checkoutLandingRepository) }

    /**
     * The property is typed as the WebActivityResultUseCase interface but is built from
     * ToWebViewActivityResultUseCaseImpl. Callers see only the interface, so changing the
     * implementation touches only this line.
     */
    override val webViewActivityResultUseCase: WebActivityResultUseCase by lazy {
        ToWebViewActivityResultUseCaseImpl(checkoutLandingRepository, apiLogRepository)
    }

    /**
     * Gets the landing repository and the log repository, the same pair given to
     * requestLandingUseCase and to the webview result use case above.
     */
    override val writeDataUseCase: WriteDataUseCase by lazy {
        WriteDataUseCaseImpl(checkoutLandingRepository, apiLogRepository)
    }

    /**
     * Depends only on the landing repository, the same instance used by getLeavePopupUseCase.
     */
    override val checkShowPopupUseCase: CheckShowPopupUseCase by lazy {
        CheckShowPopupUseCaseImpl(checkoutLandingRepository)
    }

    /**
     * Sender and receiver updates use egiftRepository alone. egiftUpdateUseCase below also
     * receives the landing repository.
     */
    override val egiftUpdateSenderReceiverUseCase: EgiftUpdateSenderReceiverUseCase by lazy {
        EgiftUpdateSenderReceiverUseCaseImpl(egiftRepository)
    }

    /**
     * Receives both the e-gift and the landing repositories, so a change made here can be seen by
     * any landing-based use case sharing that instance.
     */
    override val egiftUpdateUseCase: EgiftUpdateUseCase by lazy {
        EgiftUpdateUseCaseImpl(egiftRepository, checkoutLandingRepository)
    }

    /**
     * Email updates use checkoutEmailRepository, which is also given to instance-state saving,
     * instance recovery and order requests.
     */
    override val emailUpdateUseCase: EmailUpdateUseCase by lazy {
        EmailUpdateUseCaseImpl(checkoutEmailRepository)
    }

    /**
     * Combines three repositories. The delivery-and-discount repository here is the same object
     * written by saveOrUpdateUserInputUseCase and read by handleLandingRespUseCase.
     */
    override val findDataUseCase: FindDataUseCase by lazy {
        FindDataUseCaseImpl(checkoutDeliveryAndDiscountRepository, checkoutLandingRepository, apiLogRepository)
    }

    /**
     * The fixed bottom section and the general section lookups both read from the one shared
     * landing repository.
     */
    override val findFixedBottomSectionUseCase: FindFixedBottomSectionUseCase by lazy {
        FindFixedBottomSectionUseCaseImpl(checkoutLandingRepository)
    }

    override val findSectionUseCase: FindSectionUseCase by lazy {
        FindSectionUseCaseImpl(checkoutLandingRepository)
    }

    /**
     * Reads through the checkoutSharedPreference instance written by updateCheckoutAddressType and
     * also used for logging and pay results.
     */
    override val getCheckoutAddressType: GetCheckoutAddressTypeUseCase by lazy {
        GetCheckoutAddressTypeUseCaseImpl(checkoutSharedPreference)
    }

    /**
     * Get and save for count-down bottom-sheet data and display number make four use cases on the
     * one checkoutOrderRepository, so the saving ones write where these read.
     */
    override val getCountDownBottomSheetDataUseCase: GetCountDownBottomSheetDataUseCase by lazy {
        GetCountDownBottomSheetDataUseCaseImpl(checkoutOrderRepository)
    }

    /**
     * Paired with saveCountDownBottomSheetDisplayNumberUseCase, which is built on the same order
     * repository instance.
     */
    override val getCountDownBottomSheetDisplayNumberUseCase:
        GetCountDownBottomSheetDisplayNumberUseCase by lazy {
        GetCountDownBottomSheetDisplayNumberUseCaseImpl(checkoutOrderRepository)
    }

    /**
     * Takes only the landing repository, like checkShowPopupUseCase above.
     */
    override val getLeavePopupUseCase: GetLeavePopupUseCase by lazy {
        GetLeavePopupUseCaseImpl(checkoutLandingRepository)
    }

    /**
     * Reads popup data from checkoutOrderRepository, the instance written by
     * saveThrottleAutoRetryPopupDataUseCase.
     */
    override val getThrottleAutoRetryPopupDataUseCase: GetThrottleAutoRetryPopupDataUseCase
        by lazy { GetThrottleAutoRetryPopupDataUseCaseImpl(checkoutOrderRepository) }

    /**
     * Given the landing repository and the delivery-and-discount repository, so landing responses
     * reach the same objects that findDataUseCase later reads.
     */
    override val handleLandingRespUseCase: HandleLandingRespUseCase by lazy {
        HandleLandingRespUseCaseImpl(checkoutLandingRepository, checkoutDeliveryAndDiscountRepository)
    }

    /**
     * The only use case that forces creation of the private resourceStringWrapper.
     */
    override val initFromIntentUseCase: InitFromIntentUseCase by lazy {
        InitFromIntentUseCaseImpl(checkoutLandingRepository, resourceStringWrapper)
    }

    /**
     * The widest set of dependencies for one use case here. It is the sole user of
     * cartSharedPrefInterface, so the cart preference is never reached through this provider
     * unless this property is read.
     */
    override val payActivityResultUseCase: PayActivityResultUseCase by lazy {
        PayActivityResultUseCaseImpl(
            checkoutLandingRepository,
            checkoutOrderRepository,
            apiLogRepository,
            cartSharedPrefInterface,
            checkoutSharedPreference
        )
    }

    /**
     * The phone token and phone update use cases both depend only on the landing repository, so
     * they share one phone-related state holder.
     */
    override val phoneTokenUseCase: PhoneTokenUseCase by lazy {
        PhoneTokenUseCaseImpl(checkoutLandingRepository)
    }

    override val phoneUpdateUseCase: PhoneUpdateUseCase by lazy {
        PhoneUpdateUseCaseImpl(checkoutLandingRepository)
    }

    /**
     * The sole user of internationalPhonePrefixRepository in this provider.
     */
    override val prefetchInternationalPhonePrefixUseCase:
        PrefetchInternationalPhonePrefixUseCase by lazy {
        PrefetchInternationalPhonePrefixUseCaseImpl(internationalPhonePrefixRepository)
    }

    /**
     * Built on the same email and order repositories, passed in the same order, as
     * saveInstanceStateUseCase. What one writes is therefore held by the objects the other reads.
     */
    override val recoverSaveInstanceUseCase: RecoverSaveInstanceUseCase by lazy {
        RecoverSaveInstanceUseCaseImpl(checkoutEmailRepository, checkoutOrderRepository)
    }

    /**
     * The sole user of checkoutTokenRepository, so the token repository is reached only through
     * this property.
     */
    override val requestCheckoutTokenUseCase: RequestCheckoutTokenUseCase by lazy {
        RequestCheckoutTokenUseCaseImpl(checkoutTokenRepository)
    }

    /**
     * The update request uses the landing repository alone. requestLandingUseCase below adds the
     * log repository.
     */
    override val requestLandingUpdateUseCase: RequestLandingUpdateUseCase by lazy {
        RequestLandingUpdateUseCaseImpl(checkoutLandingRepository)
    }

    /**
     * Shares the landing and log repository pair with writeDataUseCase and the webview result use
     * case.
     */
    override val requestLandingUseCase: RequestLandingUseCase by lazy {
        RequestLandingUseCaseImpl(checkoutLandingRepository, apiLogRepository)
    }

    /**
     * Takes five repositories: order, landing, email, e-gift and log. It reads from the same
     * instances the update use cases above write to.
     */
    override val requestOrderUseCase: RequestOrderUseCase by lazy {
        RequestOrderUseCaseImpl(
            checkoutOrderRepository,
            checkoutLandingRepository,
            checkoutEmailRepository,
            egiftRepository,
            apiLogRepository
        )
    }

    /**
     * Writes count-down data into the order repository instance that
     * getCountDownBottomSheetDataUseCase reads.
     */
    override val saveCountDownBottomSheetDataUseCase: SaveCountDownBottomSheetDataUseCase
        by lazy { SaveCountDownBottomSheetDataUseCaseImpl(checkoutOrderRepository) }

    /**
     * Stores the display number in the order repository shared with
     * getCountDownBottomSheetDisplayNumberUseCase.
     */
    override val saveCountDownBottomSheetDisplayNumberUseCase:
        SaveCountDownBottomSheetDisplayNumberUseCase by lazy {
        SaveCountDownBottomSheetDisplayNumberUseCaseImpl(checkoutOrderRepository)
    }

    /**
     * Mirrors recoverSaveInstanceUseCase, with the same two repositories in the same argument
     * order.
     */
    override val saveInstanceStateUseCase: SaveInstanceStateUseCase by lazy {
        SaveInstanceStateUseCaseImpl(checkoutEmailRepository, checkoutOrderRepository)
    }

    /**
     * The only writer here of the delivery-and-discount repository that findDataUseCase and
     * handleLandingRespUseCase also receive.
     */
    override val saveOrUpdateUserInputUseCase: SaveOrUpdateUserInputUseCase by lazy {
        SaveOrUpdateUserInputUseCaseImpl(checkoutDeliveryAndDiscountRepository)
    }

    /**
     * Takes only the log repository, the same instance the tracking-log use case sends through.
     */
    override val savePurchaseButtonLogUseCase: SavePurchaseButtonLogUseCase by lazy {
        SavePurchaseButtonLogUseCaseImpl(apiLogRepository)
    }

    /**
     * Saves into the order repository that getThrottleAutoRetryPopupDataUseCase reads.
     */
    override val saveThrottleAutoRetryPopupDataUseCase: SaveThrottleAutoRetryPopupDataUseCase
        by lazy { SaveThrottleAutoRetryPopupDataUseCaseImpl(checkoutOrderRepository) }

    /**
     * One of two use cases given currentTimeProvider, both paired with
     * checkoutWowCardFixedAmountSharedPreference. Time-based values from the two land in that one
     * preference object.
     */
    override val saveWowCardFixedAmountExpose24HoursUseCase:
        SaveWowCardFixedAmountExpose24HoursUseCase by lazy {
        SaveWowCardFixedAmountExpose24HoursUseCaseImpl(
            currentTimeProvider,
            checkoutWowCardFixedAmountSharedPreference
        )
    }

    /**
     * Uses the fixed-amount preference without the time provider, on the same instance as the two
     * time-based WowCard use cases.
     */
    override val saveWowCardFixedAmountExposeUseCase:
        SaveWowCardFixedAmountExposeUseCase by lazy {
        SaveWowCardFixedAmountExposeUseCaseImpl(checkoutWowCardFixedAmountSharedPreference)
    }

    /**
     * Receives currentTimeProvider and checkoutWowCardFixedAmountSharedPreference, not
     * checkoutWowCardSharedPreference, so its stored values sit with the fixed-amount data.
     */
    override val saveWowCardNudgeClick24HoursUseCase:
        SaveWowCardNudgeClick24HoursUseCase by lazy {
        SaveWowCardNudgeClick24HoursUseCaseImpl(currentTimeProvider, checkoutWowCardFixedAmountSharedPreference)
    }

    /**
     * Shares checkoutWowCardSharedPreference with saveWowCardNudgeOnCardExposeCountUseCase, so
     * card clicks and expose counts go to one preference instance.
     */
    override val saveWowCardNudgeOnCardClickUseCase: SaveWowCardNudgeOnCardClickUseCase
        by lazy { SaveWowCardNudgeOnCardClickUseCaseImpl(checkoutWowCardSharedPreference) }
}
