/*
 * Renders a banner from a BannerEntity: the optional style sets the background color and four
 * guideline insets, the flexbox children are rebuilt from the entity's data model, and the end
 * text button is bound with a click handler. A click passes the action's url and rCodeMap to the
 * KeepAddingProxy, and that call's completion callback rebinds the link with the selected-button
 * data. When the entity has no triangle, the triangle is hidden and the constraints are rewritten
 * so the top divider sits at the parent's top. The views are looked up lazily, so setData depends
 * on the layout that init inflates.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.handlebar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.TextButtonDynamicViewItemVO
import com.telvilia.mobile.common.dto.cart.KeepAddingAction
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.KeepAddingProxy
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.rds.extension.bindTextButton
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.TextButton
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

class KeepAddingBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Each lookup below runs on first use, which comes after init has inflated the layout, so
     * these ids must exist in keep_adding_banner_view.
     */
    private val bannerContainer: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.banner_container) }
    private val flexboxLayout: FlexboxLayout by lazy { findViewById<FlexboxLayout>(R.id.flexbox_layout) }
    private val bannerLink: TextButton by lazy { findViewById<TextButton>(R.id.banner_link) }
    private val triangle: ImageView by lazy { findViewById<ImageView>(R.id.triangle) }
    private val leftGuideline: Guideline by lazy { findViewById<Guideline>(R.id.left_guideline) }
    private val rightGuideline: Guideline by lazy { findViewById<Guideline>(R.id.right_guideline) }
    private val bottomGuideline: Guideline by lazy { findViewById<Guideline>(R.id.bottom_guideline) }
    private val topGuideline: Guideline by lazy { findViewById<Guideline>(R.id.top_guideline) }
    // Resolved from the scoped module container this view is attached to; may be absent
    private val keepAddingProxy: KeepAddingProxy? by createLazy(
        KeepAddingProxy::class,
        moduleContainer = { findModuleContainer() })
    private val bottomDivider: View by lazy { findViewById<View>(R.id.bottom_divider) }
    private val topDivider: Divider by lazy { findViewById<Divider>(R.id.top_divider) }

    init {
        // These defaults fill the parent's width and wrap the content's height, and they apply
        // only until a parent adds this view with its own params.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Passing this as the root attaches the inflated children straight into this
        // ConstraintLayout.
        inflate(context, R.layout.keep_adding_banner_view, this)
    }

    fun setData(entity: BannerEntity) {
        // With a null style, the background and guideline offsets keep whatever values they
        // already had.
        entity.style?.let { vo ->
            vo.background?.let { bannerContainer.setBackgroundColor(WidgetUtil.parseColor(it)) }
            // The padding values are converted from dp to pixels, and each guideline is offset
            // from its own edge, begin for left and top, end for right and bottom.
            leftGuideline.setGuidelineBegin(dpToPixels(vo.paddingLeft, context))
            rightGuideline.setGuidelineEnd(dpToPixels(vo.paddingRight, context))
            bottomGuideline.setGuidelineEnd(dpToPixels(vo.paddingBottom, context))
            topGuideline.setGuidelineBegin(dpToPixels(vo.paddingTop, context))
        }

        // Clearing first stops repeated setData calls from piling up children.
        flexboxLayout.removeAllViews()
        flexboxLayout.applyDataModel(entity.flexBox)

        // If endButton is not a TextButtonDynamicViewItemVO, the safe cast yields null, so the
        // link is not rebound and keeps its earlier binding.
        val endButtonData =
            (entity.endButton as? TextButtonDynamicViewItemVO)?.data
        val selectedEndButtonData =
            (entity.selectedEndButton as? TextButtonDynamicViewItemVO)?.data

        endButtonData?.let {
            bannerLink.bindTextButton(
                vo = it,
                clickHandler = object : com.telvilia.mobile.rds.extension.OnClickListener {
                    override fun onClick(view: View, actionVO: ActionVO?): Boolean {
                        // If the action data is not a KeepAddingAction or has no url, the click
                        // does nothing and is not logged.
                        val keepAddingAction = actionVO?.data as? KeepAddingAction
                        keepAddingAction?.url?.let { url ->
                            // On completion the link switches to its selected appearance
                            keepAddingProxy?.onClickKeepAdding(url, keepAddingAction.rCodeMap) {
                                bannerLink.bindTextButton(selectedEndButtonData)
                            }
                            // Logging happens as soon as the proxy call is made, not on
                            // completion, and it still happens when the proxy is null.
                            view.logImplicitClick(
                                contentIds = arrayOf(),
                                component = "SAVE_IN_CART"
                            )
                        }
                        // The handler returns true whether or not the click reached the proxy.
                        return true
                    }
                })
        }

        if (entity.triangle != null) {
            triangle.setVisible()
            // The triangle's margins come from its own style's margin, which may be null.
            WidgetUtil.setMarginsFromVo(triangle, entity.triangle?.style?.margin)
        } else {
            triangle.setGone()
            // Without the triangle, the top divider is pinned to the parent's top
            ConstraintSet().apply {
                // Cloning first keeps every existing constraint, so applyTo changes only the two
                // connections set here.
                clone(this@KeepAddingBannerView)
                connect(topDivider.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                // The banner container is chained below the moved divider so that it follows the
                // divider up.
                connect(bannerContainer.id, ConstraintSet.TOP, topDivider.id, ConstraintSet.BOTTOM)
                applyTo(this@KeepAddingBannerView)
            }
        }
    }
}
