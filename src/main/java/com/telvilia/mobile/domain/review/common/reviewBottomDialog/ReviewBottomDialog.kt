/*
 * Shows a bottom-sheet dialog that lists review nudge items in a CommonListAdapter. Each nudge
 * button leads to one outcome: click logging, a presenter request, opening the review editor, or a
 * snackbar shown through a caller-supplied listener. initView registers the adapter with the view
 * event manager under a Disposer, and dismiss releases that registration after notifying the
 * presenter. The shared actionTaken flag decides whether dismiss still shows a snackbar for the
 * first nudge that has a review id. nudgeType stays null until setNudgeData runs, so the
 * type-specific branches fall back to their default paths before then.
 */
package com.telvilia.mobile.domain.review.common.reviewBottomDialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.event.channel.Disposer
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.referrer.ReferrerStore
import com.telvilia.mobile.common.resource.ResourceWrapper
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.TrackingEventHandler
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.domain.review.common.R
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.databinding.ReviewBottomDialogBinding
import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider
import com.telvilia.mobile.domain.review.common.module.ReviewModule
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator
import com.telvilia.mobile.foundation.mvp.MvpBottomSheetDialog
import com.telvilia.mobile.foundation.util.view.Dp
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * parentContext is kept as a field because initView needs it to build the review navigator.
 */
