/*
 * Shows a list of deal entities in a bottom sheet, with a header banner, a footer link and an
 * optional handle bar. requestAndShow fetches a JsonDealList and shows either an RdsListPopup or
 * this popup. initialize hands the url or deal list to the presenter, which then drives the view
 * through the CommonListPopupInterface callbacks such as showPopupContent, setProgressVisible and
 * showMessage. The sheet state controls the arrow icon and dismissal, and a layout listener
 * recomputes the peek height and sheet height from the measured header, footer, arrow and shadow.
 * Adapter view events go to the landing, custom and tracking handlers registered in
 * registerViewEvents.
 */
package com.telvilia.mobile.domain.sdp.common.widget.commonlistpopup

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewAnimator

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.BannerInfo
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.dto.widget.PacBehaviorVO
import com.telvilia.mobile.common.event.channel.Disposer
import com.telvilia.mobile.common.event.lifecycle.OnStopObserver
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.common.referrer.ReferrerStore
import com.telvilia.mobile.common.resource.ResourceWrapper
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventManager
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.TrackingEventHandler
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.design.snackbar.SnackBarFactory
import com.telvilia.mobile.domain.advertising.common.util.extractColorData
import com.telvilia.mobile.domain.advertising.common.util.extractColorNo
import com.telvilia.mobile.domain.advertising.common.util.extractLoggingType
import com.telvilia.mobile.domain.cart.common.module.AddCartInteractor
import com.telvilia.mobile.domain.plp.common.module.PlpModule
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler
import com.telvilia.mobile.domain.sdp.common.R
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder
import com.telvilia.mobile.foundation.mvp.MvpBottomSheetDialog
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.network.Network
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.telvilia.mobile.rds.units.SnackBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar

