package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceViewArrangementVO
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.dto.DynamicCommonListKey
import com.telvilia.mobile.common.dto.product.UWidgetDynamicKey
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntityDelegateImpl
import com.telvilia.mobile.common.dto.uwidget.extractLegoPieceVO
import com.telvilia.mobile.common.dto.uwidget.getConvertedWidget
import com.telvilia.mobile.common.dto.uwidget.getCurrentTemplateVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.renderengine.error.UProtocolException
import com.telvilia.mobile.commonui.rds.renderengine.template.UTemplateProvider
import com.telvilia.mobile.commonui.rds.renderengine.view.bindWidgetWithExposure
import com.telvilia.mobile.commonui.rds.renderengine.view.createViewHolder
import com.telvilia.mobile.commonui.rds.renderengine.view.renderWidgetTracked
import com.telvilia.mobile.commonui.template.LegoDOMConfig
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.template.createLegoDOMConfig
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.StackHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.ViewHolderTypeManagerImpl
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_LOGGER
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

fun FlexboxLayout.addWidgetView(
    widget: UWidgetVO?,
    dependenciesProvider: DependenciesProvider,
    widthInDp: Int? = null,
    heightInDp: Int? = null,
    clear: Boolean = false
) {
    val config = LegoDOMConfig(ViewHolderTypeManagerImpl())

    config.protocol = Protocol.UNIFIED_PROTOCOL.INSTANCE
    widget?.let {
        // Clearing happens only when there is a widget, so a null widget keeps the old children
        // but hides the whole layout.
        if (clear) this.removeAllViews()
        val view = LegoContainerView(context)
        view.renderWidgetTracked(it, dependenciesProvider, config)

        val arrangedView = view.children.firstOrNull()
        val listLayoutParam: ViewGroup.LayoutParams? = arrangedView?.layoutParams

        // Sizes are set only for a view with no params, which always holds for this newly created
        // view.
        if (view.layoutParams == null) {
            // When no width is given, the rendered piece's width is used, or WRAP_CONTENT if there
            // is none. Width 0 means MATCH_PARENT, and any other value is used as is.
            val width = when (widthInDp) {
                null -> listLayoutParam?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT
                0 -> ViewGroup.LayoutParams.MATCH_PARENT
                else -> widthInDp
            }
            val height = when (heightInDp) {
                null -> listLayoutParam?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
                0 -> ViewGroup.LayoutParams.MATCH_PARENT
                else -> heightInDp
            }

            view.layoutParams =
                ViewGroup.LayoutParams(width, height)
        }

        this.addView(view)
    } ?: run {
        // A null widget hides this layout and logs the error instead of throwing.
        this.setGone()
        dependenciesProvider.rdsExtensionServiceProvider?.get(RDS_SERVICE_LOGGER)?.logException("SDUIFlexBoxExtension", UProtocolException("UWidgetVO is null"))
        return
    }
}

fun LegoContainerView.bindContainerView(
    uDynamicLayoutVO: UDynamicLayoutVO?,
    dependenciesProvider: DependenciesProvider
) {
    val widget = uDynamicLayoutVO?.getConvertedWidget() ?: run {
        this.setGone()
        dependenciesProvider.rdsExtensionServiceProvider?.get(RDS_SERVICE_LOGGER)?.logException(
            "SDUIFlexBoxExtension",
            UProtocolException("Converted UWidgetVO is null")
        )
        return
    }

    this.setVisible()
    // 위젯의 dynamicKey 를 비교하여 렌더링 여부를 결정
    this.loadTemplateIfChanged(widget, dependenciesProvider.templateProvider)
    this.bindWidgetWithExposure(widget, dependenciesProvider)
}

/**
 * 이 뷰의 캐시 키가 [widget]의 dynamicKey와 다를 경우에만 템플릿의 piece를 로드해 다시 그린다.
 */
