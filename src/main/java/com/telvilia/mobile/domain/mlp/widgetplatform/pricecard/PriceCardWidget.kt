/*
 * Renders a selectable price card: bindData fills the header and price texts, paints the header
 * and body with fixed padded styles, and draws a blue or grey outline around the card depending on
 * whether the entity's ui is marked selected. All touches stop at the card, so one click listener
 * set through ClickHookDispatcher handles taps. A tap asks the provider's navigator to land on the
 * card, then hands the provider a copy of the entity whose ui is marked selected. Tooltip display
 * goes to a per-widget TooltipStateStore on each bind.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.pricecard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.common.dto.widget.CornerRadius
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.mlp.databinding.PriceCardBinding
import com.telvilia.mobile.domain.mlp.entity.local.MlpPriceCardEntity
import com.telvilia.mobile.domain.mlp.extension.applyProtoStyle
import com.telvilia.mobile.domain.mlp.interfaces.widget.UIControllerProvider
import com.telvilia.mobile.domain.mlp.widgetplatform.MlpWidgetViewV3
import com.telvilia.mobile.domain.mlp.widgetplatform.common.ConfigurableSizeWidget
import com.telvilia.mobile.domain.mlp.widgetplatform.common.TooltipStateStore
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class PriceCardWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), MlpWidgetViewV3<MlpPriceCardEntity>, ConfigurableSizeWidget {

    companion object {
        const val COLOR_WHITE = "#FFFFFF"
        const val COLOR_BLUEGRAY_100 = "#F1F4F6"
        const val COLOR_BLUEGRAY_400 = "#CCCCCC"
        const val COLOR_BLUE = "#346AFF"
        const val BORDER_SIZE = 1
        const val BORDER_RADIUS = 8
        const val CONTENT_PADDING = 7

        /**
         * Does nothing when entity is null. When provider is non-null, landing runs before
         * onSelectedItem.
         */
        private fun onCardClick(
            entity: MlpPriceCardEntity?,
            provider: UIControllerProvider?,
            widget: PriceCardWidget,
            view: View
        ) {
            entity?.let { card ->

                provider?.navigator?.landing(card, widget)

                if (provider != null) {
                    // uivo is null when the card has no ui; the copy then keeps whatever ui
                    // copyFrom gave it.
                    val uivo = card.ui?.copy(
                        selected = true
                    )
                    // Copy the entity with the selected UI; fall back to the original entity if copying fails
                    val selectedEntity = runCatching {
                        // Any exception in either branch reaches getOrElse, which logs and returns
                        // the original card. onSelectedItem then receives an entity whose ui was
                        // not marked selected.
                        val copied = if (card::class.isData) {
                            card::class.members.first { member -> member.name == "copy" }.call() as MlpPriceCardEntity
                        } else {
                            // Needs a no-argument constructor; without one this throws and the
                            // original card is used.
                            card.javaClass.getDeclaredConstructor().newInstance()
                        }
                        copied.copyFrom(card)
                        if (uivo != null) {
                            // ui is assigned after copyFrom, so the selected ui is the last write
                            // to the copy.
                            copied.ui = uivo
                        }
                        copied
                    }.getOrElse {
                        L.d("extCopy", "Fail to copy $card")
                        card
                    }
                    provider.onSelectedItem(selectedEntity, widget)
                }
            }
        }
    }

    /**
     * Inflated with this as parent and attached, so the layout's views become children of the
     * card.
     */
    private val binding: PriceCardBinding = PriceCardBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * One store per widget instance, reused across binds.
     */
    private val tooltipStateStore = TooltipStateStore()
    /**
     * The header has 7 padding on each side and rounds only its top corners (radius 8). Its square
     * bottom meets the body, which rounds only its bottom corners.
     */
    private val headerStyle = StyleVO().apply {
        leftSpace = CONTENT_PADDING
        rightSpace = CONTENT_PADDING
        topSpace = CONTENT_PADDING
        bottomSpace = CONTENT_PADDING
        background = COLOR_BLUEGRAY_100
        border = BorderVO(
            radius = CornerRadius(
                topLeft = BORDER_RADIUS,
                topRight = BORDER_RADIUS,
                bottomLeft = 0,
                bottomRight = 0
            )
        )
    }

    /**
     * body
     */
    private val bodyStyle = StyleVO().apply {
        leftSpace = CONTENT_PADDING
        rightSpace = CONTENT_PADDING
        topSpace = CONTENT_PADDING
        bottomSpace = CONTENT_PADDING
        background = COLOR_WHITE
        border = BorderVO(
            radius = CornerRadius(
                topLeft = 0,
                topRight = 0,
                bottomLeft = BORDER_RADIUS,
                bottomRight = BORDER_RADIUS
            )
        )
    }

    /**
     * One unit of space on each side makes room for the 1-width outline. The fully transparent
     * background lets only the border show.
     */
    private val selectedBorderStyle = StyleVO().apply {
        leftSpace = BORDER_SIZE
        rightSpace = BORDER_SIZE
        topSpace = BORDER_SIZE
        bottomSpace = BORDER_SIZE
        background = "#00FFFFFF"
        border = BorderVO(
            BORDER_SIZE.toFloat(),
            BORDER_RADIUS,
            color = COLOR_BLUE
        )
    }

    /**
     * Same as the selected style except for the grey border, so switching state changes only the
     * outline colour.
     */
    private val unselectedBorderStyle = StyleVO().apply {
        leftSpace = BORDER_SIZE
        rightSpace = BORDER_SIZE
        topSpace = BORDER_SIZE
        bottomSpace = BORDER_SIZE
        background = "#00FFFFFF"
        border = BorderVO(
            BORDER_SIZE.toFloat(),
            BORDER_RADIUS,
            color = COLOR_BLUEGRAY_400
        )
    }

    override fun getView(): View = this

    // Children never receive touch events; the card itself handles them
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = true

    override fun bindData(
        localEntity: MlpPriceCardEntity?,
        provider: UIControllerProvider?
    ) {
        binding.headerTextView.renderRichTextWithFlag(localEntity?.ui?.headerTextExpression)
        binding.priceTextView.renderRichTextWithFlag(localEntity?.ui?.priceAndDeliveryInfo)

        binding.header.apply {
            applyProtoStyle(headerStyle)
        }

        binding.priceTextView.apply {
            applyProtoStyle(bodyStyle)
        }


        // A null selected counts as unselected. Both branches set the radio button and the border,
        // so a reused view never keeps the previous state.
        if (localEntity?.ui?.selected == true) {
            binding.radioButton.isChecked = true
            this.applyProtoStyle(selectedBorderStyle)
        } else {
            binding.radioButton.isChecked = false
            this.applyProtoStyle(unselectedBorderStyle)
        }

        // Replaced on every bind and captures the current entity and provider. Because touches are
        // intercepted, the radio button's check state comes only from bindData.
        ClickHookDispatcher.setOnClickListener(this) { onCardClick(localEntity, provider, this, it) }

        // Called even when the provider or tooltip is null, leaving TooltipStateStore to handle
        // the missing case.
        tooltipStateStore.showTooltip(
            parent = this,
            tooltipManager = provider?.tooltipManager,
            tooltip = localEntity?.ui?.tooltip
        )
    }
}
