package com.telvilia.mobile.domain.mlp.common

/**
 * Common Operation class.
 *
 * @param type           : OperationType
 * @param data           : Data
 * @param dataList       : Data List
 */
data class Operation<T>(
    val type: OperationType,
    private val data: Any? = null,
    val dataList: List<Any>? = null
)
