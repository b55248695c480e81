/*
 * A blank spacer widget whose only job is to set its own height from the decoration entity's
 * style. The height is read in dp and converted to pixels.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.telvilia.mobile.domain.mlp.interfaces.entity.MlpDecorationEntity
import com.telvilia.mobile.domain.mlp.interfaces.widget.UIControllerProvider
import com.telvilia.mobile.foundation.util.view.dpToPixels

class DecorationWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) , MlpWidgetView<MlpDecorationEntity> {

    override fun getView(): View {
        return this
    }

    override fun bindData(entity: MlpDecorationEntity?, uiControllerProvider: UIControllerProvider?) {
        // A null entity, style or height gives height 0. This needs layoutParams to already be set
        // by a parent.
        layoutParams.height = dpToPixels(entity?.style?.height ?: 0, context)
    }
}