private fun LegoContainerView.loadTemplateIfChanged(
    widget: UWidgetVO,
    templateProvider: UTemplateProvider,
) {
    val currentKey = getTag(R.id.sdui_container_layout_cache) as? UWidgetDynamicKey

    val entity = UWidgetEntityDelegateImpl()
    entity.setWidget(widget)
    val newDynamicKey = entity.dynamicCommonListKey
    // Both keys null counts as unchanged, so nothing is rendered. The tag is written only after a
    // piece is rendered, so a missing template or an uncalled callback leaves the old key and the
    // next call retries.
    if (currentKey == newDynamicKey) return

    (newDynamicKey as? UWidgetDynamicKey)?.template?.let { template ->
        templateProvider.loadTemplateContent(template, null, false) { pieceVO ->
            renderPieceIntoView(this, newDynamicKey, pieceVO)
        }
    }
}

/**
 * 주어진 [pieceVO]로 ViewHolder를 생성해 [containerView]를 렌더링한다.
 * [newKey]를 캐시 태그로 갱신해 다음 [loadTemplateIfChanged] 호출 시 중복 로드를 방지한다.
 */
private fun renderPieceIntoView(containerView: LegoContainerView, newKey: DynamicCommonListKey?, pieceVO: LegoPieceVO<*>) {
    val config = LegoDOMConfig(ViewHolderTypeManagerImpl())
    config.protocol = Protocol.UNIFIED_PROTOCOL.INSTANCE

    containerView.createViewHolder(pieceVO, config)

    // The tag is set after createViewHolder, so if that call throws, the old key stays and the
    // next bind reloads.
    containerView.setTag(
        R.id.sdui_container_layout_cache,
        newKey,
    )
}

fun FlexboxLayout.bindFlexLayout(
    uDynamicLayoutVO: UDynamicLayoutVO?,
    dependenciesProvider: DependenciesProvider,
) {
    // Defaults apply here, so maxHeight is reset to the unbounded value on every call.
    bindFlexLayoutSized(uDynamicLayoutVO, dependenciesProvider)
}

fun FlexboxLayout.bindFlexLayoutWithSize(
    uDynamicLayoutVO: UDynamicLayoutVO?,
    dependenciesProvider: DependenciesProvider,
    widthInDp: Int?,
    heightInDp: Int?,
    isFillForFlex: Boolean,
) {
    bindFlexLayoutSized(uDynamicLayoutVO, dependenciesProvider, widthInDp, heightInDp, isFillForFlex)
}

/**
 * [uDynamicLayoutVO] 를 이 [FlexboxLayout]에 바인딩한다.
 *
 * @param widthInDp  컨테이너 뷰에 지정할 width. null 이면 이 레이아웃의 layoutParams 값을 사용한다.
 * @param heightInDp 컨테이너 뷰에 지정할 height. null 이면 이 레이아웃의 layoutParams 값을 사용한다.
 * @param maxHeightDp 컨테이너 뷰의 최대 높이. null 이면 제한하지 않는다.
 */
