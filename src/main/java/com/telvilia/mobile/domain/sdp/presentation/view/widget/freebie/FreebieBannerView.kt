/*
 * Renders a freebie banner as a flexbox from one of two layout descriptions carried by the entity,
 * then applies optional padding and background colour. setData picks the layout source, toggles
 * visibility and styles the container, while adjustStyle does nothing, so all appearance comes
 * from the data.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.freebie

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.dto.FreebieBannerEntity
import com.telvilia.mobile.domain.sdp.dto.FreebieBannerItemDTO
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.dynamiclayout.bindFlexBox
import com.google.android.flexbox.FlexboxLayout

@CommonViewTypeInList(type = "PRODUCT_DETAIL_FREEBIE_BANNER")
internal class FreebieBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr),
    IViewHolder<FreebieBannerEntity> {

    init {
        // Fills the width and wraps its content, with a 2dp top margin converted to pixels for the
        // current density.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = dpToPixels(2, context)
        }

    }

    override fun setData(entity: FreebieBannerEntity?) {
        val item: FreebieBannerItemDTO? = entity?.entity
        val sduiFlexBox: UDynamicLayoutVO? = item?.sduiFlexBox
        val flexBox: FlexBoxVO? = item?.flexBox

        // The server-driven sduiFlexBox wins when present and flexBox is only the fallback; a null
        // entity, or neither layout, hides the banner.
        when {
            entity != null && item != null && sduiFlexBox != null -> {
                bindFlexLayoutSized(
                    sduiFlexBox,
                    DependenciesProviderImpl.createCommonProvider(context)
                )
                visibility = VISIBLE
            }
            entity != null && flexBox != null  -> {
                bindFlexBox(flexBox)
                visibility = VISIBLE
            }
            else -> {
                visibility = GONE
            }
        }

        // Padding and colour are applied even when the banner is hidden. Padding values are dp,
        // and when padding or backgroundColor is null the view keeps whatever it already had.
        entity?.entity?.padding?.also {
            setPadding(
                dpToPixels(it.left, context),
                dpToPixels(it.top, context),
                dpToPixels(it.right, context),
                dpToPixels(it.bottom, context)
            )
        }
        entity?.entity?.backgroundColor?.also {
            setBackgroundColor(WidgetUtil.parseColor(it))
        }
    }

    override fun adjustStyle(entity: FreebieBannerEntity?) = Unit
}
