/*
 * Shows one purchase detail: an optional icon, a label, the text in two views, descriptions, an
 * optional action button and an optional list of single-line description rows. bindDetail fills
 * everything from one PurchaseDetailVO. The click callback it receives is held by the button's
 * listener and is handed that same object on a tap. Label and text styles may then cap line count
 * and width.
 */
package com.telvilia.mobile.domain.order.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutOneClickPurchaseInformationViewBinding
import com.telvilia.mobile.domain.order.dto.PurchaseDetailVO
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class OneClickPurchaseInformationView @JvmOverloads
constructor(context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    var binding: CheckoutOneClickPurchaseInformationViewBinding

    init {
        binding = CheckoutOneClickPurchaseInformationViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // Only forwards the bound item to the callback. A null callback makes a tap do nothing, and
    // the clicked view is not used.
    private fun onActionClick(event: ((PurchaseDetailVO) -> Unit)?, purchaseDetailVO: PurchaseDetailVO, view: View) {
        event?.invoke(purchaseDetailVO)
    }

    private fun applyStyle(textView: TextView, styleVO: StyleVO) {
        // Non-positive limits leave the earlier maxLines or maxEms in place. For example, rowCount
        // 0 keeps whatever a previous bind or the layout set.
        if (styleVO.rowCount > 0) {
            textView.maxLines = styleVO.rowCount
        }

        if (styleVO.maxCount > 0) {
            textView.maxEms = styleVO.maxCount
        }
    }

    fun bindDetail(purchaseDetailVO: PurchaseDetailVO, actionEvent: ((PurchaseDetailVO) -> Unit)?) {
        purchaseDetailVO.icon?.let {
            binding.icon.visibility = View.VISIBLE

            ImageLoader.getInstance().load(it.url)
                    .setExactSize(Dp.toPixel(it.width, context), Dp.toPixel(it.height, context))
                    .into(binding.icon)
        } ?: run {
            binding.icon.visibility = View.GONE
        }

        CheckoutUIUtils.setTextList(binding.title, purchaseDetailVO.label)
        CheckoutUIUtils.setTextList(binding.contents, purchaseDetailVO.text)

        // contentAnchor receives the same text as contents, but through SpannedUtil.toSpanned
        // rather than setTextList.
        binding.contentAnchor.text = SpannedUtil.toSpanned(purchaseDetailVO.text)

        CheckoutUIUtils.setTextList(binding.description, purchaseDetailVO.descriptions)

        purchaseDetailVO.actionText?.let {
            binding.actionButton.visibility = View.VISIBLE
            binding.actionButton.text = it

            // The listener captures actionEvent and purchaseDetailVO from this bind, so rebinding
            // replaces it with the new pair.
            binding.actionButton.setOnClickListener { onActionClick(actionEvent, purchaseDetailVO, it); }
        } ?: run {
            binding.actionButton.visibility = View.GONE
        }

        purchaseDetailVO.labelStyle?.let { styleVO -> applyStyle(binding.title, styleVO) }
        purchaseDetailVO.textStyle?.let { styleVO -> applyStyle(binding.contents, styleVO) }

        purchaseDetailVO.descriptionList?.let { descriptionLists ->
            binding.descriptionContainer.removeAllViews()
            binding.descriptionContainer.visibility = View.VISIBLE


            val context = binding.descriptionContainer.context

            descriptionLists.forEach {
                val descriptionTextView = TextView(context)
                val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Each row is full width, has a top margin of Dp.toPixel(2, context), and is cut
                // to one line with an ellipsis at the end.
                layoutParams.topMargin = Dp.toPixel(2, context)

                descriptionTextView.layoutParams = layoutParams
                descriptionTextView.isSingleLine = true
                descriptionTextView.maxLines = 1
                descriptionTextView.ellipsize = TextUtils.TruncateAt.END
                descriptionTextView.text = SpannedUtil.toSpanned(it)

                binding.descriptionContainer.addView(descriptionTextView)
            }
        } ?: run {
            // A null list only hides the container; rows added by an earlier bind stay attached
            // but unseen.
            binding.descriptionContainer.visibility = View.GONE
        }
    }
}
