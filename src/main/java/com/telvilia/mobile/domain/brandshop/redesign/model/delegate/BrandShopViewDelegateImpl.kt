/*
 * Holds the brand shop list screen's view work on behalf of a presenter, which passes its own
 * actions in as lambdas that the views call back. A binding stored by initBinding is the state
 * most methods share; until it is set, anything that goes through it does nothing. Several methods
 * build a header, footer or filter view on first use and return it, so the caller keeps that
 * object and passes it back on later calls. The floating top button is shown or hidden through
 * delayed tasks posted on its layout.
 */
package com.telvilia.mobile.domain.brandshop.redesign.model.delegate

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.product.BrandStyleFilterVO
import com.telvilia.mobile.common.dto.search.FilterGroupVO
import com.telvilia.mobile.common.dto.search.FilterValueType
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.commonui.filter.FilterViewController
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.list.ListEmptyView
import com.telvilia.mobile.domain.brandshop.R
import com.telvilia.mobile.domain.brandshop.databinding.BrandshopFragmentListBinding
import com.telvilia.mobile.domain.brandshop.redesign.util.BrandShopSpannedUtils
import com.telvilia.mobile.domain.brandshop.widget.BrandShopSubCategoryDialog
import com.telvilia.mobile.domain.brandshop.widget.BrandShopSubCategoryPopupView
import com.telvilia.mobile.domain.brandshop.widget.BrandShopWishButtonView
import com.telvilia.mobile.domain.brandshop.widget.BrandStyleFilterListItemLayout
import com.telvilia.mobile.domain.brandshop.widget.viewholder.BrandShopEmptyFooterViewVHFactory
import com.telvilia.mobile.domain.brandshop.widget.viewholder.SubCategoryFilterNavigatorHeaderVHFactory
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.CompatUtils
import com.telvilia.mobile.tti.ListViewSupportUtil
import com.telvilia.mobile.tti.TtiLogger

/**
 * BrandShopViewDelegate의 구현체
 */
class BrandShopViewDelegateImpl : BrandShopViewDelegate {

    /**
     * Null until initBinding runs; every use goes through a safe call, so calls made earlier, or
     * after a null binding is passed in, change nothing.
     */
    private var binding: BrandshopFragmentListBinding? = null

    private fun showTopImage() {
        binding?.topButton?.visibility = View.VISIBLE
    }

    private fun hideTopImage() {
        binding?.topButton?.visibility = View.GONE
    }

    override fun initBinding(binding: BrandshopFragmentListBinding?) {
        this.binding = binding
    }

    override fun initDrawerLayout(resourceWrapper: ResourceWrapper) {
        // LOCKED_CLOSED stops the user opening the drawer with a swipe; code can still open it.
        binding?.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding?.drawerLayout?.setScrimColor(WidgetUtil.getColorCompat(resourceWrapper.resources, R.color.drawer_dimmer_background))
        binding?.drawerLayout?.setDrawerShadow(R.drawable.drawer_shadow, Gravity.END)
    }

    override fun initFilterRelatedView(filterViewController: FilterViewController) {
        // The main shortcut bar gets only SERVICE, while the sub bar gets SUB_SERVICE, CUSTOM and
        // RESULT; the drawer container is registered with the same controller.
        binding?.let {
            filterViewController.registerShortcuts(it.floatingShortcut.shortcutView, FilterShortcutBar.Type.SERVICE)
            filterViewController.registerShortcuts(it.floatingShortcut.subShortcutView, FilterShortcutBar.Type.SUB_SERVICE, FilterShortcutBar.Type.CUSTOM, FilterShortcutBar.Type.RESULT)
            filterViewController.registerDrawer(it.drawerContainer)
        }
    }

