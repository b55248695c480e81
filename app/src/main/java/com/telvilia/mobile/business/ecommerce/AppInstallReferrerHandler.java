/*
 * Declares one no-argument callback, handleInstallReferr, that returns nothing.
 */
package com.telvilia.mobile.business.ecommerce;

public interface AppInstallReferrerHandler {

    void handleInstallReferr();

}
