/*
 * Shows the review lounge list and turns taps on its items into navigation. Hilt supplies the
 * navigator, logger, referrer store and progress handler; the fragment builds a RecyclerView with
 * a list adapter and listens to three LiveData streams from the view model: list contents, routing
 * events and swipe-refresh state. Most clicks navigate directly, but a product click is sent to
 * the view model, which answers with a router event. The view that was tapped is kept in
 * clickedView so routeEvent can pass it to the navigator. The view model gets its progress handler
 * in onCreate, before the first loadItems call in onViewCreated.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvilia.mobile.common.R as CommonResource
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator
import com.telvilia.mobile.domain.review.databinding.FragmentReviewListBinding
import com.telvilia.mobile.domain.review.dto.ReviewBannerVO
import com.telvilia.mobile.domain.review.dto.ReviewerRankMemberVO
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewLoungeLogger
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewListDividerDecoration
import com.telvilia.mobile.domain.review.presentation.view.widget.adapter.ReviewLoungeListAdapter
import com.telvilia.mobile.domain.review.presentation.view.widget.model.ReviewListDataSet
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.BestReviewContainerViewHolder
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewListItemViewHolderFactoryImpl
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewerRankContainerViewHolder
import com.telvilia.mobile.domain.review.presentation.viewmodels.ReviewLoungeViewModel
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewLoungeItemListChange
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterEvent
import com.telvilia.mobile.domain.review.presentation.viewstate.UpdateLoadingSwipe
import com.telvilia.mobile.domain.review.util.ReviewCommon
import com.telvilia.mobile.foundation.arch.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ReviewLoungeFragment: Hilt_ReviewLoungeFragment() {

    @Inject
    lateinit var reviewModelProvider: ReviewModelProvider
    @Inject
    lateinit var activityNavigator: ReviewNavigator
    @Inject
    lateinit var referrerStore: ReferrerStore
    @Inject
    lateinit var reviewLoungeLogger: ReviewLoungeLogger
    @Inject
    lateinit var networkProgressHandler: NetworkProgressHandler
    @Inject
    lateinit var viewTypeManager: CommonViewTypeStore

    /**
     * Stays null until setupRecyclerView succeeds, so every adapter call uses a safe call.
     */
    private var adapter: ReviewLoungeListAdapter? = null
    /**
     * Holds the last product view passed to onProductClick and is never reset, so later
     * product-detail routes reuse that view.
     */
    private var clickedView: View? = null
    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through a safe call.
     */
    private var binding: FragmentReviewListBinding? = null

    private val viewModelLazy: ReviewLoungeViewModel by viewModels()
    private val viewModel get() = viewModelLazy

    /**
     * The fragment lifecycle calls this after onViewCreated, so initialize runs after the first
     * loadItems request.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.initialize()
    }

    /**
     * Logs the back press, then returns whatever the superclass decides.
     */
    override fun onBackPressed(): Boolean {
        reviewLoungeLogger.logOnBackPressed()
        return super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here so the handler is in place before loadItems is first called from onViewCreated.
        viewModel.setNetworkProgressHandler(networkProgressHandler)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's own layoutInflater and no parent, so the root is returned
        // unattached.
        binding = FragmentReviewListBinding.inflate(layoutInflater)
        initView()
        return binding?.root
    }

    override fun onDestroyView() {
        // Dropping the binding lets the old view be collected; pending binding?. calls then do
        // nothing.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        reviewLoungeLogger.logOnResume()
        // Reloads on every resume, so the first display requests items twice: once from
        // onViewCreated and once here.
        viewModel.loadItems()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        viewModel.loadItems()
    }

    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they are removed at onDestroyView and added
        // again for each new view.
        viewModel.itemListChange.observe(viewLifecycleOwner, Observer {
            updateItemList(it)
        })

        viewModel.routerEvent.observe(viewLifecycleOwner, EventObserver{
            routeEvent(it)
        })

        viewModel.loadingSwipe.observe(viewLifecycleOwner, Observer {
            updateLoadingSwipe(it)
        })
    }

    private fun initView() {
        // With no context, nothing is set up: no adapter, no divider, and the refresh layout keeps
        // its default state.
        val context = context ?: return
        setupRecyclerView()

        val dividerSpacer = ReviewListDividerDecoration(ResourcesCompat.getDrawable(context.resources, R.drawable.spacer_review_layout_content, null))

        binding?.let {
            it.reviewListView.addItemDecoration(dividerSpacer)
            // Because refresh is disabled here, updateLoadingSwipe never changes the spinner
            // state.
            it.listRefreshLayout.isEnabled = false
            it.reviewTopButtonLayout.reviewTopButton.visibility = View.GONE
        }
    }

    /**
     * Picks the navigator call by event subtype; any other subtype is ignored.
     */
    private fun routeEvent(it: ReviewRouterEvent) {
        if (it is ReviewRouterEvent.MoveToProductDetailActivityByDivisionType) {
            activityNavigator.toProductDetailActivity(it.divisionType, it.productId.toString(), it.vendorItemPackageId, clickedView)
        } else if (it is ReviewRouterEvent.MoveToProductDetailActivityWithContent) {
            activityNavigator.toProductDetailActivity(it.reviewContent, clickedView)
        } else if (it is ReviewRouterEvent.MoveToCoupangDetailActivityWithSrl) {
            activityNavigator.toCoupangDetailActivity(it.coupangSrl)
        }
    }

    private fun updateItemList(reviewLoungeListChange: ReviewLoungeItemListChange) {
        // Every emission replaces the whole list: clear first, then append the full new item list.
        adapter?.clearItems()
        adapter?.appendItems(reviewLoungeListChange.items)
    }

    private fun updateLoadingSwipe(updateLoadingSwipe: UpdateLoadingSwipe) {
        binding?.listRefreshLayout?.let{
            // The refresh flag is applied only while the layout is enabled.
            if (it.isEnabled) { it.isRefreshing = updateLoadingSwipe.refresh }
        }
    }

    private fun setupAdapter() {
        // The adapter gets a fresh data set and a view-holder factory that shares the injected
        // referrerStore; listeners are attached inside apply before the adapter is handed to the
        // RecyclerView.
        adapter = ReviewLoungeListAdapter(ReviewListDataSet(), ReviewListItemViewHolderFactoryImpl(referrerStore), viewTypeManager).apply {
            this.setActivityType(ReviewActivityType.REVIEW_HOME)
            this.setBestReviewClickListener(object : BestReviewContainerViewHolder.BestReviewViewClickListener {
                override fun onHeaderFooterClick() {
                    activityNavigator.toBestReviewActivity()
                    reviewLoungeLogger.logClickReviewsHeaderFooter()
                }

                override fun onProductClick(vo: ReviewContentVO?, view: View) {
                    clickedView = view
                    viewModel.onProductClick(vo)
                }

                override fun onReviewContentClick(vo: ReviewContentVO?) {
                    // Every id is turned into a string and may be null when vo or the field is
                    // null.
                    activityNavigator.toReviewDetailActivity(vo?.productId?.toString(), vo?.reviewId?.toString(), vo?.sellerReviewId?.toString(), vo?.market)
                    reviewLoungeLogger.logClickReviewContent()
                }

            })

            this.setBannerClickListener(object : Function1<ReviewBannerVO, Unit> {
                override fun invoke(vo: ReviewBannerVO) {
                    val data = Bundle()
                    // The banner travels under the key "banner", which putParcelable only accepts
                    // because ReviewBannerVO is Parcelable.
                    data.putParcelable("banner", vo)
                    activityNavigator.toCoupangAdventurerActivity(data)
                    reviewLoungeLogger.logClickBanner()
                }
            })

            this.setReviewerRankClickListener(object : ReviewerRankContainerViewHolder.ReviewerRankViewClickListener {
                override fun onHeaderFooterClick() {
                    activityNavigator.toReviewerRankActivity()
                }

                // A null vo returns before logging. The A/B flag picks the branch. For example,
                // with the flag on, isMyReview true and no login, the login screen opens and the
                // method returns without logging the click.
                override fun onReviewerClick(view: View?, vo: ReviewerRankMemberVO?) {
                    vo ?: return
                    if (CommonABTest.isReviewMemberSrlMigrationEnabled()) {
                        if (vo.isMyReview) {
                            if (!ReviewCommon.isCoupangLogin2()) {
                                activityNavigator.toLoginActivity()
                                return
                            }
                            activityNavigator.toMyReviewerActivity()
                        } else {
                            // The two null arguments are passed as they stand, together with the
                            // ranking id, score and own-review flag.
                            activityNavigator.toReviewerPageActivityV2(vo.displayName, null, null, vo.rankingId, vo.rankingScore, vo.isMyReview)
                        }
                    } else {
                        // Without the flag, the member id decides both ownership and the reviewer
                        // page; a null id makes the own-member check false.
                        val memberId = vo.member?.id
                        if (memberId?.let { ReviewCommon.isOwnMemberSrl(it) } == true){
                            if (!ReviewCommon.isCoupangLogin2()) {
                                activityNavigator.toLoginActivity()
                                return
                            }
                            activityNavigator.toMyReviewerActivity()
                        } else {
                            // With a null member id nothing opens, but the click below is still
                            // logged.
                            memberId?.let {
                                activityNavigator.toReviewerPageActivity(vo.displayName, it)
                            }
                        }
                    }
                    reviewLoungeLogger.logClickReviewer()
                }
            })
        }
    }

    private fun setupRecyclerView() {
        binding?.run {
            // Reads the recycler view again through the fragment's binding; a null binding skips
            // adapter creation too, leaving adapter null.
            this@ReviewLoungeFragment.binding?.reviewListView?.let { recyclerView ->
                setupAdapter()
                recyclerView.adapter = adapter
                // One dimension value is used for all four sides.
                val padding = recyclerView.resources.getDimensionPixelSize(R.dimen.review_base_padding)

                recyclerView.setPadding(padding, padding, padding, padding)
                recyclerView.setBackgroundResource(R.color.review_light_gray)
                recyclerView.resetPageInfo()
                recyclerView.setImpressLogName(getString(CommonResource.string.review_list_impression))

                // The layout manager is assigned last, after the adapter, padding and background
                // are in place.
                val layoutManager = LinearLayoutManager(activity)
                recyclerView.layoutManager = layoutManager
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(): ReviewLoungeFragment {
            return ReviewLoungeFragment()
        }
    }
}
