/*
 * Inflates the popup layout and exposes its title, close button, divider, list and pinners as
 * widget list container parts. applyStyle is the one step with real logic: it clears the list
 * background, sets the container padding and divider visibility, then the root's margins, and
 * finally the root background from the given style, each step with its own fallback for a null
 * style. The background comes from createBorderDrawable, which returns null when there is no
 * background color so that the popup drawable resource is used instead.
 */
package com.telvilia.mobile.domain.mlp.main.view.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.databinding.WidgetlistPopupBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels

class MlpWidgetListPopupContainer(
        inflater: LayoutInflater,
        private val alternateCloseView: Boolean) : MlpWidgetListContainer {

    override val root: ViewGroup
        get() = binding.root

    /**
     * Inflated without a parent, so root has no layout params until it is added to one, and the
     * margin step in applyStyle depends on that.
     */
    private var binding = WidgetlistPopupBinding.inflate(inflater)

    override val processBar: View?
        get() = binding.progressBar

    override val contentList
        get() = binding.contentList

    override val titleView: TextView?
        get() = binding.title

    override val topDivider: View?
        get() = binding.topDivider

    override val closeView: View?
        get() = if(alternateCloseView) binding.overlapCloseButton else binding.closeButton

    override val contentContainer: ViewGroup
        get() = binding.contentContainer

    override val topPinnerContainer: TopPinnableWidgetContainer
        get() = binding.topPinnerContainer

    override val topAnchorView: View?
        get() = topPinnerContainer

    override val miniHeightPlaceHolder: View?
        get() = binding.miniHeightPlaceholder

    override val hiddenTopPinnerContainerMirror: TopPinnableWidgetContainer
        get() = binding.hiddenTopPinnerContainerMirror

    private fun createBorderDrawable(context: Context, backgroundColor: String?, vo: BorderVO?): Drawable? {
        // No background color means no drawable, and applyStyle then falls back to the popup
        // background resource.
        backgroundColor ?: return null

        val background = WidgetUtil.parseColorOrDefault(backgroundColor, R.color.rds_white)
        val borderColor = WidgetUtil.parseColorOrDefault(vo?.color, 0)
        // Without a border object, both width and radius are 0, which gives a plain fill with
        // square corners.
        val borderWidth = vo?.let { Dp.toPixels(it.width, context) } ?: 0
        val radius = vo?.let { Dp.toPixels(it.radius, context).toFloat() } ?: 0f

        return GradientDrawable().apply {
            cornerRadius = radius
            setColor(background)
            setStroke(borderWidth, borderColor)
        }
    }

    private fun clearContentListBackground() {
        contentList.setBackgroundResource(R.color.rds_transparent)
    }


    override val snackBarContainer: ViewGroup?
        get() = binding.snackBarContainer

    override fun applyStyle(vo: StyleVO?) {
        clearContentListBackground()

        if(vo == null) {
            contentContainer.setPadding(0, 0, 0, 0)
            topDivider?.visibility = View.GONE
        } else {
            // Each space is in dp and converted with the root's context, so a leftSpace of 16
            // becomes 16 dp worth of pixels on the left edge.
            contentContainer.setPadding(
                    vo.leftSpace.dpToPixels(root.context),
                    vo.topSpace.dpToPixels(root.context),
                    vo.rightSpace.dpToPixels(root.context),
                    vo.bottomSpace.dpToPixels(root.context))
            // A divider width of 0 or less hides the divider, and any positive width shows it.
            topDivider?.visibility = if(vo.dividerWidth > 0) View.VISIBLE else View.GONE
        }

        (root.layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParams ->
            root.context.let { context->

                if(vo != null) {
                    // Reached only when root carries margin layout params; the as? cast yields
                    // null otherwise, for example before root is added to a parent. Missing sides
                    // default to 0, so a left of 8 with a null top gives 8 dp on the left and none
                    // on top.
                    val margin = vo.margin
                    if (margin != null) {
                        layoutParams.setMargins(
                                (margin.left ?: 0).dpToPixels(context),
                                (margin.top ?: 0).dpToPixels(context),
                                (margin.right ?: 0).dpToPixels(context),
                                (margin.bottom ?: 0).dpToPixels(context))

                    } else {
                        // With no margin given, only the horizontal margins are set, to
                        // DEFAULT_HORIZONTAL_MARGIN; at 0 this matches the null-style branch below
                        // and leaves all four margins at 0.
                        layoutParams.setMargins(
                                DEFAULT_HORIZONTAL_MARGIN.dpToPixels(context),
                                0,
                                DEFAULT_HORIZONTAL_MARGIN.dpToPixels(context),
                                0)
                    }
                } else {
                    layoutParams.setMargins(
                            DEFAULT_HORIZONTAL_MARGIN.dpToPixels(context),
                            0,
                            DEFAULT_HORIZONTAL_MARGIN.dpToPixels(context),
                            0)
                }

            }
        }

        root.context.let {
            // The elvis branch runs only when no drawable was built, because the assignment inside
            // let yields Unit, not null.
            createBorderDrawable(it, vo?.background, vo?.border)?.let {
                root.background = it
            }?: kotlin.run {
                root.setBackgroundResource(R.drawable.rds_popup_background)
            }
        }

    }

    companion object {
        /**
         * Used for the left and right margins whenever the style carries no margin.
         */
        const val DEFAULT_HORIZONTAL_MARGIN = 0
    }
}
