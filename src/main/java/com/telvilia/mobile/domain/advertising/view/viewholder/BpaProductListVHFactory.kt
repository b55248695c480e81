/*
 * Builds holders for a horizontal list of brand product ads on a BpaProductListView with nested
 * scrolling turned off. Binding a BrandProductAdEntity sets the list's start padding from its item
 * count and puts the sponsored name in the footer. When the footer is visible, binding also adds a
 * tinted ad icon, and tapping the footer opens a popup with a sponsored description. Every bind
 * sets a 1 dp divider when no divider value exists and logs an impression. Item taps log a click
 * and call the injected CreativeNavigator, but only for landing URLs that the SchemeUtil check
 * accepts.
 */
package com.telvilia.mobile.domain.advertising.view.viewholder

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.design.dialog.DialogButtonInfo
import com.telvilia.mobile.design.dialog.DialogButtonStyle
import com.telvilia.mobile.design.dialog.Popup
import com.telvilia.mobile.domain.advertising.dto.BrandProductAdEntity
import com.telvilia.mobile.domain.advertising.scopedmodule.CreativeNavigator
import com.telvilia.mobile.domain.advertising.view.widget.BpaProductListView
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.Px
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getActivity

class BpaProductListVHFactory : CommonViewHolderFactory<CommonListEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder {
        val horizontalSectionView = BpaProductListView(parent.context)
        horizontalSectionView.setNestedScrollEnabled(false)

