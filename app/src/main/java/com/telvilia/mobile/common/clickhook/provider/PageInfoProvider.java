package com.telvilia.mobile.common.clickhook.provider;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 현재 Activity 또는 Fragment 정보를 참조하기 위한 인터페이스
 */
public interface PageInfoProvider {

    /**
     * 페이지(Activity/Fragment)가 변경되었다는 정보를 수신할 수 있는 리스너
     */
    public interface OnPageChangeListener {
        /**
         * Either page name may be null, so listeners must handle a missing side of the transition.
         */
        void onActivityChanged(@Nullable String fromPageName, @Nullable String toPageName);
        void onFragmentChanged(@Nullable String fromPageName, @Nullable String toPageName);
    }

    /**
     * OnPageChangeListener 를 등록합니다.
     *
     * @param listener 리스너
     */
    void addOnPageChangeListener(@NotNull OnPageChangeListener listener);

    /**
     * OnPageChangeListener 의 등록을 해제합니다.
     *
     * @param listener 리스너
     */
    void removeOnPageChangeListener(@NotNull OnPageChangeListener listener);

    /**
     * 현재 페이지(Activity/Fragment) 이름을 반환합니다.
     *
     * @return 현재 페이지 이름
     */
    @NotNull
    String getPageName();

    /**
     * Returns null when no Activity is currently tracked. Callers must check before use.
     */
    @Nullable
    Activity getCurrentActivity();

    @Nullable
    String getCurrentActivityClassName();

    @Nullable
    String getCurrentFragmentClassName();

    /**
     * Nullable. No page view id is guaranteed to exist for the current page.
     */
    @Nullable
    String getPageViewId();

    /**
     * 현재 Fragment 를 반환합니다.
     *
     * @return 현재 Fragment 객체
     */
    @Nullable
    Fragment getCurrentFragment();
}
