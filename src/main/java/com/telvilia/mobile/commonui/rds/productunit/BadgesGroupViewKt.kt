package com.telvilia.mobile.commonui.rds.productunit

import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.foundation.util.view.CompatUtils

/**
 * displayItem의 MLP_DI_multiBadge 값을 RichTextItemVO 형식으로 반환합니다.
 */
fun ProductUnitDataVO.extractMultiBadge(): RichTextItemVO? {
    // The result is null if the entity is not a ProductVitaminEntity, if displayItem is absent, or
    // if the value is not a RichTextItemVO.
    return (this.productBaseEntity as? ProductVitaminEntity)
        ?.displayItem
        ?.get(BadgesGroupView.DATA_KEY) as? RichTextItemVO
}

/**
 * TextView가 실제 줄임표(...)에 의해 잘렸는지 확인하는 확장 함수입니다.
 *
 * 단순히 렌더링된 줄 수(`lineCount >= maxLines`)뿐만 아니라,
 * 레이아웃 엔진에서 제공하는 줄임 수(getEllipsisCount) > 0을 확인하여 글자가 생략되었는지 검사합니다.
 */
fun TextView.isEllipsized(): Boolean {
    // 줄이 없으면 잘린 것이 아님
    if (lineCount <= 0) return false

    // 마지막 줄에 생략이 발생했는지 확인
    return layout.getEllipsisCount(lineCount - 1) > 0
}

/**
 * 레이아웃 측정 완료 후 콜백을 실행하는 확장 함수
 *
 * TextView 등 View가 화면에 배치된 후 크기와 위치가 결정되었을 때
 * 측정된 크기를 기반으로 로직을 수행할 수 있도록 Callback을 등록합니다.
 */
fun <T : View> T.whenLaidOut(requestLayout: Boolean = true, callback: (T) -> Unit) {
    if (requestLayout) {
        // A new layout pass is requested so the listener fires even when the view is already laid
        // out.
        requestLayout()
    }
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // try catch가 추가된 안정적인 리스너 등록
            runCatching {
                // The listener is removed before the callback so it runs once. runCatching
                // swallows any exception from either call.
                CompatUtils.removeLayoutListener(this@whenLaidOut, this)
                callback(this@whenLaidOut)
            }
        }
    })
}
