/*
 * Shows the promotion message row of the cart list, such as a reward cash notice, with optional
 * section title, badge icon, subtitle, link button and footer divider. The factory inflates the
 * layout and VH looks up its views once. When VH is built it creates its own cart repository;
 * onAttachRepository later swaps in the list's repository and action listener. Binding first asks
 * the repository for a summary section under "REWARD_CASH" and falls back to the given section. It
 * then lays out the title area, sizes the subtitle, wires the link and logs an impression once per
 * section object.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSourceImpl
import com.telvilia.mobile.domain.cart.data.repository.CartListAdapterRepository
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository
import com.telvilia.mobile.domain.cart.di.module.CartModuleEntryPoint
import com.telvilia.mobile.domain.cart.dto.CartSection
import com.telvilia.mobile.domain.cart.dto.PromotionMessageSection
import com.telvilia.mobile.domain.cart.presentation.model.CarouselManager
import com.telvilia.mobile.domain.cart.presentation.model.CartFbiWidgetManager
import com.telvilia.mobile.domain.cart.presentation.model.CartIntendedToBuyManager
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors

open class CartPromotionMessageVHFactory : CommonViewHolderFactory<PromotionMessageSection> {
    override fun createViewHolder(parent: ViewGroup): CartSectionViewHolder<PromotionMessageSection> {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.cart_reward_cash_view, parent, false)
        return VH(itemView)
    }

    /**
     * VH and setContainerExpanded are open, and icon, footerDivider, containerV1 and
     * adapterRepository are protected, so subclasses can change layout or read the repository.
     */
    open class VH(itemView: View) : CartSectionViewHolder<PromotionMessageSection>(itemView) {
        private val titleContainer: ViewGroup = itemView.findViewById(R.id.cart_promotion_message_title_container)
        protected val icon: ImageView = itemView.findViewById(R.id.cart_promotion_message_icon)
        private val title: TextView = itemView.findViewById(R.id.cart_promotion_message_title)
        private val subtitle: TextView = itemView.findViewById(R.id.cart_promotion_message_subtitle)
        private val linkButton: TextView = itemView.findViewById(R.id.cart_promotion_message_link_button)
        protected val footerDivider: View = itemView.findViewById(R.id.cart_footer_divider)
        private val container: View = itemView.findViewById(R.id.container)
        protected val containerV1: ViewGroup = itemView.findViewById(R.id.container_v1) //v1

        private val sectionTitleContainer: ViewGroup = itemView.findViewById(R.id.cash_section_title_container)
        private val sectionTitle: TextView = itemView.findViewById(R.id.cash_section_title)
        private val sectionTitleDivider: Divider = itemView.findViewById(R.id.cash_section_title_divider)

        /**
         * Stays null until onAttachRepository runs; every use goes through ?., so clicks and
         * logging before that do nothing.
         */
        private var actionListener: CartActionListener? = null
        protected var adapterRepository: ICartListAdapterRepository
            private set

        init {
            val deviceUser = EntryPointAccessors.fromApplication<CommonModuleEntryPoint>(itemView.context).deviceUser
            val cartSharedPrefInterface = EntryPointAccessors.fromApplication<CartModuleEntryPoint>(itemView.context)
                .cartSharedPrefInterface
            val localDataSource = CartPaginationLocalDataSourceImpl(deviceUser, cartSharedPrefInterface)
            // This repository is the default until onAttachRepository replaces it, and bind reads
            // the "REWARD_CASH" summary section from whichever one is current.
            adapterRepository = CartListAdapterRepository(
                localDataSource,
                CarouselManager(),
                CartFbiWidgetManager(localDataSource, CartSection.SectionType.CART_FBI_WIDGET),
                CartIntendedToBuyManager(localDataSource)
            )
        }

        override fun bind(section: PromotionMessageSection, pos: Int, changedPos: Int) {
            val pageModelSection = adapterRepository.getSectionFromAdditionalSummary("REWARD_CASH")
            // A section from the repository takes priority, so the section passed to bind is drawn
            // only when the repository has none for that key.
            val newSection = pageModelSection ?: section
            bindSection(newSection)
        }

        private fun bindLink(vo: LinkVO, section: PromotionMessageSection, listener: CartActionListener?) {
            val link = vo.requestUri
            val name = vo.name
            // The button is shown only if both the request URI and the name are non-empty; if
            // either is missing or empty, it is hidden.
            if (!link.isNullOrEmpty() && !name.isNullOrEmpty()) {
                setVisible(linkButton)
                linkButton.text = name
                CartUtil.bindClick(linkButton) {
                    // The listener is the one passed in at bind time, so a later
                    // onAttachRepository does not change this click handler until the row is bound
                    // again.
                    listener?.onOpenPromotionLink(link, section.groupId)
                }
            } else {
                setGone(linkButton)
            }
        }

        open fun setContainerExpanded(expanded: Boolean) {
            // When collapsed, the container gets height 0 but stays in the layout; width is always
            // MATCH_PARENT.
            container.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, if (expanded) RecyclerView.LayoutParams.WRAP_CONTENT else 0)
        }

        override fun onAttachRepository(cartPageModel: ICartListAdapterRepository, listener: CartActionListener?, needLogin: Boolean) {
            this.adapterRepository = cartPageModel
            this.actionListener = listener
        }

        fun bindSection(section: PromotionMessageSection) {
            val screenWidth = DisplayMetricsProvider.getScreenWidth(itemView.context)
            // AB tracking is logged on every bind, unlike the impression below, which is guarded
            // by isLogSent.
            this.actionListener?.onLogAbTrackingWhenLogin(section.loggingVO)

            // A section title replaces the icon and title row: the title container is hidden, the
            // subtitle loses its top margin, and the content is indented 10dp instead of 16dp.
            if (section.sectionTitle != null) {
                setVisible(sectionTitleContainer)
                setVisible(sectionTitleDivider)
                setGone(titleContainer)
                (subtitle.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 0
                WidgetUtil.setLeftPadding(containerV1, Dp.toPixels(10,containerV1.context))
                sectionTitle.renderRichTextWithFlag(section.sectionTitle)
                // This check comes after the 10dp left padding is set, so a title-only section
                // ends up with zero padding on every side.
                if (CollectionUtil.isEmpty(section.subTitle) && section.link == null) {
                    containerV1.setPadding(0,0,0,0)
                }
            } else {
                setGone(sectionTitleContainer)
                setGone(sectionTitleDivider)
                setVisible(titleContainer)
                (subtitle.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = subtitle.context.let { context -> Dp.toPixels(8,context) }
                WidgetUtil.setLeftPadding(containerV1, Dp.toPixels(16,containerV1.context))
                CartUtil.bindImage(icon, adapterRepository.getBadgeImageByBadgeType(section.badgeType))
                CartUtil.setTextAttributes(title, section.title)
            }

            // The subtitle is measured as it would be drawn with the subtitle view's paint, and
            // that width decides whether it is laid out on two lines.
            val subtitleWidth = CartUtil.measureTextWidth(SpannedUtil.buildSpannableList(itemView.context, section.subTitle), subtitle.paint)
            val subtitleWidthDP = Dp.holderToPixels(this, 64)
            // For example, if the screen is 1080px, the subtitle measures 900px and the 64 value
            // comes back as 192px, then 1092 > 1080 and twoLine is true.
            val twoLine = subtitleWidth + subtitleWidthDP > screenWidth

            CartUtil.setTextAttributesWithBreak(subtitle, section.subTitle, false, false, twoLine)
            val link = section.link
            // A null link hides the button here, and bindLink hides it when the URI or name is
            // empty, so a reused row never keeps an old button.
            if (link != null) {
                bindLink(link, section, this.actionListener)
            } else {
                setGone(linkButton)
            }

            footerDivider.visibility = if (section.isHasDivider) View.VISIBLE else View.GONE
            // The flag is stored on the section object, so binding the same object again does not
            // log again, while a new section object logs once more.
            if (!section.isLogSent) {
                this.actionListener?.onLogImpressionForPromotionMessage(section.groupId, section.availableCash)
                section.isLogSent = true
            }

            // This runs last, so a section with isVisible false is still fully bound but its
            // container is collapsed to zero height.
            setContainerExpanded(section.isVisible)
        }
    }
}
