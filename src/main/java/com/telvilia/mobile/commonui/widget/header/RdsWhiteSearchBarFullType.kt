/*
 * Builds the full-width white search title bar, with a back button on the left and the shared
 * search bar in the center, wired up once when the base class calls initSubclassViews. Clicks go
 * through ClickHookDispatcher to static helpers in the companion object. Those helpers either
 * press back on the hosting activity or forward the click to whatever categoryBoxClickListener
 * holds at that moment.
 */
package com.telvilia.mobile.commonui.widget.header

import android.content.Context
import android.view.View
import android.widget.ImageButton
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.units.search.SearchBar

class RdsWhiteSearchBarFullType(context: Context) : BaseRdsWhiteSearchBar(context, TitleBarStyle.RDS_WHITE_SEARCH_FULL) {
    override fun initSubclassViews() {
        isFocusableInTouchMode = true
        inflateStub(R.id.layout_left, R.layout.white_titlebar_left_back)
        inflateStub(R.id.layout_center, R.layout.white_titlebar_center_rds_search_bar)

        val btnBack = findViewById<ImageButton>(R.id.button_back)
        // If the view's context does not resolve to an activity, the back click does nothing.
        ClickHookDispatcher.setOnClickListener(btnBack) { view -> onBackButtonClicked(btnBack, view) }
        backButton = btnBack

        val layoutSearchBar = findViewById<SearchBar>(R.id.rds_search_bar)
        layoutSearchBar.setHintText(layoutSearchBar.resources.getString(R.string.msg_search_text06))
        // The listener field is read at click time, not at setup, so a categoryBoxClickListener
        // assigned after initialization still gets chip clicks; when it is null the click is
        // dropped.
        ClickHookDispatcher.setOnClickListener(layoutSearchBar.chipView) { view -> onCategoryBoxClicked(this, view) }
        rdsSearchBar = layoutSearchBar
    }

    companion object {
        private fun onBackButtonClicked(btnBack: ImageButton, view: View) {
            val activity = ActivityUtil.findActivity(btnBack.context)
            activity?.onBackPressed()
        }

        private fun onCategoryBoxClicked(type: RdsWhiteSearchBarFullType, view: View) {
            val itemClickListener = type.categoryBoxClickListener
            itemClickListener?.onClick(view)
        }
    }
}
