/*
 * Single-method interface for starting a preload, with no arguments or result.
 */
package com.telvilia.mobile.commonui.widgetplatform;

public interface ViewPreloader {
    void preload();
}
