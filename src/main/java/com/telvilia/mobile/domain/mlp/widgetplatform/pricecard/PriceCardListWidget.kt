/*
 * A horizontal strip that shows up to maxItems price cards from a carousel entity, with one view
 * holder per slot. bindData marks single selection, gives the data to the carousel container,
 * which also supplies the MlpWidgetContainer members through delegation, empties the layout and
 * adds each card view again. The layout params for each card come from the carousel's divider
 * width and the card's own width. View holders are kept by index between binds and thrown away
 * when the cards' view type changes.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.pricecard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.commonui.widget.commonlist.ObtainRecyclerViewListener
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.common.MlpWidgetContainer
import com.telvilia.mobile.domain.mlp.databinding.PriceCardListBinding
import com.telvilia.mobile.domain.mlp.entity.local.MlpCarouseDataV2Entity
import com.telvilia.mobile.domain.mlp.entity.local.MlpPriceCardEntity
import com.telvilia.mobile.domain.mlp.extension.applyCarouselSelection
import com.telvilia.mobile.domain.mlp.extension.getCommonViewHolder
import com.telvilia.mobile.domain.mlp.extension.getViewTypeName
import com.telvilia.mobile.domain.mlp.interfaces.widget.UIControllerProvider
import com.telvilia.mobile.domain.mlp.main.model.CarouselSelectType
import com.telvilia.mobile.domain.mlp.widgetplatform.MlpWidgetViewV3
import com.telvilia.mobile.domain.mlp.widgetplatform.common.CarouselWidgetContainerImpl
import com.telvilia.mobile.domain.mlp.widgetplatform.local.MlpLocalViewType
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.Dp

/**
 * maxItems sets how many slots are filled.
 */
public class PriceCardListWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val maxItems: Int = 2,
    private val carouselContainerProxy: CarouselWidgetContainerImpl = CarouselWidgetContainerImpl()
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
), MlpWidgetViewV3<MlpCarouseDataV2Entity>, MlpWidgetContainer by carouselContainerProxy {
    private val binding: PriceCardListBinding =
        PriceCardListBinding.inflate(LayoutInflater.from(context), this, true)
    private val widgetsContainer = binding.widgetsContainer
    /**
     * Index-aligned cache of holders that is reused across bindData calls.
     */
    private val viewHolders = mutableListOf<CommonViewHolder?>()
    /**
     * Card view type seen last; a change makes every cached holder stale.
     */
    private var viewType: String? = null
    /**
     * Does nothing; only the four-argument overload binds views.
     */
    override fun bindData(entity: MlpCarouseDataV2Entity?, uiCtrl: UIControllerProvider?) {}
    override fun bindData(
        data: MlpCarouseDataV2Entity?, uiCtrl: UIControllerProvider?,
        recyclerViewListener: ObtainRecyclerViewListener?,
        chronometer: Chronometer?
    ) {
        // Null data leaves the views from the previous bind in place.
        data ?: return
        data.applyCarouselSelection(CarouselSelectType.SINGLE)
        carouselContainerProxy.setCarouselData(data)
        // Cached holders keep their item views, so the old children must be removed before the
        // same views can be added again.
        widgetsContainer?.removeAllViews()

        if (data.getViewTypeName() == MlpLocalViewType.MLP_PRICE_CARD_LIST_V2.value) {
            widgetsContainer?.setBackgroundResource(R.drawable.price_card_v2_bg)
        }

        // Slots past the end of items, or holding something that is not a price card, are skipped,
        // so fewer views than maxItems can appear.
        repeat(maxItems) { index ->
            val pwItem = data.items?.getOrNull(index)

            if (pwItem is MlpPriceCardEntity) {
                val type = pwItem.getViewTypeName()

                // The check runs for each item, so if the cards in one list have different types,
                // the cache is cleared at each change.
                if (viewType != type) {
                    L.b(TAG, "viewType changed from $viewType to $type")
                    viewHolders.clear()
                    viewType = type
                }

                getOrCreateViewHolder(index, pwItem)?.apply {
                    setChronometer(chronometer)
                    bindEntity(pwItem, recyclerViewListener, -1)

                    // Width starts at 0 and is then set to a fixed size or given a weight below.
                    val layoutParams = LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    ).apply {
                        // Only cards after the first get a gap; for example, a dividerWidth of 8
                        // gives a left margin of Dp.toPixels(8).
                        leftMargin = if (index == 0) {
                            0
                        } else {
                            Dp.toPixels(
                                data.style?.dividerWidth ?: 0, context
                            )
                        }

                        val width = pwItem.style?.width ?: 0

                        // A positive style width gives the card a fixed width and no weight.
                        if (width > 0) {
                            this.width = Dp.toPixels(width, context)
                        } else {
                            // Example: with maxItems 2 and type MLP_PRICE_CARD_LIST, card 1 gets
                            // 216 dp and card 0 takes the rest with weight 1.
                            if (type == "MLP_PRICE_CARD_LIST"
                                && index == maxItems - 1
                            ) {
                                this.width = Dp.toPixels(DEFAULT_LAST_ITEM_WIDTH, context)
                            } else {
                                this.weight = 1f
                            }
                        }
                    }

                    widgetsContainer.addView(itemView, layoutParams)
                }
            }
        }
    }

    /**
     * Returns the cached holder at index, or creates one. A new holder is cached only when index
     * is no greater than the list size, so a slot past the end gets a new holder on every bind.
     */
    private fun getOrCreateViewHolder(index: Int, entity: CommonListEntity): CommonViewHolder? {
        return viewHolders.getOrNull(index) ?: context.getCommonViewHolder(
            widgetsContainer, entity
        )?.also {
            if (viewHolders.size >= index) {
                viewHolders.add(index, it)
            }
        }
    }

    override fun getView(): View {
        return this
    }

    public companion object {
        /**
         * Tag used for the log line when the view type changes.
         */
        public const val TAG = "ProductGridWidgetView"

        /**
         * Width in dp for the last card of MLP_PRICE_CARD_LIST when it has no width of its own.
         */
        public const val DEFAULT_LAST_ITEM_WIDTH = 216
    }
}