fun FlexboxLayout.bindFlexLayoutSized(
    uDynamicLayoutVO: UDynamicLayoutVO?,
    dependenciesProvider: DependenciesProvider,
    widthInDp: Int? = null,
    heightInDp: Int? = null,
    isFillForFlex: Boolean = false,
    maxHeightDp: Int? = null,
) {
    val widget = uDynamicLayoutVO?.getConvertedWidget() ?: run {
        this.setGone()
        dependenciesProvider.rdsExtensionServiceProvider?.get(RDS_SERVICE_LOGGER)?.logException(
            "SDUIFlexBoxExtension",
            UProtocolException("Converted UWidgetVO is null")
        )
        return
    }

    this.setVisible()

    // An explicit argument wins; otherwise this FlexboxLayout's own size is passed down. For
    // example, if this layout is MATCH_PARENT (-1), the container is sized -1 as well.
    val effectiveWidth = widthInDp ?: this.layoutParams?.width
    val effectiveHeight = heightInDp ?: this.layoutParams?.height
    val lego = widget.getCurrentTemplateVO().extractLegoPieceVO()
    // FlexBox인 경우 currentTemplate.piece.layoutParams 도 fill 로 강제
    if (isFillForFlex && lego?.type == ViewType.FLEXBOX.viewTypeString) {
        if (effectiveWidth != null && effectiveWidth != ViewGroup.LayoutParams.WRAP_CONTENT) {
            if (lego.layoutParams?.size?.width == null ||
                lego.layoutParams?.size?.width == -1f ||
                lego.layoutParams?.viewArrangement?.horizontal == null
            ) {
                if (lego.layoutParams == null) {
                    lego.layoutParams = LegoPieceLayoutParamsVO()
                }

                if (lego.layoutParams?.viewArrangement == null) {
                    lego.layoutParams?.viewArrangement = LegoPieceViewArrangementVO()
                }

                lego.layoutParams?.viewArrangement?.horizontal = "fill"
            }
        }
        // This uses the same rule as width, applied to height and the vertical arrangement.
        if (effectiveHeight != null && effectiveHeight != ViewGroup.LayoutParams.WRAP_CONTENT) {
            if (lego.layoutParams?.size?.height == null ||
                lego.layoutParams?.size?.height == -1f ||
                lego.layoutParams?.viewArrangement?.vertical == null
            ) {
                if (lego.layoutParams == null) {
                    lego.layoutParams = LegoPieceLayoutParamsVO()
                }

                if (lego.layoutParams?.viewArrangement == null) {
                    lego.layoutParams?.viewArrangement = LegoPieceViewArrangementVO()
                }

                lego.layoutParams?.viewArrangement?.vertical = "fill"
            }
        }
    }

    // 캐시된 컨테이너 뷰를 재사용하여 바인딩
    val containerView = obtainContainerView(this, widget, dependenciesProvider.templateProvider)
    containerView.bindWidgetWithExposure(widget, dependenciesProvider)

    val arrangedView = containerView.children.firstOrNull()

    // 바인딩된 LegoPieceVO 기반으로 children의 layoutParams
    val pieceLayoutParams = arrangedView?.layoutParams

    // uDynamicLayoutVO의 크기 지정값과 바인딩된 LegoPieceVO 기반의 크기 지정값은 우선순위가 다르게 적용됨.
    val layoutWidth = when {
        // 목록의 크기값이 직접 지정된 경우 항상 지정된 값을 우선함
        effectiveWidth != null -> if (effectiveWidth == 0) ViewGroup.LayoutParams.MATCH_PARENT else effectiveWidth
        // 지정되지 않은 경우 바인딩된 LegoPieceVO 기반의 크기 지정값을 사용
        pieceLayoutParams != null -> pieceLayoutParams.width
        else -> ViewGroup.LayoutParams.WRAP_CONTENT
    }
    val layoutHeight = when {
        // 목록의 크기값이 직접 지정된 경우 항상 지정된 값을 우선함
        effectiveHeight != null -> if (effectiveHeight == 0) ViewGroup.LayoutParams.MATCH_PARENT else effectiveHeight
        // 지정되지 않은 경우 바인딩된 LegoPieceVO 기반의 크기 지정값을 사용
        pieceLayoutParams != null -> pieceLayoutParams.height
        else -> ViewGroup.LayoutParams.WRAP_CONTENT
    }

    if (containerView.layoutParams == null) {
        containerView.layoutParams = ViewGroup.LayoutParams(layoutWidth, layoutHeight)
    } else {
        // 목록의 크기값이 직접 지정된 경우 항상 지정한 값이 적용되어야 함
        containerView.layoutParams?.width = layoutWidth
        containerView.layoutParams?.height = layoutHeight
        // Changing fields on the existing params object does not schedule a layout by itself.
        containerView.requestLayout()
    }
    // maxHeightDp 가 없으면 FlexboxLayout 의 최대 크기 값으로 되돌린다
    if (maxHeightDp != null) {
        (containerView.layoutParams as? FlexboxLayout.LayoutParams)?.apply {
            maxHeight = maxHeightDp.dpToPixels(context)
            containerView.layoutParams = this
        }
    } else {
        (containerView.layoutParams as? FlexboxLayout.LayoutParams)?.apply {
            // 16777215 is 2^24 − 1. Resetting to it keeps a cap from an earlier bind of a reused
            // view from carrying over.
            maxHeight = 16777215
            containerView.layoutParams = this
        }
    }
}

