/*
 * Scoped UI controller that steps blur frames and hands out the header height as a Function0, so
 * the value is read only when the function is invoked.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.common.module.di.ScopedModule;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface C1BannerUIController extends ScopedModule.UIController {
    void increaseBlurFrame();

    /**
     * 바인딩 후 블러 뷰를 적용함.
     */
    void applyBlurViewAfterBinding();

    /**
     * 헤더의 높이를 리턴함.
     */
    @NotNull
    Function0<Integer> getHeaderViewHeight();
}
