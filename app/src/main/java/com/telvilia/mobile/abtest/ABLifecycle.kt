/*
 * Contract that sorts each A/B test key into one of two lifecycle kinds.
 */
package com.telvilia.mobile.abtest

interface ABLifecycle {

    enum class LifeCycle {
        APPLICATION, NON_APPLICATION
    }

    fun getLifeCycleFor(abTestKey : Int) : LifeCycle
}
