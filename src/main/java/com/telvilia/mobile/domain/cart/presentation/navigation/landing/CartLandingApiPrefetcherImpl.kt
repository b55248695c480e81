/*
 * Starts the cart page API call before the cart activity opens and keeps what that activity needs
 * until it asks. setIntent receives the intent that will launch the cart and first applies several
 * skip rules. If none applies, it stamps a random UUID extra on the intent. It then builds a
 * logging interactor, a pagination local data source and a use-case repository, and starts a
 * cached Single. Each piece is stored under that UUID as a weak reference. The activity-side agent
 * reads them back by the same UUID, calls clearCache once it has consumed them and clearAgent when
 * it is destroyed.
 */
package com.telvilia.mobile.domain.cart.presentation.navigation.landing

import android.content.Context
import android.content.Intent
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger
import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.common.tti.TTILoggerProvider
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.domain.cart.common.CartSharedPrefInterface
import com.telvilia.mobile.domain.cart.common.CartUrlMigrateUtil
import com.telvilia.mobile.domain.cart.common.RequestSourceType
import com.telvilia.mobile.domain.cart.common.repository.MobileWebRedirectionStore
import com.telvilia.mobile.domain.cart.data.datasource.AddCartRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSource
import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.SingleSelectRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.carousel.CartCarouselLocalDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.fbi.CartFbiLocalDataSourceImpl
import com.telvilia.mobile.domain.cart.data.datasource.intendedtobuy.CartIntendedToBuyLocalDataSourceImpl
import com.telvilia.mobile.domain.cart.data.legacy.CartRequestValidator
import com.telvilia.mobile.domain.cart.data.legacy.CartWowSignupInterceptorV2
import com.telvilia.mobile.domain.cart.data.repository.CartPaginationRepositoryWrapper
import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.dto.CartPageVO
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import com.telvilia.mobile.domain.cart.presentation.model.CartIntentData
import com.telvilia.mobile.domain.cart.presentation.model.ModelFactory
import com.telvilia.mobile.domain.cart.presentation.view.util.DisplayUtil
import com.telvilia.mobile.domain.cart.presentation.view.util.toCartIntentData
import com.telvilia.mobile.domain.cart.util.CartApiErrorLoggerImpl
import com.telvilia.mobile.domain.cart.util.CartNetworkHelperImpl
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.net.SystemRelativeTimeProvider
import com.telvilia.mobile.platform.member.init.Member
import io.reactivex.rxjava3.core.Single
import java.lang.ref.WeakReference
import java.util.UUID

