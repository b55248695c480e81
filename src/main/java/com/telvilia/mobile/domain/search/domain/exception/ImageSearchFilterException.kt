/*
 * Wraps a filter failure and puts the filter URL in front of the cause message.
 */
package com.telvilia.mobile.domain.search.domain.exception

class ImageSearchFilterException(filterUrl: String, cause: Throwable) :
    Exception("filterUrl: $filterUrl ::${cause.message}", cause)
