/*
 * Draws a horizontal list header with a title, image and subtitle, using a generated view binding
 * in place of findViewById. bindHeader runs the base binding, then hands the bound image and
 * subtitle views to the base class helpers.
 */
package com.telvilia.mobile.commonui.widget.commonlist.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.commonui.databinding.ItemRecyclerHorizontalBrandProductDetailHeaderBinding

class BrandProductDetailHeaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseHorizontalHeaderView(context, attrs, defStyleAttr) {

    /**
     * Declared before the init block so it is already set when init reads binding. Initializers
     * run in source order, and moving this below init would read a null delegate.
     */
    private val bindingLazy = lazy {
        inflateBinding(context, this)
    }

    private val binding: ItemRecyclerHorizontalBrandProductDetailHeaderBinding
            by bindingLazy

    private val titleText: TextView

    private var moreLinkButton: Button? = null

    override fun getMoreLinkButton(): Button? {
        return moreLinkButton
    }

    override fun getTitleTextView(): TextView {
        return titleText
    }

    /**
     * Reading binding here forces the lazy inflation during construction, so the title view exists
     * before getTitleTextView can be called.
     */
    init {
        titleText = binding.titleText
    }

    private fun inflateBinding(
            context: Context,
            view: BrandProductDetailHeaderView
    ): ItemRecyclerHorizontalBrandProductDetailHeaderBinding {
        return ItemRecyclerHorizontalBrandProductDetailHeaderBinding.inflate(
                LayoutInflater.from(context),
                view
        )
    }

    override fun bindHeader(header: HeaderVO, listener: OnClickListener?) {
        super.bindHeader(header, listener)

        bindImage(header, binding.image)
        bindSubTitle(header, binding.subTitleText)
    }
}
