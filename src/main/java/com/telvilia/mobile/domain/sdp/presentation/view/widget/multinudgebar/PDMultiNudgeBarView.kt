/*
 * Shows one nudge bar at the bottom of a product detail page and fills it from payloads pushed
 * over an event bus. During construction it subscribes to a multi-nudge data channel. Each payload
 * is filtered by content and by stored dismiss timestamps, and the first item left is bound into a
 * single container; if none are left, the bar hides. On attach it also subscribes to a channel
 * carrying the bottom button height and sets its bottom margin to sit above that button. Tapping
 * the close icon records a per-type dismiss timestamp, which later filtering reads back.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.multinudgebar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

import androidx.annotation.Dimension
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewBetterValueSubstituteNudgeBarBinding
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewMultiNudgeBarContentBinding
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpMultiNudgeBarVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpNudgeBarVO
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.sdp.util.ProductDetailSharedPref
import com.telvilia.mobile.domain.sdp.util.SpringInterpolator
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.implicitlogging.ImplicitManager
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSizeSafely
import com.telvilia.mobile.rds.parts.util.setImageDrawableTinted
import com.telvilia.mobile.rds.parts.util.visible

import kotlin.jvm.JvmOverloads

class PDMultiNudgeBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), PDMultiNudgeBarViewInterface, ContextEventHelper {

    /**
     * Inflated with this view as the parent, so the content is part of the view from construction.
     */
    private val binding = ProductDetailViewMultiNudgeBarContentBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Holds the last non-null payload. Reading it before the first non-null update throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sdpMultiNudgeBarVOCache: SdpMultiNudgeBarVO
    /**
     * Rebuilt from scratch on every payload by updateDisplayList. dismissNudge removes the closed
     * item, but nothing is rebound after that.
     */
    val displayList = mutableListOf<SdpNudgeBarVO>()

    /**
     * Resolved once from the hosting activity. It stays null when no activity is found or the
     * activity is not a ViewModelStoreOwner.
     */
    private val sharedViewModel: ProductDetailSharedViewModel?

    init {
        // Subscription happens during construction, so it depends on lifecycleOwner and
        // contextHash already being usable here. When the owner is null, nothing is observed.
        registerGlobalObserving()
        sharedViewModel = (ActivityUtil.findActivity(context) as? ViewModelStoreOwner)?.let { owner ->
            ViewModelProvider(owner)[ProductDetailSharedViewModel::class.java]
        }
    }

    /**
     * Binds only the first element, so an empty list throws. setMultiNudgeBarData calls this only
     * after an empty filtered list has already been routed to hide().
     */
    override fun setNudgeBarList(list: List<SdpNudgeBarVO>) {
        binding.inflateIntoContainer(list[0])
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The observer is registered on each attach, so every call adds a subscription tied to the
        // current lifecycle owner.
        val event = PageEvent::onBottomButtonMeasured
        val observer = ::updateMarginOnBottomButtonMeasured
        val owner = lifecycleOwner
        if (owner != null) {
            var liveData: LiveDataBus.BusMutableLiveData<Int>? = null
            // A zero hash means no instance id can be looked up, so the view logs and skips
            // subscribing.
            if (contextHash == 0) {
                L.d("EventHelper", "Invalid context hash")
            } else {
                // The event key is scoped to the product detail instance, and to the context for fragment-scoped events
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                // The key is built as "<PageEvent canonical
                // name>/onBottomButtonMeasured/<instanceId>", which keeps pages with different
                // instance ids on separate channels.
                var key = "${PageEvent::class.java.canonicalName}/${event.name}/$instanceId"
                val annotation = PageEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                // Context info is appended only when PageEvent carries a fragment-scoped
                // ProductDetailEvent annotation.
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = "$key/$contextInfo"
                }
                L.log(
                    "EventHelper",
                    "${javaClass.simpleName} observe ${PageEvent::class.java.simpleName}::${event.name} [$key]"
                )
                // The generic type is unchecked; as? only yields null when the channel is not a
                // BusMutableLiveData, and in that case nothing is observed.
                @Suppress("UNCHECKED_CAST")
                liveData = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Int>
            }
            liveData?.observe(owner, Observer(observer))
        }
    }

    private fun updateMarginOnBottomButtonMeasured(height: Int?) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // A null height falls back to the dimension resource. For example, with a height of
            // 150 px and 8 dp equal to 16 px at density 2, the bottom margin becomes 166.
            bottomMargin = (height ?: getDefaultBottomButtonHeight()) + getSpaceFromButtonButton()
            // Reassigning the params to the view requests a new layout, so the changed margin
            // takes effect.
            layoutParams = this
        }
    }

    private fun ProductDetailViewMultiNudgeBarContentBinding.inflateIntoContainer(vo: SdpNudgeBarVO) {
        oneNudgeBarContainer.visibility = VISIBLE
        // The container is cleared first so that only one bar is ever shown in it.
        oneNudgeBarContainer.removeAllViews()
        inflateNudgeBar(vo, oneNudgeBarContainer)
    }

    private fun inflateNudgeBar(vo: SdpNudgeBarVO, container: ViewGroup): ProductDetailViewBetterValueSubstituteNudgeBarBinding {
        // Attaches the inflated bar to the container, then binds the data onto it.
        return ProductDetailViewBetterValueSubstituteNudgeBarBinding.inflate(LayoutInflater.from(context), container, true).apply {
            bindNudgeBar(this, vo)
        }
    }

    private fun registerGlobalObserving() {
        val event = ActivityEvent::updateMultiNudgeBarData
        val observer: (SdpMultiNudgeBarVO?) -> Unit = { data ->
            if (data == null) {
                // A null payload hides the bar without touching the cache or displayList.
                hide()
            } else {
                sdpMultiNudgeBarVOCache = data
                updateDisplayList(data)
                if (isDisplayListEmpty()) {
                    hide()
                } else {
                    setMultiNudgeBarData(displayList)
                    // The impression is tracked against the root view with the whole payload, not
                    // just the item shown.
                    ImplicitManager.getInstance().trackImpression(binding.root, data)
                }
            }
        }
        val owner = lifecycleOwner
        if (owner != null) {
            var liveData: LiveDataBus.BusMutableLiveData<SdpMultiNudgeBarVO>? = null
            if (contextHash == 0) {
                L.d("EventHelper", "Invalid context hash")
            } else {
                // The event key is scoped to the product detail instance, and to the context for fragment-scoped events
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                // This uses the same key scheme as the bottom button channel, built from
                // ActivityEvent and updateMultiNudgeBarData.
                var key = "${ActivityEvent::class.java.canonicalName}/${event.name}/$instanceId"
                val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = "$key/$contextInfo"
                }
                L.log(
                    "EventHelper",
                    "${javaClass.simpleName} observe ${ActivityEvent::class.java.simpleName}::${event.name} [$key]"
                )
                @Suppress("UNCHECKED_CAST")
                liveData = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<SdpMultiNudgeBarVO>
            }
            liveData?.observe(owner, Observer(observer))
        }
    }

    private fun bindNudgeBar(
        binding: ProductDetailViewBetterValueSubstituteNudgeBarBinding,
        vo: SdpNudgeBarVO,
    ) {
        applyNudgeStyle(binding, vo.nudgeStyle)
        loadNudgeImage(binding, vo.nudgeImage)
        // When the span builder returns null, the text is set to empty instead of keeping a
        // previous value.
        binding.itemName.text = SpannedUtil.buildSpannableList(context, vo.nudgeTitle) ?: ""
        binding.productInfo.text = SpannedUtil.buildSpannableList(context, vo.nudgeProductInfo) ?: ""
        bindCloseButton(binding, vo)
        bindNudgeClick(binding, vo)
        binding.root.visibility = VISIBLE
    }

    private fun applyNudgeStyle(
        binding: ProductDetailViewBetterValueSubstituteNudgeBarBinding,
        nudgeStyle: StyleVO?,
    ) {
        // Without a style, the background and card elevation stay at their layout defaults.
        nudgeStyle ?: return
        WidgetUtil.applyBackground(binding.nudgeBarContent, WidgetUtil.createStyledDrawable(nudgeStyle, context, true))
        binding.card.elevation = 4F
    }

    private fun loadNudgeImage(
        binding: ProductDetailViewBetterValueSubstituteNudgeBarBinding,
        nudgeImage: ImageVO?,
    ) {
        nudgeImage ?: return
        // The image loads asynchronously and a null result leaves the image unchanged, while the
        // margin below is applied right away.
        ImageLoader.newRequester()
            .load(nudgeImage.url)
            .into { image ->
                image?.let { binding.nudgeBarImage.setImageBitmap(image) }
            }
        nudgeImage.imageMargin?.let { WidgetUtil.setMarginsFromVo(binding.nudgeBarImage, it) }
    }

    private fun bindCloseButton(
        binding: ProductDetailViewBetterValueSubstituteNudgeBarBinding,
        vo: SdpNudgeBarVO,
    ) {
        // The close button is shown even when no close icon is supplied.
        binding.ivClose.visible()
        vo.closeIcon?.let { closeIconImageVO ->
            ImageLoader.requesterFromContext(context)
                .load(closeIconImageVO.url)
                .into { image ->
                    image?.let {
                        binding.ivClose.setImageBitmap(it)
                        // The plain bitmap is replaced by a tinted drawable of the same bitmap.
                        // The tint color is read from vo.closeIcon at callback time.
                        binding.ivClose.setImageDrawableTinted(
                            BitmapDrawable(resources, it),
                            ColorStateList.valueOf(WidgetUtil.parseColor(vo.closeIcon?.tintColor))
                        )
                    }
                }
            // Despite the field name imageMargin, the value is applied as padding on the close
            // button.
            WidgetUtil.setPaddingFromVo(binding.ivClose, vo.closeIcon?.imageMargin)
        }
        ClickHookDispatcher.setOnClickListener(binding.ivClose) {
            // The close tap animates the bar out and then records the dismissal.
            animateHide(true)
            dismissNudge(vo)
        }
    }

    private fun bindNudgeClick(
        binding: ProductDetailViewBetterValueSubstituteNudgeBarBinding,
        vo: SdpNudgeBarVO,
    ) {
        ClickHookDispatcher.setOnClickListener(binding.root) { onNudgeClicked(vo) }
    }

    override fun show() {
        // Returning early when the bar is already visible keeps the slide-in from restarting.
        if (visibility == VISIBLE) {
            return
        }
        visibility = VISIBLE
        val heightCopy = 62.dpToPixels(context)
        // Slides up from 62 dp below its resting position to 0 over 1500 ms. This also resets the
        // translationY left behind by an animated hide.
        ObjectAnimator.ofFloat(this, "translationY", heightCopy, 0F).apply {
            setDuration(1500)
            interpolator = SpringInterpolator(0.55F)
            start()
        }
    }

    override fun hide() {
        // The slide-out runs only when the inner container is visible; otherwise the bar goes
        // straight to GONE.
        animateHide(isBarVisible())
    }

    @Dimension(unit = Dimension.PX)
    private fun getDefaultBottomButtonHeight(): Int {
        return context.getDimensionPixelSizeSafely(R.dimen.product_detail_bottom_button_height)
    }

    @Dimension(unit = Dimension.PX)
    private fun getSpaceFromButtonButton(): Int {
        // This is the fixed 8 dp gap between the bar and the bottom button.
        return Dp.toPixels(8, context)
    }

    private fun onNudgeClicked(nudgeContent: SdpNudgeBarVO) {
        // A body tap hides the bar instantly, with no animation, before routing the action URL.
        animateHide(false)

        EventRouter.sendEvent(context, nudgeContent.actionUrl, nudgeContent.nudgeClickLogging)
        binding.root.logImplicitClick(eventName = "nudge_item")
    }

    private fun animateHide(hasAnimation: Boolean) {
        // Returning when the bar is already gone avoids starting a second animation.
        if (visibility == GONE) {
            return
        }
        if (!hasAnimation) {
            visibility = GONE
            return
        }
        // Slides down by the view's own height over 150 ms. translationY stays at that offset
        // after the animation ends.
        ObjectAnimator.ofFloat(this, "translationY", 0F, height.toFloat()).apply {
            duration = 150
            interpolator = DecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Visibility becomes GONE only when the animation ends, so the bar stays
                    // visible while it slides.
                    visibility = GONE
                }
            })
            start()
        }
    }

    fun isDisplayListEmpty(): Boolean {
        return displayList.isEmpty()
    }

    private fun isBarVisible(): Boolean {
        return binding.oneNudgeBarContainer.visibility == VISIBLE
    }

    private fun dismissNudge(nudgeBar: SdpNudgeBarVO) {
        // Removes the item by equality. The bar is not rebound with the next item here.
        displayList.remove(nudgeBar)
        nudgeBar.nudgeDataType?.let {
            // The timestamp is stored only for items that have a data type. updateDisplayList
            // reads it back under the same key.
            ProductDetailSharedPref.putLong("MULTI_NUDGE_BAR_DISMISS_TS_$it", System.currentTimeMillis())
        }
        ComponentLogFacade.sendClickLogs(nudgeBar.nudgeCloseLogging)
        binding.root.logImplicitClick(eventName = "close")
    }

    private fun setMultiNudgeBarData(nudgeList: List<SdpNudgeBarVO>) {
        // Passes a one-item view of the list. This local variable shadows the displayList field.
        val displayList = if (CollectionUtil.isNotEmpty(nudgeList)) nudgeList.subList(0, 1) else nudgeList
        setNudgeBarList(displayList)
        // Exposure logs are sent only for the item actually shown.
        displayList.forEach { vo ->
            ComponentLogFacade.sendExposureLogs(vo.nudgeImpressionLogging)
        }
    }

    private fun updateDisplayList(data: SdpMultiNudgeBarVO?) {
        displayList.clear()
        data?.nudgeBarList?.forEach { vo ->
            if (!CollectionUtil.isEmpty(vo.nudgeTitle) && !CollectionUtil.isEmpty(vo.nudgeProductInfo)) {
                // Items without a data type are dropped, because only this branch adds to the
                // list.
                vo.nudgeDataType?.let {
                    val lastDismissTs = ProductDetailSharedPref.getLong("MULTI_NUDGE_BAR_DISMISS_TS_$it", 0L)
                    // Shown again only once the dismissal has expired
                    if (lastDismissTs + vo.expireTime < System.currentTimeMillis()) {
                        displayList.add(vo)
                    }
                }
            }
        }
    }
}
