package com.telvilia.mobile.commonui.share.chooser;

import org.jetbrains.annotations.NotNull;

/**
 * @param packageName Package name
 * @param sendActionUri Intent action uri for sending a link
 */
public enum SharingPackage {
    /**
     * An empty sendActionUri means the entry has no send-link URI; only the two Kakao entries
     * define one.
     */
    BAND("com.nhn.android.band", ""),               // 네이버 밴드
    FACEBOOK("com.facebook.katana", ""),            // 페이스북
    LINE("jp.naver.line.android", ""),              // 라인
    KAKAO_STORY("com.kakao.story", "storylink://posting"),   // 카카오 스토리
    KAKAO_TALK("com.kakao.talk", "kakaolink://sendurl");

    private final @NotNull String packageName;
    private final @NotNull String sendActionUri;

    SharingPackage(String packageName, String sendActionUri) {
        this.packageName = packageName;
        this.sendActionUri = sendActionUri;
    }

    /**
     * Never null, since every value comes from the constant list above.
     */
    public final @NotNull String getPackageName() {
        return packageName;
    }

    public final @NotNull String getSendActionUri() {
        return sendActionUri;
    }
}
