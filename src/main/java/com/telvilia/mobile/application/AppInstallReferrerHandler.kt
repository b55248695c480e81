/*
 * Declares the one call that starts fetching the app's install referrer.
 */
package com.telvilia.mobile.application

interface AppInstallReferrerHandler {

    fun fetchInstallReferrer()
}
