package com.telvilia.mobile.device.security.sdk.network;

/**
 * DeviceSecuritySdk passes endpoints as paths starting with '/'.
 */
public interface NetworkService {
/**
* @param endPoint api endpoint url
* @param message data stream for post data
* @param receiver api request result receiver class
*/
void post(String endPoint, String message, NetworkReceiver receiver);
}
