/*
 * Renders a checkout pay box from a PayboxType: it fills a title flex box and a tips flex box,
 * loads a card image, paints a gradient behind the tips and wires up the radio button's click.
 * Each flex box is bound through the server-driven layout when its sdui variant is present, and
 * through the plain data model otherwise. Click handling goes through bindClickAction, which is
 * handed a callback that attaches a throttled listener to the radio button.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemPayboxWowCardRegisterBinding
import com.telvilia.mobile.domain.checkout.dto.PayboxType
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModel
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.bindClickAction
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class WowCardRegisterPayBoxView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = CheckoutViewItemPayboxWowCardRegisterBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Taps reach the listener only through WidgetUtil's throttled click handler, and a null
     * listener makes taps do nothing.
     */
    private fun setButtonClickListener(btn: Button, listener: OnClickListener?) {
        WidgetUtil.setThrottledClickListener(btn) {
            listener?.onClick(btn)
        }
    }

    /**
     * A null paybox or null content leaves every child view as it was, because the whole body runs
     * only inside the safe call.
     */
    fun bindContent(paybox: PayboxType?) {
        paybox?.content?.run {
            // The sdui layout takes precedence, and the plain titleFlexBox model is bound only
            // when sduiTitleFlexBox is null.
            if (sduiTitleFlexBox != null) {
                bindFlexLayoutSized(
                    layout = binding.titleFlexBox,
                    layoutVO = sduiTitleFlexBox,
                    dependenciesProvider = DependenciesProviderImpl.createCommonProvider(context),
                )
            } else {
                binding.titleFlexBox.bindDataModel(titleFlexBox)
            }

            // No image request is made when the card image or its url is null, so the image view
            // keeps whatever it showed before.
            cardImage?.url?.also {
                ImageLoader.newRequester()
                    .load(it)
                    .fitCenter()
                    .into(binding.wowCardImage)
            }

            if (sduiTipsFlexBox != null) {
                bindFlexLayoutSized(
                    layout = binding.tipsFlexBox,
                    layoutVO = sduiTipsFlexBox,
                    dependenciesProvider = DependenciesProviderImpl.createCommonProvider(context),
                )
            } else {
                binding.tipsFlexBox.bindDataModel(tipsFlexBox)
            }
            // The gradient runs from bottom-left to top-right, going from startColor to endColor.
            // The radius is given in dp and converted to rounded pixels, so 8 dp at density 2
            // becomes 16 px.
            tipsBackground?.also {
                val colors = intArrayOf(
                    WidgetUtil.parseColor(it.startColor),
                    WidgetUtil.parseColor(it.endColor)
                )
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.BL_TR,
                    colors
                )

                gradientDrawable.cornerRadius =
                    dpToPxRounded(context, it.radius).toFloat()
                gradientDrawable.shape = GradientDrawable.RECTANGLE

                binding.tipsFlexBox.background = gradientDrawable
                // The arrow image does not get the gradient, so it is tinted separately with
                // arrowColor.
                binding.triangleUp.imageTintList =
                    ColorStateList.valueOf(WidgetUtil.parseColor(it.arrowColor))
            }

            // The action and logging come from the plain titleFlexBox even when the sdui title was
            // used for display. The lambda receives the listener that bindClickAction builds and
            // installs it on the radio button.
            binding.itemRadio.bindClickAction(
                actionVO = titleFlexBox?.action,
                logVO = titleFlexBox?.logging,
                null,
                { setButtonClickListener(binding.itemRadio, it) },
                RdsExtensionServiceProvider.getInstance()
            )
        }

    }
}
