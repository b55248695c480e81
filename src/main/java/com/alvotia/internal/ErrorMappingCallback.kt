/*
 * Wraps a string result callback. A success passes through unchanged, and a
 * DataCollectionDisabledException becomes an SdkFailureException carrying the collection-disabled
 * message. Any other failure becomes an SdkFailureException carrying the generic message.
 */
package com.alvotia.internal

class ErrorMappingCallback(
    private val callback: (Result<String>) -> Unit,
) : (Result<String>) -> Unit {

    override fun invoke(result: Result<String>) {
        val throwable = result.exceptionOrNull()
        if (throwable == null) {
            callback.invoke(Result.success(result.getOrThrow()))
        } else if (throwable is DataCollectionDisabledException) {
            callback.invoke(Result.failure(SdkFailureException(LazyStrings.collectionDisabledMessage.value)))
        } else {
            callback.invoke(Result.failure(SdkFailureException(LazyStrings.genericErrorMessage.value)))
        }
    }

}
