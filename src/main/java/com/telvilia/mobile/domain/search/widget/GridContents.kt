/*
 * Chooses which of AdSmallBanner's two content rows receives an added view.
 */
package com.telvilia.mobile.domain.search.widget

enum class GridContents {
    Top,
    Bottom,
}
