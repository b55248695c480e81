package com.telvilia.mobile.domain.mlp.widgetplatform.thumbnailcarousel.item

import android.view.View
import com.telvilia.mobile.commonui.widget.WidgetUtil

/**
 * 오버레이 색상 적용 유틸리티 함수
 *
 * @param overlay 오버레이 뷰
 * @param color 색상 문자열 (null이면 오버레이 숨김)
 */
fun applyOverlayColor(overlay: View, color: String?) {
    // A null color hides the overlay; any other value is parsed and shown over the image.
    if (color != null) {
        overlay.setBackgroundColor(WidgetUtil.parseColor(color))
        overlay.visibility = View.VISIBLE
    } else {
        overlay.visibility = View.GONE
    }
}
