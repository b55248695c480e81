package com.telvilia.mobile.domain.home.main.widget.guide;

public interface UserGuide {
    void onStart();

    boolean isShowing();

    void dismiss();

    /**
     * Chooses how UserGuideAdapter sizes guide images.
     */
    enum GuideType {
        DEFAULT,        // 기본
        FULL_SCREEN     // 전체 스크린 사용(이미지 크기 조절하여 표시)
    }
}
