package com.telvilia.mobile.domain.sdp.common.widget.commonlistpopup

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.BannerInfo
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.dto.widget.PacBehaviorVO
import com.telvilia.mobile.common.event.channel.Disposer
import com.telvilia.mobile.common.event.lifecycle.OnStopObserver
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.referrer.ReferrerStore
import com.telvilia.mobile.common.resource.ResourceWrapper
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventManager
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.TrackingEventHandler
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.design.snackbar.SnackBarBuilder
import com.telvilia.mobile.design.snackbar.SnackBarFactory
import com.telvilia.mobile.domain.advertising.common.util.extractColorWay
import com.telvilia.mobile.domain.advertising.common.util.extractIsAd
import com.telvilia.mobile.domain.advertising.common.util.extractIsSearchAd
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager
import com.telvilia.mobile.domain.cart.common.module.AddCartInteractor
import com.telvilia.mobile.domain.plp.common.module.PlpModelProvider
import com.telvilia.mobile.domain.plp.common.module.PlpModule
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler
import com.telvilia.mobile.domain.sdp.common.databinding.RdsListPopupBinding
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.common.widget.MvpRDSBottomSheetDialog
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisibleOrGone
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.telvilia.mobile.rds.parts.util.dpToPx
import com.telvilia.mobile.rds.parts.util.getColorCompat
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.math.min

/**
 * Bottom-sheet popup that lists the deals in dealList. The context's hash code is passed up as the
 * presenter key, so popups built on the same context share that key.
 */
