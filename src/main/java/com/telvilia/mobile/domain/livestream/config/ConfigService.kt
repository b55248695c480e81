/*
 * Declares the config fetch contract, and its companion starts one fetch on
 * LiveThreadPoolExecutor, with a shared flag keeping later start calls from launching another.
 */
package com.telvilia.mobile.domain.livestream.config

import android.content.Context

import com.telvilia.mobile.domain.livestream.util.LiveThreadPoolExecutor

interface ConfigService {
    fun run(context: Context, callback: (() -> Unit)? = null)

    companion object {
        const val tag = "ConfigService"
        private var initialized = false

        // Reads then sets the flag, so the first call gets true and every later call gets false.
        private fun claimFirstRun(): Boolean {
            val wasInitialized = initialized
            initialized = true
            return !wasInitialized
        }

        private fun runService(context: Context) {
            ConfigServiceImpl.Builder().build().run(context)
        }

        fun start(context: Context) {
            if (claimFirstRun()) {
                LiveThreadPoolExecutor.execute { runService(context) }
            }
        }
    }
}
