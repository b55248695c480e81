/*
 * Shows a live room's product list in a bottom sheet, fetching candidate product pages through a
 * product interactor and caching the page in the repository's coupon loader, so a reopened dialog
 * can draw at once from that cache. onDialogShown draws any cached page, attaches exposure
 * tracking, requests the first page and subscribes to the explaining-product and focus live data;
 * reset removes those subscriptions and cancels pending work. Results arrive in
 * onGetCandidateProductList, where a blank page key means a first page that replaces the list and
 * a non-blank key means a load-more page that is appended. Item buttons go through a login cross
 * action to the purchase resolver or the review list, and purchase callbacks report cart outcomes
 * back to this dialog.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.common.CartEntryPoint
import com.telvilia.mobile.domain.cart.common.CompositeDisposableHelper
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.abtest.LiveFeatureFlag
import com.telvilia.mobile.domain.livestream.databinding.SimpleIconMessageLayoutBinding
import com.telvilia.mobile.domain.livestream.databinding.ViewRoomBottomDialogEmptyBinding
import com.telvilia.mobile.domain.livestream.liveroom.LiveRoomLauncher
import com.telvilia.mobile.domain.livestream.liveroom.RouteData
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.log.tracker.ExposeReason
import com.telvilia.mobile.domain.livestream.log.tracker.ProductRecyclerViewLogger
import com.telvilia.mobile.domain.livestream.log.tracker.RecyclerViewTracker
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.header.TipsHeader
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.ProductContract
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.ProductGetIneractor
import com.telvilia.mobile.domain.livestream.player.model.CashBackMessage
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.GoodsMarkMessage
import com.telvilia.mobile.domain.livestream.player.model.LoaderState
import com.telvilia.mobile.domain.livestream.player.model.Product
import com.telvilia.mobile.domain.livestream.player.model.ProductPage
import com.telvilia.mobile.domain.livestream.player.model.TipText
import com.telvilia.mobile.domain.livestream.player.resolver.purchase.ProductPurchaseResolver
import com.telvilia.mobile.domain.livestream.player.resolver.purchase.PurchaseCallback
import com.telvilia.mobile.domain.livestream.util.ClickUtils
import com.telvilia.mobile.domain.livestream.util.CrossAction
import com.telvilia.mobile.domain.livestream.util.CrossIntentUtils
import com.telvilia.mobile.domain.livestream.util.DisplayUtil
import com.telvilia.mobile.domain.livestream.util.applyRoundedOutline
import com.telvilia.mobile.domain.livestream.util.findExplainingProduct
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.updateCashBackVisibility
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerAdapter
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerViewHolder
import com.telvilia.mobile.foundation.util.view.ToastUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.theme.Theme
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.EntryPointAccessors

/**
 * Row taps and invokeProductClick both forward to productClickCallable with this dialog. When
 * purchaseResolver is null, the cart and checkout buttons only send tracking.
 */
