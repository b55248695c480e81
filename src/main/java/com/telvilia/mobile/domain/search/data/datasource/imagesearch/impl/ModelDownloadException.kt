/*
 * Exception that carries a message and an optional underlying cause, which defaults to null.
 */
package com.telvilia.mobile.domain.search.data.datasource.imagesearch.impl

class ModelDownloadException(message: String, cause: Throwable? = null) : Exception(message, cause)
