/*
 * Renders a brand shop banner list row from a BrandShopBannerEntity. The constructor inflates the
 * layout, looks up its child views, and computes text sizes and image bounds once. bindView then
 * sets the bottom margin, the title, the image and the claim text. Whether the entity has an image
 * URL decides two things: whether the image is downloaded and scaled, and which title size and
 * button top margin are applied. Every bind sets these values again in both the image branch and
 * the no-image branch, so a reused row takes on the new item's styling.
 */
package com.telvilia.mobile.domain.search.brandshopbanner

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.files.DeviceInfoSharedPref
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.dto.BrandShopBannerEntity
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.parts.util.dimenFloat
import com.telvilia.mobile.rds.parts.util.dpToPx

class RdsBrandShopBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), IViewHolder<ListItemEntity> {

    companion object

    /**
     * Title sizes read once from dimens: the larger one is used when the banner has no image.
     */
    private val noImageTextSize = context.dimenFloat(R.dimen.t3_font_size)
    private val imageTextSize = context.dimenFloat(R.dimen.t4_font_size)
    /**
     * Widest allowed image is the stored device width minus 12dp on each side; for example, 1080px
     * at 3x density gives 1080 - 72 = 1008px.
     */
    private val maxImageWidth = DeviceInfoSharedPref.getDeviceWidth() - (context.dpToPx(12) * 2)
    /**
     * Image height is kept between 40dp and 100dp before the width cap is applied.
     */
    private val maxImageHeight = Dp.toPx(100, context)
    private val minImageHeight = Dp.toPx(40, context)

    private val bannerImage: ImageView
    private val titleView: TextView
    private val contentView: TextView
    private val buttonView: View
    private val backgroundView: View

    init {
        // The layout must be inflated into this view before the findViewById calls below, or those
        // lookups would find nothing.
        inflate(context, com.telvilia.mobile.domain.search.R.layout.item_rds_brand_home_banner, this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.rds_bluegray_100))
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        bannerImage = findViewById(com.telvilia.mobile.domain.search.R.id.brand_shop_banner_image)
        titleView = findViewById(com.telvilia.mobile.domain.search.R.id.brand_shop_banner_title)
        contentView = findViewById(com.telvilia.mobile.domain.search.R.id.brand_shop_banner_content)
        buttonView = findViewById(com.telvilia.mobile.domain.search.R.id.brand_shop_banner_button)
        backgroundView = findViewById(com.telvilia.mobile.domain.search.R.id.layout_background)
    }

    /**
     * Applies the styling for a row with an image: the smaller title size and a 12dp gap above the
     * button.
     */
    private fun applyImageLayout() {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, imageTextSize)
        (buttonView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = context.dpToPx(12)
    }

    private fun setBannerContent(bannerEntity: BrandShopBannerEntity) {
        WidgetUtil.setTextAndVisibility(contentView, bannerEntity.claimText)
    }

    /**
     * If image.url is null, the image view is hidden and the no-image style is used. Otherwise
     * applyImageLayout runs after downloadBitmap returns, separately from the callback, so the
     * text styling does not wait on the bitmap.
     */
    private fun setBannerImage(bannerEntity: BrandShopBannerEntity) {
        val bannerUrl = bannerEntity.image?.url
        if (null != bannerUrl) {
            bannerImage.visibility = View.VISIBLE
            ImageLoader.getInstance()
                .load(bannerUrl)
                .downloadBitmap(object : ImageDownLoadBitmapListener {
                    override fun onDownloadCompleted(bitmap: Bitmap?) {
                        if (bitmap != null) {
                            // A bitmap with a zero dimension skips resizing but is still set on
                            // the view below.
                            if (bitmap.width > 0 && bitmap.height > 0) {
                                // Example at 3x density, where the bounds are 120 to 300px high
                                // and 1008px wide: a 2000x500 bitmap has an aspect ratio of 4. Its
                                // height is capped to 300, which makes the width 1200. That
                                // exceeds 1008, so the width becomes 1008 and the height 252.
                                val aspectRatio = bitmap.width.toFloat() / bitmap.height
                                var height = bitmap.height
                                var width = bitmap.width

                                // Set max height and reset width
                                if (bitmap.height > maxImageHeight) {
                                    height = maxImageHeight
                                    width = (height * aspectRatio).toInt()
                                } else if (bitmap.height < minImageHeight) {
                                    // Set min height and reset width
                                    height = minImageHeight
                                    width = (height * aspectRatio).toInt()
                                }
                                // Set device width and reset height
                                if (width > maxImageWidth) {
                                    width = maxImageWidth
                                    height = (width / aspectRatio).toInt()
                                }
                                // If the image view has no layout params yet, the computed size is
                                // dropped.
                                bannerImage.layoutParams?.apply {
                                    this.width = width
                                    this.height = height
                                }
                            }
                            bannerImage.setImageBitmap(bitmap)
                        }
                    }
                })
            applyImageLayout()
        } else {
            bannerImage.visibility = View.GONE
            setNoBrandImageStyle(bannerEntity)
        }
    }

    private fun setNoBrandImageStyle(bannerEntity: BrandShopBannerEntity) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, noImageTextSize)
        // Without claim text the button sits 16dp below the title; with claim text the gap is
        // 12dp.
        val topMarginSize = if (bannerEntity.claimText == null) 16 else 12
        (buttonView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = context.dpToPx(topMarginSize)
    }

    override fun bindView(item: ListItemEntity?, viewEventSender: ViewEventSender?) {
        // Items of any other type are ignored, so the row keeps whatever it last displayed.
        if (item is BrandShopBannerEntity) {
            (backgroundView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // No bottom gap is added when the item carries a divider; otherwise a 6dp gap is
                // added.
                bottomMargin = if (item.getDividerVO() != null) {
                    0
                } else {
                    context.dpToPx(6)
                }
            }
            titleView.text = SpannedUtil.toSpannedText(item.brandTitle)
            setBannerImage(item)
            setBannerContent(item)
        }
    }

    override fun trackImpression(item: ListItemEntity?) {
    }
}
