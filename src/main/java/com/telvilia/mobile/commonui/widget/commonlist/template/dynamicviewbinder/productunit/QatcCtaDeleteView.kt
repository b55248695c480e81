/*
 * Custom layout holding a CTA button and a delete button for a product unit. Each bind method
 * fills its button from a ContainerButtonVO and installs a throttled click handler. Each hide
 * method clears the button's click listener and sets the button gone.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.databinding.ProductUnitQatcCtaDeleteViewBinding
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.rds.extension.bindContainerButton
import com.telvilia.mobile.rds.extension.util.trackClick
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.setGone

/**
 * 상품단위에서 CTA 버튼 혹은 Delete 버튼을 표시하기 위해 사용되는 커스텀 뷰
 */
internal class QatcCtaDeleteView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate attaches the layout's children directly into this ConstraintLayout.
     */
    private val binding = ProductUnitQatcCtaDeleteViewBinding.inflate(LayoutInflater.from(context), this)

    private val ctaButton: ContainerButton = binding.ctaButton
    private val deleteButton: ContainerButton = binding.deleteButton

    fun hideCtaButton() {
        ctaButton.run {
            ClickHookDispatcher.setOnClickListener(this, null)
            setGone()
        }
    }

    fun hideDeleteButton() {
        deleteButton.run {
            ClickHookDispatcher.setOnClickListener(this, null)
            setGone()
        }
    }

    fun bindCtaButton(data: ContainerButtonVO?, clickListener: View.OnClickListener?) {
        bindContainerButton(ctaButton, data)

        // The handler is set even when clickListener is null, so a click still records data's
        // logging. The caller's listener runs before the click is tracked.
        WidgetUtil.setThrottledClickListener(ctaButton) {
            clickListener?.onClick(ctaButton)
            trackClick(data?.logging)
        }
    }

    fun bindDeleteButton(data: ContainerButtonVO?, clickListener: View.OnClickListener?) {
        // Unlike the CTA binding, passes false as a third argument.
        bindContainerButton(deleteButton, data, false)

        WidgetUtil.setThrottledClickListener(deleteButton) {
            clickListener?.onClick(deleteButton)
            trackClick(data?.logging)
        }
    }

    /**
     * Only the CTA button's enabled state changes. The delete button and this layout's own enabled
     * flag stay as they were, since super is not called.
     */
    override fun setEnabled(enabled: Boolean) {
        ctaButton.isEnabled = enabled
    }
}
