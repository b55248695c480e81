/*
 * Shows one review screen as a list whose rows report taps through two listener interfaces, and
 * forwards every tap to ReviewDetailPresenter. The fragment builds that presenter from shared
 * modules and from the host activity's launch intent. The presenter calls back through the
 * ReviewDetailView methods: onHelpfulRequested looks up the voted item by key, updateReviewContent
 * swaps one item and redraws the list, and setActivityResult hands ids back to the caller through
 * the activity result. The presenter must exist before createAdapter runs, because the adapter's
 * activity type is read from it. Back presses and modify events arrive through
 * onMultiFragmentEvent.
 */
package com.telvilia.mobile.domain.review.mvp.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.domain.review.ReviewListDataSet;
import com.telvilia.mobile.domain.review.adapter.ReviewBaseAdapter;
import com.telvilia.mobile.domain.review.adapter.ReviewListAdapter;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityResult;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewHelpfulVO;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewModule;
import com.telvilia.mobile.domain.review.mvp.interactor.api.ReviewDetailInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewDealApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewHelpfulApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.SellerReviewListInteractor;
import com.telvilia.mobile.domain.review.mvp.model.ReviewDetailModel;
import com.telvilia.mobile.domain.review.mvp.presenter.ReviewDetailPresenter;
import com.telvilia.mobile.domain.review.mvp.view.common.ReviewListMvpFragment;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewListItemViewHolder;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewListItemViewHolderFactoryImpl;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewListPageItemViewHolder;

import java.util.List;

