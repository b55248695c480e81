package com.telvilia.mobile.domain.livestream.player.swipe;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.network.CoupangNetwork;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 해당 클래스는 {@link SwipeFragmentAdapter} 에서 필요한 정보를 구현할 수 있도록 해주는 리스너입니다.
 *
 */

public interface SwipeFragmentAdapterListener<T> {
    /**
     * 해당 페이지에 추가되는 Fragment 를 구현하는 메소드입니다.
     *
     * @param item Fragment 정보를 포함하고 있는 데이터 클래스입니다.
     * @return Fragment 객체를 반환합니다.
     */
    @Nullable
    Fragment createAdapterFragment(@NotNull T item);

    /**
     * Receives the page position along with the item.
     */
    void onSwipeItemActivated(@NotNull T item, int position);

    /**
     * The provider may be typed for a supertype of T, so one provider can serve a wider item type.
     * Unlike createAdapterFragment, this must not return null.
     */
    @NotNull
    SwipeDataProvider<? super T> createSwipeDataProvider(@NotNull T item, @NotNull Bundle bundle, @NotNull CoupangNetwork client);
}
