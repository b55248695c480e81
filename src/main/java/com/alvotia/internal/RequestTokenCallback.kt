/*
 * Receives the Result of a token request and passes it on to a ResultForwarder, posting the
 * delivery through a ThreadDispatcher. On success the value is forwarded unchanged. On failure it
 * is replaced by a ReasonException built by TokenRequestHandler.buildError.
 */
package com.alvotia.internal

internal class RequestTokenCallback(
    private val callback: ResultForwarder,
    private val owner: TokenRequestHandler
) : (Result<Any?>) -> Unit {

    override fun invoke(result: Result<Any?>) {
        onResult(result)
    }

    fun onResult(o: Result<Any?>) {
        val function = callback
        val e = o.exceptionOrNull()
        if (e == null) {
            ThreadDispatcher(DefaultRetryPolicy2.INSTANCE, true).post {
                deliver(function, o.getOrNull())
            }
            return
        }

        // Only an SdkException adds its message to the prefix; any other exception type passes
        // null to buildError, so its details are not forwarded.
        val s = if (e is SdkException) "The request token could not be retrieved. " + e.message else null
        val error = TokenRequestHandler.buildError(s)
        ThreadDispatcher(DefaultRetryPolicy2.INSTANCE, true).post {
            deliverFailure(function, error)
        }
    }

    private fun deliver(function: (Result<Any?>) -> Unit, value: Any?) {
        function(Result.success(value))
    }

    private fun deliverFailure(function: (Result<Any?>) -> Unit, reason: ReasonException) {
        function(Result.failure(reason))
    }
}
