/*
 * Runs the cart reminder screen: it shows a recommendation list, a running order total with a
 * purchase button, and a collapsible card of the items just added. The activity is the view for
 * CartReminderPresenter, which it creates, and the presenter drives it through the
 * CartReminderActivityView callbacks. onCreate must read the intent extras before it wires the
 * list, because the first fetch uses the url extra. List events go through handlers built on the
 * presenter and the tracking object. Any successful cart change sets cartChanged, and finish then
 * posts a "cart.refresh" web event.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.event.channel.Disposer
import com.telvilia.mobile.common.event.webevent.WebEventManager
import com.telvilia.mobile.common.event.webevent.dto.WebEvent
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.referrer.ContributionVO
import com.telvilia.mobile.common.referrer.ReferrerStore
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventManager
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.ExposureTrackingEventHandler
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.TrackingEventHandler
import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.commonui.widget.toast.ToastManager
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.interstitial.event.CartReminderEventHandler
import com.telvilia.mobile.domain.cart.business.interstitial.event.CartReminderLandingEventHandler
import com.telvilia.mobile.domain.cart.business.interstitial.logging.CartReminderTrackingImpl
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialAddedItemsVO
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartReminderSubstitute
import com.telvilia.mobile.domain.cart.business.interstitial.model.InterstitialPageMode
import com.telvilia.mobile.domain.cart.business.interstitial.model.displayItemOf
import com.telvilia.mobile.domain.cart.business.interstitial.model.interactor.CartReminderInteractorImpl
import com.telvilia.mobile.domain.cart.business.interstitial.model.interactor.CartReminderLoggingInteractorImpl
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.CartReminderPresenter
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.component.Router
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension.applyCartItemsResult
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension.logConfirmPage
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension.observeAddedItems
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension.requestQuantityChange
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension.sendReminderLog
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension.showPopupDialog
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension.subscribeFixedList
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension.subscribeStamp
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension.updateTrackCard
import com.telvilia.mobile.domain.cart.databinding.CartReminderMessageButtonBinding
import com.telvilia.mobile.domain.cart.databinding.CartViewStampPromotionHeaderBinding
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary
import com.telvilia.mobile.domain.cart.dto.HeaderContent
import com.telvilia.mobile.domain.cart.model.ModelFactory
import com.telvilia.mobile.domain.cart.util.CartIntentHandler
import com.telvilia.mobile.domain.cart.util.CartUtil
import com.telvilia.mobile.domain.cart.vo.CartRDSPopupVO
import com.telvilia.mobile.domain.cart.vo.ValidateCartVO
import com.telvilia.mobile.domain.cart.widget.commonlist.viewholder.CartSectionHeaderVHFactory
import com.telvilia.mobile.domain.checkout.common.deeplink.PurchaseRemoteIntentBuilder
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpResponseSource
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.units.SnackBar

import java.text.DecimalFormat

/**
 * Views are found lazily by id, so the lazy fields below may only be read after the base activity
 * has set the layout from getLayoutId.
 */
