package com.telvilia.mobile.ads.dco.cache.util

import android.os.Handler
import android.os.Looper

/**
 * clock is mutable and defaults to System.currentTimeMillis() when the request is built.
 */
data class PageRequest (
	val pageIndex: Int,
	val pageSize: Int,
	val callback: PageCallback,
	val decideCallbackHandler: (() -> Handler?)? = {
		// main thread면 callback호출을 위해 새로운 handler를 생성할 필요가 없다.
		if (Looper.getMainLooper() == Looper.myLooper()) null
		else Handler(Looper.getMainLooper())
	},
	var clock: Long = System.currentTimeMillis()
)
