/*
 * Renders a product-detail review gallery: a header, a row of 60dp review thumbnails and a top
 * divider, all driven by a ReviewGalleryEntity passed to setData. On render, each image is
 * compared with the one at the same index in the previous render. A matching image keeps its
 * existing child view and only gets its click listener reset; any other image gets a new view
 * inserted at that index. Clicks send the image's action to EventRouter. At construction the view
 * also registers itself as a scroll widget on a LiveDataBus channel keyed per product-detail
 * instance, so scroll impression logging can reach it.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.reviewgallery

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.plp.common.util.hasItems
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemLastReviewGalleryBinding
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewReviewGalleryBinding
import com.telvilia.mobile.domain.sdp.dto.ImageButtonInfo
import com.telvilia.mobile.domain.sdp.dto.ReviewGalleryEntity
import com.telvilia.mobile.domain.sdp.dto.ReviewGalleryInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.widget.scrolling.ScrollImpressionLoggable
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.sdp.util.imageButtonInfoEqual
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.applyImageStyle
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.loadImageWithDefaults
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.reflect.KCallable

/**
 * Serves as a list view holder for ReviewGalleryEntity and as a scroll-impression target, with its
 * layout inflated once in init.
 */
@CommonViewTypeInList(type = "PRODUCT_DETAIL_REVIEW_GALLERY")
class ReviewGalleryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    IViewHolder<ReviewGalleryEntity?>,
    ContextEventHelper,
    ScrollImpressionLoggable {

    /**
     * Holds the gallery from the last successful render; renderImages compares each new image
     * against this by index.
     */
    private var reviewGalleryInfo: ReviewGalleryInfo? = null
    private val binding: ProductDetailViewReviewGalleryBinding
    /**
     * Set by setData from a non-null entity; until then sendImpressionLog passes null.
     */
    private var logging: LoggingVO? = null

    override fun adjustStyle(entity: ReviewGalleryEntity?) {
        // No additional style adjustments needed
    }

    /**
     * Sends impression logs for exposure tracking.
     */
    override fun sendImpressionLog() {
        ComponentLogFacade.sendExposureLogs(logging)
    }

    /**
     * A null wrapper or null inner entity hides the whole view and leaves the earlier logging and
     * gallery state unchanged.
     */
    override fun setData(entity: ReviewGalleryEntity?) {
        val reviewGalleryEntity = entity?.entity
        if (reviewGalleryEntity == null) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE

        logging = reviewGalleryEntity.logging

        // Bind header
        binding.header.applyDataModel(reviewGalleryEntity.header)

        // Render review images
        renderImages(
            reviewGalleryEntity.reviewGallery,
            reviewGalleryEntity.reviewGallery?.images
        )

        // The divider is hidden only when both header and gallery are null; either one alone keeps
        // it visible.
        if (reviewGalleryEntity.header == null && reviewGalleryEntity.reviewGallery == null) {
            binding.topDivider.setGone()
        } else {
            binding.topDivider.setVisible()
        }
    }

    /**
     * The images argument is only used to find the last index, which gets the see-more layout;
     * setData passes the gallery's own image list here.
     */
    private fun renderImages(reviewGallery: ReviewGalleryInfo?, images: List<Any?>?) {
        // Layout images
        if (reviewGallery == null || !hasItems(reviewGallery.images)) {
            // Returning early leaves reviewGalleryInfo untouched, so the next render still
            // compares against the last non-empty gallery.
            binding.reviewGalleryContainer.setGone()
            return
        }

        reviewGallery.images?.forEachIndexed { index, imageButtonInfo ->
            val oldImage = reviewGalleryInfo?.images?.getOrNull(index)

            // An unchanged image at the same position reuses the child view already in the
            // container at that index.
            if (imageButtonInfoEqual(imageButtonInfo, oldImage)) {
                // If the child there is not an ImageView, the safe cast gives null and no listener
                // is set.
                val childView = binding.reviewGalleryContainer[index] as? ImageView
                if (childView != null) {
                    ClickHookDispatcher.setOnClickListener(childView) {
                        onExistingImageClick(imageButtonInfo)
                    }
                }
            } else {
                // Each thumbnail is 60dp square, converted to pixels against this view.
                val sizePx = Dp.viewToPixels(this, 60)

                // For example, with 4 images only index 3 is built with the see-more overlay, and
                // the rest become plain ImageViews.
                if (images != null && index == images.size - 1) {
                    // Handle last image with "see more" overlay
                    val lastImageLayoutBinding = ProductDetailViewItemLastReviewGalleryBinding
                        .inflate(LayoutInflater.from(context))
                        .apply {
                            // Weight 1 in a LinearLayout plus a 16dp right margin, unlike the
                            // plain FrameLayout params used for regular images.
                            root.layoutParams = LinearLayout.LayoutParams(
                                sizePx,
                                sizePx,
                                1f
                            ).apply {
                                rightMargin = Dp.viewToPixels(root, 16)
                            }
                        }

                    // Missing width or height fall back to 0f; both loaders use center-crop and a
                    // 4-unit corner radius.
                    val imageVO = ImageVO(
                        imageUrl = imageButtonInfo?.image?.url,
                        width = imageButtonInfo?.image?.width ?: 0f,
                        height = imageButtonInfo?.image?.height ?: 0f,
                        scaleType = "CENTER_CROP",
                        cornerRadius = 4f
                    )

                    // Load image with RDS ImageViewUtil
                    lastImageLayoutBinding.lastReviewImage.loadImageWithDefaults(
                        imageVO,
                        error = context.getDrawableSafely(R.drawable.review_gallery_placeholder)
                    )

                    // Apply image style
                    lastImageLayoutBinding.lastReviewImage.applyImageStyle(imageVO)

                    // Bind "see more" button
                    ProductDetailUtil.bindImageButton(
                        lastImageLayoutBinding.lastReviewSeeMore,
                        reviewGallery.seeMoreImage,
                        null,
                        true,
                        "REVIEW_GALLERY_SEE_MORE"
                    )

                    // Inserting at index keeps the view order in line with the image list, and
                    // views after it shift right.
                    binding.reviewGalleryContainer.addView(lastImageLayoutBinding.root, index)
                } else {
                    // Regular image
                    val layoutParams = FrameLayout.LayoutParams(sizePx, sizePx).apply {
                        // Regular thumbnails use FrameLayout params centered in their slot, at the
                        // same 60dp size as the last item.
                        gravity = Gravity.CENTER
                    }
                    val newImageView = ImageView(context).apply {
                        this.layoutParams = layoutParams
                    }

                    val imageVO = ImageVO(
                        imageUrl = imageButtonInfo?.image?.url,
                        width = imageButtonInfo?.image?.width ?: 0f,
                        height = imageButtonInfo?.image?.height ?: 0f,
                        scaleType = "CENTER_CROP",
                        cornerRadius = 4f
                    )

                    // Load image with RDS ImageViewUtil
                    newImageView.loadImageWithDefaults(
                        imageVO,
                        error = context.getDrawableSafely(R.drawable.review_gallery_placeholder)
                    )

                    // Apply image style
                    newImageView.applyImageStyle(imageVO)

                    // Clicks go through ClickHookDispatcher instead of a plain setOnClickListener.
                    ClickHookDispatcher.setOnClickListener(newImageView) {
                        onNewImageClick(imageButtonInfo)
                    }

                    binding.reviewGalleryContainer.addView(newImageView, index)
                }
            }
        }

        // Saved only after the loop, so every comparison in this pass uses the previous render's
        // images.
        this.reviewGalleryInfo = reviewGallery
        binding.reviewGalleryContainer.setVisible()
    }

    /**
     * A null image or action makes the click do nothing; otherwise the action is routed with this
     * view's context.
     */
    private fun onExistingImageClick(imageButtonInfo: ImageButtonInfo?) {
        imageButtonInfo?.action?.let { action ->
            EventRouter.routeAction(context, action)
        }
    }

    /**
     * Routes the action the same way as the existing-image path.
     */
    private fun onNewImageClick(imageButtonInfo: ImageButtonInfo?) {
        imageButtonInfo?.action?.let { action ->
            EventRouter.routeAction(context, action)
        }
    }

    /**
     * Runs after the field initializers above, and it must assign binding because the val has no
     * initializer.
     */
    init {
        // Inflating with this as parent attaches the gallery layout directly under the
        // ConstraintLayout.
        binding = ProductDetailViewReviewGalleryBinding.inflate(LayoutInflater.from(context), this)
        this.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // Register this view as a scroll widget on the body event bus
        val registerScrollWidget: KCallable<*> = BodyEvent::registerScrollWidget
        // A contextHash of 0 is treated as invalid: only a warning is logged and no channel is
        // looked up, so nothing is registered.
        val liveData = if (contextHash == 0) {
            L.warn("EventHelper", "Invalid context hash")
            null
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
            // The channel key is BodyEvent's canonical name, the registerScrollWidget method name
            // and the instance id, joined by slashes.
            var key = BodyEvent::class.java.canonicalName + "/" + registerScrollWidget.name + "/" + instanceId
            val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            // Fragment-scoped events add contextInfo as a fourth segment, so separate fragments of
            // one instance get separate channels.
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = key + "/" + contextInfo
            }
            L.debug(
                "EventHelper",
                javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" +
                    registerScrollWidget.name + " [" + key + "]"
            )
            // If the channel is not a BusMutableLiveData, the safe cast gives null and
            // registration is skipped silently.
            LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any>
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // On the main thread the view is set as the value at once, so registration finishes
            // before the constructor returns.
            liveData?.value = this
        } else {
            // Off the main thread the value is posted for later delivery. An exception is also
            // reported to the crash collector, even when liveData is null.
            liveData?.postValue(this)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                Exception("EventHelper.postEvent() not in main Thread!")
            )
        }
    }
}
