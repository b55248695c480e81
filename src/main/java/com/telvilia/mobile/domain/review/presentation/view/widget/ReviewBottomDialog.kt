/*
 * Shows review nudge items in a bottom sheet dialog and turns the user's actions on them into
 * logging, navigation, snack bar requests and dismissal. showReviewNudge stores the nudge type,
 * hands the list to the presenter and fills the shared list adapter. onStart registers
 * controllers, a navigator, the tracking logger and an action proxy with the hosting activity's
 * scoped container; the proxy sends write, cancel, done and rating events back into the dialog's
 * private handlers. The nudgeHandled flag is set by write, product-URL and snack bar paths, and
 * dismiss reads it to decide whether a one-click nudge still needs its fallback snack bar.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultBoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLoggerImpl
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.domain.review.common.R
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.ReviewSingletonEntryPoint
import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator
import com.telvilia.mobile.domain.review.common.scopedmodule.FirstReviewNudgeNavigator
import com.telvilia.mobile.domain.review.common.scopedmodule.FirstReviewNudgeProxy
import com.telvilia.mobile.domain.review.data.legacy.interactor.SplashNudgeApiHandlerImpl
import com.telvilia.mobile.domain.review.databinding.ReviewBottomDialogBinding
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewBottomDialogTrackingLogger
import com.telvilia.mobile.domain.review.presentation.scopedmodule.FirstReviewNudgeNavigatorImpl
import com.telvilia.mobile.domain.review.presentation.viewmodels.legacy.ReviewBottomDialogPresenter
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.mvp.MvpBottomSheetDialog
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.EntryPointAccessors

/**
 * parentContext is kept apart from the dialog's own context because initView builds the review
 * navigator from it.
 */
