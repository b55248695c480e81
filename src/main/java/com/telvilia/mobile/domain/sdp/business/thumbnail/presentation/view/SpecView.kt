/*
 * Vertical LinearLayout that shows a spec title and one TextView per spec line, drawn over a
 * horizontal black-to-transparent gradient. bindSpecInfo appends the rows. observeTitleBar looks
 * up a LiveDataBus entry keyed by NavigateTitleBarEvent, instance id and optionally fragment info,
 * and changes the top padding when the title bar state changes. A publisher must build the same
 * key for updates to reach this view.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewThumbnailSpecBinding
import com.telvilia.mobile.domain.sdp.dto.SpecInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.NavigateTitleBarEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.applyMargin
import com.telvilia.mobile.domain.sdp.presentation.viewstate.NavigateTitleBarState
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.bindTextView
import com.telvilia.mobile.rds.parts.util.getColorSafely

class SpecView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
):
    LinearLayout(context, attrs, defStyle),
    ContextEventHelper {
    
    /**
     * Declared before init, so it is inflated before init runs. gradientDrawable is a getter, not
     * a stored property, so init can use it even though it is declared later.
     */
    private val binding: ProductDetailViewThumbnailSpecBinding = ProductDetailViewThumbnailSpecBinding
        .inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        orientation = VERTICAL
        // The 16dp side padding is kept by the observer, which only changes the top padding.
        setPadding(Dp.viewToPixels(this, 16), 0, Dp.viewToPixels(this, 16), 0)
        background = gradientDrawable
    }

    /**
     * Builds a new drawable on every access: opaque black at the left edge fading to transparent
     * at the right.
     */
    private val gradientDrawable: GradientDrawable
        get() {
            val colors = intArrayOf(
                context.getColorSafely(com.telvilia.mobile.commonui.R.color.rds_black),
                context.getColorSafely(com.telvilia.mobile.commonui.R.color.rds_transparent)
            )
            val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
            gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            return gradientDrawable
        }

    fun bindSpecInfo(specInfo: SpecInfo?) {
        // A null specInfo leaves the current title and rows unchanged.
        if (null == specInfo) {
            return
        }

        binding.specTitle.bindTextView(specInfo.title)

        // Rows are appended and never removed, so binding twice shows the spec lines twice. A null
        // specs list binds only the title.
        specInfo.specs?.run plus@{
            this.forEach {
                val tv = TextView(context)
                tv.applyMargin(MarginVO(0, 0, 0, 12))
                tv.bindTextView(it)
                this@SpecView.addView(tv)
            }
        }
    }

    fun observeTitleBar() {
        val callable = NavigateTitleBarEvent::onChangeTitleBarState
        // When opaque, the top padding is 32dp. Otherwise it is height plus 6dp, where height
        // resolves against the state receiver first and then this view. For example, height 120
        // with 6dp at density 2 gives 132px.
        val observer = Observer<NavigateTitleBarState?> { state ->
            state?.run {
                val paddingSide = Dp.viewToPixels(this@SpecView, 16)
                if (isOpaque) {
                    this@SpecView.setPadding(paddingSide, Dp.viewToPixels(this@SpecView, 32), paddingSide, 0)
                } else {
                    this@SpecView.setPadding(paddingSide, height + Dp.viewToPixels(this@SpecView, 6), paddingSide, 0)
                }
            }
        }
        // Without a lifecycle owner, nothing is subscribed.
        val owner = lifecycleOwner ?: return

        var liveData: LiveDataBus.BusMutableLiveData<NavigateTitleBarState?>? = null
        // A zero context hash only logs, so liveData stays null and nothing is observed.
        if (contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
            // The key is the event's canonical class name, then onChangeTitleBarState, then the
            // instance id. Fragment-scoped events also append contextInfo.
            var key = "${NavigateTitleBarEvent::class.java.canonicalName}/${callable.name}/$instanceId"
            val annotation = NavigateTitleBarEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            // fragment-scoped events are keyed per fragment as well
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = "$key/$contextInfo"
            }
            L.log(
                "EventHelper",
                "${javaClass.simpleName} observeSticky ${NavigateTitleBarEvent::class.java.simpleName}::${callable.name} [$key]"
            )
            // The safe cast yields null when the bus entry is not a BusMutableLiveData, which
            // skips observation. The generic type is not checked.
            @Suppress("UNCHECKED_CAST")
            liveData = LiveDataBus.getInstance().getLiveData(key) as? LiveDataBus.BusMutableLiveData<NavigateTitleBarState?>
        }
        liveData?.observeSticky(owner, observer)
    }
}
