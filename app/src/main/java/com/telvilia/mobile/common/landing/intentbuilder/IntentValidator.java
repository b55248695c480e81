package com.telvilia.mobile.common.landing.intentbuilder;

import android.app.Activity;
import android.content.Intent;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public interface IntentValidator {

    /**
     * 주어진 Url Link 경로를 저장한다.
     *
     * @param links IntentLinks
     * @param web   true 이면 경로 형식과 중복을 검사한다
     */
    void init(@NotNull Set<IntentLink> links, boolean web);

    /**
     * 액티비티에 대한 intent 검증 로직
     * root activity 인 경우, 딥링크가 아닌 경우, 내부 딥링크인 경우 pass
     *
     * @param activity 현재 액티비티
     * @return 유효한 intent 경우 true/ invalid 면 activity finish
     */
    boolean check(@NotNull Activity activity);

    /**
     * @param intent intent for checking
     * @return 내부 딥링크 경로에 해당하는지
     */
    boolean isDeeplink(@NotNull Intent intent);
}
