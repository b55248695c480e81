package com.telvilia.mobile.platform.member.dto.ui

/**
 * Space on each side of a span, in dp as given and in pixels once scaled.
 */
data class Offset(
    val left: Int,
    val right: Int,
    val top: Int,
    val bottom: Int
)
