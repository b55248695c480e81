package com.telvilia.mobile.rds.extension

import com.telvilia.mobile.rds.extension.richtext.container.RespectNullRichTextContainerAdapter
import com.telvilia.mobile.rds.units.popup.RdsPopup

/**
 * 긍정적 버튼의 텍스트에 객체가 추가된 구성을 처리하는 Adapter Class
 */
class PopupDefaultBuilderPositiveButtonRichTextAdapter(
    private val builder: RdsPopup.DefaultBuilder,
    respectNullSpannable: Boolean
) : RespectNullRichTextContainerAdapter(respectNullSpannable) {

    /**
     * 긍정적 버튼의 텍스트를 설정하는 콜백
     *
     * @param spannable 사용할 spannable
     */
    override fun applyText(spannable: CharSequence?) {
        // The spannable goes to the builder unchanged, null included. Clickable and refresh
        // callbacks do nothing, so links in this button text get no extra handling.
        builder.setPositiveButtonText(spannable)
    }

    /**
     * 긍정적 버튼의 텍스트의 spannable에 클릭 이벤트가 있을 경우
     */
    override fun onSpannableIsClickable() {
        // Nothing to do.
    }

    /**
     * 긍정적 버튼의 텍스트를 구성한 spannable에 대한 뷰의 refresh가 필요한 경우
     */
    override fun onSpannableRefreshed(spannable: CharSequence?) {
        // Nothing to do.
    }
}
