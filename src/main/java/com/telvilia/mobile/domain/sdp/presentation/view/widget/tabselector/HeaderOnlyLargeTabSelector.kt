/*
 * Lays out a large header-only section. The title's bottom space depends on the section's
 * position, on whether the bound item has a message, and on a feature flag that decides whether
 * the padding goes on the title layout or on the title view.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector

import android.content.Context
import android.util.AttributeSet
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.domain.sdp.dto.TabSelectorItemDTO
import com.telvilia.mobile.domain.sdp.presentation.view.util.applyStylePadding

internal class HeaderOnlyLargeTabSelector @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : CommonTabSelector(context, attrs, defStyle) {

    /**
     * Cached by onItemBound and read on measure; it is null until the first bind.
     */
    private var item: TabSelectorItemDTO? = null

    override fun isNestedScrollDefault(): Boolean = true

    override fun onMeasureChanged(position: Int, size: Int) {
        // Later rules win. Example: the last of 5 sections (position 4) gets 10, but 6 if its item
        // has a message.
        var space = 16f
        if (position >= size - 1) {
            space = 10f
        }
        // message 가 있으면 padding 바닥쪽을 6으로 변경.
        if (item?.message != null) {
            space = 6f
        }
        // 타이틀의 경우, 첫번째 영역인 경우와 아닌경우 분기처리.
        FeatureControl.runFeatureOrDefault("ECFS-33273",
            trueRunnable = {
                if (position == 0) {
                    // With the flag on, the title layout gets 16 dp side padding. The other branch
                    // pads the title view with no side padding.
                    setTitleLayoutPadding(16.0f, 4.0f, 16.0f, space)
                } else {
                    setTitleLayoutPadding(16.0f, 16.0f, 16.0f, space)
                }
            },
            falseRunnable = {
                if (position == 0) {
                    setTitleViewPadding(0.0f, 4.0f, 0.0f, space)
                } else {
                    setTitleViewPadding(0.0f, 16.0f, 0.0f, space)
                }
            }
        )
        // topPadding is never changed, so the top message always gets 0 top padding.
        var topPadding = 0f
        binding.titleLayout.run {
            // Applied after the flag-dependent padding above, using the cached item's space.
            applyStylePadding(item?.space)
        }
        setTopMessagePadding(16.0f, topPadding, 16.0f, 16f)
    }

    override fun onItemBound(data: TabSelectorItemDTO, position: Int) {
        super.onItemBound(data, position)
        item = data
    }

}
