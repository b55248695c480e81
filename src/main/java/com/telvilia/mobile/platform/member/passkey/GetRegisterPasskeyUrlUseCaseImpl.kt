/*
 * Turns the caller's flag and repository data into a result: Skip unless registration is
 * requested, enabled and given a non-empty URL, and also Skip on any repository error.
 */
package com.telvilia.mobile.platform.member.passkey

import io.reactivex.rxjava3.core.Single

class GetRegisterPasskeyUrlUseCaseImpl(
    private val repository: RegisterPasskeyUrlRepository
): GetRegisterPasskeyUrlUseCase {
    override fun invoke(param: GetRegisterPasskeyUrlUseCase.Param): Single<GetRegisterPasskeyUrlUseCase.Result> {
        return if (!param.registerPasskey) {
            Single.just(GetRegisterPasskeyUrlUseCase.Result.Skip)
        } else {
            repository.get(RegisterPasskeyUrlRepository.Param(param.pageName, param.serviceType))
                .map {
                    // Both checks must pass, so enableRegisterView true with an empty url still
                    // gives Skip.
                    if (it.enableRegisterView && !it.url.isNullOrEmpty()) GetRegisterPasskeyUrlUseCase.Result.RegisterPasskey(it.url)
                    else GetRegisterPasskeyUrlUseCase.Result.Skip
                }
                .onErrorReturn { GetRegisterPasskeyUrlUseCase.Result.Skip }
        }
    }
}
