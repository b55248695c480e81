/*
 * Callback reporting whether an engineering-mode network check failed or succeeded.
 */
package com.telvilia.mobile.domain.eng.common;

public interface EngModeNetworkCallback {
    void fail();

    void success();
}
