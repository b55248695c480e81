package com.telvilia.mobile.ads.dco.core.engine.property.dedicated

import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.ads.dco.core.engine.property.ViewPropertyApplier
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.ui.component.LinearStack

/**
 * **LinearStackPropertyApplier (전용 스택 컴포넌트 체계)**
 *
 * LinearStack 뷰 타입 전용 제어 핸들러입니다.
 * 모델 데이터 타입이 H_STACK 이면 가로, 그 외에는 세로로 Orientation 을 설정합니다.
 */
class LinearStackPropertyApplier : ViewPropertyApplier<LinearStack> {

    override fun canHandle(view: View): Boolean = view is LinearStack

    override fun applyProperties(
        view: LinearStack,
        dcoItem: DcoItem,
        parent: View?
    ) {
        // A null type leaves the current orientation as it is; any other value than exactly
        // "H_STACK" (case-sensitive) gives vertical.
        dcoItem.type?.let {
            view.orientation = if (it == "H_STACK") LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        }
    }
}
