/*
 * Shows one policy paragraph: an optional icon and title, then a description that is hidden when
 * there is none. setData is the only public entry for content, and it hands the title and the
 * description to two private binders.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.retailguarantee

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewParaBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.ImageActionInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.PolicyParagraph
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailUtil
import com.telvilia.mobile.foundation.util.view.dpToPx

class ParagraphView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated layout straight to this ConstraintLayout.
     */
    private val binding = ProductDetailViewParaBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The paragraph gets 20dp of padding at the top and bottom, and none at the sides, from
        // the moment it is built.
        applyVerticalPadding()
    }

    private fun bindTitle(imageActionInfo: ImageActionInfo?) {
        // A null title leaves the icon and the title text as they were, so a reused view keeps its
        // old values.
        imageActionInfo?.let { vo ->
            ProductDetailUtil.loadImage(binding.paraIcon, vo.image, null)
            SdpTextUtil.setTextAttributes(binding.paraTitle, vo.description)
        }
    }

    private fun showDescription(description: List<TextAttributeVO>?) {
        // Only null hides the description; an empty list is still shown as spanned text.
        if (description == null) {
            binding.paraDescription.visibility = GONE
        } else {
            binding.paraDescription.text = SpannedUtil.getSpannedText(description)
            binding.paraDescription.visibility = VISIBLE
        }
    }

    fun applyVerticalPadding() {
        val padding = 20.dpToPx(context)
        setPadding(0, padding, 0, padding)
    }

    fun setData(vo: PolicyParagraph?) {
        // A null paragraph changes nothing, so the content already shown stays.
        vo?.let { policyParagraph ->
            bindTitle(policyParagraph.title)
            showDescription(policyParagraph.description)
        }
    }
}
