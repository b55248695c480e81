/*
 * Binds a creative entity into a sub-creative item. It loads the thumbnail and title, then fills
 * the delivery area with either a flexbox built from data or a single badge image. It then sets
 * title alignment and bottom view height by creative type, and sets a throttled click that logs
 * and lands. A layout-change listener added in init grows the item whenever it lays out shorter
 * than the bottom view's bottom edge. The order inside bindItem matters: applyLayoutByType reads
 * the flexbox visibility that the delivery branch has just set.
 */
package com.telvilia.mobile.domain.advertising.view.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.domain.advertising.AdvertisingSingletonEntryPoint
import com.telvilia.mobile.domain.advertising.R
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest
import com.telvilia.mobile.domain.advertising.dto.CreativeEntity
import com.telvilia.mobile.domain.advertising.scopedmodule.CreativeNavigator
import com.telvilia.mobile.domain.advertising.util.bindTextAttributes
import com.telvilia.mobile.domain.advertising.util.loadImageWithLatency
import com.telvilia.mobile.domain.advertising.util.setImageOrHide
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.notifyRecyclerViewChanged
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.EntryPointAccessors

class SubCreativeVH(view: View) : CommonViewHolder<CreativeEntity>(view) {
    private val container: View = view
    private val thumbView: ImageView? = view.findViewById(R.id.thumb)
    private val titleView: TextView? = view.findViewById(R.id.title) // Text or Image Type 상품명
    private val deliveryBadgeView: ImageView? = view.findViewById(R.id.deliveryBadge)
    /**
     * bottomView is typed non-null, so every layout used with this holder must contain
     * R.id.bottomView. The other views are optional and are only reached through safe calls.
     */
    private val bottomView: View = view.findViewById(R.id.bottomView)
    /**
     * Whether this layout exists decides if flexbox delivery data can be rendered at all.
     */
    private val deliveryFlexLayout: FlexboxLayout? = view.findViewById(R.id.deliveryFlexLayout)

    // The module container is looked up lazily, on first access
    private val navigator: CreativeNavigator? by createLazy(
        CreativeNavigator::class, null, null, { findModuleContainer() }, null
    )
    private val trackingLogger: TrackingLogger? by createLazy(
        TrackingLogger::class, null, null, { findModuleContainer() }, null
    )

    private var abTest: AdvertisingABTest? = null

    init {
        // This fires after each layout pass of the item and uses only the new bounds.
        container.addOnLayoutChangeListener { v, left, top, right, bottom, _, _, _, _ ->
            adjustHeightOnLayout(v, left, top, right, bottom)
        }
        itemView.context.applicationContext?.let {
            val entryPoint = EntryPointAccessors.fromApplication(
                it.applicationContext,
                AdvertisingSingletonEntryPoint::class.java
            )
            abTest = entryPoint.advertisingABTest
        }
    }

    /**
     * This only grows the item. For example, if the item lays out 120px tall and bottomView ends
     * at 140px, the height becomes 140 and the RecyclerView is notified so it lays out again. The
     * left and right values are unused.
     */
    private fun adjustHeightOnLayout(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        val bottomHeight = bottomView.bottom
        if ((bottom - top) < bottomHeight) {
            view.layoutParams.height = bottomHeight
            notifyRecyclerViewChanged(container)
        }
    }

