/*
 * Adds the four checkout delegates listed below to a CheckoutDelegatesManager, constructing each
 * one with the given context.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context

/**
 * Registers the checkout adapter delegates on this [CheckoutDelegatesManager].
 */
fun CheckoutDelegatesManager.registerDelegates(context: Context): CheckoutDelegatesManager {
    addDelegate(CheckoutTagsGroupAdapterDelegate(context))
    addDelegate(CheckoutDividerAdapterDelegate(context))
    addDelegate(CheckoutRdsMessageBoxAdapterDelegate(context))
    addDelegate(CheckoutRdsRichTextAdapterDelegate(context))
    // Returns the same manager so that registration can be chained.
    return this
}
