/*
 * A checkout nudge row that binds a CheckoutWowCouponNudgeVO to a left icon, a title, a link title
 * and a rounded colored background. A null VO hides the whole view. Clicking the link title posts
 * the VO's link to CheckoutBizEvent on LiveDataBus, keyed by the activity hash code, and logs the
 * click's logging model. Impression loggings are sent on each bind with a non-null VO.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemWowCouponNudgeBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutWowCouponNudgeVO
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.member.util.ViewUtil
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class CheckoutWowCouponNudgeView @JvmOverloads constructor(context: Context,
                                                            attrs: AttributeSet? = null,
                                                            defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The two-argument binding inflate attaches the layout's views straight into this view as
     * their parent.
     */
    private val binding = CheckoutViewItemWowCouponNudgeBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Full width, wrap-content height with 16dp side and 12dp top and bottom padding; a parent
        // that adds this view with its own params replaces these.
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(16.dpToPixels(context), 12.dpToPixels(context), 16.dpToPixels(context), 12.dpToPixels(context))
    }
    fun setData(vo: CheckoutWowCouponNudgeVO?) {
        if (vo != null) {
            CheckoutUIUtils.setImage(binding.couponIcon, vo.leftIcon)
            CheckoutUIUtils.setTextAttributes(binding.title, vo.text)
            CheckoutUIUtils.setTextAttributes(binding.checkoutItemLinkTitle, vo.linkTitle)
            // A new rectangle with 4dp corners, filled with the parsed backgroundColor, replaces
            // the view's background on each bind.
            val layerDrawable = GradientDrawable()
            layerDrawable.shape = GradientDrawable.RECTANGLE
            layerDrawable.cornerRadius = 4.dpToPixels(context).toFloat()
            layerDrawable.color = ColorStateList.valueOf(WidgetUtil.parseColor(vo.backgroundColor))

            background = layerDrawable

            // The listener is set again on every bind and captures the latest vo, so a click
            // always uses the most recent data.
            ViewUtil.setOnSingleClickListener(binding.checkoutItemLinkTitle) {
                onCouponNudgeClick(vo)
            }
            // Each call with a non-null VO sends its loggings, so binding the same VO twice logs
            // twice.
            CheckoutUtils.logEventModels(vo.loggings)
            setVisible()
        } else {
            setGone()
        }
    }

    /**
     * The link may be null and is posted as is; the click's logging model is sent after the post.
     */
    private fun onCouponNudgeClick(vo: CheckoutWowCouponNudgeVO) {
        LiveDataBus.getInstance().getEvent(CheckoutBizEvent::class.java,
            ActivityUtil.getActivityHashCode(context))
            .checkoutBtnPayboxClick().postValue(vo.clickableInfo?.link)
        CheckoutUtils.logEventModel(vo.clickableInfo?.logging)
    }
}
