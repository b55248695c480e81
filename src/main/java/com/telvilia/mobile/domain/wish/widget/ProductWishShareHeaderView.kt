/*
 * Renders a flexbox header from a FlexBoxVO whose "wishShareButton" component starts a share. bind
 * hides the header when there is no layout; otherwise it binds the layout and keeps the button. A
 * tap hides the button before running the caller's action, and showShareButton brings it back.
 */
package com.telvilia.mobile.domain.wish.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithClick
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

class ProductWishShareHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    private var wishShareButton: View? = null
    /**
     * 16 dp is converted to pixels once, using the context's density, and is applied as the
     * button's top and bottom padding.
     */
    private val buttonPadding: Int = dpToPixels(16, context)

    fun bind(
        vo: FlexBoxVO?,
        isAuthed: Boolean,
        clickAction: () -> Unit,
    ) {
        if (vo == null) {
            setGone()
            return
        }

        setVisible()
        bindDataModelWithClick(
            vo,
            onClicks = mapOf(
                "wishShareButton" to OnClickListener { _, _ ->
                    wishShareButton?.setGone()
                    // The button is already gone when clickAction runs, so the caller must call
                    // showShareButton to restore it.
                    clickAction()
                    true
                },
            ),
            onComponentBound = { key, _, view ->
                if (key == "wishShareButton") {
                    wishShareButton = view
                    if (view != null) {
                        // Only the vertical padding is replaced; left and right padding keep the
                        // bound view's values.
                        view.setPadding(view.paddingLeft, buttonPadding, view.paddingRight, buttonPadding)
                    }
                }
            }
        )

        // This runs after binding so it acts on the view just captured. If no component used that
        // key on a first bind, the call does nothing.
        wishShareButton?.setVisible(isAuthed)
    }

    /**
     * Returns false both when the button is hidden and when no button has been bound.
     */
    fun isShareButtonVisible() = wishShareButton?.visibility == View.VISIBLE

    fun showShareButton() {
        wishShareButton?.setVisible()
    }
}
