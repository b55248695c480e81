/*
 * Shows a bottom-sheet dialog of "buy later" cart items whose data is fetched before the dialog is
 * built. requestAndShow sends the landing payload to the URL and lets the listener vet the
 * response. It creates and shows the popup only when the response holds a non-empty item list;
 * every other path reports onPopupShown(false, null). During construction the dialog passes the
 * fetched data to the presenter, which then drives it through the view methods (items, header,
 * count, check-all, progress, empty state, toasts). Row events and button clicks go back to the
 * presenter. The presenter is taken off the lifecycle callback while the popup exists and put back
 * on dismiss, when its result model is reported to the listener.
 */
package com.telvilia.mobile.domain.cart.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.event.channel.Disposer
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterPopupDTO
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterPopupInfo
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterPopupItem
import com.telvilia.mobile.domain.cart.model.CartPaginationModel
import com.telvilia.mobile.domain.cart.model.interactor.CartBuyLaterListPopupInteractorImpl
import com.telvilia.mobile.domain.cart.model.interactor.CartLoggingInteractor
import com.telvilia.mobile.domain.cart.presenter.CartBuyLaterListPopupPresenter
import com.telvilia.mobile.domain.cart.util.CartUtil
import com.telvilia.mobile.domain.cart.vo.RequestParams
import com.telvilia.mobile.domain.cart.widget.CartBuyLaterPopupEventHandler
import com.telvilia.mobile.domain.cart.widget.CartBuyLaterToast
import com.telvilia.mobile.domain.cart.widget.CartLifeCycleRegisterCallback
import com.telvilia.mobile.foundation.mvp.MvpBottomSheetDialog
import com.telvilia.mobile.network.Network
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.google.android.material.bottomsheet.BottomSheetBehavior

