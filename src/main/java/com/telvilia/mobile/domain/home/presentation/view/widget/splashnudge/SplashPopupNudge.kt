/*
 * Shows a splash nudge as a dialog fragment whose content is a list of deal entities drawn by a
 * common list adapter, with an optional snooze checkbox and a first-review rating flow.
 * newInstance stores the deal list, listener, colour, popup type and tracking action before the
 * fragment is created, and onCreate passes the deal list and listener to the view model. The view
 * model's contentData, metaData and reviewResults then drive the list, the close button, the
 * snooze section and the rating snackbars. The fragment binds itself as banner navigator, review
 * proxy and close controller through scoped modules, so list items call back into it to land, rate
 * or dismiss.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewStub
import android.view.Window
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewAnimator

import androidx.annotation.ColorInt
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory
import com.telvilia.mobile.commonui.widget.commonlist.handler.ContextProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DialogCloseController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DialogControllerProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.DialogMultiLinkBannerNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.MultiLinkBannerNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLoggerImpl
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.domain.home.common.data.repository.NudgeSnoozeRepository
import com.telvilia.mobile.domain.home.presentation.scopedmodule.dialogscopedmodule.HomeDialogFirstReviewNudgeProxyImpl
import com.telvilia.mobile.domain.home.presentation.scopedmodule.dialogscopedmodule.HomeDialogMultiLinkBannerNavigatorImpl
import com.telvilia.mobile.domain.home.presentation.viewmodels.splash.SplashPopupNudgeViewModel
import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity
import com.telvilia.mobile.domain.review.common.scopedmodule.DialogFirstReviewNudgeProxy
import com.telvilia.mobile.domain.review.common.scopedmodule.FirstReviewNudgeProxy
import com.telvilia.mobile.domain.review.common.splashnudge.ErrorState
import com.telvilia.mobile.rds.extension.SnackBarUtil
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorStateListSafely
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.DismissReason

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * Dialog fragment that receives list-item callbacks for banner landing, first-review actions and
 * closing; every dismiss path sets a reason or logs through the view model.
 */