class ReviewBottomDialog(private val parentContext: Context) : MvpBottomSheetDialog<ReviewBottomDialogInterface, ReviewBottomDialogPresenter>(
    parentContext,
    0,
    parentContext.hashCode()
), ReviewBottomDialogInterface {
    /**
     * These module lookups are lazy, so ModuleManager is queried only on first use, and each cast
     * throws if the registered object has another type.
     */
    private val lazySchemeHandler = lazy { ModuleManager.get(CommonModule.SCHEME_HANDLER) as SchemeHandler }
    private val lazyReferrerStore = lazy { ModuleManager.get(CommonModule.REFERRER_STORE) as ReferrerStore }
    private val lazyReviewModelProvider = lazy { ModuleManager.get(ReviewModule.REVIEW_MODEL_PROVIDER) as ReviewModelProvider }
    private val viewBinding = ReviewBottomDialogBinding.inflate(LayoutInflater.from(context))
    /**
     * Kotlin lazy caches the first lookup result, so a null found before the sheet container
     * exists stays null for the dialog's lifetime.
     */
    private val lazyBottomSheet = lazy { findViewById(com.google.android.material.R.id.design_bottom_sheet) as View? }

    /**
     * Holds the Disposer of the current view event registration; initView replaces it and dismiss
     * disposes and clears it.
     */
    private var disposer: Disposer? = null
    private var viewEventSender: ViewEventSender? = null
    private val commonListAdapter = CommonListAdapter()
    private var snackBarListener: SnackBarListener? = null
    private var nudgeType: String? = null
    private var onCloseListener: OnCloseListener? = null
    private var reviewNavigator: ReviewNavigator? = null
    /**
     * Set once a snackbar is shown or the user opens the product or the review editor; once true,
     * dismiss shows no extra nudge snackbar.
     */
    private var actionTaken = false

    interface SnackBarListener {
        fun show(startIcon: Int, startIconTint: Int, text: String, actionText: String?, actionUrl: String?, logging: LoggingVO?)
    }

    interface OnCloseListener {
        fun onClose()
    }

    init {
        setContentView(viewBinding.root)
    }

    /**
     * Runs on every dismiss and only for "oneClickNudge", so closing or skipping such a nudge
     * without acting still shows the rating snackbar once.
     */
    private fun showFirstNudgeSnackBar() {
        if (actionTaken) return
        if (nudgeType != "oneClickNudge") return

        // For example, [other, nudge(reviewId=null), nudge("r1")] selects the "r1" nudge; if no
        // nudge has a non-empty reviewId, nothing is shown.
        val firstNudgeEntity = commonListAdapter.itemList
            .filterIsInstance<FirstReviewNudgeEntity>()
            .filter { it.reviewId.isNullOrEmpty() == false }
            .firstOrNull() ?: return
        showSnackBar(firstNudgeEntity.induceSnackBarData, R.drawable.rds_ic_star_filled, R.color.rds_yellow_600)
    }

    private fun getReviewModelProvider(): ReviewModelProvider = lazyReviewModelProvider.value

    private fun getSchemeHandler(): SchemeHandler = lazySchemeHandler.value

    private fun getReferrerStore(): ReferrerStore = lazyReferrerStore.value

    /**
     * The whole list is replaced and redrawn; no per-item diff is computed.
     */
    private fun updateItems(data: List<CommonListEntity>) {
        commonListAdapter.setItemList(data)
        commonListAdapter.notifyDataSetChanged()
    }

    /**
     * showSnackBar sets actionTaken before dismiss runs, so dismiss does not add a second
     * snackbar; with null data the flag stays false and dismiss may still show one.
     */
    override fun showSnackBarAndDismiss(snackBarData: FirstReviewNudgeEntity.InduceSnackBarDataVO?, startIcon: Int, startIconTint: Int) {
        showSnackBar(snackBarData, startIcon, startIconTint)
        dismiss()
    }

    override fun refreshList() {
        commonListAdapter.notifyDataSetChanged()
    }

    /**
     * With null data nothing happens, not even marking the action as taken; the impression is
     * logged against the card layout only when logging exists.
     */
    private fun showSnackBar(snackBarData: FirstReviewNudgeEntity.InduceSnackBarDataVO?, startIcon: Int, startIconTint: Int) {
        snackBarData?.run {
            snackBarListener?.show(startIcon, startIconTint, text, actionText, actionUrlWithReviewId, logging)
            logging?.let { ViewEventLogHelper.logImpression(viewEventSender, viewBinding.topRoundCornerLayout, logging) }
            actionTaken = true
        }
    }

    /**
     * The snackbar check runs after the event registration is disposed and before the base
     * dismiss.
     */
    override fun dismiss() {
        presenter.dismiss()
        disposer?.dispose()
        disposer = null
        showFirstNudgeSnackBar()
        super.dismiss()
    }

    /**
     * nudgeType is stored before the presenter and the event handlers read it.
     */
    fun setNudgeData(data: List<CommonListEntity>, nudgeType: String) {
        this.nudgeType = nudgeType
        presenter.setNudgeData(data, nudgeType)
        updateItems(data)
    }

    override fun initView() {
        // A transparent sheet background lets the rounded card corners show through.
        getBottomSheetView()?.setBackgroundColor(Color.TRANSPARENT)

        viewBinding.topRoundCornerLayout.setRoundLayoutRadius(Dp.toPx(context, 16))
        viewBinding.closeButton.setOnClickListener {
            onCloseListener?.onClose()
            dismiss()
        }
        viewBinding.recyclerView.apply {
            adapter = commonListAdapter
            layoutManager = LinearLayoutManager(context)
        }

        observePeekHeight()

        // Disposing any earlier registration first keeps a repeated initView from leaving two live
        // registrations on the same adapter.
        disposer?.dispose()
        // The returned sender is what the click and impression logging calls use; it stays null
        // until this runs, and logging is then passed a null sender.
        viewEventSender = ModuleManager.get(CommonUiModule.VIEW_EVENT_MANAGER).register(
            Disposer().also { disposer = it },
            commonListAdapter,
            TrackingEventHandler(ReviewBottomDialogTrackingLogger(getReferrerStore())),
            createNudgeEventHandler(),
            createViewEventHandler()
        )

        reviewNavigator = getReviewModelProvider().getReviewNavigator(parentContext)
    }

    private fun markActionTaken() {
        actionTaken = true
    }

    /**
     * On every global layout the peek height follows the card height, so a card 480px tall peeks
     * 480px; without a sheet view the listener does nothing.
     */
    private fun observePeekHeight() {
        val bottomSheetBehavior: BottomSheetBehavior<View>? = getBottomSheetView()?.let { BottomSheetBehavior.from(it) }
        viewBinding.topRoundCornerLayout.viewTreeObserver.addOnGlobalLayoutListener {
            bottomSheetBehavior?.setPeekHeight(viewBinding.topRoundCornerLayout.height)
        }
    }

    private fun getBottomSheetView(): View? = lazyBottomSheet.value

    private fun createNudgeEventHandler(): FirstReviewNudgeEventHandler =
        FirstReviewNudgeEventHandler(
            onLanding = { firstNudgeEntity: FirstReviewNudgeEntity ->
                firstNudgeEntity.actionUrls?.run { presenter.requestNudgeAction(firstNudgeEntity) }
            },
            onNoAction = { view, firstNudgeEntity ->
                if (nudgeType == "oneClickNudge") {
                    ViewEventLogHelper.logClick(
                        viewEventSender,
                        view,
                        firstNudgeEntity.getButton(FirstReviewNudgeEntity.ReviewNudgeButtonVO.ActionType.NO_ACTION)?.logging
                    )
                }
                dismiss()
            },
            onWrite = { view, firstNudgeEntity ->
                if (nudgeType == "sizeFitNudge") presenter.requestNudgeAction(firstNudgeEntity) else {
                    val button = firstNudgeEntity.getButton(FirstReviewNudgeEntity.ReviewNudgeButtonVO.ActionType.WRITE)
                    button?.let {
                        ViewEventLogHelper.logClick(viewEventSender, view, button.getLogging())
                        firstNudgeEntity.reviewId?.let { reviewId ->
                            firstNudgeEntity.actionUrls?.editV2Url?.let {
                                reviewNavigator?.openReviewEdit(ReviewConstants.CloseBehavior.CLOSE.name, reviewId, it)
                            }
                        }
                    }
                    // The action is marked taken even when the editor was not opened, so this
                    // dismiss shows no nudge snackbar.
                    markActionTaken()
                    dismiss()
                }
            },
            onDone = { view, firstNudgeEntity ->
                if (nudgeType == "oneClickNudge") {
                    ViewEventLogHelper.logClick(
                        viewEventSender,
                        view,
                        firstNudgeEntity.getButton(FirstReviewNudgeEntity.ReviewNudgeButtonVO.ActionType.DONE)?.logging
                    )
                }
                showSnackBarAndDismiss(firstNudgeEntity.induceSnackBarData, R.drawable.rds_ic_star_filled, R.color.rds_yellow_600)
            }
        )

    private fun createViewEventHandler(): ViewEventHandler = object : ViewEventHandler {
        override fun handle(viewEvent: ViewEvent?): Boolean {
            return when {
                // Only LANDING events on a FirstReviewNudgeEntity are consumed here, opening its
                // productUrl; every other event returns false.
                viewEvent != null && viewEvent.action == ViewEvent.Action.LANDING && viewEvent.entity is FirstReviewNudgeEntity -> {
                    markActionTaken()
                    getSchemeHandler().open(context, (viewEvent.entity as FirstReviewNudgeEntity).productUrl)
                    return true
                }

                else -> false
            }
        }
    }

    /**
     * The context hash code is not used; each presenter gets a new API handler and the shared
     * resource wrapper.
     */
    override fun createPresenter(contextHashCode: Int): ReviewBottomDialogPresenter = ReviewBottomDialogPresenter(
        SplashNudgeApiHandler(),
        ModuleManager.get(CommonModule.RESOURCE_WRAPPER) as ResourceWrapper
    )

    /**
     * Replaces any previous listener; without one, the close click only dismisses the dialog.
     */
    fun setOnCloseListener(onCloseListener: OnCloseListener) {
        this.onCloseListener = onCloseListener
    }

    /**
     * Without a listener, showSnackBar still logs the impression and marks the action taken but
     * displays nothing.
     */
    fun setSnackBarListener(snackBarListener: SnackBarListener) {
        this.snackBarListener = snackBarListener
    }
}
