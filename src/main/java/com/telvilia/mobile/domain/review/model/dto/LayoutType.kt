/*
 * Two-value choice of orientation: horizontal or vertical.
 */
package com.telvilia.mobile.domain.review.model.dto

enum class LayoutType {
    HORIZONTAL,
    VERTICAL
}
