/*
 * Renders the brand/scale variant of a Bpva card by supplying the views its base card class
 * declares from two bindings over one inflated layout. bindData sets the latency key, runs the
 * base binding, and then wires cover and ad-tag clicks. The main ad tag is chosen from the
 * visibility the display container and ad mark have at that point. A title with a disclaimer, as
 * judged by VideoLegalText, changes both the buttonStyle extra on the video source and the display
 * title's vertical anchoring.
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
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewBpvaBrandScaleBinding
import com.telvilia.mobile.domain.livestream.databinding.ViewBpvaVideoBinding
import com.telvilia.mobile.domain.livestream.dto.BpvaWidgetEntity
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.shortvideo.model.entity.VideoSource
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.applyRoundedOutline
import com.telvilia.mobile.domain.livestream.util.loadImageWithOptions
import com.telvilia.mobile.domain.livestream.util.setTextAttr
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisibleIf
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class BpvaScaleCardBrandView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BpvaCardView(context, attrs, defStyleAttr) {

    /**
     * Inflates ViewBpvaBrandScaleBinding into this view on first access. It is declared before
     * binding and videoBinding because property initializers run in declaration order and both of
     * them read it.
     */
    private val bindingDelegate = LazyViewBindingProperty { viewGroup: ViewGroup ->
        val inflater = LayoutInflater.from(viewGroup.context)
        val inflated = ViewBpvaBrandScaleBinding.inflate(inflater, viewGroup)
        // Hands the inflated binding to the view when it accepts one
        @Suppress("UNCHECKED_CAST")
        (this as? Function1<ViewBpvaBrandScaleBinding, Unit>)?.invoke(inflated)
        inflated
    }
    private val binding by bindingDelegate
    /**
     * Reading binding here forces inflation during construction. The video views are looked up
     * inside the same inflated root rather than inflated separately.
     */
    private val videoBinding = ViewBpvaVideoBinding.bind(binding.root)

    override val displayContainer: ViewGroup get() = binding.clDisplayContainer
    override val imageView: ImageView get() = binding.ivImage
    override val coverView: ImageView get() = videoBinding.ivCover
    override val titleView: TextView get() = binding.tvTitle
    override val brandZoneButton: TextView get() = videoBinding.btnBrandZone
    override val tvDuration: TextView get() = videoBinding.tvDuration
    override val adMarkView: TextView get() = binding.tvAdTag
    private val adTagMainView: TextView get() = binding.tvAdTagMain
    /**
     * This layout has no bottom divider, so the base class gets null.
     */
    override val dividerBottom: Divider? = null

    init {
        setBackgroundColor(getColorSafely(context, com.telvilia.mobile.commonui.R.color.rds_bluegray_100))

        // Outlines need final sizes, so the 8dp rounding is applied now only if a layout pass has
        // finished and none is pending. Otherwise it waits for the next layout.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            val radius = 8.dpToPixels(context).toFloat()
            coverView.applyRoundedOutline(radius)
            playerContainer.applyRoundedOutline(radius)
            binding.vMask.applyRoundedOutline(radius)
        } else {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so the rounding runs once, on the first layout change, rather
                    // than on every later relayout.
                    view.removeOnLayoutChangeListener(this)
                    val radius = 8.dpToPixels(context).toFloat()
                    coverView.applyRoundedOutline(radius)
                    playerContainer.applyRoundedOutline(radius)
                    binding.vMask.applyRoundedOutline(radius)
                }
            })
        }
    }

    /**
     * Takes the base source and adds a buttonStyle extra only when it is a MediaSourceContext. The
     * value is "4" when VideoLegalText finds a disclaimer in the title and "1" otherwise; a null
     * title is checked as an empty string.
     */
    override fun buildVideoSource(data: BpvaWidgetEntity): VideoSource {
        val source = super.buildVideoSource(data)
        // Custom extras for Brand/Scale
        if (source is MediaSourceContext) {
            if (VideoLegalText.hasDisclaimer(source.title.orEmpty())) {
                source.putExtra("buttonStyle", "4")
            } else {
                source.putExtra("buttonStyle", "1")
            }
        }
        return source
    }

    /**
     * Uses only the first sub creative. With an empty list the container is hidden, and the image
     * and title keep whatever they held before.
     */
    override fun bindDisplayItem(data: BpvaWidgetEntity) {
        val firstCreative = data.subCreatives.firstOrNull()
        firstCreative?.let { creative ->
            imageView.loadImageWithOptions(creative.compatibleImage, R.drawable.list_loadingimage_hc)
            titleView.setTextAttr(creative.titleAttr)
        }
        displayContainer.setVisibleIf(firstCreative != null)
    }

    override fun bindData(data: BpvaWidgetEntity, position: Int) {
         // A null viewType gives an empty key. It is set before super.bindData so the base binding
         // already sees this item's key.
         latencyKey = data.viewType?.toString().orEmpty()
         super.bindData(data, position)

         // Cover area click
         (coverView.parent as? ViewGroup)?.let { vg ->
             ClickHookDispatcher.setOnClickListener(vg) {
                 // The first sub creative is passed even when it is null, for example for an item
                 // with no sub creatives.
                 handleMainClick(it, data.mainCreative, data.subCreatives.firstOrNull())
             }
         }
        
         // The main ad tag appears only when the display container is not visible and the ad mark
         // is not GONE. For example, no sub creatives plus a shown ad mark gives a visible main
         // tag whose click is forwarded to the ad mark, so both act alike.
         if (displayContainer.visibility == View.VISIBLE || adMarkView.visibility == View.GONE) {
             adTagMainView.setGone()
         } else {
             adTagMainView.setVisible()
             ClickHookDispatcher.setOnClickListener(adTagMainView) {
                 adMarkView.performClick()
             }
         }
        // The title is read from videoContext, with null treated as empty, and checked through the
        // same VideoLegalText rules that choose the buttonStyle extra.
        VideoLegalText.runIfHasDisclaimer(videoContext?.title.orEmpty()) {
            adjustTitleConstraints()
        }
    }

    private fun adjustTitleConstraints() {
        if (playerContainer.id != NO_ID) { // Only when the player container has an id
            val constraintLayout = binding.tvDisplayTitle.parent as? ConstraintLayout ?: return
            val titleViewId = binding.tvDisplayTitle.id
            
            val constraintSetOther = ConstraintSet()
            // Cloning copies every current constraint of the parent, so applyTo below changes only
            // the display title's vertical anchoring and leaves the other children as laid out.
            constraintSetOther.clone(constraintLayout)

            // Pin to the bottom of the parent instead of the top
            constraintSetOther.clear(titleViewId, ConstraintSet.TOP)
            // The 25dp margin is converted to pixels for the current display density.
            constraintSetOther.connect(titleViewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 25.dpToPixels(context))
            constraintSetOther.applyTo(constraintLayout)
        }
    }
}
