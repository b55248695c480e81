/*
 * Forwards edit-mode toggles and delete requests to two constructor callbacks.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler

import com.telvilia.mobile.common.dto.product.ProductBaseEntity

class EditDealUiControllerImpl(
        private val actionEditCallback: (Boolean) -> Unit,
        private val actionDeleteCallback: (ProductBaseEntity, Int, Boolean) -> Unit
) : EditDealUIController {
    override fun actionEdit(isEditMode: Boolean) {
        actionEditCallback(isEditMode)
    }

    /**
     * A null entity skips the delete callback entirely, because that callback accepts only
     * non-null entities.
     */
    override fun actionDelete(entity: ProductBaseEntity?, position: Int, isEditMode: Boolean) {
        entity?.let { actionDeleteCallback(it, position, isEditMode) }
    }
}
