/*
 * Renders the top section of a travel product detail page from presenter callbacks and sends user
 * taps to one registered listener. Callers push data in through updateSource and
 * updateDisplayPrice, which only forward to the presenter. The presenter then calls the
 * TravelDetailAboveTheFoldView update methods below, and each one binds or hides one child of the
 * inflated binding. The product type in the presenter's model chooses between rental-car and other
 * styling, both at construction and in the price and cash-back updates. Taps on the address,
 * rating, badges, best reviews and cash-back summary all go to eventListener, which stays null
 * until setButtonClickListener runs.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl;
import com.telvilia.mobile.commonui.widget.spannable.TravelSpannedUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.abtest.TravelABTest;
import com.telvilia.mobile.domain.travel.databinding.LayoutTravelDetailAboveTheFoldBinding;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.tdp.data.DisplayPriceData;
import com.telvilia.mobile.domain.travel.tdp.data.ReviewRatingData;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailAboveTheFoldSource;
import com.telvilia.mobile.domain.travel.tdp.presenter.TravelDetailAboveTheFoldPresenter;
import com.telvilia.mobile.domain.travel.tdp.review.view.TravelBestProductReviewView;
import com.telvilia.mobile.domain.travel.tdp.review.vo.TravelBestProductReviewVO;
import com.telvilia.mobile.domain.travel.tdp.vo.ProductReviewVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelWowCashBackSummaryVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelWowCashBackTextVO;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelCommonPriceView;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelBadgeImageVO;
import com.telvilia.mobile.domain.travel.widget.TravelBadgeImageListView;
import com.telvilia.mobile.domain.travel.widget.TravelRocketWowCashBackSummaryView;
import com.telvilia.mobile.foundation.mvp.MvpRelativeLayout;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.List;

public class TravelDetailAboveTheFoldLayout
        extends MvpRelativeLayout<TravelDetailAboveTheFoldView, TravelDetailAboveTheFoldPresenter>
        implements TravelDetailAboveTheFoldView {

    /**
     * Link passed to onReviewLayoutClick. Only a non-null updateRatingInfo sets it, so a rating
     * tap before that passes null, and a tap after a null update passes the previous link.
     */
    private String reviewLink;

    /**
     * Computed once in initViews from 16 through WidgetUtil.pxToDp. It is applied on all four
     * sides of the promotion block, and only while that block has content.
     */
    private int promotionPadding;

    /**
     * Single receiver for outgoing events. Most callbacks check it for null because taps can
     * arrive before setButtonClickListener is called.
     */
    private OnEventListener eventListener;

    /**
     * Inflated in initViews with attachToParent true, so every child view used below exists once
     * either constructor returns.
     */
    private LayoutTravelDetailAboveTheFoldBinding binding;

    /**
     * Both constructors run initViews right after super, so the binding is ready before any update
     * or listener method can use it.
     */
    public TravelDetailAboveTheFoldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 초기화
        initViews();
    }

    public TravelDetailAboveTheFoldLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 초기화
        initViews();
    }

    // 텍스트 선택 모드 설정
    private void refreshTextSelection() {
        // Turning selection off and back on re-applies the selectable setting once the view is
        // attached. This runs only for views already marked selectable.
        if (binding.textTitle.isTextSelectable()) {
            binding.textTitle.setTextIsSelectable(false);
            binding.textTitle.setTextIsSelectable(true);
        }

        if (binding.addressDescription.isTextSelectable()) {
            binding.addressDescription.setTextIsSelectable(false);
            binding.addressDescription.setTextIsSelectable(true);

            // Sets the address touch listener on every attach, but only while the address is
            // selectable. Short taps on the selectable text then still reach notifyMapClick.
            attachTapListener();
        }
    }

    /**
     * Inflates the layout first. For every product type except RENTAL_CAR it then restyles the
     * address line with a location icon, a tinted arrow, t5-size bold bluegray text and an 8 dp
     * top margin. The click hooks at the end are set for all product types.
     */
    private void initViews() {
        binding = LayoutTravelDetailAboveTheFoldBinding.inflate(LayoutInflater.from(getContext()), this, true);
        promotionPadding = WidgetUtil.pxToDp(16);

        // Reads the product type from the presenter's model, so the presenter must already exist
        // when a constructor reaches this line.
        if (presenter.getModel().getProductType() != TravelProductType.RENTAL_CAR) {
            Drawable startDrawable = ContextCompat.getDrawable(getContext(), R.drawable.rds_ic_location_fill);
            Drawable endDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_travel_arrow_mint_s);
            int smallDrawableSize = getContext().getResources().getDimensionPixelSize(R.dimen.travel_ic_drawable_height_small);
            
            if (startDrawable != null) {
                // setCompoundDrawables draws with the bounds each drawable already has, so the
                // start icon is sized here to a square of the small drawable height.
                startDrawable.setBounds(0, 0, smallDrawableSize, smallDrawableSize);
            }
            
            if (endDrawable != null) {
                // Wrapped before tinting so DrawableCompat.setTint applies through the compat
                // layer. Its bounds are set to the intrinsic size, because setCompoundDrawables
                // does not size it.
                Drawable wrappedDrawable = DrawableCompat.wrap(endDrawable);
                wrappedDrawable.setBounds(0, 0, wrappedDrawable.getIntrinsicWidth(), wrappedDrawable.getIntrinsicHeight());
                DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(getContext(), R.color.rds_bluegray_900));
                endDrawable = wrappedDrawable;
            }

            binding.addressDescription.setCompoundDrawables(startDrawable, null, endDrawable, null);
            // COMPLEX_UNIT_PX is used because getDimensionPixelSize already converted the dimen to
            // pixels; scaling it again would enlarge the text.
            binding.addressDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.t5_font_size));
            binding.addressDescription.setTextColor(getContext().getColor(R.color.rds_bluegray_900));
            Typeface textViewBodyTypeFace = binding.addressDescription.getTypeface();
            // Passing the current typeface with BOLD keeps the font family and changes only the
            // style.
            binding.addressDescription.setTypeface(textViewBodyTypeFace, Typeface.BOLD);
            // Top margin of 8 dp is converted to pixels; the other three margins are set to 0.
            WidgetUtil.setMargins(binding.addressDescription, 0, Dp.convertToPixels(getContext(), 8), 0, 0);
        }

        // Clicks go through ClickHookDispatcher into the same notify methods. While the address is
        // selectable, it also has the touch tap detector.
        ClickHookDispatcher.setOnClickListener(binding.addressDescription, v -> handleMapClick(v));
        ClickHookDispatcher.setOnClickListener(binding.reviewRating, v -> handleReviewClick(v));
    }

    private void handleMapClick(View v) {
        notifyMapClick();
    }

    private void handleReviewClick(View v) {
        notifyReviewClick();
    }

    /**
     * With no listener registered the tap is ignored rather than failing.
     */
    private void notifyMapClick() {
        if (eventListener != null) {
            eventListener.onMapButtonClick();
        }
    }

    /**
     * Sends whatever reviewLink updateRatingInfo last stored, which may be null.
     */
    private void notifyReviewClick() {
        if (eventListener != null) {
            eventListener.onReviewLayoutClick(reviewLink);
        }
    }

    /**
     * Counts an ACTION_DOWN followed by ACTION_UP as a tap when the finger moved under 10 px on
     * each axis and lifted within 200 ms. A tap fires a map click and consumes the UP. Every other
     * event returns false, so the TextView's own handling, such as text selection, still runs.
     */
    private void attachTapListener() {
        TouchHookDispatcher.setViewOnTouchListener(binding.addressDescription, new OnTouchListener() {
            // Hold the position and wall-clock time of the latest ACTION_DOWN until the matching
            // ACTION_UP.
            private float startX, startY;
            private long startTime;

            private boolean isTap(float startX, float startY, float endX, float endY, long startTime, long endTime) {
                // Example: down at (100, 50) and up at (106, 53) 150 ms later gives deltas 6 and
                // 3, so it is a tap. An up at (112, 50) fails because deltaX is 12.
                float deltaX = Math.abs(endX - startX);
                float deltaY = Math.abs(endY - startY);

                // 터치가 10픽셀 이내에서 이루어졌고, 200ms 이내여야 터치로 간주
                return deltaX < 10 && deltaY < 10 && (endTime - startTime) < 200;
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The raw action is compared without masking, so only primary DOWN and UP match.
                // MOVE, CANCEL and extra-pointer events fall through to false.
                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        startY = event.getY();
                        startTime = System.currentTimeMillis();
                        break;

                    case MotionEvent.ACTION_UP:
                        float endX = event.getX();
                        float endY = event.getY();
                        long endTime = System.currentTimeMillis();

                        if (isTap(startX, startY, endX, endY, startTime, endTime)) {
                            // Returning true keeps the UP away from the view's own onTouchEvent,
                            // so the click hook set in initViews does not fire a second map click
                            // for the same tap.
                            notifyMapClick();
                            return true;
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Creates a presenter with no arguments; all of its data arrives later through updateSource
     * and updateDisplayPrice.
     */
    @Override
    public TravelDetailAboveTheFoldPresenter createPresenter() {
        return new TravelDetailAboveTheFoldPresenter();
    }

    /**
     * Does not bind the price itself; the presenter decides which view callbacks, such as
     * updatePriceInfo, to run.
     */
    public void updateDisplayPrice(DisplayPriceData displayPriceData) {
        presenter.onDisplayPriceChanged(displayPriceData);
    }

    /**
     * isWowMember goes to the presenter with the source, so the price and cash-back callbacks can
     * be bound for that membership state.
     */
    public void updateSource(TravelDetailAboveTheFoldSource source, boolean isWowMember) {
        presenter.updateFromSource(source, isWowMember);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        refreshTextSelection();
    }

    /**
     * Stores the listener for all guarded callbacks and wires badge taps straight to it. The badge
     * callback calls onEventListener without a null check, so the argument must be non-null.
     */
    public void setButtonClickListener(final OnEventListener onEventListener) {
        eventListener = onEventListener;
        binding.benefitBadgeImages.setButtonClickListener(new TravelBadgeImageListView.OnEventListener() {
            @Override
            public void onBadgeClick(String scheme) {
                onEventListener.onFeatureClick(scheme);
            }
        });
    }

    @Override
    public void updateBenefit(final List<TravelBadgeImageVO> benefit) {
        // A null or empty list hides the badge row. Otherwise badges are bound and the row's
        // visibility is left unchanged.
        if (CollectionUtil.isEmpty(benefit)) {
            binding.benefitBadgeImages.setVisibility(GONE);
        } else {
            binding.benefitBadgeImages.setBadges(benefit);
        }
    }

    @Override
    public void updateBestProductReview(final TravelBestProductReviewVO travelBestProductReviewVO) {
        // A new listener is attached on every bind. Each callback reads eventListener at tap time,
        // so a listener registered after this call still receives events.
        binding.bestProductReview.setOnEventListener(new TravelBestProductReviewView.OnEventListener() {
            @Override
            public void onBestReviewClick(String reviewUrl) {
                if (eventListener != null) {
                    eventListener.onBestReviewClick(reviewUrl);
                }
            }

            @Override
            public void onBestReviewItemChanged(final int position) {
                if (eventListener != null) {
                    eventListener.onBestReviewItemChanged(position);
                }
            }

            @Override
            public void onFeatureClick(String scheme) {
                if (eventListener != null) {
                    eventListener.onFeatureClick(scheme);
                }
            }
        });

        binding.bestProductReview.bindReview(travelBestProductReviewVO);
    }

    @Override
    public void updateBestPromotions(List<List<TravelTextAttributeVO>> bestPromotions) {
        binding.bestPromotions.bindTextList(bestPromotions);
    }

    @Override
    public void updateCashBackBadge(TravelWowCashBackTextVO cashBackBadge, boolean isWowMember) {
        // The cash-back badge is shown for rental cars, and for other types only while
        // isAtfBadgesUspEnabled is false. Otherwise the view is hidden and cashBackBadge is
        // ignored.
        if (presenter.getModel().getProductType() == TravelProductType.RENTAL_CAR ||
                !TravelABTest.isAtfBadgesUspEnabled()) {
            binding.rocketWowCashBackText.bindCashBackText(cashBackBadge, isWowMember);
        } else {
            binding.rocketWowCashBackText.setVisibility(GONE);
        }
    }

    @Override
    public void updateCashBackSummary(TravelWowCashBackSummaryVO cashBackSummary, boolean isWowMember) {
        // The listener is reset on each bind. URL taps reach onFeatureClick only if a listener
        // exists when the tap happens.
        binding.rocketWowCashBackBenefit.setEventListener(new TravelRocketWowCashBackSummaryView.OnEventListener() {
            @Override
            public void onFeatureClick(String url) {
                if (eventListener != null) {
                    eventListener.onFeatureClick(url);
                }
            }
        });

        binding.rocketWowCashBackBenefit.bindSummary(cashBackSummary, isWowMember);
    }

    @Override
    public void updateGuaranteeMessages(List<List<TravelTextAttributeVO>> guaranteeMessages) {
        binding.guaranteeMessages.bindTextList(guaranteeMessages);
    }

    /**
     * Chooses one of three price displays. Rental cars use priceView. Other types use the widget
     * view when displayPrice has a price widget, and priceViewV2 otherwise. Example: a non-rental
     * product with a null displayPrice goes to the else branch, and priceViewV2.bindPrice receives
     * null.
     */
    @Override
    public void updatePriceInfo(final DisplayPriceData displayPrice, boolean isWowMember) {
        if (presenter.getModel().getProductType() != TravelProductType.RENTAL_CAR) {
            if (displayPrice != null && displayPrice.getPriceWidget() != null) {
                binding.priceUwidgetView.setVisibility(VISIBLE);
                binding.priceView.setVisibility(GONE);
                binding.priceViewV2.setVisibility(GONE);
                // With isAtfBadgesUspEnabled on, the tax and info lines stay hidden beside the
                // widget. With it off, both are shown and filled from displayPrice.
                if (TravelABTest.isAtfBadgesUspEnabled()) {
                    binding.taxDescriptionTextV2.setVisibility(GONE);
                    binding.infoDescriptionTextV2.setVisibility(GONE);
                } else {
                    binding.taxDescriptionTextV2.setVisibility(VISIBLE);
                    binding.infoDescriptionTextV2.setVisibility(VISIBLE);
                    WidgetUtil.setTextOrHide(binding.taxDescriptionTextV2, TravelSpannedUtil.buildSpannableFromList(getContext(), displayPrice.getTaxDescription()));
                    binding.infoDescriptionTextV2.bindTextList(displayPrice.getDescriptions());
                }
                // Bound with a basic dependencies provider built from this context on each call.
                binding.priceUwidgetView.bindWidget(
                        displayPrice.getPriceWidget(),
                        DependenciesProviderImpl.createBasicProvider(getContext())
                );
            } else {
                binding.priceUwidgetView.setVisibility(GONE);
                binding.taxDescriptionTextV2.setVisibility(GONE);
                binding.infoDescriptionTextV2.setVisibility(GONE);
                binding.priceView.setVisibility(GONE);
                binding.priceViewV2.bindPrice(displayPrice, isWowMember);
                // Badge taps in this view report onDynamicDiscountBadgeClick and drop the scheme.
                binding.priceViewV2.setOnClickBadgeImageListener(new TravelBadgeImageListView.OnEventListener() {
                    @Override
                    public void onBadgeClick(String scheme) {
                        if (null != eventListener) {
                            eventListener.onDynamicDiscountBadgeClick();
                        }
                    }
                });
            }
        } else {
            binding.priceViewV2.setVisibility(GONE);
            // For rental cars, priceViewV2 is hidden and priceView applies its own visibility
            // rules for the TDP_ATF page type. The badge scheme is dropped here too.
            binding.priceView.updatePriceVisibility(displayPrice, isWowMember, TravelCommonPriceView.PageType.TDP_ATF);
            binding.priceView.setOnClickBadgeImageListener(new TravelBadgeImageListView.OnEventListener() {
                @Override
                public void onBadgeClick(String scheme) {
                    if (null != eventListener) {
                        eventListener.onDynamicDiscountBadgeClick();
                    }
                }
            });
        }
    }

    @Override
    public void updateProductDescriptions(List<List<TravelTextAttributeVO>> productDescriptions) {
        binding.productDescriptions.bindTextList(productDescriptions);
    }

    @Override
    public void updatePromotionInfo(List<List<TravelTextAttributeVO>> promotionText) {
        // Padding follows visibility: promotionPadding on every side while shown and zero when
        // hidden. The divider below the action buttons is shown or hidden with the block.
        if (CollectionUtil.isNotEmpty(promotionText)) {
            binding.layoutPromotionInfo.setPadding(promotionPadding, promotionPadding, promotionPadding, promotionPadding);
            binding.layoutPromotionInfo.setTextList(promotionText);
            binding.layoutPromotionInfo.setVisibility(VISIBLE);
            binding.belowDividerOfActionButtons.setVisibility(VISIBLE);
        } else {
            binding.layoutPromotionInfo.setVisibility(GONE);
            binding.layoutPromotionInfo.setPadding(0, 0, 0, 0);
            binding.belowDividerOfActionButtons.setVisibility(GONE);
        }
    }

    @Override
    public void updateRatingInfo(ReviewRatingData ratingInfo) {
        // Only the average and text are copied into a new ProductReviewVO. Null data hides the
        // rating view and leaves reviewLink as it was.
        if (ratingInfo != null) {
            final ProductReviewVO vo = new ProductReviewVO();
            vo.setRatingAverage(ratingInfo.getRatingAverage());
            vo.setRatingText(ratingInfo.getRatingText());
            binding.reviewRating.bindRating(vo);
            reviewLink = ratingInfo.getReviewLink();
        } else {
            binding.reviewRating.setVisibility(GONE);
        }
    }

    @Override
    public void updateTitleInfo(List<TravelTextAttributeVO> title, List<TravelTextAttributeVO> sanitizedTitle, List<TravelTextAttributeVO> addressDescription) {
        // The title view shows sanitizedTitle. The address text set here is the text that the
        // click hook and tap detector turn into map clicks.
        binding.textTitle.setText(sanitizedTitle);
        binding.addressDescription.setText(addressDescription);
    }

    @Override
    public void updateTopDescriptions(List<List<TravelTextAttributeVO>> topDescriptions) {
        binding.topDescriptions.bindTextList(topDescriptions);
    }

    @Override
    public void updateUnitPriceDescriptions(List<List<TravelTextAttributeVO>> unitPriceDescriptions) {
        binding.unitPriceDescriptions.bindTextList(unitPriceDescriptions);
    }

    /**
     * Callbacks the host implements. They are fired from click hooks, the address tap detector and
     * child-view listeners, and scheme or URL strings are passed on unchanged wherever the
     * callback takes one.
     */
    public interface OnEventListener {
        void onMapButtonClick();

        void onReviewLayoutClick(String reviewLink);

        void onBestReviewClick(String reviewUrl);

        void onBestReviewItemChanged(int position);

        void onFeatureClick(String url);

        void onDynamicDiscountBadgeClick();
    }
}
