package com.telvilia.mobile.domain.search.domain.exception

/**
 * 이미지 검색에서 발생하는 오류를 포장한다.
 */
class ImageSearchException(
    val filterRequestParam: String?,
    cause: Throwable,
) : Exception(cause.message, cause)
