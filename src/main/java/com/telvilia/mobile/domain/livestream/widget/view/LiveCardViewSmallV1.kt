/*
 * Renders a small live-stream card that can show a delete button and resizes itself to suit the
 * list holding it. Binding goes through LiveCardView, and bindItem then adds the delete button and
 * the interaction flag. When the view is attached inside a RecyclerView, onAttachedToWindow
 * chooses a fixed-size card for a non-grid list with more than two items and a half-screen-width
 * card otherwise. adjustCardSize applies that choice to the cover frame and the product image.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.domain.livestream.databinding.ViewLiveCardSmallV1Binding
import com.telvilia.mobile.domain.livestream.databinding.ViewLiveCardVideoCoverBinding
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.util.setTextOrHide
import com.telvilia.mobile.domain.livestream.widget.commonlist.StreamGirdItem
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.parts.view.DrawableTextView
import com.google.android.flexbox.FlexboxLayout

class LiveCardViewSmallV1 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LiveCardView(context, attrs, defStyleAttr), StreamGirdItem {

    override val videoCoverBinding: ViewLiveCardVideoCoverBinding
    private val deleteButton: View
    override val productViewHolder: ProductViewHolder

    /**
     * Records the size mode last applied. Because it starts at true, a first request for the fixed
     * size changes nothing and the inflated sizes stay.
     */
    private var cardWidthAdjusted = true
    /**
     * Setting this to false stops onAttachedToWindow from resizing the card.
     */
    var needAdjustCardWidthDynamic = true

    override val coverView: RoundedImageView
    override val liveBadges: FlexboxLayout
    override val subscribeLayout: View
    private val interactionTextView: DrawableTextView

    init {
        val binderSmallV1 = ViewLiveCardSmallV1Binding.inflate(LayoutInflater.from(context), this)
        deleteButton = binderSmallV1.deleteButton
        videoCoverBinding = ViewLiveCardVideoCoverBinding.bind(binderSmallV1.clLiveCover)
        productViewHolder = ProductViewHolder.create(binderSmallV1.rivProduct, binderSmallV1.tvProductTitle, binderSmallV1.clProductInfo)
        coverView = videoCoverBinding.liveCover
        liveBadges = binderSmallV1.tagLayout
        subscribeLayout = binderSmallV1.subscribeLayout
        interactionTextView = binderSmallV1.activityFlag
        applyCoverRadius(binderSmallV1.clLiveCover, Dp.toPixels(8, context))
    }

    /**
     * 커버 영역과 상품 이미지의 크기를 카드 배치 방식에 맞게 조절함.
     */
    private fun adjustCardSize(adjust: Boolean) {
        // Layout params are rewritten only when the mode changes, so repeated attaches in the same
        // mode do no work. The new mode is recorded before the null checks, so it counts as
        // applied even if the parent or params are missing.
        if (adjust != cardWidthAdjusted) {
            cardWidthAdjusted = adjust
            (coverView.parent as? View)?.let { cardFrame ->
                cardFrame.layoutParams?.let { frameParam ->
                    productViewHolder.productImage.layoutParams?.let { productParam ->
                        if (adjust) {
                            // Fixed size used for a non-grid list with more than two items.
                            frameParam.width = Dp.toPixels(140, context)
                            frameParam.height = Dp.toPixels(210, context)
                            productParam.width = Dp.toPixels(40, context)
                            productParam.height = Dp.toPixels(40, context)
                        } else {
                            // 화면 너비의 절반 크기로 맞춤
                            val width = (context.resources.displayMetrics.widthPixels - Dp.toPixels(44, context)) / 2.0f
                            // Example: with widthPixels 1080 and Dp.toPixels(44, context) giving
                            // 132, width is (1080 - 132) / 2 = 474 and height is 474 * 237 / 158 =
                            // 711. This keeps a 158:237 ratio, truncated to whole pixels.
                            val height = width * 237 / 158.0f
                            frameParam.width = width.toInt()
                            frameParam.height = height.toInt()
                            productParam.width = Dp.toPixels(48, context)
                            productParam.height = Dp.toPixels(48, context)
                        }
                    }
                }
            }
        }
    }

    override fun adjustMaskBottom(maskBottomView: View, visible: Boolean) {
        @Suppress("NON_EXHAUSTIVE_WHEN")
        when {
            // Same rule as the large card: the mask height is set from badge visibility alone, and
            // visible is ignored.
            isShortType() -> maskBottomView.layoutParams?.run {
                height = if (liveBadges.visibility == View.VISIBLE) Dp.toPixels(36, context) else 0
            }

            else -> super.adjustMaskBottom(maskBottomView, visible)
        }
    }

    override fun bindItem(liveWidgetEntity: LiveWidgetEntity, position: Int) {
        super.bindItem(liveWidgetEntity, position)
        if (liveWidgetEntity.showDelete) {
            deleteButton.setVisible()
            // The listener captures this entity's batch id and the position at bind time. If
            // lazyLiveStreamProxy or its value is null, the click does nothing.
            ClickHookDispatcher.setOnClickListener(deleteButton) {
                lazyLiveStreamProxy?.value?.clickDeleteStream(liveWidgetEntity.liveRoomBatchId, position)
            }
        } else {
            deleteButton.setGone()
        }

        interactionTextView.setTextOrHide(liveWidgetEntity.activityFlag?.interactionText)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (ancestorScrollView as? RecyclerView)?.let {
            if (needAdjustCardWidthDynamic) {
                val isGrid = (it.layoutManager is GridLayoutManager)
                // A null adapter counts as zero items. A linear list of 5 gives true and the 140
                // by 210 size, while a grid, or a linear list of 2, gives the half-width size.
                val isMultiRow = (it.adapter?.itemCount ?: 0) > 2
                val adjustCardWidth = !isGrid && isMultiRow
                adjustCardSize(adjustCardWidth)
            }
        }
    }
}
