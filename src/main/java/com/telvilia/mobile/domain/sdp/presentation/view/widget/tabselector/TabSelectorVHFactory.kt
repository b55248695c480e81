/*
 * Renders an option tab selector inside a common list: the factory inflates the layout and wraps
 * it in a view holder that feeds the tab list to a TabSelectorAdapter, and can put a foldable
 * header above the options. bindItem runs in a fixed order: adapter theme, highlight and items,
 * padding, the fold section, an item exposure listener, dividers with their margins, and last the
 * theme color for the top divider. The fold state lives in the holder, so a rebind keeps it unless
 * the data forces a fold. Exposure logs go out from pre-draw callbacks that remove themselves
 * after the first draw with a visible area.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemOptionTabLayoutBinding
import com.telvilia.mobile.domain.sdp.dto.OptionTabFold
import com.telvilia.mobile.domain.sdp.dto.OptionTabSelectorEntity
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.applyStylePadding
import com.telvilia.mobile.domain.sdp.util.toDividerStyle
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.util.parseThemeSafely
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class TabSelectorVHFactory : CommonViewHolderFactory<OptionTabSelectorEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<OptionTabSelectorEntity> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ProductDetailViewItemOptionTabLayoutBinding.inflate(inflater, parent, false)
        // Nested scrolling is turned off for the option list.
        binding.optionList.isNestedScrollingEnabled = false
        return VH(binding)
    }

    internal inner class VH(private val binding: ProductDetailViewItemOptionTabLayoutBinding) :
        CommonViewHolder<OptionTabSelectorEntity>(binding.root), FoldStateHolder {

        private val adapter: TabSelectorAdapter = TabSelectorAdapter()
        /**
         * Stays null until the fold section first sets it; the getter reports false until then.
         */
        private var _foldState: Boolean? = null
        /**
         * Lets bindFoldSection take the fold state from the data only on the first bind of this
         * holder.
         */
        private var firstBind = true

        override var foldState: Boolean
            get() = _foldState ?: false
            set(value) { _foldState = value }

        init {
            // The adapter is attached once here; bindItem only pushes new theme, highlight and
            // items into it.
            binding.optionList.adapter = adapter
        }

        /**
         * A null style hides the divider instead of leaving it with old styling.
         */
        private fun applyDivider(divider: Divider, style: Divider.Style?) {
            if (style != null) {
                divider.setVisible()
                divider.applyStyle(style)
            } else {
                divider.setGone()
            }
        }

        // The RLUX theme paints a visible top divider in a darker color.
        private fun applyTopDividerTheme(theme: String?) {
            theme ?: return
            val safeTheme = theme.parseThemeSafely()
            // Only recolors a divider that is already visible, so this must run after applyDivider
            // has set its visibility.
            if (safeTheme == Theme.RLUX && binding.topDivider.visibility == View.VISIBLE) {
                binding.topDivider.setBackgroundColor(binding.topDivider.context.getColor(R.color.rds_bluegray_1000))
            }
        }

        private fun applyDividerMargins(entity: OptionTabSelectorEntity?) {
            // Margins are only applied to collapsible tab selectors.
            val enableCollapse = entity?.entity?.tabList?.firstOrNull()?.enableCollapse == true
            // Returns early only when the first tab does not enable collapse and there is no
            // foldData; a fold section alone is enough to apply margins.
            if (!enableCollapse && entity?.entity?.foldData == null) return
            val tabSelector = entity?.entity
            val divider = tabSelector?.divider ?: return
            val params = binding.topDivider.layoutParams as? ViewGroup.MarginLayoutParams ?: return

            params.apply {
                // Each side goes through toInt and then Dp.holderToPixels; a side missing from the
                // divider margin keeps the current value.
                topMargin = divider.margin?.top?.let { Dp.holderToPixels(this@VH, it.toInt()) } ?: topMargin
                bottomMargin = divider.margin?.bottom?.let { Dp.holderToPixels(this@VH, it.toInt()) } ?: bottomMargin
                leftMargin = divider.margin?.left?.let { Dp.holderToPixels(this@VH, it.toInt()) } ?: leftMargin
                rightMargin = divider.margin?.right?.let { Dp.holderToPixels(this@VH, it.toInt()) } ?: rightMargin
            }
            // Setting the params back makes the view pick up the changed margins.
            binding.topDivider.layoutParams = params
        }

        private fun setCollapse(
            collapse: OptionTabFold,
            isCollapse: Boolean
        ) {
            // Folded hides the list and shows the fold image, while expanded shows the list and
            // the unfold image; either side hides the description when it has no text.
            if (isCollapse) {
                binding.optionList.setGone()
                collapse.collapseDescription?.let {
                    binding.collapseDescription.renderRichTextWithFlag(it)
                } ?: binding.collapseDescription.setGone()
                ProductDetailUtil.loadImage(binding.collapseImage, collapse.foldImage, null)
            } else {
                binding.optionList.setVisible()
                collapse.expandDescription?.let {
                    binding.collapseDescription.renderRichTextWithFlag(it)
                } ?: binding.collapseDescription.setGone()
                ProductDetailUtil.loadImage(binding.collapseImage, collapse.unfoldImage, null)
                collapse.expandLogging?.let { logging ->
                    val optionList: View = binding.optionList
                    // With a threshold of 0, minHeight is 0, so any nonzero visible area counts as
                    // exposed.
                    val threshold = 0f
                    // Sends the exposure log once the list is visible on screen
                    val exposeListener = object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            val rect = Rect()
                            val globalVisibleRect = optionList.getGlobalVisibleRect(rect)
                            val area = rect.width() * rect.height()
                            val minHeight = (optionList.measuredHeight * threshold).toInt()
                            if (optionList.isShown && optionList.visibility == View.VISIBLE && globalVisibleRect &&
                                area > 0 && rect.height() >= minHeight
                            ) {
                                ComponentLogFacade.sendImpLog(logging)
                                // Removing itself means the expand exposure log is sent once per
                                // listener.
                                optionList.viewTreeObserver?.removeOnPreDrawListener(this)
                            }
                            // Returning true lets the frame draw whether or not the log was sent.
                            return true
                        }
                    }
                    optionList.viewTreeObserver?.addOnPreDrawListener(exposeListener)
                    optionList.viewTreeObserver?.addOnWindowAttachListener(object : ViewTreeObserver.OnWindowAttachListener {
                        override fun onWindowAttached() {}

                        // Drops the listener on detach so one that never fired does not stay on
                        // the observer.
                        override fun onWindowDetached() {
                            optionList.viewTreeObserver?.removeOnPreDrawListener(exposeListener)
                        }
                    })
                }
            }
        }

        private fun bindFoldSection(collapse: OptionTabFold) {
            binding.collapseLayout.setVisible()
            // The fold section impression log is sent on every bind, not just the first.
            ComponentLogFacade.sendImpLog(collapse.logging)
            collapse.title?.let {
                binding.collapseTitle.renderRichTextWithFlag(it)
            } ?: binding.collapseTitle.setGone()
            // Once set, the fold state survives a rebind unless isForceFolded is true. For
            // example, with folded true, a user who expands and then scrolls back still sees the
            // list expanded.
            if (firstBind || collapse.isForceFolded == true) {
                foldState = collapse.folded ?: false
                firstBind = false
            }
            setCollapse(collapse, foldState)
            // Each tap toggles the state, redraws the section, and writes "collapse" or "expand"
            // into the first click schema's mandatory map before the click logs are sent.
            ClickHookDispatcher.setOnClickListener(binding.collapseLayout) {
                foldState = !foldState
                setCollapse(collapse, foldState)
                collapse.logging?.apply {
                    if (foldState) this.clickSchemas?.getOrNull(0)?.mandatory?.put("clickValue", "collapse")
                    else this.clickSchemas?.getOrNull(0)?.mandatory?.put("clickValue", "expand")
                    ComponentLogFacade.sendClickLogs(this)
                }
            }
        }

        override fun bindItem(entity: OptionTabSelectorEntity?) {
            val optionTabSelectorDTO = entity?.entity

            val theme = optionTabSelectorDTO?.theme
            adapter.setTheme(theme?.parseThemeSafely())
            adapter.setHighlighted(optionTabSelectorDTO?.useNewStyle ?: false)
            adapter.setItems(optionTabSelectorDTO?.tabList)
            binding.optionList.applyStylePadding(optionTabSelectorDTO?.space)

            val optionTabSelectCollapseDTO = optionTabSelectorDTO?.foldData
            // Without foldData, the header is hidden and the list is forced visible, which undoes
            // a fold left on a reused holder.
            if (optionTabSelectCollapseDTO != null) {
                bindFoldSection(optionTabSelectCollapseDTO)
            } else {
                binding.collapseLayout.setGone()
                binding.optionList.setVisible()
            }

            val root: View = binding.root
            val threshold = 0f
            // Sends the exposure log once the item is visible on screen
            val exposeListener = object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val rect = Rect()
                    val globalVisibleRect = root.getGlobalVisibleRect(rect)
                    val area = rect.width() * rect.height()
                    val minHeight = (root.measuredHeight * threshold).toInt()
                    if (root.isShown && root.visibility == View.VISIBLE && globalVisibleRect &&
                        area > 0 && rect.height() >= minHeight
                    ) {
                        ComponentLogFacade.sendImpLog(entity?.loggingVO)
                        root.viewTreeObserver?.removeOnPreDrawListener(this)
                    }
                    return true
                }
            }
            root.viewTreeObserver?.addOnPreDrawListener(exposeListener)
            // Removes the pending item exposure listener when the root leaves the window.
            root.viewTreeObserver?.addOnWindowAttachListener(object : ViewTreeObserver.OnWindowAttachListener {
                override fun onWindowAttached() {}

                override fun onWindowDetached() {
                    root.viewTreeObserver?.removeOnPreDrawListener(exposeListener)
                }
            })

            // Top and bottom dividers are styled separately, and a null style from toDividerStyle
            // hides that side.
            optionTabSelectorDTO?.divider?.let { divider ->
                applyDivider(binding.topDivider, divider.top.toDividerStyle())
                applyDivider(binding.bottomDivider, divider.bottom.toDividerStyle())
                applyDividerMargins(entity)
            } ?: run {
                binding.topDivider.setGone()
                binding.bottomDivider.setGone()
            }
            // Runs last so it sees the visibility that applyDivider has just set on the top
            // divider.
            applyTopDividerTheme(theme)
        }
    }
}
