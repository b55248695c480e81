package com.telvilia.mobile.foundation.util.view;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * View 관련 Util 클래스
 */
public class CompatUtils {

    /**
     * OnGlobalLayoutListener 지우기
     * @param view 대상 뷰
     * @param globalLayoutListener 제거할 OnGlobalLayoutListener
     */
    public static void removeLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener) {
        // The observer is fetched at call time rather than kept, since a stored observer can
        // become dead and throw when used.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
    }

    /**
     * View에 Background 설정
     * @param view 대상 뷰
     * @param background 설정할 Drawable
     */
    public static void setBackground(View view, Drawable background) {
        // Background 설정
        view.setBackground(background);
    }
}
