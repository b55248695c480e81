package com.telvilia.mobile.common.logger;

/**
 * Call start before end; end undoes what start set.
 */
public interface StartupTrace {

    // AMP도메인 startup설정
    void start();

    // AMP도메인 clear
    void end();

}
