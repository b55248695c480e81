package com.telvilia.mobile.klogger

/**
 * Thrown when a [Transformer] fails.
 */
class TransformerException(message: String?) : Exception(message) {
}
