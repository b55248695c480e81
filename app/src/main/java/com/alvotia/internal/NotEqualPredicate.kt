package com.alvotia.internal

internal class NotEqualPredicate : ChangeDetector {

    override fun isChanged(p1: Any?, p2: Any?) = p1 != p2

}
