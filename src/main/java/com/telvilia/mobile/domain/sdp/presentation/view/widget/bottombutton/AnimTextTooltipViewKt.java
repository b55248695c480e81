package com.telvilia.mobile.domain.sdp.presentation.view.widget.bottombutton;

/**
 * The two arrow directions are told apart by value, so they must stay distinct.
 */
public final class AnimTextTooltipViewKt {
    /** tooltip arrow 가 top 에 배치 되는 경우 */
    public static final int DIRECTION_ARROW_TOP = 0;
    /** tooltip arrow 가 bottom 에 배치 되는 경우 */
    public static final int DIRECTION_ARROW_BOTTOM = 1;
}
