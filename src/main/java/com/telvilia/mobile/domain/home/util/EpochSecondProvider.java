/*
 * Supplies the current Unix time in whole seconds behind an interface.
 */
package com.telvilia.mobile.domain.home.util;

public interface EpochSecondProvider {
    long getEpochSecond();
}
