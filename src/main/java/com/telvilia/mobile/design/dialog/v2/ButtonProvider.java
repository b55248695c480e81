package com.telvilia.mobile.design.dialog.v2;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * Lets callers build their own button view for each Button and ButtonStyle.
 */
public interface ButtonProvider {

  /**
   * {@link PopupDialog}에 접근할 수 있기 때문에 커스텀하게 필요 정보들을 얻어서 다르게 렌더링 할 수 있습니다.
   */
  @NotNull
  View createButton(
    @NotNull PopupDialog $receiver,
    @NotNull Button button,
    @NotNull ButtonStyle buttonStyle
  );

  public final class DefaultImpls {
  }

}
