/*
 * Builds a RecyclerView ViewHolder for an integer view type and the kind of review screen, and can
 * remember one holder per view type. Both public entry points go through createViewHolderWithFlag,
 * which checks the cache and, on a miss, calls createViewHolder2. That method is a chain of
 * ReviewViewType checks where the first match wins, and several types pick a different holder
 * depending on the activity type. Instances come only from the static create method, which fixes
 * the default caching flag. The cache map is per-instance state shared by every call on that
 * instance.
 */
package com.telvilia.mobile.domain.review.widget.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;
import com.telvilia.mobile.domain.review.common.model.ReviewCommon;
import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp.ProductListHeaderView;
import com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp.ProductReviewListFilterView;
import com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp.SellerListHeaderView;
import com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp.SellerReviewListFilterView;
import com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp.headerViewHolder.ProductReviewListFilterHolder;
import com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp.headerViewHolder.ReviewProductHeaderViewHolder;
import com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp.headerViewHolder.ReviewSellerHeaderViewHolder;
import com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp.headerViewHolder.SellerReviewListFilterHolder;
import com.telvilia.mobile.domain.review.widget.BestReviewView;
import com.telvilia.mobile.domain.review.widget.RankedReviewerView;
import com.telvilia.mobile.domain.review.widget.ReviewAttributeFilterView;
import com.telvilia.mobile.domain.review.widget.ReviewListIntroView;
import com.telvilia.mobile.domain.review.widget.ReviewSearchResultView;
import com.telvilia.mobile.domain.review.widget.ReviewSortFilterView;
import com.telvilia.mobile.domain.review.widget.ReviewSummaryView;
import com.telvilia.mobile.domain.review.widget.ReviewerProfileView;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewAttributeFilterViewHolder;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderImageViewHolder;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewImageBannerViewHolder;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewListIntroViewHolder;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewSortFilterV2Holder;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewSortFilterViewHolder;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewSummaryViewHolder;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewTextBannerViewHolder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Each instance owns its own cache, so adapters that share one instance also share its cached
 * holders.
 */
public class ReviewListItemViewHolderFactoryImpl implements ReviewListItemViewHolderFactory {
    /**
     * Holds at most one holder per resolved enum key, and a later put for the same key replaces
     * the earlier holder.
     */
    private final Map<ReviewViewType, RecyclerView.ViewHolder> viewHolderCache = new LinkedHashMap<>();
    /**
     * Default caching mode for createViewHolder, set once by create and not changed afterwards
     * because its setter is private.
     */
    private boolean cacheEnabled = false;

    /**
     * Private so that every instance goes through create and gets its caching flag set.
     */
    private ReviewListItemViewHolderFactoryImpl() {
    }

    /**
     * Skips a null key or holder. If findByViewType returns null for an int, nothing is stored, so
     * every later request for that int misses the cache and builds a new holder.
     */
    private void cacheHolder(ReviewViewType viewType, RecyclerView.ViewHolder holder) {
        if (viewType != null && holder != null) {
            viewHolderCache.put(viewType, holder);
        }
    }

