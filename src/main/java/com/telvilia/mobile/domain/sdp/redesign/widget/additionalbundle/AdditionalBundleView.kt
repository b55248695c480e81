/*
 * Hosts a list of insurance options inside a container and rebuilds one child row per non-null
 * option each time it is bound. Without a brand type each option becomes an
 * AdditionalBundleItemView filled by setData. With a brand type it becomes an
 * AssuranceAdditionalBundleItemView bound with that brand type. As a list view holder, bind always
 * takes the first path because it passes no brand type.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.additionalbundle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewAdditionbundleOptionContainerBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.InsuranceEntity
import com.telvilia.mobile.domain.sdp.redesign.dto.InsuranceItemDTO
import com.telvilia.mobile.foundation.util.view.dpToPx

class AdditionalBundleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IViewHolder<InsuranceEntity> {
    private val binding = ProductDetailViewAdditionbundleOptionContainerBinding.inflate(LayoutInflater.from(context), this)

    override fun bind(entity: InsuranceEntity?, sender: ViewEventSender?) {
        // A null entity, or one without an inner entity, leaves the current rows untouched.
        entity?.entity?.let {
            bindItems(it, null)
        }
    }

    fun bindItems(entity: InsuranceItemDTO, brandType: String?) {
        ComponentLogFacade.logImpression(entity.logging)
        // Old rows are removed before the empty check, so an entity without options leaves the
        // container empty, and its impression is still logged.
        binding.optionContainer.removeAllViews()
        if (entity.options.isNullOrEmpty()) {
            return
        }
        entity.options?.forEach {
            // Null entries are skipped without adding a placeholder row.
            if (it == null) {
                return@forEach
            }
            // Both null and empty brand types select the plain option row.
            if (brandType.isNullOrEmpty()) {
                val colorOptionAdditionalBundleItemView = AdditionalBundleItemView(context)
                colorOptionAdditionalBundleItemView.setData(it)
                binding.optionContainer.addView(colorOptionAdditionalBundleItemView)
            } else {
                val assuranceAdditionalBundleItemView = AssuranceAdditionalBundleItemView(context)
                assuranceAdditionalBundleItemView.bind(it, brandType)
                binding.optionContainer.addView(assuranceAdditionalBundleItemView)
            }
        }
    }

    /**
     * Ignores the entity and always applies 16 dp of left and right padding, with none on top or
     * bottom.
     */
    override fun applyPadding(entity: InsuranceEntity?) {
        (16.dpToPx(context)).apply { setPadding(this, 0, this, 0) }
    }
}
