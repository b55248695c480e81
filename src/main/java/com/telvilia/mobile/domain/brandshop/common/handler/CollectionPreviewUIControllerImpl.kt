/*
 * Adapts a plain (Boolean) -> Unit lambda to CollectionPreviewUIController, passing each onHandle
 * value straight through.
 */
package com.telvilia.mobile.domain.brandshop.common.handler

internal class CollectionPreviewUIControllerImpl(
    private val action: (Boolean) -> Unit
) : CollectionPreviewUIController {

    override fun onHandle(value: Boolean) {
        action(value)
    }
}
