package com.telvilia.mobile.infra.amp.crashhandler

import android.app.Application

/**
 * Stand-in for the native crash capture engine (a native library that writes tombstones and calls
 * back with the dump path). No native part is present, so init only keeps the parameters and no
 * native crash is ever reported.
 */
object CrashHandler {

    @Volatile
    private var parameters: InitParameters? = null

    fun init(application: Application, parameters: InitParameters) {
        this.parameters = parameters
    }

    class InitParameters {
        private var nativeCrashCallback: ((String?, String?) -> Unit)? = null

        /** The callback gets the dump path and the emergency message. */
        fun setNativeCrashCallback(callback: (String?, String?) -> Unit): InitParameters {
            nativeCrashCallback = callback
            return this
        }
    }
}
