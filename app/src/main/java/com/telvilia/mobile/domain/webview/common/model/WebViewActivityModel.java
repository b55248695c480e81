/*
 * Mutable holder with a single public IWebEventId field, which is null until assigned.
 */
package com.telvilia.mobile.domain.webview.common.model;

import com.telvilia.mobile.common.event.webevent.IWebEventId;

public class WebViewActivityModel {
    public IWebEventId webEventId;
}
