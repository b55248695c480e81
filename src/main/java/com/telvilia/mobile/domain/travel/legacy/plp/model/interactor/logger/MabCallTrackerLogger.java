/*
 * Holds one MabCaller, which initCaller creates, and hands each MabVO to its call method.
 * initCaller must run before logMab, since the field starts null and logMab would otherwise throw
 * a NullPointerException.
 */
package com.telvilia.mobile.domain.travel.legacy.plp.model.interactor.logger;

import com.telvilia.mobile.common.dto.logging.MabVO;
import com.telvilia.mobile.common.logger.requester.mab.MabCaller;

public class MabCallTrackerLogger implements MabCallLogger {

    private MabCaller caller;

    @Override
    public void initCaller() {
        caller = new MabCaller();
    }

    @Override
    public void logMab(MabVO mab) {
        getCaller().call(mab);
    }

    public MabCaller getCaller() {
        return caller;
    }
}
