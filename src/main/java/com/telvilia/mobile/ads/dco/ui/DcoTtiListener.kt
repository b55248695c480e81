/*
 * Callback that receives an ad hash code when a carousel item finishes creation.
 */
package com.telvilia.mobile.ads.dco.ui

interface DcoTtiListener {
    fun carouselItemCreationFinished(adHashCode: String)
}
