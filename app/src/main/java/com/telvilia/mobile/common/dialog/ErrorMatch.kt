package com.telvilia.mobile.common.dialog

/**
 * 错误匹配详情。
 *
 * @property originalText 原始文本（匹配前）
 * @property pattern 命中的错误 pattern
 * @property type 错误类型
 * @property language 匹配到的语言标识
 */
data class ErrorMatch(
    val originalText: String,
    val pattern: String,
    val type: ErrorType,
    val language: String? = null
)
