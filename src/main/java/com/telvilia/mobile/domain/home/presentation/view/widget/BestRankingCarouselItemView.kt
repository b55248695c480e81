/*
 * Renders one ranked product card in a carousel, showing a title, rank, thumbnail and price, and
 * lands on the product when tapped. bind is the entry point: it fills the visible fields only when
 * a DisplayItemVO is given, then always wires the click and applies a max width taken from a view
 * tag. The thumbnail is loaded through ImageLoader with a listener from LatencyManager. The price
 * prefers the server-driven price widget and falls back to the flexbox data model. The host
 * assigns the Lazy navigator; while it is null, taps do nothing.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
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
import com.telvilia.mobile.commonui.nova.bindWidget
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.domain.home.databinding.ItemBestRankingCarouselBinding
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class BestRankingCarouselItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var lazyTrackingLogger: Lazy<TrackingLogger>? = null
    var listItemEntityNavigator: Lazy<ListItemEntityNavigator>? = null

    /**
     * Inflating with this view as the parent puts the item layout inside this ConstraintLayout.
     */
    private val binding = ItemBestRankingCarouselBinding.inflate(LayoutInflater.from(context), this)

    private fun bindThumbnail(item: DisplayItemVO, entity: ProductBaseEntity) {
        // The square thumbnail URL is preferred over the info URL. With neither present, the whole
        // step returns early and nothing on the image view is changed, including background, scale
        // type and tint.
        val url = item.thumbnailSquare ?: item.thumbnailSquareInfo?.url ?: return
        val displayItemData = DisplayItemData(entity)
        val background = displayItemData.descriptionImage?.background

        // The background color is applied only when it is non-empty; otherwise the existing
        // background stays.
        if (!background.isNullOrEmpty()) {
            binding.imageView.setBackgroundColor(WidgetUtil.parseColor(background))
        }

        // When the scale type parses, the tint color goes into the foreground and any color filter
        // is cleared. Otherwise the same color is applied as a color filter, so the image is
        // tinted either way.
        parseScaleType(displayItemData.thumbnailScaleType)?.let { scaleType ->
            binding.imageView.scaleType = scaleType
            binding.imageView.clearColorFilter()
            binding.imageView.foreground = ColorDrawable(WidgetUtil.parseColor("#08000000"))
        } ?: run {
            binding.imageView.setColorFilter(WidgetUtil.parseColor("#08000000"))
        }

        val requester = ImageLoader.newRequester().load(url).placeholder(R.drawable.list_loadingimage_hc)
        // With size info, the image is requested at that dp size converted to pixels. This view's
        // width is also set to that size, while its height wraps its content.
        item.thumbnailSquareInfo?.let { thumnailInfo ->
            requester.size(
                Dp.toPixels(thumnailInfo.width, context),
                Dp.toPixels(thumnailInfo.height, context)
            )
            layoutParams = ViewGroup.LayoutParams(Dp.toPixels(thumnailInfo.width, context), ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        val imageRequestListener = LatencyManager.create().wrapListenerForImage(
            "image_plpAnchorWidgetCarousel",
            url,
            binding.imageView
        )

        requester.into(binding.imageView, imageRequestListener)
    }

    private fun bindPricingUnit(item: DisplayItemVO, entity: ProductBaseEntity) {
        binding.sduiPriceInfo.bindWidget(
            ActivityUtil.findActivity(context),
            (entity as? ProductVitaminEntity)?.sduiPrice
        )
        // This check must come after bindWidget, because it reads the visibility that call leaves
        // on the widget.
        if (binding.sduiPriceInfo.visibility != View.GONE) {
            binding.serverDrivenPricingUnit.setGone()
        } else {
            // SDUI 가격 정보가 없으면 pricingUnitFlexbox 데이터로 표시
            binding.serverDrivenPricingUnit.applyDataModel(item.pricingUnitFlexbox)
        }
    }

    private fun setOnClickListener(entity: CommonListEntity) {
        // An entity that is not a ListItemEntity reaches landing as null.
        ClickHookDispatcher.setOnClickListener(binding.root) { v ->
            listItemEntityNavigator?.value?.landing(entity as? ListItemEntity, v)
        }
    }

    /**
     * 렌더링을 시도한다
     */
    fun bind(entity: ProductBaseEntity, item: DisplayItemVO?) {
        item?.let {
            if (item.title.isNullOrEmpty().not()) {
                binding.titleText.text = it.title
                // The line count is converted with toInt before it is applied as maxLines.
                it.titleMaxLines?.let { lineCount -> binding.titleText.maxLines = lineCount.toInt() }
                binding.titleText.setVisible()
            } else {
                binding.titleText.setGone()
            }

            // When rank is null, the rank text keeps whatever it showed before.
            it.rank?.let { rank ->
                binding.rankText.text = rank
            }

            bindThumbnail(it, entity)
            bindPricingUnit(it, entity)
        }

        // These run even when item is null, so the click handler and width are always set.
        setOnClickListener(entity)
        applyMaxWidth()
    }

    private fun applyMaxWidth() {
        // When the tag is missing or not an Int, the layout params are left as they are.
        val maxWidth = getTag(R.id.child_view_max_width) as? Int
        if (maxWidth is Int) {
            // This runs after bindThumbnail within bind, so a tagged width is the last value
            // written to the root's layout params.
            binding.root.layoutParams?.let {
                binding.root.layoutParams = it.apply {
                    width = maxWidth
                }
            }
        }
    }

}
