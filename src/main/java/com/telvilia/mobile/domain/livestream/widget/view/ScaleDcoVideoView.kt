/*
 * Shows a video ad widget whose views come from the scale layout binding and are exposed to
 * BaseDcoVideoView through the overridden view properties. The cover, player container and mask
 * get an 8dp rounded outline once the view has been laid out. When VideoLegalText reports a
 * disclaimer for the title, the video source is tagged with a different button style and the
 * duration label is re-anchored to the bottom. On each bind, a click on the cover's parent is
 * routed to the base creative-click handler.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.domain.livestream.databinding.ViewDcoVideoScaleBinding
import com.telvilia.mobile.domain.livestream.dto.BpvaWidgetEntity
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.shortvideo.model.entity.VideoSource
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.applyRoundedOutline
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.rds.parts.util.getColorSafely

class ScaleDcoVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseDcoVideoView(context, attrs, defStyleAttr) {

    private val binding: ViewDcoVideoScaleBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        ViewDcoVideoScaleBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
    }

    /**
     * Both bindings look up views under the same inflated root. The first read of binding here
     * makes construction inflate the layout, and the view properties below then take their views
     * from it.
     */
    private val rootBinding = ViewDcoVideoScaleBinding.bind(binding.root)
    override val adMarkView: TextView = binding.tvAdTagMain
    override val coverView: ImageView = rootBinding.ivCover
    override val tvDuration: TextView = rootBinding.tvDuration
    override val brandZoneButton: TextView = rootBinding.btnBrandZone

    init {
        setBackgroundColor(context.getColorSafely(R.color.rds_bluegray_100))
        // A view that is already laid out with no pending layout gets its outlines at once.
        // Otherwise the work waits for the next layout pass.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            val radiusPx = 8.dpToPixels(context)
            coverView.applyRoundedOutline(radiusPx)
            playerContainer.applyRoundedOutline(radiusPx)
            binding.vMask.applyRoundedOutline(radiusPx)
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so the outlines are applied on a single
                    // layout pass rather than on every resize.
                    v.removeOnLayoutChangeListener(this)
                    val radiusPx = 8.dpToPixels(context)
                    coverView.applyRoundedOutline(radiusPx)
                    playerContainer.applyRoundedOutline(radiusPx)
                    binding.vMask.applyRoundedOutline(radiusPx)
                }
            })
        }
    }

    /**
     * A null result from the base stays null. Only a MediaSourceContext gets the "buttonStyle"
     * extra: "4" when a disclaimer is found, and "1" otherwise. A null title is checked as an
     * empty string.
     */
    override fun createVideoSource(data: BpvaWidgetEntity): VideoSource? {
        return super.createVideoSource(data)?.apply {
            if (this is MediaSourceContext) {
                if (VideoLegalText.hasDisclaimer(title.orEmpty())) {
                    putExtra("buttonStyle", "4")
                } else {
                    putExtra("buttonStyle", "1")
                }
            }
        }
    }

    override fun bind(data: BpvaWidgetEntity, position: Int) {
        // The latency key is set before super.bind runs. A null viewType gives an empty key.
        setLatencyKey(data.viewType?.toString() ?: "")
        super.bind(data, position)
        // The listener is set again on every bind so that it captures the current data. It is
        // attached only when the cover's parent is a ViewGroup.
        coverView.parent?.let { parent ->
            if (parent is ViewGroup) {
                ClickHookDispatcher.setOnClickListener(parent) { v -> onCreativeClick(data, v) }
            }
        }
        VideoLegalText.doIfHasDisclaimer(videoContext?.title.orEmpty()) {
            adjustCoverMargin()
        }
    }

    private fun onCreativeClick(data: BpvaWidgetEntity, v: View) {
        // An empty subCreatives list passes null as the second creative.
        handleCreativeClick(v, data.mainCreative, data.subCreatives.firstOrNull())
    }

    // Anchors the duration label to the bottom of its parent instead of the top.
    private fun adjustCoverMargin() {
        // The method stops early when the player container has no id. It also stops when the
        // label's parent is not a ConstraintLayout.
        if (playerContainer.id == View.NO_ID) return
        val parent = binding.tvDuration.parent
        val layout = parent as? ConstraintLayout ?: return
        val viewId = binding.tvDuration.id

        // Cloning keeps the layout's other constraints. Only the label's top link is dropped, and
        // its bottom is tied to the parent's bottom with a 25dp margin.
        val cs = ConstraintSet()
        cs.clone(layout)
        cs.clear(viewId, ConstraintSet.TOP)
        cs.connect(viewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 25.dpToPx(context))
        cs.applyTo(layout)
    }
}
