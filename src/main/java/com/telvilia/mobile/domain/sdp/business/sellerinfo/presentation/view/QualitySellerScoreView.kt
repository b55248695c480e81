/*
 * Shows a seller's quality score as a title line and a score line in this ConstraintLayout.
 * bindScore also drives this view's own visibility. A null score collapses the whole view, even
 * after an earlier non-null bind.
 */
package com.telvilia.mobile.domain.sdp.business.sellerinfo.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewQualitySellerScoreBinding
import com.telvilia.mobile.domain.sdp.dto.QualitySellerScore
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class QualitySellerScoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ProductDetailViewQualitySellerScoreBinding =
        ProductDetailViewQualitySellerScoreBinding.inflate(LayoutInflater.from(context), this)

    fun bindScore(sellerScore: QualitySellerScore?) {
        // A non-null score makes the view visible before filling it in, which undoes a previous
        // setGone.
        sellerScore?.let {
            setVisible(this)
            SdpTextUtil.setPlainText(binding.title, it.title)
            // The score value is shown in the description slot.
            SdpTextUtil.setPlainText(binding.description, it.score)
        } ?: setGone(this)
    }
}
