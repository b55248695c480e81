/*
 * Turns the seller store page's widget callbacks into calls on SellerStorePagePresenter, so the
 * screen only has to attach these objects to its views. List scrolling drives paging and the top
 * button's visibility. Adapter events are routed first by the item's view type and then by the id
 * of the clicked view. Keyboard, search-box, filter and drawer events each become a single
 * presenter call. The keyword editor and title bar are injected later through setters and read
 * only when an event arrives, so the search listeners do nothing until setKeywordEditTextView has
 * been called.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store

import android.content.Context
import android.transition.Transition
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.search.FilterGroupVO
import com.telvilia.mobile.common.dto.search.FilterVO
import com.telvilia.mobile.common.dto.search.enums.SearchViewMode
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.filter.widget.DrawerFilterView
import com.telvilia.mobile.commonui.widget.header.SearchBarTypeGnbListener
import com.telvilia.mobile.commonui.widget.textview.CancelableEditTextView
import com.telvilia.mobile.domain.seller.kotlin.model.dto.OnSellerAdapterEventListener
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.SellerRecyclerViewScrollEventListener
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.SellerRecyclerViewScrollListener
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.list.SellerRecyclerViewAdapter
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.list.SellerViewInnerItemListener
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager
import com.telvilia.mobile.foundation.util.view.CompatUtils
import com.telvilia.mobile.tti.ListViewSupportUtil

class SellerStorePageEventListener(private val presenter: SellerStorePagePresenter,
                                   private val layoutManager: LinearLayoutManager?,
                                   private val context: Context?,
                                   topButtonImage: ImageView) {

    /**
     * Read only by the transition listener; stays null until setTitleBar is called.
     */
    private var titleBar: SearchBarTypeGnbListener? = null
    /**
     * Null until setKeywordEditTextView is called, and every search listener below checks for that
     * before acting.
     */
    private var keywordEditTextView: CancelableEditTextView? = null

    /**
     * Makes the same presenter call as an ASYNC_ITEM_SELECTED adapter event, so both paths log
     * rank impressions the same way.
     */
    val impressionListener: SellerRecyclerViewAdapter.ItemImpressionListener = object : SellerRecyclerViewAdapter.ItemImpressionListener {
        override fun onItemImpression(item: ListItemEntity?, position: Int) {
            presenter.logRankImpression(item, position)
        }
    }

    /**
     * onLoadMore passes true to loadData to request the next page. The top button shows once the
     * first visible index is 1 or more, so index 0 hides it; INVISIBLE keeps the button's layout
     * space.
     */
    val scrollListener = SellerRecyclerViewScrollListener(layoutManager, object : SellerRecyclerViewScrollEventListener {
        override fun onLoadMore() {
            presenter.loadData(true)
        }

        override fun onFirstVisibleItemChanged(firstVisibleItem: Int) {
            topButtonImage.visibility = if (firstVisibleItem >= 1) View.VISIBLE else View.INVISIBLE
            presenter.onScrolled(firstVisibleItem)
        }
    })

    /**
     * Only the close event does any work: the presenter refreshes once, after the drawer has fully
     * closed, and not on every slide step.
     */
    val drawerListener: DrawerLayout.DrawerListener = object : DrawerLayout.DrawerListener {
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

        override fun onDrawerOpened(drawerView: View) {}

        override fun onDrawerClosed(drawerView: View) {
            presenter.refreshView()
        }

        override fun onDrawerStateChanged(newState: Int) {}
    }

    /**
     * Drops userData and hands the rest to dispatchAdapterEvent.
     */
    val adapterEventListener: OnSellerAdapterEventListener<ListItemEntity> = object : OnSellerAdapterEventListener<ListItemEntity> {
        override fun onAdapterEvent(adapterEvent: ListItemEntity.ItemEvent, view: View, listItemWrapper: ListItemEntity, position: Int, userData: Any?) {
            dispatchAdapterEvent(adapterEvent, view, listItemWrapper, position)
        }
    }

    /**
     * Forwards impressions and clicks coming from items nested inside list rows.
     */
    val innerItemListener: SellerViewInnerItemListener = object : SellerViewInnerItemListener {
        override fun onItemShown(entity: ListItemEntity?, position: Int) {
            presenter.logImpressionItem(entity, position)
        }

        override fun onItemClick(entity: ListItemEntity?, view: View?) {
            presenter.onItemClick(entity, view)
        }
    }

    /**
     * The selected group and filter arguments are ignored; selecting a filter only makes the
     * presenter destroy its web view.
     */
    val filterEventListener: DrawerFilterView.FilterEventListener = object : DrawerFilterView.FilterEventListener {
        override fun onFilterRequested() {
            presenter.loadExtraFilters()
        }

        override fun onFilterSelected(filterGroupVO: FilterGroupVO?, filterVO: FilterVO?) {
            presenter.destroyWebView()
        }
    }

    /**
     * The keyboard's search or done action, or any Enter key event, submits the editor's current
     * text. The listener returns true in every case, so it consumes all editor actions, including
     * ones it does not handle.
     */
    val editorActionListener = TextView.OnEditorActionListener { _, event, keyEvent ->
        if (event == EditorInfo.IME_ACTION_SEARCH ||  // 키보드 검색버튼
                event == EditorInfo.IME_ACTION_DONE ||  // 키보드 완료버튼
                (keyEvent != null &&
                        keyEvent.keyCode == KeyEvent.KEYCODE_ENTER)) {  // 키보드 엔터버튼
            keywordEditTextView?.let { presenter.onSearchKeyword(it.text) }
        }
        return@OnEditorActionListener true
    }

    /**
     * Submits the keyword the same way as the keyboard's search action.
     */
    val keywordSubmitListener = View.OnClickListener { keywordEditTextView?.let { presenter.onSearchKeyword(it.text) } }

    /**
     * Switches to BEFORE_SEARCH mode and then refills the editor. The delete button clears the
     * text, while any other view writes the current text back so the cursor moves to its end.
     * Focus and the keyboard follow.
     */
    val searchBoxClickListener = View.OnClickListener { view ->
        presenter.setSearchViewMode(SearchViewMode.BEFORE_SEARCH)
        applyKeyword(if (view.id == R.id.button_keyword_box_delete) null else if (keywordEditTextView != null) keywordEditTextView?.text else null)
        requestSearchFocus()
    }

    /**
     * Focus is taken at once, but the keyboard is posted on the editor 300 ms later. Nothing
     * happens if no editor has been set.
     */
    private fun requestSearchFocus() {
        if (keywordEditTextView != null) {
            keywordEditTextView?.requestFocus()
            keywordEditTextView?.postDelayed({ showSoftKeyboard() }, 300)
        }
    }

    /**
     * Targets the editor's inner EditText; if no editor is set, null is passed.
     */
    private fun showSoftKeyboard() {
        SoftKeyboardManager.showKeyboard(context, if (keywordEditTextView != null) keywordEditTextView?.editText else null)
    }

    /**
     * Sets the text and then puts the cursor at its end. For example, "shoes" gives selection 5,
     * and a null length falls back to position 0.
     */
    private fun applyKeyword(keyword: String?) {
        if (keywordEditTextView != null) {
            keywordEditTextView?.setText(keyword, false)
        }

        if (keywordEditTextView != null && keywordEditTextView != null) {
            keywordEditTextView?.setSelection(keywordEditTextView?.getTextLength() ?: 0)
        }
    }

    // First visible entity; a mixed product group yields its first product
    private val currentListEntity: CommonListEntity?
        get() {
            // Uses position 0 when there is no layout manager; a null item passes through the cast
            // as null.
            val listItemWrapper = presenter.getItemAt(if (layoutManager == null) 0 else layoutManager.findFirstVisibleItemPosition()) as ListItemEntity?
            return if (listItemWrapper is MixedProductGroupEntity) {
                // Requires the group to hold at least one product, because index 0 is read
                // directly.
                listItemWrapper.productEntities[0] as CommonListEntity
            } else {
                listItemWrapper
            }
        }

    /**
     * Clicks are routed by view type. Async selection logs a rank impression, and page selection
     * logs a plain impression. Other events, and clicks on other view types, are ignored.
     */
    fun dispatchAdapterEvent(adapterEvent: ListItemEntity.ItemEvent, view: View, listItemWrapper: ListItemEntity, position: Int) {
        val presenter = this.presenter
        if (ListItemEntity.ItemEvent.CLICK == adapterEvent) {
            when (listItemWrapper.commonViewType) {
                CommonViewType.SELLER_STORE_HOME_HEADER, CommonViewType.SELLER_STORE_HOME_DEFAULT_CUSTOMIZATION_HEADER -> handleStoreHeaderClick(presenter, view, listItemWrapper)
                CommonViewType.SELLER_STORE_FILTER_HEADER -> handleFilterHeaderClick(presenter, view, listItemWrapper)
                // In the no-data row, only its reset button reacts.
                CommonViewType.SELLER_FILTER_NO_DATA -> handleNoDataEvent(presenter, view)
            }
        } else if (ListItemEntity.ItemEvent.ASYNC_ITEM_SELECTED == adapterEvent) {
            presenter.logRankImpression(listItemWrapper, position)
        } else if (ListItemEntity.ItemEvent.PAGE_SELECTED == adapterEvent) {
            presenter.logImpression(listItemWrapper, position)
        }
    }

    /**
     * Both share ids lead to the same share call. Any view other than search or share counts as a
     * generic header item click.
     */
    private fun handleStoreHeaderClick(presenter: SellerStorePagePresenter, view: View, listItemWrapper: ListItemEntity) {
        when (view.id) {
            com.telvilia.mobile.domain.seller.R.id.seller_store_search -> {
                presenter.onSearchResultClick(view)
            }
            com.telvilia.mobile.domain.seller.R.id.seller_store_share,
            com.telvilia.mobile.domain.seller.R.id.seller_store_share_btn -> {
                presenter.share()
            }
            else -> {
                presenter.onHeaderItemClick(listItemWrapper, view)
            }
        }
    }

    private fun handleFilterHeaderClick(presenter: SellerStorePagePresenter, view: View, listItemWrapper: ListItemEntity) {
        when (view.id) {
            com.telvilia.mobile.domain.seller.R.id.category_text -> {
                presenter.showCategoryFilter()
            }

            com.telvilia.mobile.domain.seller.R.id.filter_check_box -> {
                // isChecked is read when the click arrives, so it reflects the state after the
                // toggle.
                if (view is CheckBox) {
                    presenter.onCheckBoxChanged(view.isChecked)
                }
            }

            // The filter and sort buttons both pass their view tag to the presenter to identify
            // which filter group to select.
            com.telvilia.mobile.domain.seller.R.id.filter_button -> {
                presenter.selectFilterGroup(view.tag)
            }

            com.telvilia.mobile.domain.seller.R.id.sort_button_layout -> {
                presenter.selectFilterGroup(view.tag)
            }

            com.telvilia.mobile.domain.seller.R.id.list_toggle_image -> {
                // Passes the first visible entity so the presenter receives the item currently at
                // the top of the list along with the toggle.
                presenter.onHeaderFilterChanged(listItemWrapper, currentListEntity)
            }
        }
    }

    private fun handleNoDataEvent(presenter: SellerStorePagePresenter, view: View) {
        // Uses the reset button id from the commonui resources, unlike the other handlers, which
        // use the seller module's ids.
        if (view.id == R.id.reset_filter_btn) {
            presenter.reload()
        }
    }

    fun setKeywordEditTextView(keywordEditTextView: CancelableEditTextView?) {
        this.keywordEditTextView = keywordEditTextView
    }

    fun setTitleBar(titleBar: SearchBarTypeGnbListener?) {
        this.titleBar = titleBar
    }

    /**
     * Runs on every layout pass until the list has at least one child. It then removes itself, so
     * onLoadComplete fires once per listener. The list is tracked with the TTI logger only when a
     * latency logger exists.
     */
    fun createGlobalLayoutListener(listView: RecyclerView) : ViewTreeObserver.OnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener{
        override fun onGlobalLayout() {
            if (listView.childCount > 0) {
                CompatUtils.removeOnGlobalLayoutListener(listView, this)
                if (presenter.getLatencyLogger() != null) {
                    ListViewSupportUtil.trackListView(presenter.getTtiLogger(), listView)
                }
                presenter.onLoadComplete()
            }
        }
    }

    /**
     * When the enter transition ends, focuses the title bar's search input and shows the keyboard.
     * It then detaches from the given enterTransition, so it runs only once.
     */
    fun createTransitionListener(enterTransition: Transition): Transition.TransitionListener = object : Transition.TransitionListener{
        override fun onTransitionStart(transition: Transition) {}

        override fun onTransitionEnd(transition: Transition) {
            titleBar?.getEditSearchInput()?.getEditText()?.requestFocus()
            SoftKeyboardManager.showKeyboard(context, titleBar?.getEditSearchInput()?.getEditText())
            enterTransition.removeListener(this)
        }

        override fun onTransitionCancel(transition: Transition) {}

        override fun onTransitionPause(transition: Transition) {}

        override fun onTransitionResume(transition: Transition) {}
    }

    companion object
}