class RoomProductListDialog(
    context: Context,
    network: CoupangNetwork,
    repository: DataRepository?,
    private val productClickCallable: (Product, RoomProductListDialog) -> Unit,
    private val purchaseResolver: ProductPurchaseResolver?
) : RoomBottomSheetDialog<Product>(context, repository), ProductContract.Callback, PurchaseCallback {
    /**
     * Taken from the repository's currentObjectId at construction, or empty without a repository.
     * Passed as the first argument of every product list request.
     */
    private var listKey: String
    /**
     * Only a value of true has an effect: the next page result then scrolls to the buffered
     * playback position and sets this back to false.
     */
    private var pendingScroll: Boolean? = null
    /**
     * Created on first use. reset calls cancel on it, so a dialog reset before it was ever shown
     * still creates one.
     */
    private val productInteractor: ProductGetIneractor by lazy {
        val productInteractor = ProductGetIneractor(network)
        productInteractor
    }

    /**
     * Page key of the load-more request in flight. onLoadMoreRequested skips a request for the
     * same key. The key is cleared when a load-more result or failure arrives and each time the
     * dialog is shown.
     */
    private var lastRequestedPageKey: String


    /**
     * Image of the product whose child button was last tapped. onAddCartSuccess uses it for the
     * snackbar.
     */
    private var imageUrl: String = ""

    /**
     * Resolved from the Hilt application entry point on first use. reset disposes everything it
     * holds.
     */
    private val disposableHelper: CompositeDisposableHelper by lazy {
        val disposableHelper: CompositeDisposableHelper = EntryPointAccessors
            .fromApplication(
                context,
                CartEntryPoint::class.java
            ).compositeDisposableHelper
        disposableHelper
    }


    /**
     * Registered with observeForever in onDialogShown and removed in reset. Null values and
     * updates that arrive while the dialog is hidden are ignored.
     */
    private val productObserver = Observer<Product> { product ->
        if (product != null && this@RoomProductListDialog.isShowing()) {
            this@RoomProductListDialog.showExplainingProduct(product)
        }
    }

    /**
     * Refreshes the cash message view on every focus update. When the feature flag is on and the
     * view ended up VISIBLE (visibility 0), a click listener is installed that writes 3 into the
     * repository's status live data.
     */
    private val cashBackObserver = Observer<CashBackMessage> { cashMessage ->
        updateCashBackVisibility(binding.cashMessageView, cashMessage, 2)

        if (LiveFeatureFlag.isCashBackSubscribe()) {

            val timpView = binding.cashMessageView
            val visibility: Int = timpView.visibility
            if (visibility == 0) {
                timpView.setOnClickListener { view: View? ->
                    if (repository != null) {
                        val mutable = repository.statusLiveDataMutable
                        if (mutable != null) {
                            mutable.value = 3
                        }
                    }
                }
            }
        }
    }

    /**
     * Exposure logger for the recycler, tagged "popup". It is attached in onDialogShown and
     * detached in reset, and scrollToProduct asks it to expose with ExposeReason.SCROLL after a
     * programmatic scroll.
     */
    private val exposureTracker: RecyclerViewTracker by lazy {
        ProductRecyclerViewLogger.create(
            this.dataRepository,
            "popup"
        )
    }

    /**
     * One header view, inflated once and reused for the single tip text. updateTipText checks its
     * parent so that it is not added twice.
     */
    val messageBinding: SimpleIconMessageLayoutBinding by lazy {
        SimpleIconMessageLayoutBinding.inflate(
            this.layoutInflater
        )
    }

    /**
     * Header shown instead of the single tip text when a page carries tipsTextList.
     */
    val tipsHeader: TipsHeader by lazy {
        TipsHeader(
            context
        )
    }

    /**
     * Both keys must be set here because they are non-null vars with no initializer.
     */
    init {
        setTitle(context.getString(R.string.player_dialog_title_product_list))
        this.listKey = repository?.currentObjectId ?: ""
        this.lastRequestedPageKey = ""
    }

    /**
     * Returns newPage unchanged when nothing is cached. Otherwise it keeps the cached entity list,
     * appending new entities only when isLoadMore is true. total, nextPageKey and tipsTextList
     * come from newPage, and has1PTag is the OR of both pages. Tip text and extra fall back to the
     * cached values when the new ones are null or empty. Example: cached has1PTag=true and
     * extra="a", new has1PTag=false and extra=null give has1PTag=true and extra="a".
     */
    private fun mergeProductPages(
        lastPage: ProductPage?,
        newPage: ProductPage,
        isLoadMore: Boolean
    ): ProductPage {
        if (lastPage == null) {
            return newPage
        }
        // Appending writes into the cached page's own list instead of a new list.
        val entityList: MutableList<Product> =
            (lastPage.entityList ?: ArrayList<Product>()) as MutableList<Product>


        if (isLoadMore) {
            val newEntityList = newPage.entityList
            if (newEntityList != null && newEntityList.isNotEmpty() == true) {
                entityList!!.addAll(newEntityList)
            }
        }
        val total = newPage.total
        val has1PTag = lastPage.has1PTag || newPage.has1PTag
        val has1PTipText = if (newPage.has1PTipText.isNullOrEmpty()) {
            lastPage.has1PTipText
        } else {
            newPage.has1PTipText
        }
        val extra = if (newPage.extra.isNullOrEmpty()) lastPage.extra else newPage.extra
        val nextPageKey = newPage.nextPageKey
        val tipsTextList = newPage.tipsTextList

        return ProductPage(
            total,
            has1PTag,
            has1PTipText,
            extra,
            tipsTextList,
            entityList,
            nextPageKey
        )
    }

    // Marks the product as explaining and keeps a copy of it at the top of the list
    private fun showExplainingProduct(product: Product) {
        // Looks up the list's own instance by vendorItemId so the status change lands on the
        // displayed row. It falls back to the incoming product when that product is not in the
        // list.
        val vendorItemId = product.vendorItemId
        val matchedProduct = data.firstOrNull { it.vendorItemId == vendorItemId } ?: product
        // A different product that was explaining before is set back to NORMAL. indexOfLast picks
        // its later occurrence, so the row in the list body is reset rather than a pinned copy at
        // index 0.
        dataRepository?.productState?.product?.let { oldProduct ->
            if (oldProduct.vendorItemId != matchedProduct.vendorItemId) {
                val idx = data.indexOfLast { it.vendorItemId == oldProduct.vendorItemId }
                if (-1 != idx) {
                    data[idx].explainStatus = "NORMAL"
                }
            }
        }
        matchedProduct.explainStatus = "EXPLAINING"
        dataRepository?.productState?.setProduct(matchedProduct)
        // An explaining entry already at index 0 is the pinned copy and is replaced; otherwise a
        // copy is inserted, so the list grows by one. Example: [A, B, C] with B explaining becomes
        // [B', A, B, C]. Copying keeps the pinned row and the body row as separate objects.
        if (data.size > 0 && data[0].isExplaining) {
            data[0] = matchedProduct.copy()
        } else {
            data.add(0, matchedProduct.copy())
        }
        refresh()
    }

    /**
     * findProductIndexByVid maps the time offset to a product index. Header views occupy the first
     * adapter positions, so their count is added: with one tip header, index 3 scrolls to position
     * 4. It returns the index when found, even without a LinearLayoutManager, and 0 when nothing
     * matches.
     */
    private fun scrollToProduct(productPage: ProductPage, offsetMillis: Long): Int {
        val index = productPage.findProductIndexByVid(offsetMillis)
        if (index != null && index > -1) {
            val layoutManager = binding.playerDialogListRv.layoutManager as? LinearLayoutManager
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(listAdapter!!.getHeaderLayoutCount() + index, 0)
                exposureTracker.expose(ExposeReason.SCROLL, 250L)
            }
            return index
        }
        return 0
    }

    /**
     * When has1PTag is set and no text is given, the localized 1P stock string is used. An empty
     * result removes every header. Otherwise the text is only rewritten when it changed, and the
     * header is only added when it is not already inside the adapter's header layout.
     */
    private fun updateTipText(tipText: String?, has1PTag: Boolean) {
        var tipText = tipText

        if (has1PTag && (tipText == null || tipText!!.isEmpty())) {
            tipText = getLocalizedString(R.string.live_product_1pstock)
        }

        if (tipText == null || tipText.isEmpty()) {
            listAdapter!!.removeAllHeaderView()
            return
        }
        val textView = messageBinding.text
        if (textView.text.toString() != tipText) {
            messageBinding.text.text = tipText
        }
        // The parent check keeps repeated page results from stacking the same header view again.
        if (messageBinding.root.parent == null || messageBinding.root.parent != listAdapter!!.getHeaderLayout()) {

            applyRoundedOutline(
                messageBinding.content,
                dpToPixels(4, context)
            )
            val adapter = listAdapter

            adapter!!.addHeaderView(messageBinding.root)
        }
    }


    /**
     * All headers are cleared first, so the tips header and the single tip text header never show
     * together.
     */
    private fun updateTipList(tipsTextList: List<TipText>) {
        listAdapter!!.removeAllHeaderView()
        tipsHeader.setData(tipsTextList)
        listAdapter!!.addHeaderView(tipsHeader)
    }

    /**
     * Tracking is detached and requests are cancelled before the observers are removed. markClosed
     * pairs with the open and markOpened done in onDialogShown.
     */
    override fun reset() {
        super.reset()
        exposureTracker.detach()
        productInteractor.cancel()
        disposableHelper.disposeAll()
        val repository = dataRepository
        if (repository != null) {
            repository.focusLiveData.removeObserver(cashBackObserver)
            repository.productState?.productLiveData?.removeObserver(productObserver)
            repository.switchLiveData.markClosed()
        }
    }

    override fun onDialogShown() {
        super.onDialogShown()
        disableItemAnimations()
        // Clears a key left from an earlier showing so it cannot block the first load-more of this
        // one.
        lastRequestedPageKey = ""
        val repository = dataRepository
        if (repository != null) {
            val loader = repository.couponLoader
            // The cache is drawn only when its entity list is non-empty. Load more is then enabled
            // when the cached nextPageKey is not blank.
            val cache: ProductPage? =
                if (loader == null) null else loader.dataLiveData.value as ProductPage?

            val list =
                if (cache == null || cache.entityList.isNullOrEmpty() == true) null else cache.entityList
            if (cache != null && list != null) {
                val tipsTextList = cache.tipsTextList
                if (tipsTextList != null) {
                    updateTipList(tipsTextList)
                } else {
                    updateTipText(cache.has1PTipText, cache.has1PTag)
                }
                setNewData(list)
                setLoadMoreEnabled(!cache.nextPageKey.isNullOrBlank())
            }
            exposureTracker.attach(binding.playerDialogListRv)

            // An empty page key asks for the first page. onGetCandidateProductList treats a blank
            // key the same way, so this result replaces whatever the cache drew.
            this.productInteractor.getCandidateProductListV3(
                this.listKey,
                repository.playerState.currentId.toString(),
                repository.bufferedMillis.toString(),
                "",
                this
            )
            repository.productState?.productLiveData?.observeForever(productObserver)
            // switchLiveData is opened with null only when it has no value yet, so an existing
            // value is kept before it is marked opened.
            if (repository.isFollowing) {
                if (repository.switchLiveData.value == null) {
                    repository.switchLiveData.open(null)
                }
                repository.switchLiveData.markOpened(true)
            }
            repository.focusLiveData.observeForever(cashBackObserver)
        }
    }

    /**
     * Registers the child views whose clicks reach onItemChildClick.
     */
    override fun bindProductItem(holder: RecyclerViewHolder, item: Product, position: Int) {
        holder.addOnClickListener(R.id.player_product_list_item_btn_add_cart)
        holder.addOnClickListener(R.id.player_product_list_item_btn_direct_purchase)
        holder.addOnClickListener(R.id.player_product_list_item_btn_play_clip)
        holder.addOnClickListener(R.id.star_rating_view)
        // Views that are not ProductListItemView are left unbound.
        val view = holder.itemView as? ProductListItemView
        view?.bind(item, position)
    }

    fun invokeProductClick(product: Product) {
        productClickCallable.invoke(product, this)
    }

    override fun createEmptyView(parent: ViewGroup): View {
        val binding =
            ViewRoomBottomDialogEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.playerDialogEmptyImg.setImageResource(R.drawable.icon_bottomsheet_empty)
        binding.playerDialogEmptyText.setText(R.string.player_dialog_product_list_empty)
        return binding.root
    }

    /**
     * The cross-sell category is read from the cached page's extra when the row view is created.
     * Rows created before any page is cached get null.
     */
    override fun createItemView(parent: ViewGroup): View {
        val context = parent.context
        val repository = this.dataRepository
        val cache: ProductPage? =
            repository?.couponLoader?.dataLiveData?.value as ProductPage?
        val crossSellCategory = cache?.extra
        return ProductListItemView(context, repository, crossSellCategory)
    }


    fun setPendingScroll(pendingScroll: Boolean) {
        this.pendingScroll = pendingScroll
    }

    override fun onAddCartError(code: String, message: String) {
        // The error is shown on the window's decor view, which is null when the dialog has no
        // window.
        PurchaseCallback.showAddCartError(window?.decorView as? ViewGroup, code, message)
    }

    override fun onAddCartSuccess(product: Product, vendorItemId: Long) {
        // The snackbar action opens the cart through the companion's openCart.
        showContent(
            imageUrl,
            context.getString(R.string.live_snack_bar_tip_item_add),
            context.getString(R.string.live_snack_bar_go_cart)
        ) {
            openCart(this)
        }
    }

    /**
     * The progress bar is hidden on both outcomes. On success the product is flagged in
     * productState and its row is rebound. On failure a toast appears only when the message is a
     * non-blank String.
     */
    override fun onExplainCompletely(message: Any?, isSuccess: Boolean, vendorItemId: Long) {
        hideProgressBar()
        if (isSuccess) {
            ToastUtil.showTextToast(
                context,
                context.getString(R.string.toast_request_explanation_success_des)
            )
            data.indexOfFirst { it.vendorItemId == vendorItemId }.let { idx ->
                if (idx >= 0) {
                    dataRepository?.productState?.addProductFlag(vendorItemId)
                    updateItem(data[idx], idx)
                }
            }
        } else {
            val msg = (message as? String)?.takeIf { it.isNotBlank() }
            msg?.let { ToastUtil.showTextToast(context, it) }
        }
    }

    /**
     * The headers are updated before the data, so header positions are settled by the time a
     * scroll is computed below.
     */
    override fun onGetCandidateProductList(productPage: ProductPage, pageKey: String) {
        val tipsTextList = productPage.tipsTextList
        if (tipsTextList != null) {
            updateTipList(tipsTextList)
        } else {
            updateTipText(productPage.has1PTipText, productPage.has1PTag)
        }
        // Load-more result: it clears the in-flight key, marks the loader LOADED_SUCCESS, stores
        // the merged page (isLoadMore false keeps the cached entity list), appends the new
        // entities to the adapter, and takes an explaining product found in the new entities.
        if (!pageKey.isBlank()) {
            lastRequestedPageKey = ""
            val repository = dataRepository
            if (repository != null) {
                repository.couponLoader.stateLiveData.value =
                    LoaderState.LOADED_SUCCESS
                val lastPage = repository.couponLoader.dataLiveData.value as ProductPage?
                val merged = mergeProductPages(
                    lastPage,
                    productPage,
                    false
                )
                repository.couponLoader.dataLiveData.value = merged
                addData(productPage.entityList)
                productPage.entityList?.findExplainingProduct()?.let {
                    repository.productState?.setProduct(it)
                }
            }
        } else {
            // First-page result: the cache is replaced outright, productState gets the explaining
            // product or null, the adapter data is replaced, and an explaining product is pinned
            // to the top.
            val repository = dataRepository
            if (repository != null) {
                repository.couponLoader.dataLiveData.value = productPage
                repository.productState?.setProduct(productPage.entityList?.findExplainingProduct())
            }
            setNewData(productPage.entityList)
            productPage.entityList?.let { entityList ->
                entityList.firstOrNull { it.isExplaining }?.let {
                    showExplainingProduct(it)
                }
            }
            hideProgressBar()
        }
        // A requested scroll uses the buffered playback position and is consumed, whether or not a
        // match was found.
        if (pendingScroll == true) {
            val repository = dataRepository
            if (repository != null) {
                scrollToProduct(productPage, repository.bufferedMillis)
            }
            pendingScroll = false
        }
        // The server offset is cleared only when scrollToProduct returns an index above 0.
        val repository = dataRepository
        if (repository != null) {
            if (scrollToProduct(productPage, repository.serverOffsetMillis) > 0) {
                repository.serverOffsetMillis = 0
            }
        }
        // Load more stays off when the next key is null, blank or "-1". Example: nextPageKey "-1"
        // disables it.
        val nextPageKey = productPage.nextPageKey
        setLoadMoreEnabled(
            !(nextPageKey.isNullOrBlank() || "-1" == nextPageKey)
        )
    }


    /**
     * Clearing the key after a load-more failure lets the same page be requested again. A
     * first-page failure only hides the progress bar.
     */
    override fun onGetCandidateProductListFailure(error: Any?, pageKey: String) {
        if (!pageKey.isBlank()) {
            lastRequestedPageKey = ""
        } else {
            hideProgressBar()
        }

    }

    /**
     * Missing items and rapid repeated clicks are dropped before anything runs. The action itself
     * runs inside the login cross action's callback.
     */
    override fun onItemChildClick(adapter: RecyclerAdapter<Product>, view: View, position: Int) {
        val item = getItem(position) ?: return
        if(ClickUtils.isRapidClick(view)){
            return
        }
        imageUrl = item.imageUrl
        CrossIntentUtils.performCrossActionWithCallback(
            context,
            CrossAction.Login
        ) { isLoginActionSuccess: Boolean ->
            when (view.getId()) {
                R.id.player_product_list_item_btn_add_cart -> {
                    StreamTracker.sendAddCartOrCheckout(
                        dataRepository,
                        item,
                        "addCartList"
                    )
                    // Routing order: fallbackToSdp opens details first, then a single vendor item
                    // is added to the cart, then a PID product opens the picker. Any other product
                    // only gets the tracking call.
                    if (item.fallbackToSdp == true) {
                        purchaseResolver?.gotoDetails(item, false)
                    } else if (item.isProductWithSingleVendorItem()) {
                        purchaseResolver?.addProductToCart(item, this@RoomProductListDialog)
                    } else if (item.isPidProduct()) {
                        purchaseResolver?.gotoPidPicker(item, null, this@RoomProductListDialog)
                    }
                }

                R.id.player_product_list_item_btn_direct_purchase -> {
                    StreamTracker.sendAddCartOrCheckout(
                        dataRepository,
                        item,
                        "checkoutList"
                    )
                    // Same routing as add-to-cart, except that a single vendor item goes to
                    // directPurchase.
                    if (item.fallbackToSdp == true) {
                        purchaseResolver?.gotoDetails(item, false)
                    } else if (item.isProductWithSingleVendorItem()) {
                        purchaseResolver?.directPurchase(item, this@RoomProductListDialog)
                    } else if (item.isPidProduct()) {
                        purchaseResolver?.gotoPidPicker(item, null, this@RoomProductListDialog)
                    }
                }

                // The review list opens with the RLUX theme when the item has an rluxFlexBox, and
                // with no theme otherwise.
                R.id.star_rating_view -> {
                    LiveRoomLauncher.openReviewList(
                        this@RoomProductListDialog.context,
                        item.productId.toString(),
                        item.vendorItemId.toString(),
                        true,
                        if (item.rluxFlexBox != null) Theme.RLUX else null
                    )
                }
            }
        }
    }


    override fun onItemClick(adapter: RecyclerAdapter<Product>, view: View, position: Int) {
        val product = getItem(position) ?: return
        productClickCallable.invoke(product, this)
    }

    /**
     * The next key comes from the cached page. A key equal to the one already requested returns
     * early, so repeated scroll-end callbacks send only one request per page.
     */
    override fun onLoadMoreRequested() {
        val repository = dataRepository
        if (repository != null) {
            val cache =
                repository.couponLoader?.dataLiveData?.value as ProductPage?
            val nextPageKey = cache?.nextPageKey
            if (nextPageKey != null) {
                if (lastRequestedPageKey == nextPageKey) return
                lastRequestedPageKey = nextPageKey

                productInteractor.getCandidateProductListV3(
                    listKey,
                    repository.playerState.currentId.toString(),
                    repository.bufferedMillis.toString(),
                    nextPageKey,
                    this
                )
            }
        }
    }

    /**
     * Both submit hooks do nothing here; cart and checkout are handled in onItemChildClick.
     */
    override fun onSubmitAddCart(item: Product, position: Int) {}

    override fun onSubmitCheckout(item: Product, position: Int) {}


    /**
     * Matches the first item whose productId or vendorItemId equals the message's. Only the first
     * entry of each price list gets new text, and then that row is rebound. An unmatched message
     * changes nothing.
     */
    fun updatePrices(product: GoodsMarkMessage) {
        val productId = product.productId
        val item =
            data.firstOrNull { it.productId == productId || it.vendorItemId == product.vendorItemId }
                ?: return
        // indexOf finds the position through equals, which may differ from the reference found
        // above if equal items repeat.
        val position = data.indexOf(item)
        item.originalPrice?.firstOrNull()?.text = product.originalPriceStr
        item.salePrice?.firstOrNull()?.text = product.salePriceStr
        updateItem(item, position)
    }

    companion object {
        private fun openCart(dialog: RoomProductListDialog) {
            // Opens a route built by createMinimal from the dialog's context.
            LiveRoomLauncher.openRoute(dialog.context, RouteData.createMinimal())
        }
    }

    /**
     * The sheet opens expanded, with a peek height of 65% of the screen. Example: a 2400 px screen
     * gives 1560 px.
     */
    override fun show() {
        super.show()

        val behavior = getBehavior()


        val maxHeight = (DisplayUtil.getScreenHeight(context) * 0.65f).toInt()

        // PeekHeight 설정
        behavior.setPeekHeight(maxHeight)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