fun FlexboxLayout.bindWidgetToFlexLayout(
    widgetVO: UWidgetVO?,
    dependenciesProvider: DependenciesProvider,
    width: Int? = null,
    height: Int? = null,
    isFillForFlex: Boolean = false
) {
    val widget = widgetVO ?: run {
        this.setGone()
        dependenciesProvider.rdsExtensionServiceProvider?.get(RDS_SERVICE_LOGGER)?.logException(
            "SDUIFlexBoxExtension",
            UProtocolException("Converted UWidgetVO is null")
        )
        return
    }

    this.setVisible()

    val lego = widget.getCurrentTemplateVO().extractLegoPieceVO()
    // FlexBox인 경우 currentTemplate.piece.layoutParams 도 fill 로 강제
    if (isFillForFlex && lego?.type == ViewType.FLEXBOX.viewTypeString) {
        // This uses the same fill rule as bindFlexLayoutSized, but only on the passed width and
        // height, with no fallback to this layout's own params.
        if (width != null && width != ViewGroup.LayoutParams.WRAP_CONTENT) {
            if (lego.layoutParams?.size?.width == null ||
                lego.layoutParams?.size?.width == -1f ||
                lego.layoutParams?.viewArrangement?.horizontal == null
            ) {
                if (lego.layoutParams == null) {
                    lego.layoutParams = LegoPieceLayoutParamsVO()
                }

                if (lego.layoutParams?.viewArrangement == null) {
                    lego.layoutParams?.viewArrangement = LegoPieceViewArrangementVO()
                }

                lego.layoutParams?.viewArrangement?.horizontal = "fill"
            }
        }
        if (height != null && height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            if (lego.layoutParams?.size?.height == null ||
                lego.layoutParams?.size?.height == -1f ||
                lego.layoutParams?.viewArrangement?.vertical == null
            ) {
                if (lego.layoutParams == null) {
                    lego.layoutParams = LegoPieceLayoutParamsVO()
                }

                if (lego.layoutParams?.viewArrangement == null) {
                    lego.layoutParams?.viewArrangement = LegoPieceViewArrangementVO()
                }

                lego.layoutParams?.viewArrangement?.vertical = "fill"
            }
        }
    }

    // 캐시된 컨테이너 뷰를 재사용하여 바인딩
    val containerView = obtainContainerView(this, widget, dependenciesProvider.templateProvider)
    containerView.bindWidgetWithExposure(widget, dependenciesProvider)

    val arrangedView = containerView.children.firstOrNull()

    // 바인딩된 LegoPieceVO 기반으로 children의 layoutParams
    val pieceLayoutParams = arrangedView?.layoutParams

    // 위젯의 크기 지정값과 바인딩된 LegoPieceVO 기반의 크기 지정값은 우선순위가 다르게 적용됨.
    val layoutWidth = when {
        // 목록의 크기값이 직접 지정된 경우 항상 지정된 값을 우선함
        width != null -> if (width == 0) ViewGroup.LayoutParams.MATCH_PARENT else width
        // 지정되지 않은 경우 바인딩된 LegoPieceVO 기반의 크기 지정값을 사용
        pieceLayoutParams != null -> pieceLayoutParams.width
        else -> ViewGroup.LayoutParams.WRAP_CONTENT
    }
    val layoutHeight = when {
        // 목록의 크기값이 직접 지정된 경우 항상 지정된 값을 우선함
        height != null -> if (height == 0) ViewGroup.LayoutParams.MATCH_PARENT else height
        // 지정되지 않은 경우 바인딩된 LegoPieceVO 기반의 크기 지정값을 사용
        pieceLayoutParams != null -> pieceLayoutParams.height
        else -> ViewGroup.LayoutParams.WRAP_CONTENT
    }

    if (containerView.layoutParams == null) {
        containerView.layoutParams = ViewGroup.LayoutParams(layoutWidth, layoutHeight)
    } else {
        // 목록의 크기값이 직접 지정된 경우 항상 지정한 값이 적용되어야 함
        containerView.layoutParams?.width = layoutWidth
        containerView.layoutParams?.height = layoutHeight
        containerView.requestLayout()
    }
}

/**
 * [this] 이하에서 [viewClazz] 의 인스턴스인 뷰들을 재귀적으로 가져온다.
 *
 * - [this]는 뷰 계층 구조를 탐색하기 위한 루트 [ViewGroup]이다.
 *
 * @param viewClazz 검색할 뷰의 타입 클래스
 * @param T 검색할 뷰의 타입
 * @return 주어진 타입의 뷰들을 포함하는 시퀀스를 반환한다.
 */