    /**
     * Tests viewTypeInt against each ReviewViewType in the order written and returns on the first
     * match, so if two types matched the same int, the earlier branch would win. Every branch
     * creates a new object, so the result is never null.
     */
    private RecyclerView.ViewHolder createViewHolder2(final ViewGroup parent, final int viewTypeInt, final ReviewActivityType reviewActivityType) {
        if (ReviewViewType.REVIEW_SUMMARY.matches(viewTypeInt)) {
            return new ReviewSummaryViewHolder(new ReviewSummaryView(parent.getContext()));

        } else if (ReviewViewType.REVIEW_PRODUCT_HEADER.matches(viewTypeInt)) {
            return new ReviewProductHeaderViewHolder(new ProductListHeaderView(parent.getContext()));

        } else if (ReviewViewType.REVIEW_SELLER_HEADER.matches(viewTypeInt)) {
            return new ReviewSellerHeaderViewHolder(new SellerListHeaderView(parent.getContext()));

        } else if (ReviewViewType.REVIEW_LIST_FILTER.matches(viewTypeInt)) {
            // Inflated layouts take parent with attachToRoot false, so the XML layout params are
            // applied but the view is not added to the parent; RecyclerView attaches it itself.
            return new ReviewSortFilterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.review_summary_sort_filter_view, parent, false));

        } else if (ReviewViewType.REVIEW_PRODUCT_FILTER.matches(viewTypeInt)) {
            return new ProductReviewListFilterHolder(new ProductReviewListFilterView(parent.getContext()));

        } else if (ReviewViewType.REVIEW_SELLER_FILTER.matches(viewTypeInt)) {
            return new SellerReviewListFilterHolder(new SellerReviewListFilterView(parent.getContext()));

        } else if (ReviewViewType.REVIEW_SORT_FILTER.matches(viewTypeInt)) {
            return new ReviewSortFilterV2Holder(new ReviewSortFilterView(parent.getContext()));

        } else if (ReviewViewType.REVIEW_ATTRIBUTE_FILTER.matches(viewTypeInt)) {
            return new ReviewAttributeFilterViewHolder(new ReviewAttributeFilterView(parent.getContext()));

        } else if (ReviewViewType.REVIEW_LIST_INTRO.matches(viewTypeInt)) {
            // The intro slot depends on the screen: LIST and the my-page screen get a wrapper
            // around the search-result view. Any other screen, including a null activity type
            // (equals on a constant with null gives false), gets the plain intro view.
            if (ReviewActivityType.LIST.equals(reviewActivityType) || ReviewActivityType.MY_COUPANG.equals(reviewActivityType)) {
                return new ReviewWrapperViewHolder(new ReviewSearchResultView(parent.getContext()));
            }

            return new ReviewListIntroViewHolder(new ReviewListIntroView(parent.getContext()));

        } else if (ReviewViewType.REVIEW_LIST_BANNER.matches(viewTypeInt)) {
            // The banner image is given full-width, content-height RecyclerView layout params up
            // front.
            final ImageView imageView = ReviewCommon.createImageView(parent.getContext(), new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new ReviewImageBannerViewHolder(imageView);

        } else if (ReviewViewType.REVIEW_TEXT_BANNER.matches(viewTypeInt)) {
            // Unlike the banner image above, this text view and the header image below get no
            // layout params here.
            final TextView textView = new TextView(parent.getContext());
            return new ReviewTextBannerViewHolder(textView);

        } else if (ReviewViewType.REVIEW_HEADER_IMAGE.matches(viewTypeInt)) {
            final ImageView headerImage = new ImageView(parent.getContext());
            return new ReviewHeaderImageViewHolder(headerImage);

        } else if (ReviewViewType.ALARM_HISTORY.matches(viewTypeInt)) {
            return new ReviewAlarmHistoryViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review_alarm_history_row, parent, false));

        } else if (ReviewViewType.PROFILE.matches(viewTypeInt)) {
            return new ReviewProfileViewHolder(new ReviewerProfileView(parent.getContext()));

        } else if (ReviewViewType.REVIEWABLE_PRODUCT.matches(viewTypeInt)) {
            // REVIEWABLE_PRODUCT and REVIEW_VENDORITEM_SELECTION produce the same holder class
            // over the same row layout.
            return new WritableReviewViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_writable_review_row, parent, false));

        } else if (ReviewViewType.REVIEWABLE_PRODUCT_V2.matches(viewTypeInt)) {
            return new WritableReviewViewHolderV2(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_writable_review_row_v2, parent, false));

        } else if (ReviewViewType.ADVENTURER_PRODUCT.matches(viewTypeInt)) {
            // The review-home detail screen uses its own adventure row layout and holder for
            // adventurer products; every other screen, null included, uses the generic adventurer
            // row.
            if (ReviewActivityType.REVIEW_HOME_DETAIL.equals(reviewActivityType)) {
                return new CoupangAdventureViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.review_coupang_adventure_list_row, parent, false));
            }

            return new AdventurerProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adventurer_product_list_row, parent, false));

        } else if (ReviewViewType.REVIEW_VENDORITEM_SELECTION.matches(viewTypeInt)) {
            return new WritableReviewViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_writable_review_row, parent, false));

        } else if (ReviewViewType.CONTENT.matches(viewTypeInt)) {
            // CONTENT splits five ways by screen. For example, PRODUCT_LIST or SELLER_LIST give
            // the list-page row, while REVIEW_HOME, null or any unlisted screen fall to the
            // generic review_list_row.
            if (ReviewActivityType.REVIEW_HOME_DETAIL.equals(reviewActivityType)) {
                return new BestReviewViewHolder(new BestReviewView(parent.getContext()));

            } else if (ReviewActivityType.VIDEO_LIST.equals(reviewActivityType)) {
                // On the video list screen, content rows use the same holder and layout as
                // ATTACHED_VIDEO.
                return new AttachedVideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.review_attached_video_row, parent, false));

            } else if (ReviewActivityType.WRITTEN_REVIEW.equals(reviewActivityType)) {
                return new WrittenReviewListItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.review_written_list_row, parent, false));

            } else if (ReviewActivityType.PRODUCT_LIST.equals(reviewActivityType) || ReviewActivityType.SELLER_LIST.equals(reviewActivityType)){
                return new ReviewListPageItemViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.review_list_page_row, parent, false));
            } else{
                return new ReviewListItemViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.review_list_row, parent, false));
            }

        } else if (ReviewViewType.BEST_REVIEW.matches(viewTypeInt)) {
            // BEST_REVIEW inflates the same lounge layout as the reviewer-rank container below but
            // wraps it in a different holder.
            return new BestReviewContainerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.review_lounge_item, parent, false));

        } else if (ReviewViewType.REVIEW_BANNER.matches(viewTypeInt)) {
            return new ReviewBannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review_banner, parent, false));

        } else if (ReviewViewType.REVIEWER_RANK.matches(viewTypeInt)) {
            // Only on REVIEW_HOME does a reviewer-rank item become a container on the lounge
            // layout; elsewhere it is a single ranked-reviewer view.
            if (ReviewActivityType.REVIEW_HOME.equals(reviewActivityType)) {
                return new ReviewerRankContainerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.review_lounge_item, parent, false));
            }

            return new ReviewerRankViewHolder(new RankedReviewerView(parent.getContext()));

        } else if (ReviewViewType.ADVENTURER_TERM.matches(viewTypeInt)) {
            return new AdventurerTermViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.review_adventurer_term, parent, false));

        } else if (ReviewViewType.CAPTION_IMAGE.matches(viewTypeInt)) {
            return new CaptionImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.review_caption_image_row, parent, false));

        } else if (ReviewViewType.ATTACHED_VIDEO.matches(viewTypeInt)) {
            return new AttachedVideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.review_attached_video_row, parent, false));
        }

        // Any int matching no branch gets an empty-layout holder instead of an exception.
        return new ReviewEmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty_layout, parent, false)) ;
    }

    /**
     * Sole way to obtain an instance; the flag chosen here becomes the default used by
     * createViewHolder.
     */
    public static ReviewListItemViewHolderFactoryImpl create(boolean cacheEnabled) {
        ReviewListItemViewHolderFactoryImpl reviewListItemViewHolderFactory = new ReviewListItemViewHolderFactoryImpl();
        reviewListItemViewHolderFactory.setCacheEnabled(cacheEnabled);
        return reviewListItemViewHolderFactory;
    }

    private void setCacheEnabled(boolean flag) {
        cacheEnabled = flag;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, final int viewTypeInt, final ReviewActivityType reviewActivityType) {
        // Uses the instance flag, so callers that do not care about caching get the mode fixed at
        // creation.
        return createViewHolderWithFlag(parent, viewTypeInt, reviewActivityType, cacheEnabled);
    }

    /**
     * The flag argument overrides the instance setting for this call only. With false, the map is
     * neither read nor written, and holders cached by earlier calls stay in place.
     */
    @Override
    public RecyclerView.ViewHolder createViewHolderWithFlag(ViewGroup parent, int viewTypeInt, ReviewActivityType reviewActivityType, boolean isCacheEnabled) {
        // With caching on, a holder once created for a view type is handed out again for that type
        if (isCacheEnabled && viewHolderCache.containsKey(ReviewViewType.findByViewType(viewTypeInt))) {
            // A hit ignores parent and reviewActivityType. For example, if CONTENT is first
            // requested with VIDEO_LIST, a later CONTENT request with WRITTEN_REVIEW gets the same
            // video holder object back.
            return viewHolderCache.get(ReviewViewType.findByViewType(viewTypeInt));
        }

        // Reached on a cache miss or when caching is off for this call.
        RecyclerView.ViewHolder holder = createViewHolder2(parent, viewTypeInt, reviewActivityType);
        if (isCacheEnabled) {
            // Stores the holder after it is built, so the next cached request for this type
            // returns this exact object.
            cacheHolder(ReviewViewType.findByViewType(viewTypeInt), holder);
        }

        return holder;
    }
}