class RdsListPopup(
    context: Context,
    private val dealList: DealListVO,
    private val extras: Bundle?,
    private val popupEventHandler: ICommonListPopupEventHandler?
) : MvpRDSBottomSheetDialog<CommonListPopupInterface, CommonListPopupPresenter>(context, 0, context.hashCode()), CommonListPopupInterface {
    /**
     * Assigned in initialize(), which runs from init, so every later member can use it.
     */
    private lateinit var binding: RdsListPopupBinding
    /**
     * Assigned in createPresenter(). It must be set before registerEventHandlers() hands it to
     * TrackingEventHandler.
     */
    private lateinit var logInteractor: CommonListPopupLogInteractorImpl
    /**
     * Assigned only when the host activity is a LifecycleOwner; see setupImpressionLogging().
     */
    private lateinit var viewableImpressionLogManager: ViewableImpressionLogManager
    private val adapter: CommonListAdapter = CommonListAdapter()
    private var disposer = Disposer()
    private val snackBarContainer: ViewGroup? by lazy {
        findViewById<ViewGroup>(com.google.android.material.R.id.coordinator)
    }
    private val schemeHandler: SchemeHandler by lazy { ModuleManager.get<SchemeHandler>(CommonModule.SCHEME_HANDLER) }
    /**
     * Never assigned, so setRequestUrl always receives null.
     */
    private val pageSource: String? = null

    /**
     * When the host stops, the presenter is refreshed with the sheet's current state. Registration
     * is tied to window attach and detach below.
     */
    private val stopObserver = object : OnStopObserver() {
        override fun onStop() {
            getBottomSheetBehavior()?.let { bottomSheetBehavior ->
                presenter.refreshView(bottomSheetBehavior.state)
            }
        }
    }

    /**
     * Runs after the property initializers above, so adapter, disposer and stopObserver already
     * exist here.
     */
    init {
        initialize()
    }

    private fun updateFooter(footerListVO: LinkVO?) {
        // A null link or an empty name clears the footer text. This branch leaves the footer
        // container's visibility unchanged.
        if (footerListVO == null || footerListVO.nameAttr.isNullOrEmpty()) {
            setFooterButtonText(null)
            return
        }
        setFooterButtonText(SdpTextUtil.buildText(footerListVO.nameAttr))
        getFooterContainer()?.visibility = View.VISIBLE
    }

    /**
     * The clicked view is not used; the parameter only matches the click listener's shape.
     */
    private fun dismissDialog(dialog: Dialog, v: View) {
        dialog.dismiss()
    }

    /**
     * Returns true, meaning handled, only for LANDING actions. Any other action is left for the
     * other handlers.
     */
    private fun handleLandingEvent(event: ViewEvent): Boolean {
        if (event.action != ViewEvent.Action.LANDING) {
            return false
        }
        presenter.moveToProductDetail(event.entity, object : IMoveToProductDetailActivity {
            override fun moveToProductDetail(sourceType: String?, displayItem: Map<String, Any>) {
                val logging: LoggingItemVO? = DisplayItemData(displayItem).getLogging().adLog
                var eventId: String? = null
                var colorWay: String? = null
                var isAd: String? = null
                var isSearchAd: String? = null

                // Without an ad log the eventId and ad fields stay null. With an ad log but a
                // missing or empty clickLogUri, only eventId is set.
                logging?.let {
                    eventId = it.eventId
                    it.clickLogUri?.takeIf { uri ->
                        uri.isNotEmpty()
                    }?.let { uri ->
                        val adInfoUri = Uri.parse(uri)
                        isAd = adInfoUri.extractIsAd()
                        isSearchAd = adInfoUri.extractIsSearchAd()
                        colorWay = adInfoUri.extractColorWay()
                    }
                }
                // Null when extras is null or has no "keyword" entry.
                val keyword = extras?.getString("keyword")

                SdpRemoteIntentBuilder.fromMap(displayItem)
                    .sourceType(sourceType)
                    .searchKeyword(keyword)
                    .itemPosition(event.position)
                    .eventId(eventId)
                    .isAd(isAd)
                    .isSearchAd(isSearchAd)
                    .colorWay(colorWay)
                    .start(context)
            }
        })
        return true
    }

    private fun updateEmptyState(isEmpty: Boolean) {
        binding.recyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding.viewEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    private fun registerEventHandlers() {
        // Drops the previous subscriptions first, so calling this again does not register the
        // handlers twice.
        disposer.dispose()
        disposer = Disposer()

        val landingEventHandler = ViewEventHandler { event ->
            return@ViewEventHandler handleLandingEvent(event)
        }
        val clickCartBtnEventHandler = ViewEventHandler { event ->
            return@ViewEventHandler handleCustomEvent(event)
        }
        ModuleManager.get<ViewEventManager>(CommonUiModule.VIEW_EVENT_MANAGER).attachDisposerSender(
            disposer, adapter, landingEventHandler, clickCartBtnEventHandler, TrackingEventHandler(logInteractor)
        )
    }

    private fun setupList() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setFadingEdgeLength(0)
        registerEventHandlers()
    }

    private fun initialize() {
        binding = RdsListPopupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setFooterLayout(com.telvilia.mobile.rds.units.R.layout.rds_bottom_sheet_footer_origin)
        setHeaderTitle(null)
        setHeaderSubtitle(null)
        setHeaderVisible(false)

        // Screen height minus 88dp, but at most 563dp
        setPeekHeight(
            min(
                DeviceInfoUtil.getScreenHeight(context) - context.dpToPx(88),
                context.dpToPx(563)
            )
        )

        // For example, on a 700dp-tall screen the peek height above is min(612, 563) = 563dp. With
        // exactly one entity it is replaced by 0, and the collapsed state is skipped.
        if (dealList.getEntityList().size == 1) {
            setSkipCollapsed(true)
            setPeekHeight(0)
        }
        presenter.setRequestUrl(pageSource)
        presenter.setDealList(dealList)
        presenter.setEventHandler(popupEventHandler)
        setupList()
        setupImpressionLogging()
        setOnStateChangeListener(object : BaseBottomSheetDialog.OnStateChangeListener() {
            override fun onStateChanged(state: Int) {
                // The divider shows only while fully expanded and enabled. It runs before the
                // single-entity return, so it applies to every list size.
                binding.topDivider.setVisibleOrGone(state == BottomSheetBehavior.STATE_EXPANDED && isTopDividerEnabled())
                // With one entity the collapsed state is skipped, so the collapsed container is
                // never toggled.
                if (dealList.getEntityList().size == 1) {
                    return
                }
                // Dragging, settling and other states leave the collapsed container as it was.
                when (state) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        getCollapsedContainer()?.visibility = View.GONE
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        getCollapsedContainer()?.visibility = View.VISIBLE
                    }
                }
            }
        })
        getFooterContainer()?.setBackgroundColor(context.getColorCompat(com.telvilia.mobile.rds.units.R.color.rds_white))
    }

    private fun handleCustomEvent(event: ViewEvent): Boolean {
        val entity = event.entity
        // Both keys trigger add-to-cart, but only for ProductVitaminEntity items. Anything else
        // returns false.
        if (event.action == ViewEvent.Action.CUSTOM && entity is ProductVitaminEntity) {
            when (event.key) {
                "/easy_repurchase_add_cart_id",
                "ADD_CART" -> {
                    presenter.onAddToCartClicked(entity)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Skipped when the context does not resolve to an Activity that is also a LifecycleOwner.
     */
    private fun setupImpressionLogging() {
        (ActivityUtil.getActivity(context) as? Activity)?.let { activity ->
            (activity as? LifecycleOwner)?.let { lifecycleOwner ->
                viewableImpressionLogManager = ViewableImpressionLogManager(lifecycleOwner)
                viewableImpressionLogManager.attach(binding.recyclerView)
            }
        }
    }

    override fun showPopupContent(
        headerData: BannerInfo?, footerData: LinkVO?,
        listItemEntities: List<CommonListEntity>?,
        status: String?, thumbnailRatio: Double?,
        useHandleBar: Boolean, pacBehavior: PacBehaviorVO?
    ) {
        binding.popupHeader.setHeaderData(headerData)
        updateFooter(footerData)

        // A null or empty list shows the empty view. The adapter still gets an empty list rather
        // than null, clearing any earlier items.
        updateEmptyState(listItemEntities.isNullOrEmpty())
        if (listItemEntities.isNullOrEmpty()) {
            adapter.setItems(ArrayList())
        } else {
            adapter.setItems(listItemEntities)
        }
    }

    override fun showNetworkError(error: HttpNetworkError?) {
        val builder: SnackBarBuilder = SnackBarFactory.make(binding.recyclerView, 0)
        builder.textRes(com.telvilia.mobile.commonui.R.string.msg_network_status_error)
        builder.get().show()
    }

    override fun openScheme(scheme: String) {
        schemeHandler.handle(context, scheme)
    }

    override fun createPresenter(contextHashCode: Int): CommonListPopupPresenter {
        // This single instance is shared by the presenter and by TrackingEventHandler in
        // registerEventHandlers().
        logInteractor = CommonListPopupLogInteractorImpl(ModuleManager.get<ReferrerStore>(CommonModule.REFERRER_STORE))
        val cartModelProvider = ModuleManager.get<PlpModelProvider>(PlpModule.PLP_MODEL_PROVIDER)
        val addCartInteractor: AddCartInteractor = cartModelProvider.getAddCartInteractor()
        return CommonListPopupPresenter(
            CommonListPopupInteractorImpl(),
            HorizontalWidgetImpressionHandler(),
            logInteractor,
            addCartInteractor,
            ModuleManager.get<ResourceWrapper>(CommonModule.RESOURCE_WRAPPER)
        )
    }

    override fun showErrorMessage(message: String?, isOverwriteError: Boolean) {
        if (isOverwriteError) {
            // When no message is given, the duplicate-product title is shown instead.
            val errorMessage = message ?: context.getString(com.telvilia.mobile.commonui.R.string.title_duplicate_product_in_cart)
            val layout = layoutInflater.inflate(com.telvilia.mobile.commonui.R.layout.common_dialog_confirm, null, false) as ViewGroup
            val messageTxt = layout.findViewById<TextView>(com.telvilia.mobile.commonui.R.id.text_message)
            val confirmBtn = layout.findViewById<View>(com.telvilia.mobile.commonui.R.id.button_confirm)
            val dialog = CommonDialog.create(context, layout)
            dialog?.also {
                it.show()
                messageTxt.text = errorMessage
                confirmBtn.setOnClickListener { v -> this.dismissDialog(it, v) }
            }
        } else {
            // This path ignores message and always shows the generic add-to-cart error. Nothing is
            // shown if the coordinator view is not found.
            snackBarContainer?.let {
                SnackBarFactory.make(it, 0)
                    .text(context.getString(com.telvilia.mobile.domain.cart.common.R.string.coupang_detail_text_add_cart_popup_error))
                    .get().apply {
                        // Elevation is 30dp converted to pixels for this context.
                        this.view.elevation = Dp.toPx(30, this.context).toFloat()
                        (this.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)).setTextColor(Color.WHITE)
                        this.show()
                    }
            }
        }
    }

    override fun dismiss() {
        // The sheet is dismissed first. The presenter is then told the behavior's state at that
        // moment.
        super.dismiss()
        getBottomSheetBehavior()?.run {
            presenter.onPopupDismissed(this.state)
            viewableImpressionLogManager.onDestroy()
        }
    }

    override fun setProgressVisible(visible: Boolean) {
        // Child 0 is the progress view and child 1 is the content.
        binding.viewAnimator.displayedChild = if (visible) 0 else 1
    }

    override fun showMessage(message: String) {
        snackBarContainer?.let {
            SnackBar.create(it, null, -1, SnackBar.Location.TOP).message(message).apply {
                this.view.elevation = Dp.toPx(30, this.context).toFloat()
                this.show()
            }
        }
    }

    override fun initView() {
        binding.popupHeader.setOnLinkClicked { scheme: String, vo: LoggingVO? ->
            presenter.showMessageAndLog(scheme, vo)
        }

        setOnFooterViewBtnClickListener(object : BaseBottomSheetDialog.OnFooterViewBtnClickListener {
            override fun onClick(v: View, dialog: BaseBottomSheetDialog) {
                // The footer button only closes the popup.
                dismiss()
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with unregister in onDetachedFromWindow(), so the observer lives only while the
        // popup is attached.
        stopObserver.register(context)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopObserver.unregister(context)
    }
}
