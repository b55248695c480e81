package com.telvilia.mobile.klogger

/**
 * Transforms values of type [T].
 */
interface Transformer<T> {}
