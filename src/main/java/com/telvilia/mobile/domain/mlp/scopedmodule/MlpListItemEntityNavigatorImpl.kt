/*
 * Handles taps on list items the same way as the common-list navigator, passing an mlp-sourced
 * ExtraDTO with the clicked view to the callback. Before the callback, it resets the referrer
 * contribution on the host context and, for product entities, sets it from the item's logging
 * data.
 */
package com.telvilia.mobile.domain.mlp.scopedmodule

import android.view.View
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.ProductEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.commonui.widget.commonlist.handler.ContextProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator

class MlpListItemEntityNavigatorImpl(
        private val contextProvider: ContextProvider,
        private val callback: (ListItemEntity, ExtraDTO) -> Unit
) : ListItemEntityNavigator {

    /**
     * Does nothing when the provided context is not a ContributionContext. Otherwise the old
     * contribution is always cleared, so a non-product tap leaves none set.
     */
    private fun attachContribution(entity: ListItemEntity) {
        (contextProvider.context as? ContributionContext ?: return).run {
            clearContribution()
            if (entity is ProductEntity || entity is ProductVitaminEntity) {
                setContribution(entity.loggingVO)
            }
        }
    }

    override fun landing(entity: ListItemEntity?, view: View) {
        entity?.let {
            attachContribution(it)
            val dto = ExtraDTO(null, null, view).apply {
                isHighQuality = false
                clickedView = view
                sourceType = "mlp"
            }
            callback(it, dto)
        }
    }
}
