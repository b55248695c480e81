/*
 * Live search title bar in the home cart style. It inflates a back button, an RDS search bar and a
 * search-and-cart area into the left, center and right stubs. It then wires the clicks and stores
 * these views in the base class fields that the animation and listener methods use.
 */
package com.telvilia.mobile.domain.livestream.widget.searchbar

import android.content.Context
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.units.search.SearchBar

open class LiveSearchHomeCartType(context: Context) :
    BaseLiveSearchBar(context, TitleBarStyle.LIVE_SEARCH_HOME_CART) {

    override fun initSubclassViews() {

        setFocusableInTouchMode(true)

        inflateStub(R.id.layout_left, R.layout.white_titlebar_left_back)
        inflateStub(R.id.layout_center, R.layout.white_titlebar_center_rds_search_bar)
        inflateStub(R.id.layout_right, com.telvilia.mobile.domain.livestream.R.layout.white_titlebar_right_search_cart)

        // The cart starts hidden, and the base class reveals it after the SEARCH-mode collapse.
        val cartLayout = findViewById<RelativeLayout>(R.id.layout_cart).apply {
            visibility = View.GONE
        }

        this.cartLayout = cartLayout

        val button = findViewById<ImageButton>(R.id.button_back)
        ClickHookDispatcher.setOnClickListener(button, OnClickListener {
            // Goes back in whichever activity hosts the button; nothing happens if no activity is
            // found.
            ActivityUtil.findActivity(button.context)?.onBackPressed()
        })
        backButton = button

        val searchBar = findViewById<SearchBar>(R.id.rds_search_bar)
        ClickHookDispatcher.setOnClickListener(searchBar.chipView, OnClickListener { view ->
            showChip(null)
            categoryBoxClickListener?.onClick(view)
        })
        rdsSearchBar = searchBar

        val searchButton = findViewById<ImageButton>(R.id.button_search)
        searchButton.visibility = View.VISIBLE
        // The cast requires the search button to sit in a RelativeLayout. Its margins become 0 on
        // the left and 12 dp, rounded to pixels, on the right.
        val params = searchButton.layoutParams as RelativeLayout.LayoutParams
        params.leftMargin = 0
        params.rightMargin = searchButton.context.dpToPxRounded(12)
        searchButton.layoutParams = params

        buttonSearchAction = searchButton
    }
}
