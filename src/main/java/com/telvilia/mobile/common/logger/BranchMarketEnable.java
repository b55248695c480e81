/*
 * Reports Branch analytics as on for every call; it has no state or inputs.
 */
package com.telvilia.mobile.common.logger;

public final class BranchMarketEnable implements BranchMarket {

    @Override
    public boolean isEnableBranchAnalyze() {
        return true;
    }
}
