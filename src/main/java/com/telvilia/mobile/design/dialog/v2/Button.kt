package com.telvilia.mobile.design.dialog.v2

import com.telvilia.mobile.design.R

/**
 * ButtonProvider interface를 사용하여 버튼 뷰 생성
 * ButtonStyle을 이용한 스타일 적용 가능.
 *
 */
enum class Button(val index: Int) {
    /**
     * Positive main action button
     */
    POSITIVE(0),

    /**
     * Negative sub action button
     */
    NEGATIVE(1),

    /**
     * neutral action button
     */
    NEUTRAL(2);

    companion object {
        /**
         * Maps an index to its button view id; any index other than POSITIVE's or NEUTRAL's,
         * including an out-of-range one, gives the negative id.
         */
        fun idForIndex(index: Int): Int {
            return when(index) {
                POSITIVE.index -> R.id.dc_dialog_button_positive
                NEUTRAL.index -> R.id.dc_dialog_button_neutral
                else -> R.id.dc_dialog_button_negative
            }
        }
    }
}
