/*
 * Renders one product option as a card whose look follows its selection state. The binding
 * inflates the layout into this frame. The UIControllerProvider overload of bindData picks either
 * the selected or the unselected style and title text from entity.isSelected. Price and unit-price
 * text are the same in both states. The navigator overload, shouldBeVisible and the style
 * properties forward to MlpWidgetViewV2, while needDecorate is fixed at false.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.telvilia.mobile.domain.mlp.databinding.ProductOptionBinding
import com.telvilia.mobile.domain.mlp.entity.local.MlpProductOptionEntity
import com.telvilia.mobile.domain.mlp.extension.applyStyle
import com.telvilia.mobile.domain.mlp.interfaces.widget.CommonListEntityNavigator
import com.telvilia.mobile.domain.mlp.interfaces.widget.UIControllerProvider
import com.telvilia.mobile.domain.mlp.widgetplatform.common.ConfigurableSizeWidget
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class ProductOptionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
),
    ConfigurableSizeWidget, MlpWidgetViewV2<MlpProductOptionEntity> {

    /**
     * attachToParent is true, so the inflated layout becomes a child of this frame.
     */
    private val binding =
        ProductOptionBinding.inflate(LayoutInflater.from(context), this, true)

    override val needDecorate = false

    /**
     * Matches the params set in init: width wraps the option's content and height fills the
     * parent.
     */
    override fun proposeParentLayout(): LayoutParams? {
        return LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
    }

    init {
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
    }

    override val defaultTransparent: Boolean
        get() = super<MlpWidgetViewV2>.defaultTransparent

    override val shouldApplyCommonStyle: Boolean
        get() = super<MlpWidgetViewV2>.shouldApplyCommonStyle

    override val view: View
        get() = this
    
    override fun shouldBeVisible(
        entity: MlpProductOptionEntity?,
        navigator: CommonListEntityNavigator?
    ): Boolean {
        return super<MlpWidgetViewV2>.shouldBeVisible(entity, navigator)
    }

    override fun bindData(
        entity: MlpProductOptionEntity?,
        navigator: CommonListEntityNavigator?
    ) {
        // Forwards to the interface default rather than binding here.
        super<MlpWidgetViewV2>.bindData(entity, navigator)
    }

    override fun bindData(entity: MlpProductOptionEntity?, provider: UIControllerProvider?) {

        // A null entity or a null isSelected counts as unselected. For a null entity the
        // unselected branch also yields a null style and null text.
        val isSelected = entity?.isSelected == true
        val style = if (isSelected) {
            entity?.selectedStyle
        } else {
            entity?.style
        }
        // applyBackground is true, so the chosen style also drives the card background.
        this.applyStyle(style, applyBackground = true)

        val tagAndOption = if (isSelected) {
            entity?.ui?.selectedTagAndOption
        } else {
            entity?.ui?.tagAndOption
        }
        // The title follows the same branch as the style: isSelected true gives selectedStyle
        // together with selectedTagAndOption.
        binding.title.renderRichTextWithFlag(tagAndOption)



        // Price and unit price ignore selection and render the same in both states.
        binding.price.renderRichTextWithFlag(entity?.ui?.priceAndDeliveryInfo)
        binding.unitPrice.renderRichTextWithFlag(entity?.ui?.unitPriceInfo)
    }
}
