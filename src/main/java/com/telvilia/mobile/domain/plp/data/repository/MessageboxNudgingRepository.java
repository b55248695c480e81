package com.telvilia.mobile.domain.plp.data.repository;

import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxNudgingVO;

import org.jetbrains.annotations.Nullable;

/**
 * Extends the common repository of the same simple name; the fully qualified parent name avoids
 * the name clash.
 */
public interface MessageboxNudgingRepository extends com.telvilia.mobile.common.data.repository.MessageboxNudgingRepository{

    /**
     * 주어진 message box 객체의 노출조건이 충족하는지 여부를 리턴한다.
     *  노출조건이 충족하면 true, 아니면 false
     */
    public boolean checkExposureCondition(@Nullable final MessageBoxNudgingVO messageBox);
}
