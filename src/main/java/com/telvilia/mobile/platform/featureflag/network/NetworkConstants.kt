package com.telvilia.mobile.platform.featureflag.network

/**
 * Codes compared with rCode; NetworkResponseAction treats anything but SUCCESS as failure.
 */
object NetworkConstants {

    /**
     * Http Connection TimeOut
     */
    const val HTTP_CONNECTION_TIME_OUT = 15000L //millis

    /**
     * Signal Code
     */
    const val NOUPDATE = "RET0304"
    const val SUCCESS = "RET0000"
}