class CartReminderActivity :
    CommonActivity<CartReminderActivityView, CartReminderPresenter>(),
    CartReminderActivityView {

    private lateinit var titleBar: BaseTitleBar
    /**
     * One adapter instance is given to the RecyclerView, the event sender and
     * ExposureTrackingEventHandler, so all of them see the same list that showList replaces.
     */
    private val adapter = CommonListAdapter()
    private val router = Router()
    /**
     * This is typed nullable and every use goes through ?., so the list code does nothing when the
     * layout has no recycler_view.
     */
    private val recyclerView by lazy { findViewById<RecyclerView?>(R.id.recycler_view) }
    private val totalDiscountTextView by lazy { findViewById<TextView>(R.id.cart_total_discount) }
    private val totalAmountTextView  by lazy { findViewById<TextView>(R.id.cart_total_amount) }
    private val loadingImageView  by lazy { findViewById<ImageView>(R.id.cart_total_amount_loading) }
    private val purchaseButton by lazy { findViewById<Button>(R.id.cart_purchase_btn) }
    private val bottomSnackBarRootView by lazy { findViewById<CoordinatorLayout>(R.id.snack_bar_root_view) }
    private val topSnackBarRootView by lazy { findViewById<CoordinatorLayout>(R.id.top_snack) }

    private val rootContent by lazy { findViewById<ViewGroup>(R.id.content) }
    private val contentProgress by lazy { findViewById<CoupangProgressBar>(R.id.progress_bar) }
    private val freshProgressBar by lazy { findViewById<LinearLayout>(R.id.fresh_progress_container) }

    /**
     * This is lazy, so createPresenter and TrackingEventHandler get the same instance, built with
     * the ReferrerStore from ModuleManager.
     */
    private val cartReminderTrackingImpl: CartReminderTrackingImpl by lazy {
        val store = ModuleManager.get<ReferrerStore>(CommonModule.REFERRER_STORE)
        CartReminderTrackingImpl(store)
    }
    private val cartIntentHandler by lazy { CartIntentHandler(this) }
    /**
     * This stays null until the first global layout of the content view (see setupTrackCard).
     * Until then, tracker-routed messages are dropped and isTrackerActive returns false.
     */
    private var addedItemTrackManager: AddedItemTrackManager? = null
    private var eventSender: ViewEventSender? = null
    /**
     * This is set only by successful cart-changing callbacks and read in finish to decide whether
     * to post the refresh event.
     */
    private var cartChanged = false
    /**
     * This is the previous summary, kept as the start value and text holder for the next
     * total-amount animation.
     */
    private var lastCartSummary: CartTotalSummary? = null
    /**
     * This is captured once, on the first showProgressAnimation call. Both progress animations
     * slide rootContent relative to this y.
     */
    private var originalContentY: Float = 0f
    /**
     * setStatusBarDark(true) saves the color here so that setStatusBarDark(false) can put it back.
     */
    private var originalStatusBarColor: Int = 0

    val stampHeaderBinding: CartViewStampPromotionHeaderBinding by lazy {
        CartViewStampPromotionHeaderBinding.bind(findViewById<ViewGroup>(R.id.stamp_header_container))
    }
    val buttonLinkBinding: CartReminderMessageButtonBinding by lazy {
        CartReminderMessageButtonBinding.bind(findViewById<ViewGroup>(R.id.cart_reminder_message_view))
    }
    private var url: String? = null

    /**
     * When trackerFilter is true the message goes to the added-item track card, and nothing is
     * shown if that manager is not yet created. Otherwise it goes to a snackbar anchored in the
     * bottom coordinator.
     */
    private fun showMessage(message: CharSequence, trackerFilter: Boolean) {
        if (trackerFilter) {
            addedItemTrackManager?.showMessage(message)
        }else {
            SnackBar.make(bottomSnackBarRootView, null)
                .setText(message)
                .show()
        }
    }

    override fun showProgressAnimation(
        progress: List<HeaderContent>?,
        listener: CartReminderActivityView.ProgressAnimatorListener?
    ) {
        // A null or empty header list leaves the progress container hidden, and both animations
        // below then return early.
        if (progress.isNullOrEmpty()) return

        freshProgressBar.visibility = View.VISIBLE
        // With attachToRoot true, inflate returns freshProgressBar itself, so the view holder gets
        // the container for both arguments. Each call adds another header layout into it.
        layoutInflater.inflate(R.layout.cart_header_container, freshProgressBar, true)
            .let { CartSectionHeaderVHFactory.VH(it, freshProgressBar) }
            .apply {
                bindContents(progress, true, "", true, listener)
                // In UNDER_THRESHOLD_DIRECT_BUY mode the header is bound without its divider.
                if (presenter.pageMode == InterstitialPageMode.UNDER_THRESHOLD_DIRECT_BUY) {
                    removeDividerView()
                }
            }

        // Only the first call records the resting y of the content. Later calls keep that
        // baseline, so the two animations always slide between the same two positions.
        if (firstLayout) {
            originalContentY = rootContent.y
            firstLayout = false
        }
    }

    /**
     * This reverses hideLoading. Content slides back to originalContentY in 300 ms, then its
     * height shrinks by the bar height. For example, y 152 goes to 200 and height 900 goes to 852
     * when the bar is 48 px.
     */
    override fun startProgressAnimation(listener: CartReminderActivityView.ProgressAnimatorListener?) {
        if (freshProgressBar.visibility != View.VISIBLE) return

        // Cancelling first stops a running hideLoading slide from fighting this one.
        rootContent.animate().cancel()
        // The post defers the work until the container has been laid out, so
        // freshProgressBar.height is measured rather than zero.
        freshProgressBar.post {
            rootContent.animate()
                .y(originalContentY)
                .setDuration(300L)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // The height is restored only after the slide ends, so the content does
                        // not leave a gap while it moves.
                        rootContent.layoutParams = rootContent.layoutParams?.apply { height = rootContent.height - freshProgressBar.height }
                        listener?.onAnimationEnd()
                        // The listener is cleared because ViewPropertyAnimator keeps it, and it
                        // would otherwise fire again on the next animate() of rootContent,
                        // including the one in hideLoading.
                        rootContent.animate().setListener(null)
                    }
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                .start()
        }
    }

    /**
     * The content grows by the bar height and slides up by the same amount, covering the progress
     * bar. For example, y 200 goes to 152 with a 48 px bar.
     */
    override fun hideLoading() {
        if (freshProgressBar.visibility != View.VISIBLE) return

        rootContent.animate().cancel()
        freshProgressBar.post {
            rootContent.layoutParams = rootContent.layoutParams?.apply { height = rootContent.height + freshProgressBar.height }

            rootContent.animate()
                .y(originalContentY - freshProgressBar.height)
                .setDuration(300L)
                .start()
        }
    }

    private fun setupRecyclerView() {
        val viewEventManager = ModuleManager.get<ViewEventManager>(CommonUiModule.VIEW_EVENT_MANAGER)
        // This registers the presenter-backed event and landing handlers plus the click and
        // exposure tracking handlers, all on the shared adapter. The returned sender is kept in
        // eventSender.
        eventSender = viewEventManager.attachDisposerSender(
            Disposer.of(recyclerView),
            adapter,
            CartReminderEventHandler(presenter as CartReminderPresenter),
            CartReminderLandingEventHandler(presenter as CartReminderPresenter),
            TrackingEventHandler(cartReminderTrackingImpl),
            ExposureTrackingEventHandler(this, adapter)
        )
        recyclerView?.adapter = adapter
        recyclerView?.addItemDecoration(CartReminderItemDecoration())
        (recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // This needs url to be set already, so readIntentExtras must run before this method.
        presenter.fetchRecoFeedData(url)
    }

    private fun setupTitleBar() {
        val builder = ModuleManager.get<TitleBarBuilder>(CommonUiModule.TITLE_BAR_BUILDER)
        // titleBar is lateinit and assigned here, so any method that touches titleBar, such as
        // setProgressVisible or showDescription, must not run before setupTitleBar.
        titleBar = builder.build(this, TitleBarStyle.WHITE_GNB_BACK_TITLE_CONFIRM_TEXT)
        NewGnbUtils.setUpGnb(this)
        titleBar.setParentScreen(resources.getString(R.string.cart_reminder))
        // The post waits until the title bar is measured, so the content's top margin equals its
        // real height instead of zero.
        titleBar.post { adjustContentTopMargin() }
    }

    /**
     * Turning dark saves the current status bar color and applies a fixed color. Turning back
     * restores the saved one. The call returns early when the activity is finishing or has no
     * window.
     */
    private fun setStatusBarDark(toDark : Boolean) {
        if (isFinishing || window == null) return
        if (toDark) {
            originalStatusBarColor = window.statusBarColor
            window.statusBarColor = WidgetUtil.parseColor("#80111111")
        } else {
            window.statusBarColor = originalStatusBarColor

        }
    }

    private fun adjustContentTopMargin() {
        // The cast assumes rootContent's parent is a FrameLayout. Any other parent makes this
        // throw ClassCastException.
        val layoutParams = rootContent.layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin = titleBar.height
        rootContent.layoutParams = layoutParams
    }

    private fun setupButtonClick() {
        // A tap asks the presenter to remove the selected items and sends the reminder log,
        // flagged with whether the track card is currently showing.
        purchaseButton.setOnClickListener {
            presenter.requestRemoveSelectedItems()
            sendReminderLog(presenter, isTrackerActive())
        }
    }

    private fun isTrackerActive(): Boolean = addedItemTrackManager?.isShowing() ?: false

    /**
     * The track manager is built lazily because it needs the measured height of the content view.
     */
    private fun setupTrackCard() {
        val trackCardView = findViewById<View>(R.id.content)

        // The null check makes this run only once, even though the global layout listener stays
        // attached and calls it on every layout pass.
        val action = {
            if (addedItemTrackManager == null) {
                val trackManager =
                    AddedItemTrackManager(findViewById<ViewGroup>(R.id.popup_menu), trackCardView.height, object : AddedItemTrackManager.Callback {
                        // Expanding puts the card in listing state, pushes the change to the
                        // presenter, logs the confirm page and darkens the status bar.
                        // onCardClosed is the callback that restores the status bar.
                        override fun onCardExpanded(data: CartInterstitialAddedItemsVO) {
                            displayItemOf(data).setTrackCardState(TrackCardState.STATE_LISTING)
                            presenter.updateTrackCard(data)
                            presenter.logConfirmPage(data)
                            addedItemTrackManager?.setExpanded(true)
                            setStatusBarDark(true)
                        }

                        // Collapsing only updates the card state. It does not clear the expanded
                        // flag or restore the status bar color.
                        override fun onCardCollapsed(data: CartInterstitialAddedItemsVO) {
                            displayItemOf(data).setTrackCardState(TrackCardState.STATE_COLLAPSED)
                            presenter.updateTrackCard(data)
                        }

                        override fun onCardClosed(data: CartInterstitialAddedItemsVO) {
                            displayItemOf(data).setTrackCardState(TrackCardState.STATE_COLLAPSED)
                            presenter.updateTrackCard(data)
                            addedItemTrackManager?.setExpanded(false)
                            setStatusBarDark(false)
                        }
                        override fun onQuantityChanged(
                            value: Int,
                            item: CartInterstitialProductEntity,
                            isFromConfirmPage: Boolean,
                            isAdd: Boolean,
                        ) {
                            // The presenter reports feedback text through this lambda, and it is
                            // shown in the top snackbar.
                            presenter.requestQuantityChange(value, item, isFromConfirmPage, isAdd) { showTopSnackBar(it) }
                        }
                        override fun onAddedItemClick(
                            entity: CartInterstitialProductEntity,
                            position: Int,
                        ) {
                            presenter.onRemoveClick(entity, position)
                        }
                    })

                // The manager subscribes to added-item updates before it is stored, so it receives
                // data from its first emission.
                presenter.observeAddedItems(this, trackManager)
                addedItemTrackManager = trackManager
            }
        }
        trackCardView.viewTreeObserver.addOnGlobalLayoutListener { action() }

    }

    fun showTopSnackBar(message: List<TextAttributeVO>) {
        SnackBar.make(topSnackBarRootView, null)
            .setText(SpannedUtil.makeSpannedText(message))
            .show()

    }


    /**
     * The button is enabled only when underThreshold is explicitly false. A null summary or null
     * underThreshold leaves it disabled.
     */
    override fun updateTotalSummary(result: CartTotalSummary?, animationEnable: Boolean?) {
        CartUtil.setAttributeTextPlain(totalDiscountTextView, result?.totalCalculation?.totalCouponDiscountPriceHandleBar)
        CartUtil.setAttributeTextPlain(totalAmountTextView, result?.totalCalculation?.totalOrderPriceHandleBar)
        CartUtil.setAttributeTextPlain(purchaseButton, result?.totalCalculation?.checkoutButtonTitle)
        purchaseButton.setEnabled(!(result?.underThreshold ?: true))
        // The animation starts from the previous summary, so lastCartSummary must be replaced only
        // after it is launched. On the first call the previous value is null and the count starts
        // from 0.
        if (animationEnable == true) animateTotalAmount(lastCartSummary, result)
        lastCartSummary = result

    }

    /**
     * This counts the total from the old to the new totalOrderPriceValue over 800 ms, with each
     * value truncated to Int. Each frame is written, grouped, into element 1 of the old summary's
     * handle bar and then rendered. For example, 10000 to 12500 shows "10,000" up to "12,500".
     */
    private fun animateTotalAmount(
        lastCartSummary: CartTotalSummary?,
        cartSummary: CartTotalSummary?,
    ) {
        val decimalFormat = DecimalFormat("###,###")
        val valueAnimator = ValueAnimator.ofInt(lastCartSummary?.totalOrderPriceValue?.toInt() ?: 0, cartSummary?.totalOrderPriceValue?.toInt() ?: 0)
        valueAnimator.duration = 800

        valueAnimator.addUpdateListener {
                val animatedValue = it.animatedValue
                // When there is no previous summary the animator still runs, but no frame is
                // rendered.
                if (lastCartSummary != null) {
                    lastCartSummary
                         .totalCalculation
                         ?.totalOrderPriceHandleBar?.get(1)?.setText(decimalFormat.format(animatedValue))

                    CartUtil.setAttributeTextPlain(totalAmountTextView, lastCartSummary
                        .totalCalculation
                        ?.totalOrderPriceHandleBar)
                }
        }
        valueAnimator.start()
    }

    override fun initViews() {
    }

    private fun readIntentExtras() {
        // Missing extras or values that are not Strings become null.
        url = intent.extras?.get("url") as? String
        presenter.setIntentExtras(
            intent.extras?.get("selectItemContext") as? String,
            intent.extras?.get("validItemWithoutReminderUrl") as? String
        )
    }


    private var firstLayout = true

    override fun createPresenter(): CartReminderPresenter =
        CartReminderPresenter(
            CartReminderInteractorImpl(),
            cartReminderTrackingImpl,
            HorizontalWidgetImpressionHandler(),
            ModelFactory.newCartLoggingInteractor(),
            CartReminderLoggingInteractorImpl(),
        )

    /**
     * The whole list is replaced and fully refreshed, with no diffing.
     */
    override fun showList(list: List<CommonListEntity>) {
        adapter.setList(list)
        adapter.notifyDataSetChanged()
    }

    /**
     * true shows the content and title bar and removes the spinner. false hides both, keeping
     * their layout space, and shows the spinner.
     */
    override fun setProgressVisible(toShow: Boolean) {
        rootContent.visibility = if (toShow) View.VISIBLE else View.INVISIBLE
        titleBar.visibility = if (toShow) View.VISIBLE else View.INVISIBLE
        contentProgress.visibility = if (toShow) View.GONE else View.VISIBLE
    }

    override fun setViewType(viewType: String?) {
        if (!viewType.isNullOrEmpty()) {
            // Nothing scrolls when the view type is empty or the presenter returns no position for
            // it.
            presenter.getWidgetPosition(viewType)?.also {
                recyclerView?.smoothScrollToPosition(it)
            }
        }
    }



    override fun hideContent() { finish() }
    /**
     * This shows the loading image, starts its frame animation when it is an AnimationDrawable,
     * and hides both total texts. hideEmptyView reverses each step.
     */
    override fun showEmptyView() {
        loadingImageView.setVisible(true)
        val animation = loadingImageView.drawable
        if (animation is AnimationDrawable) {
            animation.start()
        }

        totalDiscountTextView.setVisible(false)
        totalAmountTextView.setVisible(false)
    }

    override fun hideEmptyView() {
        loadingImageView.setVisible(false)
        val animation = loadingImageView.drawable
        if (animation is AnimationDrawable) {
            animation.stop()
        }

        totalDiscountTextView.setVisible(true)
        totalAmountTextView.setVisible(true)
    }

    override fun showErrorMessage(message: String?) {
        // Messages are dropped while the activity is finishing or when the text is null or empty.
        if (!isFinishing && !message.isNullOrEmpty()) ToastManager(this).show(message)
    }

    override fun getLayoutId() = R.layout.activity_cart_reminder

    override fun showDescription(text: List<TextAttributeVO>?) {
        CartUtil.setAttributeTextPlain(titleBar.textMainTitle, text)
    }

    override fun finishView() {
        showErrorMessage(getString(R.string.cart_request_reminder_error))
    }

    /**
     * This marks the cart as changed and falls back to the added-to-cart hint when the message
     * cannot be built.
     */
    override fun showTrackedMessage(message: List<TextAttributeVO>?, trackerFilter: Boolean) {
        cartChanged = true
        val text = SpannedUtil.makeSpannedText(message) ?: getString(R.string.cart_reminder_added_to_cart_hint)
        showMessage(text, trackerFilter)
    }

    override fun showFilteredMessage(message: List<TextAttributeVO>?, trackerFilter: Boolean) {
        cartChanged = true
        // On the tracker path a null message shows nothing and has no fallback text. The other
        // path uses the removed-from-cart hint.
        if (trackerFilter) {
            message?.let { showTopSnackBar(it) }
        } else {
            val text = SpannedUtil.makeSpannedText(message) ?: getString(R.string.cart_reminder_removed_from_cart_hint)
            showMessage(text, trackerFilter)
        }
    }

    override fun showValidatePopup(validateData: ValidateCartVO, popupData: CartRDSPopupVO) {
        showPopupDialog(
            this,
            popupData,
            validateData.contents,
            validateData.groupId,
            validateData.loggings
        )
    }

    override fun showMessageWithMoreButton(message: List<TextAttributeVO>?, moreButtonText: List<TextAttributeVO>?, moreAction: (() -> Unit)?) {
        val buttonText = SpannedUtil.makePlainText(moreButtonText)

        // The action label is plain text, and tapping it runs moreAction when one was given.
        SnackBar.make(bottomSnackBarRootView, null)
            .setText(SpannedUtil.makeSpannedText(message))
            .setAction(buttonText) { moreAction?.invoke() }
            .show()
    }

    override fun showProduct(entity: CartInterstitialProductEntity?) {
        // The screen closes right after the product is opened.
        cartIntentHandler.openProduct(entity)
        finish()
    }

    override fun onSubstituteUpdated(
        response: CartReminderSubstitute?,
        vo: CommonListEntity,
        position: Int,
        success: Boolean,
        trackerFilter: Boolean,
    ) {
        // Only a success marks the cart changed and refreshes the list. A failure shows the
        // feedback, or a retry hint, and leaves both unchanged.
        if (success) {
            cartChanged = true
            val message = SpannedUtil.makeSpannedText(response?.feedback) ?: getString(R.string.cart_reminder_original)
            showMessage(message, trackerFilter)
            adapter.notifyDataSetChanged()
        } else {
            val message = SpannedUtil.makeSpannedText(response?.feedback) ?: getString(R.string.retry)
            showMessage(message, trackerFilter)
        }
    }

    override fun onSubstituteResult(
        response: CartReminderSubstitute?,
        vo: CommonListEntity,
        position: Int,
        success: Boolean,
        trackerFilter: Boolean,
    ) {
        // This is the same flow as onSubstituteUpdated, but the success fallback text is
        // cart_reminder_better.
        if (success) {
            cartChanged = true
            val message = SpannedUtil.makeSpannedText(response?.feedback) ?: getString(R.string.cart_reminder_better)
            showMessage(message, trackerFilter)
            adapter.notifyDataSetChanged()
        } else {
            val message = SpannedUtil.makeSpannedText(response?.feedback) ?: getString(R.string.retry)
            showMessage(message, trackerFilter)
        }
    }

    /**
     * 선택된 상품이 없는 경우
     */
    override fun showProgress() {
        showErrorMessage(getString(R.string.cart_purchase_selecting_one_and_over))
    }

    override fun moveToCategorySearch(category: CategoryVO?, keyword: String?) {
        router.navigateToSearch(category, keyword, this)
    }

    override fun goToProductDetail(productId: String, vendorItemId: String, image: ImageVO?, sourceType: String, contribution: ContributionVO?) {
        // The current page mode is forwarded so the product page can tell which interstitial mode
        // it came from.
        router.navigateToSdp(productId, vendorItemId, image, sourceType, contribution, this, presenter.pageMode)

    }

    override fun openLandingPage(landingUrl: String, postData: Map<String, Any>?) {
        router.navigateToCheckout(landingUrl, postData, this)
    }

    override fun moveToLink(linkUrl: String?) {
        router.openLink(linkUrl, this)
        finish()
    }

    override fun moveToRedirect(redirectUrl: String, cartItemIds: String, isWebUrl: Boolean) {
            if (isFinishing) return
                // Scheme URLs go through the router. Any other URL opens the purchase web screen
                // with FLAG_ACTIVITY_CLEAR_TOP. This activity stays open in both cases.
                if (SchemeUtil.isSchemeUrl(redirectUrl) )
                    router.openLink(redirectUrl, this)
                else {
                    PurchaseRemoteIntentBuilder.create()
                        .redirectUrl(redirectUrl)
                        .cartItemIds(cartItemIds)
                        .title(resources.getString(com.telvilia.mobile.commonui.R.string.title_text_14))
                        .showTitleBar(true)
                        .isWebUrl(isWebUrl)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .start(this)
                }
    }

    override fun finish() {
        // setResult has to come before super.finish for code 1 to reach the caller.
        if (presenter.isFatalError) setResult(1, intent)
        super.finish()
        // The exit transition is applied after finishing, as Android expects for
        // overridePendingTransition.
        ActivityUtil.overridePendingTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE)
        // Listeners of "cart.refresh" are notified only when a callback above recorded a cart
        // change.
        if (cartChanged) WebEventManager.getInstance().post(WebEvent("cart.refresh", null, System.currentTimeMillis()))
    }

    override fun onDataSetChanged() {
        adapter.notifyDataSetChanged()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        // A recreated instance closes itself instead of rebuilding its state.
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the add-to-cart result from the product page is handled. The screen closes when the
        // presenter cannot apply the returned items.
        if (resultCode == SdpResponseSource.CART_INTERSTITIAL_ADD_TO_CART.responseCode) {
            if (!(presenter as CartReminderPresenter).applyCartItemsResult(data)) finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters here: the extras feed the first fetch, and setupTitleBar must come before
        // setProgressVisible, which reads titleBar. setProgressVisible(false) starts the screen
        // with the spinner showing.
        ActivityUtil.overridePendingTransition(this, ActivityUtil.PendingTransition.ENTER_FADE_IN_QUICK)
        readIntentExtras()
        setupTitleBar()
        setupRecyclerView()
        setupButtonClick()
        setProgressVisible(false)
        setupTrackCard()
        subscribeStamp(this)
        subscribeFixedList(this)
        presenter.notifyTtiLoggingFinished()
    }

    override fun onPause() {
        // Pending impressions are flushed before the activity pauses.
        presenter.flushImpressions()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter's display cache is cleared after the base class has done its teardown.
        presenter.clearDisplayCache()
    }

}
