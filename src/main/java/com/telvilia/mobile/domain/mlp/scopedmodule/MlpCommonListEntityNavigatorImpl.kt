/*
 * Turns a tap on a list entity into a navigation callback, passing an ExtraDTO that marks the
 * source as mlp and carries the clicked view; a null entity does nothing.
 */
package com.telvilia.mobile.domain.mlp.scopedmodule

import android.view.View
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.mlp.interfaces.widget.CommonListEntityNavigator

class MlpCommonListEntityNavigatorImpl(
        private val callback: (CommonListEntity, ExtraDTO) -> Unit
) : CommonListEntityNavigator {

    override fun landing(entity: CommonListEntity?, view: View) {
        entity?.let {
            val dto = ExtraDTO(null, null, view).apply {
                isHighQuality = false
                clickedView = view
                sourceType = "mlp"
            }
            callback(it, dto)
        }
    }
}
