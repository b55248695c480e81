/*
 * A header that inflates its layout through view binding and loads the header image into the
 * binding's title icon after the base binding. It never assigns a more-link button, so
 * getMoreLinkButton always returns null. The title view comes from the same binding.
 */
package com.telvilia.mobile.commonui.widget.commonlist.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.commonui.databinding.CommonViewFlexibleTopImageHeaderBinding

class FlexibleTopImageHeaderView @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): BaseHorizontalHeaderView(context, attrs, defStyle) {

    /**
     * The initializer on the next line reads binding, so the lazy inflation happens during
     * construction, not at the first bind.
     */
    private val binding: CommonViewFlexibleTopImageHeaderBinding by lazy { inflateBinding(context, this) }
    private val titleText: TextView = binding.titleText
    /**
     * Nothing shown ever assigns this field, so it stays null.
     */
    private var moreLinkButton: Button? = null

    override fun bindHeader(header: HeaderVO, listener: OnClickListener?) {
        super.bindHeader(header, listener)
        val titleIcon = binding.titleIcon
        bindImage(header, titleIcon)
    }

    override fun getMoreLinkButton(): Button? {
        return moreLinkButton
    }

    override fun getTitleTextView(): TextView {
        return titleText
    }

    private companion object {

        /**
         * Inflates with this view as parent and attachToRoot true, so the layout's children become
         * children of this header.
         */
        private fun inflateBinding(context: Context, view: FlexibleTopImageHeaderView) = CommonViewFlexibleTopImageHeaderBinding.inflate(
            LayoutInflater.from(context),
            view,
            true
        )
    }
}
