/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package com.telvilia.mobile.commonui.web;

public interface IWebChromClient {
}
