package com.alvotia.internal

internal class CallbackWrapper(
    private val callback: BatchCallback?
) : Function2<Boolean, List<Certificate>?, Unit> {
    override fun invoke(success: Boolean, certs: List<Certificate>?) {
        callback?.onCertificatesReady(success, certs)
    }
}
