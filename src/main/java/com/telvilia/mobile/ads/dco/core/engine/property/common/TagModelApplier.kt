/*
 * Tags a view with the shared data model, its data parts id and a product model, and records the
 * view in that model's dataParts map under the id. Views inherit their parent's product model
 * through its tag, so a parent must go through apply before its children.
 */
package com.telvilia.mobile.ads.dco.core.engine.property.common

import android.view.View
import com.telvilia.mobile.ads.dco.R
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.core.model.DcoProductModel
import com.telvilia.mobile.ads.dco.core.model.DcoSharedDataModel
import java.lang.ref.WeakReference

internal class TagModelApplier(
    private val sharedDataModel: DcoSharedDataModel
) {
    fun apply(parent: View?, view: View, dcoItem: DcoItem) {
        view.setTag(R.id.dco_shared_data_model, sharedDataModel)
        dcoItem.dataParts?.let { id ->
            view.setTag(R.id.dco_data_parts, id)
        }

        // A product that is null or false inherits the parent's model; true starts a new model
        // that the view's children will inherit.
        val productModel = if ((dcoItem.product == true).not()) {
            parent?.getTag(R.id.dco_product_model) as? DcoProductModel
        } else {
            DcoProductModel()
        }

        if (productModel != null) {
            view.setTag(R.id.dco_product_model, productModel)
            // WeakReference keeps the map from holding views alive, and a repeated id replaces the
            // view stored earlier.
            dcoItem.dataParts?.let { id ->
                productModel.dataParts[id] = WeakReference(view)
            }
        } else {
            // Without a product model of its own, the view is registered with the shared one
            dcoItem.dataParts?.let { id ->
                sharedDataModel.productModel
                    .let { sharedProductModel ->
                        sharedProductModel.dataParts[id] = WeakReference(view)
                    }
            }
        }
    }
}
