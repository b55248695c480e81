/*
 * Shows a paged bottom-sheet list of products for the current live session and reports the user's
 * pick through the constructor callback when the sheet closes. onShow first fills the list from
 * the page cached in the repository's product loader, then asks the interactor for the first page
 * with an empty key. loadNextPage requests later pages by the cached page's nextPageKey. The
 * interactor answers through onPageLoaded and onPageError, which tell a first page from a later
 * one by whether nextKey is blank, and write the page, total and found product back into the
 * repository.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewRoomBottomDialogEmptyBinding
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.ProductContract
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.ProductGetIneractor
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.LoaderState
import com.telvilia.mobile.domain.livestream.player.model.Product
import com.telvilia.mobile.domain.livestream.player.model.ProductPage
import com.telvilia.mobile.domain.livestream.util.findProduct
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerAdapter
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerViewHolder

class RoomProductSelectListDialog(
    context: Context,
    repo: DataRepository?,
    private val callback: (Product?) -> Unit
) : RoomBottomSheetDialog<Product>(context, repo), ProductContract.GetCallback {

    private val productGetInteractor = ProductGetIneractor()
    /**
     * Stays null unless the select button is tapped, so dismissing the sheet any other way reports
     * null.
     */
    private var selectedProduct: Product? = null
    /**
     * Key of the later-page request in flight; loadNextPage skips a request whose key equals it,
     * and it is cleared on success or failure of a later page so the same key can be tried again.
     */
    private var lastPageKey: String = ""
    /**
     * Read once at construction and empty when repo is null.
     */
    private var liveId: String = repo?.getLiveId() ?: ""

    init {
        setTitle(context.getString(R.string.select_product_list_title))
    }

    /**
     * With no source the target is returned as is. Otherwise the result keeps the source's own
     * list object, appends the target's entries to it only when isMergeList is true, and takes
     * total and nextPageKey from the target; e.g. a source of 10 items and a target of 5 with
     * isMergeList false give 10 items and the target's key.
     */
    private fun mergePages(sourcePage: ProductPage?, targetPage: ProductPage, isMergeList: Boolean): ProductPage {
        if (sourcePage == null) {
            return targetPage
        }
        val productList = sourcePage.entityList ?: mutableListOf()
        if (isMergeList && !targetPage.entityList.isNullOrEmpty()) {
            productList.addAll(targetPage.entityList!!)
        }
        return ProductPage(targetPage.total, productList, targetPage.nextPageKey)
    }

    override fun loadNextPage() {
        val value = getRepository()?.getProductLoader()?.getData()?.value
        // Paging follows the page cached in the repository; nothing is requested when no page is
        // cached or its key is null.
        val nextPage = if (value is ProductPage) value.nextPageKey else null
        if (nextPage != null) {
            if (lastPageKey == nextPage) {
                return
            }
            lastPageKey = nextPage
            productGetInteractor.loadProducts(liveId, nextPage, this)
        }
    }

    override fun onPageLoaded(dataPage: ProductPage, nextKey: String) {
        // A non-blank nextKey marks the answer to a load-more request; a blank one marks the first
        // page, which replaces the shown items.
        if (!nextKey.isNullOrBlank()) {
            lastPageKey = ""
            getRepository()?.let {
                it.getProductLoader().getState().value = LoaderState.LOADED_SUCCESS
                val value = it.getProductLoader().getData().value
                val pagePrev = if (value is ProductPage) value else null
                it.getProductLoader().getData().value = mergePages(pagePrev, dataPage, false)
                addItems(dataPage.entityList)
                // Here a found product is pushed only when non-null, while the first-page branch
                // pushes the result even when it is null.
                dataPage.entityList?.let { list -> findProduct(list) }?.let { product ->
                    it.getProductState().setProduct(product)
                }
                it.getProductTotal().value = dataPage.total
            }
        } else {
            setItems(dataPage.entityList)
            getRepository()?.let {
                it.getProductLoader().getData().value = dataPage
                it.getProductState().setProduct(dataPage.entityList?.let { list -> findProduct(list) })
                it.getProductTotal().value = dataPage.total
            }
            checkEmpty()
        }
        // Load-more stays on only while the page just received names a further page.
        setLoadMoreEnabled(!dataPage.nextPageKey.isNullOrBlank())
    }

    override fun onPageError(error: Any?, nextKey: String) {
        // A failed later page only clears the duplicate guard; a failed first page leaves any
        // cached items shown and lets checkEmpty decide on the empty view.
        if (!nextKey.isNullOrBlank()) {
            lastPageKey = ""
        } else {
            checkEmpty()
        }
    }

    override fun createEmptyView(parent: ViewGroup): View? {
        ViewRoomBottomDialogEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .apply {
                emptyImage.setImageResource(R.drawable.icon_bottomsheet_empty)
                emptyText.setText(R.string.player_dialog_product_list_empty)
            }
            .also {
                return it.root
            }
    }

    override fun createItemView(parent: ViewGroup): View {
        return ProductListItemView(parent.context, getRepository())
    }

    override fun onItemClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        val product = getItem(position) ?: return
        // Only taps on the select button choose a product; dismiss then runs onDismiss, which
        // hands it to the callback.
        if (view.id == R.id.select_product) {
            selectedProduct = product
            dismiss()
            return
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        callback.invoke(selectedProduct)
        productGetInteractor.cancel()
    }

    override fun onShow() {
        super.onShow()
        resetList()
        lastPageKey = ""
        getRepository()?.also {
            (it.getProductLoader().getData().value as? ProductPage)?.takeIf { !it.entityList.isNullOrEmpty() }?.apply {
                setItems(entityList)
                setLoadMoreEnabled(!(it.getProductLoader()?.getData()?.value as? ProductPage)?.nextPageKey.isNullOrBlank())
            }
        }
        productGetInteractor.loadProducts(liveId, "", this)
    }

    override fun bindItem(helper: RecyclerViewHolder, item: Product) {
        (helper.itemView as? ProductListItemView)?.bind(item, helper.adapterPosition)
        // Row clicks are turned off so only the select button reacts.
        helper.addOnClickListener(R.id.select_product)
        helper.itemView.isClickable = false
    }

    override fun onItemChildClick(adapter: RecyclerAdapter<*, *>?, view: View, position: Int) {
    }
}
