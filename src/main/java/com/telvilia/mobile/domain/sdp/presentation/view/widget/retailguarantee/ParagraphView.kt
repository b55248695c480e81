/*
 * Renders one paragraph of the guarantee policy dialog: an icon and title line from an
 * ImageActionInfo, then a styled description built from a list of TextAttributeVO.
 * DeliverGuaranteeDialogContentView creates one of these for each paragraph and separates them
 * with dividers. The padding is 20dp above and below, with none at the sides.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.retailguarantee

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.dto.widget.TextAttributeVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewParaBinding
import com.telvilia.mobile.domain.sdp.dto.ImageActionInfo
import com.telvilia.mobile.domain.sdp.dto.PolicyParagraph
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels

class ParagraphView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = ProductDetailViewParaBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        applyPadding()
    }

    fun applyPadding() {
        val halfPadding = dpToPixels(20, context)
        setPadding(0, halfPadding, 0, halfPadding)
    }

    /**
     * A null list hides the description. An empty but non-null list takes the visible branch and
     * shows whatever buildSpannableList returns for it.
     */
    private fun bindDescription(list: List<TextAttributeVO>?) {
        list?.run {
            binding.description.text = SpannedUtil.buildSpannableList(context, this)
            binding.description.visibility = VISIBLE
        } ?: with(binding.description) {
            visibility = GONE
        }
    }

    /**
     * A null title hides nothing, so the icon and title views keep whatever the layout or an
     * earlier bind put there.
     */
    private fun bindTitle(info: ImageActionInfo?) {
        info?.run {
            ProductDetailUtil.loadImage(binding.paraIcon, image, null)
            SdpTextUtil.setPlainText(binding.paraTitle, description)
        }
    }

    /**
     * A null paragraph binds nothing and leaves the view unchanged.
     */
    fun setData(paragraphData: PolicyParagraph?) {
        paragraphData?.run {
            bindTitle(title)
            bindDescription(description)
        }
    }
}
