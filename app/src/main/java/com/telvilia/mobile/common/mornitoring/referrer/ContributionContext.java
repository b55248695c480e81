/*
 * Interface to set any object as the contribution, read it back as a ContributionVO, and clear it;
 * TRACKING_CONTRIBUTION is a shared key string.
 */
package com.telvilia.mobile.common.mornitoring.referrer;

import com.telvilia.mobile.common.dto.ContributionVO;

public interface ContributionContext {
    String TRACKING_CONTRIBUTION = "tracking_contribution";

    void setContribution(Object contribution);
    ContributionVO getContribution();
    void clearContribution();
}
