/*
 * Passes the edit-mode flag straight to the callback given at construction.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler

class EditDealListUIControllerImpl(
        private val handle: (Boolean) -> Unit
) : EditDealListUIController {
    override fun editHandle(editable: Boolean) {
        handle.invoke(editable)
    }
}
