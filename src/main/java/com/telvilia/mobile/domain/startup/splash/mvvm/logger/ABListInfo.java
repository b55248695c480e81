/*
 * Declares one query: whether any fallback options are available.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.logger;

public interface ABListInfo {

    public boolean hasFallBackOptions();
}
