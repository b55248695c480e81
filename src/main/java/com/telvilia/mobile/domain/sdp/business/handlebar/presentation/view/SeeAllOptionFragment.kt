/*
 * Shows the handlebar's full option list as a full-screen, title-less dialog with a white window,
 * and adds a header bar with a back button and title above the existing layout. newInstance finds
 * the tab holding the tapped option among the use case provider's entities and keeps its index as
 * a pending scroll position. When the view is created, the root gets padding for the navigation
 * bar, the recycler view is stretched between the top and bottom widget containers, and the header
 * is inserted with the top container re-anchored under it. The next entity list update uses up the
 * pending position once and scrolls the matching row of an inner option list onto the screen. A
 * position that has not been used up is kept in the saved instance state.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat.Type
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.handlebar.monitoring.logger.HandleBarLoggerImpl
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.model.HandleBarInitParam
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.HandleBarContext
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.getUseCaseProvider
import com.telvilia.mobile.domain.sdp.dto.BaseEntity
import com.telvilia.mobile.domain.sdp.dto.CommonTabItemDTO
import com.telvilia.mobile.domain.sdp.dto.OptionTabSelectorEntity
import com.telvilia.mobile.foundation.util.view.Dp

/**
 * 핸들바 전용 전체 옵션 Dialog fragment.
 */
