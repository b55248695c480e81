/*
 * Calls the keep-adding endpoint with the given url and maps the reply's result code to Success or
 * Fail. Each outcome carries a snackbar entry looked up by that same code.
 */
package com.telvilia.mobile.domain.cart.domain.impl

import com.telvilia.mobile.domain.cart.common.repository.KeepAddingRepository
import com.telvilia.mobile.domain.cart.common.service.KeepAddingUseCase

import io.reactivex.rxjava3.core.Single

class KeepAddingUseCaseImpl(
    private val repository: KeepAddingRepository
) : KeepAddingUseCase {
    override fun invoke(params: KeepAddingUseCase.Params): Single<KeepAddingUseCase.Response> {
        return repository.keepAdding(params.url)
            .map {
                val isSuccess = it.getrCode() == RCode.SUCCESS.code
                // The lookup uses the raw result code for both outcomes, so vo is null when
                // snackbarMap is null or has no entry for that code.
                val vo = params.snackbarMap?.get(it.getrCode())
                if (isSuccess) {
                    KeepAddingUseCase.Response.Success(vo)
                } else {
                    KeepAddingUseCase.Response.Fail(vo)
                }
            }
    }

    /**
     * Only RET0000 counts as success; any other code produces Fail.
     */
    enum class RCode(val code: String) {
        SUCCESS("RET0000")
    }
}
