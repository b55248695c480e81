/*
 * Contract for storing a nullable CompassDataVO, reading it back, and asking whether compass data
 * is available.
 */
package com.telvilia.mobile.common.domain.compass;

import com.telvilia.mobile.common.dto.widget.CompassDataVO;

import org.jetbrains.annotations.Nullable;

public interface CompassDataController {
    void setCompassDataVO(@Nullable CompassDataVO data);

    @Nullable
    CompassDataVO getCompassDataVO();

    boolean availableCompass();
}
