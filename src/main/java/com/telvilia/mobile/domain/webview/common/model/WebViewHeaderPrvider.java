/*
 * Contract that supplies a map of extra headers as name-to-value strings.
 */
package com.telvilia.mobile.domain.webview.common.model;

import java.util.Map;

public interface WebViewHeaderPrvider {

    Map<String, String> getExtraHeader();

}
