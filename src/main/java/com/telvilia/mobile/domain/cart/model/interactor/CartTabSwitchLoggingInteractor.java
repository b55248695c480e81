/*
 * Logs a click on either of two cart tabs, one method per tab.
 */
package com.telvilia.mobile.domain.cart.model.interactor;

public interface CartTabSwitchLoggingInteractor {
    void logSnsTabClick();
    void logNormalTabClick();
}
