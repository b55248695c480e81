/*
 * Contract for sending MabVO records: create the caller first, then log each record through it.
 */
package com.telvilia.mobile.domain.travel.legacy.plp.model.interactor.logger;

import com.telvilia.mobile.common.dto.logging.MabVO;

public interface MabCallLogger {
    void initCaller();

    void logMab(MabVO mab);
}
