/*
 * Hosts the default widget list page by collecting Hilt-injected dependencies and handing them to
 * a lazily built proxy, which creates the page's container and view model. The proxy calls back
 * into the fragment for its launch inputs: buildIntentData and launchData read the fragment
 * arguments, and updateView pushes page info and the loading flag into the proxy. The service
 * provider is built only when a config flag allows it, and both the proxy and the view-model
 * factory receive it. Activity results with request code 562 are read as JSON and forwarded to the
 * view model as an accepted or declined share.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment.refactor

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.viewModels
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.domain.member.GetEasyLoginNudgeExposureUseCase
import com.telvilia.mobile.common.domain.member.UpdateEasyLoginNudgeExposureUseCase
import com.telvilia.mobile.common.domainmodel.category.CategoryHelperV2
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.AutoEasyLoginLogger
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.module.di.ScopedModuleContainer
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractorManager
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.tti.TTILoggerProvider
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.common.util.NetworkInfoProvider
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.gnb.GnbBehavior
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider
import com.telvilia.mobile.domain.cart.common.module.QATCUseCaseProvider
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.checkout.common.deeplink.CheckoutRemoteIntentBuilder
import com.telvilia.mobile.domain.home.common.splash.PromotionNudgeViewModel
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.interfaces.simplelogin.repository.SimpleLoginRepository
import com.telvilia.mobile.domain.mlp.landing.dto.WidgetListPageLaunchData
import com.telvilia.mobile.domain.mlp.main.model.source.IntentData
import com.telvilia.mobile.domain.mlp.main.presenter.WidgetListViewModel
import com.telvilia.mobile.domain.mlp.main.view.common.MlpWidgetListContainer
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver
import com.telvilia.mobile.domain.plp.common.module.PlpModelProvider
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler
import com.telvilia.mobile.domain.sdp.interfaces.widget.commonlistpopup.CommonListPopupBuilder
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource.MultiAccountsLocalDataSource
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DefaultWidgetListPageFragment : Hilt_DefaultWidgetListPageFragment<WidgetListViewModel>() {

    @Inject lateinit var networkInfoProvider: NetworkInfoProvider
    @Inject lateinit var commonListAdapterFactory: CommonListAdapterFactory
    @Inject lateinit var cartService: ICartService
    /**
     * The service provider reads this field directly to expose the viewable impression log
     * manager.
     */
    @Inject lateinit var _viewableImpressionLogManager: ViewableImpressionLogManager
    @Inject lateinit var commonListPopupBuilder: CommonListPopupBuilder
    @Inject lateinit var checkoutRemoteIntentBuilder: CheckoutRemoteIntentBuilder
    @Inject lateinit var firebaseAnalyticsLogger: FirebaseAnalyticsLogger
    @Inject lateinit var marketingAnalyticLogger: MarketingAnalyticLogger
    @Inject lateinit var multiAccountsLocalDataSource: MultiAccountsLocalDataSource
    @Inject lateinit var autoEasyLoginLogger: AutoEasyLoginLogger
    @Inject lateinit var getEasyLoginNudgeExposureUseCase: GetEasyLoginNudgeExposureUseCase
    @Inject lateinit var updateEasyLoginNudgeExposureUseCase: UpdateEasyLoginNudgeExposureUseCase
    @Inject lateinit var simpleLoginRepository: SimpleLoginRepository
    @Inject lateinit var fontScaleInfoProvider: FontScaleInfoProvider

    /**
     * Created once per fragment instance and returned as is by getModuleContainer.
     */
    private val moduleContainer = ScopedModuleContainer(this)
    /**
     * Written by the proxy's createContainerView and read by its addBottomStates; stays null until
     * the container view has been created.
     */
    internal var mlpWidgetListContainer: MlpWidgetListContainer? = null

    @Inject lateinit var cartCountObserver: CartCountObserver
    @Inject lateinit var cartTooltipManager: CartTooltipWrapper
    @Inject lateinit var schemeHandler: SchemeHandler
    @Inject lateinit var deviceUser: DeviceUser
    @Inject lateinit var network: CoupangNetwork
    @Inject lateinit var jsonExtractorManager: JsonExtractorManager
    @Inject lateinit var globalDispatcher: GlobalDispatcher
    @Inject lateinit var gnbBehavior: GnbBehavior
    @Inject lateinit var horizontalWidgetImpressionHandler: HorizontalWidgetImpressionHandler
    @Inject lateinit var crashlyticsWrapper: CrashlyticsWrapper
    @Inject lateinit var cartModelProvider: CartModelProvider
    @Inject lateinit var plpModelProvider: PlpModelProvider
    @Inject lateinit var qATCUseCaseProvider: QATCUseCaseProvider
    @Inject lateinit var memberManager: MemberManager
    @Inject lateinit var ttiLoggerProvider: TTILoggerProvider
    @Inject lateinit var titleBarBuilder: TitleBarBuilder
    @Inject lateinit var commonGsonProvider: CommonGsonProvider
    @Inject lateinit var tooltipManager: TooltipManager
    @Inject lateinit var categoryHelper: CategoryHelperV2

    /**
     * Null when the config flag is off. Lazy, so the flag is read once and the provider copies the
     * injected fields only after injection.
     */
    internal val fragmentServiceProvider: DefaultWidgetListPageServiceProvider? by lazy {
        if (MlpConfig.isFragmentServiceProviderEnabled()) DefaultWidgetListPageServiceProvider(this) else null
    }

    /**
     * Builds a new IntentData from the arguments on each call, with defaults for anything absent.
     * With no arguments at all, the primary value is null, both easy-login flags are false and
     * both strings are empty.
     */
    internal fun buildIntentData(): IntentData {
        return IntentData.Builder()
            .setPrimaryValue(arguments?.getString("url"))
            .setAutoEasyLoginEnabled(arguments?.getBoolean("isAutoEasyLogin", false) ?: false)
            .setAutoEasyLoginV2Result(arguments?.getString("autoEasyLoginV2Result") ?: "")
            .setAutoEasyLoginFromFailedUserEnabled(arguments?.getBoolean("isAutoEasyLoginMultiAccounts", false) ?: false)
            .setEnableAutoEasyLoginFromFailedUser(arguments?.getString("enableAutoEasyLoginFromFailedUser") ?: "")
            .apply {
                (arguments?.getSerializable("pageInfo") as? HashMap<*, *>)?.get("fallback_scheme")?.let { fallbackScheme ->
                    set2ndValue(fallbackScheme as String)
                }
            }.build()
    }

    /**
     * Null when there are no arguments or when "extraData" is not a WidgetListPageLaunchData;
     * callers treat null as "use defaults".
     */
    internal val launchData: WidgetListPageLaunchData? by lazy {
        arguments?.getSerializable("extraData") as? WidgetListPageLaunchData
    }

    /**
     * Fragment-scoped, so the proxy's nudge observer and its nudge request use the same instance.
     */
    internal val promotionNudgeViewModel: PromotionNudgeViewModel by viewModels()

    /**
     * Built on first access with the injected dependencies; the page title is taken once from the
     * "title" argument.
     */
    override val proxy: BaseMlpWidgetListFragmentProxy<WidgetListViewModel> by lazy {
        DefaultWidgetListPageProxy(
            this, network, deviceUser, schemeHandler, globalDispatcher, gnbBehavior,
            cartCountObserver, cartTooltipManager, categoryHelper, commonListAdapterFactory,
            titleBarBuilder, tooltipManager, networkInfoProvider, fragmentServiceProvider, autoEasyLoginLogger
        ).apply {
            setPageTitle(arguments?.getString("title"))
        }
    }

    override fun getModuleContainer(): ScopedModuleContainer = moduleContainer

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 562 gets extra handling; every other code goes only to the superclass.
        when (requestCode) {
            // Result of the popup web view's share-with-option screen
            562 -> {
                handleShareResult(resultCode, data)
            }
        }
    }

    /**
     * Passes the "isAccepted" flag of the share result to the view model.
     */
    private fun handleShareResult(resultCode: Int, data: Intent?) {
        // Cancel reports false, OK parses the payload, and any other result code reports nothing.
        // For example, OK with {"isAccepted":true} reports true; OK with no "data" extra or no
        // "isAccepted" key reports nothing.
        if (Activity.RESULT_CANCELED == resultCode) {
            proxy.viewModel.onPopupWebViewShareWithOptionResult(false)
        }
        else if (Activity.RESULT_OK == resultCode) {
            data?.getStringExtra("data")?.let {
                try {
                    // Malformed JSON, or JSON that is not an object, throws here and lands in the
                    // catch, which reports false.
                    val jsonObject: JsonObject = JsonParser().parse(it).asJsonObject
                    if (jsonObject != null) {
                        if (jsonObject.has("isAccepted")) {
                            val isAccepted = jsonObject.get("isAccepted").asBoolean
                            proxy.viewModel.onPopupWebViewShareWithOptionResult(isAccepted)
                        }
                    }
                } catch (e: Exception) {
                    // An unreadable result counts as not accepted
                    proxy.viewModel.onPopupWebViewShareWithOptionResult(false)
                }
            }
        }
    }

    internal fun updateView() {
        proxy.updatePageInfo(launchData?.pageInfo)
        // The loading flag is the inverse of disableLoading. It is false only when disableLoading
        // is true; a null launchData or a null flag leaves loading enabled.
        proxy.isLoadingEnabled = launchData?.disableLoading?.not() ?: true
    }
}
