/*
 * Shows a freebie's details as four independent parts (a header, an image, a rich-text title and a
 * clickable condition text) inside an inflated layout binding. setData binds each part from the
 * entity and hides any part whose value is missing, then sends exposure logs when the entity
 * carries them. adjustStyle removes the header divider.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.freebie

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewFreebieDetailBinding
import com.telvilia.mobile.domain.sdp.dto.FreebieDetailEntity
import com.telvilia.mobile.domain.sdp.dto.FreebieDetailItemDTO
import com.telvilia.mobile.rds.extension.bindClickableText
import com.telvilia.mobile.rds.extension.bindHeader
import com.telvilia.mobile.rds.extension.loadImage
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

@CommonViewTypeInList(type = "PRODUCT_DETAIL_FREEBIE_DETAIL")
internal class FreebieDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    IViewHolder<FreebieDetailEntity> {

    /**
     * The binding's views are inflated with this layout as their parent, so they exist once the
     * view is constructed and setData can reach them.
     */
    private val binding = ProductDetailViewFreebieDetailBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * A null entity hides every part; otherwise each part's visibility depends only on its own
     * field, so any mix of parts can show.
     */
    override fun setData(entity: FreebieDetailEntity?) {
        val item: FreebieDetailItemDTO? = entity?.entity
        val header: HeaderVO? = item?.header
        when {
            entity != null && item != null && header != null -> {
                binding.header.bindHeader(header)
                binding.header.visibility = VISIBLE
            }

            else -> {
                binding.header.visibility = GONE
            }
        }

        val image: ImageVO? = item?.image
        when {
            entity != null && item != null && image != null -> {
                binding.image.loadImage(image)
                binding.image.visibility = VISIBLE
            }

            else -> {
                binding.image.visibility = GONE
            }

        }

        val name = item?.name
        when {
            entity != null && item != null && name != null -> {
                binding.titleText.renderRichTextWithFlag(name)
                binding.titleText.visibility = VISIBLE
            }

            else -> {
                binding.titleText.visibility = GONE
            }
        }

        val condition = item?.condition
        when {
            entity != null && item != null && condition != null -> {
                binding.conditionText.bindClickableText(
                    text = condition,
                    id = "condition"
                )
                binding.conditionText.visibility = VISIBLE
            }

            else -> {
                binding.conditionText.visibility = GONE
            }
        }

        // Exposure logs go out on every setData call whose item has logging, regardless of which
        // parts were shown, with no check here against sending them twice.
        entity?.entity?.logging?.also {
            ComponentLogFacade.sendExposureLogs(it)
        }
    }

    /**
     * Runs without reading the entity, so the header never shows a divider, whatever the data.
     */
    override fun adjustStyle(entity: FreebieDetailEntity?) {
        binding.header.setHasDivider(false)
    }
}
