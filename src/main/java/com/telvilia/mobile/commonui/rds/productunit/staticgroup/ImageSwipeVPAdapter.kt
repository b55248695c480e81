/*
 * Feeds the product image pager with one page per thumbnail in the product unit. The image list
 * stays empty until replaceImages copies the thumbnails and notifies the pager, so replaceImages
 * must run before any page appears. For each position, instantiateItem picks a plain layout or a
 * layout with a quantity badge, depending on the quantity badge helper. It then loads the image,
 * applies the ratio and thumbnail styling, and adds the page to the container. Load failures go to
 * the optional error logger. Page clicks are passed up to the parent of the image group view.
 */
package com.telvilia.mobile.commonui.rds.productunit.staticgroup

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import androidx.core.util.Preconditions
import androidx.viewpager.widget.PagerAdapter
import com.telvilia.mobile.ads.dco.util.parseScaleType
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.rds.ProductUnitVO
import com.telvilia.mobile.common.dto.rds.base.ProductUnitOrientation
import com.telvilia.mobile.common.dto.rds.productunit.ProductUnitImageVO
import com.telvilia.mobile.common.tti.ImageProfileManager
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.common.util.QuantityBadgeHelper
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ImageSliderItemBinding
import com.telvilia.mobile.commonui.databinding.ImageSliderWithBadgeItemBinding
import com.telvilia.mobile.commonui.logger.ProductImageLoadErrorLogger
import com.telvilia.mobile.commonui.logger.ProductImageLoadErrorMetadata
import com.telvilia.mobile.commonui.rds.productunit.Utils
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView
import com.telvilia.mobile.image.loader.ImageLoadRequester
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.util.parseColorOrNull

