package com.telvilia.mobile.domain.plp.domain.contract;

import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO;
import com.telvilia.mobile.foundation.arch.SingleUseCase;

/**
 * 할인 프로모션 플로팅 넛지 노출 UseCase 계약.
 */
public interface ShowDiscountPromotionFloatingNudgeUseCase extends DiscountPromotionFloatingNudgeUseCase, SingleUseCase<ExposureStrategyVO, DiscountPromotionFloatingNudgeUseCase.Result> {
}
