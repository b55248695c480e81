/*
 * Hosts a vertical stack of promotion banner rows for the list view type
 * PRODUCT_DETAIL_PRODUCT_VFP_BANNER. setData clears the stack, sends exposure logs when the entity
 * carries them, and parses the theme. It then builds one VfpBannerItemView per promotion, calling
 * bindItem and then applyTheme on each.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.vfpbanner

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.dto.VfpBannerEntity
import com.telvilia.mobile.domain.sdp.dto.VfpBannerItem
import com.telvilia.mobile.domain.sdp.dto.VfpBannerItemDTO
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.util.parseThemeSafely

@CommonViewTypeInList(type = "PRODUCT_DETAIL_PRODUCT_VFP_BANNER")
class VfpBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IViewHolder<VfpBannerEntity?> {

    init {
        // Full width, with the height wrapping the stacked rows.
        setOrientation(LinearLayout.VERTICAL)
        setLayoutParams(LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun adjustStyle(entity: VfpBannerEntity?) {
    }

    override fun setData(entity: VfpBannerEntity?) {
        // Clearing first keeps rows from an earlier setData from piling up with the new ones; a
        // null entity or inner entity leaves the view empty.
        removeAllViews()
        entity?.let {
            it.entity?.let { vfpBannerDTO ->
                if (vfpBannerDTO.logging != null) {
                    // Sent on every setData call with non-null logging, including repeat binds of
                    // the same entity.
                    ComponentLogFacade.sendExposureLogs(it.entity?.logging)
                }

                val theme = parseThemeSafely(vfpBannerDTO.theme)
                addPromotionViews(vfpBannerDTO, theme)
            }
        }
    }

    private fun addPromotionViews(vfpBannerDTO: VfpBannerItemDTO?, theme: Theme?) {
        // The index counts every element, skipped non-VfpBannerItem ones too; for [other, A, B],
        // row A gets index 1 and no row gets the index-0 divider style.
        vfpBannerDTO?.promotionList?.forEachIndexed { index, item ->
            if (item is VfpBannerItem) {
                val bannerItemView = VfpBannerItemView(context)
                bannerItemView.bindItem(item, index, theme)
                bannerItemView.applyTheme(theme, index)
                this.addView(bannerItemView)
            }
        }
    }
}
