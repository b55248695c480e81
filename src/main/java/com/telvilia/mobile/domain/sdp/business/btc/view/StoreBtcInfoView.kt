/*
 * Shows a product-detail bundle ("btc") widget whose content comes from a ViewModel rather than
 * directly from the list entity. setData stores the entity and asks the ViewModel to load once,
 * and every emission of btcInfo is rendered in one of two ways. A MULTI result fills a horizontal
 * row with child StoreBtcInfoView instances that are fed directly. A SINGLE or BTC_ID result binds
 * a two- or three-product layout. Checkbox changes reload through onSelect with the selected item
 * ids, and a successful add-to-cart posts the cart count and a snackbar onto the screen's
 * LiveDataBus channels, then sends click logs. Tooltips need a ProductDetailScopedModuleStore to
 * be bound first, because their manager comes from it.
 */
package com.telvilia.mobile.domain.sdp.business.btc.view

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.commonui.rds.mvvm.asViewModelStoreOwner
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.btc.viewmodels.StoreBtcInfoViewModel
import com.telvilia.mobile.domain.sdp.business.btc.viewmodels.StoreBtcInfoViewModelFactory
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewStoreBtcBinding
import com.telvilia.mobile.domain.sdp.dto.StoreBtcInfo
import com.telvilia.mobile.domain.sdp.dto.StoreBtcInfoEntity
import com.telvilia.mobile.domain.sdp.dto.StoreBtcItemInfo
import com.telvilia.mobile.domain.sdp.dto.StoreBtcItemInfoDTO
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ShowSnackBarDetailModel
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager.Align
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager.TooltipWrapper
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.toPixel
import com.telvilia.mobile.rds.extension.HeaderUtil
import com.telvilia.mobile.rds.extension.TooltipUtil
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors
import java.net.HttpURLConnection

