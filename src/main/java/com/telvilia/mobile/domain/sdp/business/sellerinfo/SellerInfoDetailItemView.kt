/*
 * Displays one label and value pair of seller details, as a ConstraintLayout that inflates its own
 * row layout into itself when constructed.
 */
package com.telvilia.mobile.domain.sdp.business.sellerinfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.sdp.databinding.SdpViewSellerInfoDesItemBinding
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpSellerDetailItemVO
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class SellerInfoDetailItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: SdpViewSellerInfoDesItemBinding = SdpViewSellerInfoDesItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * A null value hides the whole row. Otherwise the row is made visible first, so a view hidden
     * by an earlier null bind shows again, and then label and value are set as plain text.
     */
    fun bind(vo: SdpSellerDetailItemVO?) {
        if (vo != null) {
            setVisible()
            SdpTextUtil.setPlainText(binding.titleText, vo.label)
            SdpTextUtil.setPlainText(binding.descriptionText, vo.value)
        } else {
            setGone()
        }
    }
}
