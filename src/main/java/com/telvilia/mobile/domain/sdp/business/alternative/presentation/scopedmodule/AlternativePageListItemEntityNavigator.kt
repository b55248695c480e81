/*
 * Turns a list item click into a product landing by passing it to the page presenter.
 */
package com.telvilia.mobile.domain.sdp.business.alternative.presentation.scopedmodule

import android.view.View
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.domain.sdp.business.alternative.presentation.view.AlternativePageContract

class AlternativePageListItemEntityNavigator(
    private val presenter: AlternativePageContract.Presenter
) : ListItemEntityNavigator {

    override fun landing(entity: ListItemEntity?, view: View) {
        // Only a ProductVitaminEntity lands; null and other entity types do nothing. The clicked
        // view is passed inside ExtraDTO, with its first two arguments null.
        if (entity is ProductVitaminEntity) {
            presenter.handleSdpLanding(entity, ExtraDTO(null, null, view))
        }
    }
}
