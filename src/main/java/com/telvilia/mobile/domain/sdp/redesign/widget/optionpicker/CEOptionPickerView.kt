/*
 * View holder for the option picker section. bind clears the vertical container and refills it
 * from the entity. A single-choice picker comes first when a single option list exists, followed
 * by one option group per non-null entry of the option list. Each group leaves cell creation to
 * CEOptionPickerItemView, and each bind logs the section impression once.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.optionpicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemOptionContainerBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.OptionPickerEntity
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.rds.parts.util.getDrawableCompat

class CEOptionPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IViewHolder<OptionPickerEntity> {
    private val binding: ProductDetailViewItemOptionContainerBinding =
        ProductDetailViewItemOptionContainerBinding.inflate(
            LayoutInflater.from(context), this
        )

    override fun bind(data: OptionPickerEntity?, eventSender: ViewEventSender?) {
        // Clearing first stops a rebound holder from keeping old groups; with null data the
        // container stays empty.
        binding.container.removeAllViews()
        //단일 선택형 항목
        data?.let { entity ->
            entity.entity?.singleOptionList?.let { singleOptionList ->
                val singleOptionPickerView = CESingleOptionPickerView(context)
                // The single picker is added before the option groups, so it sits above them.
                singleOptionPickerView.setData(singleOptionList)
                binding.container.addView(singleOptionPickerView)
            }
        }
        // 옵션 항목
        data?.let { entity ->
            entity.entity?.optionList?.let { optionList ->
                for (item in optionList) {
                    // Null entries are skipped, so they leave no empty group.
                    if (item == null) continue
                    val OptionPickerItemView = CEOptionPickerItemView(context)
                    OptionPickerItemView.setData(item)
                    binding.container.addView(OptionPickerItemView)
                }
            }
        }
        // Runs even when data is null, and then passes a null logging value.
        ComponentLogFacade.logImpression(data?.loggingVO)
    }

    /**
     * Does nothing, because bind clears and rebuilds the container itself.
     */
    override fun unbind(data: OptionPickerEntity?) {
    }

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
        // The container gets 16dp margins above and below, while the holder itself gets 16dp
        // horizontal padding below.
        binding.container.setLayoutParams(
            LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { setMargins(0, dpToPx(16, context), 0, dpToPx(16, context)) })
        val padding: Int = dpToPx(16, context)
        setPadding(padding, 0, padding, 0)
        binding.container.orientation = LinearLayout.VERTICAL
        // Dividers are drawn only between children, so no divider appears above the first group or
        // below the last.
        binding.container.showDividers = SHOW_DIVIDER_MIDDLE
        binding.container.setDividerDrawable(getDrawableCompat(context, R.drawable.product_detail_divider_16dp))
    }
}
