/*
 * Binds an RDS badge dynamic item into its view. The view is shown only when the badge has a text
 * expression, text or start image, and is hidden otherwise. Invalid data is reported to the error
 * collector instead of throwing. Component style is applied in every case, and bindItem then
 * layers a badge style override taken from the holder's inner params.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.front.datamodel.common.definition.lego.BadgeInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.BadgeDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.BadgeVO
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyRdsBadgeStyleOverride
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.RdsBadgeViewHolder
import com.telvilia.mobile.rds.openplatform.adapter.bindBadge
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

internal class RdsBadgeDataBinder(
    override val dependenciesProvider: DependenciesProvider
) : LegoDataBinder<BadgeDynamicViewItemVO, RdsBadgeViewHolder>() {

    override fun bindViewContent(data: BadgeDynamicViewItemVO, viewHolder: RdsBadgeViewHolder) {
        val view = viewHolder.view

        // Logging is bound only when the common map feature flag is on.
        if (dependenciesProvider.legoFeatures?.isCommonMapFlagF() == true) {
            bindLog(view, data.data?.logging)
        }

        // badge 데이터 유효성 확인
        val badgeData = data.takeIf { hasValidBadgeData(it) }

        badgeData?.let {
            // badge의 유효성 검증이 끝났으므로 static type으로 캐스팅 가능
            val badgeVo = it.data
            view.setVisible()
            // The item id is passed as the badge's event id.
            view.bindBadge(badgeVo as BadgeVO, eventId = it.id)
        } ?: view.setGone()

        // This runs whether the badge was shown or hidden, so a hidden badge still gets its style.
        view.applyComponentStyle(data.style)
    }

    /**
     * The base binding runs first, and the badge override is applied afterwards so it wins over
     * it; innerParams must be a BadgeInnerParamsVO or the cast throws.
     */
    override fun bindItem(data: BadgeDynamicViewItemVO, viewHolder: RdsBadgeViewHolder) {
        super.bindItem(data, viewHolder)
        data.applyRdsBadgeStyleOverride(viewHolder.innerParams as BadgeInnerParamsVO)
    }

    /**
     * badge데이터의 유효성을 검증한다.
     *  1. textExpression, text, startImage중 하나라도 값이 있어야한다.
     *
     * @param data 검증할 badge데이터
     *
     * @return boolean 유효성 검증 결과
     */
    private fun hasValidBadgeData(data: BadgeDynamicViewItemVO): Boolean {
        // Null and empty strings both count as absent; startImage is checked only for null.
        val hasTextExpression = !data.data?.textExpression.isNullOrEmpty()
        val hasText = !data.data?.text.isNullOrEmpty()
        val hasStartImage = data.data?.startImage != null

        val isValid = hasTextExpression || hasText || hasStartImage

        // Invalid data is reported, not thrown, and the caller then hides the view.
        if (!isValid) {
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                Exception("Badge data is invalid. textExpression, text and startImage are all empty")
            )
        }

        return isValid
    }
}
