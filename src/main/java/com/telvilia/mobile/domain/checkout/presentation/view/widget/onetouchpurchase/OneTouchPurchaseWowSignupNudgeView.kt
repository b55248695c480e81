/*
 * Renders a signup nudge made of three parts: a styled title that can carry a leading image, a
 * checkbox that calls back to the caller on click, and a container of rich-text bullet lines. bind
 * reads the VO and passes each part to its setter in turn. The setters are overrides of
 * OneTouchPurchaseWowSignupNudge, so they can also be called on their own to update one part. The
 * layout is inflated once at construction and attached to this FrameLayout, and binding is the
 * handle to it for all later updates.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.onetouchpurchase

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutOneTouchPurchaseWowSignupNudgeViewBinding
import com.telvilia.mobile.domain.checkout.dto.onetouch.BulletMessagesVO
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseWowSignupNudgeVO
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class OneTouchPurchaseWowSignupNudgeView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), OneTouchPurchaseWowSignupNudge {

    /**
     * Assigned in init, so it is set before bind or any setter can run.
     */
    var binding: CheckoutOneTouchPurchaseWowSignupNudgeViewBinding

    init {
        // Passing true attaches the inflated root as a child of this FrameLayout, so no addView
        // call is needed.
        binding = CheckoutOneTouchPurchaseWowSignupNudgeViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind( item: OneTouchPurchaseWowSignupNudgeVO, checkListener: OnClickListener) {
        setTitle(item.title)
        setTitlePreImage(item.getPreImage())

        // A missing checkBox VO, or one whose checked value is null, counts as unchecked.
        val isChecked = item.checkBox?.checked ?: false
        setCheckBox(isChecked, checkListener)

        setMessageBody(item.promptMessagesList)
    }

    override fun setCheckBox(checked: Boolean, checkListener: OnClickListener) {
        binding.checkBox.isChecked = checked
        ClickHookDispatcher.setOnClickListener(binding.checkBox, checkListener)
    }

    override fun setMessageBody(bulletMessagesVO: List<BulletMessagesVO>?) {
        // Old bullet views are removed first so rebinding does not stack new bullets on old ones.
        // Visibility goes back to VISIBLE so a container hidden by an earlier null list shows
        // again. An empty list leaves the container visible with no children.
        binding.messageBodyContainer.removeAllViews()
        binding.messageBodyContainer.visibility = VISIBLE

        if (bulletMessagesVO != null) {
            for (messageVO in bulletMessagesVO) {
                // Null or empty messages produce no TextView at all.
                if (messageVO.getMessage().isNullOrEmpty()) {
                    continue
                }
                val textBlock = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                val textView = TextView(context)
                textView.layoutParams = textBlock
                textView.gravity = Gravity.LEFT
                textView.renderRichTextWithFlag(messageVO.getMessage())
                // The view is added only if its visibility is still VISIBLE after
                // renderRichTextWithFlag has run.
                if (textView.visibility == VISIBLE) {
                    binding.messageBodyContainer.addView(textView)
                }
            }
        } else {
            binding.messageBodyContainer.visibility = GONE
        }
    }
    override fun setTitle(attributes: List<TextAttributeVO>?) {
        // A null attribute list is passed through to buildSpannableList unchanged.
        binding.messageTitle.text = SpannedUtil.buildSpannableList(context, attributes)
    }

    override fun setTitlePreImage(image: ImageVO?) {
        // A null image leaves the title's current compound drawables in place. Otherwise the
        // bitmap loads asynchronously and is set as the left drawable at its intrinsic size.
        if (image != null) {
            ImageLoader.newRequester()
                    .load(image.url)
                    .into { bitmap -> binding.messageTitle.setCompoundDrawablesWithIntrinsicBounds(BitmapDrawable(context.resources, bitmap), null, null, null) }
        }
    }
}
