package com.telvilia.mobile.klogger

/**
 * Transforms values of type [T].
 */
interface Transformer<T> {
    /**
     * Turns the whole list into one string; failure is reported by throwing.
     */
    @Throws(TransformerException::class)
    fun transform(events: List<T>): String
}