class ImageSwipeVPAdapter(
        private val imageViewGroupView: ImageViewGroupView,
        private val listKey: String?,
        private val orientation: ProductUnitOrientation,
        private val context: Context,
        private val productUnit: ProductUnitVO?,
        private val imageLoadRequesterProxy: Lazy<InjectedImageLoadRequesterProxy?>?,
        private val errorLogger: Lazy<ProductImageLoadErrorLogger?>?,
        private val imageViewPager: ProductImageViewPager,
        private val imageProfileManager: ImageProfileManager,
        private val listPosition: Int,
        private val quantityBadgeHelper: QuantityBadgeHelper
) : PagerAdapter() {

    /**
     * Holds the pager's contents; getCount returns its size and bindImage indexes into it by page
     * position.
     */
    private val images: MutableList<ProductUnitImageVO> = mutableListOf()

    /**
     * Uses the injected proxy's requester when the Lazy, its value and the requester are all
     * present, and otherwise falls back to a requester taken from the context.
     */
    private fun resolveImageLoader(context: Context): ImageLoadRequester =
            imageLoadRequesterProxy?.value?.imageLoadRequester ?: ImageLoader.requesterFromContext(context)

    /**
     * Read again on every call, so it reflects whatever the product unit holds at that moment; it
     * is null if any link is missing.
     */
    private fun getMainImageBadge() = productUnit?.data?.displayItem?.mainImageBadge

    private fun bindImage(position: Int, imageView: ImageView) {
        val url = images[position].url
        // Uses the placeholder while loading. The failure listener builds error metadata whose
        // rank is the list position, not the page position, and returns true to the loader.
        resolveImageLoader(context).load(url)
                .from("product-unit")
                .placeholder(R.drawable.list_loadingimage_hc)
                .failedListener { e ->
                    val imageLoadingError = ProductImageLoadErrorMetadata.Builder()
                            .setDisplayItem(productUnit)
                            .setEventName("imageLoadingError")
                            .setFailedImageUrl(url)
                            .setRank(listPosition.toLong())
                            .setCacheType(null)
                            .build()

                    // If no logger was supplied, the failure is dropped.
                    errorLogger?.value?.logError(e, imageLoadingError)
                    true
                }
                .notifyWithLoadingData(true)
                .into(imageView, LatencyManager.create().wrapListenerForImage("product_image_view_pager", url, imageView))

        // Every page installs the same forwarding click, so which image was tapped is not passed
        // on.
        ClickHookDispatcher.setOnClickListener(imageView, View.OnClickListener { v ->
            // Forward the image click to the parent of the image view group
            (imageViewGroupView.parent as View).performClick()
        })
    }

    private fun inflateQuantityBadge(stub: ViewStub) {
        // The layout resource must be set before inflate. A ViewStub inflates only once, which
        // holds because each badge page has its own fresh binding.
        stub.layoutResource = R.layout.quantity_badge_small_view

        val badgeView = stub.inflate()
        val quantityView = badgeView.findViewById<CoupangTextView>(R.id.tvQuantity)
        val quantityPerUnitView = badgeView.findViewById<CoupangTextView>(R.id.tvQuantityPerUnit)
        // The typeface is created from assets on every badge page and applied to both text views.
        val typeface = Typeface.createFromAsset(context.assets, "fonts/Roboto-Bold.ttf")

        // The first pack part fills the quantity text and the second fills the per-unit text, both
        // taken from the current main image badge.
        quantityView.text = SpannedUtil.buildSpannableList(context, quantityBadgeHelper.getPackPart1(getMainImageBadge()))
        quantityView.typeface = typeface

        quantityPerUnitView.text = SpannedUtil.buildSpannableList(context, quantityBadgeHelper.getPackPart2(getMainImageBadge()))
        quantityPerUnitView.typeface = typeface
    }

    private fun applyThumbnailStyle(view: ImageView) {
        val displayItemData = DisplayItemData(productUnit?.data?.productBaseEntity)

        // Falls back to FIT_CENTER when the scale type string is missing or does not parse.
        view.scaleType = displayItemData.thumbnailScaleType.parseScaleType() ?: ImageView.ScaleType.FIT_CENTER
        // An empty or unparseable overlay color leaves the foreground untouched.
        displayItemData.thumbnailOverlayColor.takeIf { color -> color.isNotEmpty() }?.parseColorOrNull()?.let { color -> view.foreground = ColorDrawable(color) }
        // A background is set only when the description image has a non-empty background string.
        displayItemData.descriptionImage?.background.takeIf { background -> !background.isNullOrEmpty() }?.let { bg -> view.setBackgroundColor(WidgetUtil.parseColor(bg)) }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The object is the root view that instantiateItem returned, so it can be removed
        // directly.
        container.removeView(obj as View)
    }

    fun replaceImages() {
        // Clears the old list and then appends the current thumbnails; a null list leaves the
        // pager with zero pages. For example, 3 old images and a new list of 5 give a count of 5.
        images.takeIf { it.isNotEmpty() }?.clear()
        images += productUnit?.data?.thumbnailImageList ?: emptyList()
        notifyDataSetChanged()
    }

    override fun getCount(): Int = images.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The badge check gets the position, so the helper decides which pages carry a badge.
        if (quantityBadgeHelper.hasQuantityBadge(position, getMainImageBadge())) {
            val itemView = ImageSliderWithBadgeItemBinding.inflate(LayoutInflater.from(context), container, false)

            bindImage(position, itemView.idIVImage)
            Utils.applyImageRatio(listKey, itemView.idIVImage, orientation)
            applyThumbnailStyle(itemView.idIVImage)
            inflateQuantityBadge(itemView.idBadge)

            // Preconditions.checkNotNull throws a NullPointerException before adding the view if
            // the container is null.
            Preconditions.checkNotNull(container).addView(itemView.root)

            // The returned root is the object that isViewFromObject later compares by identity.
            return itemView.root
        } else {
            val itemView = ImageSliderItemBinding.inflate(LayoutInflater.from(context), container, false)

            bindImage(position, itemView.idIVImage)
            Utils.applyImageRatio(listKey, itemView.idIVImage, orientation)
            applyThumbnailStyle(itemView.idIVImage)

            Preconditions.checkNotNull(container).addView(itemView.idIVImage)

            return itemView.root
        }
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Identity comparison works because each page's object is the very view returned by
        // instantiateItem.
        return view === obj
    }
}
