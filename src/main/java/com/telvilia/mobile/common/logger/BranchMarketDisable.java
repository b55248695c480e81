/*
 * Reports Branch analytics as off on every call; it has no state or inputs.
 */
package com.telvilia.mobile.common.logger;

public final class BranchMarketDisable implements BranchMarket {

    @Override
    public boolean isEnableBranchAnalyze() {
        return false;
    }
}
