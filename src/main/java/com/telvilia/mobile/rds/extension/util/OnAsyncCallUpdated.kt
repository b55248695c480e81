package com.telvilia.mobile.rds.extension.util

/**
 * Told when content that loads asynchronously (an image) has been applied to its view.
 */
fun interface OnAsyncCallUpdated {
    fun onUpdated()
}
