package com.telvilia.mobile.ads.dco.cache.util

import android.os.Handler
import android.os.Looper

/**
 * The default lambda checks whichever thread invokes it, not the thread that built this request.
 */
data class FindRequest (
	val findKey: String?,
	val templateId: String,
	val callback: FindCallback,
	val decideCallbackHandler: (() -> Handler?)? = {
		// main thread면 callback호출을 위해 새로운 handler를 생성할 필요가 없다.
		if (Looper.getMainLooper() == Looper.myLooper()) null
		else Handler(Looper.getMainLooper())
	},
	var clock: Long = System.currentTimeMillis()
)
