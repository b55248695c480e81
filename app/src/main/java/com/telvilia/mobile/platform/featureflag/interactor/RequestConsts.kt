/*
 * Holds the version request key and a polling interval: 1000*60*5 = 300,000 ms.
 */
package com.telvilia.mobile.platform.featureflag.interactor

object RequestConsts {
    const val VERSION = "version"
    const val POLLING_INTERVAL = 1000 * 60 *5L

}
