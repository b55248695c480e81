/*
 * Shows a live stream's coupon section and event section, and sends taps on them to dialogs on a
 * LiveStreamProxy. The constructor puts the icons on the event title and wires the event tap.
 * bind() then sets the texts, which sections are visible, and the coupon section's height from one
 * entity. Taps do nothing until lazyLiveStreamProxy is assigned.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewCouponEventBinding
import com.telvilia.mobile.domain.livestream.dto.CouponEventEntity
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxy
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.setTextOrHide
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.util.getDrawableSafely

class CouponEventView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Inflates the merge layout into this view group on first access
    private val binding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        ViewCouponEventBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
    }

    /**
     * The proxy is resolved only when a tap reads value; while this stays null, every tap handler
     * quietly does nothing.
     */
    var lazyLiveStreamProxy: Lazy<LiveStreamProxy>? = null

    init {
        // The also blocks are not null-safe calls, so they still run when a drawable fails to
        // load; the title then gets null on that side, and the other icon is still set.
        getDrawableSafely(context, R.drawable.rds_ic_gift_color)?.apply {
            setBounds(0, 0, Dp.toPixels(20, context), Dp.toPixels(20, context))
        }.also { drawableEarliestTopItem ->
            getDrawableSafely(context, R.drawable.ic_carousel_new)?.apply {
                setBounds(0, 0, Dp.toPixels(12, context), Dp.toPixels(12, context))
            }.also { drawableTopItem ->
                binding.eventTitle.setCompoundDrawables(drawableEarliestTopItem, null, drawableTopItem, null)
            }
        }
        // The dialog gets whatever text the title holds at tap time, so after bind it shows the
        // event button text or the localized fallback.
        ClickHookDispatcher.setOnClickListener(binding.eventSection) {
            showDialogOnClick(binding.eventTitle.text?.toString() ?: "")
        }
    }

    /**
     * A null entity leaves the previous content and listeners unchanged; a non-null one replaces
     * both tap listeners, so they capture the newest entity.
     */
    fun bind(couponEventEntity: CouponEventEntity?) {
        couponEventEntity?.also { entity ->
            ClickHookDispatcher.setOnClickListener(binding.couponSection) {
                showCouponList(entity)
            }
            ClickHookDispatcher.setOnClickListener(binding.couponMsgBox) {
                showCouponList(entity)
            }
            binding.eventTitle.text = entity.event?.eventBtnText ?: getLocalizedString(R.string.event)
            binding.couponPrice.text = entity.coupon?.bestCouponDiscount ?: ""

            binding.couponSection.setVisible(entity.coupon != null && true)
            // The event section is hidden when the flag list is null, empty, or starts with a null
            // element.
            binding.eventSection.setVisible(entity.event?.eventFlagList?.firstOrNull() != null && true)
            binding.couponTitle.setTextOrHide(entity.title)

            // For example, tips of "  " count as blank, so the message box is hidden and the
            // coupon section shrinks to 44dp instead of 90dp.
            if (!entity.tips.isNullOrBlank()) {
                binding.couponMsgBox.setVisible(true)
                WidgetUtil.setLayoutHeight(binding.couponSection, Dp.toPixels(90, context))
                binding.couponMsgBox.text = entity.tips
            } else {
                binding.couponMsgBox.setVisible(false)
                WidgetUtil.setLayoutHeight(binding.couponSection, Dp.toPixels(44, context))
            }
        }
    }

    private fun showCouponList(entity: CouponEventEntity?) {
        // Nothing opens when the entity, its coupon or its coupon list is null.
        entity?.coupon?.coupons?.run {
            lazyLiveStreamProxy?.value?.showCouponListDialog(this)
        }
    }

    private fun showDialogOnClick(eventText: String? = "") {
        lazyLiveStreamProxy?.value?.showEventDialog(eventText ?: "")
    }
}
