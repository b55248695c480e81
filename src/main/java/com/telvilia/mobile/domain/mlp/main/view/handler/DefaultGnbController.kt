/*
 * Sets up and updates the MLP title bar, search bar and sub-title bar, either inside a given view
 * or, when none is given, in the activity layout. The constructor must look up the views first,
 * since the lateinit header, sub-title layout and search bar are used right after. It must also
 * store the context before setupSearchBar reads its resources. The title bar itself comes from the
 * injected TitleBarBuilder. Calls for landing scheme and GNB style reach it only when it is an
 * MlpFlexibleTitleBar, and otherwise they do nothing.
 */
package com.telvilia.mobile.domain.mlp.main.view.handler

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.gnb.titlebar.view.RdsSearchBar
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.common.GnbStyle
import com.telvilia.mobile.domain.mlp.main.view.common.MlpFlexibleTitleBar
import com.telvilia.mobile.rds.units.search.SearchBar

class DefaultGnbController : GnbController {

    private val titleBarBuilder : TitleBarBuilder
    private var titleBar : BaseTitleBar? = null
    private lateinit var rdsSearchBar: RdsSearchBar

    private val context: Context
    private lateinit var headerView : View
    private lateinit var subtitlebarLayout: LinearLayout
    private var lineView : ImageView? = null
    private var emptyView : View? = null

    constructor(activity: Activity, view: View?, titleBarBuilder: TitleBarBuilder, titleBarBehavior: TitleBarBehavior) {
        this.titleBarBuilder = titleBarBuilder
        if (view != null) findViews(view) else findViews(activity)
        this.context = activity
        val titleBarStyle = titleBarBehavior.getTitleBarStyle()
        // A null or empty style name from the behavior falls back to TitleBarStyle.MLP_GNB, and
        // any other name is resolved by TitleBarStyle.getTitleBarStyle.
        titleBar = titleBarBuilder.build(
            activity,
            if (titleBarStyle.isNullOrEmpty()) TitleBarStyle.MLP_GNB else TitleBarStyle.getTitleBarStyle(titleBarStyle),
            view,
            true
        )
        titleBar?.apply {
            setParentScreen(titleBarBehavior.parentScreen)
            setTitle(titleBarBehavior.title)
        }
        setupSearchBar(titleBarBehavior.parentScreen)
        // Sub-title bar visibility follows the behavior's showSearchBar flag, while the search bar
        // itself is always configured just above.
        if (titleBarBehavior.showSearchBar()) showSubtitleBar() else hideSubtitleBar()

        NewGnbUtils.setStatusBarColorRes(activity, R.color.rds_white)
    }

    private fun setupSearchBar(parentScreen: String?) {
        rdsSearchBar.setParentScreenName(parentScreen)
        rdsSearchBar.setPlaceholder(context.resources.getString(com.telvilia.mobile.commonui.R.string.msg_search_text06))
        rdsSearchBar.showSearchBar(0)
    }

    /**
     * Looks up the views through the activity and is used when no container view is given.
     */
    private fun findViews(activity: Activity) {
        headerView = activity.findViewById(R.id.header_view)
        subtitlebarLayout = activity.findViewById(R.id.sub_titlebar_layout)
        lineView = activity.findViewById(R.id.line_view)
        emptyView = activity.findViewById(R.id.empty_view)
        rdsSearchBar = RdsSearchBar(activity.findViewById<SearchBar>(R.id.rds_searchbar_layout))
    }

    private fun findViews(view: View) {
        headerView = view.findViewById(R.id.header_view)
        subtitlebarLayout = view.findViewById(R.id.sub_titlebar_layout)
        lineView = view.findViewById(R.id.line_view)
        emptyView = view.findViewById(R.id.empty_view)
        rdsSearchBar = RdsSearchBar(view.findViewById<SearchBar>(R.id.rds_searchbar_layout))
    }

    fun hideSubtitleBar() {
        subtitlebarLayout.visibility = View.GONE
    }

    fun showSubtitleBar() {
        subtitlebarLayout.visibility = View.VISIBLE
    }

    override fun hide() {
        // Hides only the header view, and the title bar object and sub-title bar state are not
        // changed.
        headerView.visibility = View.GONE
    }

    override fun setLandingScheme(landingScheme: String?) {
        (titleBar as? MlpFlexibleTitleBar)?.setLandingScheme(landingScheme)
    }

    override fun setTitle(title: String?) {
        titleBar?.setTitleTexts(title, null)
    }

    override fun updateMlpGnbStyle(style: GnbStyle) {
        (titleBar as? MlpFlexibleTitleBar)?.setGnbStyle(style)
    }

    override fun showLine(visible: Boolean) {
        // Uses GONE rather than INVISIBLE, so a hidden line takes no layout space. Nothing happens
        // if the layout has no line view.
        lineView?.visibility = if(visible) View.VISIBLE else View.GONE
    }
}
