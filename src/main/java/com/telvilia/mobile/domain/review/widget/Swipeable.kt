/*
 * Exposes the child view that slides during a swipe; null means nothing is drawn.
 */
package com.telvilia.mobile.domain.review.widget

import android.view.View

interface Swipeable {
    val swipeView: View?
}
