/*
 * Stands in as an MlpWidget that binds nothing: bindData ignores its arguments, getView returns
 * the FrameLayout itself, and shouldBeVisible answers false for any data.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.mlp.interfaces.widget.CommonListEntityNavigator
import com.telvilia.mobile.domain.mlp.widgetplatform.MlpWidget

/** empty widget that is never visible */
class DumpWidget<T : CommonListEntity> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle), MlpWidget<T> {

    override fun bindData(data: T, navigator: CommonListEntityNavigator) {
    }

    override fun getView(): View = this

    override fun shouldBeVisible(data: T, navigator: CommonListEntityNavigator): Boolean {
        return false
    }
}
