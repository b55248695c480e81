package com.telvilia.mobile.foundation.intentbuilder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.AnimRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 액티비티 타입 Intent 를 생성하는 빌더
 */
public interface ActivityIntentBuilderInterface<T extends ActivityIntentBuilderInterface> extends BaseIntentBuilderInterface<T> {

    /**
     *
     * ActivityOptions.makeSceneTransitionAnimation 을 사용하여 애니메이션 설정을 오버라이드하려면 ActivityOptions를 설정하라.
     * @param options ActivityOptions for make scene transition animation
     * @return ActivityIntentBuilderInterface
     */
    T activityOptions(@Nullable Bundle options);

    /**
     *
     * @param enterAnim Incoming activity enter animation resource ID
     * @param exitAnim Outgoing activity exit animation resource ID
     * @return ActivityIntentBuilderInterface
     */
    T overridePendingTransition(@AnimRes int enterAnim, @AnimRes int exitAnim);

    /**
     *
     * 액티비티를 시작한다.
     * @param context Activity or Context
     */
    @Override
    void start(@Nullable Context context);

    /**
     *
     * @param activity 액티비티 startForResult를 위한 액티비티 객체
     * @param mRequestCode Current activity request code
     */
    void startForResult(@Nullable Activity activity, int mRequestCode);

    /**
     *
     * @param fragment 프래그먼트 타입의 호출
     */
    void startFromFragment(@Nullable Fragment fragment);

    /**
     *
     * @param fragment 프래그먼트에서 호출하는 경우
     * @param requestCode 다음 intent 부터 사용되는 request code
     */
    void startFromFragmentForResult(@Nullable Fragment fragment, int requestCode);

    /**
     *
     * @param context Activity
     */
    void start(@Nullable Activity context);
}
