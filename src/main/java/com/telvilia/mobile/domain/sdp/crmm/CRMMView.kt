/*
 * MVP view contract for the stamp list screen. A presenter drives loading, categories, list
 * entities, cart count, title, errors, snack bar and navigation through these calls.
 */
package com.telvilia.mobile.domain.sdp.crmm

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.crmm.model.CRMMCategoryDTO
import com.telvilia.mobile.foundation.mvp.MvpView

interface CRMMView : MvpView {

    /**
     * threshold arrives together with the categories, matching the field of the same name in
     * CRMMListVO.
     */
    fun showCategories(categories: List<CRMMCategoryDTO>, threshold: Long)
    fun hideLoading()
    fun showLoading()
    fun updateCartCount(cartCount: Long)
    fun showEmptyView()
    fun showErrorMessage(message: String?, isOverwriteError: Boolean)
    fun selectStamp(promotionId: String, vendorItemId: String, thumbnailUrl: String)
    fun moveToPromotion(promotionId: String)
    fun scrollToPosition(position: Int)
    fun showVitaminEntity(entity: ProductVitaminEntity)
    fun showEntities(entities: List<CommonListEntity>)
    fun dismissSnackBar()
    fun showTitle(title: List<TextAttributeVO>)
    fun refreshList()
    
    /**
     * Wraps the URL the screen is opened with.
     */
    data class LandingParameter(val url: String)
}
