/*
 * A small live-stream card that runs the shared card binding through its own layout. The getter
 * overrides hand the base class this layout's binding, cover, badges, product holder and subscribe
 * area, so the base bind path draws into these views. The subscribe area and the product thumbnail
 * are set gone, and the first product's image is loaded into the cover slot. On attach it checks
 * the enclosing RecyclerView and sizes the cover's parent either as a fixed square or as half the
 * usable screen width. bindItem then fills the flex box area from the first product.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.domain.livestream.databinding.ViewLiveCardSmallV4Binding
import com.telvilia.mobile.domain.livestream.databinding.ViewLiveCardVideoCoverBinding
import com.telvilia.mobile.domain.livestream.dto.LiveProductVO
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.util.bindFlexBox
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.util.setGone
import com.google.android.flexbox.FlexboxLayout

class LiveCardViewSmallV4 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LiveCardView(context, attrs, defStyleAttr) {

    private val binding = ViewLiveCardSmallV4Binding.inflate(LayoutInflater.from(context), this)
    /**
     * Bound onto the cover container that binding has already inflated, so this must be declared
     * after binding.
     */
    private val videoCoverBinding = ViewLiveCardVideoCoverBinding.bind(binding.clLiveCover)

    /**
     * Public switch: when false, onAttachedToWindow leaves the card at its inflated size.
     */
    var needAdjustCardWidthDynamic = true

    /**
     * Starts true, so a first request for the small size changes nothing and the inflated layout
     * params stay as they are.
     */
    private var isSmallCard = true

    /**
     * Acts only when the requested mode differs from the current one. It edits the layout params
     * of the cover's parent in place, and leaves a parent without layout params alone.
     */
    private fun updateCardWidth(useSmallCardSize: Boolean) {
        if (useSmallCardSize != isSmallCard) {
            isSmallCard = useSmallCardSize

            (coverView.parent as? View)?.let { parent ->
                parent.layoutParams?.let { layoutParams ->
                    if (isSmallCard) {
                        layoutParams.width = Dp.toPixels(140, context)
                        layoutParams.height = Dp.toPixels(140, context)
                    } else {
                        // Worked example: on a 1080px-wide screen where 44dp comes to 132px, the
                        // available width is 948 and the card becomes 474 by 474 px, a square half
                        // of the remaining width.
                        val recyclerPadding = Dp.toPixels(44, context)
                        val availableWidth = context.resources.displayMetrics.widthPixels - recyclerPadding
                        layoutParams.width = (availableWidth / 2f).toInt()
                        layoutParams.height = (availableWidth / 2f).toInt()
                    }
                }
            }
        }
    }

    private val productViewHolder = ProductViewHolder.create(binding.rivProduct, binding.tvProductTitle, binding.clProductInfo)

    private val coverView: RoundedImageView = videoCoverBinding.liveCover

    /**
     * Every bottom mask gets zero height here, whatever isRight is.
     */
    override fun adjustMaskBottom(maskBottomView: View, isRight: Boolean) {
        maskBottomView.layoutParams?.apply { height = 0 }
    }

    override fun bindCoverImage(liveWidgetEntity: LiveWidgetEntity) {
        // ignore
    }

    /**
     * The product picture goes into the cover view rather than the product image slot, which is
     * set gone. Since bindCoverImage does nothing, this is what fills the cover.
     */
    override fun bindProduct(product: LiveProductVO) {
        productViewHolder.update {
            productImage.setGone()
            loadImage(product.image, coverView, lazyImageLoadRequesterProxy)
        }
    }

    private val liveBadges = binding.tagLayout

    override fun getLiveBadges(): FlexboxLayout {
        return liveBadges
    }

    override fun getProductViewHolder() = productViewHolder

    private val subscribeLayout = binding.subscribeLayout

    override fun bindSubscribeState(liveWidgetEntity: LiveWidgetEntity) {
        subscribeLayout.setGone()
    }

    override fun getSubscribeLayout(): View {
        return subscribeLayout
    }

    private val dynamicFlexBox = binding.luxuryLayout

    init {
        setMaskMargin(binding.clLiveCover, Dp.toPixels(8, context))
    }

    override fun getVideoCoverBinding(): ViewLiveCardVideoCoverBinding {
        return videoCoverBinding
    }

    override fun getCoverView(): RoundedImageView {
        return coverView
    }

    /**
     * Only the first product drives the flex box. Its server-driven box is used when present, and
     * rluxFlexBox when that is null. A null or empty product list rebinds nothing.
     */
    override fun bindItem(liveWidgetEntity: LiveWidgetEntity, itemPosition: Int) {
        super.bindItem(liveWidgetEntity, itemPosition)

        liveWidgetEntity.productList?.firstOrNull()?.let { product ->
            product.sduiRluxFlexBox?.let { sduiRluxFlexBox ->
                dynamicFlexBox.bindFlexLayoutSized(
                    sduiRluxFlexBox,
                    DependenciesProviderImpl.createCommonProvider(context),
                    isSized = true
                )
            } ?: let {
                dynamicFlexBox.bindFlexBox(product.rluxFlexBox, true)
            }
        }
    }

    /**
     *  그리드가 아니고 아이템이 2개보다 많으면 작은 카드 크기를 사용하고,
     *  그 외에는 화면 너비의 절반 크기로 카드를 그림
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        (getAncestorScrollView() as? RecyclerView)?.let { recyclerView ->

            if (needAdjustCardWidthDynamic) {
                // Example: three items in a linear list give false, so the 140dp square is used. A
                // grid, or a list of one or two items, gives true and the half-width square. A
                // missing adapter counts as zero items. A non-RecyclerView ancestor causes no
                // change, and the check runs again on every attach.
                val useLargeCardSize = (recyclerView.layoutManager is GridLayoutManager) || ((recyclerView.adapter?.itemCount ?: 0) <= 2)
                updateCardWidth(!useLargeCardSize)
            }
        }
    }
}
