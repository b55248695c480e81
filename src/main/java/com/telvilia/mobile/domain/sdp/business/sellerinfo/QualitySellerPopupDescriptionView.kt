/*
 * Shows one title and description row in the quality seller dialog, as a ConstraintLayout that
 * inflates its own row layout into itself when constructed. QualitySellerPopup creates one of
 * these per score description and calls bind on it.
 */
package com.telvilia.mobile.domain.sdp.business.sellerinfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailDialogQualitySellerDescriptionBinding
import com.telvilia.mobile.domain.sdp.dto.QualitySellerPopupDescription
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class QualitySellerPopupDescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ProductDetailDialogQualitySellerDescriptionBinding =
        ProductDetailDialogQualitySellerDescriptionBinding.inflate(LayoutInflater.from(context), this)

    /**
     * A null value hides the row with setGone. A non-null value makes the row visible again before
     * setting the texts, so a reused view recovers after an earlier null.
     */
    fun bind(vo: QualitySellerPopupDescription?) {
        if (vo != null) {
            setVisible()
            SdpTextUtil.setPlainText(binding.titleText, vo.title)
            SdpTextUtil.setPlainText(binding.descriptionText, vo.description)
        } else {
            setGone()
        }
    }
}
