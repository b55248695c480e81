/*
 * Shows one product in the best-ranking carousel: title, rank, a tinted thumbnail, a price line
 * and a click handler. The view holder sets lazyTrackingLogger and listItemEntityNavigator and
 * then calls bind. bind fills the views from the DisplayItemVO, wires the click to the navigator
 * and, as its last step, applies any max width that the factory tagged on the view.
 */
package com.telvilia.mobile.commonui.widget.carousel.bestranking

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.ads.dco.util.parseScaleType
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ItemBestRankingCarouselV2Binding
import com.telvilia.mobile.commonui.nova.bindWidget
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.bindTextView
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithOptions
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible

class BestRankingCarouselV2ItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private val binding = ItemBestRankingCarouselV2Binding.inflate(LayoutInflater.from(context), this)

    var lazyTrackingLogger: Lazy<TrackingLogger>? = null
    var listItemEntityNavigator: Lazy<ListItemEntityNavigator>? = null

    /**
     * Only an Int tag counts. Any other tag, or a root that has no layout params yet, leaves the
     * width unchanged.
     */
    private fun applyMaxWidth() {
        val maxWidth = getTag(R.id.best_rank_child_view_max_width)
        if (maxWidth is Int) {

            binding.root.apply {
                val params = layoutParams
                if(params != null) {
                    layoutParams = params.apply { width = maxWidth }
                }
            }
        }
    }

    private fun bindThumbnail(vo: DisplayItemVO, entity: ProductBaseEntity) {
        // If there is neither a square thumbnail URL nor a thumbnail-info URL, the method returns
        // at once and leaves the background, scale type, tint and image untouched.
        val imageUrl = vo.thumbnailSquare
            ?: vo.thumbnailSquareInfo?.url ?: return

        DisplayItemData(entity).let { data ->
            val background = data.descriptionImage?.background
                ?.takeIf { it.isNotEmpty() }
            background?.let { binding.imageView.setBackgroundColor(WidgetUtil.parseColor(it)) }
            // With a known scale type, the tint goes into a foreground overlay and any color
            // filter is cleared. Otherwise the same tint color is applied as a color filter on the
            // image.
            parseScaleType(data.thumbnailScaleType)?.let { type ->
                binding.imageView.scaleType = type
                binding.imageView.clearColorFilter()
                binding.imageView.foreground = ColorDrawable(WidgetUtil.parseColor("#08000000"))
            } ?: run {
                binding.imageView.setColorFilter(WidgetUtil.parseColor("#08000000"))
            }
        }

        val option = ImageLoader.newRequester()
            .load(imageUrl)
            .placeholder(R.drawable.list_loadingimage_hc)

        // Thumbnail info sets both the requested image size and this view's width, each converted
        // from dp to pixels, and the height wraps content. This replaces the view's existing
        // layout params with plain ViewGroup.LayoutParams.
        vo.thumbnailSquareInfo?.let { thumbnailInfo ->
            option.size(Dp.dp2Pixel(thumbnailInfo.width, context), Dp.dp2Pixel(thumbnailInfo.height, context))

            layoutParams = ViewGroup.LayoutParams(
                Dp.dp2Pixel(thumbnailInfo.width, context),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // The wrapped listener goes with the image request, so the load is reported under this key
        // for this image view.
        val listener = LatencyManager.create().wrapListenerForImage(
            "image_plpAnchorWidgetCarousel",
            imageUrl,
            binding.imageView
        )
        option.into(binding.imageView, listener)
    }

    private fun bindPricing(vo: DisplayItemVO, entity: ProductBaseEntity) {
        binding.sduiPriceInfo.run {
            bindWidget(ActivityUtil.findActivity(context), (entity as? ProductVitaminEntity)?.sduiPrice)
            // Visibility is read after bindWidget. The fallback flexbox pricing unit is bound only
            // when the server-driven price widget ended up hidden; otherwise the fallback is
            // hidden, so the two never both stay visible.
            val priceInfoGone = visibility == GONE
            binding.serverDrivenPricingUnit.run {
                if (priceInfoGone)
                    bindDataModelWithOptions(vo.pricingUnitFlexbox)
                else {
                    gone()
                }
            }
        }
    }

    private fun setOnClickListener(entity: CommonListEntity) {
        ClickHookDispatcher.setOnClickListener(binding.root) {
            // Clicks do nothing until a navigator is set, and an entity that is not a
            // ListItemEntity is passed on as null.
            listItemEntityNavigator?.run { this.value?.landing(entity as? ListItemEntity, it) }
        }
    }


    fun bind(entity: ProductBaseEntity, vo: DisplayItemVO?) {
        // A null vo skips the title, rank, thumbnail and pricing, but the click handler and the
        // max width are still applied.
        vo?.run {
            if(titleTextView != null) {
                binding.titleText.bindTextView(titleTextView)
                binding.titleText.visible()
            } else if(!title.isNullOrEmpty()) {
                binding.titleText.text = title
                titleMaxLines?.let { binding.titleText.maxLines = it}
                binding.titleText.visible()
            } else {
                binding.titleText.gone()
            }
            // A null rank leaves the previous rank text in place.
            rank?.let { binding.rankText.text = it }
            bindThumbnail(vo ,entity)
            bindPricing(vo, entity)
        }
        setOnClickListener(entity)
        applyMaxWidth()

    }
}
