/*
 * Callback that pairs the source task's name with an incoming AppSetId and resumes the
 * continuation with that result as a success.
 */
package com.alvotia.internal

internal class ContinuationResumer(
    val continuation: ResultCollectorLambda,
    val source: DeferredNameTask
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val appSetId = p1 as AppSetId
        val namedDescriptor = NamedFieldBinding(source.name.value as String, appSetId)
        continuation.dispatchResult(Result.success(namedDescriptor))
    }
}
