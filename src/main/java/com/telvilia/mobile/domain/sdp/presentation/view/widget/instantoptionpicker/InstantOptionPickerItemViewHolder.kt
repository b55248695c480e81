/*
 * A list item view holder that shows one OptionPickerItem as a title, a description and a
 * two-layer background: a fill colour layer under a 1 dp stroked rectangle with 4 dp corners.
 * bind() stores the item, styles the background and text from its selected, soldOut and
 * showAnimation flags, and may start a timed background animation. The animation runs in two
 * chained phases; the animating flag is set when it starts and cleared only when phase two ends,
 * so clicks and restarts are blocked meanwhile. Clicks on an unselected item post the item's
 * action, send its click log and post a switch-option event.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.instantoptionpicker

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.dto.OptionPickerItem
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.InstantOptionPickerSwitchOptionEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.DisplayUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.getColorSafely

class InstantOptionPickerItemViewHolder(itemView: View) : OptionViewHolder(false, 0, itemView), ContextEventHelper, View.OnClickListener {
    private var pickerItem: OptionPickerItem? = null
    private val titleView: TextView by lazy { findTitleView(itemView) }
    private val descView: TextView by lazy { findDescView(itemView) }
    private var animating: Boolean = false //애니메이션 중 클릭되는것을 방지

    /**
     * Second phase: started by backgroundAnimator's end. repeatCount 1 with RESTART runs it twice,
     * so 2 × 200 ms = 400 ms, and the whole effect takes 1750 + 400 = 2150 ms.
     */
    private val backgroundAnimatorPhase2: ValueAnimator =
        ValueAnimator.ofInt(1, 0).apply {
            startDelay = 0
            duration = 200
            repeatCount = 1
            repeatMode = ValueAnimator.RESTART
            interpolator = AccelerateInterpolator()
            addUpdateListener { animation ->
                val holderLayerDrawable = holderLayerDrawable
                val drawable = holderLayerDrawable.getDrawable(0)
                // The animated Int, from 1 down to 0, is written straight to the fill layer's
                // alpha.
                drawable.alpha = (animation.animatedValue as Int)
                itemView.setBackgroundDrawable(holderLayerDrawable)
            }
            addListener(object : Animator.AnimatorListener {
                // Restores the fill layer to alpha 1 with the normal background colour. It also
                // clears animating, which is the only place the flag is reset.
                override fun onAnimationEnd(animation: Animator) {
                    val layerDrawable = holderLayerDrawable
                    layerDrawable.getDrawable(0)?.apply {
                        alpha = 1
                        (this as? ColorDrawable)?.color = itemView.context.getColorSafely(R.color.instant_option_picker_item_normal_bg)
                    }
                    itemView.setBackgroundDrawable(layerDrawable)
                    animating = false
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
        }

    /**
     * First phase: it has no update listener, so its 1750 ms only delay the start of
     * backgroundAnimatorPhase2.
     */
    private val backgroundAnimator: ValueAnimator =
        ValueAnimator.ofInt(0, 1).apply {
            startDelay = 0
            duration = 1750

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    backgroundAnimatorPhase2.start()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
        }

    // The background layers are cached on the item view so they survive rebinding
    private val holderLayerDrawable: LayerDrawable
        get() {
            // Re-read on every access. Once a tag exists, every holder bound to this item view
            // shares the same layers.
            var drawable = itemView.getTag(R.id.instant_option_picker_item_bg) as? LayerDrawable
            if (drawable == null) {
                val backgrounds = arrayOf<Drawable>(
                        ColorDrawable().mutate(),
                        GradientDrawable().mutate()
                )
                drawable = LayerDrawable(backgrounds)
                itemView.setTag(R.id.instant_option_picker_item_bg, drawable)
                drawable = drawable.mutate() as LayerDrawable
            }
            return drawable
        }

    /**
     * Registers clicks through ClickHookDispatcher. The title width is set to 29–45% of the
     * display width; for a 1080 px display, 313 to 486 px.
     */
    init {
        ClickHookDispatcher.setOnClickListener(itemView, this)
        titleView.minWidth = (DisplayUtil.getDisplayWidth(itemView.context) * 0.29).toInt()
        titleView.maxWidth = (DisplayUtil.getDisplayWidth(itemView.context) * 0.45).toInt()
    }

    private fun bindValueName(item: OptionPickerItem?) {
        // The title is hidden when valueName is null or empty, but its text is still assigned
        // below.
        titleView.visibility = if (item?.valueName?.isNotEmpty() == true) View.VISIBLE else View.GONE
        titleView.setTextColor(getTextColor(item))
        titleView.setTypeface(null, getTextTypeface(item))
        titleView.text = item?.valueName
    }

    private fun getTextTypeface(item: OptionPickerItem?): Int {
        return if (item?.selected == true) Typeface.BOLD else Typeface.NORMAL
    }

    /**
     * soldOut wins over selected, so a sold-out selected item uses the sold-out colour, while
     * getTextTypeface still makes it bold.
     */
    private fun getTextColor(item: OptionPickerItem?): Int {
        return itemView.context.getColorSafely(
                when {
                    item?.soldOut == true -> R.color.instant_option_picker_item_sold_out_color
                    item?.selected == true -> R.color.instant_option_picker_item_selected_color
                    else -> R.color.instant_option_picker_item_normal_color
                }
        )
    }

    private fun bindDescription(item: OptionPickerItem?) {
        SdpTextUtil.setSpannableText(descView, item?.descriptionAttribute, null, false, true)
    }

    /**
     * The sold-out background needs both soldOut and selected. Otherwise showAnimation picks the
     * auto-change colour, and anything else falls back to normal.
     */
    private fun getBackgroundColor(item: OptionPickerItem?) = itemView.context.getColorSafely(when {
        item?.soldOut == true && item.selected == true -> R.color.instant_option_picker_item_sold_out_bg
        item?.showAnimation == true -> R.color.instant_option_picker_item_auto_change_bg
        else -> R.color.instant_option_picker_item_normal_bg
    })

    private fun getStrokeColor(item: OptionPickerItem?) = itemView.context.getColorSafely(if (item?.selected == true) R.color.primary_blue_01 else R.color.instant_option_picker_item_sold_out_color)

    private fun applySelectionStyle(item: OptionPickerItem?) {
        // onClick reads this flag to ignore taps on the item that is already selected.
        itemView.isSelected = item?.selected == true
        (holderLayerDrawable.getDrawable(0) as? ColorDrawable)?.color = getBackgroundColor(item)
        (holderLayerDrawable.getDrawable(1) as? GradientDrawable)?.apply {
            setStroke(dpToPixels(1, itemView.context), getStrokeColor(item))
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dpToPixels(4, itemView.context).toFloat()
        }
        itemView.setBackgroundDrawable(holderLayerDrawable)
    }

    override fun onClick(v: View?) {
        // Clicks are dropped while the auto-change animation runs, so no second change is posted
        // mid-effect.
        if (v?.isSelected == true || animating) return
        // onChangeOption is posted only when the item has an action. The log call and the switch
        // event below still run with a null action or item.
        pickerItem?.action?.let { ActivityEvent::onChangeOption.postEvent(it) }
        ComponentLogFacade.sendClickLogs(pickerItem?.action?.logging)
        InstantOptionPickerSwitchOptionEvent::onOptionChanged.postEvent(pickerItem)
    }

    override fun provideContext(): Context = itemView.context

    fun bind(item: OptionPickerItem?) {
        // pickerItem is set first so onClick acts on the latest bound item. Styling runs before
        // the animation because the animation fades the fill colour that applySelectionStyle just
        // set.
        pickerItem = item
        applySelectionStyle(item)
        bindValueName(item)
        bindDescription(item)
        startAutoChangeAnimation(item)
    }

    private fun startAutoChangeAnimation(item: OptionPickerItem?) {
        // The animating check keeps a rebind during a running effect from restarting it.
        if (item?.showAnimation == true && !animating) {
            animating = true
            backgroundAnimator.start()
        }
    }

    companion object {
        private fun findTitleView(itemView: View): TextView {
            return itemView.findViewById(R.id.title)
        }

        private fun findDescView(itemView: View): TextView {
            return itemView.findViewById(R.id.desc)
        }
    }
}
