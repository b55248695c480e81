package com.alvotia.internal

internal object DefaultValueAssigner : (SignalPayload) -> Unit {
    override fun invoke(void: SignalPayload) {
        void.fingerprint = InstallIdProvider.INSTALL_ID
    }
}