class CommonListPopup : MvpBottomSheetDialog<CommonListPopupInterface, CommonListPopupPresenter>,
    CommonListPopupInterface {
    /**
     * Passed to the presenter in initialize. It may be null, because every factory defaults it to
     * null.
     */
    private var eventHandler: ICommonListPopupEventHandler? = null
    /**
     * Only the url constructor sets this. The dealList constructor leaves it null, so the
     * presenter gets exactly one of url or dealList.
     */
    private var url: String? = null
    private var dealList: DealListVO? = null
    /**
     * Read only in handleLandingEvent, for its "keyword" entry. The url constructor always leaves
     * it null, so popups built that way start product detail with a null keyword.
     */
    private var extras: Bundle? = null

    // createPresenter 에서 초기화됨
    private lateinit var logInteractor: CommonListPopupLogInteractorImpl

    /**
     * The Material bottom sheet container. updateSheetHeight resizes it and resetBackground
     * recolors it.
     */
    private val bottomSheet: View? by lazy { findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) }

    private val recyclerView: RecyclerView? by lazy { findViewById<RecyclerView>(R.id.recycler_view) }
    private val viewAnimator: ViewAnimator? by lazy { findViewById<ViewAnimator>(R.id.view_animator) }
    private val emptyView: FrameLayout? by lazy { findViewById<FrameLayout>(R.id.view_empty) }
    private val adapter = CommonListAdapter()
    private var disposer = Disposer()

    private val arrowArea by lazy { findViewById<View>(R.id.arrow_area) }
    private val baseContainer by lazy { findViewById<View>(R.id.base_container) }
    private val shadow: View? by lazy { findViewById<View>(R.id.shadow) }
    /**
     * The onLinkClicked wiring runs only when this lazy property is first read, which happens in
     * showPopupContent or the layout listener. Until then, header link clicks reach no presenter
     * code.
     */
    private val header: CommonListPopupHeader? by lazy {
        findViewById<CommonListPopupHeader>(R.id.popup_header)?.apply {
            onLinkClicked = { scheme, vo ->
                presenter.showMessageAndLog(scheme, vo)
            }
        }
    }
    private val footer: CommonListPopupFooter? by lazy {
        findViewById<CommonListPopupFooter>(R.id.footer)?.apply {
            onLinkClicked = { scheme, vo ->
                presenter.showMessageAndLog(scheme, vo)
            }
        }
    }
    private val snackBarContainer by lazy { findViewById<ViewGroup>(com.google.android.material.R.id.coordinator) }
    private val schemeHandler: SchemeHandler by lazy { ModuleManager.get(CommonModule.SCHEME_HANDLER) }
    /**
     * Reports the sheet state at the moment of stop to the presenter. It is registered only
     * between onAttachedToWindow and onDetachedFromWindow.
     */
    private val sheetStateObserver = object : OnStopObserver() {
        override fun onStop() {
            presenter.onStopped(behavior.state)
        }
    }

    /**
     * The url constructor. It clears dealList and extras before initialize, so the presenter
     * receives the url and a null deal list.
     */
    private constructor(context: Context, url: String?, popupEventHandler: ICommonListPopupEventHandler?) : super(context, 0, context.hashCode()) {
        this.eventHandler = popupEventHandler
        this.url = url
        this.dealList = null
        this.extras = null
        initialize()
    }

    /**
     * Used by requestAndShow once a non-empty deal list has already been fetched. url stays null,
     * so the presenter works from dealList instead.
     */
    private constructor(context: Context, dealList: DealListVO?,
                        extras: Bundle?, popupEventHandler: ICommonListPopupEventHandler?) : super(context, 0, context.hashCode()) {
        this.eventHandler = popupEventHandler
        this.url = null
        this.dealList = dealList
        this.extras = extras
        initialize()
    }

    companion object {
        const val ACTION_ADD_TO_CART_FROM_BOTTOM_BUTTON = "ADD_CART"
        const val ACTION_ADD_TO_CART_VIEW_TAG = "/easy_repurchase_add_cart_id"
        /**
         * Fallback peek heights used by applyPeekHeight when no pacHeight is given. The MULTI
         * value is for more than one entity and the SINGLE value for exactly one, both passed
         * through Dp.toPx.
         */
        const val DEFAULT_PAC_HEIGHT_MULTI = 280
        const val DEFAULT_PAC_HEIGHT_SINGLE = 200
        /**
         * Fallback for pacMarginTop in updateSheetHeight. 16 is subtracted before conversion, so
         * 96 becomes Dp.toPx(80).
         */
        const val DEFAULT_PAC_TOP_MARGIN = 96
        const val SNACK_BAR_ELEVATION = 30

        /**
         * Builds a popup from a url without showing it. The caller must call show().
         */
        @JvmStatic
        @JvmOverloads
        fun createPopup(context: Context, url: String?, popupEventHandler: ICommonListPopupEventHandler? = null): CommonListPopup = CommonListPopup(context, url, popupEventHandler)

        /**
         * Fetches the deal list and reports through isPopupShownCallback whether show() was
         * reached. The callback fires exactly once: false on a finishing activity, a network
         * error, a null or non-DealListVO payload, or an empty entity list, and true otherwise.
         */
        @JvmStatic
        @JvmOverloads
        fun requestAndShow(context: Context, url: String?, extras: Bundle? = null, isPopupShownCallback: (Boolean) -> Unit, popupEventHandler: ICommonListPopupEventHandler? = null) {
            val activity = context as? Activity
            // The finishing check applies only to Activity contexts. Any other context goes
            // straight to the request.
            if (activity != null && activity.isFinishing) {
                isPopupShownCallback(false); return
            }

            Network.request(url, JsonDealList::class.java)
                .headers(NetworkUtil.defaultHeaders())
                .build()
                .execute(object : HttpResponseCallback<JsonDealList>() {
                    override fun onError(error: HttpNetworkError) {
                        super.onError(error)
                        isPopupShownCallback(false)
                    }

                    override fun onResponse(response: JsonDealList?) {
                        // A response whose rdata is not a DealListVO gives null here and ends in
                        // callback(false), the same as an empty list.
                        val dealList = response?.rdata as? DealListVO
                        val list = dealList?.entityList ?: emptyList()

                        if (dealList != null && list.isNotEmpty()) {
                            AdzerkTrackingLogFacade.trackImpressions(dealList.entityList)
                            // isUseRds picks RdsListPopup. Otherwise this class is built through
                            // its dealList constructor with the same extras and handler.
                            if (dealList.isUseRds) RdsListPopup(context, dealList, extras, popupEventHandler).show()
                            else CommonListPopup(context, dealList, extras, popupEventHandler).show()
                            // true means show() was called. It does not mean the sheet has laid
                            // out or become visible.
                            isPopupShownCallback(true)
                        } else {
                            isPopupShownCallback(false)
                        }
                    }
                })
        }

        /**
         * Delegates with the bundle as extras and a null popupEventHandler.
         */
        @JvmStatic
        @JvmOverloads
        fun showWithExtras(context: Context, url: String?, bundle: Bundle?, isPopupShownCallback: (Boolean) -> Unit) = requestAndShow(context, url, bundle, isPopupShownCallback)

        /**
         * Delegates with null extras, so the shown popup finds no keyword for product detail.
         */
        @JvmStatic
        @JvmOverloads
        fun showWithoutExtras(context: Context, url: String?, isPopupShownCallback: (Boolean) -> Unit) = requestAndShow(context, url, isPopupShownCallback = isPopupShownCallback)
    }

    /**
     * setContentView must come first so the lazy findViewById lookups resolve. setupRecyclerView
     * comes last because registerViewEvents reads logInteractor, which createPresenter assigns.
     */
    private fun initialize() {
        setContentView(R.layout.common_list_popup)
        arrowArea?.setOnClickListener { onArrowClicked(it) }
        presenter.setRequestUrl(url)
        presenter.setDealList(dealList)
        presenter.setEventHandler(eventHandler)
        setupRecyclerView()
    }

    /**
     * Toggles through two states only: collapsed goes to expanded and expanded goes to hidden. The
     * hidden state then dismisses the popup through the sheet callback. Dragging or settling
     * states change nothing but are still logged.
     */
    private fun onArrowClicked(view: View) {
        when {
            behavior.state == BottomSheetBehavior.STATE_COLLAPSED -> applySheetState(BottomSheetBehavior.STATE_EXPANDED)
            behavior.state == BottomSheetBehavior.STATE_EXPANDED -> applySheetState(BottomSheetBehavior.STATE_HIDDEN)
        }
        // Reads the state after the request, so it logs whatever the behavior reports once
        // applySheetState has run.
        presenter.logClick(behavior.state)
    }

    private fun applySheetState(state: Int) {
        behavior.state = state
    }

    /**
     * Maps the server status string to a BottomSheetBehavior state. A null or unknown status,
     * "FOO" for example, becomes STATE_COLLAPSED.
     */
    private fun toSheetState(status: String?): Int {
        return when {
            status.equals("SHORT_EXPANDED") -> {
                // SHORT_EXPANDED also removes the pac_progressbar child. That shifts the child
                // indices that setProgressVisible selects with 0 and 1.
                findViewById<View>(R.id.pac_progressbar)?.let {
                    viewAnimator?.removeView(it)
                }
                BottomSheetBehavior.STATE_EXPANDED
            }
            status.equals("EXPANDED") -> BottomSheetBehavior.STATE_EXPANDED
            status.equals("HIDDEN") -> BottomSheetBehavior.STATE_HIDDEN
            else -> BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Called by the presenter with the parsed content. It applies the initial state before
     * installing the sheet callback, then starts the layout listener that sizes the sheet.
     */
    override fun showPopupContent(headerData: BannerInfo?, footerData: LinkVO?, listItemEntities: List<CommonListEntity>?, status: String?, thumbnailRatio: Double?, useHandleBar: Boolean, pacBehavior: PacBehaviorVO?) {
        val sheetState = toSheetState(status)

        if (useHandleBar) showArrowArea()
        else hideArrowArea()

        header?.bindBanner(headerData)
        footer?.bindLink(footerData)
        // The empty view and the recycler view are shown mutually exclusively. Both null and an
        // empty list count as empty.
        updateEmptyState(listItemEntities.isNullOrEmpty())

        applySheetState(sheetState)
        updateArrowIcon(sheetState)

        // A null list is replaced by an empty list, so the adapter never receives null.
        if (listItemEntities.isNullOrEmpty()) adapter.setItems(arrayListOf())
        else adapter.setItems(listItemEntities)
        // Removes the dim that dialogs apply by default, so the screen behind the sheet stays
        // undimmed.
        clearWindowFlags()
        addSheetCallback(pacBehavior)
        observeLayoutChanges(pacBehavior, listItemEntities)
    }

    private fun clearWindowFlags() {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    private fun updateEmptyState(isEmpty: Boolean) {
        recyclerView?.isVisible = !isEmpty
        emptyView?.isVisible = isEmpty
    }

    private fun showArrowArea() {
        arrowArea?.isVisible = true
    }

    private fun hideArrowArea() {
        arrowArea?.isVisible = false
    }

    private fun updateArrowIcon(state: Int) {
        findViewById<View?>(R.id.btn_header_arrow)?.let {
            when (state) {
                BottomSheetBehavior.STATE_EXPANDED -> it.setBackgroundResource(com.telvilia.mobile.design.R.drawable.dc_btn_arrow_down_gray)
                BottomSheetBehavior.STATE_COLLAPSED -> it.setBackgroundResource(com.telvilia.mobile.design.R.drawable.dc_btn_arrow_up_gray)
            }
        }
    }

    /**
     * Height values are read inside a layout listener because at call time the views may not be
     * measured yet, and height then reads 0. Every layout pass of baseContainer recomputes both
     * the peek height and the sheet height.
     */
    private fun observeLayoutChanges(pacBehavior: PacBehaviorVO?, listItemEntities: List<CommonListEntity>?) {
        var needToInitHeight = true
        var arrowHeight = arrowArea?.height ?: 0
        var shadowHeight = shadow?.height ?: 0
        baseContainer?.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (needToInitHeight) {
                arrowHeight = arrowArea?.height ?: 0
                shadowHeight = shadow?.height ?: 0
                needToInitHeight = false
            }
            // recycler_view 를 제외한 영역의 높이
            val heightExceptRecyclerView = (header?.height ?: 0) + (footer?.height ?: 0) + arrowHeight + shadowHeight
            applyPeekHeight(pacBehavior, listItemEntities, heightExceptRecyclerView)
            updateSheetHeight(pacBehavior, heightExceptRecyclerView)
        }
    }

    /**
     * An explicit pacHeight wins and ignores contentHeight. Otherwise the fallback adds a constant
     * to the non-list height, so contentHeight 120 with three entities gives 120 + Dp.toPx(280).
     * When both inputs are null, the peek height is left unchanged.
     */
    private fun applyPeekHeight(pacBehavior: PacBehaviorVO?, listItemEntities: List<CommonListEntity>?, contentHeight: Int) {
        pacBehavior?.pacHeight?.let {
            behavior.peekHeight = Dp.toPx(context, it.toInt())
        } ?: listItemEntities?.let {
            var peekHeight = contentHeight

            if (it.size == 1) {
                peekHeight += Dp.toPx(context, DEFAULT_PAC_HEIGHT_SINGLE)
            } else if (it.size > 1) {
                peekHeight += Dp.toPx(context, DEFAULT_PAC_HEIGHT_MULTI)
            }

            behavior.peekHeight = peekHeight
        }
    }

    /**
     * Caps the sheet at the screen height minus the top margin. Screen height 2000 with
     * Dp.toPx(80) = 240 gives a cap of 1760, so content plus a list of 2500 is clamped to 1760,
     * while 900 stays 900. displayMetrics is only null-checked here.
     */
    private fun updateSheetHeight(pacBehavior: PacBehaviorVO?, contentHeight: Int) {
        val recyclerViewHeight = contentHeight + (recyclerView?.height ?: 0)

        val layoutParams = bottomSheet?.layoutParams
        val displayMetrics = context.resources.displayMetrics
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE)
        if (windowManager is WindowManager && displayMetrics != null) {
            val point = Point()
            val pacMarginTop = pacBehavior?.pacMarginTop ?: DEFAULT_PAC_TOP_MARGIN
            windowManager.defaultDisplay.getSize(point)
            layoutParams?.height = Math.min(recyclerViewHeight, point.y - Dp.toPx(context, pacMarginTop - 16))
        }
    }

    /**
     * Installs the sheet callback that keeps the arrow icon in step with the sheet state and
     * dismisses the popup once the sheet is hidden.
     */
    private fun addSheetCallback(pacBehavior: PacBehaviorVO?) {
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(view: View, status: Int) {
                updateArrowIcon(status)

                if (status == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }

                if (status == BottomSheetBehavior.STATE_COLLAPSED) {
                    // With isPacAlwaysExpanded, collapsing is not allowed as a resting state. It
                    // is turned into HIDDEN, which re-enters this callback and dismisses the
                    // popup.
                    if (pacBehavior?.isPacAlwaysExpanded == true) {
                        applySheetState(BottomSheetBehavior.STATE_HIDDEN)
                    }
                }
            }

            override fun onSlide(view: View, slideOffset: Float) {

            }
        })
    }

    private fun setupRecyclerView() {
        recyclerView?.adapter = adapter
        recyclerView?.setFadingEdgeLength(0)
        registerViewEvents()
    }

    /**
     * Connects adapter view events to three handlers: landing events go to product detail, custom
     * events go to add-to-cart, and TrackingEventHandler handles logging.
     */
    private fun registerViewEvents() {
        // The previous disposer is disposed before a fresh one is handed to attachDisposerSender,
        // so earlier registrations are released on re-registration.
        disposer.dispose()
        disposer = Disposer()

        val landingHandler = ViewEventHandler { viewEvent: ViewEvent -> handleViewEvent(viewEvent) }
        val customHandler = ViewEventHandler { viewEvent: ViewEvent -> handleCustomEvent(viewEvent) }
        ModuleManager.get<ViewEventManager>(CommonUiModule.VIEW_EVENT_MANAGER)
            .attachDisposerSender(
                disposer,
                adapter,
                landingHandler,
                customHandler,
                TrackingEventHandler(logInteractor)
            )
    }

    private fun handleViewEvent(event: ViewEvent): Boolean {
        return handleLandingEvent(event)
    }

    /**
     * Returns false for every non-LANDING action so other handlers get the event. Otherwise the
     * presenter resolves the entity and calls back with the item map used to build the product
     * detail intent.
     */
    private fun handleLandingEvent(event: ViewEvent): Boolean {
        if (event.action !== ViewEvent.Action.LANDING) return false

        presenter.moveToProductDetail(event.entity, object : IMoveToProductDetailActivity {
            override fun moveToProductDetail(sourceType: String?, displayItem: Map<String, Any>) {
                var loggingType: String? = null
                var eventIdFromLog: String? = null
                var colorData: String? = null
                var colorNo: String? = null

                // eventId is taken whenever an adLog exists. The logging type and color fields
                // come only from a non-empty clickLogUri and stay null otherwise.
                DisplayItemData(displayItem).getLogging().adLog?.let {
                    eventIdFromLog = it.eventId
                    if (!it.clickLogUri.isNullOrEmpty()) {
                        val uri = Uri.parse(it.clickLogUri)
                        loggingType = uri.extractLoggingType()
                        colorData = uri.extractColorData()
                        colorNo = uri.extractColorNo()
                    }
                }

                var keyword: String? = null
                extras?.let { keyword = it.getString("keyword") }

                SdpRemoteIntentBuilder.fromMap(displayItem)
                    .sourceType(sourceType)
                    .searchKeyword(keyword)
                    .position(event.position)
                    .eventId(eventIdFromLog)
                    .loggingType(loggingType)
                    .colorData(colorData)
                    .colorNo(colorNo)
                    .start(context)
            }
        })
        return true
    }

    /**
     * Consumes only CUSTOM events whose entity is a ProductVitaminEntity with one of the two
     * add-to-cart tags. Everything else returns false.
     */
    private fun handleCustomEvent(event: ViewEvent): Boolean {
        val entity = event.entity
        if (event.action != ViewEvent.Action.CUSTOM || entity !is ProductVitaminEntity) return false

        when (event.tag) {
            ACTION_ADD_TO_CART_VIEW_TAG, ACTION_ADD_TO_CART_FROM_BOTTOM_BUTTON -> {
                presenter.onAddToCartClicked(entity)
                return true
            }
            else -> return false
        }
    }

    /**
     * The error argument is not read. A fixed network message appears, anchored to the recycler
     * view, and nothing is shown if that view is null.
     */
    override fun showNetworkError(error: HttpNetworkError?) {
        recyclerView?.let { SnackBarFactory.create(it, Snackbar.LENGTH_LONG).messageRes(com.telvilia.mobile.commonui.R.string.msg_network_status_error).get().show() }
    }

    override fun openScheme(scheme: String) {
        schemeHandler.handle(context, scheme)
    }

    /**
     * With isOverwriteError, a confirm dialog shows message, or a default duplicate-in-cart text
     * when message is null. Without it, a snackbar shows a fixed add-cart error text and message
     * is not used.
     */
    override fun showErrorMessage(message: String?, isOverwriteError: Boolean) {
        if (isOverwriteError) {
            val errorMessage = message ?: context.getString(com.telvilia.mobile.commonui.R.string.title_duplicate_product_in_cart)

            with(layoutInflater.inflate(com.telvilia.mobile.commonui.R.layout.common_dialog_confirm, null, false) as ViewGroup) {
                val messageView = findViewById<TextView>(com.telvilia.mobile.commonui.R.id.text_message)
                val confirmView = findViewById<View>(com.telvilia.mobile.commonui.R.id.button_confirm)

                // The text and click listener are set after show() on views of the inflated
                // layout. Confirm dismisses only this dialog, not the popup.
                CommonDialog.create(this@CommonListPopup.context, this)?.apply {
                    show()
                    messageView.text = errorMessage
                    confirmView.setOnClickListener { this@apply.dismiss() }
                }
            }

        } else {
            // The snackbar is raised with SNACK_BAR_ELEVATION and given white text. If the
            // coordinator is missing, nothing is shown.
            snackBarContainer?.let { msgContainer ->
                SnackBarFactory.create(msgContainer, Snackbar.LENGTH_LONG).message(context.getString(com.telvilia.mobile.domain.cart.common.R.string.coupang_detail_text_add_cart_popup_error))
                        .get()
                        .apply {
                            view.elevation = Dp.toPxFloat(SNACK_BAR_ELEVATION, context)

                            val snackTextView = view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                            snackTextView.setTextColor(Color.WHITE)
                        }
                        .show()
            }
        }
    }

    /**
     * Notifies the presenter after the dialog closes, passing the sheet state at that time. The
     * HIDDEN path therefore passes STATE_HIDDEN.
     */
    override fun dismiss() {
        super.dismiss()
        presenter.refreshView(behavior.state)
    }

    /**
     * Stores logInteractor in the field so that the presenter and registerViewEvents'
     * TrackingEventHandler share one instance. This must run before initialize reaches
     * setupRecyclerView.
     */
    override fun createPresenter(contextHashCode: Int): CommonListPopupPresenter {
        val referrerStore = ModuleManager.get<ReferrerStore>(CommonModule.REFERRER_STORE)
        logInteractor = CommonListPopupLogInteractorImpl(referrerStore)
        val addCartInteractor: AddCartInteractor = ModuleManager.get(PlpModule.PLP_MODEL_PROVIDER).createAddCartInteractor()
        val resourceWrapper = ModuleManager.get<ResourceWrapper>(CommonModule.RESOURCE_WRAPPER)

        return CommonListPopupPresenter(
                CommonListPopupInteractorImpl(),
                HorizontalWidgetImpressionHandler(),
                logInteractor,
                addCartInteractor,
                resourceWrapper
        )
    }

    /**
     * Child 0 is taken as the progress view and child 1 as the content. The removal in
     * toSheetState changes what these indices point to.
     */
    override fun setProgressVisible(visible: Boolean) {
        viewAnimator?.displayedChild = if (visible) 0 else 1
    }

    /**
     * Shows the message in a top-anchored SnackBar inside the Material coordinator, raised above
     * the sheet content. Nothing is shown when the coordinator is missing.
     */
    override fun showMessage(message: String) {
        snackBarContainer?.let { msgContainer ->
            SnackBar.make(msgContainer, null, -1, SnackBar.Location.TOP).message(message)
                .apply {
                    view.elevation = Dp.toPxFloat(SNACK_BAR_ELEVATION, context)
                }
                .show()
        }
    }

    /**
     * Makes the sheet container transparent, so only the inflated layout's own backgrounds are
     * drawn.
     */
    protected override fun resetBackground() {
        bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Registration is paired with the unregister in onDetachedFromWindow, so stop events reach the
     * presenter only while the dialog has a window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        sheetStateObserver.register(context)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        sheetStateObserver.unregister(context)
    }
}
