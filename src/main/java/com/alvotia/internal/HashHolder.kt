package com.alvotia.internal

internal class HashHolder(private val brand: String) : Function1<SignalPayload, Unit> {
    override fun invoke(holder: SignalPayload) {
        holder.brand = brand
    }
}
