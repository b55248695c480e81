/*
 * Wraps a SignalPayload consumer in a named class, and invoke forwards each payload to it
 * unchanged.
 */
package com.alvotia.internal

public class UnitConsumerAdapter(
  function: (SignalPayload) -> Unit
) : (SignalPayload) -> Unit {

    private val function: (SignalPayload) -> Unit = function

    public override fun invoke(invoke: SignalPayload) {
        function(invoke)
    }
}
