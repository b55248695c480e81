/*
 * Receives the name of a layout whose downloaded bytes changed.
 */
package com.telvilia.mobile.medusa.dynamicrefresh;

public interface DynamicRefreshUpdateListener {
    void onUpdated(String name);
}
