package com.telvilia.mobile.foundation.intentbuilder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 인텐트를 생성하는 베이스 빌더
 * 안드로이드 엔트리 포인트가 아닌 클래스를 포함한다.
 */
public interface BaseIntentBuilderInterface<T extends BaseIntentBuilderInterface> {

    /**
     *
     * Intent 에 action 을 설정한다
     * @param action Intent action
     * @return BaseIntentBuilderInterface
     */
    T action(@Nullable String action);

    /**
     *
     * 인텐드 플래그를 추가한다 추가한 플래그는 합연산으로 합쳐진다.
     * @param flag Intent flags e.g.) FLAG_ACTIVITY_CLEAR_TASK, etc
     * @return BaseIntentBuilderInterface
     */
    T addFlags(int flag);

    /**
     *
     * @param context 인텐트를 생성하기 위한 컨텍스트
     * @return 실제 인텐트 객체를 반환한다.
     */
    Intent build(@NonNull Context context);

    /**
     *
     * 엑스트라에 번들을 설정한다
     * @param extras Intent extra bundle
     * @return BaseIntentBuilderInterface
     */
    T bundleExtra(@Nullable Bundle extras);

    /**
     *
     * @param uri URI 또는 단순경로
     * @return BaseIntentBuilderInterface
     */
    T data(@Nullable Uri uri);

    /**
     *
     * 풀 플래그를 설정한다. 처음 설정한 플래그는 덮어쓰기된다.
     * @return BaseIntentBuilderInterface
     */
    T setFlags(int mFlags);

    /**
     * 인텐트 시작을 위한 추상 메소드
     * @param context Activity or App
     */
    void start(@Nullable Context context);
}