@CommonViewTypeInList(type = "PRODUCT_DETAIL_STORE_BTC_INFO")
class StoreBtcInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    IViewHolder<StoreBtcInfoEntity>,
    ProductDetailScopedModuleStoreBinder,
    ContextEventHelper,
    StoreBtcCallBack {

    /**
     * Latest single-widget data, assigned only in bindSingleWidget, so a MULTI parent keeps it
     * null; addToCartView, checkBoxView, onSelect and add-to-cart all read from it.
     */
    private var info: StoreBtcInfo? = null
    /**
     * List entity whose inner DTO holds the request parameters; child views receive the parent's
     * entity through updateEntity.
     */
    private var entity: StoreBtcInfoEntity? = null
    private var scopedModuleStore: ProductDetailScopedModuleStore? = null
    /**
     * Handle of the tooltip currently attached by this view; dismissTooltip clears it, and the
     * show methods overwrite it.
     */
    private var tooltipWrapper: TooltipWrapper? = null

    lateinit var cartCountObserver: CartCountObserver

    /**
     * Resolved during init, because registerViewModelObserving touches it there.
     */
    private val viewModel by lazy { createViewModel(context, this) }
    /**
     * Allows only the first setData to trigger a network load, so rebinding the same view in a
     * list does not request again.
     */
    private var shouldLoad = true

    /**
     * Anchor for the add-to-cart tooltip, taken from whichever product layout matches btcSize; any
     * other size yields null and no tooltip is attached.
     */
    private val addToCartView: View?
        get() = when {
            info?.btcSize == PRODUCT_SIZE_TWO -> binding.storeTwoProduct.addToCartView
            info?.btcSize == PRODUCT_SIZE_THREE -> binding.storeThreeProduct.addToCartView
            else -> null
        }
    /**
     * Promotion tooltips anchor on the two-product layout's checkbox whenever info is set,
     * whatever btcSize is.
     */
    private val checkBoxView: View? get() = if (info != null) binding.storeTwoProduct.checkBoxView else null
    private val schemeHandler: SchemeHandler by lazy { createSchemeHandler() }

    /**
     * Inflated before the init block runs, because Kotlin runs property initializers in
     * declaration order, and the observers registered in init use binding.
     */
    private val binding = ProductDetailViewStoreBtcBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Lets a SINGLE widget show its tooltip once per view instance, so later reloads from onSelect
     * do not show it again.
     */
    private var tooltipPending = true

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        dividerDrawable = context.getDrawableSafely(R.drawable.product_detail_divider_1dp_gray)

        // Observers are attached to the lifecycle owner that getOrCreateLifecycleOwner returns for
        // this view.
        registerViewModelObserving()
    }

    private fun requestData() {
        entity?.let {
            // The DTO inside the entity carries the request fields; missing ones are sent as empty
            // strings, with no selected ids.
            val entity = entity?.entity as StoreBtcItemInfoDTO?
            if (entity != null && shouldLoad) {
                viewModel.loadBtcInfo(
                    entity.requestUrl ?: "",
                    entity.vendorItemId ?: "",
                    entity.vendorId ?: "",
                    entity.storeId ?: "",
                    entity.sdpVisitKey ?: "",
                    emptyList(),
                    shouldLoad
                )
                // Cleared after the call, so the shouldLoad argument above is always true on this
                // path.
                shouldLoad = false
            }
        }
    }

    override fun setData(entity: StoreBtcInfoEntity?) {
        this.entity = entity

        requestData()
    }

    private fun logAddToCartItems() {
        // Primary item is always logged, and bundle items only when their checkbox is selected;
        // for example, a three-product widget with only the first box checked logs the primary and
        // bundleItem.
        info?.let { data ->
            val toBeLogged = mutableListOf<StoreBtcItemInfo>().apply {
                data.primaryItem?.let { add(it) }
                when (data.btcSize) {
                    PRODUCT_SIZE_TWO -> {
                        if (binding.storeTwoProduct.selectStatus) {
                            data.bundleItem?.let { add(it) }
                        }
                    }
                    PRODUCT_SIZE_THREE -> {
                        if (binding.storeThreeProduct.selectStatus) {
                            data.bundleItem?.let { add(it) }
                        }
                        if (binding.storeThreeProduct.additionalSelectStatus) {
                            data.additionalBundleItem?.let { add(it) }
                        }
                    }
                }
            }

            toBeLogged.forEach {
                it.addToCartLogging?.let { logging -> ComponentLogFacade.sendClickLogs(logging) }
            }
        }
    }

    /**
     * No style adjustment; the layout is decided in bindSingleWidget.
     */
    override fun adjustStyle(entity: StoreBtcInfoEntity) { }

    /**
     * Reloads the widget for the current checkbox state; ids always start with this view's main
     * vendorItemId, for example [main] or [main, bundle] for two products.
     */
    override fun onSelect(info: StoreBtcInfo?, btcId: String) {
        if (info == null) return
        when (info.btcSize) {
            PRODUCT_SIZE_TWO -> {
                entity?.let {
                    val btcRequestEntity = it.entity as StoreBtcItemInfoDTO?
                    val productIds = mutableListOf<String>().apply {
                        // Reads this view's own info, not the info parameter.
                        add(this@StoreBtcInfoView.info?.vendorItemId ?: "")
                        if (binding.storeTwoProduct.selectStatus) {
                            add(this@StoreBtcInfoView.info?.bundleItem?.vendorItemId ?: "")
                        }
                    }
                    btcRequestEntity?.let {
                        viewModel.loadBtcInfo(
                            it.requestUrl ?: "",
                            it.vendorItemId ?: "",
                            it.vendorId ?: "",
                            it.storeId ?: "",
                            it.sdpVisitKey ?: "",
                            productIds,
                            false,
                            btcId
                        )
                    }
                }
            }
            // Three products: each of the two checkboxes adds its own bundle item's id, in order.
            PRODUCT_SIZE_THREE -> {
                entity?.let {
                    val btcRequestEntity = it.entity as StoreBtcItemInfoDTO?
                    val productIds = mutableListOf<String>().apply {
                        add(this@StoreBtcInfoView.info?.vendorItemId ?: "")
                        if (binding.storeThreeProduct.selectStatus) {
                            add(this@StoreBtcInfoView.info?.bundleItem?.vendorItemId ?: "")
                        }
                        if (binding.storeThreeProduct.additionalSelectStatus) {
                            add(this@StoreBtcInfoView.info?.additionalBundleItem?.vendorItemId ?: "")
                        }
                    }
                    btcRequestEntity?.let {
                        viewModel.loadBtcInfo(
                            it.requestUrl ?: "",
                            it.vendorItemId ?: "",
                            it.vendorId ?: "",
                            it.storeId ?: "",
                            it.sdpVisitKey ?: "sdpVisitKey",
                            productIds,
                            false,
                            btcId
                        )
                    }
                }
            }
            else -> setGone(this)
        }
    }

    override fun onClickAddToCart() {
        // Result arrives through the cartResult observer set up in registerViewModelObserving.
        viewModel.addToCart(info?.addToCartRequest)
    }

    override fun onRemoveTooltip() {
        // Only the child views own tooltips in MULTI mode, so removal is delegated to them.
        dismissChildTooltips()
    }

    private fun bindMultiWidget(
        btcInfo: StoreBtcInfo?,
        parent: StoreBtcInfoEntity?,
        scopedModuleStore: ProductDetailScopedModuleStore?
    ) {
        HeaderUtil.bindHeader(binding.btcHeader, btcInfo?.btcWidgetHeader)

        // Exposure is logged only on the first load, not after reloads.
        if (btcInfo?.isFirstLoad == true) {
            ComponentLogFacade.sendExposureLogs(btcInfo.logging)
        }

        btcInfo?.btcList?.let { list ->
            binding.horizontalLinearLayout.run {
                // Children from a previous emission are cleared before rebuilding, so they don't
                // pile up.
                removeAllViews()

                addView(
                    View(context).apply {
                        // Empty 16x1 dp view acting as leading space before the first card.
                        layoutParams = LayoutParams(
                            16.toPixel(context),
                            1.toPixel(context)
                        )
                    }
                )
            }

            list.forEach {
                // Each list item gets its own StoreBtcInfoView, which renders through its own
                // ViewModel observer.
                StoreBtcInfoView(context).run {
                    // Gives the child the parent's request entity without calling setData, so the
                    // child never starts its own initial load but can still reload in onSelect.
                    parent?.let { updateEntity(it) }
                    viewModel.setBtcInfo(it)
                    // Without the store the child cannot attach tooltips.
                    scopedModuleStore?.let { store -> bindScopedModuleStore(store) }
                    this@StoreBtcInfoView.binding.horizontalLinearLayout.addView(this)
                }
            }

            binding.horizontalScrollView.setupHorizontalScrollListener(targetView = this)
        }
    }

    private fun bindSingleWidget(btcInfo: StoreBtcInfo) {
        // Set first, so updateTooltips and the anchor getters see the new data.
        info = btcInfo
        updateTooltips()

        // Only standalone widgets log exposure here; BTC_ID children rely on their MULTI parent's
        // exposure log.
        if (btcInfo.btcWidgetType == BtcWidgetType.SINGLE.value && btcInfo.isFirstLoad) {
            ComponentLogFacade.sendExposureLogs(btcInfo.logging)
        }

        // Undoes the hide done by the loading observer.
        setVisible(binding.rootLayout)

        // BTC_ID cards sit inside a MULTI parent that already shows the header, so they drop their
        // own header and divider.
        if (btcInfo.btcWidgetType == BtcWidgetType.BTC_ID.value) {
            setGone(binding.btcHeader)
            setGone(binding.topDevider)
        } else {
            HeaderUtil.bindHeader(binding.btcHeader, btcInfo.btcWidgetHeader)
        }

        btcInfo.run {
            when (btcSize) {
                PRODUCT_SIZE_TWO -> {
                    setVisible(binding.storeTwoProduct)
                    setGone(binding.storeThreeProduct)
                    binding.storeTwoProduct.bind(this, this@StoreBtcInfoView)
                }
                PRODUCT_SIZE_THREE -> {
                    setVisible(binding.storeThreeProduct)
                    setGone(binding.storeTwoProduct)
                    binding.storeThreeProduct.bindInfo(this, this@StoreBtcInfoView)
                }
                else -> setGone(this@StoreBtcInfoView)
            }
        }
    }

    // Stores the parent entity without triggering a request
    private fun updateEntity(entity: StoreBtcInfoEntity) {
        this.entity = entity
    }

    /**
     * Tooltip adjustment start
     */
    private fun updateTooltips() {
        // Add-to-cart tooltip takes priority over the promotion tooltip; with neither present, any
        // old tooltip is removed.
        if (info?.addToCartTooltip != null) {
            info?.run {
                when (btcWidgetType) {
                    BtcWidgetType.SINGLE.value -> {
                        if (tooltipPending) {
                            showAddToCartTooltip()
                            tooltipPending = false
                        }
                    }
                    BtcWidgetType.BTC_ID.value -> {
                        (this@StoreBtcInfoView.parent?.parent as? StoreBtcScrollView)?.run {
                            if (needShowTooltip) {
                                showAddToCartTooltip()
                                needShowTooltip = false
                            }
                        }
                    }
                }
            }
        } else if (info?.setDiscountCheckBoxTooltip != null) {
            // Promotion tooltips appear only on SINGLE widgets.
            if (info?.btcWidgetType == BtcWidgetType.SINGLE.value && tooltipPending) {
                showPromotionTooltip()
                tooltipPending = false
            }
        } else {
            dismissTooltip()
        }
    }

    private fun showAddToCartTooltip() {
        // Keeps at most one tooltip per view tracked in tooltipWrapper.
        dismissTooltip()

        val context = context
        val tooltip = TooltipV2(context).apply {
            TooltipUtil.setText(this, info?.addToCartTooltip)
            style = TooltipV2.Style.LARGE_SINGLE_LINE
            arrowPosition = TooltipV2.ArrowPosition.BOTTOM
            endIconTouchListener = { dismissTooltip() }
        }

        tooltip.show()

        // Without an anchor or a scoped store, nothing is attached and tooltipWrapper stays null.
        addToCartView?.let {
            tooltipWrapper = scopedModuleStore
                ?.lazyToolTipManagerV2
                ?.value
                ?.create(context = context)
                ?.setContent(tooltip)
                ?.setAlignment(Align.Horizontal.CENTER, Align.Vertical.ABOVE)
                ?.attachTo(it)
        }
    }

    private fun showPromotionTooltip() {
        val context = context
        val tooltip = TooltipV2(context).apply {
            TooltipUtil.setText(this, info?.setDiscountCheckBoxTooltip)
            style = TooltipV2.Style.LARGE_SINGLE_LINE
            arrowPosition = TooltipV2.ArrowPosition.BOTTOM

            // Declared before it is assigned so the listener can remove itself.
            var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

            layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed on the first layout pass, so the offset is computed only once the
                    // width is known.
                    viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
                    // Moves the arrow from the centre toward the left edge, because the tooltip is
                    // left-aligned to the checkbox; for example, width 300 px at density 3 gives
                    // -150 + 54 = -96 px.
                    arrowOffset = -width.div(2) + 18.toPixel(context)
                }
            }

            viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

            endIconTouchListener = { dismissTooltip() }
        }

        tooltip.show()

        checkBoxView?.let {
            tooltipWrapper = scopedModuleStore
                ?.lazyToolTipManagerV2
                ?.value
                ?.create(context = context)
                ?.setContent(tooltip)
                ?.setAlignment(Align.Horizontal.ALIGN_LEFT, Align.Vertical.ABOVE)
                ?.setOffsetXDp(-8f)
                ?.setOffsetYDp(-2f)
                ?.attachTo(it)
        }
    }

    /**
     * Clears tooltipWrapper even when no manager is available, since also runs on the null result
     * of the chain.
     */
    private fun dismissTooltip() {
        tooltipWrapper?.let {
            scopedModuleStore
                ?.lazyToolTipManagerV2
                ?.value
                ?.remove(it)
                .also {
                    tooltipWrapper = null
                }
        }
    }

    private fun dismissChildTooltips() {
        // Only StoreBtcInfoView children have tooltips; the spacer view is skipped.
        for (index in 0 until binding.horizontalLinearLayout.childCount) {
            binding.horizontalLinearLayout.getChildAt(index)
                .also {
                    if (it is StoreBtcInfoView) {
                        it.dismissTooltip()
                    }
                }
        }
    }
    /**
     * Tooltip adjustment end
     */

    private fun registerViewModelObserving() {
        viewModel.btcInfo.observe(getOrCreateLifecycleOwner()) { info ->
            when (info.btcWidgetType) {
                BtcWidgetType.MULTI.value -> bindMultiWidget(info, entity, scopedModuleStore)
                BtcWidgetType.SINGLE.value, BtcWidgetType.BTC_ID.value -> bindSingleWidget(info)
            }
        }

        // Hides the content on every loading emission, whatever its value; only bindSingleWidget
        // shows it again.
        viewModel.loading.observe(getOrCreateLifecycleOwner()) { visible ->
            setGone(binding.rootLayout)
        }

        // Only an HTTP 200 result posts events and logs; other codes do nothing here.
        viewModel.cartResult.observe(getOrCreateLifecycleOwner()) { result ->
            if (result.code == HttpURLConnection.HTTP_OK) {
                // Post the cart count to the BodyEvent channel of this screen instance
                val updateCartCount = BodyEvent::updateCartCount
                val total = result.total
                val isCartCountOnMainThread = Looper.getMainLooper() == Looper.myLooper()
                // Zero means no screen instance can be resolved, so nothing is posted.
                val cartCountLiveData = if (contextHash == 0) {
                    L.d("EventHelper", "Invalid context hash")
                    null
                } else {
                    val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                    // Channel key is BodyEvent's canonical name, event name and screen instance
                    // id, plus contextInfo when BodyEvent is fragment-scoped; it must match the
                    // key the subscriber uses.
                    var key = "${BodyEvent::class.java.canonicalName}/${updateCartCount.name}/$instanceId"
                    if (BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                        key = "$key/$contextInfo"
                    }
                    L.log(
                        "EventHelper",
                        "${javaClass.simpleName} post ${BodyEvent::class.java.simpleName}::${updateCartCount.name} [$key]"
                    )
                    LiveDataBus.get().with(key) as? LiveDataBus.BusMutableLiveData<Long?>
                }
                // On the main thread the value is set synchronously; elsewhere it is posted
                // asynchronously and the off-thread call is reported to the crash collector.
                if (isCartCountOnMainThread) {
                    cartCountLiveData?.value = total
                } else {
                    cartCountLiveData?.postValue(total)
                    ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                        Exception("EventHelper.postEvent() not in main Thread!")
                    )
                }

                // Show the snack bar through the BodyEvent channel of this screen instance
                val showSnackBarMessage = BodyEvent::showSnackBarMessage
                val snackBarModel = ShowSnackBarDetailModel(
                    snackbarVO = SnackbarVO(text = result.toastText, buttonText = result.actionText)
                ) { view, vo ->
                    result.m_cartUrl?.let {
                        if (schemeHandler.handleUrl(context, it)) {
                            return@ShowSnackBarDetailModel true
                        }
                    }
                    false
                }
                val isSnackBarOnMainThread = Looper.getMainLooper() == Looper.myLooper()
                // Built the same way as the cart-count channel above, with the snackbar event
                // name.
                val snackBarLiveData = if (contextHash == 0) {
                    L.d("EventHelper", "Invalid context hash")
                    null
                } else {
                    val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                    var key = "${BodyEvent::class.java.canonicalName}/${showSnackBarMessage.name}/$instanceId"
                    if (BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                        key = "$key/$contextInfo"
                    }
                    L.log(
                        "EventHelper",
                        "${javaClass.simpleName} post ${BodyEvent::class.java.simpleName}::${showSnackBarMessage.name} [$key]"
                    )
                    LiveDataBus.get().with(key) as? LiveDataBus.BusMutableLiveData<ShowSnackBarDetailModel>
                }
                if (isSnackBarOnMainThread) {
                    snackBarLiveData?.value = snackBarModel
                } else {
                    snackBarLiveData?.postValue(snackBarModel)
                    ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                        Exception("EventHelper.postEvent() not in main Thread!")
                    )
                }

                // Runs after both posts, reading the checkbox states at that moment.
                logAddToCartItems()
            }
        }
    }

    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        // Must be bound before any tooltip is shown, because the tooltip manager is looked up
        // here.
        this.scopedModuleStore = scopedModuleStore
    }

    companion object {
        private const val PRODUCT_SIZE_TWO = 2
        private const val PRODUCT_SIZE_THREE = 3

        /**
         * ViewModel is scoped to the store owner derived from this view, and its factory gets the
         * network client from the Hilt application entry point.
         */
        private fun createViewModel(
            context: Context,
            view: View
        ): StoreBtcInfoViewModel {
            val network = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).network
            return ViewModelProvider(
                view.asViewModelStoreOwner(),
                StoreBtcInfoViewModelFactory(network)
            ).get(StoreBtcInfoViewModel::class.java)
        }

        /**
         * Called only by the lazy schemeHandler, so it runs the first time a snackbar action is
         * tapped; the cast fails if the module is not a SchemeHandler.
         */
        private fun createSchemeHandler() =
            ModuleManager.requireModule(CommonModule.SCHEME_HANDLER) as SchemeHandler
    }
}
