/*
 * Runs a Hilt-injected product review list screen with pull-to-refresh, a smart filter drawer, a
 * floating top button, a write-review button and popup, a reviewer rank dialog, and snack bars or
 * toasts for messages. initView wires the bound views to handlers, mostly through
 * ClickHookDispatcher, and calls the title bar, drawer, list and controller setup helpers in a
 * fixed order. It returns early without a context, and every binding access is a safe call, so
 * with a null binding the view steps are skipped. User actions go to the view model from
 * getViewModel, such as loading reviews, opening a review and reporting drawer toggles. The
 * fragment keeps UI state in nullable fields: the adapter, popup views, dialogs and the keyword
 * scroll position. Small factory methods supply the list's exposure, bound, tracking, carousel and
 * image-load collaborators.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import android.animation.ValueAnimator
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.event.webevent.WebEventManager
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment
import com.telvilia.mobile.commonui.util.applyEdgeToEdgeInsets
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.CarouselLayoutManagerRetainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxyImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.NoOpCarouselLayoutManagerRetainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLoggerImpl
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.ReviewSnackBarIconType
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageDialogVO
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator
import com.telvilia.mobile.domain.review.databinding.FragmentReviewListBinding
import com.telvilia.mobile.domain.review.dto.ReviewDrawerToggleResponse
import com.telvilia.mobile.domain.review.presentation.scopedmodule.ProductReviewListPageBoundingController
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMFeedbackAreaAction
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMKeywordCompactView
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMKeywordScrollAction
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewDrawerSmartFilterManager
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewSummaryView
import com.telvilia.mobile.domain.review.presentation.view.widget.SmartFilterDrawerView
import com.telvilia.mobile.domain.review.presentation.view.widget.adapter.ReviewBaseAdapter
import com.telvilia.mobile.domain.review.presentation.view.widget.adapter.ReviewListAdapter
import com.telvilia.mobile.domain.review.presentation.view.widget.layoutbehavior.FloatingBottomButtonBehavior
import com.telvilia.mobile.domain.review.presentation.view.widget.popup.MessageWithTitleAlertDialog
import com.telvilia.mobile.domain.review.presentation.view.widget.popup.ReviewImageDialog
import com.telvilia.mobile.domain.review.presentation.view.widget.popup.ReviewerRankInfoDialog
import com.telvilia.mobile.domain.review.presentation.view.widget.popup.ReviewerRankInfoRdsDialog
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewHolder
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.getColorStateListSafely
import com.telvilia.mobile.rds.units.SnackBar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Receives header item clicks, title bar callbacks, smart filter option picks and ad snack bar
 * events, because it implements each of those listener interfaces.
 */
