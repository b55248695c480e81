package com.telvilia.mobile.commonui.widgetplatform.anchor

import io.reactivex.rxjava3.functions.Predicate

/** Lets only true values pass. */
internal object AnchorTooltipLegoIsTrue : Predicate<Boolean> {
    /**
     * Returns the value itself, so false emissions are dropped from the stream.
     */
    override fun test(it: Boolean): Boolean = it
}
