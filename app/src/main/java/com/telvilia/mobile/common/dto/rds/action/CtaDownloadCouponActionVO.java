package com.telvilia.mobile.common.dto.rds.action;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class CtaDownloadCouponActionVO extends ActionVO<CtaDownloadCouponRequestDataVO> implements VO {
    /**
     * Instantiates a new Action vo.
     *
     * @param type the type
     * @param data the data
     */
    public CtaDownloadCouponActionVO(@Nullable String type, @Nullable CtaDownloadCouponRequestDataVO data) {
        // Unlike the fixed-type actions, the type comes from the caller and is passed on
        // unchanged, even when null.
        super(type, data);
    }
}
