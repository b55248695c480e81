/*
 * Shows a full-width tappable banner with a rich-text description and up to three product images,
 * and sends its exposure and click logs. setData picks one of three states. With no data the view
 * is hidden at zero height. With log-only data it is a collapsed placeholder. Otherwise it is the
 * full banner, and a tap posts a bottom-sheet event and sends a click log. At attach time an AB
 * flag chooses how exposure is detected: a pre-draw visibility check on this view, or registering
 * the view as a scroll widget through the event bus. The logging and logOnly fields are written by
 * setData and read when the impression fires.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.recentlyviewed

import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.abtest.SdpABTestMap
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewRecentlyViewedProductBannerBinding
import com.telvilia.mobile.domain.sdp.dto.ProductDetailRecentlyViewedProductBannerEntity
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.widget.scrolling.ScrollImpressionLoggable
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.TextViewUtil
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.foundation.view.RoundedImageView
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible
import kotlin.reflect.KFunction1

@CommonViewTypeInList(type = "PRODUCT_DETAIL_RECENTLY_VIEWED_PRODUCT_BANNER")
class RecentlyViewedProductBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IViewHolder<ProductDetailRecentlyViewedProductBannerEntity>, ContextEventHelper, ScrollImpressionLoggable {

    private val binding = ProductDetailViewRecentlyViewedProductBannerBinding.inflate(LayoutInflater.from(context), this)
    private var logging: LoggingVO? = null
    /**
     * True when the data only asks for logging; such a banner is collapsed and hides itself once
     * its exposure is logged.
     */
    private var logOnly: Boolean = false

    init {
        setFullWidthLayout()
    }

    /**
     * Converts the style's dp spacing to pixel margins; with no style the current margins stay as
     * they are.
     */
    override fun adjustStyle(you: ProductDetailRecentlyViewedProductBannerEntity?) {
        val style = you?.entity?.data?.style ?: return

        layoutParams.let { it as? MarginLayoutParams }?.let {
            it.topMargin = Dp.toPixels(style.topSpace, context)
            it.bottomMargin = Dp.toPixels(style.bottomSpace, context)
            it.leftMargin = Dp.toPixels(style.leftSpace, context)
            it.rightMargin = Dp.toPixels(style.rightSpace, context)

            // Reassigning the params requests a new layout so the margins apply; this only happens
            // when the current params support margins.
            layoutParams = it
        }
    }

    override fun setData(entity: ProductDetailRecentlyViewedProductBannerEntity?) {
        val vo = entity?.entity?.data

        // No data collapses the view to zero height, so a reused view shows nothing from an
        // earlier bind.
        if (vo == null) {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 0)
            gone()
            return
        }

        logging = vo.logging
        logOnly = vo.sendLogOnly()

        if (vo.sendLogOnly()) {

            // With the flag on, a visible 1-pixel-high view gives the pre-draw check a non-empty
            // on-screen area. With it off, the view is gone and exposure goes through the
            // scroll-widget path.
            if (SdpABTestMap.isImpressionOnExposeEnabled()) {
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 1)
                visible()
            } else {
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 0)
                gone()
            }
            return
        }

        // Restores wrap-content height, since an earlier empty or log-only bind may have left it
        // at 0 or 1 pixel.
        setFullWidthLayout()
        visible()

        binding.description.renderRichTextWithFlag(vo.description)
        TextViewUtil.disableFontPadding(binding.description)

        // Every slot is hidden first, so images from a previous bind don't linger when the new
        // list is shorter.
        val iconGroup = listOf<RoundedImageView>(
            binding.imageOne,
            binding.imageTwo,
            binding.imageThree
        ).onEach { it.gone() }

        vo.imageList?.let {
            // zip stops at the shorter list: five images fill only the three slots, while one
            // image shows only imageOne.
            iconGroup.zip(it).forEach { (imageView, image) ->
                ProductDetailUtil.loadProductDetailImage(imageView, image, null)
                imageView.visible()
            }
        }

        // Throttled so rapid repeated taps don't each open the sheet and send click logs.
        WidgetUtil.setThrottledClickListener(binding.root) {
            postEvent(ActivityEvent::openRecentlyViewedBottomSheet, vo)
            ComponentLogFacade.sendClickLogs(vo.logging)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // -- 배너가 화면에 노출되는 시점을 감지해 노출 로그를 전송합니다.
        if (SdpABTestMap.isImpressionOnExposeEnabled()) {
            val visibleFraction: Float? = 0.0f
            val target = binding.root ?: return

            val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    if (target == null) return true

                    // visibleFraction is always 0, so visibleHeight is 0 for any measured height
                    // and the height test always passes. Exposure then needs only a non-empty
                    // on-screen rectangle; a 1-pixel placeholder 300 wide gives an area of 300.
                    val visibleHeight = (target.measuredHeight * (visibleFraction ?: 0.0f)).toInt()

                    val scrollBounds = Rect()
                    // Fills scrollBounds with the part of the view visible on screen and returns
                    // false when none of it is.
                    val visibleGlobalRect: Boolean = target.getGlobalVisibleRect(scrollBounds)

                    val width: Int = scrollBounds.width()
                    val height: Int = scrollBounds.height()
                    val area: Int = width * height

                    if (target.isShown && target.visibility == VISIBLE && visibleGlobalRect && area > 0 && height >= visibleHeight) {
                        // -- 특정 영역 이상 노출이 되면 로깅을 전송합니다.
                        sendImpressionLog()

                        // Hides the log-only placeholder once its exposure has been sent.
                        if (this@RecentlyViewedProductBannerView.logOnly) this@RecentlyViewedProductBannerView.gone()

                        // -- 로그를 전송했으면 문제가 없으므로 OnPreDrawListener 를 삭제합니다
                        target.viewTreeObserver?.removeOnPreDrawListener(this)
                    }

                    // Returning true lets every frame draw; the listener only observes.
                    return true
                }
            }
            // Runs before each frame until the exposure condition is met and the listener removes
            // itself.
            target.viewTreeObserver.addOnPreDrawListener(preDrawListener)

            target.viewTreeObserver?.addOnWindowAttachListener(object :
                ViewTreeObserver.OnWindowAttachListener {
                override fun onWindowAttached() {}

                // Drops the pre-draw listener when the view tree leaves the window, so it stops
                // running for a detached tree.
                override fun onWindowDetached() {
                    target.viewTreeObserver?.removeOnPreDrawListener(preDrawListener)
                }
            })
        } else {

            // -- 해당 뷰를 스크롤 위젯으로 등록합니다.
            postEvent(BodyEvent::registerScrollWidget, this)

        }
    }

    override fun sendImpressionLog() {
        // Uses the logging stored by the most recent setData.
        ComponentLogFacade.sendExposureLogs(logging)
    }

    private fun setFullWidthLayout() {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    // -- 이벤트 클래스, 이벤트 이름, 인스턴스 ID 로 만든 키의 LiveDataBus 채널에 값을 전달합니다.
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified E : Any, T> postEvent(event: KFunction1<E, LiveDataBus.BusMutableLiveData<T>>, value: T) {
        // A contextHash of 0 gives no channel, so the event is only written to the debug log and
        // dropped.
        val liveData = if (contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
            null
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
            // Receivers must build the same key. For example, openRecentlyViewedBottomSheet on
            // ActivityEvent with instance id 7 gives "<ActivityEvent canonical
            // name>/openRecentlyViewedBottomSheet/7".
            var key = "${E::class.java.canonicalName}/${event.name}/$instanceId"
            // Fragment-scoped event classes get contextInfo appended, so each fragment in one
            // instance has its own channel.
            if (E::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                key = "$key/$contextInfo"
            }
            L.verbose("EventHelper", "${javaClass.simpleName} post ${E::class.java.simpleName}::${event.name} [$key]")
            LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<T>
        }

        // On the main thread the value is set at once; from other threads postValue delivers it
        // later, and the call is reported as a non-fatal exception.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            liveData?.value = value
        } else {
            liveData?.postValue(value)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }
}
