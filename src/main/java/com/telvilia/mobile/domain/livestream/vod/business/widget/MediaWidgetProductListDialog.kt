/*
 * Shows a product list bottom sheet over a live room video and opens it on its own when the room
 * should recommend products. The outer widget watches the resolver result, the activity's short
 * video view model and a shared muted flag. It decides whether the current page of products should
 * pop up, or go straight to one product's details. The nested dialog loads and pages products,
 * marks the rows that belong to the playing clip, and handles cart, checkout, review and subscribe
 * taps. Both sides share the muted flag in the player business repository: true shows the dialog
 * and false hides it, so any write to it opens or closes the sheet.
 */
package com.telvilia.mobile.domain.livestream.vod.business.widget

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.common.CartEntryPoint
import com.telvilia.mobile.domain.cart.common.CompositeDisposableHelper
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.SimpleIconMessageLayoutBinding
import com.telvilia.mobile.domain.livestream.databinding.ViewRoomBottomDialogEmptyBinding
import com.telvilia.mobile.domain.livestream.livehome.model.ProductSubscribeDto
import com.telvilia.mobile.domain.livestream.liveroom.LiveRoomLauncher
import com.telvilia.mobile.domain.livestream.liveroom.RouteData
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.log.tracker.ExposeReason
import com.telvilia.mobile.domain.livestream.log.tracker.ProductRecyclerViewLogger
import com.telvilia.mobile.domain.livestream.log.tracker.RecyclerViewTracker
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.ProductListItemView
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.RoomBottomSheetDialog
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.header.TipsHeader
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.ProductContract
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.ProductGetIneractor
import com.telvilia.mobile.domain.livestream.player.model.ClipVO
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.LiveDetailDynamic
import com.telvilia.mobile.domain.livestream.player.model.LoaderState
import com.telvilia.mobile.domain.livestream.player.model.Product
import com.telvilia.mobile.domain.livestream.player.model.ProductPage
import com.telvilia.mobile.domain.livestream.player.model.TipText
import com.telvilia.mobile.domain.livestream.player.resolver.purchase.ProductPurchaseResolver
import com.telvilia.mobile.domain.livestream.player.resolver.purchase.PurchaseCallback
import com.telvilia.mobile.domain.livestream.push.ProductSubscribeContract
import com.telvilia.mobile.domain.livestream.push.ProductSubscribeInteractor
import com.telvilia.mobile.domain.livestream.push.SubscribeUtil
import com.telvilia.mobile.domain.livestream.shortvideo.model.entity.VideoSource
import com.telvilia.mobile.domain.livestream.shortvideo.model.viewmodel.ShortVideoActivityViewModel
import com.telvilia.mobile.domain.livestream.util.ClickUtils
import com.telvilia.mobile.domain.livestream.util.CrossAction
import com.telvilia.mobile.domain.livestream.util.CrossIntentUtils
import com.telvilia.mobile.domain.livestream.util.DisplayUtil
import com.telvilia.mobile.domain.livestream.vod.PlayerBusinessRepository
import com.telvilia.mobile.domain.livestream.vod.utils.WritePair
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerAdapter
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerViewHolder
import com.telvilia.mobile.foundation.util.view.ToastUtil
import com.telvilia.mobile.livestream.media.framework.AbstractMediaWidget
import com.telvilia.mobile.livestream.media.framework.ResolveResult
import com.telvilia.mobile.livestream.media.framework.WidgetMediaView
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.units.SnackBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.EntryPointAccessors
import com.telvilia.mobile.domain.livestream.util.findActivity
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.findExplainingProduct
import com.telvilia.mobile.domain.livestream.util.applyRoundedOutline
import com.telvilia.mobile.domain.livestream.vod.utils.setValueIfChanged
import com.telvilia.mobile.domain.livestream.vod.utils.postValueIfChanged
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import java.util.ArrayList

/**
 * Joins the player's media widget lifecycle to the product dialog. Observers are registered in
 * init against the given owner, and per media view in onAttachMediaView.
 */
