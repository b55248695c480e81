/*
 * Renders one promotion banner row on a product detail page. A flag read once at construction
 * picks one of two parallel view sets in the same binding: the ones ending in New, or the plain
 * ones. Every later step writes only into the chosen set. bindItem fills in text, thumbnails and
 * click handlers, and applyTheme then restyles dividers, margins and the arrow for RLUX.
 * applyTheme must run after bindItem, because bindItem resets divider visibility.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.vfpbanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemVfpBannerBinding
import com.telvilia.mobile.domain.sdp.dto.ProductDetailImage
import com.telvilia.mobile.domain.sdp.dto.VfpBannerItem
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class VfpBannerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Fixed for the view's lifetime by FontScaleInfoProvider.isFontScaleUpgraded; each method
     * below branches on it, so a row never switches layouts after construction.
     */
    private val useNewLayout: Boolean = FontScaleInfoProvider.isFontScaleUpgraded(context)
    /**
     * Inflated and attached as this LinearLayout's child at construction, so every view used below
     * exists before bindItem runs.
     */
    var binding: ProductDetailViewItemVfpBannerBinding = ProductDetailViewItemVfpBannerBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun bindItem(item: VfpBannerItem?, index: Int, theme: Theme?) {
        // Only one banner container is shown, and the hidden set is not written to in this mode.
        if (useNewLayout) {
            binding.vfpBannerNew.visibility = VISIBLE
            binding.vfpBanner.visibility = GONE
        } else {
            binding.vfpBannerNew.visibility = GONE
            binding.vfpBanner.visibility = VISIBLE
        }

        // A null item leaves texts, thumbnails and click handlers unset, but the divider step at
        // the end still runs.
        item?.let {
            SdpTextUtil.setPlainText(
                if (useNewLayout) binding.conditionNew else binding.condition,
                it.condition
            )
            SdpTextUtil.setPlainText(
                if (useNewLayout) binding.descriptionNew else binding.description,
                it.bannerDescription
            )
            SdpTextUtil.setPlainText(
                if (useNewLayout) binding.titleNew else binding.title,
                it.bannerTitle
            )

            // Exactly two images use the paired rounded thumbnails; null, one, or three or more
            // fall back to the single image field, so a list of three shows only it.image.
            val images = it.images
            if (images != null && images.size == 2) {
                setNewThumbnail(images)
            } else {
                bindThumbnail(theme, it.image)
            }

            if (useNewLayout) {
                // The banner body and its arrow get the same behaviour: route the item's action,
                // then log an implicit click tagged promotionItem with this row's index.
                ClickHookDispatcher.setOnClickListener(binding.vfpBannerNew) { v ->
                    EventRouter.routeAction(context, it.action)
                    ImplicitLoggingUtil.logImplicitClick(v, arrayOfNulls(0), "promotionItem", index, null )
                }
                ClickHookDispatcher.setOnClickListener(binding.arrowNew) { v ->
                    EventRouter.routeAction(context, it.action)
                    ImplicitLoggingUtil.logImplicitClick(v, arrayOfNulls(0), "promotionItem", index, null)
                }
            } else {
                ClickHookDispatcher.setOnClickListener(binding.vfpBanner) { v ->
                    EventRouter.routeAction(context, it.action)
                    ImplicitLoggingUtil.logImplicitClick(v, arrayOfNulls(0), "promotionItem", index, null)
                }
                ClickHookDispatcher.setOnClickListener(binding.arrow) { v ->
                    EventRouter.routeAction(context, it.action)
                    ImplicitLoggingUtil.logImplicitClick(v, arrayOfNulls(0), "promotionItem", index, null)
                }
            }
        }

        // Runs on every call, with or without an item; applyTheme later restyles both dividers
        // when the theme is RLUX.
        binding.divider.setGone()
        binding.topLine.setGone()
        binding.rdsDivider.setVisible()
    }

    /**
     * RLUX uses the rounded image view, and every other theme, null included, uses the plain one;
     * the unused view is hidden so the two never show together.
     */
    private fun bindThumbnail(theme: Theme?, image: ProductDetailImage?) {
        if (useNewLayout) {
            if (theme == Theme.RLUX) {
                val roundedImageView = binding.roundedThumbnailNew
                roundedImageView.setVisible()
                binding.thumbnailNew.setGone()
                ProductDetailUtil.loadImage(binding.roundedThumbnailNew, image, null)
            } else {
                binding.roundedThumbnailNew.setGone()
                binding.thumbnailNew.setVisible()
                ProductDetailUtil.loadImage(binding.thumbnailNew, image, null)
            }
        } else {
            if (theme == Theme.RLUX) {
                binding.roundedThumbnail.setVisible()
                binding.thumbnail.setGone()
                ProductDetailUtil.loadImage(binding.roundedThumbnail, image, null)
            } else {
                binding.roundedThumbnail.setGone()
                binding.thumbnail.setVisible()
                ProductDetailUtil.loadImage(binding.thumbnail, image, null)
            }
        }
    }

    /**
     * Needs a non-null list with at least two entries, which bindItem ensures by checking size ==
     * 2 first; the first and second images go to the two rounded views.
     */
    private fun setNewThumbnail(images: List<ProductDetailImage>?) {
        if (useNewLayout) {
            binding.roundedThumbnailNew.setVisible()
            binding.roundedThumbnailTwoNew.setVisible()
            binding.thumbnailNew.setGone()
            ProductDetailUtil.loadImage(binding.roundedThumbnailNew, images!![0], null)
            ProductDetailUtil.loadImage(binding.roundedThumbnailTwoNew, images[1], null)
        } else {
            binding.roundedThumbnail.setVisible()
            binding.roundedThumbnailTwo.setVisible()
            binding.thumbnail.setGone()
            ProductDetailUtil.loadImage(binding.roundedThumbnail, images!![0], null)
            ProductDetailUtil.loadImage(binding.roundedThumbnailTwo, images[1], null)
        }
    }

    /**
     * Does nothing unless the theme is RLUX; then both dividers are restyled for this index and
     * the active layout's arrow gets another background selector.
     */
    fun applyTheme(theme: Theme?, index: Int) {
        if (theme == Theme.RLUX) {
            binding.topLine.setGone()

            styleDivider(binding.divider, index)
            styleDivider(binding.rdsDivider, index)

            // If the root's params are not margin params, this is skipped; otherwise the bottom
            // margin becomes 16dp and the other margins become zero.
            val layoutParams = binding.itemRootLayout.layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams?.let {
                it.setMargins(0, 0, 0, context.dpToPxRounded(16))
                binding.itemRootLayout.layoutParams = it
            }

            if (useNewLayout) {
                binding.arrowNew.setBackgroundResource(R.drawable.dc_btn_arrow_right_black_selector)
            } else {
                binding.arrow.setBackgroundResource(R.drawable.dc_btn_arrow_right_black_selector)
            }
        }
    }

    private fun styleDivider(view: View, index: Int) {
        // Both colors are parsed on every call; only index 0 gets the first-item color.
        val firstItemDividerColor = WidgetUtil.parseColor("#131516")
        val dividerColor = WidgetUtil.parseColor("#DFE3E8")
        // If the params carry no margins, the divider keeps its size, color and margins.
        val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.let {
            it.height = view.context.dpToPxRounded(1)
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Index 0 keeps its existing margins; index 2, for example, gets 16dp on the left and
            // right and zero on the top and bottom.
            if (index != 0) {
                view.setBackgroundColor(dividerColor)
                val gap = view.context.dpToPxRounded(16)
                it.setMargins(gap, 0, gap, 0)
            } else {
                view.setBackgroundColor(firstItemDividerColor)
            }
            view.layoutParams = it
        }
    }
}
