/*
 * Wraps a Glide decoder to stamp decode start and end times into the request's metrics option,
 * leaving the decoding itself to the wrapped decoder. handles and decode forward their arguments
 * unchanged; only the timing is added.
 */
package com.telvilia.mobile.image.config

import com.bumptech.glide.load.Option
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.telvilia.mobile.image.util.ImageMetricsOption
import com.telvilia.mobile.image.util.SystemTimeProvider

class CoupangResourceDecoderWrapper<InputType : Any, OutputType>(
	private val decoder: ResourceDecoder<InputType, OutputType>,
	private val systemTimeProvider: SystemTimeProvider
) : ResourceDecoder<InputType, OutputType> {
	override fun handles(source: InputType, options: Options): Boolean {
		return decoder.handles(source, options)
	}

	override fun decode(
		source: InputType,
		width: Int,
		height: Int,
		options: Options
	): Resource<OutputType>? {
		val measureOption =
			options.get(Option.memory<Any?>("COUPANG_KEY_OPTION_IMAGE")) as ImageMetricsOption?
		if (measureOption?.decodeStartMillis == null && measureOption != null) {
			measureOption.decodeStartMillis = systemTimeProvider.elapsedRealtime()
		}
		// If decode throws, the end time stays unset, while a null result still gets an end time.
		val resource = decoder.decode(source, width, height, options)
		if (measureOption?.decodeEndMillis == null && measureOption != null) {
			measureOption.decodeEndMillis = systemTimeProvider.elapsedRealtime()
		}
		return resource
	}
}
