/*
 * Shows the screen that follows a submitted review. It loads a completion payload through
 * ReviewCompleteViewModel using the url argument, then renders a header, an optional icon and one
 * product card, plays a confetti animation and lets the user rate that product with stars on the
 * spot. Arguments are read once in onCreate into fields; onViewCreated registers LiveData
 * observers and only then starts the load, so rendering, the error state, snack bars and router
 * events all run from ViewModel emissions. A star tap sends the rating through the ViewModel, and
 * its callback rebinds the label, the modify button and the deadline text on the card held in
 * eligibleProductBinding. Closing or going back either returns a result to the calling activity or
 * restarts the review list activity, depending on closeButtonBehavior.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.internal.schema.ReviewSubmission
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.commonui.architecture.fragment.BackPressable
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.widget.CommonErrorView
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.ReviewConstants.CloseButtonBehavior
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO
import com.telvilia.mobile.domain.review.common.model.dto.SnackBarMessageVO
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator
import com.telvilia.mobile.domain.review.databinding.FragmentReviewCompleteBinding
import com.telvilia.mobile.domain.review.databinding.ViewReviewEligibleProductBinding
import com.telvilia.mobile.domain.review.dto.CustomerFeedbackSubmitResponseVO
import com.telvilia.mobile.domain.review.dto.ReviewCompleteType
import com.telvilia.mobile.domain.review.dto.ReviewCompleteVO
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewCompletePageCloseClick
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteRenewalProductReviewRatingClick
import com.telvilia.mobile.domain.review.presentation.navigation.landing.ReviewWriteHandler
import com.telvilia.mobile.domain.review.presentation.view.activity.MyCoupangReviewActivity
import com.telvilia.mobile.domain.review.presentation.viewmodels.ReviewCompleteViewModel
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterEvent
import com.telvilia.mobile.foundation.arch.observeEvent
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonAnatomy
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView
import com.telvilia.mobile.rds.extension.SnackBarUtil
import com.telvilia.mobile.rds.extension.TextViewUtil
import com.telvilia.mobile.rds.extension.richtext.RichTextUtil
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.openplatform.adapter.ButtonUtil
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.SnackBar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ReviewCompleteFragment : Hilt_ReviewCompleteFragment(), BackPressable {

    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder

    @Inject
    lateinit var activityNavigator: ReviewNavigator

    @Inject
    lateinit var schemeHandler: SchemeHandler

    @Inject
    lateinit var reviewWriteHandler: ReviewWriteHandler

    private lateinit var binding: FragmentReviewCompleteBinding
    /**
     * Card inflated by the latest bindProductList call; bindDeadlineInfo writes to it after a
     * rating response, and it stays null when no single-product card was built.
     */
    private var eligibleProductBinding: ViewReviewEligibleProductBinding? = null
    private var url: String? = null
    private var productId: Long? = null
    private var itemId: Long? = null
    private var vendorItemId: Long? = null
    private var reviewId: Long? = null
    /**
     * reviewCount, numHelpfulUsers and deadlineText are filled from the first product in
     * bindProductList and only feed the close-click log, so they are null if the user closes
     * before content renders.
     */
    private var reviewCount: Long? = null
    private var numHelpfulUsers: Long? = null
    private var deadlineText: String? = null
    private var orderId: Long? = null
    /**
     * Chooses between setResultAndFinish and returnToMyCoupangReviews on both close and back;
     * MOVE_TO_REVIEW_HOME_WRITE_TAB also switches the target tab.
     */
    private var closeButtonBehavior: ReviewConstants.CloseButtonBehavior? = null
    private var submitType: ReviewConstants.ReviewSubmitType? = null
    private var titleBar: BaseTitleBar? = null
    private var closeNavigateTab: String? = null
    /**
     * Copied from the payload in renderContent; isNextIncentivizedItem is read later by the
     * submitResponse observer, so a submission logged before any render reports false.
     */
    private var isCurrentIncentivizedItem = false
    private var isNextIncentivizedItem = false

    private val viewModel by viewModels<ReviewCompleteViewModel>()

    /**
     * Emptied each time the product list is rebuilt so no entry outlives the views it was stored
     * with.
     */
    private val viewCache = mutableMapOf<Any, Any>()

    /**
     * Lazy so resources are only touched once the fragment is attached; bindRatingLabel indexes
     * this array directly with the server rating.
     */
    private val ratingLabels by lazy {
        resources.getStringArray(R.array.review_rating_label)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getLong returns 0 for a missing key, so an id that newInstance skipped because it
        // was null reads back as 0L here, not null; the fields are null only when arguments itself
        // is null.
        url = arguments?.getString(ARG_URL)
        productId = arguments?.getLong(ARG_PRODUCT_ID)
        itemId = arguments?.getLong(ARG_ITEM_ID)
        vendorItemId = arguments?.getLong(ARG_VENDOR_ITEM_ID)
        reviewId = arguments?.getLong(ARG_REVIEW_ID)
        orderId = arguments?.getLong(ARG_ORDER_ID)
        val behaviorName = arguments?.getString(ARG_CLOSE_BUTTON_BEHAVIOR)
        // A missing name (newInstance stores null when the caller passed null) falls back to
        // MOVE_TO_REVIEW_HOME.
        closeButtonBehavior = if (behaviorName == null) {
            CloseButtonBehavior.MOVE_TO_REVIEW_HOME
        } else {
            // valueOf needs the exact enum constant name and throws IllegalArgumentException for
            // any other string, for example a lowercase "close".
            CloseButtonBehavior.valueOf(behaviorName)
        }
        // The safe cast yields null both when the key is absent and when the stored value is of
        // another type; the value is only passed through in setResultAndFinish.
        submitType = arguments?.getSerializable(ARG_SUBMIT_TYPE) as? ReviewConstants.ReviewSubmitType
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater and without the container, so the root
        // is not attached here; the fragment manager attaches it.
        binding = FragmentReviewCompleteBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered before retry so results from the first load reach renderContent
        // or showErrorState through viewLifecycleOwner.
        observeViewModel()
        viewModel.setProgressHandler(progressHandler)

        // build may return null, in which case there is no title bar and the close button path to
        // onCloseClicked is absent; back press still works through onBackPressed.
        titleBar = titleBarBuilder.build(
            context,
            TitleBarStyle.WHITE_GNB_TITLE_CLOSE,
            binding.root
        )?.apply {
            setTitle(resources.getString(R.string.review_complete_page_title))
            textMainTitle.setTypeface(null, Typeface.BOLD)
            setCloseCallback { onCloseClicked() }
        }

        // With no url nothing is requested and the error view appears at once; its retry button
        // would call retry with the same empty url.
        if (url.isNullOrEmpty()) {
            showErrorState()
        } else {
            viewModel.retry(url, orderId)
        }
    }

    override fun onBackPressed(): Boolean {
        // Mirrors onCloseClicked but sends no close log; returning true marks the back press as
        // consumed in both branches.
        if (closeButtonBehavior == ReviewConstants.CloseButtonBehavior.CLOSE) {
            setResultAndFinish()
        } else {
            returnToMyCoupangReviews()
        }

        return true
    }

    private fun observeViewModel() {
        viewModel.completeData.observe(viewLifecycleOwner) { data ->
            renderContent(data)
        }
        // Both the log and the snack bar tolerate a null response: reviewId is then logged as null
        // and no snack bar is shown.
        viewModel.submitResponse.observe(viewLifecycleOwner) { response ->
            logReviewSubmission(response?.productReviewWriteResponse?.reviewId, isNextIncentivizedItem)
            showRatingSnackBar(response?.productReviewWriteResponse?.snackBarMessage)
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            showSnackBar(message ?: resources.getString(R.string.review_page_temp_error_message))
        }
        viewModel.errorRequested.observe(viewLifecycleOwner) {
            showErrorState()
        }
        viewModel.routerEvent.observeEvent(viewLifecycleOwner) {
            handleRouterEvent(it)
        }
    }

    // UI 상태 전이 함수
    private fun showContent() {
        binding.headerContainer.setVisible()
        binding.lottieAnimationView.setVisible()
        binding.productContainer.setVisible()
        binding.errorView.setGone()
    }

    /**
     * Each entry into the error state also shows a snack bar, so repeated failed retries show it
     * repeatedly.
     */
    private fun showErrorState() {
        binding.headerContainer.setGone()
        binding.lottieAnimationView.setGone()
        binding.productContainer.setGone()
        binding.errorView.setErrorState(CommonErrorView.ErrorState.ERROR_NETWORK)
        // Retry reuses the url and orderId read in onCreate; a successful load comes back through
        // completeData and renderContent calls showContent to swap the views back.
        binding.errorView.setOnClickFirstButton {
            viewModel.retry(url, orderId)
        }
        binding.errorView.setVisible()
        val errorMessage = resources.getString(R.string.review_page_temp_error_message)
        showSnackBar(errorMessage)
    }

    private fun handleRouterEvent(event: ReviewRouterEvent) {
        when (event) {
            is ReviewRouterEvent.MoveToScheme -> {
                schemeHandler.handleUrl(context, event.url)
            }
            is ReviewRouterEvent.MoveToReviewModifyActivityWithProduct -> {
                activityNavigator.toReviewModifyActivity(event.productVO)
            }
            is ReviewRouterEvent.MoveToReviewWriteActivityWithProduct -> {
                // PAGE_NAME is passed twice, followed by the close behavior name and the two fixed
                // numbers and backUrl that moveToReviewWriteWithRequestCode expects; the fragment
                // itself is passed so the result returns to it.
                reviewWriteHandler.moveToReviewWriteWithRequestCode(
                    this, event.product, PAGE_NAME, PAGE_NAME,
                    closeButtonBehavior?.name, 0, 63, event.backUrl,
                )
            }
        }
    }

    private fun renderContent(data: ReviewCompleteVO) {
        // Content is made visible first; bindProductList below may still switch back to the error
        // state when the payload type is unsupported.
        showContent()

        binding.title.renderRichText(data.title)
        // Optional texts are shown only when present and hidden otherwise, so a reload with fewer
        // fields does not leave old text visible.
        data.subTitle?.let {
            binding.subTitle.renderRichText(it)
            binding.subTitle.setVisible()
        } ?: binding.subTitle.setGone()
        data.description?.let {
            binding.description.renderRichText(it)
            binding.description.setVisible()
        } ?: binding.description.setGone()
        data.titleIcon?.let { icon ->
            icon.url?.let { url ->
                if (url.endsWith(EXTENSION_GIF, ignoreCase = true)) {
                    ImageLoader.requesterFromContext(context)
                        .load(url)
                        .size(dpToPixels(icon.width, context), dpToPixels(icon.height, context))
                        .doAnimate()
                        .into(binding.titleIcon) { _, _ ->
                            // Play the GIF only once after it is loaded
                            binding.titleIcon.post {
                                // Posting defers the check until after the loader has set the
                                // drawable on the view; only a GifDrawable gets a loop count of 1
                                // and is restarted.
                                val drawable = binding.titleIcon.drawable
                                if (drawable is GifDrawable) {
                                    drawable.setLoopCount(1)
                                    drawable.start()
                                }
                            }
                        }
                } else {
                    ImageLoader.requesterFromContext(context)
                        .load(url)
                        .size(dpToPixels(icon.width, context), dpToPixels(icon.height, context))
                        .into(binding.titleIcon)
                    // Only the non-GIF branch applies tintColor, so animated icons are never
                    // tinted.
                    binding.titleIcon.imageTintList = ColorStateList.valueOf(
                        WidgetUtil.parseColor(icon.tintColor)
                    )
                }
            }
        }

        bindProductList(data)
        playConfettiAnimation()

        // Before logging, the ids from the arguments are written into the mandatory map of the
        // first exposure schema only; apply returns the logging object itself, so a null logging
        // is passed through as null.
        ComponentLogFacade.logExposureSchemas(
            data.logging?.apply {
                loggingBypass?.exposureSchemas?.firstOrNull()?.mandatory?.apply {
                    this["productId"] = productId
                    this["itemId"] = itemId
                    this["vendorItemId"] = vendorItemId
                    this["reviewId"] = reviewId
                    this["orderId"] = orderId
                }
            },
        )
        // These are stored after binding, so the submitResponse observer uses values from the most
        // recently rendered payload.
        closeNavigateTab = data.closeNavigateTab
        isCurrentIncentivizedItem = data.isCurrentIncentivizedItem
        isNextIncentivizedItem = data.isNextIncentivizedItem
    }

    /**
     * The getter creates a new handler on each access; onViewCreated reads it once and gives that
     * instance to the ViewModel.
     */
    private val progressHandler: NetworkProgressHandler<Long>
        get() = NetworkProgressHandler(activity, null, false, true)

    private fun bindProductList(data: ReviewCompleteVO) {
        // Removing all views and clearing the cache first makes rebinding after a retry idempotent
        // instead of stacking cards.
        binding.productContainer.removeAllViews()
        viewCache.clear()
        // Only the two single-product types render a card; any other type, including null, ends in
        // showErrorState even though content was just shown.
        if (data.type == ReviewCompleteType.SINGLE_PRODUCT
            || data.type == ReviewCompleteType.SINGLE_PRODUCT_LOW_REVIEW
        ) {
            binding.productContainer.setPadding(0, 0, 0, 0)
            binding.productContainer.background = null

            // Only the first product is used; with a null or empty list the container stays empty
            // while the header remains visible.
            data.reviewProductList?.firstOrNull()?.let { product ->
                val reviewEligibleProductBinding = ViewReviewEligibleProductBinding.inflate(layoutInflater)
                eligibleProductBinding = reviewEligibleProductBinding
                data.descriptionUnderThumbnail?.let {
                    reviewEligibleProductBinding.descriptionUnderThumbnail.renderRichText(it)
                    reviewEligibleProductBinding.descriptionUnderThumbnail.setVisible()
                } ?: reviewEligibleProductBinding.descriptionUnderThumbnail.setGone()

                reviewEligibleProductBinding.productName.text = product.itemName
                ImageLoader.requesterFromContext(context)
                    .load(product.itemImagePath)
                    .into(reviewEligibleProductBinding.productImage)
                // The selected star count is widened to Float here and narrowed back to Int in
                // onStarRatingSelected, so whole-star values pass through unchanged.
                reviewEligibleProductBinding.starRating.setOnStarSelectedListener {
                    onStarRatingSelected(product, data, reviewEligibleProductBinding, it.toFloat())
                }
                TextViewUtil.bindTextView(reviewEligibleProductBinding.reviewDeadlineText, product.leftDaysUntilDeadLine)
                binding.productContainer.addView(reviewEligibleProductBinding.root)

                reviewCount = product.reviewCount?.toLong()
                numHelpfulUsers = product.numHelpfulUsers?.toLong()
                deadlineText = product.leftDaysUntilDeadLine?.textExpression?.let { RichTextUtil.getPlainText(it) }
                // The low-review layout adds 16dp under the header, sets the description top
                // margin to 8dp for an incentivized item or 24dp otherwise, and limits the product
                // name to one line.
                if (data.type == ReviewCompleteType.SINGLE_PRODUCT_LOW_REVIEW) {
                    val headerContainer = binding.headerContainer
                    val pxValue = dpToPixels(16, context)
                    headerContainer.setPadding(
                        headerContainer.paddingLeft,
                        headerContainer.paddingTop,
                        headerContainer.paddingRight,
                        pxValue,
                    )
                    (binding.description.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                        topMargin = dpToPixels(if (data.isCurrentIncentivizedItem) 8 else 24, context)
                    }

                    reviewEligibleProductBinding.productName.maxLines = 1
                }
            }
        } else {
            showErrorState()
        }
    }

    private fun onStarRatingSelected(
        product: ReviewProductVO,
        data: ReviewCompleteVO,
        eligibleProductBinding: ViewReviewEligibleProductBinding,
        value: Float,
    ) {
        // The submit URL comes from the product's writeInfo and may be null; the label and button
        // views from the same card are passed so the response can update them.
        submitRating(
            product.writeInfo?.onePageSubmitUrl,
            data.type,
            product,
            eligibleProductBinding.starRatingLabel,
            eligibleProductBinding.submitButton,
            value.toInt(),
            data.isNextIncentivizedItem,
        )
    }

    private fun submitRating(
        url: String?,
        type: ReviewCompleteType?,
        product: ReviewProductVO,
        starRatingLabel: TextView,
        submitButton: ButtonComponentView,
        newRating: Int,
        isDemandReview: Boolean,
    ) {
        // The log is built before product.rating is overwritten, so isNew reflects the rating held
        // before this tap: an unrated product (rating 0) rated 4 logs INTEGER_1, and a second tap
        // to 5 logs INTEGER_0.
        val logSender = ReviewWriteRenewalProductReviewRatingClick.Builder(
            firstMandatory = ReviewWriteRenewalProductReviewRatingClick.PageName.REVIEW_COMPLETE_PAGE,
            productId = productId,
            itemId = itemId,
            vendorItemId = vendorItemId,
            rating = ReviewWriteRenewalProductReviewRatingClick.Rating.entries.firstOrNull { it.value == newRating },
            isNew = if (product.rating > 0) {
                ReviewWriteRenewalProductReviewRatingClick.IsNew.INTEGER_0
            } else {
                ReviewWriteRenewalProductReviewRatingClick.IsNew.INTEGER_1
            },
        ).apply {
            this.reviewCount = product.reviewCount?.toLong()
            this.numHelpfulUsers = product.numHelpfulUsers?.toLong()
            this.reviewDueDate = product.leftDaysUntilDeadLine?.textExpression?.let { RichTextUtil.getPlainText(it) }
            this.isDemandReview = isDemandReview
        }.build()

        // The product is updated optimistically before the request; bindSubmitButton later
        // replaces it with the server's rating when the response carries one.
        product.rating = newRating
        // The callback runs only for responses the ViewModel hands to it; the click log below is
        // sent right after the request is started, not after it completes.
        viewModel.submitReview(url, product, reviewId) { response ->
            onRatingSubmitted(starRatingLabel, submitButton, product, type, response)
        }

        FluentLogger.createEventBuilder()
            .setLogSender(logSender)
            .send()
    }

    private fun onRatingSubmitted(
        starRatingLabel: TextView,
        submitButton: ButtonComponentView,
        product: ReviewProductVO,
        type: ReviewCompleteType?,
        response: CustomerFeedbackSubmitResponseVO,
    ) {
        // A null rating in the response hides the label instead of keeping the previous one.
        bindRatingLabel(starRatingLabel, response.productReviewWriteResponse?.rating)
        bindSubmitButton(submitButton, product, type, response)
        bindDeadlineInfo(response)
    }

    private fun setResultAndFinish() {
        // The extras carry the gained-score text, the submit type and the original backUrl
        // argument so the caller can continue; missing values are stored as null.
        val intent = Intent().apply {
            putExtra("gainedScoreText", resources.getString(R.string.review_complete_message))
            putExtra(ARG_SUBMIT_TYPE, submitType)
            putExtra(ARG_BACK_URL, arguments?.getString(ARG_BACK_URL))
        }
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    private fun returnToMyCoupangReviews() {
        // Clears activities above an existing review list instance, opens tab 1 with the
        // gained-score text by default, and switches to tab 0 with no text for
        // MOVE_TO_REVIEW_HOME_WRITE_TAB; this fragment's activity is then finished.
        MyCoupangReviewActivity.newIntentBuilder()
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .setTab(1)
            .apply {
                setGainedScoreText(resources.getString(R.string.review_complete_message))
                if (closeButtonBehavior == CloseButtonBehavior.MOVE_TO_REVIEW_HOME_WRITE_TAB) {
                    setTab(0)
                    setGainedScoreText(null)
                }
            }
            .start(activity)
        activity?.finish()
    }

    private fun playConfettiAnimation() {
        binding.lottieAnimationView.apply {
            setAnimation(R.raw.confetti)
            playAnimation()
        }
    }

    private fun showSnackBar(message: String) {
        val snackBar = SnackBar.obtain(binding.snackbarLayout)
        snackBar.withText(message)
        snackBar.show()
    }

    private fun showRatingSnackBar(message: SnackBarMessageVO?) {
        // No snack bar is shown when either the message object or its text is null.
        message?.message?.let {
            val drawable = ResourcesCompat.getDrawable(
                resources,
                R.drawable.orange_400_star_16_16_full,
                null,
            )

            // -2: shown until dismissed
            val snackBar = SnackBar.obtain(binding.snackbarLayout, null, -2)
            snackBar.withText(it)
            snackBar.withIconDrawable(drawable)
            // Applied after the text is set and before show so the fix acts on the final text.
            SnackBarUtil.applyBoldTextFix(snackBar)
            snackBar.show()
        }
    }

    private fun bindDeadlineInfo(response: CustomerFeedbackSubmitResponseVO) {
        // Each field is only shown when the response provides it; a missing field leaves whatever
        // the card already displays.
        response.descriptionUnderThumbnail?.let { descText ->
            eligibleProductBinding?.descriptionUnderThumbnail?.renderRichText(descText)
            eligibleProductBinding?.descriptionUnderThumbnail?.setVisible()
        }

        response.deadlineInfo?.let { deadlineText ->
            eligibleProductBinding?.reviewDeadlineText?.renderRichText(deadlineText)
            eligibleProductBinding?.reviewDeadlineText?.setVisible()
        }
    }

    private fun bindRatingLabel(
        starRatingLabel: TextView,
        rating: Int?,
    ) {
        if (rating == null) {
            starRatingLabel.setGone()
        } else {
            // The server rating is used as a zero-based index into the label array, so it must lie
            // between 0 and the array size minus one, otherwise an ArrayIndexOutOfBoundsException
            // is thrown.
            starRatingLabel.text = ratingLabels[rating]
            starRatingLabel.setVisible()
        }
    }

    private fun bindSubmitButton(
        submitButton: View,
        product: ReviewProductVO,
        type: ReviewCompleteType?,
        response: CustomerFeedbackSubmitResponseVO?,
    ) {
        // Copying the server reviewId and rating onto the product makes later taps and the modify
        // flow use the saved review instead of the local values.
        response?.productReviewWriteResponse?.reviewId?.let { reviewId ->
            product.reviewId = reviewId
        }

        response?.productReviewWriteResponse?.rating?.let { rating ->
            product.rating = rating
        }

        // The modify template URL is always replaced, so a response without modifyUrl clears it.
        product.writeInfo?.modifyTemplateUrl = response?.modifyUrl

        (submitButton as? ButtonComponentView)?.apply {
            // The button is restyled into a filled, extra-large, blue modify button whose label
            // comes from the response; a null label leaves the text to ButtonUtil's handling of
            // null.
            val buttonProps = ButtonVO(
                anatomy = ComponentVO(
                    shape = "FILL",
                    size = "XLARGE",
                    color = "BLUE",
                ),
                appearance = ButtonAnatomy.Appearance.FILLED.toString(),
                labelText = response?.modifyButton?.enableText,
                enableIndentationSpaces = true,
            )

            ButtonUtil.applyButtonConfig(
                buttonView = this,
                buttonProps = buttonProps,
            )

            // The listener captures this response, so after a later rating the newest response
            // wins because the listener is set again.
            ClickHookDispatcher.setOnClickListener(this) {
                onSubmitButtonClicked(product, response)
            }
        }
    }

    private fun onSubmitButtonClicked(
        product: ReviewProductVO,
        response: CustomerFeedbackSubmitResponseVO?,
    ) {
        // The ViewModel receives the updated product and the original backUrl; navigation then
        // arrives as a router event handled in handleRouterEvent.
        viewModel.submitBackUrl(product, arguments?.getString(ARG_BACK_URL))
        ComponentLogFacade.sendClickLogs(response?.modifyButton?.logging)
    }

    private fun onCloseClicked() {
        // The close log uses ids from the arguments and the product values saved in
        // bindProductList, before the same branching as onBackPressed.
        FluentLogger.createEventBuilder()
            .setLogSender(
                ReviewCompletePageCloseClick.Builder(
                    productId,
                    itemId,
                    vendorItemId,
                    reviewId,
                    reviewCount,
                    numHelpfulUsers,
                    deadlineText,
                ).build(),
            )
            .send()

        if (closeButtonBehavior == CloseButtonBehavior.CLOSE) {
            setResultAndFinish()
        } else {
            returnToMyCoupangReviews()
        }
    }

    private fun logReviewSubmission(reviewId: Long?, isIncentivizedItem: Boolean) {
        FluentLogger.createEventBuilder()
            .setLogSender(
                ReviewSubmission.Builder(PAGE_NAME)
                    .setReviewId(reviewId)
                    .setEntryPoint(PAGE_NAME)
                    .setSource("isIncentivizedItem:$isIncentivizedItem")
                    .build(),
            )
            .send()
    }

    companion object {
        const val TAG = "ReviewCompleteFragment"

        private const val ARG_URL = "url"
        private const val ARG_PRODUCT_ID = "productId"
        private const val ARG_ITEM_ID = "itemId"
        private const val ARG_VENDOR_ITEM_ID = "vendorItemId"
        private const val ARG_REVIEW_ID = "reviewId"
        private const val ARG_ORDER_ID = "orderId"
        private const val ARG_CLOSE_BUTTON_BEHAVIOR = "closeButtonBehavior"
        private const val ARG_SUBMIT_TYPE = "submitType"
        private const val ARG_BACK_URL = "backUrl"
        private const val EXTENSION_GIF = ".gif"
        private const val PAGE_NAME = "review_complete_page"

        /**
         * Null ids are left out of the bundle, and onCreate then reads them as 0L;
         * closeButtonBehavior is stored even when null and must be null or an exact
         * CloseButtonBehavior name.
         */
        fun newInstance(
            url: String,
            productId: Long?,
            itemId: Long?,
            vendorItemId: Long?,
            reviewId: Long?,
            orderId: Long?,
            closeButtonBehavior: String?,
            submitType: ReviewConstants.ReviewSubmitType?,
            backUrl: String?,
        ): ReviewCompleteFragment {
            val fragment = ReviewCompleteFragment()
            val args = Bundle().apply {
                putString(ARG_URL, url)
                productId?.let { putLong(ARG_PRODUCT_ID, it) }
                itemId?.let { putLong(ARG_ITEM_ID, it) }
                vendorItemId?.let { putLong(ARG_VENDOR_ITEM_ID, it) }
                reviewId?.let { putLong(ARG_REVIEW_ID, it) }
                orderId?.let { putLong(ARG_ORDER_ID, it) }
                putString(ARG_CLOSE_BUTTON_BEHAVIOR, closeButtonBehavior)
                submitType?.let { putSerializable(ARG_SUBMIT_TYPE, it) }
                backUrl?.let { putString(ARG_BACK_URL, it) }
            }
            fragment.arguments = args
            return fragment
        }
    }
}
