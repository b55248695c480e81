/*
 * Exposes the dynamic, footer and image parts of a horizontal product unit layout, which it
 * inflates into parentView on construction, so each instance adds those views to that parent.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.common

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvilia.mobile.domain.mlp.databinding.HorizontalProductUnitV2Binding
import com.telvilia.mobile.domain.mlp.widgetplatform.MlpImageViewGroupView

class HorizontalProductUnitViewV2(context: Context, parentView: ViewGroup) : MlpHorizontalProductUnitView {
    private val binding: HorizontalProductUnitV2Binding =HorizontalProductUnitV2Binding.inflate(LayoutInflater.from(context),parentView)

    override fun getDynamicPart(): ViewGroup {
        return binding.dynamicPart
    }

    override fun getFooterPart(): ViewGroup {
        return binding.footerPart
    }

    override fun getImagePart(): MlpImageViewGroupView {
        return binding.imagePart
    }
}