        return VH(horizontalSectionView)
    }

    inner class VH(private val horizontalSectionView: BaseHorizontalSectionView) : CommonHorizontalSectionViewHolder(horizontalSectionView) {
        /**
         * Injected lazily per holder and resolved on first access in onItemClick.
         */
        private val creativeNavigatorLazy = inject<CreativeNavigator>()
        private val creativeNavigator get() = creativeNavigatorLazy.value

        /**
         * One mutable instance per holder: adjustSectionPadding rewrites its start padding, so a
         * later BrandProductAdEntity bind replaces the value left by an earlier one.
         */
        private val layoutInformation =
            CommonHorizontalSectionViewHolder.LayoutInformation(16, 0, 16, 0, 16)

        /**
         * Returns a listener for every entity; it keeps the entity given here and leaves all
         * checks to onItemClick.
         */
        override fun createItemClickListener(entity: CommonListEntity?, isDeliveredItem: Boolean): View.OnClickListener {
            return View.OnClickListener { v -> onItemClick(entity, this, v)
            }
        }

        override fun bindItem(entity: CommonListEntity?) {
            super.bindItem(entity)
            (entity as? BrandProductAdEntity)?.let {
                adjustSectionPadding(it.entityList.size)
                horizontalSectionView.setFooterText(it.mainCreative.sponsored?.nameAttr)
                (horizontalSectionView as? BpaProductListView)?.let { listView ->
                    bindFooterIcon(listView.footerTextView, it)
                }
            }

            // Also applies when the entity itself is null, since the safe call then yields null.
            if (entity?.dividerVO == null) {
                horizontalSectionView.setDividerHeight(Dp.dpToPx(1, horizontalSectionView.context))
            }
            ViewEventLogHelper.logImpressionMarking(lazyTrackingLogger().value, itemView, entity)
        }

        override fun provideLayoutInformation(): CommonHorizontalSectionViewHolder.LayoutInformation {
            return layoutInformation
        }

        override fun createLayoutManager(entity: CommonListEntity?): RecyclerView.LayoutManager {
            val linearLayoutManager = LinearLayoutManager(horizontalSectionView.context)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            return linearLayoutManager
        }

        private fun onItemClick(entity: CommonListEntity?, vh: VH, view: View) {
            val brandProductAdEntity = entity as? BrandProductAdEntity ?: return
            val bpa = brandProductAdEntity.mainCreative ?: return
            // A landing URL rejected by the SchemeUtil check does nothing, with no log and no
            // navigation. An accepted URL is logged before landing, so a missing navigator still
            // leaves the click logged.
            if (SchemeUtil.isCoupangSchemeUrl(bpa.landingUrl)) {
                ViewEventLogHelper.logClickAction(vh.lazyTrackingLogger().value, view, bpa.logging)
                vh.creativeNavigator?.landing(bpa, vh.itemView)
            }
        }

        private fun adjustSectionPadding(entityCount: Int) {
            val context = itemView.context
            // Every branch yields dp, since the three-item branch converts its pixel result back
            // with Px.toDp. One item gets 0, and any count other than one or three gets 12.
            layoutInformation.setStartPadding(when(entityCount) {
                1 -> 0
                // Centers three items across the screen width.
                3 -> {
                    val itemWidth = Dp.dpToPx(96, context)
                    val margin = Dp.dpToPx(layoutInformation.itemMargin(), context)
                    val padding = Dp.dpToPx(layoutInformation.edgePadding(), context)
                    // Subtracts one edge padding, one item margin and three 96 dp items from the
                    // screen width, then halves the rest. If both accessors gave 16 on a 720 px
                    // screen at density 2: (720 − (32 + 32) − 576) / 2 = 40 px, which becomes 20
                    // dp. Narrower screens can make it negative.
                    val leftPadding = Px.toDp((DisplayMetricsProvider.getScreenWidth(context) - (padding + margin) - (itemWidth * entityCount)) / 2, context)
                    leftPadding
                }
                else -> 12
            })
        }

        private fun findSponsoredDescription(entity: BrandProductAdEntity): String? {
            val sponsoredDescription = entity.mainCreative.sponsored?.sponsoredDescription
            // 바로 가져올 수 없을때 대상 찾음.
            return if (sponsoredDescription.isNullOrEmpty()) {
                // Falls back to the first sub creative with a non-empty description; the result is
                // null when none has one.
                entity.subCreatives.firstOrNull { !it.sponsored?.sponsoredDescription.isNullOrEmpty() }?.sponsored?.sponsoredDescription
            } else {
                sponsoredDescription
            }
        }

        private fun bindFooterIcon(text: TextView, entity: BrandProductAdEntity) {
            // A hidden footer gets no icon and no click listener.
            if (text.visibility != View.VISIBLE) {
                return
            }
            val context = text.context
            // At density 2, iconSize is 8 px. The drawable is then 24 px square (three times
            // iconSize) in the right slot, the gap is 4 px, and the start padding is 8 px.
            val iconSize = context.dpToPxRounded(4)
            val iconPadding = iconSize shr 1
            val sponsoredDescription = findSponsoredDescription(entity)
            WidgetUtil.getTintedDrawable(
                context,
                com.telvilia.mobile.domain.advertising.R.drawable.ic_ad_icon,
                ContextCompat.getColor(context, com.telvilia.mobile.domain.advertising.R.color.rds_bluegray_300)
            ).apply {
                // The tinted drawable is treated as nullable; when it is null, the bounds step is
                // skipped and the right drawable slot is cleared.
                this?.setBounds(0, 0, iconSize + iconSize + iconSize, iconSize + iconSize + iconSize)
            }.let {
                text.compoundDrawablePadding = iconPadding
                text.setCompoundDrawables(null, null, it, null)
                text.setPadding(iconSize, 0, 0, 0)
            }
            if (!(sponsoredDescription.isNullOrEmpty())) {
                // Attached only when a description was found in the main or sub creatives.
                ClickHookDispatcher.setOnClickListener(text, View.OnClickListener { v -> onFooterIconClick(this, sponsoredDescription, v) })
            }
        }

        private fun onFooterIconClick(vh: VH, sponsoredDescription: String, v: View) {
            vh.showInfoDialog(v, sponsoredDescription)
        }

        private fun onDialogConfirm(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        private fun showInfoDialog(v: View, sponsoredDescription: String) {
            // Needs an Activity behind the view's context; without one the tap does nothing.
            val context = v.context.getActivity() ?: return
            val positiveButtonInfo = DialogButtonInfo.createButton(
                context.getString(R.string.str_identify),
                DialogButtonStyle.TEXT_PRIMARY,
                { dialog, which -> onDialogConfirm(dialog, which) })
            // The popup shows the description as its message, with one right-side button that only
            // dismisses it.
            val popup = Popup.builder(context)
                .setMessage(sponsoredDescription)
                .setRightButton(positiveButtonInfo)
                .create()

            TouchHookDispatcher.showDialog(popup)
        }
    }
}
