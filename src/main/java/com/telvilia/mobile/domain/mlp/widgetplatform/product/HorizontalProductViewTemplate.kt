/*
 * Inflates the horizontal product layout into the given parent and exposes its root, image,
 * dynamic and footer views through the ProductViewTemplate properties.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.product

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvilia.mobile.commonui.rds.productunit.base.LinearDynamicGroupContainer
import com.telvilia.mobile.domain.mlp.databinding.HorizontalProductTemplateBinding
import com.telvilia.mobile.domain.mlp.widgetplatform.MlpImageViewGroupView

class HorizontalProductViewTemplate(context: Context, parentView: ViewGroup) : ProductViewTemplate {
    /**
     * Inflated with attachToParent true when the template is constructed, so the layout is already
     * a child of parentView; footerPart maps to dynamicFooterPart.
     */
    private val binding: HorizontalProductTemplateBinding = HorizontalProductTemplateBinding.inflate(LayoutInflater.from(context), parentView, true)

    override val root: ViewGroup
        get() = binding.root
    override val imagePart: MlpImageViewGroupView
        get() = binding.imagePart
    override val dynamicPart: LinearDynamicGroupContainer
        get() = binding.dynamicPart
    override val footerPart: ViewGroup
        get() = binding.dynamicFooterPart
}