class MediaWidgetProductListDialog(
    private val context: Context,
    network: CoupangNetwork,
    owner: LifecycleOwner,
    private val dataRepo: DataRepository,
    private val playerBusinessRepo: PlayerBusinessRepository
) : AbstractMediaWidget() {

    /**
     * Null when the context does not resolve to an activity; every recommendation and auto-open
     * path below then does nothing.
     */
    private val shortVideoViewModel: ShortVideoActivityViewModel? =
        context.findActivity()?.let { ViewModelProvider(it).get(ShortVideoActivityViewModel::class.java) }

    private val purchaseResolver: ProductPurchaseResolver = ProductPurchaseResolver(context, dataRepo)

    /**
     * Used for both a row click and an automatic selection: it logs a "list" location event and
     * opens the product details page. The purchase callback it receives is not used.
     */
    private val productClickCallback: (product: Product, purchaseCallback: PurchaseCallback) -> Unit =
        { product, purchaseCallable ->
            StreamTracker.sendLocationEvent(dataRepo, "list", product, "liveRoom")
            purchaseResolver.gotoDetails(product, true)
        }

    /**
     * The outer widget owns a single dialog for its whole life, so the dialog's state (pending
     * scroll, page key, clip flags) carries over between shows.
     */
    private val productListDialog: RoomProductListDialog = RoomProductListDialog(
        context, network, dataRepo, playerBusinessRepo,
        shortVideoViewModel,
        productClickCallback, purchaseResolver
    )

    /**
     * One-shot listener: refreshProductPage(true) detaches it on its first emission, whether or
     * not that page holds products.
     */
    private val pageObserver = Observer<ProductPage> {
        refreshProductPage(true)
    }

    /**
     * Starts waiting for the product page only after a resolve that produced a video list, and
     * only if the view model says this object should get recommendations. The false flag here is
     * passed again as true when the page arrives.
     */
    private val resolveObserver = Observer<ResolveResult> { resolveResult ->
        if (resolveResult.videoList != null) {
            val vm = shortVideoViewModel
            if (vm != null && vm.shouldRecommend(dataRepo.currentObjectId, false)) {
                dataRepo.couponLoader.getDataLiveData().observeForever(pageObserver)
            }
        }
    }

    /**
     * Only "finish_purchase" has an effect: it sets the constructor repository's hide state back
     * to "idle" and closes the purchase handle bar. Every other value is ignored.
     */
    private val purchaseStateObserver = Observer<String> {
        when (it) {
            "finish_purchase" -> {
                dataRepo.hideLiveData.value = "idle"
                purchaseResolver.dismissHandleBar()
            }
        }
    }

    init {
        // The muted flag drives visibility: true shows the dialog through the touch hook
        // dispatcher, false hides it.
        playerBusinessRepo.mutedLiveData.observe(owner) { toggleDialog(this, it) }

        // Listens on the activity-scoped repository, which is found through the view model
        // provider rather than taken from the constructor. It is removed again in
        // onDetachMediaView.
        resolveDataRepository()?.hideLiveData?.observe(owner, purchaseStateObserver)

        // A source change only matters when its object id matches the batch id, as checked in
        // onVideoSourceChanged.
        shortVideoViewModel?.videoSourceLiveData?.observe(owner) { onVideoSourceChanged(this, it) }
    }

    /**
     * Decides what happens once a product page is available. It returns without action unless the
     * page has at least one product and the view model agrees to recommend. The room is then
     * recorded as exited so the view model can take that into account, which may flip
     * single-product pages into the details flow. After that, it either opens the selected
     * product's details or shows the list with a pending scroll.
     */
    private fun refreshProductPage(removeObserver: Boolean) {
        val page = dataRepo.couponLoader.getDataLiveData().value?.takeIf {
            !it.entityList.isNullOrEmpty()
        }
        val vm = shortVideoViewModel
        // Removing the observer before the checks means a page that fails them is not retried by
        // this observer.
        if (removeObserver) {
            dataRepo.couponLoader.getDataLiveData().removeObserver(pageObserver)
        }
        // Passes true, where resolveObserver passed false, for the same object id.
        if (page != null && vm != null && vm.shouldRecommend(dataRepo.currentObjectId, true)) {
            vm.addExitedRoom(dataRepo.currentObjectId)

            autoShowProductDetail(page)

            // Chat-active means a product was chosen (possibly just now by autoShowProductDetail):
            // the product whose vendor item id equals lastRefreshTime is opened directly. If none
            // matches, nothing is shown.
            if (DataRepository.isChatActive) {
                page.findProductByVid(dataRepo.lastRefreshTime)?.let {
                    productListDialog.onProductSelected(it)
                }
            } else {
                // The scroll flag must be set before the muted post, because showing the dialog
                // runs onDialogShown, which reads and clears it. Using post means the show happens
                // on a later main-thread pass.
                productListDialog.setPendingScroll(true)
                playerBusinessRepo.mutedLiveData.postValueIfChanged(true)
            }
        }
    }

    /**
     * All three checks must hold: exactly one product and chat not yet active, the last reported
     * source being this object, and the extra flag parsing as true. Kotlin's String.toBoolean
     * makes "TRUE" count, while "1" or "yes" do not. When they hold, the single product's vendor
     * item id is stored in lastRefreshTime for refreshProductPage to look up.
     */
    private fun autoShowProductDetail(page: ProductPage) {
        // 只有一个商品时，按 extra 配置自动展开该商品
        val entityList = page.entityList
        if (entityList != null && entityList.size == 1 && !DataRepository.isChatActive) {
            if (shortVideoViewModel?.getLastReportedSource()?.objectId == dataRepo.currentObjectId) {
                val firstShowProductDetail =
                    page.extra?.get("showProductDetailFirst")?.toBoolean()
                if (firstShowProductDetail == true) {
                    DataRepository.isChatActive = true
                    dataRepo.lastRefreshTime = entityList.first().vendorItemId
                }
            }

        }
    }

    /**
     * Returns a fresh lookup each time; null when the context has no activity, in which case the
     * hide-state observer is neither added nor removed.
     */
    private fun resolveDataRepository(): DataRepository? {
        return context.findActivity()?.let {
            ViewModelProvider(it).get(DataRepository::class.java)
        }
    }


    /**
     * The resolve observer is tied to the media view so each attached view feeds its own resolver
     * result into the recommendation check.
     */
    override fun onAttachMediaView(widgetMediaView: WidgetMediaView) {
        super.onAttachMediaView(widgetMediaView)
        widgetMediaView.observeLiveData(widgetMediaView.model.resolver.resultLiveData, resolveObserver)
    }

    /**
     * Order matters little here, but all four steps run on every detach: observers are dropped,
     * the sheet closes, and any pending PID request is cancelled so it cannot call back into a
     * dismissed dialog.
     */
    override fun onDetachMediaView(widgetMediaView: WidgetMediaView) {
        super.onDetachMediaView(widgetMediaView)
        widgetMediaView.model.resolver.resultLiveData.removeObserver(resolveObserver)
        resolveDataRepository()?.hideLiveData?.removeObserver(purchaseStateObserver)
        productListDialog.dismiss()
        purchaseResolver.cancelPidRequest()
    }


    /**
     * Bottom sheet whose rows are pairs: the Boolean marks a product tied to the currently playing
     * clip, and the Product is the row data. It reads and writes the repository's coupon loader as
     * the source of truth for the list, and acts as callback for product loading, purchases and
     * subscriptions.
     */
    class RoomProductListDialog(
        context: Context,
        network: CoupangNetwork,
        repository: DataRepository?,
        private val playerBusinessRepo: PlayerBusinessRepository,
        private val videoViewModel: ShortVideoActivityViewModel?,
        private val productClickCallable: (product: Product, purchaseCallback: PurchaseCallback) -> Unit,
        private val purchaseResolver: ProductPurchaseResolver?
    ) : RoomBottomSheetDialog<WritePair<Boolean, Product>>(context, repository),
        ProductContract.Callback, PurchaseCallback, ProductSubscribeContract.Callback {

        /**
         * Captured once at construction, so every later page request uses the object id that was
         * current then.
         */
        private var currentVideoId = repository?.currentObjectId ?: ""
        /**
         * Key of the load-more request now in flight. It stops the same page being requested twice
         * and is cleared on success, on failure and whenever the dialog is shown.
         */
        private var pendingPageKey: String = ""

        /**
         * Built with the view model's last report for the object id at construction time; a null
         * view model passes null.
         */
        private val productInteractor =
            ProductGetIneractor(network, videoViewModel?.getLastReported(repository?.currentObjectId ?: ""))
        private val subscribeInteractor = ProductSubscribeInteractor(network, "liveRoom")
        /**
         * Remembered on every child click, even a rapid one that is then ignored, so the
         * add-to-cart snackbar can show the image of the last touched product.
         */
        private var lastProductImageUrl: String = ""
        /**
         * Starts at -1 and is set just before each subscribe or unsubscribe call; the success
         * callbacks apply their result to whatever id is stored when they arrive.
         */
        private var subscribingProductId: Long = -1L
        private val viewTracker: RecyclerViewTracker by lazy {
            ProductRecyclerViewLogger.create(dataRepository, "popup")
        }

        private val disposableHelper: CompositeDisposableHelper by lazy {
            EntryPointAccessors.fromApplication(context, CartEntryPoint::class.java).compositeDisposableHelper
        }

        /**
         * Returns incomePage unchanged when there is no old page. Otherwise it takes the old
         * page's list object itself (or a new list) and, only when merge is true, appends the
         * incoming products to it in place. Flags are combined: the 1P tag is ORed, and the tip
         * text and extra keep the old values when the incoming ones are empty. All other fields,
         * such as nextPageKey, come from the incoming page. With merge false, the stored list
         * keeps only the earlier products.
         */
        private fun mergeProductPages(oldPage: ProductPage?, incomePage: ProductPage, merge: Boolean): ProductPage {
            return oldPage?.let {
                val products: MutableList<Product> = it.entityList ?: ArrayList()
                if (merge && !incomePage.entityList.isNullOrEmpty()) {
                    products.addAll(incomePage.entityList)
                }
                val newPage = incomePage.copy(
                    entityList = products,
                    has1PTag = it.has1PTag || incomePage.has1PTag,
                    has1PTipText = if (incomePage.has1PTipText.isNullOrEmpty()) it.has1PTipText else incomePage.has1PTipText,
                    extra = if (incomePage.extra.isNullOrEmpty()) it.extra else incomePage.extra
                )
                newPage
            } ?: incomePage
        }

        /**
         * Scrolls so the product with this vendor item id sits at the top, shifted by the header
         * rows. Example: index 3 with one header scrolls to adapter position 4 and returns 3. A
         * missing product and a product at index 0 both return 0. The index is still returned when
         * the layout manager is not linear, but no scroll happens then.
         */
        private fun getPageIndex(page: ProductPage, vendorItemId: Long): Int {
            page.findProductIndexByVid(vendorItemId)?.toInt()?.takeIf { it > -1 }?.let { index ->
                (binding.playerDialogListRv.layoutManager as? LinearLayoutManager)?.apply {
                    scrollToPositionWithOffset(playerAdapterOffset() + index, 0)
                    viewTracker.expose(ExposeReason.SCROLL, 250L)
                }
                return index
            }
            return 0
        }

        /**
         * Fills in clips for rows that lack one once dynamic details arrive, but only while the
         * sheet is showing and the clip list is non-empty.
         */
        private val dynamicObserver = Observer<LiveDetailDynamic> {
            if (it != null && isShowing && !it.productClipList.isNullOrEmpty()) {
                attachClips(it.productClipList)
            }
        }

        /**
         * Any change of the playing clip recomputes every row's highlight flag from the stored
         * page and replaces the adapter data.
         */
        private val clipObserver = Observer<ClipVO> {
            repository?.couponLoader?.getDataLiveData()?.value?.let { page ->
                updateData(wrapProducts(page.entityList))
            }
        }

        /**
         * Header used for a single tip line; it is inflated once and reused, so it is re-added
         * only when detached from the header layout.
         */
        val contentBinding: SimpleIconMessageLayoutBinding by lazy {
            SimpleIconMessageLayoutBinding.inflate(layoutInflater)
        }

        val tipsHeader: TipsHeader by lazy {
            TipsHeader(context)
        }

        /**
         * Set by the outer widget before it asks for a show; consumed and cleared by the next
         * onDialogShown.
         */
        private var pendingScroll = false

        /**
         * Adapter positions include header views, so list indexes must be shifted by this count
         * before scrolling.
         */
        private fun playerAdapterOffset() = listAdapter.getHeaderLayoutCount()

        init {
            setTitle(context.getString(R.string.player_dialog_title_product_list))
        }

        fun setPendingScroll(pendingScroll: Boolean) {
            this.pendingScroll = pendingScroll
        }

        fun onProductSelected(product: Product) {
            productClickCallable.invoke(product, this)
        }

        /**
         * Undoes everything onDialogShown set up: forever-observers, the view tracker, in-flight
         * product requests and disposables.
         */
        override fun reset() {
            super.reset()
            dataRepository?.productLoader?.getDataLiveData()?.removeObserver(dynamicObserver)
            // Writing false reaches the outer widget's muted observer, which calls hide;
            // setValueIfChanged keeps this from looping when the flag is already false.
            playerBusinessRepo.mutedLiveData.setValueIfChanged(false)
            dataRepository?.productLoader?.getDataLiveData()?.removeObserver(dynamicObserver)
            playerBusinessRepo.lifecycleLiveData.removeObserver(clipObserver)
            viewTracker.detach()
            productInteractor.cancel()
            disposableHelper.disposeAll()
            playerBusinessRepo.mutedLiveData.setValueIfChanged(false)

            // Pairs with markOpened(true) in onDialogShown.
            dataRepository?.switchLiveData?.markClosed()
        }

        /**
         * Rebuilds the list from the cached coupon page each time the sheet appears, without a
         * network call. It registers the clip and dynamic observers, then applies up to two
         * scrolls: first to the product id kept in serverOffsetMillis, then to lastRefreshTime if
         * a pending scroll was requested. The second scroll wins when both apply.
         */
        override fun onDialogShown() {
            super.onDialogShown()
            clearData()
            pendingPageKey = ""
            val repository = dataRepository ?: return
            val lastDataPage = repository.couponLoader.getDataLiveData().value
            // 注意lifecycleLiveData最后的数据代表着associateVendorItemId的clip
            playerBusinessRepo.lifecycleLiveData.observeForever(clipObserver)

            // An empty or missing cached page leaves the list cleared, so the empty view shows and
            // load more stays in its previous state.
            lastDataPage?.takeIf { it.entityList.isNullOrEmpty().not() }?.let {
                if (it.tipsTextList != null) {
                    showTipsList(it.tipsTextList)
                } else {
                    updateTipText(it.has1PTipText, it.has1PTag)
                }
                updateData(wrapProducts(it.entityList))
                setLoadMoreEnabled(!it.nextPageKey.isNullOrBlank())
            }

            // Waits for dynamic data only when none has loaded yet; otherwise clips already
            // present were attached by wrapProducts.
            if (repository.productLoader.getDataLiveData().value == null) {
                repository.productLoader.getDataLiveData().observeForever(dynamicObserver)
            }
            // serverOffsetMillis is treated here as a vendor item id to scroll to, and is cleared
            // only when its index is above 0. A match at index 0 leaves it set for the next show.
            lastDataPage?.let { page ->
                if (getPageIndex(page, repository.serverOffsetMillis) > 0) {
                    repository.serverOffsetMillis = 0L
                }
                // Cleared before scrolling so a later show does not jump to the same product
                // again.
                if (pendingScroll) {
                    pendingScroll = false
                    if (repository.lastRefreshTime > 0) {
                        getPageIndex(page, repository.lastRefreshTime)
                    }
                }
            }
            viewTracker.attach(binding.playerDialogListRv)

            // Requests switch data only the first time (null value), then marks the sheet opened
            // on every show.
            repository.switchLiveData.let {
                if (it.value == null) {
                    it.request(null)
                }
                it.markOpened(true)
            }
        }

        /**
         * Registers the five child buttons whose clicks reach onItemChildClick, then binds the
         * product view. Binding is skipped if the row view is not a ProductListItemView.
         */
        override fun convert(helper: RecyclerViewHolder, item: WritePair<Boolean, Product>, pos: Int) {
            helper.addOnClickListener(R.id.player_product_list_item_btn_add_cart)
            helper.addOnClickListener(R.id.player_product_list_item_btn_direct_purchase)
            helper.addOnClickListener(R.id.star_rating_view)
            helper.addOnClickListener(R.id.player_product_list_item_btn_play_clip)
            helper.addOnClickListener(R.id.subscribe_button)
            (helper.itemView as? ProductListItemView)?.bind(item.second, pos)
            // The tag shows when the row matches the current clip or when the product reports
            // itself as the playing item.
            if (item.first || item.second.isVideoPlayingItem()) {
                helper.itemView.findViewById<View>(R.id.player_product_list_item_tag)?.setVisible(true)
            } else {
                helper.itemView.findViewById<View>(R.id.player_product_list_item_tag)?.setVisible(false)
            }
        }

        /**
         * Builds the adapter rows from a product list. A row is marked true when the product has
         * no vendor item ids, or its ids include the vendor item of the clip now in the lifecycle
         * data. Example: with clip vendor item 42, products with ids [42, 7] or null are marked;
         * [7] is not. Missing clips are filled in on the product objects themselves.
         */
        fun wrapProducts(products: MutableList<Product>?): List<WritePair<Boolean, Product>> {
            val associateVendorItemId =
                playerBusinessRepo.lifecycleLiveData.value?.vendorItemId
            val result = ArrayList<WritePair<Boolean, Product>>()
            products?.forEach {
                // With no clip in the lifecycle data the id is null, so only products whose ids
                // are null, or whose list contains null, are marked.
                if (it.vendorItemIds == null || it.vendorItemIds.contains(associateVendorItemId)) {
                    result.add(WritePair(true, it))
                } else {
                    result.add(WritePair(false, it))
                }
                // Existing clips are never replaced; only products without one take the first clip
                // whose vendor item id is in their list.
                if (it.clip == null) {
                    val clip =
                        dataRepository?.productLoader?.getDataLiveData()?.value?.productClipList?.firstOrNull { clipVO ->
                            it.vendorItemIds?.contains(clipVO.vendorItemId) == true
                        }
                    it.clip = clip
                }

            }
            return result
        }

        override fun createEmptyView(parent: ViewGroup): View {
            val binding = ViewRoomBottomDialogEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.playerDialogEmptyImg.setImageResource(R.drawable.icon_bottomsheet_empty)
            binding.playerDialogEmptyText.setText(R.string.player_dialog_product_list_empty)
            return binding.root
        }

        /**
         * Each row view gets the page extra as it stands when the row is created; later pages do
         * not update rows already made.
         */
        override fun createItemView(parent: ViewGroup): View {
            val repository = dataRepository
            val page =
                dataRepository?.couponLoader?.getDataLiveData()?.value
            return ProductListItemView(parent.context, repository, page?.extra, true)
        }

        override fun onAddCartError(code: String, message: String) {
            PurchaseCallback.showAddCartError(window?.decorView as? ViewGroup, code, message)
        }

        /**
         * The snackbar's action opens the cart route from the dialog's context.
         */
        override fun onAddCartSuccess(product: Product, vendorNo: Long) {
            showContent(
                lastProductImageUrl, context.getString(R.string.live_snack_bar_tip_item_add),
                context.getString(R.string.live_snack_bar_go_cart)
            ) {
                openCart(this)
            }
        }

        /**
         * On success, marks the product in the shared product state and redraws only its row; a
         * product not in the list still gets the toast but no flag. On failure, a toast shows only
         * when the result is a non-blank String.
         */
        override fun onExplainCompletely(result: Any?, success: Boolean, vendorItemId: Long) {
            hideProgressBar()
            if (success) {
                ToastUtil.showTextToast(context, context.getString(R.string.toast_request_explanation_success_des))
                val item = data().indexOfFirst {
                    it.second.vendorItemId == vendorItemId
                }.takeIf {
                    it > -1
                }
                if (item != null && item >= 0) {
                    dataRepository?.productState?.addProductFlag(vendorItemId)
                    updateItem(data().get(item), item)
                }
            } else {
                (result as? String)?.takeIf { it.isNotBlank() }?.let {
                    ToastUtil.showTextToast(context, it)
                }
            }
        }

        override fun onSubmitAddCart(product: Product, vendorNo: Int) {

        }

        override fun onSubmitCheckout(product: Product, vendorNo: Int) {

        }


        /**
         * Handles both the first page and load-more results, told apart by whether nextPage is
         * blank. The first page replaces the stored page and adapter data. A later page appends to
         * the adapter while the stored page is merged with merge set to false. Load more stays on
         * only when the new key is neither blank nor "-1".
         */
        override fun onGetCandidateProductList(response: ProductPage, nextPage: String) {
            if (response.tipsTextList != null) {
                showTipsList(response.tipsTextList)
            } else {
                updateTipText(response.has1PTipText, response.has1PTag)
            }
            // The explaining product is set even when none is found, which clears it, unlike the
            // load-more branch.
            if (nextPage.isBlank()) {
                dataRepository?.let {
                    it.couponLoader.getDataLiveData().value = response
                    it.productState.setProduct(response.entityList?.let { products ->
                        findExplainingProduct(products)
                    })
                }
                updateData(wrapProducts(response.entityList))
                hideProgressBar()
            } else {
                // Clearing the key first lets the next scroll request the following page.
                pendingPageKey = ""
                dataRepository?.let {
                    it.couponLoader.getStateLiveData().value = LoaderState.LOADED_SUCCESS
                    it.couponLoader.getDataLiveData().value = mergeProductPages(
                        it.couponLoader.getDataLiveData().value, response, false
                    )
                    appendData(wrapProducts(response.entityList))

                    response.entityList?.let { products ->
                        findExplainingProduct(products)?.let { product ->
                            it.productState.setProduct(product)
                        }
                    }
                }
            }

            // Also checks the "-1" key, which onDialogShown does not, so a cached page ending in
            // "-1" can enable load more once on show.
            setLoadMoreEnabled(
                !(response.nextPageKey.isNullOrBlank() || "-1" == response.nextPageKey)
            )
        }

        /**
         * A failed load-more clears the key so the same page can be retried; a failed first load
         * only removes the progress bar.
         */
        override fun onGetCandidateProductListFailure(errorMsg: Any?, nextPage: String) {
            if (nextPage.isNotBlank()) {
                pendingPageKey = ""
            } else {
                hideProgressBar()
            }
        }

        /**
         * The clip button plays that product's clip without login and hides the sheet by writing
         * false to the muted flag. Every other button goes through the login cross action first,
         * then onProductActionClicked.
         */
        override fun onItemChildClick(adapter: RecyclerAdapter, view: View, position: Int) {
            val item = getItem(position) ?: return
            val product = item.second
            lastProductImageUrl = product.imageUrl
            if (ClickUtils.isRapidClick(view)) return
            if (view.id == R.id.player_product_list_item_btn_play_clip) {
                val clip = product.clip
                if (clip != null) {
                    // Ignored for products without a clip, so the tap does nothing and the sheet
                    // stays open.
                    playerBusinessRepo.videoSizeLiveData.value = Pair(clip.vendorItemId, "productList")
                    playerBusinessRepo.mutedLiveData.setValueIfChanged(false)
                }
            } else {
                // 登录
                CrossIntentUtils.performCrossActionWithCallback(
                    context,
                    CrossAction.Login
                ) {
                    onProductActionClicked(view, product, it)
                }
            }
        }

        /**
         * A plain row tap goes to the same handler as the outer widget's automatic selection.
         */
        override fun onItemClick(adapter: RecyclerAdapter?, view: View, position: Int) {
            getItem(position)?.let {
                productClickCallable.invoke(
                    it.second, this@RoomProductListDialog
                )
            }
        }

        /**
         * Asks for the page after the stored one, using the construction-time video id. It does
         * nothing without a repository, a stored page or a next key.
         */
        override fun onLoadMoreRequested() {
            val repo = dataRepository ?: return
            val page = repo.couponLoader.getDataLiveData().value ?: return
            val nextKey = page.nextPageKey ?: return
            // A scroll that fires again before the response arrives would send the same key; this
            // stops the duplicate.
            if (pendingPageKey == nextKey) return

            pendingPageKey = nextKey
            productInteractor.getCandidateProductListV3(
                currentVideoId,
                repo.playerState.streamId.toString(),
                repo.bufferedMillis.toString(),
                nextKey,
                this
            )
        }

        override fun onSubscribeFailed(errorMsg: String) {
            showToast(errorMsg)
        }

        /**
         * Logs only the bypass click schemas whose id matches the given event id, then shows the
         * confirmation.
         */
        override fun onSubscribeSuccess(data: ProductSubscribeDto) {
            updateSubscribedState(subscribingProductId, true)
            data.bypassLog?.let {
                logSubscribeEvents(it.clickSchemas, "6578")
            }
            showToast(R.string.product_notification_set_up.getLocalizedString())
        }

        override fun onUnsubscribeFailed(errorMsg: String) {
            showToast(errorMsg)
        }

        override fun onUnsubscribeSuccess(data: ProductSubscribeDto) {
            updateSubscribedState(subscribingProductId, false)
            data.bypassLog?.let {
                logSubscribeEvents(it.clickSchemas, "6579")
            }
            showToast(R.string.product_notification_turned_off.getLocalizedString())
        }

        /**
         * Routes a logged-in child click by button id. Cart and checkout are tracked first, then
         * fall back to the details page when fallbackToSdp is true. Otherwise, single-vendor-item
         * products act at once, while PID products open the option picker. A product that is
         * neither is tracked but gets no action.
         */
        private fun onProductActionClicked(v: View, product: Product, success: Boolean) {
            when (v.id) {
                R.id.player_product_list_item_btn_add_cart -> {
                    StreamTracker.sendAddCartOrCheckout(dataRepository, product, "addCartList")
                    if (product.fallbackToSdp == true) {
                        purchaseResolver?.gotoDetails(product, false)
                        return
                    }
                    when {
                        product.isProductWithSingleVendorItem() -> {
                            purchaseResolver?.addProductToCart(product, this)
                        }
                        product.isPidProduct() -> {
                            purchaseResolver?.gotoPidPicker(product, null, this)
                        }
                    }
                }
                R.id.player_product_list_item_btn_direct_purchase -> {
                    StreamTracker.sendAddCartOrCheckout(dataRepository, product, "checkoutList")
                    if (product.fallbackToSdp == true) {
                        purchaseResolver?.gotoDetails(product, false)
                        return
                    }
                    when {
                        product.isProductWithSingleVendorItem() -> {
                            purchaseResolver?.directPurchase(product, this)
                        }
                        product.isPidProduct() -> {
                            purchaseResolver?.gotoPidPicker(product, null, this)
                        }
                    }
                }
                // The review list uses the RLUX theme only when the product has a rluxFlexBox.
                R.id.star_rating_view -> {
                    LiveRoomLauncher.openReviewList(
                        context,
                        product.productId.toString(), product.vendorItemId.toString(), true, if (product.rluxFlexBox != null) Theme.RLUX else null
                    )
                }
                // The button's toggled state decides the direction: toggled unsubscribes by
                // product id, otherwise the notification permission check must pass before
                // subscribing with both ids. Views that are not a ContainerButton still record the
                // id but make no call.
                R.id.subscribe_button -> {
                    subscribingProductId = product.productId
                    (v as? ContainerButton)?.let {
                        if (it.isToggled()) {
                            subscribeInteractor.unSubscribe(product.productId.toString(), this)
                        } else {
                            SubscribeUtil.checkNotificationEnabled(context) { success ->
                                if (success) {
                                    subscribeInteractor.subscribe(
                                        product.vendorItemId.toString(),
                                        product.productId.toString(),
                                        this
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Every row sharing the product id is updated, since several vendor items can share one
         * product, followed by one full refresh.
         */
        private fun updateSubscribedState(productId: Long, isSubscribed: Boolean) {
            data().forEach {
                if (it.second.productId == productId) {
                    it.second.vodProductSubscribedState = isSubscribed
                }
            }
            refresh()
        }

        /**
         * Adds the page name to each matching event's mandatory fields before tracking it; a null
         * list logs nothing.
         */
        private fun logSubscribeEvents(events: List<EventModel>?, eventId: String) {
            if (events != null) {
                for (event in events) {
                    if (event.id == eventId) {
                        event.mandatory["pageName"] = "liveRoom"
                        StreamTracker.trackEvent(event)
                    }
                }
            }
        }

        /**
         * Shown on the dialog's own window so the message sits above the sheet; nothing shows when
         * there is no window.
         */
        private fun showToast(message: String) {
            (window?.decorView as? ViewGroup)?.let {
                SnackBar.obtain(it).withText(message).show()
            }
        }

        /**
         * Opens fully expanded with a peek height of 65% of the screen, e.g. 1300 px on a 2000 px
         * screen.
         */
        override fun show() {
            super.show()
            behavior.apply {
                peekHeight = (DisplayUtil.getScreenHeight(context) * 0.65f).toInt()
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        private fun openCart(dialog: Dialog) {
            LiveRoomLauncher.openRoute(dialog.context, RouteData.createMinimal())
        }

        /**
         * Gives a clip only to rows that have none, taking the first clip whose vendor item id is
         * in the row's list. One refresh follows only when at least one row gained a clip.
         */
        private fun attachClips(clips: List<ClipVO>?) {
            var attached = false
            data().forEach {
                if (it.second.clip == null) {
                    var clip: ClipVO? = null
                    val vendorItemIds = it.second.vendorItemIds
                    clips?.firstOrNull { clipVO ->
                        vendorItemIds != null && vendorItemIds.contains(clipVO.vendorItemId)
                    }?.let { targetClip ->
                        clip = targetClip
                    }
                    it.second.clip = clip
                    attached = attached || clip != null
                }
            }
            if (attached) {
                refresh()
            }
        }

        /**
         * Clears all headers first, so the single-text header is dropped when a tips list takes
         * its place.
         */
        private fun showTipsList(tipItems: List<TipText>?) {
            listAdapter.removeAllHeaderView()
            tipsHeader.setData(tipItems)
            listAdapter.addHeaderView(tipsHeader)
        }

        /**
         * Falls back to the 1P stock text when the tag is set but no tip text came; with no text
         * at all, every header is removed.
         */
        private fun updateTipText(tipText: String?, is1PTag: Boolean) {
            val text = if (is1PTag && tipText.isNullOrEmpty()) {
                R.string.live_product_1pstock.getLocalizedString()
            } else {
                tipText
            }
            if (text.isNullOrEmpty()) {
                listAdapter.removeAllHeaderView()
                return
            }
            // Setting text only when it differs avoids a needless relayout on each page load.
            if (contentBinding.text.text.toString() != text) {
                contentBinding.text.setText(text)
            }

            // Re-adding only when detached keeps the shared header view from being added twice.
            if (contentBinding.root.parent == null || contentBinding.root.parent != listAdapter.getHeaderLayout()) {
                contentBinding.content.applyRoundedOutline(dpToPixels(4, context))

                listAdapter.addHeaderView(contentBinding.root)
            }
        }
    }

    companion object {
        /**
         * Called for every muted change; true goes through the touch hook dispatcher so the show
         * is handled there.
         */
        private fun toggleDialog(widget: MediaWidgetProductListDialog, mute: Boolean) {
            if (mute) {
                TouchHookDispatcher.showDialog(widget.productListDialog)
            } else {
                widget.productListDialog.hide()
            }
        }

        /**
         * Uses false so the page observer is not removed, since this path did not add it.
         */
        private fun onVideoSourceChanged(widget: MediaWidgetProductListDialog, source: VideoSource) {
            if (source.objectId == DataRepository.getBatchId()) {
                widget.refreshProductPage(false)
            }
        }
    }

}
