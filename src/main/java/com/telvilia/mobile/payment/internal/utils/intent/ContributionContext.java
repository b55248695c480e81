package com.telvilia.mobile.payment.internal.utils.intent;

/**
 * ContributionContext
 * ContributionVO를 Intent에 붙여주기 위해서 존재한다
 */
public interface ContributionContext {

    /**
     * Intent extra key under which ContributionIntentBuilder attaches the contribution.
     */
    public static final String TRACKING_CONTRIBUTION = "tracking_contribution";

    void setContribution(Object contribution);
    /**
     * ContributionVO타입의 Contribution을 반환한다
     */
    ContributionVO getContribution();
    /**
     * ContributionVO타입의 Contribution을 클리어한다
     */
    void clearContribution();
}
