/*
 * Shows a brand-shop banner row built from a BrandShopBannerEntity, with a title, an optional
 * image, claim text and a button over a fixed background colour. setData is the only entry point:
 * it sets the background's bottom margin, then binds the title, the image and the content in that
 * order. The layout depends on whether the entity has an image url. With a url, the bitmap is
 * downloaded and scaled to fit height and width limits, and the image style sets the title size
 * and button margin. Without one, the image is hidden and a no-image style is used whose button
 * margin depends on the claim text.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.banner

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
import com.telvilia.mobile.common.dto.widget.BrandShopBannerEntity
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.util.IgnoreInGeneratedCoverageReport
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getDimensionSafely

@IgnoreInGeneratedCoverageReport(reason = "This should be covered in UI test")
class RdsBrandShopBannerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) :
        ConstraintLayout(context, attrs, defStyleAttr), IViewHolder<ListItemEntity>  {
    /**
     * Both title sizes are read once at construction, and which one applies depends on whether the
     * bound entity has an image url.
     */
    private val titleSizeNoImage =
            context.getDimensionSafely(R.dimen.t3_font_size)
    private val titleSizeWithImage =
            context.getDimensionSafely(R.dimen.t4_font_size)
    /**
     * The screen width and the size limits below are computed once, when the view is constructed.
     */
    private val screenWidth = DisplayMetricsProvider.getScreenWidth(context)
    /**
     * Image width may not exceed the screen width minus 12dp on each side.
     */
    private val maxImageWidth = screenWidth - ((context dpToPxRounded 12) * 2)
    /**
     * Downloaded images are scaled so their height falls between 40dp and 100dp, unless the width
     * cap shrinks it further.
     */
    private val maxImageHeight = Dp.toPixels(100, context)
    private val minImageHeight = Dp.toPixels(40, context)

    private val bannerImage: ImageView
    private val titleView: TextView
    private val contentView: TextView
    private val buttonView: View
    private val backgroundLayout: View

    init {
        // The layout is inflated into this view itself, so the findViewById lookups below resolve
        // children of that layout.
        View.inflate(context, com.telvilia.mobile.domain.search.R.layout.item_rds_brand_home_banner, this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.rds_bluegray_100))
        // The row gets full-width, wrap-content params before any parent assigns its own.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        bannerImage = findViewById(com.telvilia.mobile.domain.search.R.id.brand_shop_banner_image)
        titleView = findViewById(com.telvilia.mobile.domain.search.R.id.brand_shop_banner_title)
        contentView = findViewById(com.telvilia.mobile.domain.search.R.id.brand_shop_banner_content)
        buttonView = findViewById(com.telvilia.mobile.domain.search.R.id.brand_shop_banner_button)
        backgroundLayout = findViewById(com.telvilia.mobile.domain.search.R.id.layout_background)
    }

    private fun applyImageStyle() {
        // In the image style, the title uses the t4 size and the button top margin is 12dp.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSizeWithImage)
        (buttonView.layoutParams as? MarginLayoutParams)?.also {
            it.topMargin = context dpToPxRounded 12
        }
    }

    private fun setBannerContent(entity: BrandShopBannerEntity) {
        WidgetUtil.setTextAttributes(contentView, entity.claimText)
    }

    private fun setBannerImage(entity: BrandShopBannerEntity) {
        // A null image or url hides the image and switches to the no-image style, returning before
        // applyImageStyle runs.
        val url = entity.image?.url ?: run {
            bannerImage.visibility = GONE
            setNoBrandImageStyle(entity)
            return
        }

        bannerImage.visibility = VISIBLE
        ImageLoader.newRequester()
                .load(url)
                .into(object : ImageDownLoadBitmapListener {
                    override fun onDownloadCompleted(bitmap: Bitmap?) {
                        // A null bitmap leaves the view unchanged.
                        bitmap ?: return
                        with (this@RdsBrandShopBannerView) {
                            // Zero dimensions skip the sizing step, which avoids a division by
                            // zero in ratio, but the bitmap is still set.
                            if (bitmap.width > 0 && bitmap.height > 0) {
                                // Example, assuming 2x density and a 1080px screen: the limits are
                                // 200px maximum height, 80px minimum height and 1032px maximum
                                // width. A 1000x400 bitmap (ratio 2.5) becomes 500x200. A 3000x300
                                // bitmap (ratio 10) first becomes 2000x200, then the width cap
                                // makes it 1032x103.
                                val ratio = bitmap.width.toFloat() / bitmap.height
                                var heightValue = bitmap.height
                                var widthValue = bitmap.width
                                // Height is clamped first and the ratio is kept; the width cap
                                // below can then shrink the height again, even below
                                // minImageHeight.
                                if (bitmap.height > maxImageHeight) {
                                    heightValue = maxImageHeight
                                    widthValue = (maxImageHeight * ratio).toInt()
                                } else if (bitmap.height < minImageHeight) {
                                    heightValue = minImageHeight
                                    widthValue = (minImageHeight * ratio).toInt()
                                }

                                if (widthValue > maxImageWidth) {
                                    widthValue = maxImageWidth
                                    heightValue = (widthValue / ratio).toInt()
                                }

                                // The params are changed in place, and if the view has no layout
                                // params the resizing is skipped.
                                bannerImage.layoutParams?.also {
                                    it.width = widthValue
                                    it.height = heightValue
                                }
                            }
                            bannerImage.setImageBitmap(bitmap)
                        }
                    }
                })
        // This runs right after the request is made, before the download finishes, so the image
        // style applies even if no bitmap arrives.
        applyImageStyle()
    }

    private fun setNoBrandImageStyle(entity: BrandShopBannerEntity) {
        // The no-image style uses the t3 size; the button top margin is 16dp when claimText is
        // null and 12dp otherwise.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSizeNoImage)
        (buttonView.layoutParams as? MarginLayoutParams)?.also {
            it.topMargin = context
                    .dpToPxRounded(if (entity.claimText == null) 16 else 12)
        }
    }

    /**
     * This row needs no style adjustment.
     */
    override fun adjustStyle(data: ListItemEntity) = Unit
    override fun setData(data: ListItemEntity?) {
        // Null data or any other entity type is ignored, which leaves the previous binding in
        // place.
        val entity = (data as? BrandShopBannerEntity) ?: return

        (backgroundLayout.layoutParams as? MarginLayoutParams)?.also {
            // With a divider the background sits flush at the bottom; otherwise a 6dp gap is kept
            // below it.
            if (entity.dividerVO != null) {
                it.bottomMargin = 0
            } else {
                it.bottomMargin = context
                        .dpToPxRounded(6)
            }
        }

        // The title's spans come from the brandTitle attributes.
        titleView.text = SpannedUtil.toSpannableFromAttribute(context, entity.brandTitle)
        // setBannerImage also chooses the title size and button margin, while setBannerContent
        // only fills contentView from claimText.
        setBannerImage(entity)
        setBannerContent(entity)
        (buttonView as? ContainerButton)?.setFontScale(true)

    }

    companion object
}