class ReviewBottomDialog(
    private val parentContext: Context
) : MvpBottomSheetDialog<ReviewBottomDialogInterface, ReviewBottomDialogPresenter>(
    parentContext, 0, parentContext.hashCode()
), ReviewBottomDialogInterface {

    /**
     * These three dependencies are resolved lazily, so each module or entry point is looked up
     * only on first use.
     */
    private val schemeHandler: SchemeHandler by lazy { createSchemeHandler() }
    private val referrerStore by lazy { createReferrerStore() }
    private val reviewModelProvider by lazy { createReviewModelProvider() }
    /**
     * Inflated at construction so that init can set it as content before any of its views are
     * configured.
     */
    private val binding: ReviewBottomDialogBinding = ReviewBottomDialogBinding.inflate(LayoutInflater.from(context))
    /**
     * Looked up lazily because design_bottom_sheet is the material dialog's container, not part of
     * binding; it may be null, and both users of it handle that.
     */
    private val bottomSheetView by lazy { findBottomSheetView() }
    /**
     * The adapter's itemList is also the source showFallbackSnackBar scans, so it must hold the
     * latest data passed to updateItems.
     */
    private val adapter: CommonListAdapter =
        EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java)
            .commonListAdapterFactory.create()
    /**
     * One instance serves the click and impression logs here and the TrackingLogger binding
     * exported to the activity.
     */
    private val trackingLogger: TrackingLoggerImpl by lazy { createTrackingLogger() }
    /**
     * Stays null until showReviewNudge; click logging, the proxy's write action and the fallback
     * snack bar act only when this is ONE_CLICK_NUDGE.
     */
    private var nudgeType: ReviewConstants.ReviewNudgeType? = null
    /**
     * Created in initView; onWriteClicked skips navigation while it is still null.
     */
    private var navigator: ReviewNavigator? = null
    /**
     * Once true it is never reset, so every later dismiss skips the fallback snack bar.
     */
    private var nudgeHandled = false
    private var closeListener: OnCloseListener? = null
    private var snackBarListener: SnackBarListener? = null

    init {
        setContentView(binding.root)
    }

    /**
     * Builds the presenter's dependencies: an API handler from the application-scoped network and
     * referrer store, plus the resource wrapper module.
     */
    override fun createPresenter(theme: Int): ReviewBottomDialogPresenter {
        val network = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).network
        val referrerStore = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).referrerStore
        val splashNudgeApiHandler = SplashNudgeApiHandlerImpl(
            network,
            referrerStore
        )
        val resourceWrapper = ModuleManager.requireModule(CommonModule.RESOURCE_WRAPPER) as ResourceWrapper
        return ReviewBottomDialogPresenter(splashNudgeApiHandler, resourceWrapper)
    }

    /**
     * nudgeType is set before anything else so later click and dismiss decisions see it; the same
     * list goes to the presenter and replaces the adapter's items.
     */
    fun showReviewNudge(data: List<CommonListEntity?>, nudgeType: ReviewConstants.ReviewNudgeType) {
        this.nudgeType = nudgeType
        presenter.showReviewNudge(data, nudgeType)
        updateItems(data)
    }

    fun setOnCloseListener(onCloseListener: OnCloseListener) {
        closeListener = onCloseListener
    }

    fun setSnackBarListener(snackBarListener: SnackBarListener) {
        this.snackBarListener = snackBarListener
    }

    /**
     * Every close path (close button, write, done, no action) ends here: a pending submit is
     * cancelled, then a fallback snack bar may be requested before the sheet goes away.
     */
    override fun dismiss() {
        presenter.cancelSubmit()
        showFallbackSnackBar()
        super.dismiss()
    }

    /**
     * The snack bar is requested first so that, for a non-null vo, nudgeHandled is already true
     * when dismiss runs and no second fallback snack bar follows; a null vo leaves it false.
     */
    override fun dismissAndShowSnackBar(
        vo: FirstReviewNudgeEntity.SnackBarDataVO?,
        drawableRes: Int, colorRes: Int
    ) {
        showInduceSnackBar(vo, drawableRes, colorRes)
        dismiss()
    }

    interface OnCloseListener {
        fun onClose()
    }

    /**
     * The dialog only forwards resources, text and logging here; showing the snack bar is up to
     * the listener.
     */
    interface SnackBarListener {
        fun showSnackBar(
            drawableRes: Int,
            colorRes: Int,
            text: String,
            actionText: String?,
            actionUrlWithReviewId: String?,
            logging: LoggingVO?
        )
    }

    /**
     * The sheet container is made transparent so the 16 dp corners of topRoundCornerLayout show;
     * the navigator is created last, from parentContext.
     */
    override fun initView() {
        val sheetView: View? = getBottomSheetView()
        if (sheetView != null) {
            sheetView.setBackgroundColor(Color.TRANSPARENT)
        }
        binding.topRoundCornerLayout.setRoundLayoutRadius(Dp.convertToPixels(context, 16))

        // Any registered close listener is told before dismiss runs.
        ClickHookDispatcher.setOnClickListener(binding.buttonClose) { view: View? -> onCloseClicked(this, view) }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)

        setupBottomSheetPeekHeight()
        navigator = getReviewModelProvider().newReviewNavigator(parentContext)
    }

    override fun onStart() {
        super.onStart()
        // The scoped modules are attached each time the dialog starts, not at construction.
        attachScopedModules()
    }

    /**
     * Nothing is bound unless the activity is both a FragmentActivity and a
     * HasScopedModuleContainer; each binding is a factory lambda, and the navigator, logger and
     * proxy factories all refer back to this dialog.
     */
    private fun attachScopedModules() {
        val activity = ActivityUtil.findActivity(context)
        if (activity is FragmentActivity && activity is HasScopedModuleContainer) {
            ScopedModuleExporter.Builder()
                .forActivity(activity as FragmentActivity)
                .bindNamed<BoundController>(BoundController::class.java) { createBoundController() }
                .bindNamed<ExposureController>(ExposureController::class.java) { createExposureController() }
                .bindNamed<FirstReviewNudgeNavigator>(
                    FirstReviewNudgeNavigator::class.java) { createNudgeNavigator(this) }
                .bindNamed<TrackingLogger>(TrackingLogger::class.java) { provideTrackingLogger(this) }
                .bindNamed<FirstReviewNudgeProxy>(FirstReviewNudgeProxy::class.java) { provideNudgeProxy(this) }
        }
    }

    /**
     * Redraws the whole list without changing its items.
     */
    override fun updateAdapter() {
        adapter.notifyDataSetChanged()
    }

    private fun getBottomSheetView(): View? = bottomSheetView

    private fun getSchemeHandler(): SchemeHandler = schemeHandler

    private fun getReferrerStore(): ReferrerStore = referrerStore

    private fun getReviewModelProvider(): ReviewModelProvider = reviewModelProvider

    private fun getTrackingLogger(): TrackingLogger = trackingLogger

    private fun onCloseClicked(dialog: ReviewBottomDialog, view: View?) {
        if (dialog.closeListener != null) {
            dialog.closeListener!!.onClose()
        }
        dialog.dismiss()
    }

    /**
     * Logging and navigation happen only when the entity has a WRITE button, and navigation also
     * needs reviewId, editV2Url and a navigator; in every case the nudge is marked handled and the
     * dialog closes.
     */
    private fun onWriteClicked(view: View, entity: FirstReviewNudgeEntity) {
        val button = entity.getButton(FirstReviewNudgeEntity.ReviewNudgeButtonVO.ActionType.WRITE)
        if (button != null) {
            ViewEventLogHelper.logClickAction(getTrackingLogger(), view, button.logging)
            if (entity.reviewId != null && entity.actionUrls?.editV2Url != null) {
                if (navigator != null) {
                    navigator!!.toCustomerFeedbackActivity(
                        "CLOSE",
                        entity.reviewId!!,
                        entity.actionUrls!!.editV2Url,
                        null,
                        null
                    )
                }
            }
        }

        markNudgeHandled()
        dismiss()
    }

    /**
     * The click is logged only for one-click nudges; the induce snack bar is always requested with
     * the filled star icon and yellow color, and dismiss follows.
     */
    private fun onDoneClicked(view: View, entity: FirstReviewNudgeEntity) {
        if (nudgeType == ReviewConstants.ReviewNudgeType.ONE_CLICK_NUDGE) {
            ViewEventLogHelper.logClickAction(
                getTrackingLogger(), view,
                entity.getButton(FirstReviewNudgeEntity.ReviewNudgeButtonVO.ActionType.DONE)?.logging
            )
        }
        dismissAndShowSnackBar(
            entity.induceSnackBarData, R.drawable.rds_ic_star_filled,
            R.color.rds_yellow_600
        )
    }

    /**
     * This path does not mark the nudge handled, so for a one-click nudge dismiss can still show
     * the fallback snack bar.
     */
    private fun onNoActionClicked(view: View, entity: FirstReviewNudgeEntity) {
        if (nudgeType == ReviewConstants.ReviewNudgeType.ONE_CLICK_NUDGE) {
            ViewEventLogHelper.logClickAction(
                getTrackingLogger(), view,
                entity.getButton(FirstReviewNudgeEntity.ReviewNudgeButtonVO.ActionType.NO_ACTION)?.logging
            )
        }

        dismiss()
    }

    private fun markNudgeHandled() {
        nudgeHandled = true
    }

    /**
     * A null vo returns without setting nudgeHandled; otherwise the flag is set even when no
     * listener is registered, and an impression is logged on topRoundCornerLayout only if
     * vo.logging is non-null.
     */
    private fun showInduceSnackBar(
        vo: FirstReviewNudgeEntity.SnackBarDataVO?,
        drawableRes: Int, colorRes: Int
    ) {
        if (vo == null) {
            return
        }
        if (snackBarListener != null) {
            snackBarListener!!.showSnackBar(
                drawableRes,
                colorRes,
                vo.text,
                vo.actionText,
                vo.actionUrlWithReviewId,
                vo.logging
            )
        }

        val logging = vo.logging
        if (logging != null) {
            ViewEventLogHelper.logImpressionInstant(getTrackingLogger(), binding.topRoundCornerLayout, logging)
        }

        nudgeHandled = true
    }

    // When a one-click nudge is closed without any handled action, show the snack bar of the first reviewed item
    private fun showFallbackSnackBar() {
        // Write, done with snack bar data, and product-URL clicks have already set this, so only
        // an unhandled close reaches the scan below.
        if (nudgeHandled) {
            return
        }
        if (nudgeType == ReviewConstants.ReviewNudgeType.ONE_CLICK_NUDGE) {
            // Skips items that are not FirstReviewNudgeEntity or have a null or empty reviewId;
            // for a header, then an entity with null reviewId, then one with reviewId "r1", the
            // third is chosen.
            val firstReviewNudgeEntity: FirstReviewNudgeEntity? = adapter.itemList
                .asSequence()
                .mapNotNull { it as? FirstReviewNudgeEntity }
                .firstOrNull { !it.reviewId.isNullOrEmpty() }
            if (firstReviewNudgeEntity != null) {
                // showInduceSnackBar sets nudgeHandled, so a repeated dismiss does not request
                // this snack bar twice.
                showInduceSnackBar(
                    firstReviewNudgeEntity.induceSnackBarData,
                    R.drawable.rds_ic_star_filled, R.color.rds_yellow_600
                )
            }
        }
    }

    private fun createSchemeHandler(): SchemeHandler =
        ModuleManager.requireModule(CommonModule.SCHEME_HANDLER) as SchemeHandler

    private fun createReferrerStore(): ReferrerStore =
        ModuleManager.requireModule(CommonModule.REFERRER_STORE) as ReferrerStore

    private fun createReviewModelProvider(): ReviewModelProvider =
        EntryPointAccessors.fromApplication(context, ReviewSingletonEntryPoint::class.java).reviewModelProvider

    private fun createBoundController(): BoundController = DefaultBoundController()

    private fun createExposureController(): ExposureController = DefaultExposureController()

    /**
     * Product URL clicks from list items mark the nudge handled and then open the URL through the
     * scheme handler.
     */
    private fun createNudgeNavigator(dialog: ReviewBottomDialog): FirstReviewNudgeNavigator {
        return FirstReviewNudgeNavigatorImpl({ entity: FirstReviewNudgeEntity -> onProductUrlClicked(dialog, entity) })
    }

    private fun provideTrackingLogger(dialog: ReviewBottomDialog): TrackingLogger {
        return dialog.getTrackingLogger()
    }

    private fun provideNudgeProxy(dialog: ReviewBottomDialog): FirstReviewNudgeProxy {
        return dialog.createNudgeProxy()
    }

    private fun findBottomSheetView(): View? =
        findViewById(com.google.android.material.R.id.design_bottom_sheet)

    /**
     * The listener runs on every layout pass, so the peek height follows the height of
     * topRoundCornerLayout as items change; with no sheet view the behavior is null and updates do
     * nothing.
     */
    private fun setupBottomSheetPeekHeight() {
        val sheetView: View? = getBottomSheetView()
        val bottomSheetBehavior = if (sheetView != null) BottomSheetBehavior.from(sheetView) else null
        binding.topRoundCornerLayout.getViewTreeObserver().addOnGlobalLayoutListener {
            updatePeekHeight(
                bottomSheetBehavior,
                this
            )
        }
    }

    private fun updatePeekHeight(
        bottomSheetBehavior: BottomSheetBehavior<View>?,
        dialog: ReviewBottomDialog
    ) {
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setPeekHeight(dialog.binding.topRoundCornerLayout.getHeight())
        }
    }

    /**
     * Null entities are ignored by every callback; write is forwarded only for one-click nudges,
     * while cancel and done are forwarded for any type.
     */
    private fun createNudgeProxy(): FirstReviewNudgeProxy {
        return object : FirstReviewNudgeProxy {
            override fun handleWriteAction(view: View, entity: FirstReviewNudgeEntity?) {
                if (entity == null) {
                    return
                }
                if (getNudgeType(
                        this@ReviewBottomDialog
                    ) == ReviewConstants.ReviewNudgeType.ONE_CLICK_NUDGE
                ) {
                    handleWriteAction(this@ReviewBottomDialog, view, entity)
                }
            }

            override fun handleCancelAction(view: View, entity: FirstReviewNudgeEntity?) {
                if (entity == null) {
                    return
                }
                handleCancelAction(this@ReviewBottomDialog, view, entity)
            }

            override fun handleDoneAction(view: View, entity: FirstReviewNudgeEntity?) {
                if (entity == null) {
                    return
                }
                handleDoneAction(this@ReviewBottomDialog, view, entity)
            }

            /**
             * A rating change needs actionUrls and only submits through the presenter; it neither
             * marks the nudge handled nor dismisses.
             */
            override fun handleRatingChanged(view: View, entity: FirstReviewNudgeEntity?) {
                if (entity == null || entity.actionUrls == null) {
                    return
                }
                getPresenter(this@ReviewBottomDialog).submitNudge(entity)
            }

            /**
             * Text link clicks inside the review are accepted and ignored.
             */
            override fun handleReviewTextLinkClick(
                view: View,
                firstReviewNudgeEntity: FirstReviewNudgeEntity?
            ) {
            }
        }
    }

    private fun handleWriteAction(
        dialog: ReviewBottomDialog,
        view: View, entity: FirstReviewNudgeEntity
    ) {
        dialog.onWriteClicked(view, entity)
    }

    private fun handleCancelAction(
        dialog: ReviewBottomDialog,
        view: View, entity: FirstReviewNudgeEntity
    ) {
        dialog.onNoActionClicked(view, entity)
    }

    private fun handleDoneAction(
        dialog: ReviewBottomDialog,
        view: View, entity: FirstReviewNudgeEntity
    ) {
        dialog.onDoneClicked(view, entity)
    }

    /**
     * Marked handled before the URL is opened, so a dismiss that follows shows no fallback snack
     * bar.
     */
    private fun onProductUrlClicked(dialog: ReviewBottomDialog, entity: FirstReviewNudgeEntity) {
        dialog.markNudgeHandled()
        dialog.getSchemeHandler().handleUrl(dialog.context, entity.productUrl)
    }

    /**
     * The review-specific logger gets the referrer store, and TrackingLoggerImpl wraps it for the
     * list's logging helpers.
     */
    private fun createTrackingLogger(): TrackingLoggerImpl {
        return TrackingLoggerImpl(ReviewBottomDialogTrackingLogger(getReferrerStore()))
    }

    private fun getPresenter(dialog: ReviewBottomDialog): ReviewBottomDialogPresenter {
        return dialog.presenter
    }

    private fun getNudgeType(dialog: ReviewBottomDialog): ReviewConstants.ReviewNudgeType? {
        return dialog.nudgeType
    }

    /**
     * Replaces the adapter's whole list and redraws it; the list may contain null entries.
     */
    private fun updateItems(items: List<CommonListEntity?>) {
        adapter.setItemList(items)
        adapter.notifyDataSetChanged()
    }
}