fun <T> ViewGroup?.filterSubView(viewClazz: Class<T>): Sequence<T> {
    return sequence {
        // A null receiver yields an empty sequence. The hierarchy is read lazily, only while the
        // sequence is iterated.
        val v = this@filterSubView ?: return@sequence

        for (view in v.children) {
            // Matches are yielded depth-first, parent before descendants, and a matching ViewGroup
            // is still searched below.
            if (viewClazz.isInstance(view)) {
                @Suppress("UNCHECKED_CAST")
                (view as? T)?.let { yield(it) }
            }

            if (view is ViewGroup) {
                yieldAll(view.filterSubView(viewClazz))
            }
        }
    }
}

/**
 * Lego View Hierarchy에서 컨테이너의 첫 자식의 첫 자식이 FlexboxLayout이면 반환한다.
 *
 * - [this]는 Lego 구조를 탐색하기 위한 루트 [View]이다.
 *
 * @return [FlexboxLayout]을 반환하고, 찾지 못하면 null을 반환한다.
 */
fun View?.findFlexboxLayout(): FlexboxLayout? {
    val legoContainerView = this as? ViewGroup ?: return null
    val arrangedContainerView = legoContainerView.children.firstOrNull() as? ViewGroup

    // Only the first child at each of the two levels is checked; a FlexboxLayout anywhere else is
    // not found.
    return arrangedContainerView?.children?.firstOrNull() as? FlexboxLayout
}

fun FlexboxLayout.findContainerView(): LegoContainerView? = this.children.firstOrNull() as? LegoContainerView

/**
 * A null receiver, or one with no container or holder, gives an empty list.
 */
fun FlexboxLayout?.getHolderIds(): List<String> {
    val holderIds: MutableList<String> = ArrayList()
    this?.findContainerView()?.viewHolder?.let { collectHolderIds(it, holderIds) }
    return holderIds
}

private fun collectHolderIds(viewHolder: ViewHolder<*>?, result: MutableList<String>) {
    if (viewHolder == null) return
    // Holders without an id are skipped, but a StackHolder's children are still visited. The
    // result is in pre-order.
    viewHolder.id?.let { result.add(it) }
    if (viewHolder is StackHolder) {
        for (child in viewHolder.children) {
            collectHolderIds(child, result)
        }
    }
}

private fun obtainContainerView(
    container: ViewGroup,
    widget: UWidgetVO,
    templateProvider: UTemplateProvider,
): LegoContainerView {
    // 캐시 키는 뷰가 렌더링할 템플릿 데이터 자체(DynamicCommonListKey)
    val entity = UWidgetEntityDelegateImpl()
    entity.setWidget(widget)
    val newKey = entity.dynamicCommonListKey

    // 컨테이너에 저장된 캐시 맵 가져오기
    val cacheMap = container.getTag(R.id.sdui_container_view_cache) as? Map<*, *>

    // 1. 현재 키로 바인딩된 뷰가 캐시에 있다면 즉시 반환
    (cacheMap?.get(newKey) as LegoContainerView?)?.let { return it }

    // 2. 뷰가 없다면 보유한 다른 뷰들은 제거한다.
    container.removeAllViews()

    // 3. ViewHolder 생성에 쓸 설정 준비
    val config = createLegoDOMConfig(ViewHolderTypeManagerImpl())

    // 4. 새 컨테이너 뷰 생성
    val containerView = LegoContainerView(container.context)

    (newKey as? UWidgetDynamicKey)?.template?.let { template ->
        // 5. 템플릿을 로드해 ViewHolder를 생성하고, 캐시 맵을 갱신한 뒤 컨테이너에 추가
        templateProvider.loadTemplateContent(template, null, false) { pieceVO ->
            containerView.createViewHolder(pieceVO, config)
            // The view is cached and attached only inside this callback. If the callback never
            // runs, the caller gets a detached, uncached view, and the next call starts from
            // scratch again. The map holds only one entry, so a key change always evicts the
            // previous view.
            container.setTag(R.id.sdui_container_view_cache, mapOf(newKey to containerView))
            container.addView(containerView)
        }
        // The returned view may not have its ViewHolder or parent yet; callers bind and size it
        // without checking either.
        return containerView
    }

    // 템플릿이 없으면 캐시를 비운다
    container.setTag(R.id.sdui_container_view_cache, null)
    return containerView
}
