/*
 * Answers member checks by reading the injected DeviceUser on every call, so nothing is cached
 * between calls.
 */
package com.telvilia.mobile.domain.travel.data;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.foundation.util.StringUtil;

public class TravelMemberInfoCheckerImpl implements TravelMemberChecker {

    private final DeviceUser deviceUser;

    public TravelMemberInfoCheckerImpl(DeviceUser deviceUser) {
        this.deviceUser = deviceUser;
    }

    @Override
    public boolean isEmptyOrZeroMemberSrl() {
        String member = deviceUser.getMemberSrl();
        // Empty as judged by StringUtil and the literal "0" both count as missing; e.g. "0"
        // returns true, while "00" returns false.
        if (StringUtil.isEmpty(member) || "0".equals(member)) {
            // Each true result also sends a report holding the bad value, so repeated checks give
            // repeated reports.
            new InternalLogImpl().log(getClass(), new Exception("MemberSrl is empty or zero ~! " + member));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isLoggedIn() {
        return deviceUser.isCoupangLogin();
    }
}
