/*
 * Shows one seller detail row, writing the item's label and value text attributes into the bound
 * views. A null item hides the row.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSellerDetailItemVO
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.SdpViewSellerInfoDesItemBinding
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible

class SellerInfoDetailItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = SdpViewSellerInfoDesItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * A non-null item makes the view visible again, so a reused row that was hidden earlier shows
     * once it gets data.
     */
    fun bindItem(item: SdpSellerDetailItemVO?) {
        item ?: run {
            gone()
            return
        }

        visible()

        SdpTextUtil.setTextAttributes(binding.label, item.label)
        SdpTextUtil.setTextAttributes(binding.value, item.value)
    }
}
