package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items;

/**
 * ATF(Above The Fold) 이미지가 준비될 때까지 이미지 로드를 미루는 View가 구현하는 인터페이스.
 */
public interface DeferredImageLoader {
    /**
     * ATF 이미지가 준비되었을 때 호출됩니다.
     */
    void onATFImageReady();

    /**
     * 로드를 기다리는 이미지가 있는지 확인합니다.
     *
     * @return 대기중인 이미지가 있으면 true
     */
    boolean hasPendingImage();
}
