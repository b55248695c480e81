package com.alvotia.internal

class ListResultCallback(
    private val requestRunner: RequestRunner,
    private val onComplete: Function1<Result<FieldAssignment>, Unit>
) : Function1<Result<List<*>>, Unit> {
    override fun invoke(result: Result<List<*>>) {
        val exception = result.exceptionOrNull()
        if (exception == null) {
            val value = result.getOrThrow()
            onComplete(
                Result.success(
                    value = FieldAssignment(
                        requestRunner.nameLazy.value as String,
                        NamedList2(items = value)
                    )
                )
            )
        } else if (exception is Exception) {
            onComplete(
                Result.success(
                    value = FieldAssignment(
                        requestRunner.nameLazy.value as String,
                        NamedList2(label = ThrowableFormatter.format(exception))
                    )
                )
            )
        } else {
            onComplete(Result.failure(exception = exception))
        }
    }
}
