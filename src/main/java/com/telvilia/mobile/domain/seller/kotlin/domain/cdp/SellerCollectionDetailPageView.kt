/*
 * Declares the display operations for a seller collection detail page: the collection's header and
 * info, list entities with paging, loading, retry, empty and invalid states, messages and opening
 * a URL. Because it extends MvpView, an implementation acts as the view side of an MVP pairing.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp

import android.view.View
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCollectionEntity
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.SellerListEmptyView
import com.telvilia.mobile.foundation.mvp.MvpView

interface SellerCollectionDetailPageView : MvpView {
    fun showProductVitamin(productVitaminEntity: ProductVitaminEntity, view: View)
    fun openUrl(url: String)
    fun showMessage(text: String)
    fun showCollectionHeader(sellerCollection: SellerCollectionEntity)
    fun updateTitle(title: String)
    fun showRetryView()
    /**
     * The status is nullable, so an implementation has to handle a null status.
     */
    fun showLoadStatus(loadStatus: SellerListEmptyView.LoadStatus?)
    fun showLoading()
    fun hideLoading()
    fun appendEntities(entityList: List<CommonListEntity>)
    fun refreshList()
    /**
     * hasNext and countPerPage arrive together in one call, so paging state is set in a single
     * step.
     */
    fun updatePaging(hasNext: Boolean, countPerPage: Int)
    fun showInvalidState(isInvalid: Boolean)
    fun showCollectionInfo(sellerCollection: SellerCollectionEntity)
    fun showEmptyState()
}
