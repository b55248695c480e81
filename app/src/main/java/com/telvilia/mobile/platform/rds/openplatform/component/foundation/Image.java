package com.telvilia.mobile.platform.rds.openplatform.component.foundation;

import android.content.Context;
import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * use hands its result to the listener instead of returning it. watch accepts a null listener, as
 * annotated.
 */
public interface Image {

    /**
     * Image 를 사용하고 그 결과를 drawable 형태로 전달
     *
     * @param context android context
     * @param listener drawable
     */
    void use(@NotNull Context context, @NotNull Function1<? super Drawable, Unit> listener);

    /**
     * Image 의 변경을 관찰
     *
     * @param listener drawable, null 가능
     */
    void watch(@Nullable Function1<? super Drawable, Unit> listener);

    /**
     * Nested holder with no members.
     */
    final class DefaultImpls {}
}
