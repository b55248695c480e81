package com.alvotia.internal

internal class CallbackPair(first: Function1<String?, Unit>, second: Function1<String?, Unit>, val name: String) {
    val first = first
    val second = second
}
