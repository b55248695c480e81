/*
 * Combines the initialization and session callbacks into the single listener type that addListener
 * accepts.
 */
package com.telvilia.mobile.domain.livestream.liveim.api

interface ImListener : ImInitializerCallback, ImSessionCallback {
}