@AndroidEntryPoint
class ProductReviewListPageFragment :
        Hilt_ProductReviewListPageFragment(),
        ReviewHeaderViewHolder.ReviewHeaderItemClickListener,
        TitleBarFragment.Callback,
        SmartFilterDrawerView.OnOptionSelectListener,
        AdsSnackBarListener {

    private var targetView: View? = null
    private var adapter: ReviewListAdapter? = null
    /**
     * Holds the dialog returned by handleBar.open in openOptionHandleBar; it is only set when that
     * call has the ids and a context it needs.
     */
    private var dialogFragment: DialogFragment? = null
    private var contentView: View? = null
    /**
     * Current drawer state passed to manager.toggleDrawer by toggleSmartFilterDrawer.
     */
    private var smartFilterDrawerOpened: Boolean = false
    private var keywordCompactView: LLMKeywordCompactView? = null
    private var reviewFlag: Boolean = false
    /**
     * Last keyword row scroll position copied by syncKeywordScrollPosition; it becomes null when
     * the source side reports none.
     */
    private var scrollPosition: Pair<Int, Int>? = null
    private var listFlag: Boolean = false
    /**
     * Compared with Theme.RLUX in showMessage to choose a top snack bar over a toast.
     */
    private var theme: Theme? = null
    /**
     * Nullable view binding; every access in this class goes through a safe call, so UI updates
     * made while it is null do nothing.
     */
    private var binding: FragmentReviewListBinding? = null

    lateinit var schemeHandler: SchemeHandler

    lateinit var networkProgressHandler: NetworkProgressHandler

    lateinit var reviewNavigator: ReviewNavigator

    private var rankInfoDialog: ReviewerRankInfoDialog? = null
    private var rankInfoRdsDialog: ReviewerRankInfoRdsDialog? = null
    /**
     * Set in initView to the inflated write-review popup view.
     */
    private var anchorView: View? = null
    private var popupWindow: PopupWindow? = null
    private var imageView: ImageView? = null
    private var valueAnimator: ValueAnimator? = null
    private var smartFilterManager: ReviewDrawerSmartFilterManager? = null

    /**
     * Kept in a val, so provideFeedbackAreaAction returns this same instance on every call.
     */
    private val lLMFeedbackAreaAction = object : LLMFeedbackAreaAction {
    }

    /**
     * Single instance handed out by provideKeywordScrollAction.
     */
    private val llmKeywordScrollAction = object : LLMKeywordScrollAction {
    }

    /**
     * Sets up the title bar, top drawer and review list before any dialogs, popups and buttons,
     * and initializes the list controllers near the end.
     */
    private fun initView() {
        val context = context ?: return
        initTitleBar()
        initTopDrawer()
        initReviewList()
        // The rank dialog is built from the activity and stored; its confirm button opens the
        // user's reviewer page through the view model and then dismisses the dialog.
        val rankDialog = ReviewerRankInfoDialog(activity)
            .also { rankInfoDialog = it }
        rankDialog.setDialogListener(
            object : MessageWithTitleAlertDialog.OnDialogListener {
                override fun onConfirmButtonClick() {
                    getViewModel().openMyReviewer()
                    rankInfoDialog?.dismissDialog()
                }
                override fun onDialogDismiss() {}
            }
        )
        // pull to refresh
        binding?.listRefreshLayout?.setColorSchemeColors(
            ContextCompat.getColor(context, R.color.rds_blue_600)
        )
        // Swipe-to-refresh delegates to onListRefresh.
        binding?.listRefreshLayout?.setOnRefreshListener { onListRefresh() }

        // The drawer manager is created here, and this fragment is registered as its option
        // listener further down.
        smartFilterManager = ReviewDrawerSmartFilterManager.fromContext(activity)

        // Inflated with a null root, so the popup view has no parent; its write and close buttons
        // get handlers, and the view is kept as anchorView.
        val reviewWritablePopup = View.inflate(
            context,
            R.layout.review_writable_popup, null
        )
        imageView = reviewWritablePopup.findViewById<ImageView>(R.id.review_write_button)?.apply {
            ClickHookDispatcher.setOnClickListener(this) { view ->
                onWriteReviewClick(view)
            }
        }

        val closeButton = reviewWritablePopup.findViewById<View>(R.id.review_close_button)
        (closeButton as? ImageButton)?.let {
            ClickHookDispatcher.setOnClickListener(it) { view ->
                onWritablePopupCloseClick(view)
            }
        }
        anchorView = reviewWritablePopup

        // Default button text; showWriteReviewButton replaces it only when given non-empty texts.
        binding?.writableContainer?.writeReviewText?.text =
            getString(R.string.review_write_button_title)
        smartFilterManager?.setOnOptionSelectListener(this)

        binding?.writableContainer?.toWriteReviewButton?.let {
            ClickHookDispatcher.setOnClickListener(it) { view ->
                onWritableButtonClick(view)
            }
        }

        binding?.reviewTopButtonLayout?.reviewTopButton?.let {
            ClickHookDispatcher.setOnClickListener(it) { view ->
                onTopButtonClick(view)
            }
        }
        (binding?.reviewTopButtonLayout?.root?.layoutParams as? CoordinatorLayout.LayoutParams)?.let { params ->
            val newParm = FloatingBottomButtonBehavior(context, null)
            params.behavior = newParm
        }
        binding?.emptyListText?.text = getString(com.telvilia.mobile.domain.review.common.R.string.review_no_review)
        // The empty view forwards its request and mobile-web-visible events to the fragment's
        // handlers.
        binding?.emptyView?.let { emptyView ->
            emptyView.setOnListEmptyViewRequestListener { view ->
                onEmptyViewRequest(view)
            }
            emptyView.setOnListEmptyViewMobileWebVisibleListener { view ->
                onEmptyViewMobileWebVisible(view)
            }
        }

        initLLMFeedbackAreaHandler()
        // Called with false during setup, before the list controllers are initialized.
        updateFloatingButtons(false)
        initListControllers()
        // The check limits snack bar inset handling to API 35 (VANILLA_ICE_CREAM) and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Edge-to-Edge 대응
            applyEdgeToEdgeInsets(binding?.snackBarContainer)
        }
    }

    /**
     * Calls loadReviews once for each stored event named "review.refresh" under the review web
     * event id, so two matching events cause two loads.
     */
    private fun refreshOnWebEvent() {
        val webEventList = WebEventManager.getEventStore().getWebEventList(ReviewConstants.webEventId)
        for (event in webEventList) {
            if ("review.refresh" == event.eventName) {
                getViewModel().loadReviews()
            }
        }
    }

    /**
     * Each id in the write response is nullable and is converted to a string or left null before
     * openReview gets it, along with the flags false and true.
     */
    private fun onNudgeReviewClick(result: NudgeReviewBottomSheetResult, view: View) {
        val model = getViewModel()
        val productId = result.productReviewWriteResponse.productId?.toString()
        val reviewId = result.productReviewWriteResponse.reviewId?.toString()
        val vendorItemId = result.productReviewWriteResponse.vendorItemId?.toString()
        model.openReview(productId, reviewId, vendorItemId, false, true)
    }

    /**
     * Creates a focusable full-screen PopupWindow and shows it only when the anchor is attached to
     * a window, meaning it has a window token; otherwise the window is returned unshown.
     */
    private fun showPopupAnchor(anchor: View?, contentView: View): PopupWindow {
        return PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true).apply {
            anchor?.takeIf { it.windowToken != null }?.let {
                TouchHookDispatcher.showPopupWindowAtLocation(this, it, Gravity.CENTER_VERTICAL, 0, 0)
            }
        }
    }

    /**
     * Example: with a screen height of 2000 the threshold is 1000, so a summary whose bottom is at
     * 1200 scrolls to position 1 with 50 passed as the delay, and nothing happens unless
     * contentView is a ReviewSummaryView.
     */
    private fun adjustSummaryScroll(isNeedFlag: Boolean) {
        if (!isNeedFlag) return
        contentView?.takeIf { it is ReviewSummaryView }?.let {
            // 요약 영역 하단이 화면 절반보다 아래에 있으면 스크롤
            val rect = WidgetUtil.getScreenRect(it)
            if (rect.bottom > DeviceInfoUtil.getScreenHeight(context) * 0.5) {
                scrollToPositionDelayed(1, 50)
            }
        }
    }

    private fun provideKeywordScrollAction(): LLMKeywordScrollAction {
        return llmKeywordScrollAction
    }

    /**
     * The dialog is shown only when the VO is non-null and a fragment manager exists, with no tag.
     */
    private fun showReviewImageDialog(imageDialogVO: ReviewImageDialogVO?) {
        imageDialogVO?.let {
            val imageDialog: DialogFragment = ReviewImageDialog(it)
            if (fragmentManager != null) {
                imageDialog.show(requireFragmentManager(), null)
            }
        }
    }

    /**
     * Turning off child and padding clipping on both containers lets their children draw outside
     * their bounds and padding.
     */
    private fun disableContainerClipping() {
        binding?.listContainer?.let {
            it.setClipChildren(false)
            it.setClipToPadding(false)
        }
        binding?.headerContainer?.let {
            it.setClipChildren(false)
            it.setClipToPadding(false)
        }
    }

    private fun createExposureController(): ExposureController {
        return DefaultExposureController()
    }

    /**
     * Non-empty texts are turned into spanned text, and empty or null texts keep the current
     * label; the log is sent in both cases, and then the button is shown.
     */
    private fun showWriteReviewButton(texts: List<*>?, loggingVO: LoggingVO?) {
        if (!texts.isNullOrEmpty()) {
            binding?.writableContainer?.writeReviewText?.let {
                it.text = SpannedUtil.getSpannedText(it.context, texts)
            }
        }
        ComponentLogFacade.sendLog(loggingVO)
        // These padding values are in pixels; they push the top button right and up so it clears
        // the write button.
        binding?.reviewTopButtonLayout?.root?.setPadding(0, 0, 40, 120)
        binding?.writableContainer?.toWriteReviewButton?.visibility = View.VISIBLE
    }

    /**
     * Opens the option handle bar only when productId, vendorItemId and a context are present;
     * itemId and optionId are set only if given, and bar events go to handleOptionHandleBarEvent.
     */
    private fun openOptionHandleBar(productId: String?, vendorItemId: String?, itemId: String?, optionId: String?) {
        val context = context
        if (productId != null && vendorItemId != null && context != null) {
            dialogFragment = handleBar.open(context) {
                param {
                    setProductId(productId)
                    setVendorItemId(vendorItemId)
                    if (itemId != null) {
                        setItemId(itemId)
                    }
                    if (optionId != null) {
                        setOptionId(optionId)
                    }
                }
                eventProcessor { event -> handleOptionHandleBarEvent(event) }
            }
        }
    }

    private fun createBoundController(): BoundController {
        return ProductReviewListPageBoundingController(getViewModel(), adUELogger)
    }

    /**
     * Example: a null message with the ERROR icon becomes the widget error string, while a null
     * message with any other icon stays null.
     */
    private fun showSnackBar(message: String?, iconType: ReviewSnackBarIconType?) {
        var text = message
        if (text.isNullOrEmpty() && ReviewSnackBarIconType.ERROR == iconType) {
            text = getString(R.string.review_message_widget_error)
        }
        // In bottom sheet mode the bar goes into the top container at TOP; otherwise it uses the
        // binding's container at BOTTOM, and with no container nothing is shown.
        val group: ViewGroup? = if (isShownAsBottomSheet()) {
            getTopSnackBarContainer()
        } else {
            binding?.snackBarContainer
        }
        val location = if (isShownAsBottomSheet()) SnackBar.Location.TOP else SnackBar.Location.BOTTOM
        if (group == null) return
        val bar = SnackBar.make(group, location = location).setMessage(text)
        if (iconType != null) {
            bar.setIcon(iconType.iconId, context.getColorStateListSafely(iconType.tintColorId))
        }
        bar.show()
    }

    private fun moveToCart() {
        cartActivityRemoteIntentBuilder.blockContribution().start(context)
    }

    /**
     * Falls back to 0 when there is no adapter, so that case gives the same result as the first
     * row.
     */
    private fun findItemPosition(key: String?): Int {
        val reviewAdapter: ReviewBaseAdapter? = adapter
        return reviewAdapter?.getItemPosition(key) ?: 0
    }

    private fun createCarouselRetainer(): CarouselLayoutManagerRetainer {
        return NoOpCarouselLayoutManagerRetainer
    }

    /**
     * Under the RLUX theme a themed top snack bar is shown, even for a null message, and the
     * method returns; otherwise a toast appears only for a non-null message.
     */
    private fun showMessage(message: String?) {
        val currentTheme = theme
        val rluxTheme = Theme.RLUX
        if (currentTheme == rluxTheme) {
            binding?.snackBarContainer?.let {
                SnackBar.make(it, location = SnackBar.Location.TOP).setMessage(message)
                    .setTheme(rluxTheme).show()
            }
            return
        }
        if (message != null) {
            toastManager.show(message)
        }
    }

    private fun createTrackingLogger(): TrackingLogger {
        return TrackingLoggerImpl(productReviewListLogger.trackingAction)
    }

    /**
     * True copies the full keyword helper's position into the compact view, and false copies it
     * back; the stored field follows the source even when that is null.
     */
    private fun syncKeywordScrollPosition(toCompactView: Boolean) {
        if (toCompactView) {
            val pair = getKeywordScrollHelper()?.scrollPosition
            scrollPosition = pair
            if (pair != null) {
                keywordCompactView?.restoreScrollPosition(pair)
            }
        } else {
            val pair = keywordCompactView?.scrollPosition
            scrollPosition = pair
            if (pair != null) {
                getKeywordScrollHelper()?.restoreScrollPosition(pair)
            }
        }
    }

    /**
     * A non-empty options map shows a list popup, and a null or empty one shows a plain message
     * popup with the same title; without a context nothing is shown.
     */
    private fun showOptionPopup(title: String?, options: Map<*, *>?) {
        val context = context ?: return
        if (!options.isNullOrEmpty()) {
            commonListPopupBuilder.showListPopup(context, title, null, options) { confirmed ->
                onListPopupResult(confirmed)
            }
        } else {
            commonListPopupBuilder.showMessagePopup(context, title, null) { confirmed ->
                onMessagePopupResult(confirmed)
            }
        }
    }

    private fun createImageLoadRequesterProxy(): InjectedImageLoadRequesterProxy {
        return InjectedImageLoadRequesterProxyImpl.createDefault()
    }

    /**
     * Without a manager nothing happens; the view model is told about the toggle only when the
     * manager returns a response.
     */
    private fun toggleSmartFilterDrawer() {
        smartFilterManager?.let { manager ->
            val response: ReviewDrawerToggleResponse? = manager.toggleDrawer(smartFilterDrawerOpened)
            if (response != null) {
                getViewModel().onDrawerToggled(response)
            }
        }
    }

    /**
     * Only a declined message popup triggers updateOptionSelection; a confirmed one leaves the
     * selection as it is.
     */
    private fun onMessagePopupResult(confirmed: Boolean) {
        if (!confirmed) {
            updateOptionSelection()
        }
    }

    private fun provideFeedbackAreaAction(): LLMFeedbackAreaAction {
        return lLMFeedbackAreaAction
    }

}
