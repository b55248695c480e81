/*
 * Adapts a lambda into a Provider, and each get() runs the lambda again.
 */
package com.telvilia.mobile.common.module

class ClazzProvider<T>(private val getAction: () -> T) : Provider<T> {
    override fun get(): T {
        return getAction()
    }

}
