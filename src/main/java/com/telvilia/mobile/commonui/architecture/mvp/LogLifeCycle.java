/*
 * Logging hooks named for activity lifecycle stages, from creation to destroy.
 */
package com.telvilia.mobile.commonui.architecture.mvp;

public interface LogLifeCycle {

    void initLogger();
    void logOnActivityCreated();
    void logOnResume();
    void logOnPause();
    void logOnStop();
    void logOnDestroy();
}
