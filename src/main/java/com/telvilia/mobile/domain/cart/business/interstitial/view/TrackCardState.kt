/*
 * Four named states for a tracker card, carrying no data.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.view

enum class TrackCardState {
    STATE_CLOSE, STATE_ADDED, STATE_COLLAPSED, STATE_LISTING
}
