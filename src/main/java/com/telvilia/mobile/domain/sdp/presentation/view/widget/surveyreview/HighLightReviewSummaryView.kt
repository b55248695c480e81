/*
 * Builds a list of review rows inside one ConstraintLayout at runtime, with no inflated layout.
 * The entity-based setData turns the entity into HighLightReviewSummaryUIData through createUIData
 * and hands it to the UI-data setData. That method clears the children and adds a title TextView,
 * an optional ImageView and a review TextView for each review. It records their generated ids and
 * image sizes in arrays indexed by row, then builds a ConstraintSet from those ids, applies it and
 * sends exposure logs. A click on any child first routes the row's action through EventRouter,
 * then sends an implicit click log with its label and row index.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.surveyreview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.dto.ProductDetailImage
import com.telvilia.mobile.domain.sdp.dto.SurveyReviewSummaryEntity
import com.telvilia.mobile.domain.sdp.dto.SurveyReviewVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil

@CommonViewTypeInList(type = "PRODUCT_DETAIL_HIGHLIGHT_REVIEW_SUMMARY")
class HighLightReviewSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), IViewHolder<SurveyReviewSummaryEntity> {
    companion object {
        const val DP6: Int = 6
        const val DP2: Int = 2
        const val DP16: Int = 16
        const val DP12: Int = 12
        const val DP4: Int = 4
    }

    /**
     * Sends an implicit click log labelled "review" with the row index as a string; it runs from
     * the review text's click handler after the action is routed.
     */
    private fun logReviewImpression(itemIndex: Int) {

        ImplicitLoggingUtil.logImplicitClick(this, emptyArray(), "review", itemIndex.toString())


    }


    /**
     * Same as above with the label "reviewImage"; it runs only for rows that got an ImageView.
     */
    private fun logImageImpression(itemIndex: Int) {

        ImplicitLoggingUtil.logImplicitClick(this, emptyArray(), "reviewImage", itemIndex.toString())

    }


    /**
     * Same as above with the label "reviewTitle", from the title text's click handler.
     */
    private fun logTitleImpression(itemIndex: Int) {

        ImplicitLoggingUtil.logImplicitClick(this, emptyArray(), "reviewTitle", itemIndex.toString())

    }




    /**
     * Full parent width and content height, so the rows stretch across the list.
     */
    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }


    fun setData(data: HighLightReviewSummaryUIData?) {
        // A null UI object or a null review list hides the view; an empty list passes, adds no
        // rows and still leaves the view visible.
        if (data != null && data.reviewAttributes != null) {
            // A reused view would otherwise keep the previous rows, and their ids would stay in
            // the layout next to the new ones.
            removeAllViews()
            val reviews = data.reviewAttributes

            // Parallel arrays indexed by row: title ids, review text ids and image ids; a row
            // without an image keeps the IntArray default of 0 in imageIdList.
            val textIdList = IntArray(data.reviewAttributes.size)
            val textIdList2 = IntArray(data.reviewAttributes.size)
            val imageIdList = IntArray(data.reviewAttributes.size)
            var index = 0

            // Width and height per row, filled by fillImageSize; rows without an image stay at [0,
            // 0].
            val imageViewSizeList = Array(data.reviewAttributes.size) { IntArray(2) }

            val set = ConstraintSet()
            // Cloned after removeAllViews and before any row is added, so the set starts from the
            // now-empty layout and the new views get their constraints only from this set.
            set.clone(this)
            val barrierId = ViewCompat.generateViewId()

            for (item in reviews) {
                // click loggers keep the index of their own row
                val itemIndex = index

                val reviewTitle = item?.reviewTitle

                val action = item?.action
                addTextViewWithId(reviewTitle, action, index, textIdList) { logTitleImpression(itemIndex)  }


                val reviewImage = item?.reviewImage

                val action2 = item?.action
                val action3 = item?.action

                addImageViewWithId(reviewImage, action2, index, imageIdList) { logImageImpression(itemIndex) }

                val review = item?.review



                addTextViewWithId(review, action3, index, textIdList2) { logReviewImpression(itemIndex) }

                fillImageSize(item, imageViewSizeList, index)
                index++


            }

            // Direction 6 is ConstraintSet.START, so the barrier follows the start edge of every
            // title TextView; it is created before the layout helpers that receive barrierId.
            set.createBarrier(barrierId, 6, *(textIdList.clone()))

            constrainSummaryLayout(set, textIdList, imageIdList, textIdList2, barrierId, data)

            constrainItemSizes(set, context, imageIdList, imageViewSizeList)

            // Must come after all rows are added and all constraints are set, because applyTo
            // matches constraints to the children by id.
            set.applyTo(this)


            // Each LoggingVO is sent only after the layout is applied; a null list sends nothing.
            data.impressionLogs?.forEach {(

                ComponentLogFacade.sendExposureLogs(it))



            }

            visibility = View.VISIBLE


        } else {
            visibility = View.GONE
        }
    }


    override fun setData(surveyEntity: SurveyReviewSummaryEntity?) {
        // If the entity or its inner entity is null, data is null and the other setData hides the
        // view.
        val data = surveyEntity?.entity?.let { createUIData(it, context) }
        setData(data)
    }

    override fun adjustStyle(entity: SurveyReviewSummaryEntity) {
    }

    private fun fillImageSize(item: SurveyReviewVO?, imageViewSizeList: Array<IntArray>, index: Int) {
        val reviewImage = item?.reviewImage
        reviewImage?.let {
            // A non-positive size falls back to 20; e.g. width 0 and height 48 give [20, 48].
            imageViewSizeList[index][0] = if(reviewImage.width > 0) reviewImage.width else  20
            imageViewSizeList[index][1] = if(reviewImage.height > 0) reviewImage.height else  20
        }
    }

    /**
     * The view is added with default layout params; its size and position come later from the
     * ConstraintSet.
     */
    private fun createTextView(data: List<TextAttributeVO?>?, logic: (()->Unit)?) : TextView {
        val textView = TextView(context)
        textView.id = ViewCompat.generateViewId()
        SdpTextUtil.setPlainText(textView, data)

        addView(textView)
        ClickHookDispatcher.setOnClickListener(textView) {
            logic?.invoke()
        }

        return textView
    }

    private fun addTextViewWithId(data: List<TextAttributeVO?>?, action: ActionInfo?, index: Int, textIdList: IntArray, function: (() -> Unit)?) {
        // The wrapper routes the action before the row-specific logger runs, so every text click
        // does both.
        val textView = createTextView(data, logic = {
            logic(action)
            function?.invoke()
        })
        textIdList[index] = textView.id
    }

    /**
     * Returns null and adds nothing when the image is null, which is why the caller checks the
     * result.
     */
    private fun createImageView(data: ProductDetailImage?, action: (()->Unit)?) : ImageView? {
        var imageView: ImageView? = null

        if(data != null) {
            imageView = ImageView(context)
            imageView.id = ViewCompat.generateViewId()
            ProductDetailUtil.loadImage(imageView, data, null )
            addView(imageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            ClickHookDispatcher.setOnClickListener(imageView)  {
                action?.invoke()
            }

        }

        return imageView
    }

    private fun addImageViewWithId(data: ProductDetailImage?, action: ActionInfo?, itemIndex: Int, imageIdList: IntArray, function: (() -> Unit)?) {
        val imageView = createImageView(data, action = {
            logic(action)
            function?.invoke()

        })

        if(imageView != null) {
            imageIdList[itemIndex] = imageView.id
        }
    }



    /**
     * Passes the action to EventRouter as it is, including null.
     */
    private fun logic(action: ActionInfo?) = EventRouter.routeAction(context, action)

    data class HighLightReviewSummaryUIData(
            val reviewAttributes: List<SurveyReviewVO?>?,
            val hasImageView: Boolean,
            val topMargin: Int,
            val leftMargin: Int,
            val spaceBetweenRows: Int,
            val spaceBetweenTexts: Int,
            val spaceBeforeImage: Int,
            val spaceAfterImage: Int,
            val impressionLogs: List<LoggingVO>?

    )
}
