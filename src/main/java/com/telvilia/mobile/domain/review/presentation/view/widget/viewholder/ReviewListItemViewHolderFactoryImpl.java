/*
 * Builds the RecyclerView holder for each row of the review screens from two inputs: the integer
 * view type, mapped to a ReviewViewType, and the screen's ReviewActivityType. Most view types map
 * to one holder. REVIEWER_RANK, ADVENTURER_PRODUCT and REVIEW_LIST_INTRO pick between two holders
 * by activity type, and CONTENT hands off to createActivityViewHolder, which picks the review row
 * by activity type alone. Each holder wraps either a layout inflated against the parent or a
 * widget built in code. The injected ReferrerStore is the only state, and it is passed unchanged
 * to the holders whose constructors take it.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;
import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.domain.review.presentation.view.widget.BestReviewView;
import com.telvilia.mobile.domain.review.presentation.view.widget.IncentivizeBannerView;
import com.telvilia.mobile.domain.review.presentation.view.widget.IncentivizeBottomSheetHeaderView;
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMKeywordView;
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMKeywordViewV2;
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMKeywordViewV3;
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMKeywordViewV4;
import com.telvilia.mobile.domain.review.presentation.view.widget.RankedReviewerView;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewDropListView;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewLLMSummaryView;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewLLMSummaryViewV2;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewListIntroView;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewSearchResultView;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewSortFilterView;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewSummaryView;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewerProfileView;
import com.telvilia.mobile.domain.review.presentation.view.widget.rlp.ProductListHeaderView;
import com.telvilia.mobile.domain.review.presentation.view.widget.rlp.ProductReviewListFilterView;
import com.telvilia.mobile.domain.review.presentation.view.widget.rlp.SellerListHeaderView;
import com.telvilia.mobile.domain.review.presentation.view.widget.rlp.SellerReviewListFilterView;
import com.telvilia.mobile.domain.review.presentation.view.widget.rlp.headerviewholder.ProductReviewListFilterHolder;
import com.telvilia.mobile.domain.review.presentation.view.widget.rlp.headerviewholder.ReviewProductHeaderViewHolder;
import com.telvilia.mobile.domain.review.presentation.view.widget.rlp.headerviewholder.ReviewSellerHeaderViewHolder;
import com.telvilia.mobile.domain.review.presentation.view.widget.rlp.headerviewholder.SellerReviewListFilterHolder;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewEmptyFlexBoxViewHolder;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderImageViewHolder;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewImageBannerViewHolder;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewIncentivizeBannerViewHolder;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewIncentivizeBottomSheetHeaderViewHolder;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewLLMKeywordViewHolder;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewLLMKeywordViewHolderV2;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewLLMKeywordViewHolderV3;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewLLMKeywordViewHolderV4;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewLLMSummaryViewHolder;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewLLMSummaryViewHolderV2;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewListIntroViewHolder;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewSortFilterV2Holder;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewSortFilterViewHolder;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewSummaryViewHolder;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewTextBannerViewHolder;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewTranslationToggleViewHolder;
import com.telvilia.mobile.domain.review.util.ReviewCommon;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Holds no state but the referrer store, so one instance can serve any number of getViewHolder
 * calls.
 */
public class ReviewListItemViewHolderFactoryImpl implements ReviewListItemViewHolderFactory {
    /**
     * Given only to the best-review and reviewer-rank containers, the alarm history row and the
     * list filter holder; no other holder receives it.
     */
    private final ReferrerStore referrerStore;

    /**
     * The store is kept as given; a null value is simply passed on to those holders.
     */
    public ReviewListItemViewHolderFactoryImpl(final ReferrerStore referrerStore) {
        this.referrerStore = referrerStore;
    }

