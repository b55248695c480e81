/*
 * Shows the selected vendor item's seller name with its badges in a vertical block and sends a log
 * on each bind that displays it. bindSellerInfo hides the whole view when buttonStyle is non-zero
 * or there is no seller name. Otherwise it rebuilds the badge row from scratch, so repeated binds
 * reflect only the latest item.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.rds.BadgeUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO
import com.telvilia.mobile.domain.sdp.databinding.SdpViewHandlebarSellerInfoBinding
import com.telvilia.mobile.rds.parts.TextBadge
import com.telvilia.mobile.rds.parts.util.makeGone
import com.telvilia.mobile.rds.parts.util.makeVisible

class HandleBarSellerInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflates the generated layout with this LinearLayout as the parent.
     */
    private val binding = SdpViewHandlebarSellerInfoBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = LinearLayout.VERTICAL
    }

    /**
     * Each call creates a new TextBadge and styles it with BadgeUtil's applyBadge extension.
     */
    private fun createBadge(badgeVO: BadgeVO): TextBadge {
        val view = TextBadge(context)
        BadgeUtil.run { view.applyBadge(badgeVO) }
        return view
    }

    fun bindSellerInfo(selectedVendorItem: SdpVendorItemVO?, buttonStyle: Int) {
        // Only a buttonStyle of 0 shows the block; any other value hides it before the item is
        // read.
        if (buttonStyle != 0){
            makeGone(this)
            return
        }
        val sellerName = selectedVendorItem?.sellerInfo?.optionPickerSellerName
        // The explicit null check on selectedVendorItem lets the lines below use it as non-null.
        if (selectedVendorItem == null || sellerName == null) {
            makeGone(this)
            return
        }

        binding.deliveryDescription.text = SpannedUtil.toSpanned(sellerName)

        // Clearing first keeps badges from piling up, for example two binds with 3 badges show 3
        // and not 6.
        binding.deliveryBadgeLayout.removeAllViews()

        val badgeList = selectedVendorItem.sellerInfo?.sellerBadgeList
        // A null or empty badge list hides only the badge row and keeps the seller name.
        if (badgeList.isNullOrEmpty()) {
            makeGone(binding.deliveryBadgeLayout)
        } else {
            badgeList.forEach {
                binding.deliveryBadgeLayout.addView(createBadge(it))
            }
            makeVisible(binding.deliveryBadgeLayout)
        }
        // Makes the view visible again after an earlier bind may have hidden it.
        makeVisible(this)
        // Runs on every bind that reaches this point, so rebinding the same item logs again.
        ComponentLogFacade.sendLog(selectedVendorItem.sellerInfo?.optionPickerSellerLogging)
    }

}
