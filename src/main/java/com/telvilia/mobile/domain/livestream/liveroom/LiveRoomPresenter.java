/*
 * Presenter contract for the live room that adds manual push state to the base MVP presenter. It
 * offers a query for whether push is open, an update that reports through a nickname edit view,
 * and a refresh that takes the open flag.
 */
package com.telvilia.mobile.domain.livestream.liveroom;

import com.telvilia.mobile.domain.livestream.nickname.NicknameContract;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import org.jetbrains.annotations.NotNull;

public interface LiveRoomPresenter<V extends MvpView> extends MvpPresenter<V> {

    public boolean isManualPushOpened();

    public void updateManualPushStatus(final boolean isOpened, @NotNull final NicknameContract.EditView view);

    public void refreshManualPushOnce(final boolean isOpened);
}