class SeeAllOptionFragment(
    initParam: HandleBarInitParam = HandleBarInitParam(),
    private var scrollPosition: Int = 0
) : HandleBarFragment(initParam) {

    companion object {
        const val TAG = "SeeAllOptionFragment"

        /**
         * The link URL comes from the option's action event. The scroll index is the first tab
         * whose items contain the option or whose fixed see-all button equals it; an option in the
         * third tab gives 2. With no selector entity or tab list, the index stays 0, and both 0
         * and -1 later lead to no scroll, since only positive values are acted on.
         */
        fun newInstance(handleBarContext: HandleBarContext, optionTabEntity: CommonTabItemDTO?): SeeAllOptionFragment {
            val config = handleBarContext.config
            val linkUrl = optionTabEntity?.action?.event?.url
            var indexToScroll = 0
            // Null entities are dropped before the search, and only the first entity of the option
            // tab selector type is used.
            getUseCaseProvider(handleBarContext).query().entities.filterNotNull()
                .find { it.commonViewType == CommonViewType.PRODUCT_DETAIL_OPTION_TAB_SELECTOR }?.let { baseEntity ->
                    (baseEntity as? OptionTabSelectorEntity)?.getEntity()?.tabList?.let { tabList ->
                        // -1 when no tab holds the given option
                        indexToScroll = tabList.indexOfFirst { item ->
                            item?.items?.contains(optionTabEntity) == true || item?.fixedSeeAllButton == optionTabEntity
                        }
                    }
                }
            // Each instance gets a new logger, the context's config and the option's link URL.
            val param = HandleBarInitParam(
                loggerHandler = HandleBarLoggerImpl(),
                config = config,
                linkUrl = linkUrl
            )
            return SeeAllOptionFragment(param, indexToScroll)
        }
    }

    /**
     * Returns without changes when root_layout is missing. The header is built in code, put first
     * in the root, and the top widgets container is constrained beneath it.
     */
    private fun addHeaderBar(contentView: View) {
        val rootLayout = contentView.findViewById<ConstraintLayout>(R.id.root_layout)
        if (rootLayout == null) return

        // A generated id is needed so the top container can reference the header through
        // topToBottom below.
        val headerBarId = View.generateViewId()
        val headerBar = LinearLayout(context).apply {
            id = headerBarId
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            setBackgroundColor(Color.WHITE)
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }

            // The status bar's top inset becomes top padding, so the white header extends behind
            // the status bar while its contents sit below it.
            ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
                val statusBarHeight = insets.getInsets(Type.statusBars()).top
                view.setPadding(0, statusBarHeight, 0, 0)
                insets
            }
        }

        val backButton = ImageView(context).apply {
            setImageDrawable(
                ContextCompat.getDrawable(context, com.telvilia.mobile.commonui.R.drawable.rds_ic_arrow_left_outline)
            )
            contentDescription = "Back"
            // 12dp of padding inside the 48dp square leaves 24dp for the arrow icon.
            val buttonPaddingPx = Dp.convertToPixels(context, 12)
            setPadding(buttonPaddingPx, buttonPaddingPx, buttonPaddingPx, buttonPaddingPx)
            layoutParams = LinearLayout.LayoutParams(
                Dp.convertToPixels(context, 48),
                Dp.convertToPixels(context, 48)
            )
            // The back arrow dismisses the whole dialog.
            ClickHookDispatcher.setOnClickListener(this) { dismiss() }
        }

        val titleText = TextView(context).apply {
            // The title comes from the config that newInstance copied from the handlebar context.
            text = initParam.config.title
            textSize = 20f
            setTextColor(ContextCompat.getColor(context, com.telvilia.mobile.commonui.R.color.rds_bluegray_900))
            typeface = Typeface.DEFAULT_BOLD
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        headerBar.addView(backButton)
        headerBar.addView(titleText)
        headerBar.visibility = View.VISIBLE

        // Any failure to insert the header is swallowed, and the re-anchoring below still runs.
        try {
            rootLayout.addView(headerBar, 0)
        } catch (ignore: Throwable) {
            // Ignore
        }

        // The container loses its parent-top constraint and sits directly under the header with no
        // margin.
        contentView.findViewById<View>(R.id.top_widgets_container)?.let { containerView ->
            val layoutParams = containerView.layoutParams as? ConstraintLayout.LayoutParams
            layoutParams?.apply {
                topToTop = ConstraintLayout.LayoutParams.UNSET
                topToBottom = headerBarId
                topMargin = 0
            }
            containerView.layoutParams = layoutParams
        }

        // Forces the changed constraints to be measured and drawn again.
        rootLayout.invalidate()
        rootLayout.requestLayout()
    }

    /**
     * Without an attached context, the superclass dialog is returned unchanged.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = context ?: return super.onCreateDialog(savedInstanceState)

        return Dialog(context, com.telvilia.mobile.commonui.R.style.FullScreenDialogStyle).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)

            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.WHITE))
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                // The attributes are assigned back so the window takes the slide animation style
                // and zero dim amount.
                attributes = attributes?.apply {
                    windowAnimations = R.style.SeeAllOptionDialogAnimation
                    dimAmount = 0f
                }
            }
        }
    }

    /**
     * The bottom padding is set first, then the recycler view is constrained by id, then the
     * header goes in. relayoutRecyclerView reads the fragment's view property, which is already
     * set at this point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomInsetListener(view)
        relayoutRecyclerView()
        addHeaderBar(view)
    }

    /**
     * RecyclerView 레이아웃을 top_widgets_container 아래, bottom_widgets_container 위로 재배치합니다.
     */
    private fun relayoutRecyclerView() {
        // Height 0 with spread is match-constraint, so the list fills exactly the space between
        // the two containers.
        val view = view ?: return
        val recyclerView_ = view.findViewById<View>(R.id.recycler_view) ?: return
        val rvParams = recyclerView_.layoutParams as? ConstraintLayout.LayoutParams ?: return

        rvParams.apply {
            height = 0
            matchConstraintDefaultHeight = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_SPREAD
            topToBottom = R.id.top_widgets_container
            bottomToTop = R.id.bottom_widgets_container
        }
        recyclerView_.layoutParams = rvParams
    }

    /**
     * Only the bottom padding follows the navigation bar height; the other sides keep their
     * current padding.
     */
    private fun setupBottomInsetListener(view: View) {
        val rootLayout = view.findViewById<ConstraintLayout>(R.id.root_layout)
        if (rootLayout == null) return

        ViewCompat.setOnApplyWindowInsetsListener(rootLayout) { v, insets ->
            val navigationBarHeight = insets.getInsets(Type.navigationBars()).bottom
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, navigationBarHeight)
            insets
        }
        // Requests a fresh dispatch so the listener runs even if insets were already delivered to
        // this view.
        ViewCompat.requestApplyInsets(rootLayout)
    }

    /**
     * Applies the full-screen window size again once the dialog starts, on top of the size set in
     * onCreateDialog.
     */
    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * Every update tries to scroll, but only the first one that finds a positive pending position
     * does anything.
     */
    override fun onEntityListUpdate(entityList: List<BaseEntity?>) {
        super.onEntityListUpdate(entityList)
        scrollToPendingPosition()
    }

    /**
     * The pending value is cleared before posting so later updates don't scroll again. For
     * example, 2 becomes 0 and the scroll to 2 is posted. Posting lets the current layout pass
     * finish before children are inspected.
     */
    private fun scrollToPendingPosition() {
        if (scrollPosition > 0) {
            val targetPos = scrollPosition
            scrollPosition = 0
            getRecyclerView().post { scrollOptionIntoView(targetPos) }
        }
    }

    /**
     * Walks the outer list's attached children and looks for an inner list under either id. The
     * first inner list with more attached children than targetPos is used, so targetPos indexes
     * attached child views, not adapter positions. The row's full bounds are requested on screen
     * without forcing an immediate jump. Nothing happens when no inner list has enough children.
     */
    private fun scrollOptionIntoView(targetPos: Int) {
        val recyclerView = getRecyclerView()
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            var innerRv = child.findViewById<RecyclerView>(R.id.option_list)
            if (innerRv == null) {
                innerRv = child.findViewById(R.id.option_list_view)
            }
            if (innerRv != null && targetPos < innerRv.childCount) {
                val target = innerRv.getChildAt(targetPos) ?: return
                // A row that is not yet measured is skipped, but the search still ends here.
                if (target.width > 0 && target.height > 0) {
                    target.requestRectangleOnScreen(Rect(0, 0, target.width, target.height), false)
                }
                return
            }
        }
    }

    /**
     * Restores the pending position; without a saved value, the constructor's value stays.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            scrollPosition = it.getInt("key_scroll_position", scrollPosition)
        }
    }

    /**
     * Stores whatever is still pending, which is 0 once the scroll has been used up.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("key_scroll_position", scrollPosition)
    }
}
