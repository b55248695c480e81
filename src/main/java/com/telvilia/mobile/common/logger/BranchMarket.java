/*
 * Single switch for Branch analytics; the shown implementations return a fixed true or false.
 */
package com.telvilia.mobile.common.logger;

public interface BranchMarket {
    boolean isEnableBranchAnalyze();
}
