/*
 * Holds the landing parameters, page key, widget list and one shared Property for a product detail
 * screen. The setters replace references outright. updateProperty instead merges into the same
 * Property instance, so anyone holding `property` sees the changes.
 */
package com.telvilia.mobile.domain.sdp.redesign.model

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.sdp.redesign.dto.Property

class ProductDetailDataStore {

    private var _landingParam: ProductDetailLandingParam? = null
    private var _widgetList: List<CommonListEntity> = arrayListOf()
    private var _pageKey: String? = ""

    val property: Property = Property()

    val landingParam: ProductDetailLandingParam?
        get() = _landingParam

    val widgetList: List<CommonListEntity> get() = _widgetList
    val pageKey: String?
        get() = _pageKey

    /**
     * Only non-null fields of src are copied, so a field once set can't be cleared this way: an
     * update with a null itemDetail keeps the previous itemDetail.
     */
    private fun mergeProperty(src: Property?) {
        src ?: return

        src.itemDetail?.let { property.itemDetail = it }
        src.optionDetail?.let { property.optionDetail = it }
        src.pageSession?.let { property.pageSession = it }
        src.itemUpdate?.let { property.itemUpdate = it }
    }

    fun setLandingParam(value: ProductDetailLandingParam?) {
        _landingParam = value
    }

    fun setPageKey(value: String?) {
        _pageKey = value
    }

    fun setWidgetList(value: List<CommonListEntity>) {
        _widgetList = value
    }

    fun updateProperty(value: Property) {
        mergeProperty(value)
    }
}
