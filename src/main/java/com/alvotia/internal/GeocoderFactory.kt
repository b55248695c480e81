package com.alvotia.internal

import android.location.Geocoder
import java.util.Locale

internal class GeocoderFactory(
    private val dataSourceTrigger: AppContextHolder
) : Function0<Geocoder?> {
    override fun invoke(): Geocoder? =
        if (Geocoder.isPresent()) Geocoder(dataSourceTrigger.context, Locale.ENGLISH) else null
}