    override fun loadEmptyResult(context: Context, emptyView: ListEmptyView?, selectedFilters: List<FilterGroupVO>?, errorMsg: String?) {
        emptyView?.run {
            // The filtered message is shown only when the caller passed selected filters and the
            // list FilterUtils returns for the SORT_KEY type is also non-empty; otherwise the
            // plain NO_DATA state is used.
            val noResultFilters = FilterUtils.getSelectedFilterList(selectedFilters, FilterValueType.SORT_KEY)
            if (!selectedFilters.isNullOrEmpty() && noResultFilters.isNotEmpty()) {
                setEmptyView(ListEmptyView.LoadStatus.EMPTY_WITH_FILTER)
                setNoResultMassage(BrandShopSpannedUtils.buildSearchMessage(context, noResultFilters, errorMsg))
            } else {
                setEmptyView(ListEmptyView.LoadStatus.NO_DATA)
            }
        }
    }

    override fun updateListPosition(lastPosition: Int, layoutManager: LinearLayoutManager, headerViewCount: Int) {
        // The app bar is expanded at once, with no animation, so the restored row is not covered
        // by a collapsed bar.
        binding?.appBarLayout?.setExpanded(true, false)
        // A negative position means there is nothing to restore. Header rows sit ahead of the data
        // in the adapter, so for lastPosition 3 and 2 headers the list scrolls to adapter position
        // 5, placed at the top with offset 0.
        if (lastPosition >= 0) {
            layoutManager.scrollToPositionWithOffset(lastPosition + headerViewCount, 0)
        }
    }

    override fun showSubCategoryDialog(context: Context, categoryCode: String?, subCategoryFilterGroup: FilterGroupVO?, isChangeResultPage: Boolean, presenterAction: () -> Unit) {
        // The sub-category change reaches the presenter only when isChangeResultPage is true;
        // otherwise the dialog's change goes no further than this listener.
        BrandShopSubCategoryDialog.show2(context, categoryCode, subCategoryFilterGroup, object : BrandShopSubCategoryPopupView.OnSuCategoryFilterListener {
            override fun isLoading(): Boolean {
                //로딩 바를 노출하지 않는다.
                return false
            }

            override fun onSubCategoryFilterChange() {
                if (isChangeResultPage) {
                    presenterAction()
                }
            }
        })
    }

    override fun showSubCategoryFilterHeaderView(subCategoryFilterVHFactory: SubCategoryFilterNavigatorHeaderVHFactory?, categoryCode: String?, categoryFilterGroup: FilterGroupVO?, isChangeResultPage: Boolean, listAdapter: CommonListAdapter, presenterAction: () -> Unit): SubCategoryFilterNavigatorHeaderVHFactory? {
        var retrunItem = subCategoryFilterVHFactory
        // The header factory is created and added once; later calls get back the passed-in factory
        // without adding it again, so the caller must keep the returned value and pass it in next
        // time.
        if (retrunItem == null) {
            retrunItem = SubCategoryFilterNavigatorHeaderVHFactory(categoryCode, categoryFilterGroup) {
                if (isChangeResultPage) {
                    presenterAction()
                }
            }
            listAdapter.addHeaderViewFactory(retrunItem, true)
        }
        return retrunItem
    }

    override fun changeVisibleFloatingButton(visibleItemCount: Int, firstVisibleItem: Int, delayTImeMills: Long) {
        // The button is hidden while the first visible item is row 0 or when nothing is visible,
        // and shown once the list has scrolled past the first row; both changes wait
        // delayTImeMills.
        if (visibleItemCount > 0) {
            if (firstVisibleItem == 0) {
                invisibleTopButton(delayTImeMills)
            } else {
                visibleTopButton(delayTImeMills)
            }
        } else {
            invisibleTopButton(delayTImeMills)
        }
    }

    override fun invisibleTopButton(delayTImeMills: Long) {
        //표시 작업을 지우고 지연 후 floating image 숨기기
        binding?.topButtonLayout?.removeCallbacks(showTopImageTask())
        binding?.topButtonLayout?.postDelayed(hideTopImageTask(), delayTImeMills)
    }

