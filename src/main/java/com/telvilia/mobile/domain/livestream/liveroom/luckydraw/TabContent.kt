package com.telvilia.mobile.domain.livestream.liveroom.luckydraw

import androidx.fragment.app.Fragment

/**
 *  여러가지 Tab 을 보여줘야 할 때 사용하는 Content Class.
 */
data class TabContent(
    val index: Int = 0,
    val tabName: String,
    val tabIcon: Int = 0,
    val fragment: Fragment,
    val isLightStatusBar: Boolean = false
)
