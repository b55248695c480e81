/*
 * Specializes the base widget list proxy for the default page and passes the fragment's
 * dependencies up, with null in one constructor slot. It picks the container class from a config
 * flag and stores the container back on the fragment, so that addBottomStates can register it as a
 * state. The view model is obtained through a ViewModelProvider keyed on the fragment, using a
 * factory fed with the fragment's dependencies and a logger built from its arguments. Unless the
 * splash-nudge A/B test is on B, it requests a promotion nudge after the view is created and opens
 * the scheme of each nudge it receives.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment.refactor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.domainmodel.category.CategoryHelperV2
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.AutoEasyLoginLogger
import com.telvilia.mobile.common.multisourcemap.abtestmap.isB
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.util.NetworkInfoProvider
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper
import com.telvilia.mobile.commonui.gnb.GnbBehavior
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager
import com.telvilia.mobile.domain.mlp.common.MlpABTestMap
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.main.mvvm.factory.WidgetListViewModelFactory
import com.telvilia.mobile.domain.mlp.main.presenter.WidgetListViewModel
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract
import com.telvilia.mobile.domain.mlp.main.view.common.MlpWidgetListContainer
import com.telvilia.mobile.domain.mlp.main.view.common.MlpWidgetListPageContainer
import com.telvilia.mobile.domain.mlp.main.view.common.MlpWidgetListPageContainerV2
import com.telvilia.mobile.domain.mlp.monitor.logger.BaseMlpLogger
import com.telvilia.mobile.domain.mlp.monitor.logger.DefaultMlpLogger
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver
import com.telvilia.mobile.foundation.arch.observeLiveEvent

/**
 * Fragment proxy of the default widget list page: builds its container, its view model and
 * handles the promotion nudge.
 */
class DefaultWidgetListPageProxy(
    private val ownerFragment: DefaultWidgetListPageFragment,
    network: CoupangNetwork,
    deviceUser: DeviceUser,
    schemeHandler: SchemeHandler,
    globalDispatcher: GlobalDispatcher?,
    gnbBehavior: GnbBehavior?,
    cartCountObserver: CartCountObserver?,
    cartTooltipWrapper: CartTooltipWrapper?,
    categoryHelper: CategoryHelperV2?,
    commonListAdapterFactory: CommonListAdapterFactory?,
    titleBarBuilder: TitleBarBuilder,
    tooltipManager: TooltipManager?,
    networkInfoProvider: NetworkInfoProvider,
    serviceProvider: DefaultWidgetListPageServiceProvider?,
    autoEasyLoginLogger: AutoEasyLoginLogger
) : BaseMlpWidgetListFragmentProxy<WidgetListViewModel>(
    ownerFragment, network, deviceUser, schemeHandler, globalDispatcher, gnbBehavior,
    cartCountObserver, cartTooltipWrapper, categoryHelper, commonListAdapterFactory, null,
    titleBarBuilder, tooltipManager, networkInfoProvider, serviceProvider, autoEasyLoginLogger
) {

    override fun isMainPage() = true

    override fun addBottomStates() {
        // The base bottom states are added first, and only under the config flag. The container
        // state is added in every case.
        if (MlpConfig.isBaseBottomStatesEnabled()) super.addBottomStates()
        // Relies on createContainerView having already stored the container; otherwise null is
        // passed.
        addState(ownerFragment.mlpWidgetListContainer)
        // Opens the scheme of a promotion nudge unless the splash nudge is removed
        if (!isB(MlpABTestMap.MLP_REMOVE_SPLASH_NUDGE)) {
            // Observing with the view lifecycle owner ties the observer to the fragment's view
            // rather than to the fragment itself.
            ownerFragment.promotionNudgeViewModel.liveEvent.observeLiveEvent(ownerFragment.viewLifecycleOwner) {
                ownerFragment.schemeHandler.handleUrl(ownerFragment.context, it.scheme)
            }
        }
    }

    override fun createContainerView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): MlpWidgetListContainer {
        // The V2 container is used only when its config flag is on; otherwise the original
        // container is built.
        return if (MlpConfig.isWidgetListPageContainerV2Enabled()) {
            MlpWidgetListPageContainerV2(inflater, parent)
        } else {
            MlpWidgetListPageContainer(inflater, parent)
        }.also {
            // Stored on the fragment so that addBottomStates and other fragment code can reach the
            // same container.
            ownerFragment.mlpWidgetListContainer = it
        }
    }

    override fun handleOwnState(state: WidgetListContract.ViewState): Boolean {
        // Returns false for every state, so this page adds no state handling of its own.
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base view setup and applies the launch page info and the loading flag.
        ownerFragment.updateView()
        // Same A/B check as the observer in addBottomStates, so a nudge is requested only in the
        // variant that also opens it.
        if (!isB(MlpABTestMap.MLP_REMOVE_SPLASH_NUDGE)) {
            ownerFragment.promotionNudgeViewModel.requestPromotionNudge(DefaultWidgetListPageProxy::class.java.simpleName)
        }
    }

    override fun createViewModel(): WidgetListViewModel {
        // The logger is built from the fragment arguments, with two fixed nulls and a false flag.
        val mlpLogger: BaseMlpLogger = DefaultMlpLogger(
            ownerFragment.horizontalWidgetImpressionHandler, ownerFragment.ttiLoggerProvider,
            ownerFragment.arguments, null, null, false, ownerFragment.fontScaleInfoProvider
        )
        // TTI logging is disabled only when launchData exists and disableTTI is true; a missing
        // launchData keeps it on.
        if (ownerFragment.launchData?.disableTTI == true) {
            mlpLogger.ttiLogger.disable()
        }

        // The intent data is rebuilt from the arguments each time a view model is created.
        val defaultWidgetListViewModelFactory = WidgetListViewModelFactory(
            ownerFragment.buildIntentData(), mlpLogger, ownerFragment.deviceUser, ownerFragment.network,
            ownerFragment.jsonExtractorManager, ownerFragment.crashlyticsWrapper, ownerFragment.cartModelProvider,
            ownerFragment.plpModelProvider, ownerFragment.qATCUseCaseProvider, ownerFragment.memberManager,
            ownerFragment.cartService, ownerFragment.firebaseAnalyticsLogger, ownerFragment.marketingAnalyticLogger,
            ownerFragment.getEasyLoginNudgeExposureUseCase, ownerFragment.updateEasyLoginNudgeExposureUseCase,
            ownerFragment.fragmentServiceProvider
        )
        // Keyed on the fragment, so an existing WidgetListViewModel is returned without using the
        // factory. setGson is still applied on every call.
        return (ViewModelProvider(ownerFragment, defaultWidgetListViewModelFactory).get(WidgetListViewModel::class.java)).apply {
            setGson(ownerFragment.commonGsonProvider.defaultGson)
        }
    }
}
