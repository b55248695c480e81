package com.telvilia.mobile.common.event.time

/**
 * Provides the [Chronometer] instance.
 */
interface ChronometerProvider {

    /**
     * The non-null return type means an implementation can never hand back null here.
     */
    fun getChronometer() : Chronometer
}
