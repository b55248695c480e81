/*
 * Produces message box header rows whose content is a FlexboxLayout built from a FlexBoxVO. The
 * factory keeps state: it stores the last flexBox given to bindData and the last layout it
 * created, so whichever of createViewHolder or bindData runs second completes the binding. Only
 * bindData wires clicks, and only while LiveFeatureFlag.isCashBackSubscribe is on; a tap then
 * opens the scheme through the SchemeHandler module.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DefaultCommonViewHolder
import com.telvilia.mobile.domain.livestream.abtest.LiveFeatureFlag
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithOptions
import com.google.android.flexbox.FlexboxLayout

/**
 * @contract 메시지함 헤더 가변 목록용 ViewHolder 팩토리
 */
class LiveMessageBoxHeaderVHFactory : CommonViewHolderFactory<CommonListEntity> {

    private var flexBox: FlexBoxVO? = null
    /**
     * Holds only the most recently created layout, so with several holders bindData updates just
     * the last one.
     */
    private var layout: FlexboxLayout? = null

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val layout = FlexboxLayout(parent.context)
        this.layout = layout
        // flexBox stays null here until bindData has stored one; -1 equals
        // ViewGroup.LayoutParams.MATCH_PARENT.
        layout.bindDataModelWithOptions(flexBox, width = -1)

        return DefaultCommonViewHolder.create(layout)
    }

    /**
     * flexBox를 저장하고, 레이아웃이 이미 생성되었다면 바로 바인딩하고 클릭 동작을 설정합니다.
     */
    fun bindData(flexBox: FlexBoxVO?, scheme: String?) {
        this.flexBox = flexBox
        // When no layout exists yet the value is only stored; createViewHolder binds it later but
        // sets no click listeners.
        val layout = this.layout ?: return
        layout.bindDataModelWithOptions(flexBox, width = -1)
        if (LiveFeatureFlag.isCashBackSubscribe) {
            // A null or blank scheme clears the layout's own listener.
            if (scheme.isNullOrBlank()) {
                ClickHookDispatcher.setOnClickListener(layout, null)
            } else {
                // 첫 번째 자식 뷰의 클릭을 FlexboxLayout 클릭으로 위임
                layout.getChildAt(0)?.let { child ->
                    ClickHookDispatcher.setOnClickListener(child) { layout.callOnClick() }
                }
                // The handler is looked up on every tap, so the SchemeHandler module must be
                // registered by the time the user taps.
                ClickHookDispatcher.setOnClickListener(layout) {
                    val handler = ModuleManager.requireModule(CommonModule.SCHEME_HANDLER) as SchemeHandler
                    handler.handleUrl(layout.context, scheme)
                }
            }
        }
    }

}
