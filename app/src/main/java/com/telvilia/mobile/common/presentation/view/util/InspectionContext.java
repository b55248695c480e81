/*
 * Declares a pair of calls that start and stop an inspection background task.
 */
package com.telvilia.mobile.common.presentation.view.util;

public interface InspectionContext {
    void stopInspectionAsyncTask();
    void executeInspectionAsyncTask();
}
