/*
 * Shows a widget list inside a dialog fragment, and hands list loading, the container view and the
 * view model to a private proxy that the base fragment calls. newInstance puts the URL and page
 * info into the arguments, and the launch data too when the popup revamp flag is on. The widgets
 * passed in stay in a field and are given to the proxy when it is first created. The container
 * variant is picked from closeIconType and closeIconColor when the view is created. Each onResume
 * styles the title, top divider and close button from the public style fields and, under the nudge
 * snooze test, shows a snooze checkbox. The checkbox state goes to NudgeSnoozeRepository and into
 * item click logs. The close button and the view model's ClosePopup state both end in dismiss.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment.refactor

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domain.member.GetEasyLoginNudgeExposureUseCase
import com.telvilia.mobile.common.domain.member.UpdateEasyLoginNudgeExposureUseCase
import com.telvilia.mobile.common.domainmodel.category.CategoryHelperV2
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.AutoEasyLoginLogger
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.module.di.ScopedModuleContainer
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractorManager
import com.telvilia.mobile.common.tti.TTILoggerProvider
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.common.util.NetworkInfoProvider
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.gnb.GnbBehavior
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider
import com.telvilia.mobile.domain.cart.common.module.QATCUseCaseProvider
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.checkout.common.deeplink.CheckoutRemoteIntentBuilder
import com.telvilia.mobile.domain.home.common.data.repository.NudgeSnoozeRepository
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.interfaces.simplelogin.repository.SimpleLoginRepository
import com.telvilia.mobile.domain.mlp.landing.dto.PopupLaunchStep2DataVO
import com.telvilia.mobile.domain.mlp.main.model.source.IntentData
import com.telvilia.mobile.domain.mlp.main.mvvm.factory.WidgetListViewModelFactory
import com.telvilia.mobile.domain.mlp.main.presenter.WidgetListViewModel
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract
import com.telvilia.mobile.domain.mlp.main.view.common.MlpWidgetListContainer
import com.telvilia.mobile.domain.mlp.main.view.common.MlpWidgetListPopupContainer
import com.telvilia.mobile.domain.mlp.main.view.common.MlpWidgetListPopupContainerV2
import com.telvilia.mobile.domain.mlp.monitor.logger.DefaultMlpLogger
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver
import com.telvilia.mobile.domain.plp.common.module.PlpModelProvider
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler
import com.telvilia.mobile.domain.sdp.interfaces.widget.commonlistpopup.CommonListPopupBuilder
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource.MultiAccountsLocalDataSource
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible
import com.telvilia.mobile.rds.units.popup.CloseIconType
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject

@AndroidEntryPoint
class DefaultWidgetListPopupFragment :
    BaseMlpWidgetListFragment<WidgetListViewModel>() {

    companion object {
        /**
         * The widgets are kept in an instance field, not in the Bundle. A fragment the system
         * recreates from its arguments therefore starts with widgets null: the proxy gets no
         * initial widgets and the minimum-height placeholder is shown.
         */
        fun newInstance(
            url: String?,
            serializablePageInfo: Serializable?,
            popupLaunchData: PopupLaunchStep2DataVO?,
            widgets: List<*>?
        ): DefaultWidgetListPopupFragment {
            return DefaultWidgetListPopupFragment().apply {
                arguments = Bundle().apply {
                    putString("url", url)
                    putSerializable("pageInfo", serializablePageInfo)
                    // When the flag is off, "extraData" is never written, so readPopupLaunchData
                    // returns null. The snooze view, the snooze click extra and the close-button
                    // logging and action then all find nothing to act on.
                    if (MlpConfig.isPopupRevampEnabled) {
                        putSerializable("extraData", popupLaunchData)
                    }
                }
                this.widgets = widgets
            }
        }
    }

    override val moduleContainer: ScopedModuleContainer = ScopedModuleContainer(this)

    /**
     * Null when the service provider flag is off. The provider copies lateinit injected fields in
     * its constructor, so first access has to come after Hilt injection, as it does from
     * createProxy and createViewModel.
     */
    private val fragmentServiceProvider: WidgetListPopupServiceProvider? by lazy {
        if (MlpConfig.isServiceProviderEnabled) WidgetListPopupServiceProvider(this) else null
    }

    /**
     * NONE hides the close view in updateView. At container creation, WHITE selects the white
     * close-icon variant.
     */
    var closeIconType: CloseIconType = CloseIconType.NONE
    var popupStyle: StyleVO? = null
    /**
     * These nullable flags only take effect when they are explicitly true. Null behaves like
     * false.
     */
    var topDividerHidden: Boolean? = null
    var closeIconColor: String? = null
    var title: String? = null
    var titleEnabled: Boolean? = null

    /**
     * Assigned by the proxy in createContainerView. It stays null before the view exists, which is
     * why updateView reaches every part through safe calls.
     */
    private var container: MlpWidgetListContainer? = null
    private var widgets: List<*>? = null
    /**
     * Read from the arguments once, on first access, then cached for the life of the fragment.
     */
    private val popupLaunchData: PopupLaunchStep2DataVO? by lazy { readPopupLaunchData() }
    /**
     * Marks that the ViewStub has already been inflated. A ViewStub can be inflated only once,
     * because it leaves its parent on the first inflate.
     */
    private var inflatedSnoozeView: View? = null
    private var snoozeCheckBox: CompoundButton? = null
    private var snoozeText: TextView? = null

    /**
     * Lazy because createProxy reads injected lateinit fields, which only exist after injection.
     */
    override val proxy: BaseMlpWidgetListFragmentProxy<WidgetListViewModel> by lazy { createProxy() }

    /**
     * Most of these injected services are passed on to the proxy, the view model factory or the
     * service provider, and are not used in this class directly.
     */
    @Inject
    lateinit var cartCountObserver: CartCountObserver
    @Inject
    lateinit var cartTooltipManager: CartTooltipWrapper
    @Inject
    lateinit var schemeHandler: SchemeHandler
    @Inject
    lateinit var deviceUser: DeviceUser
    @Inject
    lateinit var network: CoupangNetwork
    @Inject
    lateinit var jsonExtractorManager: JsonExtractorManager
    @Inject
    lateinit var globalDispatcher: GlobalDispatcher
    @Inject
    lateinit var gnbBehavior: GnbBehavior
    @Inject
    lateinit var horizontalWidgetImpressionHandler: HorizontalWidgetImpressionHandler
    @Inject
    lateinit var crashlyticsWrapper: CrashlyticsWrapper
    @Inject
    lateinit var cartModelProvider: CartModelProvider
    @Inject
    lateinit var plpModelProvider: PlpModelProvider
    @Inject
    lateinit var qATCUseCaseProvider: QATCUseCaseProvider
    @Inject
    lateinit var memberManager: MemberManager
    @Inject
    lateinit var ttiLoggerProvider: TTILoggerProvider
    @Inject
    lateinit var getEasyLoginNudgeExposureUseCase: GetEasyLoginNudgeExposureUseCase
    @Inject
    lateinit var updateEasyLoginNudgeExposureUseCase: UpdateEasyLoginNudgeExposureUseCase
    @Inject
    lateinit var categoryHelper: CategoryHelperV2
    @Inject
    lateinit var networkInfoProvider: NetworkInfoProvider
    @Inject
    lateinit var commonListAdapterFactory: CommonListAdapterFactory
    @Inject
    lateinit var cartService: ICartService
    @Inject
    lateinit var firebaseAnalyticsLogger: FirebaseAnalyticsLogger
    @Inject
    lateinit var marketingAnalyticLogger: MarketingAnalyticLogger
    @Inject
    lateinit var _viewableImpressionLogManager: ViewableImpressionLogManager
    @Inject
    lateinit var commonListPopupBuilder: CommonListPopupBuilder
    @Inject
    lateinit var checkoutRemoteIntentBuilder: CheckoutRemoteIntentBuilder
    @Inject
    lateinit var multiAccountsLocalDataSource: MultiAccountsLocalDataSource
    @Inject
    lateinit var autoEasyLoginLogger: AutoEasyLoginLogger
    @Inject
    lateinit var simpleLoginRepository: SimpleLoginRepository
    @Inject
    lateinit var fontScaleInfoProvider: FontScaleInfoProvider
    @Inject
    lateinit var nudgeSnoozeRepository: NudgeSnoozeRepository

    private fun onSnoozeToggled(checkBox: CompoundButton, isChecked: Boolean) {
        // Nothing is stored when the launch data has no snooze days. Checking enables snooze for
        // that many days; unchecking disables it.
        popupLaunchData?.pageInfo?.snoozeInfo?.days?.let { days ->
            if (isChecked) nudgeSnoozeRepository.enableSnooze(days) else nudgeSnoozeRepository.disableSnooze()
        }
    }

    /**
     * Fills in the popup-specific parts of the base proxy: a popup container, closing on
     * ClosePopup, snooze-tagged click logs and a popup logger.
     */
    private class WidgetListPopupProxy(
        private val popupFragment: DefaultWidgetListPopupFragment,
        network: CoupangNetwork,
        deviceUser: DeviceUser,
        schemeHandler: SchemeHandler,
        globalDispatcher: GlobalDispatcher,
        gnbBehavior: GnbBehavior,
        cartCountObserver: CartCountObserver,
        cartTooltipManager: CartTooltipWrapper,
        categoryHelper: CategoryHelperV2,
        commonListAdapterFactory: CommonListAdapterFactory,
        networkInfoProvider: NetworkInfoProvider,
        fragmentServiceProvider: WidgetListPopupServiceProvider?,
        autoEasyLoginLogger: AutoEasyLoginLogger
    ) : BaseMlpWidgetListFragmentProxy<WidgetListViewModel>(
        popupFragment,
        network,
        deviceUser,
        schemeHandler,
        globalDispatcher,
        gnbBehavior,
        cartCountObserver,
        cartTooltipManager,
        categoryHelper,
        commonListAdapterFactory,
        networkInfoProvider = networkInfoProvider,
        fragmentServiceProvider = fragmentServiceProvider,
        autoEasyLoginLogger = autoEasyLoginLogger
    ) {
        /**
         * Returns false, so the base proxy treats this list as a popup and not as the main page.
         */
        override fun isMainPage(): Boolean = false
        override fun addBottomStates() {
            super.addBottomStates()
            if (MlpConfig.isPopupRevampEnabled) {
                // Under the revamp flag, the popup container is registered as one more bottom
                // state after the base ones.
                addState(popupFragment.container)
            }
        }
        override fun createContainerView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): MlpWidgetListContainer {
            // The boolean asks for the light close icon. V2 also sets it for any custom close
            // color. For example, type NONE with closeIconColor "#FFFFFF" gives true in V2 but
            // false in the legacy container.
            val container: MlpWidgetListContainer = (
                if (MlpConfig.isPopupRevampEnabled) {
                    MlpWidgetListPopupContainerV2(
                        inflater,
                        popupFragment.closeIconType == CloseIconType.WHITE || !popupFragment.closeIconColor.isNullOrEmpty()
                    )
                } else {
                    MlpWidgetListPopupContainer(inflater, popupFragment.closeIconType == CloseIconType.WHITE)
                }
            ).also { containerView ->
                popupFragment.container = containerView
            }
            // A hidden EditText is appended to the root. Because it is GONE, it takes no layout
            // space.
            val dummyFocusableView = EditText(popupFragment.requireContext()).apply { gone() }
            container.root.addView(dummyFocusableView)

            return container
        }

        override fun handleOwnState(state: WidgetListContract.ViewState): Boolean {
            // Returns true only for ClosePopup, after dismissing the dialog. Every other state
            // returns false and is not handled here.
            return if (state == WidgetListContract.ViewState.ClosePopup) {
                popupFragment.dismiss()
                true
            } else {
                false
            }
        }

        // Adds the snooze status to the click logs of the clicked item
        override fun onItemClick(item: com.telvilia.mobile.common.dto.CommonListEntity, data: com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO) {
            if (com.telvilia.mobile.common.module.CommonABTest.isNudgeSnoozeEnabled()) {
                popupFragment.addSnoozeExtra(item.loggingVO?.loggingBypass?.clickSchemas)
            }
            // The snooze extra is written before super runs, so the click schemas already carry it
            // when the base click handling runs.
            super.onItemClick(item, data)
        }

        override fun createViewModel(): WidgetListViewModel {
            // The logger receives the raw fragment arguments and isPopup = true.
            val logger = DefaultMlpLogger(
                popupFragment.horizontalWidgetImpressionHandler,
                popupFragment.ttiLoggerProvider,
                popupFragment.arguments,
                isPopup = true,
                fontScaleInfoProvider = popupFragment.fontScaleInfoProvider,
            )
            // Preloaded widgets mean the list skips its first fetch, so the TTI measurement is
            // marked as preloaded.
            if (!popupFragment.widgets.isNullOrEmpty()) {
                logger.ttiLogger.markPreloaded()
            }
            val factory = WidgetListViewModelFactory(
                intentData = popupFragment.createIntentData(),
                mlpLogger = logger,
                deviceUser = popupFragment.deviceUser,
                network = popupFragment.network,
                jsonExtractorManager = popupFragment.jsonExtractorManager,
                crashlyticsWrapper = popupFragment.crashlyticsWrapper,
                cartModelProvider = popupFragment.cartModelProvider,
                plpModelProvider = popupFragment.plpModelProvider,
                qatcUseCaseProvider = popupFragment.qATCUseCaseProvider,
                memberManager = popupFragment.memberManager,
                cartService = popupFragment.cartService,
                firebaseAnalyticsLogger = popupFragment.firebaseAnalyticsLogger,
                marketingAnalyticLogger = popupFragment.marketingAnalyticLogger,
                getEasyLoginNudgeExposureUseCase = popupFragment.getEasyLoginNudgeExposureUseCase,
                updateEasyLoginNudgeExposureUseCase = popupFragment.updateEasyLoginNudgeExposureUseCase,
                mlpFragmentServiceProvider = popupFragment.fragmentServiceProvider
            )

            // The view model is scoped to the fragment. After a configuration change the existing
            // instance is returned and this new factory goes unused.
            return ViewModelProvider(popupFragment, factory).get(WidgetListViewModel::class.java)
        }
    }

    /**
     * Writes one status string under "snooze" into the extra map of every click schema of the
     * item. Without snooze info it returns before storeSnoozeStatus is called. With null schemas
     * the status is still computed and stored but written nowhere.
     */
    private fun addSnoozeExtra(clickSchemas: List<EventModel>?) {
        if (!hasSnoozeInfo()) return
        val snoozeStatus = getSnoozeStatus()
        clickSchemas?.forEach { it.extra["snooze"] = snoozeStatus }
    }

    private fun hasSnoozeInfo(): Boolean =
        popupLaunchData?.pageInfo?.snoozeInfo != null

    /**
     * Inflates only in the V2 container. The legacy container, or a null viewStub, leaves the
     * snooze views null, and later steps then do nothing.
     */
    private fun inflateSnoozeView() {
        if (inflatedSnoozeView != null) return
        val container = this.container as? MlpWidgetListPopupContainerV2 ?: return
        container.viewStub?.inflate()?.let { view ->
            inflatedSnoozeView = view
            snoozeCheckBox = view.findViewById(R.id.snooze_checkbox)
            snoozeText = view.findViewById(R.id.snooze_text)
        }
    }

    /**
     * Runs on every resume and replaces the earlier listener. The checkbox's initial checked state
     * is not set here.
     */
    private fun bindSnoozeCheckBox() {
        snoozeCheckBox?.let { button ->
            ClickHookDispatcher.setCompoundButtonOnCheckedChangeListener(button) { checkBox, isChecked ->
                onSnoozeToggled(checkBox, isChecked)
            }
        }
    }

    /**
     * storeSnoozeStatus runs first on every call, even when the result is NONE. Examples: enable =
     * true with snooze active gives "ON"; enable = true without it gives "OFF"; enable false or
     * null gives "NONE".
     */
    private fun getSnoozeStatus(): String {
        nudgeSnoozeRepository.storeSnoozeStatus()
        return if (popupLaunchData?.pageInfo?.snoozeInfo?.enable == true) {
            if (nudgeSnoozeRepository.isSnoozeEnabled()) "ON" else "OFF"
        } else "NONE"
    }

    private fun updateSnoozeView() {
        val snoozeInfo = popupLaunchData?.pageInfo?.snoozeInfo ?: return
        // Only an explicit true shows the snooze row, so null counts as disabled.
        if (snoozeInfo.enable != true) return

        inflateSnoozeView()
        snoozeInfo.textExpression?.let { snoozeText?.renderRichText(it) }
        bindSnoozeCheckBox()
    }

    private fun updateView() {
        // Clears the window background so that only the styled container shows as the popup
        // surface.
        getDialog()?.window?.setBackgroundDrawableResource(R.color.rds_transparent)

        container?.applyStyle(popupStyle)
        // Example: titleEnabled true and topDividerHidden true shows the title, but the check
        // below hides the divider again. titleEnabled null leaves both the title and the divider
        // gone.
        container?.titleView?.visibility = View.GONE
        if (titleEnabled == true) {
            container?.titleView?.visibility = View.VISIBLE
            container?.titleView?.text = title
            container?.topDivider?.visible()
        }

        if (titleEnabled != true || topDividerHidden == true) {
            container?.topDivider?.gone()
        } else {
            container?.topDivider?.visible()
        }

        container?.closeView?.also { closeView ->
            closeView.visibility = if (closeIconType == CloseIconType.NONE) View.GONE else View.VISIBLE

            if (closeView is ImageView) {
                closeView.setImageResource(closeIconType.drawableId)
                // A custom tint is applied only under the revamp flag and only for a non-empty
                // color. Otherwise the drawable of closeIconType keeps its own color.
                if (MlpConfig.isPopupRevampEnabled && !closeIconColor.isNullOrEmpty()) {
                    val filterColor = WidgetUtil.parseColor(closeIconColor)
                    closeView.setColorFilter(filterColor)
                }
            }
            ClickHookDispatcher.setOnClickListener(closeView) {
                // Under the revamp flag, the close button's click logs are sent and its configured
                // action runs through the RDS action service before any dismissal.
                if (MlpConfig.isPopupRevampEnabled) {
                    ComponentLogFacade.sendClickLogs(popupLaunchData?.pageInfo?.closeButton?.clickAction?.logging)
                    popupLaunchData?.pageInfo?.closeButton?.clickAction?.action?.let { which ->
                        val actionHandleService =
                            RdsExtensionServiceProvider.serviceMap[RDS_SERVICE_ACTION_HANDLE] as ActionHandleService
                        actionHandleService.handleAction(closeView.context, which)
                    }
                }
                // Dismisses unless interceptDismiss exists and returns true. A null interceptor
                // always dismisses.
                if (interceptDismiss?.invoke() != true) {
                    dismiss()
                }
            }
        }

        container?.miniHeightPlaceHolder
            ?.visibility = if (widgets.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (MlpConfig.isPopupRevampEnabled) {
            proxy.updatePageInfo(popupLaunchData?.pageInfo)
        }

        // The snooze row can appear only when the A/B test is on and the launch data enables
        // snooze.
        if (CommonABTest.isNudgeSnoozeEnabled()) {
            updateSnoozeView()
        }
    }

    private fun createProxy(): WidgetListPopupProxy {
        // Passing this fragment lets the proxy read its container, style fields and injected
        // services later.
        return WidgetListPopupProxy(
            this,
            network,
            deviceUser,
            schemeHandler,
            globalDispatcher,
            gnbBehavior,
            cartCountObserver,
            cartTooltipManager,
            categoryHelper,
            commonListAdapterFactory,
            networkInfoProvider,
            fragmentServiceProvider,
            autoEasyLoginLogger,
        ).also { proxy ->
            widgets?.takeIf { it.isNotEmpty() }?.let { proxy.setInitWidgets(it) }
        }
    }

    /**
     * newInstance does not write the auto easy login keys. For fragments created through it, those
     * values fall back to false and "".
     */
    private fun createIntentData(): IntentData {
        return IntentData.Builder()
            .setPrimaryValue(arguments?.getString("url"))
            .setAutoEasyLoginEnabled(arguments?.getBoolean("isAutoEasyLogin", false) ?: false)
            .setAutoEasyLoginV2Result(arguments?.getString("autoEasyLoginV2Result") ?: "")
            .setAutoEasyLoginFromFailedUserEnabled(arguments?.getBoolean("isAutoEasyLoginMultiAccounts", false) ?: false)
            .setEnableAutoEasyLoginFromFailedUser(arguments?.getString("enableAutoEasyLoginFromFailedUser") ?: "")
            .apply {
                // The page info counts only if it is a HashMap. Its "fallback_scheme" entry
                // becomes the secondary value; a missing key leaves the secondary value unset.
                arguments?.getSerializable("pageInfo").let { pageInfo ->
                    (pageInfo as? HashMap<String, Any?>)?.let {
                        if (it["fallback_scheme"] != null) {
                            setSecondaryValue(it["fallback_scheme"] as String)
                        }
                    }
                }
            }.build()
    }

    /**
     * The safe cast returns null when "extraData" is missing or holds another type.
     */
    private fun readPopupLaunchData(): PopupLaunchStep2DataVO? {
        val popupLaunchData = arguments
            ?.getSerializable("extraData") as? PopupLaunchStep2DataVO
        return popupLaunchData
    }

    /**
     * Runs when the dialog is cancelled, for example by back or an outside touch, but not on
     * dismiss(). Under the revamp flag, the proxy is told about the outside click.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (MlpConfig.isPopupRevampEnabled) {
            proxy.notifyOutsideClick()
        }
    }

    override fun onResume() {
        super.onResume()
        // Restyles on every resume, so changes to the public style fields made while paused take
        // effect when the popup returns.
        updateView()
    }
}