class CartLandingApiPrefetcherImpl(
    private val network: CoupangNetwork,
    private val resourceWrapper: ResourceWrapper,
    private val cartUrlMigrateUtil: CartUrlMigrateUtil,
    private val networkUtilProvider: NetworkUtilProvider,
    private val deviceUser: DeviceUser,
    private val cartSharedPrefInterface: CartSharedPrefInterface,
    private val mWebRedirectionStore: MobileWebRedirectionStore,
    private val referrerStore: ReferrerStore,
    private val ttiLoggerProvider: TTILoggerProvider,
    private val firebaseAnalyticsLogger: FirebaseAnalyticsLogger,
    private val marketingAnalyticLogger: MarketingAnalyticLogger,
    private val fontScaleInfoProvider: FontScaleInfoProvider
) : CartLandingApiPrefetcher {

    /**
     * All five maps are keyed by the prefetch UUID and hold WeakReference values typed as Any?.
     * The getters cast them back and return null on a missing key, another type, or a referent
     * that has already been collected.
     */
    private val loggingInteractors: MutableMap<String, Any?> = mutableMapOf()
    private val apiCalls: MutableMap<String, Any?> = mutableMapOf()
    private val paginationDataSources: MutableMap<String, Any?> = mutableMapOf()
    private val intentDataMap: MutableMap<String, Any?> = mutableMapOf()
    private val agents: MutableMap<String, Any?> = mutableMapOf()

    /**
     * A new interactor is built for each prefetch, using the context's display density; setIntent
     * starts its TTI logger before building the request.
     */
    fun createLoggingInteractor(context: Context): CartLoggingInteractor {
        return ModelFactory.newCartLoggingInteractor(
            referrerStore,
            DisplayUtil.getDisplayDensity(context),
            ttiLoggerProvider,
            cartSharedPrefInterface,
            firebaseAnalyticsLogger,
            marketingAnalyticLogger,
            fontScaleInfoProvider
        )
    }

    /**
     * Builds a fresh set of remote and local data sources around the given local pagination source
     * and returns the wrapper's use-case repository. Taking the local source as a parameter lets
     * setIntent hand that same instance to the activity through paginationDataSources.
     */
    fun createUseCaseRepository(
        cartPaginationLocalDataSource: CartPaginationLocalDataSource
    ): ICartUseCaseRepository {
        val paginationRepository = CartPaginationRemoteDataSourceImpl(
            network,
            CartRequestValidator(),
            CartApiErrorLoggerImpl(),
            CartNetworkHelperImpl(cartUrlMigrateUtil, networkUtilProvider)
        )
        val singleSelectRepository =
            SingleSelectRemoteDataSourceImpl(network, CartApiErrorLoggerImpl())
        val addCartRepository = AddCartRemoteDataSourceImpl(network, CartApiErrorLoggerImpl())
        val fbiLocalRepository = CartFbiLocalDataSourceImpl()
        val intendedToBuyLocalDataSource = CartIntendedToBuyLocalDataSourceImpl()
        val carouselLocalDataSource = CartCarouselLocalDataSourceImpl()
        val responseResultDecorator = CartWowSignupInterceptorV2()
        val relativeTimeProvider = SystemRelativeTimeProvider()
        return CartPaginationRepositoryWrapper(
            paginationRepository,
            cartPaginationLocalDataSource,
            singleSelectRepository,
            addCartRepository,
            fbiLocalRepository,
            intendedToBuyLocalDataSource,
            carouselLocalDataSource,
            network,
            resourceWrapper,
            responseResultDecorator,
            relativeTimeProvider
        ).useCaseRepository
    }

    fun generateUuid() = UUID.randomUUID().toString()

    /**
     * Removes only the agent entry; the cached call and data stay until clearCache.
     */
    override fun clearAgent(uuid: String) {
        L.debug(TAG, "clearAgent, $uuid")
        agents.remove(uuid)
    }

    /**
     * Drops all four cached entries for the key; removing an absent key does nothing, so repeat
     * calls have no effect.
     */
    override fun clearCache(uuid: String) {
        L.debug(TAG, "clearCache, $uuid")
        apiCalls.remove(uuid)
        loggingInteractors.remove(uuid)
        intentDataMap.remove(uuid)
        paginationDataSources.remove(uuid)
    }

    override fun getApiCall(uuid: String): Single<CartPageVO>? {
        L.debug(TAG, "getApiCall, $uuid")
        // Because of generic erasure, the cast checks only for a WeakReference; the result is null
        // when there is no entry or the Single has been collected.
        return (apiCalls[uuid] as? WeakReference<Single<CartPageVO>>)?.get()
    }

    override fun getCartIntentData(uuid: String): CartIntentData? {
        L.debug(TAG, "getCartIntentData, $uuid")
        return (intentDataMap[uuid] as? WeakReference<CartIntentData>)?.get()
    }

    override fun getCartLoggingInteractor(uuid: String): CartLoggingInteractor? {
        L.debug(TAG, "getCartLoggingInteractor, $uuid")
        return (loggingInteractors[uuid] as? WeakReference<CartLoggingInteractor>)?.get()
    }

    override fun getPaginationLocalDataSource(uuid: String): CartPaginationLocalDataSource? {
        L.debug(TAG, "getPaginationLocalDataSource, $uuid")
        return (paginationDataSources[uuid] as? WeakReference<CartPaginationLocalDataSource>)?.get()
    }

    override fun putAgent(uuid: String, agent: CartLandingApiPrefetchAgent) {
        L.debug(TAG, "putAgent, $uuid")
        // Stored weakly. While an entry exists, even one whose referent was collected, setIntent
        // skips prefetching.
        agents[uuid] = WeakReference(agent)
    }

    /**
     * Always returns the intent it was given, either unchanged or with the prefetch UUID extra
     * added; a null context means no prefetch at all.
     */
    override fun setIntent(context: Context?, intent: Intent): Intent {
        if (context == null) return intent
        L.debug(TAG, "landing prefetch")
        // At most one cart activity is served at a time: if any agent is registered, the intent
        // goes out without a UUID extra.
        if (agents.isNotEmpty()) {
            L.debug(TAG, "cart activity is still running")
            return intent
        }
        // Mobile-web launches while the member is not logged in return the intent untouched, and
        // when enabled a log records the reason.
        if (intent.getBooleanExtra("is_from_cart_mobile_web", false) && !Member.isLogin2()) {
            L.debug(TAG, "Go to login page")
            if (CommonABTestMap.isLandingPrefetchLogEnabled()) {
                UnusedChecking.logCheckingUnused("MPA_10152", "not_log_in")
            }
            return intent
        }
        // A wish-type launch also skips the prefetch, as the debug message notes that the wish tab
        // opens by default.
        if ("wish" == intent.getStringExtra("type")) {
            L.debug(TAG, "open wish tab by default")
            if (CommonABTestMap.isLandingPrefetchLogEnabled()) {
                UnusedChecking.logCheckingUnused("MPA_10152", "go_to_wish")
            }
            return intent
        }
        // The UUID is put on the intent before anything is stored, so the launched activity's
        // agent can find these entries through bind.
        val uuid = generateUuid()
        intent.putExtra("LANDING_API_PREFETCH_UUID_KEY", uuid)

        val loggingInteractor = createLoggingInteractor(context)
        // The TTI logger is started here, so its measurement begins before the request is built.
        loggingInteractor.getLatencyInteractorForMain().initTTILogger()
        if (CommonABTestMap.isLandingPrefetchLogEnabled()) {
            loggingInteractor.getLatencyInteractorForMain().ttiLogger.putAttribute("triggerLandingPrefetch", "true")
        }
        loggingInteractors[uuid] = WeakReference(loggingInteractor)

        val localDataSource = CartPaginationLocalDataSourceImpl(
            deviceUser,
            cartSharedPrefInterface
        )
        val useCaseRepository = createUseCaseRepository(
            cartPaginationLocalDataSource = localDataSource
        )
        paginationDataSources[uuid] = WeakReference(localDataSource)

        // Defaults to 0 when the extra is absent; focusedCartItemId is fixed at 0 for a prefetch.
        val scrollToVendorItemId = intent.getLongExtra("scroll_to_vendor_item_id", 0L)
        val intentData = intent.toCartIntentData()
        intentDataMap[uuid] = WeakReference(intentData)

        val selectAll = intentData.isShowBottomSheet
        val initialLabelViewTypes = intentData.firstGroupId
        val loggerInterceptor = loggingInteractor.buildInterceptorForTti(CartLoggingInteractor.TtiType.MAIN)

        // The redirection parameters are read once, at prefetch time, so store changes made after
        // this call do not reach this request.
        val mobileWebRedirectionParams = mWebRedirectionStore.getRedirectionParams(false)
        // The TTI interceptor is attached only when buildInterceptorForTti returns one; otherwise
        // the request runs with no interceptors.
        val interceptors = loggerInterceptor?.let { listOf(it) } ?: emptyList()
        // cache() runs the upstream once and replays the same success or error to every later
        // subscriber, so the activity gets this result rather than sending a second request.
        val apiCall = useCaseRepository.getCartData(
            interceptors = interceptors,
            focusedCartItemId = 0L,
            scrollToVendorItemId = scrollToVendorItemId,
            mobileWebRedirectionParams = mobileWebRedirectionParams,
            requestFromPage = intentData.requestFromPage,
            hasPacSavingAmount = intentData.hasPacSavingAmount,
            selectAll = selectAll,
            requestSourceType = RequestSourceType.PREFETCH,
            initialLabelViewTypes = initialLabelViewTypes
        ).cache()

        // Start the request now; the cart screen picks up the cached result later
        apiCall.subscribe({ }, { })
        // The empty error handler keeps the eager subscription from raising an error that is not
        // handled; a later subscriber still receives the error from the cache.
        apiCalls[uuid] = WeakReference(apiCall)

        return intent
    }

    companion object {
        const val TAG = "CartLandingApiPrefetcher"
    }
}