    override fun visibleTopButton(delayTImeMills: Long) {
        //숨김 작업 지우기
        binding?.topButtonLayout?.removeCallbacks(hideTopImageTask())
        //지연 후 floating image 보이기
        binding?.topButtonLayout?.postDelayed(showTopImageTask(), delayTImeMills)
    }

    /**
     * Each call returns a new Runnable wrapping hideTopImage, which callers post on
     * topButtonLayout.
     */
    private fun hideTopImageTask(): Runnable {
        return Runnable { hideTopImage() }
    }

    private fun showTopImageTask(): Runnable {
        return Runnable { showTopImage() }
    }

    /**
     * The list is scrolled and the app bar expanded before presenterAction runs, so the presenter
     * sees the view already at the top.
     */
    override fun moveToTop(presenterAction: () -> Unit) {
        binding?.listView?.scrollToPosition(0)
        binding?.appBarLayout?.setExpanded(true, false)
        presenterAction()
    }

    /**
     * The empty view stores no logic of its own; both buttons just run the lambdas the caller
     * passed.
     */
    override fun createEmptyView(context: Context?, emptyViewTopPadding: Int, requestButtonClickAction: () -> Unit, filterResetAction: () -> Unit): ListEmptyView {
        return ListEmptyView(context).apply {
            this.setEmptyViewTopPadding(emptyViewTopPadding)
            this.setOnListEmptyViewListenerAdapter(object : ListEmptyView.OnListEmptyViewListenerAdapter() {
                override fun onRequestButtonClick(view: View) {
                    requestButtonClickAction()
                }

                override fun onFilterResetClick(view: View) {
                    filterResetAction()
                }
            })
        }
    }

    /**
     * Resets the title text color and removes the color filters on the cart and back buttons and
     * the wish button.
     */
    override fun clearFilterTitleBar(baseTitleBar: BaseTitleBar?, baseTitleBarWishButton: BrandShopWishButtonView?, titleTextColor: Int) {
        baseTitleBar?.textMainTitle?.setTextColor(titleTextColor)
        baseTitleBar?.buttonCart?.clearColorFilter()
        baseTitleBar?.buttonBack?.clearColorFilter()
        baseTitleBarWishButton?.setFilterColor(0)
    }

    override fun scrollInterpolation(alpha: Float, zzimEnable: Boolean, baseTitleBar: BaseTitleBar?, baseTitleBarWishButton: BrandShopWishButtonView?) {
        // The same alpha drives the delimiter line and the fading layout, so both fade together
        // while scrolling.
        baseTitleBar?.delimiterLine?.alpha = alpha
        baseTitleBar?.alphaLayout?.alpha = alpha

        if (zzimEnable) {
            // The wish button is visible only when alpha is exactly 1f; at 0.99 it stays hidden.
            setWishButtonSelected(alpha == 1f, baseTitleBarWishButton)
        }
    }

    private fun setWishButtonSelected(visible: Boolean, likeButton: BrandShopWishButtonView?) {
        likeButton?.run {
            // Visibility is changed only when it differs from the button's current isWishVisible,
            // so repeated scroll events with the same result do nothing.
            if (visible != this.isWishVisible) {
                WidgetUtil.setVisibleOrGone(this, visible)
            }
        }
    }

    override fun setEmptyFooterView(context: Context, footerViewFactory: BrandShopEmptyFooterViewVHFactory?, listAdapter: CommonListAdapter, requestButtonClickAction: () -> Unit, filterResetAction: () -> Unit): BrandShopEmptyFooterViewVHFactory? {
        // Any existing footer is removed first so only one empty footer sits in the adapter. If an
        // exception is thrown before the new factory is made, it is logged and the previous
        // factory, already removed, is what gets returned.
        var temp = footerViewFactory
        try {
            temp?.run {
                listAdapter.removeFooterViewFactory(this, false)
            }

            temp = createEmptyFooterView(context, requestButtonClickAction, filterResetAction)
            listAdapter.addFooterViewFactory(temp, true)

            // Posting the scroll lets it run after the adapter change above has been applied, so
            // the last position includes the new footer.
            val task = Runnable { scrollToFooter(listAdapter) }
            binding?.listView?.post(task)
        } catch (e: Exception) {
            L.d(BrandShopViewDelegateImpl::class.java.simpleName, e)
        }

        return temp
    }

