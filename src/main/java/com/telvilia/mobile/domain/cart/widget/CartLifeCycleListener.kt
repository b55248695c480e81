/*
 * Lifecycle hooks with empty defaults, so implementers override only the events they need.
 */
package com.telvilia.mobile.domain.cart.widget

interface CartLifeCycleListener {
    fun onCreate() {

    }

    fun onResume() {

    }

    fun onPause() {

    }

    fun onDestroy() {

    }

    fun onStop() {

    }
}
