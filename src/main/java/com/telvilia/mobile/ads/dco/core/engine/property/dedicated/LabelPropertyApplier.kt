/*
 * Adapts the view-property applier contract to any TextView, including subclasses, and forwards
 * the view and its item to TextViewProcessor for binding.
 */
package com.telvilia.mobile.ads.dco.core.engine.property.dedicated

import android.view.View
import android.widget.TextView
import com.telvilia.mobile.ads.dco.core.engine.property.ViewPropertyApplier
import com.telvilia.mobile.ads.dco.core.engine.property.processor.TextViewProcessor
import com.telvilia.mobile.ads.dco.core.model.DcoItem

/**
 * **LabelPropertyApplier (텍스트 전용 체계)**
 *
 * TextView 의 속성 적용을 TextViewProcessor 에 위임합니다.
 */
class LabelPropertyApplier(
    private val textProcessor: TextViewProcessor,
) : ViewPropertyApplier<TextView> {

    override fun canHandle(view: View): Boolean = view is TextView

    override fun applyProperties(
        view: TextView,
        dcoItem: DcoItem,
        parent: View?
    ) {
        // The parent argument is unused here; binding depends only on the view and its item.
        textProcessor.bindTextView(view, dcoItem)
    }
}
