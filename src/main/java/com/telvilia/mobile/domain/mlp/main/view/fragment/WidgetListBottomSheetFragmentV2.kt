/*
 * Shows a widget-list page inside a bottom-sheet dialog and forwards most lifecycle work to a
 * lazily built proxy that owns the view model and the list container. Launch data arrives
 * serialized in the arguments and drives the header, close button, dim level, height cap,
 * outside-tap notice and snooze toggle. onCreateDialog builds the dialog. Its show listener hides
 * and expands the sheet, then either slides the content in or keeps the dim at zero until the
 * first widget-list state arrives. The proxy reads injected fields when it is built, so it must
 * first be touched after injection; onAttach calls super before touching it.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domain.member.GetEasyLoginNudgeExposureUseCase
import com.telvilia.mobile.common.domain.member.UpdateEasyLoginNudgeExposureUseCase
import com.telvilia.mobile.common.domainmodel.category.CategoryHelperV2
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.AutoEasyLoginLogger
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.ScopedModuleContainer
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractorManager
import com.telvilia.mobile.common.tti.TTILoggerProvider
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.gnb.GnbBehavior
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider
import com.telvilia.mobile.domain.cart.common.module.QATCUseCaseProvider
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.common.MlpNudgeSnoozeRepository
import com.telvilia.mobile.domain.mlp.landing.dto.BottomSheetLaunchData
import com.telvilia.mobile.domain.mlp.main.model.ViewStateHolder
import com.telvilia.mobile.domain.mlp.main.model.source.IntentData
import com.telvilia.mobile.domain.mlp.main.mvvm.factory.WidgetListViewModelFactory
import com.telvilia.mobile.domain.mlp.main.presenter.WidgetListViewModel
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract.ViewState
import com.telvilia.mobile.domain.mlp.main.view.common.BottomSheetSnoozeHelper
import com.telvilia.mobile.domain.mlp.main.view.common.MlpPageContainer
import com.telvilia.mobile.domain.mlp.main.view.common.MlpWidgetListBottomSheetContainer
import com.telvilia.mobile.domain.mlp.main.view.common.MlpWidgetListContainer
import com.telvilia.mobile.domain.mlp.main.view.fragment.refactor.BaseMlpWidgetListFragmentProxy
import com.telvilia.mobile.domain.mlp.main.view.fragment.refactor.MlpFragmentProxyProvider
import com.telvilia.mobile.domain.mlp.monitor.logger.DefaultMlpLogger
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver
import com.telvilia.mobile.domain.plp.common.module.PlpModelProvider
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.VisibilityOption
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.image.updateStyle
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.label.updateStyle
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.openplatform.adapter.updateLabel
import com.telvilia.mobile.rds.parts.util.getScreenLongSide
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import com.telvilia.mobile.rds.units.bottomsheet.RDSBottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WidgetListBottomSheetFragmentV2 : Hilt_WidgetListBottomSheetFragmentV2(), HasScopedModuleContainer, MlpFragmentProxyProvider, MlpPageContainer {

    /**
     * Scope container owned by this fragment; parentContainer is null, so this page exposes no
     * enclosing container.
     */
    override val moduleContainer: ScopedModuleContainer = ScopedModuleContainer(this)

    @Inject
    lateinit var marketingAnalyticLogger: MarketingAnalyticLogger
    @Inject
    lateinit var getEasyLoginNudgeExposureUseCase: GetEasyLoginNudgeExposureUseCase
    @Inject
    lateinit var updateEasyLoginNudgeExposureUseCase: UpdateEasyLoginNudgeExposureUseCase
    @Inject
    lateinit var fontScaleInfoProvider: FontScaleInfoProvider

    @Inject
    lateinit var autoEasyLoginLogger: AutoEasyLoginLogger

    @Inject
    lateinit var mlpNudgeSnoozeRepository: MlpNudgeSnoozeRepository

    /**
     * Preloaded widgets. They are handed to the proxy only when the proxy is built. They are also
     * read in onViewCreated to decide whether to dismiss, and on dialog show to choose between
     * zero dim and the entrance animation.
     */
    private var initWidgets: List<*>? = null

    /**
     * Built once, on the first dialog show that enables snooze; later shows reuse it and only call
     * wrapInBottomSheet again.
     */
    private var snoozeHelper: BottomSheetSnoozeHelper? = null

    /**
     * Receives toggle changes from the helper configured by arguments, not from the one configured
     * by launch data.
     */
    private var snoozeListener: ((Boolean) -> Unit)? = null

    /**
     * Deserialized from the arguments on first access; stays null when the extra is absent or has
     * another type.
     */
    private val launchData: BottomSheetLaunchData? by lazy { extractLaunchData(this) }
    override val parentContainer: HasScopedModuleContainer? = null

    /**
     * The page-info snooze key wins over the top-level key. A null result means snooze state is
     * neither read nor persisted.
     */
    private fun resolveSnoozeKey(): String? {
        val fromPageInfo = launchData?.pageInfo?.snoozeInfo?.snoozeKey
        return fromPageInfo ?: launchData?.snoozeKey
    }

    /**
     * Forwards to the proxy, so calling this builds the proxy if it does not exist yet.
     */
    override fun getConfig(key: String): Any? {
        return getProxy().getConfig(key)
    }

    /**
     * Uses the MlpPageContainer interface default explicitly.
     */
    override val viewStateHolder: ViewStateHolder get() = super<MlpPageContainer>.viewStateHolder

    /**
     * The view model's only intent input is the url argument.
     */
    private fun createIntentData() = IntentData.Builder()
        .setPrimaryValue(arguments?.getString(EXTRA_INITIAL_URL))
        .build()

    /**
     * Assigned by the proxy's createContainerView; stays null until the proxy has created the
     * view, and bindContainer does nothing while it is null.
     */
    private var widgetListContainer: MlpWidgetListContainer? = null

    /**
     * Applies header settings from launch data. For the bottom-sheet container, gnb.hide hides the
     * header and divider and returns early, which skips the height, title, close-button and
     * divider rules below.
     */
    private fun bindContainer() {
        val container = widgetListContainer ?: return
        val pageInfo = launchData?.pageInfo
        val gnb = pageInfo?.gnb
        val hideGnb = gnb?.hide ?: false

        if (container is MlpWidgetListBottomSheetContainer) {
            container.applyContainerStyle(pageInfo?.style)
            if (hideGnb) {
                container.headerContainer.visibility = View.GONE
                container.topDivider?.visibility = View.GONE
                return
            }
        }

        val closeButton = pageInfo?.closeButton
        val closeVisible = closeButton?.show == true
        // A title from gnb takes precedence over the title argument.
        val title = gnb?.title ?: arguments?.getString(EXTRA_TITLE)
        val hasTitle = !title.isNullOrEmpty()

        // 헤더 높이 동적 설정 (0은 유효 값, null만 기본값으로 처리)
        if (container is MlpWidgetListBottomSheetContainer) {
            // Example: title "Deals" with the close button hidden gives 48 dp; no title and no
            // close button gives 30 dp; gnb.height 0 gives a zero-height header.
            val defaultHeight = if (hasTitle || closeVisible) 48 else 30
            val headerHeightDp = gnb?.height ?: defaultHeight
            val headerView = container.headerContainer
            headerView.layoutParams = headerView.layoutParams.apply {
                height = Dp.toPixels(headerHeightDp, context)
            }
        }

        (container.titleComponentView as? LabelComponentView)?.let { label ->
            if (title.isNullOrEmpty()) {
                // A null or empty title hides the label instead of showing blank text.
                label.updateStyle {
                    visibility = VisibilityOption.GONE
                }
            } else {
                label.updateStyle {
                    visibility = VisibilityOption.VISIBLE
                }
                label.updateLabel(title)
            }
        }

        (container.closeView as? ImageComponentView)?.let { imageView ->
            imageView.updateStyle {
                visibility = if (closeVisible) VisibilityOption.VISIBLE else VisibilityOption.GONE
                // A tint is added only for a non-empty colour string; otherwise the image keeps
                // its own tint.
                closeButton?.tintColor?.takeIf { it.isNotEmpty() }?.let { tintColor ->
                    addTintColorValue(WidgetUtil.parseColor(tintColor))
                }
            }

            // Click order: log, run the configured action with the image view's context, then
            // dismiss. The sheet closes even when no action is configured.
            ClickHookDispatcher.setOnClickListener(imageView) { v ->
                ComponentLogFacade.sendLog(closeButton?.clickAction?.logging)
                closeButton?.clickAction?.let { clickAction ->
                    clickAction.action?.let { action ->
                        val actionHandlerService = RdsExtensionServiceProvider.getInstance()
                            .get(RDS_SERVICE_ACTION_HANDLE) as ActionHandleService
                        actionHandlerService.handleAction(imageView.context, action)
                    }
                }
                dismiss()
            }
        }

        // An explicit showDivider overrides the default. Example: no showDivider, no title and a
        // visible close button gives a visible divider.
        val showDivider = gnb?.showDivider ?: (hasTitle || closeVisible)
        container.topDivider?.visibility = if (showDivider) View.VISIBLE else View.GONE
    }

    /**
     * Runs from the dialog show listener. Snooze is enabled either by snoozeInfo.enable in launch
     * data, which takes priority, or by the showSnooze argument. With neither, or with no dialog
     * yet, nothing happens.
     */
    private fun setupSnoozeHelper() {
        val pageInfo = launchData?.pageInfo
        val snoozeInfoVO = pageInfo?.snoozeInfo
        val useSnoozeVo = snoozeInfoVO?.enable == true
        val useSnooze = arguments?.getBoolean(EXTRA_SHOW_SNOOZE) == true
        if (!useSnoozeVo && !useSnooze) return
        val dialog = dialog ?: return

        if (snoozeHelper == null) {
            val helper = if (useSnoozeVo) {
                val key = resolveSnoozeKey()
                // Without a key the toggle starts unsnoozed and the repository is not queried.
                val initialSnoozed = key != null && mlpNudgeSnoozeRepository.isSnoozed(key)
                BottomSheetSnoozeHelper(
                    dialog = dialog,
                    textExpression = snoozeInfoVO?.textExpression,
                    snoozed = initialSnoozed
                ) { useSnooze ->
                    val nudgeKey = resolveSnoozeKey()
                    val days = snoozeInfoVO?.days
                    if (nudgeKey != null && days != null) {
                        if (useSnooze) {
                            // Turning the toggle on stores the snooze for the given number of
                            // days; turning it off removes it.
                            mlpNudgeSnoozeRepository.saveSnooze(nudgeKey, days)
                        } else {
                            mlpNudgeSnoozeRepository.removeSnooze(nudgeKey)
                        }
                    }
                }
            } else {
                // The argument path does no persistence; it only reports the toggle through
                // snoozeListener.
                BottomSheetSnoozeHelper(
                    dialog = dialog,
                    snoozeText = arguments?.getString(EXTRA_SNOOZE_TEXT),
                    onSnoozeChanged = { useSnooze -> snoozeListener?.invoke(useSnooze) }
                )
            }
            snoozeHelper = helper
        }

        // Runs on every call, including when an existing helper is reused.
        snoozeHelper?.wrapInBottomSheet()
    }

    /**
     * Captured in the show listener; null before the dialog is first shown.
     */
    private var bottomSheetBehavior: RDSBottomSheetBehavior? = null
    private var bottomSheetView: View? = null
    /**
     * Makes the entrance animation one-shot for the life of the fragment.
     */
    private var entranceStarted = false

    @Inject
    lateinit var cartCountObserver: CartCountObserver

    @Inject
    lateinit var horizontalWidgetImpressionHandler: HorizontalWidgetImpressionHandler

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
    lateinit var globalDispatcher: GlobalDispatcher

    @Inject
    lateinit var gnbBehavior: GnbBehavior

    @Inject
    lateinit var ttiLoggerProvider: TTILoggerProvider

    @Inject
    lateinit var categoryHelper: CategoryHelperV2

    @Inject
    lateinit var commonListAdapterFactory: CommonListAdapterFactory

    @Inject
    lateinit var cartService: ICartService

    @Inject
    lateinit var firebaseAnalyticsLogger: FirebaseAnalyticsLogger

    /**
     * The first access builds the proxy and reads the injected fields and initWidgets, so
     * injection must already be done and setInitWidgets must already have been called.
     */
    private val widgetListProxy: BaseMlpWidgetListFragmentProxy<WidgetListViewModel> by lazy { createProxy(this) }
    override fun getProxy(): BaseMlpWidgetListFragmentProxy<WidgetListViewModel> = widgetListProxy

    /**
     * Set by the first UpdateWidgetList state; the show listener checks it along with initWidgets.
     */
    private var widgetListUpdated = false

    companion object {
        private const val EXTRA_INITIAL_URL: String = "url"
        private const val EXTRA_TITLE: String = "title"
        private const val EXTRA_DATA: String = "extraData"
        private const val EXTRA_SHOW_SNOOZE: String = "showSnooze"
        private const val EXTRA_SNOOZE_TEXT: String = "snoozeText"
        /**
         * Fraction of the screen's long side used as the dialog content height; 0 means no cap.
         */
        private const val MAX_HEIGHT_RATIO: String = "maxHeightRatio"
        /**
         * The arguments bundle, including this name, is passed to DefaultMlpLogger.
         */
        private const val PAGE_NAME: String = "page_name"

        /**
         * A null ratio in the launch data is stored as 0f. The whole launch data is also
         * serialized, and onCreateDialog prefers its ratio over the argument.
         */
        fun newInstance(url: String?, title: String?, launchData: BottomSheetLaunchData): WidgetListBottomSheetFragmentV2 {
            val fragment = WidgetListBottomSheetFragmentV2()
            val args = createArguments(url, title, launchData.maxHeightRatio ?: 0f)
            args.putSerializable(EXTRA_DATA, launchData)
            fragment.setArguments(args)
            return fragment
        }

        private fun createArguments(url: String?, title: String?, maxHeightRatio: Float): Bundle {
            val args = Bundle()
            args.putString(EXTRA_INITIAL_URL, url)
            args.putString(EXTRA_TITLE, title)
            args.putFloat(MAX_HEIGHT_RATIO, maxHeightRatio)
            args.putString(PAGE_NAME, "mlsdp_bottomsheet")
            return args
        }

        /**
         * API 33 and later use the typed getSerializable. Older versions use the untyped call with
         * a safe cast, so a wrong type yields null instead of throwing.
         */
        private fun extractLaunchData(fragment: WidgetListBottomSheetFragmentV2): BottomSheetLaunchData? {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                fragment.arguments?.getSerializable(EXTRA_DATA, BottomSheetLaunchData::class.java)
            } else {
                @Suppress("DEPRECATION")
                fragment.arguments?.getSerializable(EXTRA_DATA) as? BottomSheetLaunchData
            }
        }

        /**
         * The anonymous proxy subclass supplies the bottom-sheet container, a fragment-scoped view
         * model and the state handling specific to this sheet.
         */
        private fun createProxy(fragment: WidgetListBottomSheetFragmentV2): BaseMlpWidgetListFragmentProxy<WidgetListViewModel> {
            val proxy = object : BaseMlpWidgetListFragmentProxy<WidgetListViewModel>(
                fragment,
                fragment.network,
                fragment.deviceUser,
                fragment.schemeHandler,
                fragment.globalDispatcher,
                fragment.gnbBehavior,
                fragment.cartCountObserver,
                fragment.cartTooltipManager,
                fragment.categoryHelper,
                fragment.commonListAdapterFactory,
                autoEasyLoginLogger = fragment.autoEasyLoginLogger
            ) {
                override fun isMainPage() = false

                override fun createContainerView(
                    inflater: LayoutInflater,
                    viewGroup: ViewGroup?,
                    savedInstanceState: Bundle?
                ): MlpWidgetListContainer {
                    // Stored on the fragment so bindContainer and onViewCreated can style it
                    // later.
                    return MlpWidgetListBottomSheetContainer(inflater).also {
                        fragment.widgetListContainer = it
                    }
                }

                // Returning true keeps a state from the proxy's default handling. Here that
                // applies to ClosePopup and to both loading states, so no loading view is shown.
                override fun handleOwnState(state: ViewState): Boolean {
                    return when (state) {
                        ViewState.ClosePopup -> {
                            fragment.dismiss()
                            true
                        }
                        is ViewState.UpdateWidgetList -> {
                            if (!fragment.widgetListUpdated) {
                                fragment.widgetListUpdated = true
                                fragment.showContentAnimated()
                            }
                            // Returns false so the default handling still renders the widget list
                            // after the entrance animation is triggered.
                            false
                        }
                        ViewState.ShowLoadingView,
                        ViewState.HideLoadingView -> true
                        else -> false
                    }
                }

                // Scoped to the fragment, so an existing view model is reused and the factory is
                // used only when a new one is created.
                override fun createViewModel() =
                    ViewModelProvider(
                        fragment,
                        fragment.createViewModelFactory()
                    ).get(WidgetListViewModel::class.java)
            }.apply {
                // Only a non-empty list that was set before this point reaches the proxy.
                fragment.initWidgets?.let { widgets ->
                    if (widgets.isNotEmpty()) {
                        setInitWidgets(widgets)
                    }
                }
            }
            return proxy
        }
    }

    /**
     * The logger receives the raw arguments and the bottom-sheet flag. The other dependencies are
     * passed straight from injection to the view model factory.
     */
    private fun createViewModelFactory() = WidgetListViewModelFactory(
        createIntentData(),
        DefaultMlpLogger(
            horizontalWidgetImpressionHandler,
            ttiLoggerProvider,
            arguments,
            isBottomSheet = true,
            fontScaleInfoProvider = fontScaleInfoProvider
        ),
        deviceUser,
        network,
        jsonExtractorManager,
        crashlyticsWrapper,
        cartModelProvider,
        plpModelProvider,
        qATCUseCaseProvider,
        memberManager,
        cartService,
        firebaseAnalyticsLogger,
        marketingAnalyticLogger,
        getEasyLoginNudgeExposureUseCase,
        updateEasyLoginNudgeExposureUseCase
    )

    /**
     * Sets the dim amount from page info, falling back to 0.5, and places the sheet one display
     * height below its resting position. It then makes the sheet visible and slides it to rest
     * over 300 ms with deceleration.
     */
    private fun showContentAnimated() {
        if (entranceStarted) return // 이미 진입 애니메이션 시작됨 - 추가 호출 무시
        entranceStarted = true

        val view = bottomSheetView ?: return
        val dimAmount = launchData?.pageInfo?.dimAmount ?: 0.5f
        getDialog()?.window?.setDimAmount(dimAmount)
        // Example: on a display 2400 px tall the sheet starts 2400 px down, fully off-screen.
        view.translationY = view.context.resources.displayMetrics.heightPixels.toFloat()
        view.visibility = View.VISIBLE

        // The drag bar is hidden before the slide and again when the animation ends.
        val barView = getDialog()?.findViewById<View>(R.id.dialogBarIv)
        barView?.visibility = View.GONE

        view.animate()
            .translationY(0f)
            .setDuration(300)
            .setInterpolator(DecelerateInterpolator())
            .withEndAction { barView.hide() }
            .start()
    }

    /**
     * Null-safe, so a missing bar view is ignored.
     */
    private fun View?.hide() {
        this?.visibility = View.GONE
    }

    /**
     * Fires for any cancel, such as the back key or a touch outside. The proxy is told only when
     * launch data carries page info.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (launchData?.pageInfo != null) {
            getProxy().notifyOutsideClick()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Precedence is launch data, then the argument, then 0. getFloat already returns 0 for a
        // missing key, so the final fallback applies only when there are no arguments.
        val ratio = launchData?.maxHeightRatio ?: arguments?.getFloat(MAX_HEIGHT_RATIO) ?: 0f
        return createBottomSheetDialog(ratio)
    }

    private fun createBottomSheetDialog(maxHeightRatio: Float): BaseBottomSheetDialog {
        // The dialog's own title, close icon, divider, bar and footer are turned off because the
        // container draws its own header.
        val dialog = BaseBottomSheetDialog.Builder(requireContext(), BaseBottomSheetDialog.BottomSheetStyle.FIXED_FULLSCREEN)
            .setTitle2(null)
            .setShowCloseIcon(false)
            .setShowDivider(false)
            .setMaskColorEnable(true)
            .setShowBar(false)
            .setCustomFooterView(0)
            .build()

        // The sheet view exists only once the dialog is shown, so background removal, behaviour
        // setup and the entrance all happen here.
        dialog.setOnShowListener { di ->
            val bottomSheet = dialog.findViewById<View>(com.telvilia.mobile.domain.mlp.R.id.design_bottom_sheet) ?: return@setOnShowListener  // 1. findViewById로 바텀시트 뷰 찾기
            bottomSheet.background = null // 2. 바텀시트에 background 제거
            bottomSheet.parent.let { it as? View }?.background = null // 3. 바텀시트의 부모 뷰(coordinator layout등)에 background 제거
            dialog.findViewById<View>(R.id.dialogBarIv)?.visibility = View.GONE // 4. dialog의 bar 숨기기
            bottomSheetBehavior = RDSBottomSheetBehavior.from(bottomSheet) // 5. BottomSheetBehavior 설정
            bottomSheetView = bottomSheet // bottomSheetView 저장
            bottomSheet.visibility = View.INVISIBLE // 애니메이션 전까지 INVISIBLE
            bottomSheetBehavior?.apply {
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
            // With no preloaded widgets and no list yet, the dim is cleared so only an invisible
            // sheet is on screen.
            if (initWidgets.isNullOrEmpty() && !widgetListUpdated) {
                dialog.window?.setDimAmount(0f) // 샷뷰/프리로드 데이터 없음 -> 딤 숨김
            } else if (widgetListUpdated) {
                showContentAnimated()
            } else {
                showContentAnimated()
            }
            setupSnoozeHelper()
        }
        // Transparent window background, so only the container's own style is visible.
        dialog.window?.setBackgroundDrawableResource(R.color.rds_transparent)

        // 바텀시트의 높이 설정
        if (maxHeightRatio > 0){
            // Example: a long side of 2400 px and a ratio of 0.6 give a content height of 1440 px.
            // A ratio of 0 or below leaves the height uncapped.
            val screenLongSide = dialog.context.getScreenLongSide()
            dialog.setContentHeight((screenLongSide * maxHeightRatio).toInt())
        }

        // This is applied at creation. The show listener can later set the dim to 0, and
        // showContentAnimated sets it again.
        launchData?.pageInfo?.dimAmount?.let { dimAmount ->
            dialog.window?.setDimAmount(dimAmount)
        }

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The proxy starts after the fragment's own onCreate.
        getProxy().onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        getProxy().onResume()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view returned is the proxy's container view.
        return getProxy().onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With neither a url nor preloaded widgets there is nothing to load, so the sheet closes
        // without touching the proxy's view setup.
        val hasUrl = !arguments?.getString(EXTRA_INITIAL_URL).isNullOrEmpty()
        val hasInitWidgets = !initWidgets.isNullOrEmpty()
        if (!hasUrl && !hasInitWidgets) {
            // 데이터 없음
            dismissAllowingStateLoss()
            return
        }
        getProxy().onViewCreated(view, savedInstanceState)
        // Must follow the proxy's onViewCreated, because the container only exists once the proxy
        // has inflated it.
        bindContainer()
        widgetListContainer?.processBar?.visibility = View.GONE
        // Page info is pushed only after the container is bound.
        launchData?.pageInfo?.let { getProxy().updatePageInfo(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        getProxy().onActivityResult(requestCode, resultCode, data)
    }

    override fun onPause() {
        super.onPause()
        getProxy().onPause()
    }

    override fun onStop() {
        // The proxy stops before the fragment. onDetach and onDestroy below follow the same
        // reverse order of setup.
        getProxy().onStop()
        super.onStop()
    }

    override fun onDismiss(dialog: DialogInterface) {
        clearDismissState()
        super.onDismiss(dialog)
    }

    private fun clearDismissState() {
    }

    override fun onDetach() {
        getProxy().onDetach()
        super.onDetach()
    }

    override fun onDestroy() {
        getProxy().onDestroy()
        super.onDestroy()
    }

    override fun onAttach(context: Context) {
        // super runs first so the injected fields are set before this call builds the lazy proxy.
        super.onAttach(context)
        getProxy().onAttach(context)
    }

    override fun onMlpAction(uri: Uri) {
        // MLP actions are handled entirely by the proxy.
        getProxy().onMlpAction(uri)
    }

    /**
     * 초기 위젯 데이터를 설정한다.
     * proxy 생성 전에 호출되어야 반영된다.
     */
    fun setInitWidgets(widgets: List<*>) {
        // The first getProxy call, which onAttach makes, builds the proxy, so call this before the
        // fragment is attached.
        initWidgets = widgets
    }
}
