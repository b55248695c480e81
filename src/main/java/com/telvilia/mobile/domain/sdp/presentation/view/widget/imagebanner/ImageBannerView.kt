/*
 * Shows one full-width image banner in the product detail list and routes its click action.
 * setData hides the view when the entity has no image; otherwise it adds an ImageView sized from
 * the image's dimensions, loads the URL into it and attaches a click handler. When attached to a
 * window, the view posts itself to a LiveDataBus channel for BodyEvent::registerScrollWidget, so
 * the body can later call sendImpressionLog. That call sends the logging stored by setData, so
 * impressions logged before setData send a null value.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.imagebanner

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.dto.ImageBannerEntity
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.scrolling.ScrollImpressionLoggable
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

@CommonViewTypeInList(type = "PRODUCT_DETAIL_IMAGE_BANNER")
class ImageBannerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IViewHolder<ImageBannerEntity>, ContextEventHelper, ScrollImpressionLoggable {
    /**
     * Written by setData, even when there is no image, and read by sendImpressionLog.
     */
    private var logging: LoggingVO? = null


    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Each side of the entity's style is converted from dp to pixels; with no style the current
     * padding stays.
     */
    override fun adjustStyle(entity: ImageBannerEntity?) {
        entity?.entity?.style?.apply {
            setPadding(dpToPixels(this.leftSpace, context), dpToPixels(this.topSpace, context), dpToPixels(this.rightSpace, context), dpToPixels(this.bottomSpace, context))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posts this view to the body's scroll widget registration channel
        val callable = BodyEvent::registerScrollWidget
        // A context hash of 0 leaves no channel, so nothing is posted for this view.
        val data: LiveDataBus.BusMutableLiveData<View>? = if (getContextHash() == 0) {
            L.d("EventHelper", "Invalid context hash")
            null
        } else {
            val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(getContextHash())
            // The key holds the instance index, so each product detail instance gets its own
            // channel.
            var key = "${BodyEvent::class.java.canonicalName}/${callable.name}/$instanceIndex"
            val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            // With fragment scope the key also carries the context info, which splits channels
            // further.
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = "$key/${getContextInfo()}"
            }
            L.info(
                    "EventHelper",
                    "${javaClass.simpleName} post ${BodyEvent::class.java.simpleName}::${callable.name} [$key]"
            )
            // The as? cast gives null when the channel is not a BusMutableLiveData, and then
            // nothing is posted.
            LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<View>
        }
        // On the main thread setValue delivers at once; elsewhere postValue queues the value and
        // the wrong thread is reported to the error collector.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            data?.setValue(this)
        } else {
            data?.postValue(this)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    override fun sendImpressionLog() {
        ComponentLogFacade.sendExposureLogs(logging)
    }

    override fun setData(entity: ImageBannerEntity?) {
        logging = entity?.entity?.logging
        val image = entity?.entity?.image
        when (image) {
            null -> {
                setGone()
            }
            else -> {
                setVisible()
                // The ImageView gets full width and a height computed by
                // WidgetUtil.scaleToScreenWidth from the image's width and height.
                val scaledhHeight = WidgetUtil.scaleToScreenWidth(context, image.width, image.height)
                ImageView(context).let { img ->
                    addView(img, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, scaledhHeight))
                    img.adjustViewBounds = true
                    // FIT_XY stretches the bitmap to fill those bounds.
                    img.scaleType = ImageView.ScaleType.FIT_XY
                    ImageLoader.requesterFromContext(context)
                            .load(image.url)
                            .into(img)
                    // The action is read when clicked; an entity with no action makes the click do
                    // nothing.
                    ClickHookDispatcher.setOnClickListener(img) {
                        entity?.entity?.action?.run {
                            EventRouter.routeAction(context, this)
                        }
                    }
                }

            }
        }

    }


}
