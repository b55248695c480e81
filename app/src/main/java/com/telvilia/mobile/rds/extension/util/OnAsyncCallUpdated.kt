package com.telvilia.mobile.rds.extension.util

/**
 * Told when content that loads asynchronously (an image) has been applied to its view.
 */
interface OnAsyncCallUpdated {
    fun onUpdated()
}
