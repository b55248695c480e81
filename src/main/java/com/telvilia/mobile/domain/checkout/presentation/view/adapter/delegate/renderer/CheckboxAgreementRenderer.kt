/*
 * Draws a checkbox agreement inside a given container and turns taps into either a web page load
 * or an isChecked update. render clears the container and inflates a fresh layout each time, so
 * the container holds only this checkbox. Taps are taken by the whole content layout, not by the
 * checkbox widget. The checked state shown always comes from the content passed in, so a toggle
 * becomes visible only when the caller renders again with updated content.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate.renderer

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutAgreementCheckboxBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutAgreementSelectVO
import com.telvilia.mobile.domain.checkout.dto.CheckoutAgreementSelectVO.SelectContent.Checkbox
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutWebviewEvent
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class CheckboxAgreementRenderer(private val context: Context) :
    AgreementSelectRenderer<CheckoutAgreementSelectVO.SelectContent.Checkbox> {
    override fun render(
        container: FrameLayout,
        content: CheckoutAgreementSelectVO.SelectContent.Checkbox,
        onUpdate: (updatedData: Map<String, Any?>?) -> Unit?
    ) {
        // Clearing first keeps repeated renders from stacking layouts, because inflate attaches
        // the new view to the container.
        container.removeAllViews()
        val binding = CheckoutAgreementCheckboxBinding.inflate(LayoutInflater.from(context), container, true)
        bindView(binding, content, onUpdate)
    }

    private fun bindView(
        binding: CheckoutAgreementCheckboxBinding,
        checkbox: Checkbox,
        onUpdate: (updatedData: Map<String, Any?>?) -> Unit?
    ) {
        binding.label.renderRichTextWithFlag(checkbox.label)
        // labelGap is given in dp and converted to pixels for the label's left margin.
        WidgetUtil.setLeftMargin(binding.label, dpToPixels(checkbox.labelGap, context))
        binding.checkbox.isChecked = checkbox.isChecked
        // With click and focus turned off, the box cannot flip itself and drift from the content's
        // isChecked.
        binding.checkbox.isClickable = false
        binding.checkbox.isFocusable = false
        ClickHookDispatcher.setOnClickListener(binding.contentLayout) {
            toggleChecked(checkbox, onUpdate)
        }
    }

    private fun toggleChecked(
        checkbox: Checkbox,
        onUpdate: (updatedData: Map<String, Any?>?) -> Unit?
    ) {
        // The new value is derived from the content, not the widget, and the content itself is not
        // modified.
        val toggledValue = !checkbox.isChecked

        // Logging happens before the branch, so it runs on both paths.
        CheckoutUtils.logEventModel(checkbox.clickableInfo?.logging)

        // 토글 방향이 true 이며, link가 존재하면 웹뷰를 로딩한다.
        if (toggledValue && !TextUtils.isEmpty(checkbox.clickableInfo?.link)) {
            // For example, tapping an unchecked box that has a link opens the page and does not
            // call onUpdate. Tapping a checked box sends {"isChecked": false}.
            LiveDataBus.getInstance().with(
                CheckoutWebviewEvent::class.java,
                ActivityUtil.getActivityHashCode(context)
            )
                .loadWebPage()
                .postValue(checkbox.clickableInfo?.link)
        } else {
            // 그 외의 경우 업데이트 데이터를 전달한다.
            onUpdate(mapOf("isChecked" to toggledValue))
        }
    }
}
