/*
 * Names two activity-result extras: a URL to load, and whether to clear web history first.
 */
package com.telvilia.mobile.domain.rocketpay.common;

public interface WebRocketpayActivityResult {
    String ACTIVITY_RESULT_URL_TO_LOAD = "url_to_load";
    String ACTIVITY_RESULT_CLEAR_WEB_HISTORY_BEFORE_LOADING_URL = "clear_web_history";
}