class CartBuyLaterListPopup private constructor(
    context: Context,
    private val popupInfo: CartBuyLaterPopupInfo?,
    private val listener: CartBuyLaterListPopupListener?,
    private val groupId: String?,
    private val paginationModel: CartPaginationModel?,
    private val landingUrl: String?,
    private val lifeCycleCallback: CartLifeCycleRegisterCallback?,
    private val loggingInteractor: CartLoggingInteractor?
) : MvpBottomSheetDialog<CartBuyLaterListPopupInterface, CartBuyLaterListPopupPresenter>(
    context,
    0,
    context.hashCode()
), CartBuyLaterListPopupInterface {

    /**
     * Sender returned when adapter row events are routed to the presenter; assigned once in
     * setupRecyclerView.
     */
    private var viewEventSender: ViewEventSender? = null
    /**
     * Last toast shown, kept so showToast can cancel it before showing the next one.
     */
    private var toast: CartBuyLaterToast? = null
    /**
     * Shared by setupRecyclerView, which attaches it, and showItems, which refills it.
     */
    private val adapter: CommonListAdapter = CommonListAdapter()
    /**
     * These view lookups run on first use, and in initialize that comes after setContentView, so
     * the layout is already in place.
     */
    private val recyclerView: RecyclerView? by lazy {
        findViewById<RecyclerView>(R.id.recycler_view)
    }
    private val emptyView: View? by lazy {
        findViewById<View>(R.id.view_empty)
    }
    private val progressBar: View? by lazy {
        findViewById<View>(R.id.progress_bar)
    }
    private val headerTextView: TextView? by lazy {
        findViewById<TextView>(R.id.tv_header)
    }
    private val sumTextView: TextView? by lazy {
        findViewById<TextView>(R.id.tv_sum)
    }
    private val readdButton: TextView? by lazy {
        findViewById<TextView>(R.id.tv_add)
    }
    private val deleteButton: TextView? by lazy {
        findViewById<TextView>(R.id.tv_delete)
    }
    private val checkAllBox: CheckBox? by lazy {
        findViewById<CheckBox>(R.id.cb_all)
    }

    /**
     * This init block comes after the property declarations, so adapter and the lazy delegates are
     * already set when initialize runs. If it were moved above them, they would still be null.
     */
    init {
        initialize()
    }

    /**
     * The message dialog needs an Activity, found by unwrapping the dialog's context.
     */
    override fun showSelectOneMessage() {
        CartUtil.showMessageDialog(findActivity(context), context.getString(R.string.cart_purchase_selecting_one_and_over))
    }

    /**
     * Row events from adapter go to a CartBuyLaterPopupEventHandler built on presenter, with the
     * sender's disposer tied to recyclerView. A fading edge length of 0 turns off the edge fade.
     */
    private fun setupRecyclerView() {
        viewEventSender = ModuleManager.get(CommonUiModule.VIEW_EVENT_MANAGER).attachDisposerSender(
            Disposer.from(recyclerView),
            adapter,
            CartBuyLaterPopupEventHandler(presenter)
        )
        recyclerView?.adapter = adapter
        recyclerView?.setFadingEdgeLength(0)
    }

    private fun initialize() {
        // Must come first, since the lazy view fields and arrowArea are looked up in this layout.
        setContentView(R.layout.cart_buy_later_list_popup)
        val arrowArea = findViewById<FrameLayout>(R.id.arrow_area)
        arrowArea?.setOnClickListener {
            dismiss()
        }
        setupRecyclerView()
        setupClickListeners()
        // Gives the presenter the fetched data and request context, from which it fills the views.
        presenter.bindPopupInfo(
            groupId,
            paginationModel,
            popupInfo,
            landingUrl,
            loggingInteractor
        )
        // Paired with dismiss, which registers the presenter again, so the lifecycle callback does
        // not reach it while the popup is open.
        lifeCycleCallback?.unregisterLifeCycleListener(presenter)
        // On close, the presenter logs it and the listener receives the presenter's result DTO,
        // reload and scroll flags, and this popup's groupId.
        setOnDismissListener {
            presenter.logClose()
            listener?.onPopupResult(
                result = presenter.getResultModel().getBuyLaterDTO(),
                needReload = presenter.getResultModel().isNeedReload(),
                groupId = groupId,
                needScrollToTop = presenter.getResultModel().isNeedScrollToTop()
            )
        }
    }

    /**
     * The context hash code is not used; each popup gets its own presenter and interactor.
     */
    override fun createPresenter(contextHashCode: Int): CartBuyLaterListPopupPresenter {
        return CartBuyLaterListPopupPresenter(CartBuyLaterListPopupInteractorImpl())
    }

    override fun setProgressVisible(visible: Boolean) {
        progressBar?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setHeaderText(textList: List<TextAttributeVO>?) {
        CartUtil.setAttributeTextWithLineBreak(headerTextView, textList, false, false, false)
    }

    /**
     * Switches between the list and the empty view and disables check-all while empty. When empty,
     * the popup closes itself 1000 ms later if it is still showing.
     */
    override fun updateEmptyState(isEmpty: Boolean) {
        recyclerView?.visibility = if (isEmpty) View.GONE else View.VISIBLE
        emptyView?.visibility = if (isEmpty) View.VISIBLE else View.GONE
        checkAllBox?.isEnabled = !isEmpty
        if (isEmpty) {
            emptyView?.postDelayed({
                dismissIfShowingOnEmpty(this)
            }, 1000L)
        }
    }

    override fun initView() {
        // The sheet is made transparent so only the layout's own background shows, and it opens
        // fully expanded.
        val sheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        sheet?.let { view ->
            view.setBackgroundColor(Color.TRANSPARENT)
            val behavior = BottomSheetBehavior.from(view)
            behavior?.let {
                it.state = BottomSheetBehavior.STATE_EXPANDED
                // Collapsing hides the sheet, and a hidden sheet closes the dialog.
                it.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        when (newState) {
                            BottomSheetBehavior.STATE_COLLAPSED -> it.state = BottomSheetBehavior.STATE_HIDDEN
                            BottomSheetBehavior.STATE_HIDDEN -> dismiss()
                        }
                    }

                    override fun onSlide(bottomSheet: View, newState: Float) {
                        // No-op
                    }
                })
            }
        }
    }

    /**
     * The window dim is refreshed before the rows change. A null list leaves the current rows
     * untouched, and a non-null one replaces them all and redraws every row.
     */
    override fun showItems(itemList: List<CartBuyLaterPopupItem>?) {
        updateSheetWindow()
        itemList?.let {
            adapter.setItems(it)
            adapter.notifyDataSetChanged()
        }
    }

    private fun onReaddClick(popup: CartBuyLaterListPopup, view: View) {
        popup.presenter.moveSelectedToCart()
    }

    /**
     * The state is read from the checkbox itself and sent to the presenter both to apply check-all
     * and to log it.
     */
    private fun onCheckAllChanged(popup: CartBuyLaterListPopup, checkBox: CheckBox, isChecked: String?) {
        popup.presenter.checkAll(checkBox.isChecked)
        popup.presenter.logCheckChanged(checkBox.isChecked)
    }

    private fun onDeleteClick(popup: CartBuyLaterListPopup, view: View) {
        popup.presenter.deleteSelectedItems()
    }

    override fun setCheckAll(isChecked: Boolean) {
        checkAllBox?.isChecked = isChecked
    }

    /**
     * Dims the screen behind the dialog at 0.4 while the sheet is expanded and removes the dim
     * when it is collapsed. Other states leave the window flags as they are.
     */
    private fun updateSheetWindow() {
        val sheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        sheet?.let { view ->
            BottomSheetBehavior.from(view)?.let { behavior ->
                window?.let {
                    if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                        it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                        it.setDimAmount(0.4f)
                    } else if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                        it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    }
                }
            }
        }
    }

    /**
     * The delayed close is posted on emptyView, so it is never scheduled if that view is absent.
     */
    override fun dismissDelayed() {
        emptyView?.postDelayed({
            dismissIfShowing(this)
        }, 1000L)
    }

    override fun setCountText(countText: List<TextAttributeVO>?) {
        CartUtil.setAttributeTextWithLineBreak(sumTextView, countText, false, false, false)
    }

    /**
     * Re-registers the presenter with the lifecycle callback after closing, undoing the unregister
     * done in initialize.
     */
    override fun dismiss() {
        super.dismiss()
        lifeCycleCallback?.registerLifeCycleListener(presenter)
    }

    /**
     * Returns the listener given at construction, which is also the one the dismiss callback
     * reports to.
     */
    fun getListener(): CartBuyLaterListPopupListener? {
        return listener
    }

    /**
     * Passes the listener to the presenter only; the constructor's listener field stays as it was.
     */
    fun setListener(listener: CartBuyLaterListPopupListener?) {
        presenter.setListener(listener)
    }

    override fun showToast(msg: String?) {
        toast?.cancel()
        toast = CartBuyLaterToast(context).showMessage(msg)
    }

    /**
     * Walks the baseContext chain through ContextWrapper layers until it reaches an Activity. For
     * example, a ContextThemeWrapper around an Activity yields that Activity. The result is null
     * if the chain ends at a context that is not a wrapper.
     */
    fun findActivity(context: Context?): Activity? {
        if (context == null) return null
        if (context is ContextWrapper) {
            return when (context) {
                is Activity -> context
                else -> findActivity(context.baseContext)
            }
        }
        return null
    }

    fun getGroupId(): String? {
        return groupId
    }

    /**
     * The check is needed because this runs 1000 ms after being posted, and the popup may already
     * have been closed by then.
     */
    private fun dismissIfShowingOnEmpty(popup: CartBuyLaterListPopup) {
        if (popup.isShowing) {
            popup.dismiss()
        }
    }

    /**
     * Delete and re-add act on whatever the presenter holds as selected. Check-all clicks go
     * through CartUtil's throttled binding.
     */
    private fun setupClickListeners() {
        deleteButton?.setOnClickListener { view ->
            onDeleteClick(this, view)
        }
        readdButton?.setOnClickListener { view ->
            onReaddClick(this, view)
        }
        checkAllBox?.let {
            CartUtil.bindThrottledCheckClick(it) { isChecked ->
                onCheckAllChanged(this, it, isChecked)
            }
        }
    }

    /**
     * Same guard as dismissIfShowingOnEmpty, for the delayed close requested by the presenter.
     */
    private fun dismissIfShowing(popup: CartBuyLaterListPopup) {
        if (popup.isShowing) {
            popup.dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun requestAndShow(
            context: Context?,
            url: String?,
            listener: CartBuyLaterListPopupListener?,
            groupId: String?,
            model: CartPaginationModel?,
            lifeCycleCallback: CartLifeCycleRegisterCallback?,
            loggingInteractor: CartLoggingInteractor?,
            landingPayload: RequestParams.BuyLaterPopupLandingPayload?
        ) {
            // No request is made for a missing context or a finishing Activity; failure is
            // reported right away.
            if (context == null || (context is Activity && context.isFinishing)) {
                listener?.onPopupShown(false, null)
                return
            }
            // The landing payload is sent as the body with the default interceptors, and the
            // response is parsed as CartBuyLaterPopupDTO.
            Network.request(
                url,
                CartBuyLaterPopupDTO::class.java
            ).interceptors(NetworkUtil.getDefaultInterceptors())
                .body(landingPayload)
                .build()
                .execute(object : HttpResponseCallback<CartBuyLaterPopupDTO>() {
                    override fun onResponse(response: CartBuyLaterPopupDTO?) {
                        // The validity check only happens when a listener is present; without one,
                        // any response moves on to the item check.
                        if (listener != null && !listener.isResultValid(response)) {
                            listener.onPopupShown(false, null)
                            return
                        }
                        // rdata of another type becomes null here and is treated like an empty
                        // list.
                        val info = response?.rdata as? CartBuyLaterPopupInfo
                        val list = info?.cartItemList
                        if (list == null || list.isEmpty()) {
                            listener?.onPopupShown(false, null)
                            return
                        }
                        // Shown first, then given the listener through the presenter, then
                        // reported as shown with the instance, in that order.
                        CartBuyLaterListPopup(
                            context = context,
                            popupInfo = info,
                            listener = listener,
                            groupId = groupId,
                            paginationModel = model,
                            landingUrl = url,
                            lifeCycleCallback = lifeCycleCallback,
                            loggingInteractor = loggingInteractor
                        ).also {
                            it.show()
                            it.setListener(listener)
                            listener?.onPopupShown(true, it)
                        }
                    }

                    // Network errors get the base handling first and are then reported as a failed
                    // show.
                    override fun onError(error: HttpNetworkError) {
                        super.onError(error)
                        listener?.onPopupShown(false, null)
                    }
                })
        }
    }
}
