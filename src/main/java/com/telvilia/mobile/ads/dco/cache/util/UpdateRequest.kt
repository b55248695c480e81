/*
 * Carries the templates to store and the callback to notify; the default decideCallbackHandler,
 * when invoked, returns null on the main thread and otherwise a main-looper Handler.
 */
package com.telvilia.mobile.ads.dco.cache.util

import android.os.Handler
import android.os.Looper
import com.telvilia.mobile.ads.dco.cache.model.DcoTemplate

data class UpdateRequest (
	val templates: Collection<DcoTemplate>,
	val callback: UpdateCallback,
	val decideCallbackHandler: (() -> Handler?)? = {
		// main thread면 callback호출을 위해 새로운 handler를 생성할 필요가 없다.
		if (Looper.getMainLooper() == Looper.myLooper()) null
		else Handler(Looper.getMainLooper())
	},
	var clock: Long = System.currentTimeMillis()
)
