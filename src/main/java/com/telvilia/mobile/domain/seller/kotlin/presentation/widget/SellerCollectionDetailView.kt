/*
 * Binds one seller collection to a card with a main image, a badge row, a title, search tags and
 * an optional seller store row. setData hides the card for null; otherwise setChildViews fills
 * every child from the entity. The image listener is read when setData starts the main image load,
 * so it must be set before setData. The seller store listener is read only when the row is tapped,
 * so it can be set at any time. setInvalid dims the badge and title area independently of the
 * bound data.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.design.R
import com.telvilia.mobile.domain.seller.databinding.ItemSellerCollectionDetailBinding
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCollectionEntity
import com.telvilia.mobile.domain.travel.common.widget.OnCommonClickListener
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageDownLoadListener
import com.telvilia.mobile.image.loader.ImageLoader

class SellerCollectionDetailView : LinearLayout {
    private val binding: ItemSellerCollectionDetailBinding

    private var sellerStoreClickListener: OnCommonClickListener<SellerCollectionEntity>? = null
    private var imageDownLoadListener: ImageDownLoadListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    init {
        // With no primary constructor, this init block runs in all three constructors after the
        // super call, so every instance inflates and sizes the image.
        this.binding = ItemSellerCollectionDetailBinding.inflate(LayoutInflater.from(getContext()), this, true)
        adjustImageWidth()
    }

    private fun adjustImageWidth() {
        // Height is half the screen width with integer division, so a width of 1080 gives 540 and
        // 1081 also gives 540.
        WidgetUtil.setLayoutHeight(binding.mainImage, DeviceInfoUtil.getScreenWidth(context) / 2)
    }

    private fun setChildViews(collectionVO: SellerCollectionEntity) {
        // A missing image url is passed as an empty string rather than null.
        ImageLoader.newRequester()
            .load(collectionVO.image?.url ?: "")
            .placeholder(R.drawable.dc_display_placeholderimage_160)
            .fitCenter()
            .dontAnimate()
            .into(binding.mainImage, imageDownLoadListener)

        // An empty badge list hides the badge row inside HorizontalBadgeListLayout.setData.
        binding.horizontalBadgeListLayout.setData(collectionVO.badges)

        WidgetUtil.setTextOrHide(binding.titleText, collectionVO.title)

            // The tags are set on every bind, with no visibility change for keywordText.
            binding.keywordText.text = SpannedUtil.buildSpannableList(context, collectionVO.searchTags)


        // True only when sellerStore exists and its text is non-blank; the divider and the row are
        // then shown or hidden together.
        val isVisible =
            !(collectionVO.sellerStore == null || collectionVO.sellerStore?.text.isNullOrBlank())
        WidgetUtil.setVisibleOrGone(binding.sellerStoreDividerView, isVisible)
        WidgetUtil.setVisibleOrGone(binding.sellerStoreLayout, isVisible)
        // The listener is attached only when the row is visible. The lambda captures this bind's
        // entity, so a tap reports the collection last bound while the row was shown.
        if (isVisible) {
            // 셀러스토어
            ClickHookDispatcher.setOnClickListener(binding.sellerStoreLayout) { v: View? ->
                handleSellerStoreClick(
                    collectionVO
                )
            }
            val localImage = collectionVO.sellerStore?.icon

            val isImageVisible =
                !collectionVO.sellerStore?.icon?.url.isNullOrBlank()
            WidgetUtil.setVisibleOrGone(binding.sellerStoreIconImage, isImageVisible)
            // The icon loads only for a non-blank url. A zero width or height loads it without a
            // size; otherwise its dp size is converted to pixels.
            if (isImageVisible && localImage != null) {
                if (localImage.width == 0 || localImage.height == 0) {
                    ImageLoader.newRequester()
                        .load(localImage.url)
                        .dontAnimate()
                        .into(binding.sellerStoreIconImage)
                } else {
                    val width = Dp.toPixels(localImage.width, context)
                    val height = Dp.toPixels(localImage.height, context)

                    ImageLoader.newRequester()
                        .load(localImage.url)
                        .size(width, height)
                        .allowOriginalSize(true)
                        .asBitmap()
                        .fitCenter()
                        .dontAnimate()
                        .into(binding.sellerStoreIconImage)
                }
            }

            // Non-blank here, because isVisible required non-blank text.
            binding.sellerNameText.text = collectionVO.sellerStore?.text ?: ""

            // The button shows only for a non-blank requestUri, but the whole row stays clickable
            // either way.
            WidgetUtil.setVisibleOrGone(
                binding.sellerStoreButton,
                !collectionVO.sellerStore?.requestUri.isNullOrBlank()
            )
        }
    }

    private fun handleSellerStoreClick(collectionVO: SellerCollectionEntity) {
        // A tap without a listener set does nothing.
        if (sellerStoreClickListener != null) {
            sellerStoreClickListener!!.onClick(collectionVO)
        }
    }

    fun setData(sellerLookbookCollectionVO: SellerCollectionEntity?) {
        val userVisible = sellerLookbookCollectionVO != null
        WidgetUtil.setVisibleOrGone(this, userVisible)
        if (sellerLookbookCollectionVO == null) {
            return
        }
        setChildViews(sellerLookbookCollectionVO)
    }

    fun setImageDownLoadListener(imageDownLoadListener: ImageDownLoadListener?) {
        this.imageDownLoadListener = imageDownLoadListener
    }

    fun setInvalid(invalid: Boolean) {
        // Only badgeAndTitleLayout changes: 0.4 alpha when invalid, fully opaque otherwise.
        binding.badgeAndTitleLayout.alpha = if (invalid) 0.4f else 1.0f
    }

    fun setOnSellerStoreClickListener(onSellerStoreClickListener: OnCommonClickListener<SellerCollectionEntity>) {
        sellerStoreClickListener = onSellerStoreClickListener
    }
}
