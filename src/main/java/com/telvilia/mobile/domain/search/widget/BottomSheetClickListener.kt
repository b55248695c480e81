/*
 * Callbacks a product bottom sheet uses to report attribute taps, product taps, taps that carry
 * the tapped view, and logging events to its host.
 */
package com.telvilia.mobile.domain.search.widget

import android.view.View
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity

interface BottomSheetClickListener {
    fun onAttributeClick(productVitaminEntity: ProductVitaminEntity, attribute: String)
    fun onProductClick(productVitaminEntity: ProductVitaminEntity)
    fun onProductViewClick(productView: View, productVitaminEntity: ProductVitaminEntity)
    fun onLoggingClick(loggingVO: LoggingVO)
}
