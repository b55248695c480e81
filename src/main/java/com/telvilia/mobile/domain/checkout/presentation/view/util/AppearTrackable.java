package com.telvilia.mobile.domain.checkout.presentation.view.util;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * 화면에 보여졌을때 특정 동작을 실행하기 위한 인터페이스
 */
public interface AppearTrackable {
    /**
     * 해당 뷰가 화면에 보여졌을 때 호출된다.
     */
    void onAppear(@NotNull View itemView);
}
