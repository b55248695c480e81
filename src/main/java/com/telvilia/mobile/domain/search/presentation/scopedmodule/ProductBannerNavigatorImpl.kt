/*
 * Lands product banner taps through the constructor callback, giving it the source view after
 * toClickedView and the banner entity unchanged.
 */
package com.telvilia.mobile.domain.search.presentation.scopedmodule

import android.view.View
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity
import com.telvilia.mobile.domain.search.util.toClickedView

class ProductBannerNavigatorImpl(
    private val landingCallback: (
        view: View,
        entity: ProductBannerEntity
    ) -> Unit
) : ProductBannerNavigator {
    override fun landing(srcView: View, entity: ProductBannerEntity) {
        landingCallback(srcView.toClickedView(), entity)
    }
}
