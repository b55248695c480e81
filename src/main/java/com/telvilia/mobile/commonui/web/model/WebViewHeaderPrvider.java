/*
 * Contract for supplying a map of header names to header values.
 */
package com.telvilia.mobile.commonui.web.model;

import java.util.Map;

public interface WebViewHeaderPrvider {
    Map<String, String> getHeaders();
}
