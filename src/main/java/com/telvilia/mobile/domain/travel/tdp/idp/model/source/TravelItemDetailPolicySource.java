/*
 * Holds the policy list for the policy section and a flag for a bottom layout; policies start as a
 * fresh ListUtil list and setters return this for chaining.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.model.source;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.Source;
import com.telvilia.mobile.domain.travel.tdp.vo.PolicyVO;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.List;

public class TravelItemDetailPolicySource extends Source {
    private List<PolicyVO> policies;
    /**
     * Defaults to false as a plain boolean field; setWithBottomLayout is the only place in this
     * class that changes it.
     */
    private boolean withBottomLayout;

    public TravelItemDetailPolicySource() {
        this.policies = ListUtil.newArrayList();
    }

    public List<PolicyVO> getPolicies() {
        return policies;
    }

    public boolean isWithBottomLayout() {
        return withBottomLayout;
    }

    public TravelItemDetailPolicySource setPolicies(List<PolicyVO> policies) {
        this.policies = policies;
        return this;
    }

    public TravelItemDetailPolicySource setWithBottomLayout(boolean withBottomLayout) {
        this.withBottomLayout = withBottomLayout;
        return this;
    }
}