@AndroidEntryPoint
class SplashPopupNudge : Hilt_SplashPopupNudge(), DialogMultiLinkBannerNavigator,
    DialogFirstReviewNudgeProxy, DialogCloseController {

    @Inject
    lateinit var schemeHandler: SchemeHandler

    @Inject
    lateinit var globalDispatcher: GlobalDispatcher

    @Inject
    lateinit var commonListAdapterFactory: CommonListAdapterFactory

    /**
     * Source of the nudge meta (close icon, snooze info, close snackbar) and of the entity list
     * checked for snooze banners; set only by newInstance.
     */
    private var dealList: DealListVO? = null

    private var listener: SplashNudgeView.Listener? = null

    /**
     * Compared with "CENTER_POPUP_FULL_WIDTH" to choose the full-width layout and window sizing.
     */
    private var popupType: String? = null

    /**
     * Full-screen layer created by showFullWidthPopup; it stays null for other popup types, so
     * showRatingSnackbar then shows nothing.
     */
    private var popupLayout: ViewGroup? = null

    private var trackingLogger: TrackingLogger? = null

    @Inject
    lateinit var nudgeSnoozeRepository: NudgeSnoozeRepository

    /**
     * Filled once by inflateSnoozeView; null until the snooze section is bound.
     */
    private var snoozeView: View? = null
    private var snoozeCheckbox: CompoundButton? = null
    private var snoozeText: TextView? = null

    @Inject
    lateinit var viewModel: SplashPopupNudgeViewModel

    /**
     * Set in newInstance from nudgingMeta.closeButtonType; its drawable is applied when meta data
     * arrives.
     */
    private var closeIconType = CloseIconType.NONE

    /**
     * setPopupType may swap this for the fill-width layout, which must happen before initViews
     * inflates the content stub.
     */
    private var layoutId = R.layout.fragment_splash_popup_nudge

    /**
     * Lazy so the injected factory is read only after injection has run.
     */
    private val listAdapter: CommonListAdapter by lazy {
        commonListAdapterFactory.create()
    }

    /**
     * Used as every side of the touch-delegate rectangle for the close button.
     */
    private val closeButtonMargin: Int by lazy {
        context.dpToPxRounded(16)
    }

    /**
     * These lazy lookups cache their first result, including null, so they must first be read once
     * the fragment view exists.
     */
    private val closeButton: ImageView? by lazy {
        view?.findViewById(R.id.close_button)
    }

    private val popupParent: ViewGroup? by lazy {
        view?.findViewById(R.id.popup_parent)
    }

    private val recyclerView: RecyclerView? by lazy {
        view?.findViewById(R.id.recycler_view)
    }

    private val viewAnimator: ViewAnimator? by lazy {
        view?.findViewById(R.id.view_animator)
    }

    private val snoozeStub: ViewStub? by lazy {
        view?.findViewById(R.id.snooze_container_stub)
    }

    /**
     * A ViewStub loses its parent once inflated, so the parent check keeps a second call from
     * inflating it again.
     */
    override fun initViews(view: View) {
        view.findViewById<ViewStub>(R.id.content_container_stub)?.let {
            if (it.parent != null) {
                it.layoutResource = layoutId
                it.inflate()
            }
        }
    }

    /**
     * The close button and the background area close with different dismiss reasons and different
     * log events.
     */
    override fun onViewReady() {
        closeButton?.let { button ->
            ClickHookDispatcher.setOnClickListener(button) { clickedView ->
                dismissReason = DismissReason.DISMISS_REASON_CLOSE_BUTTON
                dismiss()
                // The cancel listener runs after dismiss and receives the clicked view and this
                // fragment.
                cancelListener?.invoke(clickedView, this)
                viewModel.logCloseClick("xButton")
            }
        }
        popupParent?.let { parent ->
            ClickHookDispatcher.setOnClickListener(parent) {
                onCloseClick()
            }
        }
    }

    override fun bindObservers() {

        // The adapter is attached on every emission, but loading is hidden only when the content
        // carries a non-null entity list.
        viewModel.contentData.observe(viewLifecycleOwner) { content ->
            recyclerView?.let {
                content.entityList?.let { list ->
                    listAdapter.updateItemList(list)
                    showLoading(false)
                }
                it.adapter = listAdapter
            }
        }

        viewModel.metaData.observe(viewLifecycleOwner) { meta ->
            popupParent?.let { parent ->
                closeButton?.let {
                    // The delegate forwards touches that fall in the given rectangle to the close
                    // button.
                    it.touchDelegate = TouchDelegate(
                        Rect(
                            closeButtonMargin,
                            closeButtonMargin,
                            closeButtonMargin,
                            closeButtonMargin
                        ),
                        parent
                    )
                    it.setImageResource(closeIconType.drawableId)
                }
                // The snooze section is bound only while the A/B flag is on, and bindSnoozeSection
                // adds its own checks.
                if (CommonABTest.isNudgeSnoozeEnabled()) {
                    bindSnoozeSection()
                }
                viewModel.logImpression()

            }
        }

        // Both success results hide loading, show the optional rating snackbar and redraw the list
        // so items reflect the new rating; only a submit logs a review-nudge view.
        viewModel.reviewResults.observe(viewLifecycleOwner) { result ->
            when (result) {
                is SplashPopupNudgeViewModel.ReviewApiResult.SubmitSuccess -> {
                    showLoading(false)
                    result.entity.ratingChangeSnackBarData?.let {
                        showRatingSnackbar(it)
                    }
                    viewModel.logReviewNudgeView(result.pageViewName, result.entity)
                    listAdapter.notifyDataSetChanged()
                }

                is SplashPopupNudgeViewModel.ReviewApiResult.EditSuccess -> {
                    showLoading(false)
                    result.entity.ratingChangeSnackBarData?.let {
                        showRatingSnackbar(it)
                    }
                    listAdapter.notifyDataSetChanged()
                }

                is SplashPopupNudgeViewModel.ReviewApiResult.Error -> {
                    handleErrorState(result.error)
                }
            }
        }

    }

    /**
     * Binds a factory per interface for this fragment, so list items that ask for these interfaces
     * get objects that call back into this dialog.
     */
    override fun registerScopedModule() {
        ScopedModuleExporter
            .Builder()
            .forFragment(this)
            .bind(ExposureController::class.java, { createExposureController() })
            .bind(MultiLinkBannerNavigator::class.java, { createMultiLinkNavigator() })
            .bind(FirstReviewNudgeProxy::class.java, { createFirstReviewProxy() })
    }

    /**
     * A background tap dismisses with the blanket reason, then asks the view model to show the
     * close snackbar from the nudge meta.
     */
    private fun onCloseClick() {
        dismissReason = DismissReason.DISMISS_REASON_BLANKET
        dismiss()

        showCloseSnackbar(dealList?.nudgingMeta?.closeSnackbar)
        viewModel.logBackgroundClick()
    }

    /**
     * Returns "NONE" when the meta does not enable snooze, otherwise "ON" or "OFF" from the
     * repository; storeSnoozeStatus is called first in every case.
     */
    private fun getSnoozeStatus(): String {
        nudgeSnoozeRepository.storeSnoozeStatus()
        val isSnoozeEnable = dealList?.nudgingMeta?.snoozeInfo?.enable ?: false
        return if (isSnoozeEnable) {
            if (nudgeSnoozeRepository.isSnoozeEnabled()) "ON" else "OFF"
        } else {
            "NONE"
        }
    }

    /**
     * A missing review id closes the popup and shows an error snackbar through the listener; any
     * other error only hides loading and redraws the list.
     */
    private fun handleErrorState(error: ErrorState) {
        when (error) {
            is ErrorState.ReviewIdMissingError -> {
                dismiss()
                listener?.apply {
                    showSnackBar(
                        R.drawable.rds_ic_attention_filled,
                        getColorStateListSafely(this@SplashPopupNudge.context, R.color.rds_red_500),
                        error.errorSnackBarDataVO.text,
                        error.errorSnackBarDataVO.actionText,
                        error.errorSnackBarDataVO.logging,
                        error.errorSnackBarDataVO.actionUrl
                    )
                }
            }

            is ErrorState.UnExpectedError -> {
                showLoading(false)
                listAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The view model is notified on every dismissal, whichever path caused it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.notifyDismiss()
    }

    /**
     * With snooze enabled, the first link's click log entries get the snooze status before the
     * landing click is reported.
     */
    override fun onLanding(entity: BannerEntity) {
        if (CommonABTest.isNudgeSnoozeEnabled()) {
            val loggingList = entity.linkList?.firstOrNull()?.logging?.loggingBypass?.clickSchemas
            attachSnoozeLogs(loggingList)
        }
        viewModel.notifyLandingClick()
    }

    /**
     * The landing click is reported only when the scheme handler reports the URL as handled.
     */
    private fun handleLandingUrl(landingUrl: String) {
        val isSuccess = schemeHandler.handleUrl(context, landingUrl)
        if (isSuccess) {
            viewModel.notifyLandingClick()
        }
    }

    override fun onStart() {
        super.onStart()
        // Full-width popups fill the whole window so the layer from showFullWidthPopup can catch
        // outside taps; others wrap their content.
        dialog?.window?.apply {
            if (popupType?.equals("CENTER_POPUP_FULL_WIDTH") == true) {
                // 기존 창 너비 가져오기
                val centerModalPopupWidth = attributes.width
                setLayout(MATCH_PARENT, MATCH_PARENT)
                showFullWidthPopup(this, centerModalPopupWidth)
            } else {
                setLayout(WRAP_CONTENT, WRAP_CONTENT)
            }
            // A null colour falls back to 0, which as ARGB is fully transparent.
            setBackgroundDrawable(ColorDrawable(backgroundColor ?: 0))
        }
    }

    /**
     * Returns early when already inflated, so repeated meta emissions do not inflate the stub
     * twice.
     */
    private fun inflateSnoozeView() {
        if (snoozeView != null) return
        snoozeView = snoozeStub?.inflate()
        snoozeCheckbox = snoozeView?.findViewById(R.id.snooze_checkbox)
        snoozeText = snoozeView?.findViewById(R.id.snooze_text)
    }

    /**
     * Checking enables snooze for the configured days and unchecking disables it; when days is
     * null the toggle changes nothing.
     */
    private fun bindSnoozeCheckbox() {
        snoozeCheckbox?.let { checkbox ->
            ClickHookDispatcher.setCompoundButtonOnCheckedChangeListener(checkbox) { _, isChecked ->
                dealList?.nudgingMeta?.snoozeInfo?.days?.let { days ->
                    if (isChecked) {
                        nudgeSnoozeRepository.enableSnooze(days)
                    } else {
                        nudgeSnoozeRepository.disableSnooze()
                    }
                }
            }
        }
    }

    /**
     * True when at least one BannerEntity in the list has popupNudge set; false for a null or
     * banner-free list.
     */
    private fun hasSnoozeBanner(): Boolean {
        val bannerEntities = dealList?.entityList?.filterIsInstance<BannerEntity>()
        return bannerEntities != null && bannerEntities.isNotEmpty() && bannerEntities.any { it.popupNudge }
    }

    /**
     * Each guard returns silently: no snooze info, snooze not enabled, no snooze banner, or no
     * stub in the inflated layout.
     */
    private fun bindSnoozeSection() {
        val snoozeInfo = dealList?.nudgingMeta?.snoozeInfo ?: return
        if (snoozeInfo.enable != true) return
        if (!hasSnoozeBanner()) return
        if (snoozeStub == null) return
        inflateSnoozeView()
        snoozeInfo.textExpression?.let { expression ->
            snoozeText?.renderRichTextWithFlag(expression)
        }
        bindSnoozeCheckbox()
    }

    private fun showCloseSnackbar(closeSnackbar: SnackbarVO?) {
        viewModel.notifySnackBar(closeSnackbar)
    }

    /**
     * Logs the snackbar impression through the tracking logger against the recycler view, then
     * shows the snackbar anchored to the full-width layer.
     */
    private fun showRatingSnackbar(snackBarDataVO: FirstReviewNudgeEntity.SnackBarDataVO) {
        popupLayout?.let {
            recyclerView?.let { recyclerView ->
                ViewEventLogHelper.logImpression(
                    trackingLogger,
                    recyclerView, snackBarDataVO.logging
                )
            }
            val snackBar = SnackBar
                .makeWithLayoutFix(it)
                .withText(snackBarDataVO.text)
                .withIcon(R.drawable.orange_400_star_16_16_full, null)
                .setDuration(snackBarDataVO.duration)
            SnackBarUtil.applyBoldTextFix(snackBar)
            snackBar.show()
        }
    }



    /**
     * A cancel, such as a back press or an outside touch, is logged the same way as a background
     * tap.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.logBackgroundClick()
    }

    /**
     * Back presses are logged only on ACTION_UP so one press logs once; returning false leaves the
     * dialog's normal back handling in place.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(context).apply {
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.action == KeyEvent.ACTION_UP) {
                        viewModel.logBackButtonClick()
                    }
                }
                false
            }
        }.create()
    }

    /**
     * Hands the fields set by newInstance to the view model, which starts the content and meta
     * data flows observed in bindObservers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.showSplashNudge(dealList, listener)
    }

    /**
     * Child 0 of the animator is the loading view and child 1 the content, so showLoading(true)
     * selects 0.
     */
    private fun showLoading(isVisible: Boolean) {
        viewAnimator?.displayedChild = if (!isVisible) 1 else 0
    }

    /**
     * The early return matters because onStart runs on every restart and would otherwise add
     * another layer each time.
     */
    private fun showFullWidthPopup(window: Window, width: Int) {
        if (popupLayout != null) return
        // A full-screen clickable layer that closes the popup when tapped, as a background tap
        // does.
        popupLayout = CoordinatorLayout(window.context).apply {
            // A freshly created view has no layout params, so the MATCH_PARENT margin params are
            // used.
            layoutParams = layoutParams ?: ViewGroup.MarginLayoutParams(MATCH_PARENT, MATCH_PARENT)
            ClickHookDispatcher.setOnClickListener(this) {
                onCloseClick()
            }
        }
        val container = window.decorView as? ViewGroup
        // The decor view's first child, when it is a FrameLayout, is centred, wraps its height and
        // gets the original window width, e.g. an original width of 900 px keeps the content 900
        // px wide inside a full-screen window.
        container?.let { group ->
            (group.getChildAt(0) as? FrameLayout)?.let { frame ->
                (frame.layoutParams as? FrameLayout.LayoutParams)?.let { params ->
                    params.gravity = Gravity.CENTER
                    params.height = WRAP_CONTENT
                    params.width = width
                    frame.layoutParams = params
                }
            }
            // Added at index 0 so it sits behind the dialog content and receives only taps outside
            // it.
            group.addView(popupLayout, 0)
        }
    }

    // 전체 너비 팝업이면 fill_width 레이아웃을 사용
    private fun setPopupType(uiCode: String?) {
        // Must run before the view is created, since initViews reads layoutId.
        popupType = uiCode
        if (popupType == "CENTER_POPUP_FULL_WIDTH") {
            layoutId = R.layout.fragment_splash_popup_nudge_fill_width
        }
    }

    /**
     * Writes the snooze status into the extra map of each event model, changing the banner's own
     * logging objects.
     */
    private fun attachSnoozeLogs(loggingList: List<EventModel>?) {
        val hasSnoozeBanner = hasSnoozeBanner()
        if (hasSnoozeBanner) {
            val snoozeInfo = dealList?.nudgingMeta?.snoozeInfo ?: return
            val snoozeStatus = getSnoozeStatus()
            loggingList?.forEach {
                it.extra["snooze"] = snoozeStatus
            }
        }
    }

    /**
     * Dismisses with the blanket reason.
     */
    override fun close(dismissReason: DismissReason) {
        this.dismissReason = DismissReason.DISMISS_REASON_BLANKET
        dismiss()
    }

    /**
     * Closes the dialog and logs the close-area click as "doNotReview".
     */
    override fun handleCancelAction(entity: FirstReviewNudgeEntity) {
        dismiss()
        viewModel.logCloseAreaClick("doNotReview")
    }

    override fun handleDoneAction(entity: FirstReviewNudgeEntity) {
        dismiss()
    }

    /**
     * Only the text link's landing URL is handled; the dialog stays open.
     */
    override fun handleReviewTextLinkClick(entity: FirstReviewNudgeEntity) {
        entity.textLinkButton?.landingUrl?.let {
            handleLandingUrl(it)
        }
    }

    /**
     * Builds the write-review scheme URI from the WRITE button, the review id and the page name
     * "home"; nothing lands when the entity has no WRITE button.
     */
    override fun handleWriteAction(entity: FirstReviewNudgeEntity) {
        dismiss()
        entity.getButton(FirstReviewNudgeEntity.ReviewNudgeButtonVO.ActionType.WRITE)?.let { button ->
            val pageName = "home"
            val landingUrl = button.getSchemeUri(entity.reviewId, pageName)
            handleLandingUrl(landingUrl)
        }
    }

    /**
     * Without action URLs nothing happens; otherwise loading shows until a review result arrives,
     * and a null review id means a new review is submitted while an existing one is edited.
     */
    override fun handleRatingChanged(entity: FirstReviewNudgeEntity) {
        val actionUrls = entity.actionUrls ?: return
        showLoading(true)
        if (entity.reviewId == null) {
            viewModel.submitReview(actionUrls.submitUrl, entity)
        } else {
            viewModel.editReview(actionUrls.editUrl, entity)
        }
    }

    /**
     * False when no dialog has been created yet.
     */
    override fun isShowing(): Boolean {
        return dialog?.isShowing == true
    }

    companion object {
        /**
         * Sets fields on the new fragment instead of arguments; setPopupType also picks the layout
         * that initViews inflates.
         */
        fun newInstance(
            dealList: DealListVO? = null,
            listener: SplashNudgeView.Listener? = null,
            @ColorInt backgroundColor: Int = Color.TRANSPARENT,
            cancelListener: ((View, DialogFragment) -> Unit)? = null,
            popupType: String? = null,
            trackingAction: TrackingActionHolder.TrackingAction? = null,
        ): SplashPopupNudge {
            return SplashPopupNudge().apply {
                this.dealList = dealList
                this.listener = listener
                this.backgroundColor = backgroundColor
                this.cancelListener = cancelListener
                this.setPopupType(popupType)
                this.trackingLogger = TrackingLoggerImpl(trackingAction)
                // "WHITE" and "BLACK" map to their icon types and any other value, including null,
                // maps to NONE.
                closeIconType = when (dealList?.nudgingMeta?.closeButtonType) {
                    "WHITE" -> CloseIconType.WHITE
                    "BLACK" -> CloseIconType.BLACK
                    else -> CloseIconType.NONE
                }
            }
        }

        /**
         * Each exposure controller request gets a new default controller.
         */
        private fun createExposureController(): ExposureController = DefaultExposureController()

        /**
         * The navigator gets this dialog as its only dialog controller, the fragment's activity as
         * context, and the injected scheme handler and dispatcher.
         */
        private fun SplashPopupNudge.createMultiLinkNavigator(): MultiLinkBannerNavigator {
            return HomeDialogMultiLinkBannerNavigatorImpl(
                listOf(DialogControllerProvider { this@createMultiLinkNavigator }),
                ContextProvider(this::getActivity),
                schemeHandler,
                globalDispatcher,
            )
        }

        /**
         * The proxy gets this dialog as its only dialog controller, which receives the review
         * button and rating callbacks.
         */
        private fun SplashPopupNudge.createFirstReviewProxy(): FirstReviewNudgeProxy {
            return HomeDialogFirstReviewNudgeProxyImpl(
                listOf(DialogControllerProvider { this@createFirstReviewProxy }),
            )
        }
    }
}
