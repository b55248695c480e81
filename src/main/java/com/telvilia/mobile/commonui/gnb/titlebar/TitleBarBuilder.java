/*
 * Declares how a title bar view is produced for a TitleBarStyle. The build overloads combine a
 * context, a style, an optional root view, an optional ready-made bar and an attach-only flag. The
 * nested key annotation and Factory let each style be bound to its own creator in an injected map.
 */
package com.telvilia.mobile.commonui.gnb.titlebar;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;

import dagger.MapKey;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TitleBarBuilder {

  @Nullable BaseTitleBar build(@Nullable Context context, @Nullable TitleBarStyle titleBarStyle);

  @Nullable BaseTitleBar build(@Nullable Context context, @Nullable TitleBarStyle titleBarStyle, @Nullable View rootView);

  @Nullable BaseTitleBar build(@Nullable Context context, @Nullable BaseTitleBar overrideBodyView, @Nullable TitleBarStyle titleBarType);

  @Nullable BaseTitleBar build(@Nullable Context context, @Nullable TitleBarStyle titleBarType, @Nullable View rootView, boolean isAttachOnly);

  /**
   * Most general form; in TitleBarBuilderImpl every other overload passes its missing arguments to
   * it as null or false.
   */
  @Nullable BaseTitleBar build(@Nullable Context context, @Nullable TitleBarStyle titleBarStyle, @Nullable View rootView, @Nullable BaseTitleBar overrideBodyView, boolean isAttachOnly);

  /**
   * Marks map bindings so that each TitleBarStyle becomes the key under which its Factory is
   * collected.
   */
  @MapKey
  @Retention(RetentionPolicy.RUNTIME)
  @interface TitleBarBuilderFactoryKey {
    TitleBarStyle value();
  }

  /**
   * One creator per style, looked up by TitleBarBuilderImpl when no ready-made bar is supplied.
   */
  interface Factory {
    @NotNull
    BaseTitleBar newInstance(@NotNull Context context);
  }
}
