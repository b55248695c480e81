/*
 * Types the auto easy-login use case with EasyLoginV2UseCase's own Params and Result types.
 */
package com.telvilia.mobile.platform.member.easyloginv2.domain.usecase;

import com.telvilia.mobile.foundation.arch.SingleUseCase;

public interface AutoEasyLoginV2UseCase extends SingleUseCase<EasyLoginV2UseCase.Params, EasyLoginV2UseCase.Result> {
}