    override fun bindItem(data: CreativeEntity?) {
        // Null data returns early and leaves the previous binding on screen.
        data ?: return

        val displayItemData = DisplayItemData(data.displayItem)
        // The symbol2 image URL wins, and deliveryBadgeIconUrl is the fallback.
        val deliveryTagImage: String = displayItemData.symbol2?.url ?: displayItemData.deliveryBadgeIconUrl
        // "IMAGE" creatives, and layouts without the flexbox, get null here, which forces the
        // badge branch below.
        val flexBoxData: FlexBoxVO? = if (deliveryFlexLayout != null && data.type != "IMAGE") displayItemData.flexBoxSecondary else null

        // 이미지 설정
        thumbView.loadImageWithLatency(data.image?.url, "bpa_image_srp_top_sub")

        // 타이틀 설정
        if (displayItemData.title.isNotBlank()) {
            titleView?.text = displayItemData.title
        } else {
            titleView?.bindTextAttributes(data.titleAttr)
        }

        // A null flexBoxData or an empty child list both count as empty, so the flexbox is used
        // only when there are children to render.
        if (!flexBoxData?.children.isNullOrEmpty()) {
            // 배송 정보 FlexboxLayout 렌더링
            deliveryBadgeView?.setVisible(false)
            deliveryFlexLayout?.setVisible(true)
            deliveryFlexLayout?.applyDataModel(flexBoxData)
        } else {
            // deliveryBadgeView 사용
            deliveryFlexLayout?.setVisible(false)
            // 배지 이미지가 최대 너비보다 넓으면 비율을 유지하며 축소
            displayItemData.symbol2?.let { image ->
                deliveryBadgeView?.let {view ->
                    if (view.layoutParams != null) {
                        // The layout params are edited in place. For example, at density 2, a
                        // 120x30 badge becomes 240x60px against a max of 192px, so it is set to
                        // 192x48. A badge at or under the max keeps its current params. A zero
                        // width or height sets only the width to the max.
                        val layoutParams = view.layoutParams
                        val customMaxWidth = dpToPixels(96, view.context)
                        val width = dpToPixels(image.width, view.context)
                        val height = dpToPixels(image.height, view.context)
                        if (width != 0 && height != 0) {
                            if (width > customMaxWidth) {
                                layoutParams.width = customMaxWidth
                                layoutParams.height = (customMaxWidth * (height.toFloat() / width)).toInt()
                            }
                        } else {
                            layoutParams.width = customMaxWidth
                        }
                    }
                }
            }
            // This runs even when symbol2 is null, in which case the badge URL comes from the
            // fallback deliveryBadgeIconUrl.
            deliveryBadgeView?.setImageOrHide(deliveryTagImage)
        }

        // This must come after the delivery branch, because it reads the flexbox visibility set
        // above.
        applyLayoutByType(data, deliveryTagImage)

        // Only the whole item is clickable. The vararg lets more views share the same handler.
        val clickableViews = arrayOf(itemView)
        bindClickListeners(data, *clickableViews)
    }

    private fun bindClickListeners(data: CreativeEntity, vararg views: View?) {
        views.forEach { view ->
            if (view != null) {
                // Each accepted click first logs the entity's logging data, then lands with the
                // clicked view.
                WidgetUtil.setThrottledClickListener(view) {
                    ViewEventLogHelper.logClickAction(trackingLogger, view, data.logging)
                    navigator?.landing(data, view)
                }
            }
        }
    }

    private fun applyLayoutByType(
        data: CreativeEntity,
        deliveryTagImage: String?
    ) {
        // An "IMAGE" creative always hides the badge, even if setImageOrHide showed it during
        // bind.
        if (data.type == "IMAGE") {
            // 텍스트 타입이 아님 -> bottom view 사이즈 고정 & 타이틀은 가운데 정렬
            titleView?.textAlignment = View.TEXT_ALIGNMENT_CENTER
            deliveryBadgeView?.visibility = View.GONE
            bottomView.layoutParams =
                bottomView.layoutParams.apply {
                    height = Dp.convertToPixels(bottomView.context, 18)
                }
        } else {
            titleView?.textAlignment = View.TEXT_ALIGNMENT_TEXT_START

            // When the flexbox is showing, the badge stays hidden as set in bindItem. Otherwise
            // the badge is shown only for a non-blank tag URL.
            if (deliveryFlexLayout?.visibility != View.VISIBLE) {
                // deliveryBadgeView 표시
                deliveryBadgeView?.setVisible(!deliveryTagImage.isNullOrBlank())
            }

            // 배송 태그가 없으면 높이 고정
            if (deliveryTagImage.isNullOrBlank()) {
                // Here bottomView is fixed at 18dp. When a tag exists, its height is not changed
                // by this method.
                bottomView.layoutParams =
                    bottomView.layoutParams.apply {
                        height = Dp.convertToPixels(bottomView.context, 18)
                    }
            }
        }
    }
}
