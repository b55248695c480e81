/*
 * Passes compare-product clicks to the constructor callback. The tapped view is first replaced by
 * the result of its toClickedView extension, and the entity passes unchanged.
 */
package com.telvilia.mobile.domain.search.presentation.scopedmodule

import android.view.View
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.domain.search.util.toClickedView

class CompareProductProxyImpl(
    private val callback: (
        view: View,
        entity: ProductVitaminEntity
    ) -> Unit
) : CompareProductProxy {
    override fun handleCompareProductClicked(
        view: View,
        entity: ProductVitaminEntity
    ) {
        callback(view.toClickedView(), entity)
    }
}
