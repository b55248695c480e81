/*
 * Receives the outcome of a post as error code, message and result strings.
 */
package com.telvilia.mobile.device.security.sdk.network;

public interface NetworkReceiver {
void onResult(String errCode, String errMsg, String result);
}
