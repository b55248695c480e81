package com.alvotia.internal

internal class CallbackResultHandler(
    private val collector: PsmCollector,
    private val block: ResultCollectorLambda
): (Result<List<PsmResult>?>) -> Unit {

    fun deliver(result: Result<List<PsmResult>?>) {
        collector.source.post {
            deliverResult(result, block, collector)
        }
    }

    override fun invoke(result: Result<List<PsmResult>?>) = deliver(result)

    private companion object {

        private fun deliverResult(
            result: Result<List<PsmResult>?>,
            block: ResultCollectorLambda,
            collector: PsmCollector
        ) {
            result.exceptionOrNull()?.let { exception ->
                block.invoke(Result.failure(exception))
            } ?: run {
                block.invoke(
                    Result.success(
                        NamedList(
                            collector.nameLazy.value,
                            result.getOrNull()
                        )
                    )
                )

            }
        }
    }
}
