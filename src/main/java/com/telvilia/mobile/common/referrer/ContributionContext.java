/*
 * Holds one contribution; setContribution takes any Object, while getContribution returns a
 * ContributionVO.
 */
package com.telvilia.mobile.common.referrer;

public interface ContributionContext {
    String TRACKING_CONTRIBUTION = "tracking_contribution";

    void setContribution(final Object contribution);

    ContributionVO getContribution();

    void clearContribution();
}
