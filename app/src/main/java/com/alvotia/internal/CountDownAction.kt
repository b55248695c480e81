/*
 * Callback that counts its latch down by one each time it is invoked.
 */
package com.alvotia.internal

import java.util.concurrent.CountDownLatch

class CountDownAction(
    val latch: CountDownLatch
) : () -> Unit {
    override fun invoke() {
        latch.countDown()
    }
}