    /**
     * Never returns null: unknown view types and enum values without a case both fall back to an
     * empty holder inflated from item_empty_layout. Inflated layouts use attachToRoot false, so
     * the RecyclerView attaches the row itself while the parent still supplies layout params.
     * Widgets built in code get no parent params unless, as with the list banner, they are given
     * some.
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder getViewHolder(@NonNull final ViewGroup parent, final int viewType,
                                                 final ReviewActivityType type) {
        // Maps the adapter's int back to the enum; a value with no match yields null, which is
        // handled just below.
        final ReviewViewType viewTypeObj = ReviewViewType.getValueByViewType(viewType);
        if (viewTypeObj == null) {
            // An unrecognised view type shows as an empty row instead of stopping the list.
            return new ReviewEmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty_layout, parent, false));
        }

        switch (viewTypeObj) {
            case BEST_REVIEW:
                return new BestReviewContainerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.review_lounge_item, parent, false), referrerStore);
            case REVIEWER_RANK:
                // REVIEW_HOME shows ranked reviewers inside the shared lounge container layout;
                // any other activity type, null included, gets a standalone RankedReviewerView.
                // Calling equals on the constant keeps a null type from throwing here and in the
                // other activity checks below.
                if (ReviewActivityType.REVIEW_HOME.equals(type)) {
                    return new ReviewerRankContainerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.review_lounge_item, parent, false), referrerStore);
                }
                return new ReviewerRankViewHolder(new RankedReviewerView(parent.getContext()));
            case REVIEW_BANNER:
                return new ReviewBannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review_banner, parent, false));
            // Both view types share one writable-review row layout and holder.
            case REVIEWABLE_PRODUCT:
            case REVIEW_VENDORITEM_SELECTION:
                return new WritableReviewViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_writable_review_row, parent, false));
            // The V2 type has its own layout and holder rather than reusing the row above.
            case REVIEWABLE_PRODUCT_V2:
                return new WritableReviewViewHolderV2(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_writable_review_row_v2, parent, false));
            case ALARM_HISTORY:
                return new ReviewAlarmHistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review_alarm_history_row, parent, false), referrerStore);
            case ADVENTURER_PRODUCT:
                // Only the REVIEW_HOME_DETAIL screen uses the adventure list row; every other
                // activity type gets the adventurer product row.
                if (ReviewActivityType.REVIEW_HOME_DETAIL.equals(type)) {
                    return new CoupangAdventureViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.review_coupang_adventure_list_row, parent, false));
                } else {
                    return new AdventurerProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adventurer_product_list_row, parent, false));
                }
            case ADVENTURER_TERM:
                return new AdventurerTermViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.review_adventurer_term, parent, false));
            case PROFILE:
                return new ReviewProfileViewHolder(new ReviewerProfileView(parent.getContext()));
            case CAPTION_IMAGE:
                return new CaptionImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.review_caption_image_row, parent, false));
            case ATTACHED_VIDEO:
                return new AttachedVideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.review_attached_video_row, parent, false));
            case REVIEW_SUMMARY:
                return new ReviewSummaryViewHolder(new ReviewSummaryView(parent.getContext()));
            case REVIEW_TRANSLATION_TOGGLE:
                return new ReviewTranslationToggleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review_translation_toggle, parent, false));
            // REVIEW_FLEXBOX and REVIEW_EMPTY_VIEW both wrap a bare FlexboxLayout built in code,
            // but they use different holders.
            case REVIEW_FLEXBOX:
                return new ReviewFlexBoxViewHolder(new FlexboxLayout(parent.getContext()));
            case REVIEW_IMAGE_FLEXBOX:
                return new ReviewImageFlexboxViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.review_image_flexbox_view, parent, false));
            case REVIEW_LIST_FILTER:
                return new ReviewSortFilterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.review_summary_sort_filter_view, parent, false), referrerStore);
            case REVIEW_LIST_INTRO:
                // For LIST and the one other type checked here, the intro row is a search result
                // view in the generic wrapper holder, which forwards its bind data to the view.
                // Every other type, null included, gets the dedicated intro view and holder.
                if (ReviewActivityType.LIST.equals(type) || ReviewActivityType.MY_COUPANG.equals(type)) {
                    return new ReviewWrapperViewHolder(new ReviewSearchResultView(parent.getContext()));
                } else {
                    return new ReviewListIntroViewHolder(new ReviewListIntroView(parent.getContext()));
                }
            case REVIEW_DIVIDER:
                return new ReviewDividerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.review_divider_view, parent, false));
            case REVIEW_DROP_VIEW:
                return new ReviewDropListViewHolder(new ReviewDropListView(parent.getContext()));
            case REVIEW_EMPTY_VIEW:
                return new ReviewEmptyFlexBoxViewHolder(new FlexboxLayout(parent.getContext()));
            case REVIEW_LIST_BANNER:
                // The banner image is built in code, so it is given RecyclerView layout params
                // directly: full width, with height wrapping the image.
                return new ReviewImageBannerViewHolder(
                        ReviewCommon.createImageView(
                                parent.getContext(),
                                new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                        )
                );
            case REVIEW_TEXT_BANNER:
                return new ReviewTextBannerViewHolder(new TextView(parent.getContext()));
            case REVIEW_HEADER_IMAGE:
                return new ReviewHeaderImageViewHolder(new ImageView(parent.getContext()));
            case CONTENT:
                // CONTENT rows are the reviews themselves; their layout depends on the screen, so
                // the choice moves to createActivityViewHolder.
                return createActivityViewHolder(parent, type);
            case REVIEW_PRODUCT_HEADER:
                return new ReviewProductHeaderViewHolder(new ProductListHeaderView(parent.getContext()));
            case REVIEW_SELLER_HEADER:
                return new ReviewSellerHeaderViewHolder(new SellerListHeaderView(parent.getContext()));
            case REVIEW_PRODUCT_FILTER:
                return new ProductReviewListFilterHolder(new ProductReviewListFilterView(parent.getContext()));
            case REVIEW_SELLER_FILTER:
                return new SellerReviewListFilterHolder(new SellerReviewListFilterView(parent.getContext()));
            case REVIEW_SORT_FILTER:
                return new ReviewSortFilterV2Holder(new ReviewSortFilterView(parent.getContext()));
            case REVIEW_INCENTIVIZE_BANNER:
                return new ReviewIncentivizeBannerViewHolder(new IncentivizeBannerView(parent.getContext()));
            case REVIEW_INCENTIVIZE_BANNER_BOTTOM_SHEET_HEADER:
                return new ReviewIncentivizeBottomSheetHeaderViewHolder(new IncentivizeBottomSheetHeaderView(parent.getContext()));
            // Each keyword and smart-summary version has its own view and holder pair. A new
            // version needs a new enum value and a new case here, or it falls through to the empty
            // holder below.
            case REVIEW_LLM_KEYWORD:
                return new ReviewLLMKeywordViewHolder(new LLMKeywordView(parent.getContext()));
            case REVIEW_LLM_KEYWORD_V2:
                return new ReviewLLMKeywordViewHolderV2(new LLMKeywordViewV2(parent.getContext()));
            case REVIEW_LLM_KEYWORD_V3:
                return new ReviewLLMKeywordViewHolderV3(new LLMKeywordViewV3(parent.getContext()));
            case REVIEW_LLM_KEYWORD_V4:
                return new ReviewLLMKeywordViewHolderV4(new LLMKeywordViewV4(parent.getContext()));
            case REVIEW_LLM_SMART_SUMMARY:
                return new ReviewLLMSummaryViewHolder(new ReviewLLMSummaryView(parent.getContext()));
            case REVIEW_LLM_SMART_SUMMARY_V2:
                return new ReviewLLMSummaryViewHolderV2(new ReviewLLMSummaryViewV2(parent.getContext()));
            case REVIEW_LLM_SUMMARY_ITEM:
                return new ReviewLLMSummaryItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.review_llm_summary_row, parent, false));
            // Enum values with no case above land here and render as an empty row.
            default:
                return new ReviewEmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty_layout, parent, false));
        }
    }

    /**
     * Picks the review row by activity type alone. The type must not be null, because a switch on
     * a null enum reference throws NullPointerException, unlike the equals checks in
     * getViewHolder. Example: CONTENT with PRODUCT_LIST inflates review_list_page_row into a
     * ReviewListPageItemViewHolder.
     */
    private ReviewViewHolder createActivityViewHolder(@NonNull final ViewGroup parent, final ReviewActivityType type) {
        switch (type) {
            case PRODUCT_LIST:
            case SELLER_LIST:
                // Product and seller lists share one row layout and holder.
                return new ReviewListPageItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.review_list_page_row, parent, false));
            case WRITTEN_REVIEW:
                return new WrittenReviewListItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.review_written_list_row, parent, false));
            case VIDEO_LIST:
                // Video lists reuse the same attached-video holder and layout as the
                // ATTACHED_VIDEO view type.
                return new AttachedVideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.review_attached_video_row, parent, false));
            case REVIEW_HOME_DETAIL:
                // The home detail screen shows each review as a BestReviewView built in code
                // rather than an inflated row.
                return new BestReviewViewHolder(new BestReviewView(parent.getContext()));
            case LIST_REVAMP:
                return new ReviewListRevampItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.review_list_row_revamp, parent, false));
            // Any other activity type, such as LIST or REVIEW_HOME, falls back to the standard
            // review_list_row.
            default:
                return new ReviewListItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.review_list_row, parent, false));
        }
    }
}
