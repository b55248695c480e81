package com.alvotia.internal

internal class MediaDrmPropertyReader : kotlin.jvm.functions.Function1<android.media.MediaDrm, String> {
    companion object {
        val INSTANCE = com.alvotia.internal.MediaDrmPropertyReader()
    }
    override fun invoke(drm: android.media.MediaDrm): String {
        return drm.getPropertyString(com.alvotia.internal.LazyHolder.propertyName.value)
    }
}
