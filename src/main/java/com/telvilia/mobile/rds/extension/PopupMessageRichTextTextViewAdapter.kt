package com.telvilia.mobile.rds.extension

import com.telvilia.mobile.rds.extension.richtext.container.RichTextTextViewAdapter
import com.telvilia.mobile.rds.extension.util.refreshLayout
import com.telvilia.mobile.rds.units.popup.DefaultTemplatePopupFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup

/**
 * Popup의 본문 메세지에 객체가 추가된 구성을 처리하는 Adapter Class
 */
class PopupMessageRichTextTextViewAdapter(private val builder: RdsPopup.DefaultBuilder) : RichTextTextViewAdapter(null) {

    /**
     * 본문 메세지를 구성할 최초 텍스트 내용의 콜백
     *
     * @param spannable 사용할 spannable
     */
    override fun onSpannableInitialized(spannable: CharSequence?) {
        // A null spannable leaves any message already set on the builder untouched.
        spannable?.let {
            builder.setMessage(it)
        }
    }

    /**
     * 관련 TextView의 Spannable에 클릭 이벤트가 있을 경우
     *
     * 본문 메세지를 클릭 가능하도록 설정한다.
     */
    override fun onSpannableIsClickable() {
        // Clickable spans are recorded in the builder's message text setting rather than on a
        // view.
        builder.setMessageTextSetting(DefaultTemplatePopupFragment.TextSetting(true))
    }

    /**
     * 관련 TextView의 Spannable에 대한 뷰의 레이아웃 refresh 등 처리가 필요한 경우
     */
    override fun onSpannableRefreshed(spannable: CharSequence?) {
        // This only acts once the dialog exists as a DefaultTemplatePopupFragment. Before that, or
        // for another dialog type, nothing is refreshed.
        val view = (builder.getDialog() as? DefaultTemplatePopupFragment)?.messageView
        view?.refreshLayout()
    }
}