public class ReviewDetailMvpFragment extends ReviewListMvpFragment<ReviewDetailModel, ReviewDetailView, ReviewDetailPresenter>
        implements ReviewDetailView, TitleBarFragment.Callback {

    /**
     * Resolved from the review module on the first get(); createPresenter uses it to build the
     * model bound to this view.
     */
    @NonNull
    private final ModuleLazy<ReviewModelProvider> reviewModelProvider = new ModuleLazy<>(ReviewModule.REVIEW_MODEL_PROVIDER);

    /**
     * Takes no arguments; the presenter gets its inputs from the host activity's intent instead of
     * from fragment arguments.
     */
    @NonNull
    public static ReviewDetailMvpFragment newInstance() {
        return new ReviewDetailMvpFragment();
    }

    @Override
    protected void onListReady() {
        // The row listener below is attached only when the adapter is a ReviewListAdapter; the
        // page-item listener after it is set on any ReviewBaseAdapter.
        ReviewBaseAdapter adapter = getAdapter();
        if (adapter instanceof ReviewListAdapter) {
            ((ReviewListAdapter) adapter).setOnReviewListItemClickListener(new ReviewListItemViewHolder.OnReviewListItemClickListener() {
                // Closes any open alert dialog first, then lets the presenter handle the top
                // reviewer badge.
                @Override
                public void onTopReviewerClick() {
                    dismissAlertDialog();
                    getPresenter().onTopReviewerBadgeClick();
                }

                @Override
                public void onAttachedImageClick(@Nullable String thumbnail, boolean isVideo,
                                                 @Nullable String attachedImageKey) {
                    getPresenter().onAttachedImageClick(thumbnail, isVideo, attachedImageKey);
                }

                @Override
                public void onPopupMessageShow(@Nullable List<TextAttributeVO> popupMessages) {
                    //ignored
                }

                // The first argument is not used; only the product and sdp ids reach the
                // presenter, with false marking an unhelpful vote.
                @Override
                public void onUnhelpfulVote(@Nullable String unhelpfit, @Nullable String productId,
                                            @Nullable String sdpId) {
                    getPresenter().voteHelpful(productId, sdpId, false);
                }

                // Passes productId before sdpId, which is the reverse of the order in which this
                // callback receives them; the first argument and the title are passed through
                // unchanged.
                @Override
                public void onEditReview(@Nullable String unhelpfit, @Nullable String sdpId,
                                         @Nullable String productId, @Nullable String title) {
                    getPresenter().modifyReview(unhelpfit, productId, sdpId, title);
                }

                // Same path as onUnhelpfulVote, with true marking a helpful vote.
                @Override
                public void onHelpfulVote(@Nullable String unhelpfit, @Nullable String productId,
                                          @Nullable String sdpId) {
                    getPresenter().voteHelpful(productId, sdpId, true);
                }

                @Override
                public void onProfileClicked(@Nullable View view, @Nullable String profileUrl, @Nullable String profileClickUrl) {
                    getPresenter().onProfileClick(profileUrl, profileClickUrl);
                }

                // Goes through the inherited requestCheckAdventurer, while the page-item listener
                // below calls the presenter's checkAdventurer directly.
                @Override
                public void onVineReviewerClick() {
                    requestCheckAdventurer();
                }

                @Override
                public void onReportReview(@Nullable String productId, @Nullable String sdpId) {
                    getPresenter().reportReview(productId, sdpId);
                }

                // Stores the tapped view in the inherited extraView field before notifying the
                // presenter, so the field already holds this view while the presenter handles the
                // option tap.
                @Override
                public void onAttachmentClick(@Nullable ReviewContentVO item, @NonNull View view) {
                    extraView = view;
                    getPresenter().onReviewOptionClick(item);
                }

                @Override
                public void onAttachedItemClick(final int position, @Nullable final List<ReviewAttachmentInfoVO> attachedImageItems) {
                    getPresenter().onAttachedItemClick(position,attachedImageItems);
                }
            });
        }

        // Handles taps from page-style rows; each handler forwards to the same presenter methods
        // as the row listener above, with its own mapping of arguments.
        adapter.setReviewListListener(new ReviewListPageItemViewHolder.OnReviewListItemClickListener() {
            // Only closes the alert dialog; unlike onTopReviewerClick above, the presenter is not
            // notified.
            @Override
            public void onTopReviewerBadgeClick() {
                dismissAlertDialog();
            }

            @Override
            public void onVineReviewerBadgeClick() {
                getPresenter().checkAdventurer();
            }

            @Override
            public void onAttachedImageClick(@Nullable String thumbnail, boolean isVideo,
                                             @Nullable String attachedImageKey) {
                getPresenter().onAttachedImageClick(thumbnail, isVideo, attachedImageKey);
            }

            @Override
            public void onOptionClick(@Nullable ReviewContentVO item, @NonNull View view) {
                extraView = view;
                getPresenter().onReviewOptionClick(item);
            }

            // Forwards reviewId and the helpful argument as the presenter's first two arguments;
            // productId is not passed.
            @Override
            public void onHelpfulClick(@Nullable String productId, @Nullable String reviewId, @Nullable String helpful) {
                getPresenter().voteHelpful(reviewId, helpful, true);
            }

            @Override
            public void onUnhelpfulClick(@Nullable String productId, @Nullable String reviewId,
                                         @Nullable String unhelpful) {
                getPresenter().voteHelpful(reviewId, unhelpful, false);
            }

            // Only productId reaches the presenter; reviewId is not passed.
            @Override
            public void onReportClick(@Nullable String productId, @Nullable String reviewId) {
                getPresenter().onReportClick(productId);
            }

            @Override
            public void onModifyClick(@Nullable String productId, @Nullable String reviewId,
                                      @Nullable String imgCnt, @Nullable String reviewContent) {
                getPresenter().modifyReview(productId, imgCnt, reviewId, reviewContent);
            }

            @Override
            public void onProfileClick(@Nullable View view, @Nullable String productId, @Nullable String reviewId) {
                getPresenter().onProfileClick(productId, reviewId);
            }

            @Override
            public void onAttachedItemSelected(final int position, @Nullable final List<ReviewAttachmentInfoVO> attachedImageItems) {
                getPresenter().onAttachedItemClick(position,attachedImageItems);
            }
        });
    }

    /**
     * Called with a helpful-vote response. The presenter supplies the id it holds for the vote,
     * the adapter finds the item with that key, and the response and item go back to the
     * presenter. The found item is cast to ReviewContentVO, so the key must map to an item of that
     * type.
     */
    @Override
    public void onHelpfulRequested(@Nullable ReviewHelpfulVO info) {
        String id = getPresenter().getHelpfulReviewId();
        ReviewContentVO item = (ReviewContentVO) getAdapter().findItemByKey(id);
        getPresenter().updateHelpful(info, item);
    }

    @NonNull
    @Override
    public ReviewDetailPresenter createPresenter() {
        // Network, user and resource services come from ModuleManager; getActivity() is
        // dereferenced below, so this must run while the fragment is attached.
        CoupangNetwork network = ModuleManager.get(CommonModule.NETWORK);
        DeviceUser user = ModuleManager.get(CommonModule.DEVICE_USER);
        ResourceWrapper resourceWrapper = ModuleManager.get(CommonModule.RESOURCE_WRAPPER);
        // The model is created from the provider bound to this view, and the activity's intent is
        // passed so that the presenter has the launch extras.
        return new ReviewDetailPresenter(reviewModelProvider.get().create(this),
                new ReviewDetailInteractor(),
                new ReviewHelpfulApiInteractor(getContext()),
                new ReviewDealApiInteractor(getContext()),
                resourceWrapper,
                new SellerReviewListInteractor(network, user), getActivity().getIntent());
    }

    @Override
    public void setActivityResult(@Nullable ReviewActivityResult resultType, @Nullable String productId, @Nullable String sdpId) {
        // A null result type leaves the activity result as it was, so the caller gets whatever was
        // set before, or RESULT_CANCELED if nothing was.
        if(resultType == null) {
            return;
        }

        Intent intent = new Intent();

        // The extra keys differ from the parameter names: productId goes under reviewId and sdpId
        // under sellerReviewId, so the receiving side must read these keys.
        intent.putExtra("resultType", resultType);
        intent.putExtra("reviewId", productId);
        intent.putExtra("sellerReviewId", sdpId);

        // Only sets the result; the activity is not finished here, so the result is delivered
        // whenever the activity closes.
        getActivity().setResult(Activity.RESULT_OK, intent);
    }

    /**
     * Kept empty, so base-class requests to clear the list leave this screen's items in place.
     */
    @Override
    protected void clearAdapterData() {
    }

    /**
     * The presenter is told only after the base class has handled the stop.
     */
    @Override
    public void onStop() {
        super.onStop();
        getPresenter().onViewStop();
    }

    @Override
    protected void initViews(@NonNull View v) {
        // Hides the load-more indicator once the base class has initialized its views.
        super.initViews(v);
        hideLoadMore();
    }

    @NonNull
    @Override
    protected ReviewBaseAdapter createAdapter(@NonNull ReviewListDataSet listDataSet, @NonNull ReviewListItemViewHolderFactoryImpl viewHolderFactory) {
        final ReviewBaseAdapter adapter = new ReviewListAdapter(listDataSet, viewHolderFactory);
        // Reads the activity type from the presenter, so createPresenter must have run before the
        // adapter is created.
        adapter.setActivityType(getPresenter().getActivityType());
        return adapter;
    }

    @Override
    public void onMultiFragmentEvent(@NonNull MultiFragmentEvent event, @Nullable Object args) {
        // BACK_PRESSED logs the key press before closing the screen, MODIFY starts the adventurer
        // check, and every other event is ignored.
        switch (event) {
            case BACK_PRESSED:
                ReviewBaseLogInteractor.logBackKeyClick();
                closeScreen();
                break;
            case MODIFY:
                requestCheckAdventurer();
                break;
            default:
                //ignored
                break;
        }
    }

    @Override
    public void updateReviewContent(@Nullable String sellerReviewId, @Nullable ReviewContentVO extra) {
        // Swaps the item whose key is sellerReviewId for the new content, then redraws every row
        // with notifyDataSetChanged instead of updating a single item.
        getAdapter().replaceItemByKey(sellerReviewId, extra);
        getAdapter().notifyDataSetChanged();
    }
}
