/*
 * Acts as a container that hosts one concrete expandable attributes view. It picks the flexible or
 * the linear implementation by which attribute list the DTO fills. On each bindData the old child
 * is dropped, a new one is created and bound, and it is added full width.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.productinfo

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.telvilia.mobile.domain.sdp.dto.ExpandableAttributesDTO
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class ProxyExpandableAttributesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BaseExpandableAttributesView {
    private var attributesView: BaseExpandableAttributesView? = null

    private fun createAttributesView(dto: ExpandableAttributesDTO?): BaseExpandableAttributesView? {
        return when {
            // Flex attributes take precedence. If both lists are non-empty, the flexible view is
            // used. If neither is, no view is created.
            dto?.flexAttributes?.isNotEmpty() == true -> FlexibleExpandableAttributesView(
                context
            )

            dto?.linearAttributes?.isNotEmpty() == true -> LinearExpandableAttributesView(
                context
            )

            else -> null
        }
    }

    override fun bindData(dto: ExpandableAttributesDTO?, theme: Theme) {
        // Clears the previous child first, so each bind leaves at most one attributes view inside.
        removeAllViews()
        if (dto == null) {
            setGone()
            return
        }
        // The container becomes visible for any non-null DTO, even when both attribute lists are
        // empty and no child is added.
        setVisible()
        attributesView = createAttributesView(dto)
        attributesView?.bindData(dto, theme)
        (attributesView as? View)?.let {
            val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            addView(it, lp)
        }
    }
}