    private fun scrollToFooter(adapter: CommonListAdapter) {
        binding?.listView?.scrollTo(0, 0)
        // The last adapter position is the footer just added, since it is added after all other
        // rows.
        binding?.listView?.scrollToPosition(adapter.itemCount - 1)
    }

    private fun createEmptyFooterView(context: Context, requestButtonClickAction: () -> Unit, filterResetAction: () -> Unit): BrandShopEmptyFooterViewVHFactory {
        return BrandShopEmptyFooterViewVHFactory(context, object : ListEmptyView.OnListEmptyViewListenerAdapter() {
            override fun onRequestButtonClick(view: View) {
                requestButtonClickAction()
            }

            override fun onFilterResetClick(view: View) {
                filterResetAction()
            }
        })
    }

    override fun setFooterView(context: Context, parentScreen: String?, tabMenuHelper: TabMenuHelper) {
        // The tab menu is given the fixed id R.id.tab_menu and is bound to the HOME2 tab after it
        // is added to footerView.
        val footerTabMenu = TabMenu(context).apply {
            id = R.id.tab_menu
            setParentScreen(parentScreen)
        }

        binding?.footerView?.addView(footerTabMenu)
        tabMenuHelper.bindData(footerTabMenu, TabType.HOME2)
    }

    override fun setImageLatencyTracking(layoutManager: LinearLayoutManager, ttiLogger: TtiLogger, presenterAction: () -> Unit) {
        binding?.listView?.apply {
            viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // The check passes only once the last visible position is above 0 and
                            // the list has child views; a list showing only row 0 keeps waiting
                            // for later layouts.
                            if (layoutManager.findLastVisibleItemPosition() <= 0 || childCount <= 0) {
                                // 아직 데이터 render 가 안된 상태
                                return
                            }

                            // RemoveOnGlobalLayoutListener
                            CompatUtils.removeLayoutListener(this@apply, this)

                            ListViewSupportUtil.scanImageViews(ttiLogger, this@apply)
                            presenterAction()
                        }
                    }
            )
        }
    }

    override fun showBrandStyleFilterView(context: Context, brandStyleFilterVO: BrandStyleFilterVO?, brandStyleFilterListItemLayout: BrandStyleFilterListItemLayout?, presenterAction: (String) -> Unit): BrandStyleFilterListItemLayout? {
        var returnLayout = brandStyleFilterListItemLayout
        // With a null style filter nothing is built or added and the passed-in layout is returned
        // unchanged.
        brandStyleFilterVO?.let {
            // The layout, its listener and its data are set only on creation; a later call with a
            // new VO reuses the old layout and does not call setData again.
            if (returnLayout == null) {
                returnLayout = BrandStyleFilterListItemLayout(context)
                        .apply {
                            setOnStyleFilterChangeListener {
                                presenterAction(it!!)
                            }
                            setData(it)
                        }
            }

            // Whether new or reused, the layout is put back into headerView on every call with a
            // non-null VO.
            addFilterView(context, binding?.headerView, returnLayout)
        }

        return returnLayout
    }

    private fun addFilterView(context: Context, layout: LinearLayout?, filterView: View?) {
        // Clearing first removes the layout added on an earlier call, so adding the same view
        // again does not fail because it already has a parent.
        layout?.removeAllViews()
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // An empty full-width FrameLayout is added above the filter view.
        val top = FrameLayout(context)
        top.layoutParams = params
        layout?.addView(top)

        filterView?.let {
            layout?.addView(it)
        }

        // bringToFront puts the header above its sibling views in the parent's drawing order.
        layout?.bringToFront()
    }
}
