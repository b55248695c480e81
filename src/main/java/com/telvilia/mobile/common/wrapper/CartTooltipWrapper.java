package com.telvilia.mobile.common.wrapper;

import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.telvilia.mobile.common.dto.cart.CartToolTipVO;

/**
 * @FileName: com.telvilia.mobile.common.wrapper.CartTooltipWrapper.java
 */
public interface CartTooltipWrapper {
    /**
     * Both constants are used as keys. Use the constants rather than repeating the literals.
     */
    String KEY_SNACK_BAR = "keySnackBar";
    String KEY_HOME_SNACK_BAR = "home_snack_bar";

    /**
     * 페이지 스크롤에 있을 때 tab menu 고정 여부 판단
     * icon menu 와 hot deal 에서 공통으로 사용.
     * @return 현재 tab menu가 bottom에 고정되어 있으면 true
     */
    boolean isFixConflict();

    /**
     * tooltip을 제거해야 할 동작 발생시 처리
     */
    void dismissToopTipByScroll();

    /**
     * 현재 tooltip 이 화면이 보여지고 있는 상태인지 여부 판단
     * @return 현재 tooltip 이 보여지고 있는 상태이면 true.
     */
    boolean isShowTooltip();

    /**
     * hot deal list 화면이 상 단에 고정된 후 처리
     * @param view 왼쪽 menu tab
     */
    void onTabMenuAttached(@NonNull View view);

    void onTabMenuDisappeared(@NonNull View tabMenuView);

    void onTabMenuShowed(@NonNull View tabMenuView);

    /**
     * 페이지 스크롤이 현재 scrollTo 값 만큼 이동했을 때 동작 진행.
     * @param scrollTo icon menu, hot deal 에서 사용하는 page 가 이동한 거리 값.
     */
    void onTabMenuScrolled(int scrollTo);

    /**
     * 앱이 foregroud 로 올라왔을 경우 처리 함수
     * @param rootView tab menu 가 보여질 때 필요한 view 객체
     */
    void onActivityResume(@NonNull View rootView);

    /**
     * 앱이 background 로 내려갈 경우 처리 함수
     */
    void onActivityPaused();

    /**
     * This overload has no key. The next one takes a nullable key.
     */
    void onCartCutoffUpdated(@Nullable CartToolTipVO cartToolTipVO);

    void onCartCutoffUpdated(@Nullable CartToolTipVO cartToolTipVO, @Nullable String key);

    void sendTabContentGhostLog();

    void confirmSplashPopupClosed();

    /**
     * 미응답 장바구니 alram app setting 에서 좌측 tab menu 영역을 보여기 위한 처리.
     */
    void showCartTabContentIfNeed();

    /**
     * Deprecated. The keyed overload below takes a key and a LifecycleOwner.
     */
    @Deprecated
    void onPauseCartTooltip();

    /**
     * Deprecated. Use the keyed onRestartCartTooltip below.
     */
    @Deprecated
    void onRestartCartTooltip();

    /**
     * Main thread only. Key and owner must be non-null.
     */
    @MainThread
    void onPauseCartTooltip(@NonNull String key, @NonNull LifecycleOwner owner);

    /**
     * Main thread only. Use the same key given to onPauseCartTooltip.
     */
    @MainThread
    void onRestartCartTooltip(@NonNull String key);
}
