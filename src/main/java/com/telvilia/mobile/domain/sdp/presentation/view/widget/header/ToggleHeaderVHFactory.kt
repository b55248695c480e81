/*
 * Builds a list view holder and binds a ToggleHeaderEntity into a ToggleHeaderView. bindItem sets
 * the theme padding first, then the texts, content spacing, container padding, dividers and
 * toggle, so later padding steps override earlier ones. When dividers or the toggle are absent
 * they are reset, so a recycled holder does not keep them from the previous item. Each bind with a
 * toggle stores the toggle status in shared preferences and wires clicks to EventRouter.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.header

import android.view.View
import android.view.ViewGroup

import androidx.core.content.edit

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.sdp.dto.ToggleButtonDTO
import com.telvilia.mobile.domain.sdp.dto.ToggleHeaderEntity
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.util.toDividerStyle
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.util.parseThemeSafely

class ToggleHeaderVHFactory : CommonViewHolderFactory<ToggleHeaderEntity> {

    /**
     * This top padding is the same non-RLUX value that bindTheme sets again on each bind.
     */
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ToggleHeaderEntity> {
        val context = parent.context
        return VH(
            ToggleHeaderView(context).apply {
                setPadding(0, 16.dpToPixels(context), 0, 0)
            }
        )
    }

    inner class VH(private val toggleHeaderView: ToggleHeaderView) : CommonViewHolder<ToggleHeaderEntity>(toggleHeaderView) {

        /**
         * bindTheme must run first, because its padding is what the null sides of containerPadding
         * fall back to.
         */
        override fun bindItem(entity: ToggleHeaderEntity?) {
            bindTheme(entity)
            entity?.entity?.let {
                ComponentLogFacade.sendExposureLogs(it.logging)
                toggleHeaderView.setTitle(it.title)
                toggleHeaderView.setHeaderTitle(it.headerTitle)
                toggleHeaderView.setSubTitle(it.subTitle)
                toggleHeaderView.setTitleMaxLines(it.titleMaxLines)
                toggleHeaderView.setDescription(it.description)
                toggleHeaderView.updateToggleLayout()
            }
            // Content padding is applied only when some side is positive; otherwise the view keeps
            // the padding it already had.
            entity?.entity?.style
                ?.takeIf { it.hasSpacing }
                ?.let {
                    toggleHeaderView.setContentPadding(
                        it.leftSpace.toFloat(),
                        it.topSpace.toFloat(),
                        it.rightSpace.toFloat(),
                        it.bottomSpace.toFloat()
                    )
                }
            // Each null side keeps the current padding, e.g. a null top under a non-RLUX theme
            // stays at 16 dp.
            entity?.entity?.containerPadding?.let {
                toggleHeaderView.setPadding(
                    it.left ?: toggleHeaderView.paddingLeft,
                    it.top ?: toggleHeaderView.paddingTop,
                    it.right ?: toggleHeaderView.paddingRight,
                    it.bottom ?: toggleHeaderView.paddingBottom
                )
            }

            // Without divider data both dividers are cleared, so a recycled holder does not show
            // the previous item's dividers.
            entity?.entity?.divider?.let {
                toggleHeaderView.topDivider = it.top.toDividerStyle()
                toggleHeaderView.bottomDivider = it.bottom.toDividerStyle()
            } ?: kotlin.run {
                toggleHeaderView.topDivider = null
                toggleHeaderView.bottomDivider = null
            }

            val toggleData = entity?.entity?.toggle
            if (toggleData != null) {
                toggleHeaderView.setToggleLayoutVisible(true)
                toggleHeaderView.setToggleStyle(toggleData.toggleStyle)
                toggleHeaderView.setToggleStatus(toggleData.status)
                // Runs on every bind, so the stored value follows the toggle status most recently
                // shown.
                toggleData.status.saveUnitPriceWithDeliveryFee()
                toggleHeaderView.setToggleClickListener {
                    onToggleClicked(toggleData, it)
                }
                ComponentLogFacade.sendExposureLogs(toggleData.action?.logging)
            } else {
                // A hidden toggle also drops its listener, so a recycled view cannot route an old
                // action.
                toggleHeaderView.setToggleLayoutVisible(false)
                toggleHeaderView.setToggleClickListener(null)
            }
        }

        private fun bindTheme(entity: ToggleHeaderEntity?) {
            val theme = entity?.entity?.theme
            val parsedTheme = theme.parseThemeSafely()
            toggleHeaderView.theme = parsedTheme

            // rlux 테마인 경우 마진 변경
            if (parsedTheme == Theme.RLUX) {
                // RLUX drops the 16 dp top padding used for other themes.
                toggleHeaderView.setPadding(0, 0, 0, 0)
            } else {
                toggleHeaderView.setPadding(0, 16.dpToPixels(toggleHeaderView.context), 0, 0)
            }
        }

        /**
         * True if any side is above zero; when every side is zero or negative, it counts as no
         * spacing.
         */
        private val StyleVO.hasSpacing
            get() = topSpace > 0 || bottomSpace > 0 || leftSpace > 0 || rightSpace > 0

        private fun onToggleClicked(dto: ToggleButtonDTO, v: View) {
            EventRouter.routeAction(
                context = v.context,
                action = dto.action
            )
        }

        // 토글 상태를 로컬에 저장한다.
        private fun Boolean?.saveUnitPriceWithDeliveryFee() {
            // The core-ktx edit applies asynchronously by default; a null status is stored as
            // false.
            CoupangSharedPref.getInstance().action().edit {
                putBoolean("unitPriceWithDeliveryFee", this@saveUnitPriceWithDeliveryFee ?: false)
            }
        }
    }
}
