package com.telvilia.mobile.ads.dco.ui.postaction

class PostAction(
    val type: String? = null,
    val data: MutableMap<String, Any?>? = null
) {
    /**
     * data가 non-null인 경우에 한해서 param을 추가합니다.
     */
    fun addParams(key: String, value: Any?) {
        // When data is null the pair is silently dropped; no map is created.
        data?.put(key, value)
    }
}
