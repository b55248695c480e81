/*
 * Builds a search-home title bar with two bars: an editable search bar, and a second bar that
 * shows a stored keyword. The two swap places with a right-side container. initSubclassViews wires
 * the back, home, search and chip views and hands them to the base class. setKeyword then stores
 * the query, shows it in the second bar and logs an impression. Typing text or entering SEARCH
 * mode hides the keyword bar and shows the right container. updateEmptyState brings the keyword
 * bar back only when the input is empty and a keyword is set.
 */
package com.telvilia.mobile.commonui.widget.header

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.search.enums.SearchViewMode
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.gnb.schema.SrpUnfinishedJourneyQueryImpression
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.widget.searchbar.UnfinishedCategorySearchBar
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.search.SearchBar
import dagger.hilt.android.EntryPointAccessors

class UnfinishedCategorySearchHomeCartType @JvmOverloads constructor(
        context: Context
) : BaseRdsWhiteSearchBar(context, TitleBarStyle.UNFINISHED_CATEGORY_SEARCH_HOME_CART) {
    /**
     * Set only by setKeyword and null until then. While it is null, updateEmptyState never shows
     * the category bar.
     */
    private var keyword: String? = null
    /**
     * Toggled opposite to categorySearchBar: one of the two is made visible whenever the other is
     * hidden.
     */
    private var rightContainer: ViewGroup? = null
    /**
     * Looked up with a null-safe call, so a layout without this id leaves it null and every use
     * below is skipped.
     */
    private var categorySearchBar: UnfinishedCategorySearchBar? = null

    override fun getClickBackLoggingParentViewParam(): String = "/srp"

    override fun initSubclassViews() {
        // Lets the title bar itself take focus in touch mode.
        isFocusableInTouchMode = true

        inflateStub(R.id.layout_left, R.layout.white_titlebar_left_back)
        inflateStub(R.id.layout_center, R.layout.white_titlebar_center_rds_search_bar_and_unfinished_category_search_bar)
        inflateStub(R.id.layout_right, R.layout.white_titlebar_right_search_home_cart)

        val recentlyViewedLayout = findViewById<RelativeLayout>(R.id.layout_recently_viewed)
        setRecentlyViewedLayout(recentlyViewedLayout)

        val homeButton = findViewById<ImageButton>(R.id.button_home)
        setHomeButtonListener(homeButton)
        setHomeButton(homeButton)

        val cartLayout = findViewById<RelativeLayout>(R.id.layout_cart)
        // The cart stays hidden but is still handed to the base class through setCartLayout.
        cartLayout.visibility = GONE

        setCartLayout(cartLayout)

        val backButton = findViewById<ImageButton>(R.id.button_back)
        setBackButtonListener(backButton)
        setBackButton(backButton)

        val rdsSearchBar = findViewById<SearchBar>(R.id.rds_search_bar)
        // The lambda reads categoryBoxClickListener at tap time, so that listener may be assigned
        // after this setup.
        setOnCategoryBoxClickListener(rdsSearchBar.chipView)
        setRdsSearchBar(rdsSearchBar)

        val searchButton = findViewById<ImageButton>(R.id.button_search)
        searchButton.apply {
            visibility = VISIBLE
            // The cast throws if the button's params are not RelativeLayout.LayoutParams. Margins
            // become no left gap and a right gap of 12, converted by dpToPxRounded.
            val lp = layoutParams as RelativeLayout.LayoutParams
            lp.leftMargin = 0
            lp.rightMargin = dpToPxRounded(context, 12)
            layoutParams = lp
        }
        setButtonSearchAction(searchButton)

        setSearchBarContainer(findViewById(R.id.layout_search_bar_container))

        rightContainer = findViewById(R.id.layout_right_container)
        // Starts hidden. setKeyword and updateEmptyState decide when it appears.
        categorySearchBar = findViewById<UnfinishedCategorySearchBar>(R.id.unfinished_category_search_bar)?.apply { visibility = GONE }
    }

    /**
     * Order matters here. logImpression runs last because it reads keyword with a non-null
     * assertion, which the assignment just below satisfies.
     */
    override fun setKeyword(keyword: String) {
        this.keyword = keyword
        categorySearchBar?.updateSearchText(keyword, null, R.drawable.bg_rectangle_bluegray_300_corner_4)
        // Tapping the shown query moves focus to the real edit text and opens the keyboard. If the
        // search bar or its edit text is missing, the tap does nothing.
        categorySearchBar?.searchBarText?.setOnClickListener {
            val rdsSearchBar = this@UnfinishedCategorySearchHomeCartType.rdsSearchBar
            val editText = rdsSearchBar?.editText ?: return@setOnClickListener
            editText.isSelected = true
            editText.requestFocus()
            SoftKeyboardManager.showSoftInput(editText.context, this@UnfinishedCategorySearchHomeCartType.rdsSearchBar?.editText);
        }
        rdsSearchBar?.editText?.apply {
            isSelected = true
            requestFocus()

            addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Only non-empty text switches to the right container. Clearing the text does not
                // bring the category bar back here; that is left to updateEmptyState.
                override fun afterTextChanged(editable: Editable?) {
                    editable?.let {
                        if (it.isNotEmpty()) {
                            showCategorySearchBar()
                        }
                    }
                }
            })
        }
        updateEmptyState()
        logImpression()
    }

    /**
     * Sends a recent-query impression for the search-home area with the stored keyword.
     */
    private fun logImpression() {
        val unfinishedJourneyQueryImpression = SrpUnfinishedJourneyQueryImpression.Builder(
                SrpUnfinishedJourneyQueryImpression.EventName.IMPRESSION_SRP_RECENT_QUERY,
                keyword!!,
                SrpUnfinishedJourneyQueryImpression.ViewArea.SEARCHHOME
        ).build()
        FluentLogger.createEventBuilder()
                .withSchema(unfinishedJourneyQueryImpression)
                .send()
    }

    /**
     * The same listener serves the base search action and the category bar's search button, so
     * both lead to one search path.
     */
    override fun setOnSearchActionListener(listener: View.OnClickListener?) {
        super.setOnSearchActionListener(listener)
        categorySearchBar?.searchButton?.setOnClickListener(listener)
    }

    override fun updateInputBoxFlat(searchMode: SearchViewMode) {
        super.updateInputBoxFlat(searchMode)

        // SEARCH mode shows the typing layout. Any other mode tries to restore the keyword layout,
        // which updateEmptyState allows only for empty input.
        if (searchMode == SearchViewMode.SEARCH) {
            showCategorySearchBar()
        } else {
            updateEmptyState()
        }
    }

    /**
     * Despite its name, this hides the category bar and shows the right container.
     */
    fun showCategorySearchBar() {
        categorySearchBar?.let { setGone(it) }
        rightContainer?.let { setVisible(it) }
    }

    fun updateEmptyState() {
        val rdsSearchBar = this.rdsSearchBar ?: return
        // Goes on only when the text is non-null and empty. Null text or any typed character
        // leaves the layout as it is.
        if (rdsSearchBar.text?.isEmpty() != true) {
            return
        }

        if (keyword != null) {
            rightContainer?.let { setGone(it) }
            categorySearchBar?.let { setVisible(it) }

            if (keyword != null) {
                // A single-space hint keeps any other hint text from showing while the stored
                // query is on screen.
                this.rdsSearchBar?.setHintText(" ")
            }
        }
    }

    private fun setOnCategoryBoxClickListener(customActionView: View) {
        customActionView.setOnClickListener { categoryBoxClickListener?.onClick(it) }
    }

    private fun setBackButtonListener(button: ImageButton?) {
        button?.setOnClickListener {
            // If no Activity is found from the button's context, the tap does nothing.
            ActivityUtil.findActivity(button.context)?.onBackPressed()
        }
    }

    private fun setHomeButtonListener(button: ImageButton?) {
        button?.setOnClickListener {
            ActivityUtil.findActivity(button.context)?.let {
                // The dispatcher is resolved on each tap through Hilt's entry point for the found
                // Activity.
                val globalDispatcher = EntryPointAccessors.fromActivity(it, CommonModuleEntryPoint::class.java).globalDispatcher
                globalDispatcher.moveToHome(it, false);
            }
        }
    }

}
