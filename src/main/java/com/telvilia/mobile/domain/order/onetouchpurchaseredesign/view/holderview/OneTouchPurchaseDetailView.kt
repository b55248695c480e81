/*
 * Renders one row of purchase details: an optional icon, a label, text and description lines, an
 * optional action link and a stack of extra description lines. The layout is inflated into the
 * view itself when it is built, and bindItem then fills it from a OneTouchPurchaseDetailsItemVO.
 * Each optional part is shown when its field is non-null and hidden when it is null. Taps on the
 * action text are passed back through the optional callback given to bindItem.
 */
package com.telvilia.mobile.domain.order.onetouchpurchaseredesign.view.holderview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutOneTouchPurchaseDetailViewBinding
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto.OneTouchPurchaseDetailsItemVO
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class OneTouchPurchaseDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    var binding: CheckoutOneTouchPurchaseDetailViewBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = CheckoutOneTouchPurchaseDetailViewBinding.inflate(inflater, this, true)

        // These are RecyclerView layout params, so the view can be added straight into a
        // RecyclerView as an item: it takes the full width and its height wraps its content.
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Only positive limits are applied. A rowCount or maxCount of 0 or less leaves the TextView's
     * current maxLines or maxEms unchanged. For example, rowCount 2 with maxCount 0 only caps the
     * text at two lines.
     */
    private fun applyTextStyle(textView: TextView, styleVO: StyleVO) {
        if (styleVO.rowCount > 0) {
            textView.maxLines = styleVO.rowCount
        }
        if (styleVO.maxCount > 0) {
            textView.maxEms = styleVO.maxCount
        }
    }

    private fun invokeAction(actionEvent: ((OneTouchPurchaseDetailsItemVO) -> Unit)?, itemInfoVO: OneTouchPurchaseDetailsItemVO, v: View) {
        actionEvent?.invoke(itemInfoVO)
    }

    fun bindItem(itemInfoVO: OneTouchPurchaseDetailsItemVO, actionEvent: ((OneTouchPurchaseDetailsItemVO) -> Unit)? = null) {
        // icon
        itemInfoVO.icon?.run {
            // The icon's width and height are given in dp and converted to pixels, so the loaded
            // image is resized to match its on-screen size.
            binding.icon.visibility = View.VISIBLE
            ImageLoader.getInstance().load(this.url)
                    .resize(Dp.toPx(this.width, context), Dp.toPx(this.height, context))
                    .into(binding.icon)
        } ?: run {
            binding.icon.visibility = View.GONE
        }

        // label
        CheckoutUIUtils.setTextList(binding.title, itemInfoVO.label)

        // text
        CheckoutUIUtils.setTextList(binding.contents, itemInfoVO.text)

        // descriptions
        CheckoutUIUtils.setTextList(binding.descriptions, itemInfoVO.descriptions)

        // actionText
        itemInfoVO.actionText?.run {
            binding.action.visibility = View.VISIBLE
            binding.action.text = this
            // The listener hands the bound item, not the clicked view, to actionEvent. When no
            // callback was passed, a tap does nothing.
            binding.action.setOnClickListener { v -> invokeAction(actionEvent, itemInfoVO, v) }
        } ?: run {
            binding.action.visibility = View.GONE
        }

        // labelStyle
        itemInfoVO.labelStyle?.run { applyTextStyle(binding.title, this) }

        // textStyle
        itemInfoVO.textStyle?.run { applyTextStyle(binding.contents, this) }

        itemInfoVO.descriptionList?.run {
            // The old lines are cleared first, so binding a new item does not add its lines after
            // the previous item's.
            binding.descriptionLayout.removeAllViews()
            binding.descriptionLayout.visibility = View.VISIBLE

            val context = binding.descriptionLayout.context

            forEach { it ->
                val view = TextView(context)

                val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                // A 2 dp top margin separates consecutive description lines.
                lp.topMargin = Dp.toPx(2, context)
                view.layoutParams = lp

                // Each entry is forced onto one line and cut with an ellipsis at the end, so a
                // long description never wraps.
                view.isSingleLine = true
                view.maxLines = 1
                view.ellipsize = TextUtils.TruncateAt.END

                // Each entry is a text attribute list that is turned into one styled piece of
                // text.
                view.text = SpannedUtil.fromTextAttributeList(it)
                binding.descriptionLayout.addView(view)
            }
        } ?: run {
            binding.descriptionLayout.visibility = View.GONE
        }
    }
}
