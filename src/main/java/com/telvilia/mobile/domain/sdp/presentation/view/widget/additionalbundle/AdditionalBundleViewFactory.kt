/*
 * Supplies AdditionalBundleView instances to the product-detail list: the base factory gets a
 * lambda from Context to view, and each call builds a new view with default attributes.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.additionalbundle

import android.content.Context
import com.telvilia.mobile.domain.sdp.dto.InsuranceEntity
import com.telvilia.mobile.domain.sdp.presentation.view.widget.commonlist.viewholder.ProductDetailViewHolderFactory

class AdditionalBundleViewFactory : ProductDetailViewHolderFactory<InsuranceEntity, AdditionalBundleView>({ context -> createView(context) }) {

    companion object {
        private fun createView(context: Context): AdditionalBundleView {
            return AdditionalBundleView(context)
        }
    }
}
