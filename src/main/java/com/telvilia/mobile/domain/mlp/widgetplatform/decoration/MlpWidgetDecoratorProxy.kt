/*
 * Sends each decoration draw to the decorator registered for its type. A null decoration or a type
 * with no entry draws nothing. Callers share one instance held in the companion object.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.decoration

import android.graphics.Canvas
import android.view.View
import com.telvilia.mobile.domain.mlp.dto.MlpCustomizedDecoration
import com.telvilia.mobile.domain.mlp.dto.MlpDecorationType

class MlpWidgetDecoratorProxy : MlpWidgetDecorator {

    /**
     * Decoration 타입별로 사용할 Decorator.
     */
    private val decorators: MutableMap<MlpDecorationType, MlpTwoColumnBorderDecorator> = mutableMapOf(
            MlpDecorationType.TWO_COLUMN_BORDER to MlpTwoColumnBorderDecorator()
    )

    override fun onDraw(canvas: Canvas, view: View, decoration: MlpCustomizedDecoration?) {
        // A null decoration gives a null key, so the lookup finds nothing and the draw is skipped.
        decorators[decoration?.type]?.onDraw(canvas, view, decoration)
    }

    /**
     * Decorator 를 사용하는 측에서 사용할 수 있도록 싱글톤 인스턴스를 제공한다.
     */
    companion object {
        /**
         * A single instance is created when the companion object is first accessed.
         */
        val instance = MlpWidgetDecoratorProxy()
    }
}
