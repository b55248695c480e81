/*
 * Turns any producer result into a ViewModelStoreOwner by a hard cast.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    /**
     * A non-owner result throws ClassCastException here.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
