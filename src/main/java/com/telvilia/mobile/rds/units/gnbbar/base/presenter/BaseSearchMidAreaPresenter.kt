/*
 * Middle-area presenter for a search bar: the root view must itself be a SearchBar.
 * initWithConfigure sets the bar's hint, text and right margin from Config. The hint comes from
 * params["hint"], else the title, else the title resource.
 */
package com.telvilia.mobile.rds.units.gnbbar.base.presenter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.rds.units.R
import com.telvilia.mobile.rds.units.gnbbar.base.Config
import com.telvilia.mobile.rds.units.gnbbar.utils.DisplayUtil
import com.telvilia.mobile.rds.units.search.SearchBar

class BaseSearchMidAreaPresenter : BaseAreaPresenter() {
    private var searchBar: SearchBar? = null

    override val layoutId: Int
        get() = R.layout.rds_gnbbar_mid_search

    override fun initWithConfigure(config: Config?) {
        super.initWithConfigure(config)
        // Without a SearchBar from onViewCreated, nothing is applied.
        if (searchBar == null) {
            return
        }

        val params = config?.params
        val hint = params?.get("hint") as String?

        if (!TextUtils.isEmpty(hint)) {
            searchBar!!.setHintText(hint)
        } else {
            // Reached only when the hint is empty; config must be non-null here or the !! throws.
            if (!TextUtils.isEmpty(config!!.title)) {
                searchBar!!.setHintText(config.title)
            } else if (config.titleResId > 0) {
                searchBar!!.setHintText(searchBar!!.getResources().getString(config.titleResId))
            }
        }

        // A missing text entry becomes an empty string, which leaves the bar's current text
        // unchanged.
        val text: String = (config?.params?.get("text") as String?).orEmpty()
        if (!TextUtils.isEmpty(text)) {
            searchBar!!.setText(text)
        }

        // One right button gives a 4dp right margin and two give 10dp; any other count leaves the
        // margin as it was.
        if (config != null && config.rightButtons != null && config.rightButtons.size == 1) {
            val params1 = searchBar!!.getLayoutParams() as ViewGroup.MarginLayoutParams
            params1.rightMargin = DisplayUtil.dpToPx(context, 4f)
        } else if (config != null && config.rightButtons != null && config.rightButtons.size == 2) {
            val params1 = searchBar!!.getLayoutParams() as ViewGroup.MarginLayoutParams
            params1.rightMargin = DisplayUtil.dpToPx(context, 10f)
        }
    }

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        if (view is SearchBar) {
            searchBar = view
        }
    }
}
