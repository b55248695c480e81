package com.telvilia.mobile.rds.extension

import com.telvilia.mobile.rds.extension.richtext.container.RichTextContainerAdapter
import com.telvilia.mobile.rds.extension.util.enableLinkMovement
import com.telvilia.mobile.rds.extension.util.refreshLayout
import com.telvilia.mobile.rds.units.popup.DefaultPopupFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup

/**
 * Popup의 타이틀에 객체가 추가된 구성을 처리하는 Adapter Class
 */
class PopupTitleRichTextTextViewAdapter(private val builder: RdsPopup.DefaultBuilder) : RichTextContainerAdapter {

    /**
     * 타이틀을 구성할 최초 텍스트 내용의 콜백
     *
     * @param spannable 사용할 spannable
     */
    override fun onSpannableInitialized(spannable: CharSequence?) {
        // A null spannable leaves any title already set on the builder untouched.
        spannable?.let { builder.setTitle(spannable) }
    }

    /**
     * 관련 TextView의 Spannable에 클릭 이벤트가 있을 경우
     *
     * 타이틀 뷰에 링크 이동을 활성화한다.
     */
    override fun onSpannableIsClickable() {
        // Links work only when the dialog already exists as a DefaultPopupFragment. Otherwise the
        // title keeps its current movement method.
        val view = (builder.getDialog() as? DefaultPopupFragment)?.titleView
        view?.enableLinkMovement()
    }

    /**
     * 관련 TextView의 Spannable에 대한 뷰의 레이아웃 refresh 등 처리가 필요한 경우
     */
    override fun onSpannableRefreshed(spannable: CharSequence?) {
        // If no DefaultPopupFragment dialog exists yet, the refresh is skipped silently.
        val view = (builder.getDialog() as? DefaultPopupFragment)?.titleView
        view?.refreshLayout()
    }
}
