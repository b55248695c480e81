/*
 * Hosts one CompassFragment that fills the activity's content area, giving it a copy of the
 * launching intent's extras as arguments, with window and transition animations turned off. The
 * fragment is added only on first creation; after recreation, the fragment manager restores the
 * existing one under the same tag. The companion keys name the extras a caller can put into that
 * intent.
 */
package com.telvilia.mobile.domain.webview.common.view.compass

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint

/**
 * 화면 전체를 커버하는 Fragment를 보여주기 위한 activity
 */

@AndroidEntryPoint
class CompassActivity : Hilt_CompassActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // activity 진입/종료 애니메이션 0초로 처리
        val window = window
        val lp = window.attributes
        lp.windowAnimations = 0
        window.attributes = lp

        if (savedInstanceState == null) {
            val fragment = CompassFragment()
            // The extras are copied into a new Bundle, so the fragment's arguments are separate
            // from the intent's bundle. With no intent or no extras, the arguments are null.
            val fragmentArgs = intent?.extras?.let { Bundle(it) }
            fragment.arguments = fragmentArgs
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment, FRAGMENT_TAG)
                .commit()
        }

        // Passing zero for both the enter and the exit animation removes the opening transition.
        overridePendingTransition(0, 0)
    }

    companion object {
        const val EXTRA_URL: String = "extra_url"
        const val EXTRA_STYLE: String = "extra_style"
        const val EXTRA_TITLE: String = "extra_title"
        const val EXTRA_ALLOW_CHANGING_TITLE: String = "extra_allow_changing_title"

        const val EXTRA_TITLE_LINE_SIZE: String = "extra_title_line_size"
        const val EXTRA_BACKGROUND_COLOR: String = "extra_background_color"
        const val EXTRA_IS_SUPPORT_KEYBOARD: String = "extra_is_support_keyboard"
        const val EXTRA_IS_CUSTOM_BAR: String = "extra_is_custom_bar"
        const val EXTRA_IS_CONTENT_RADIUS: String = "extra_is_content_radius"
        const val EXTRA_IS_SKIP_COLLAPSED: String = "extra_is_skip_collapsed"
        const val EXTRA_IS_SHOW_DIVIDER: String = "extra_is_show_divider"
        const val EXTRA_IS_SHOW_CLOSE_ICON: String = "extra_is_show_close_icon"
        const val EXTRA_BOTTOM_SHEET_HEIGHT: String = "extra_bottom_sheet_height"

        const val EXTRA_ALLOW_ADJUST_HEIGHT: String = "extra_allow_adjust_height"

        const val FRAGMENT_TAG = "CompassFragment"
    }
}
