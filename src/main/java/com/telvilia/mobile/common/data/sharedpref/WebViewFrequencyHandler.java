package com.telvilia.mobile.common.data.sharedpref;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebViewFrequencyHandler 단위로 노출 상태를 관리합니다.
 *
 *  1) isSuppressed() : 상태를 체크하며 이 값이 true 인 경우 노출되지 않습니다.
 *
 *  2) save() : 전달받은 JSON 을 분석하여 내부의 상태를 갱신 합니다.
 */
public interface WebViewFrequencyHandler {

    boolean isSuppressed();

    /**
     * Throws JSONException when the input lacks the expected structure.
     */
    void save(@NotNull JSONObject inputJsonObject) throws JSONException;

    /**
     * Never null. It identifies this handler.
     */
    @NotNull
    String getKey();
}
