/*
 * Renders one discount entry in the checkout discount sheet from a `CheckoutWowDiscountInfo`.
 * `setData` fills the header, title, discount, condition, info icon, date and bottom separators.
 * Every branch sets visibility explicitly, because a `RecyclerView` reuses these views. Tapping
 * the info icon posts the entry's link to the activity-scoped `CheckoutWebviewEvent` on
 * `LiveDataBus`, where an observer can open it as a popup.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutWowDiscountInfoViewBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutWowDiscountInfo
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutWebviewEvent
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil

class CheckoutWowDiscountInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleArr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleArr) {
    /**
     * Passing `this` as the parent attaches the inflated children directly to this layout.
     */
    val binding: CheckoutWowDiscountInfoViewBinding = CheckoutWowDiscountInfoViewBinding.inflate(LayoutInflater.from(context), this)
    val padding: Int = Dp.toPixels(16, context)

    init {
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Only top padding is applied; the bottom gap comes from the bottom divider or the bottom
        // space view.
        setPadding(0, padding, 0, 0)
        setBackgroundColor(ContextCompat.getColor(context, R.color.rds_white))
    }

    private fun setDiscountCondition(item: CheckoutWowDiscountInfo) {
        // The divider and the condition text are shown or hidden together, so no divider is left
        // hanging when there is no condition.
        if (item.discountCondition.isNullOrEmpty()) {
            binding.discountDivider.visibility = View.GONE
            binding.discountCondition.visibility = View.GONE
        } else {
            binding.discountDivider.visibility = View.VISIBLE
            binding.discountCondition.visibility = View.VISIBLE
            binding.discountCondition.text = SpannedUtil.toSpanned(context, item.discountCondition)
        }
    }

    private fun setInfoIcon(item: CheckoutWowDiscountInfo) {
        CheckoutUIUtils.setImage(binding.infoIcon, item.infoIcon)
        // The link is read once at bind time and captured by the click lambda, so a rebind
        // installs a fresh listener with the new link.
        val link = item.clickableInfo?.link
        ClickHookDispatcher.setOnClickListener(binding.infoIcon) { view ->
            postPopupEvent(this, link, view)
        }
    }

    private fun postPopupEvent(view: CheckoutWowDiscountInfoView, link: String?, targetView: View) {
        // The event is keyed by the hash code of the view's activity, so only observers registered
        // for that same activity receive the link.
        val webviewEvent = LiveDataBus.getInstance().getEvent(CheckoutWebviewEvent::class.java, ActivityUtil.getActivityHashCode(view.context)) as CheckoutWebviewEvent
        webviewEvent.checkoutPopup().postValue(link)
    }

    fun setData(item: CheckoutWowDiscountInfo) {
        CheckoutUIUtils.setTextAttributes(binding.header, item.header)
        CheckoutUIUtils.setTextAttributes(binding.title, item.title)
        CheckoutUIUtils.setTextAttributes(binding.discount, item.discount)
        setDiscountCondition(item)
        setInfoIcon(item)
        CheckoutUIUtils.setTextAttributes(binding.date, item.date)

        // A null or false flag uses `INVISIBLE`, which keeps the divider's space in the layout.
        if (item.bottomDivider == true) {
            binding.bottomDivider.visibility = View.VISIBLE
        } else {
            binding.bottomDivider.visibility = View.INVISIBLE
        }

        // When a bottom space is given, its color and optional height are applied and the divider
        // is removed with `GONE`, overriding the choice made above.
        item.bottomSpace?.let { bottomSpace ->
            binding.bottomSpace.setBackgroundColor(WidgetUtil.parseColor(bottomSpace.backgroundColor))
            (binding.bottomSpace.layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParams ->
                bottomSpace.height?.let {
                    // The height is changed only when the layout params are `MarginLayoutParams`
                    // and a height is present; otherwise the layout's height stays.
                    layoutParams.height = Dp.convertToPixels(context, it)
                }
            }
            binding.bottomSpace.visibility = View.VISIBLE
            binding.bottomDivider.visibility = View.GONE
        } ?: run {
            binding.bottomSpace.visibility = View.GONE
        }
    }
}
