/*
 * Builds and refreshes star-rating views for dynamic ad content items of type "STAR_RATING".
 * inflateDcoView creates a StarRating from the item's starRating data, update rewrites an existing
 * view in place, and decorating handles one bound value at the path "property.starRating.rating".
 * Creation and update both pass through resolveStarStyle, which maps the requested style, the
 * device font scale and an A/B flag from the application's Hilt entry point to one of three widget
 * sizes. Version 2 data also gets StarRatingUtil star icons after the style is set.
 */
package com.telvilia.mobile.domain.advertising.dco

import android.content.Context
import android.view.View
import com.telvilia.mobile.ads.dco.core.engine.DcoLayoutInflater
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.core.model.Property
import com.telvilia.mobile.ads.dco.core.model.starRating
import com.telvilia.mobile.ads.dco.ui.DcoViewProvider
import com.telvilia.mobile.ads.dco.ui.model.DcoStarRatingStyle
import com.telvilia.mobile.ads.dco.util.doubleOrZero
import com.telvilia.mobile.ads.dco.util.getAsDoubleOrNull
import com.telvilia.mobile.domain.advertising.AdvertisingSingletonEntryPoint
import com.telvilia.mobile.rds.extension.StarRatingUtil
import com.telvilia.mobile.rds.parts.StarRating
import com.google.gson.JsonPrimitive
import dagger.hilt.android.EntryPointAccessors
import kotlin.math.min

class RatingStarViewProvider : DcoViewProvider {
    override fun getType() = "STAR_RATING"

    override fun inflateDcoView(
        dcoInflaterContext: DcoLayoutInflater.InflaterContext,
        ctx: Context,
        parent: View?,
        dcoItem: DcoItem
    ): View? {
        // Without star-rating data no view is created and the caller receives null.
        val starRating = dcoItem.starRating()
        return if (starRating != null) {
            StarRating(ctx).also { view ->
                dcoInflaterContext.applyProperties(parent, view, dcoItem)
                view.rating = starRating.rating.doubleOrZero()
                view.style = resolveStarStyle(
                    ctx,
                    starRating.style,
                    starRating.applyFontScale,
                    starRating.maxFontScale
                )
                // End text is cleared so the widget shows only the stars.
                view.endText = null
                // Only version 2 data gets the StarRatingUtil icons; other versions keep the
                // widget's own icons.
                if (starRating.version == 2) {
                    StarRatingUtil.applyStarIcons(view)
                }
            }
        } else {
            null
        }
    }

    /**
     * The item is read once before and once after applyProperties. The view is shown only when the
     * first read has star data and the second has a rating. Style and icons come from the first
     * read. Views that are not StarRating are ignored.
     */
    override fun update(dcoInflaterContext: DcoLayoutInflater.InflaterContext, view: View?, dcoItem: DcoItem) {
        (view as? StarRating)?.let { ratingView ->
            val prevStarRating = dcoItem.starRating()
            dcoInflaterContext.applyProperties(ratingView.parent as? View, ratingView, dcoItem)
            val newStarRating = dcoItem.starRating()
            val newRating = newStarRating?.rating
            if (prevStarRating == null || newRating == null) {
                ratingView.visibility = View.GONE
            } else {
                ratingView.visibility = View.VISIBLE
                ratingView.rating = newRating
            }
            // When prevStarRating is null every argument is null, so resolveStarStyle falls
            // through to its default branch.
            ratingView.style = resolveStarStyle(
                ratingView.context,
                prevStarRating?.style,
                prevStarRating?.applyFontScale,
                prevStarRating?.maxFontScale
            )
            if (prevStarRating?.version == 2) {
                StarRatingUtil.applyStarIcons(ratingView)
            }
        }
    }

    override fun decorating(
        dcoInflaterContext: DcoLayoutInflater.InflaterContext,
        view: View?,
        dcoItem: DcoItem,
        property: Property,
        referencePath: String,
        previousValue: Any?
    ): Boolean {
        // Returns true when this path is handled here and false for any other path. A null value
        // hides the view. A non-null value shows it and sets the rating, using 0.0 when the value
        // is not a JsonPrimitive or cannot be read as a double.
        return if (referencePath == "property.starRating.rating") {
            val isEmptyRating = previousValue == null
            if (isEmptyRating) {
                view?.visibility = View.GONE
            } else {
                view?.visibility = View.VISIBLE
                (view as? StarRating)?.rating = (previousValue as? JsonPrimitive)?.getAsDoubleOrNull() ?: 0.0
            }
            true
        } else {
            false
        }
    }

    /**
     * Font scale counts only when applyFontScale is true, capped by maxFontScale or by 2 when none
     * is given; otherwise it is 1. Example: system scale 1.5, flag true, no cap gives 1.5, so
     * MEDIUM becomes LARGE and the default becomes MEDIUM with the flag on or off. At 1.8 the
     * default gives LARGE with the flag off and MEDIUM with it on.
     */
    private fun resolveStarStyle(context: Context, style: DcoStarRatingStyle?, applyFontScale: Boolean?, maxFontScale: Float?): StarRating.Style {
        val fontScale = if (applyFontScale == true) {
            min(context.resources.configuration.fontScale, maxFontScale ?: 2f)
        } else {
            1f
        }

        // The flag is fetched through the entry point on every call.
        val isSRPV3Ver = EntryPointAccessors.fromApplication(
            context.applicationContext,
            AdvertisingSingletonEntryPoint::class.java
        ).advertisingABTest.isSRPV3StarRatingEnabled

        return when (style) {
            // LARGE stays large whatever the font scale.
            DcoStarRatingStyle.LARGE -> StarRating.Style.STAR_RATING_LARGE
            DcoStarRatingStyle.MEDIUM -> if (fontScale >= 1.3f) {
                StarRating.Style.STAR_RATING_LARGE
            } else {
                StarRating.Style.STAR_RATING_MEDIUM
            }
            else -> {
                if (isSRPV3Ver) {
                    if (fontScale >= 1.3f) StarRating.Style.STAR_RATING_MEDIUM else StarRating.Style.STAR_RATING_SMALL
                } else {
                    when {
                        fontScale >= 1.7f -> StarRating.Style.STAR_RATING_LARGE
                        fontScale >= 1.3f -> StarRating.Style.STAR_RATING_MEDIUM
                        else -> StarRating.Style.STAR_RATING_SMALL
                    }
                }
            }
        }
    }
}
