/*
 * Builds a review summary widget for DCO items of type REVIEW_SUMMARY. It reads the item's
 * "externalDataSource" string as the review URL, creates the view and applies the DCO properties.
 * It then gives the view the inflater context, the shared interactor and the scheme handler, and
 * starts the load.
 */
package com.telvilia.mobile.domain.advertising.dco

import android.content.Context
import android.view.View
import com.telvilia.mobile.ads.dco.core.engine.DcoLayoutInflater
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.core.util.DcoPropertyReader
import com.telvilia.mobile.ads.dco.ui.DcoViewProvider
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.advertising.minisdp.ReviewSummaryInteractor
import com.telvilia.mobile.domain.advertising.view.widget.ReviewSummaryView

class ReviewSummaryProvider(
    private val schemeHandler: SchemeHandler,
    private val network: CoupangNetwork
) : DcoViewProvider {
    /**
     * One interactor is made per provider and shared by every view it inflates.
     */
    private val interactor = ReviewSummaryInteractor(network)

    override fun getType(): String = "REVIEW_SUMMARY"

    override fun inflateDcoView(dcoInflaterContext: DcoLayoutInflater.InflaterContext, ctx: Context, view: View?, dcoItem: DcoItem): View? {

        val externalDataSource = DcoPropertyReader.getInstance().readPropertyAs(dcoItem, "externalDataSource", String::class.java)

        val reviewSummaryView = ReviewSummaryView(ctx)
        dcoInflaterContext.applyProperties(view, reviewSummaryView, dcoItem)
        reviewSummaryView.apply {
            setInflaterContext(dcoInflaterContext)
            setInteractor(interactor)
            setHandler(schemeHandler)
            setReviewUrl(externalDataSource)
            // The load starts only after the URL and the collaborators are set.
            loadSummary()
        }

        return reviewSummaryView
    }
}
