/*
 * Builds a white search title bar with back, search bar and, on the right, recently-viewed, home,
 * cart and search controls. initSubclassViews inflates all three stubs before looking anything up,
 * so the findViewById calls depend on that order. Each view found is handed to a field or setter
 * of BaseRdsWhiteSearchBar. Clicks go through ClickHookDispatcher to companion helpers that
 * resolve the activity from the view's context and do nothing when none is found. The class is
 * open, so subclasses inherit this whole setup.
 */
package com.telvilia.mobile.commonui.widget.header

import android.content.Context
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.units.search.SearchBar
import dagger.hilt.android.EntryPointAccessors

open class RdsWhiteSearchHomeCartType(context: Context) : BaseRdsWhiteSearchBar(context, TitleBarStyle.RDS_WHITE_SEARCH_HOME_CART) {
    /**
     * Overrides the parent-view parameter used for back-click logging with the fixed value "/srp".
     */
    override fun getClickBackLoggingParentViewParam(): String {
        return "/srp"
    }

    override fun initSubclassViews() {
        isFocusableInTouchMode = true
        inflateStub(R.id.layout_left, R.layout.white_titlebar_left_back)
        inflateStub(R.id.layout_center, R.layout.white_titlebar_center_rds_search_bar)
        inflateStub(R.id.layout_right, R.layout.white_titlebar_right_search_home_cart)

        val layoutRecentlyViewed = findViewById<RelativeLayout>(R.id.layout_recently_viewed)
        setRecentlyViewedLayout(layoutRecentlyViewed)
        val btnHome = findViewById<ImageButton>(R.id.button_home)
        ClickHookDispatcher.setOnClickListener(btnHome) { view -> onHomeButtonClicked(btnHome, view) }
        homeButton = btnHome
        val layoutCart = findViewById<RelativeLayout>(R.id.layout_cart)
        // The cart is hidden from the start but is still assigned to cartLayout, so the field is
        // never left unset.
        layoutCart.visibility = View.GONE
        cartLayout = layoutCart

        val btnBack = findViewById<ImageButton>(R.id.button_back)
        ClickHookDispatcher.setOnClickListener(btnBack) { view -> onBackButtonClicked(btnBack, view) }
        backButton = btnBack

        val layoutSearchBar = findViewById<SearchBar>(R.id.rds_search_bar)
        // As in the other search bar types, the category listener is looked up only when the chip
        // is tapped, so it may be set after initialization.
        ClickHookDispatcher.setOnClickListener(layoutSearchBar.chipView) { view -> onCategoryBoxClicked(this, view) }
        rdsSearchBar = layoutSearchBar

        val btnSearch = findViewById<ImageButton>(R.id.button_search)
        // The search button is forced visible and its margins are rewritten: left margin 0, right
        // margin 12 dp rounded to whole pixels, e.g. 36 px at a density of 3.0.
        btnSearch.visibility = View.VISIBLE
        // The cast assumes the button's parent is a RelativeLayout; any other parent would throw a
        // ClassCastException here.
        val layoutParams = btnSearch.layoutParams as RelativeLayout.LayoutParams
        layoutParams.leftMargin = 0
        layoutParams.rightMargin = btnSearch.context.dpToPxRounded(12)
        // Reassigning layoutParams is what makes the view pick up the changed margins; editing the
        // object alone would not request a new layout.
        btnSearch.layoutParams = layoutParams
        buttonSearchAction = btnSearch
    }

    companion object {
        private fun onHomeButtonClicked(btnHome: ImageButton, view: View) {
            val activity = ActivityUtil.findActivity(btnHome.context)
            if (activity != null) {
                // Home navigation goes through the global dispatcher fetched from the activity's
                // Hilt entry point, so it needs a real activity rather than just a context.
                val dispatcher = EntryPointAccessors.fromActivity(activity, CommonModuleEntryPoint::class.java).globalDispatcher
                dispatcher.moveToHome(activity, false)
            }
        }

        private fun onBackButtonClicked(btnBack: ImageButton, view: View) {
            val activity = ActivityUtil.findActivity(btnBack.context)
            activity?.onBackPressed()
        }

        private fun onCategoryBoxClicked(type: RdsWhiteSearchHomeCartType, view: View) {
            val itemClickListener = type.categoryBoxClickListener
            itemClickListener?.onClick(view)
        }
    }
}
