package com.alvotia.internal

internal class ListAssignAction(private val items: List<String>) : (SignalPayload?) -> Unit {
    override fun invoke(nodeSignals: SignalPayload?) {
        nodeSignals!!.permissionNames = items
    }
}
