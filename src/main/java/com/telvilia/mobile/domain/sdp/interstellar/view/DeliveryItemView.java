/*
 * Renders one delivery option as a card: badges, carrier names, delivery-date text, fees, a cutoff
 * countdown, benefit chips, notices, the delivery address and seller reviews, all filled from an
 * SdpDeliveryInfo. bindDeliveryInfo is the entry point. It first hides nearly everything through
 * hideDeliveryViews, then runs bind helpers that re-show only the parts whose data is present,
 * then dims clickable views for the gray state and settles the flow-layout divider. One shared
 * CountDownTimerUtil runs one of three countdown modes, chosen from the display cutoff type and
 * cutoff data. Its tick and finish handlers rewrite the countdown text, strike through the visible
 * date description and, once measured widths are known, re-place the refresh label. Clicks and
 * impressions go out through two optional listeners, and pauseCountDown, resumeCountDown and
 * cancelCountDown let the owner tie the timer to its own lifecycle.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.dto.HeaderEntryVO;
import com.telvilia.mobile.common.dto.product.DeliveryNoticeBannerVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.LinkUrlVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.layout.FlowLayoutV2;
import com.telvilia.mobile.commonui.widget.spannable.ClickableSpanListener;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.commonui.widget.textview.EllipsizeTextView;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpDeliveryAddressVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpDeliveryInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpImageDescription;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpPreOrderInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSellerReviewsVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpWowBenefit;
import com.telvilia.mobile.domain.sdp.common.model.dto.ShippingFeeNudgeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.TimedCutoffMessageVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.TimedTextAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.enums.DisplayCutoffType;
import com.telvilia.mobile.domain.sdp.common.model.enums.SdpDeliveryType;
import com.telvilia.mobile.domain.sdp.common.model.enums.SdpLabelType;
import com.telvilia.mobile.domain.sdp.common.util.CountDownTimerUtil;
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.interstellar.widget.ConsolidationBenefitItemDecoration;
import com.telvilia.mobile.domain.sdp.interstellar.widget.WowBenefitItemDecoration;
import com.telvilia.mobile.domain.sdp.util.SdpUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.DateUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.units.MessageBox;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Created only from code through its single Context constructor, which inflates and binds the
 * child views in initViews before any bind method can be called.
 */
public class DeliveryItemView extends RelativeLayout {
    /**
     * Help icon shown when the first delivery badge has a help URL. infoIconButton below is used
     * instead for ROCKET_FRESH and for pre-order labels, and both report onInfoIconClicked.
     */
    @BindView(R2.id.info_icon) Button infoIcon;
    @BindView(R2.id.info_icon_button) Button infoIconButton;
    @BindView(R2.id.link) TextView link;
    /**
     * Exactly one of arrow and arrowCollapsed is visible after setCollapsed: arrow while the
     * collapsed flag is true, arrowCollapsed while it is false. Click handlers read these
     * visibilities to work out the current state.
     */
    @BindView(R2.id.arrow) Button arrow;
    @BindView(R2.id.arrow_collapsed) Button arrowCollapsed;
    @BindView(R2.id.arrow_layout) FrameLayout arrowLayout;

    /**
     * Registered as flowLayout's divider in initViews. Hidden at the start of every bind and shown
     * again only by updateDividerVisibility.
     */
    @BindView(R2.id.divider) TextView divider;
    @BindView(R2.id.delivery_badge_label) TextView deliveryBadgeLabel;
    @BindView(R2.id.delivery_company) TextView deliveryCompany;
    @BindView(R2.id.delivery_domestic_company_name) TextView deliveryDomesticCompanyName;
    @BindView(R2.id.shipping_countdown) TextView shippingCountdown;
    /**
     * Has no fixed parent: placeRefreshDynamic detaches it and re-adds it next to whichever date
     * description is visible.
     */
    @BindView(R2.id.delivery_refresh_dynamic) TextView deliveryRefreshDynamic;
    @BindView(R2.id.delivery_tag_description)TextView deliveryTagDescription;

    @BindView(R2.id.pdd_cutoff_layout) LinearLayout pddCutOffLayout;
    @BindView(R2.id.pdd_cutoff_image) ImageView pddCutOffImage;
    @BindView(R2.id.pdd_cutoff_message) TextView pddCutOffMessage;

    /**
     * deliveryComments also acts as a click target that either opens help or toggles the collapsed
     * state, depending on which icons are visible.
     */
    @BindView(R2.id.delivery_comments) TextView deliveryComments;
    /**
     * deliveryDescription, deliveryDescription1, deliveryDescription2 and the tag layout are
     * alternatives; bindDeliveryDescriptions shows one of them. The countdown and strike-through
     * code find the visible one by checking them in this same order.
     */
    @BindView(R2.id.delivery_description) TextView deliveryDescription;
    @BindView(R2.id.delivery_description_1) TextView deliveryDescription1;
    @BindView(R2.id.delivery_description_2) TextView deliveryDescription2;
    @BindView(R2.id.delivery_tag_description_layout) FlowLayoutV2 deliveryTagDescriptionLayout;
    @BindView(R2.id.delivery_tag_image) ImageView deliveryTagImage;
    @BindView(R2.id.delivery_badge) ImageView deliveryBadge;
    @BindView(R2.id.second_delivery_icon) ImageView secondDeliveryIcon;
    /**
     * Receives benefit chips inflated at bind time; it is emptied before each rebuild so chips
     * never pile up across binds.
     */
    @BindView(R2.id.delivery_benefit_info) LinearLayout deliverBenefitListInfo;
    @BindView(R2.id.pre_order_date_info) TextView preOrderDateInfo;
    @BindView(R2.id.flow_layout) FlowLayoutV2 flowLayout;
    @BindView(R2.id.location_info) TextView locationInfo;
    @BindView(R2.id.location_icon) ImageView locationIcon;
    @BindView(R2.id.location_delimiter) TextView locationDelimiter;
    /**
     * Ellipsizing text view whose suffix text is set from the address data before the receiver
     * text.
     */
    @BindView(R2.id.receiver_name) EllipsizeTextView receiverName;
    @BindView(R2.id.free_shipping_nudge) ContainerButton freeShippingNudge;
    @BindView(R2.id.delivery_address_layout) LinearLayout deliveryAddressLayout;
    @BindView(R2.id.top_divider) View topDivider;

    /**
     * The two fee texts live in feeInfoLayout. feeDivider sits between them only when both have
     * content.
     */
    @BindView(R2.id.shipping_fee) TextView shippingFee;
    @BindView(R2.id.layout_fee_info) FlowLayoutV2 feeInfoLayout;
    @BindView(R2.id.return_fee)  TextView returnFee;
    @BindView(R2.id.fee_divider) TextView feeDivider;

    @BindView(R2.id.delivery_related_layout) View deliveryRelatedLayout;
    @BindView(R2.id.delivery_related_info) TextView deliveryRelatedInfo;

    @BindView(R2.id.wow_benefit_layout) RelativeLayout wowBenefitLayout;
    @BindView(R2.id.wow_benefit_label) TextView wowBenefitLabel;
    /**
     * Flexbox-wrapped list of wow benefit items; its adapter and decoration are created once, in
     * setupBenefitList.
     */
    @BindView(R2.id.wow_benefit_description_list) RecyclerView wowBenefitDescriptionList;
    @BindView(R2.id.wow_benefit_badge) ImageView wowBenefitBadge;
    @BindView(R2.id.wow_benefit_link) TextView wowBenefitLink;
    @BindView(R2.id.wow_benefit_link_layout) LinearLayout wowBenefitLinkLayout;
    @BindView(R2.id.wow_benefit_link_img) ImageView wowBenefitLinkImg;
    @BindView(R2.id.wow_sign_up_nudge) WowSignUpNudge wowSignUpNudge;

    @BindView(R2.id.delivery_notice_banner_layout) RelativeLayout deliveryNoticeBannerLayout;
    @BindView(R2.id.delivery_notice_banner_image) ImageView deliveryNoticeBannerImage;
    @BindView(R2.id.delivery_notice_banner_message) TextView deliveryNoticeBannerMessage;
    @BindView(R2.id.delivery_notice_banner_arrow) ImageView deliveryNoticeBannerArrow;
    @BindView(R2.id.delivery_notify_layout) View deliveryNotifyLayout;
    @BindView(R2.id.delivery_notify_icon) ImageView deliveryNotifyIcon;
    @BindView(R2.id.delivery_notify_text) TextView deliveryNotifyMessage;
    @BindView(R2.id.delivery_notify_rds_message_box) MessageBox deliveryNotifyRdsMessageBox;
    @BindView(R2.id.seller_reviews_view) SellerReviewsView sellerReviewsView;

    /**
     * Created lazily by the first countdown start and then reused for the life of the view.
     * Because it stays non-null after release, each later start subtracts the time elapsed since
     * the info's createTime.
     */
    CountDownTimerUtil countDownTimer;

    /**
     * 16dp, applied to the left, right and bottom of the card in initViews.
     */
    int padding = WidgetUtil.dpToPx(16);
    /**
     * Guards the "threshold_1hr" event for the plain and tagged countdowns. It is set false on the
     * first crossing and nothing in this class sets it back, so each instance reports that
     * crossing at most once in those modes.
     */
    private boolean thresholdPending = true;
    private final int defaultMode = 1;
    /**
     * Same guard for the natural countdown. It flips only when a listener actually received the
     * event, so a crossing that happens with no listener can still be reported on a later tick.
     */
    private boolean thresholdOneHourSent = false;

    /**
     * Null until the first visible wow benefit bind. setLinesExpanded checks for null before
     * asking it for an item count.
     */
    private DeliveryWowBenefitAdapter wowBenefitAdapter;
    @Nullable
    private OnViewClickedListener clickedListener;
    @Nullable
    private OnViewImpressionListener impressionListener;

    /**
     * Receives every user action and tracking event from this view. Each call site checks for a
     * null listener first, so an unset listener silences clicks without failing.
     */
    public interface OnViewClickedListener {
        void onTrackEvent(String event);

        void onLinkClicked();
        void onHeaderEntryClicked(@NonNull HeaderEntryVO headerEntryVO);
        void onLandingUrlClicked(@NonNull String landingUrl);
        void onBenefitLinkClicked(@NonNull String url, @NonNull LinkUrlVO landingUrl);
        void onBenefitMoreClicked(@NonNull LinkUrlVO landingUrl);
        void onArrowToggled(boolean collapse);
        void onRefreshDynamicClicked();
        void onInfoIconClicked();
        void onNudgeClicked();
        void onSpanClicked(@NonNull String url);
        void onReturnFeeClicked(SdpLabelType labelType);

    }

    /**
     * Fired each time a bind shows the notice banner or the cutoff tag, so a view bound several
     * times reports several impressions.
     */
    public interface OnViewImpressionListener {
        void onNoticeBannerImpression();

        void onPddCutOffImpression();
    }

    public DeliveryItemView(@NonNull Context context) {
        super(context);
        initViews();
    }

    /**
     * Placement depends on measured widths, so this runs through post after a collapse change. It
     * skips the move when the label is not currently shown.
     */
    private void placeRefreshDynamicIfVisible() {
        if(deliveryRefreshDynamic.getVisibility() == VISIBLE) {
            placeRefreshDynamic();
        }
    }

    /**
     * Makes URL spans inside the fee texts report through onSpanClicked. The fee TextViews get
     * LinkMovementMethod in bindDeliveryInfo so that span taps are delivered here.
     */
    private final ClickableSpanListener spanListener = new ClickableSpanListener() {
        @Override
        public void onClick(@NonNull String url) {
            if(clickedListener != null) {
                clickedListener.onSpanClicked(url);
            }
        }

        @Override
        public void onImpression(@NonNull String url) {

        }
    };
    private void onBenefitClicked(HeaderEntryVO entry, View view) {
        if(clickedListener != null) {
            clickedListener.onHeaderEntryClicked(entry);
        }
    }
    /**
     * Banners without a landing URL take the tap without reporting it; bindNoticeBanner also hides
     * their arrow.
     */
    private void onNoticeBannerClicked(DeliveryNoticeBannerVO banner, View v) {
        if (clickedListener != null && banner.getLandingUrl() != null) {
            clickedListener.onLandingUrlClicked(banner.getLandingUrl());
        }
    }
    /**
     * Posted from updateFeeLayout so FlowLayoutV2 measures again after its children's text and
     * divider have changed.
     */
    private void relayoutFeeInfo() {
        feeInfoLayout.requestLayout();
    }
    private void onMoreLinkClicked(SdpWowBenefit wowBenefit, View view) {
        if(clickedListener != null) {
            clickedListener.onBenefitMoreClicked(wowBenefit.getMoreLink());
        }
    }
    /**
     * Tap handler for the whole card, set in initViews; taps on clickable children go to
     * onViewClicked instead. It acts only when an arrow is visible and passes whether
     * arrowCollapsed is showing. Example: arrowCollapsed visible gives setCollapsed(true), so
     * arrow shows and text lines become unlimited; the next tap sees arrowCollapsed gone and
     * passes false. The listener is told the new value before the views change.
     */
    private void onArrowAreaClicked(View view) {
        if(arrow.getVisibility() == View.VISIBLE || arrowCollapsed.getVisibility() == View.VISIBLE) {
            if(clickedListener != null) {
                clickedListener.onArrowToggled(arrowCollapsed.getVisibility() == View.VISIBLE);
            }

            setCollapsed((arrowCollapsed.getVisibility() == View.VISIBLE));
        }
    }

    /**
     * Natural-mode tick. It writes the remaining time back into the timer, so a cancel and resume
     * picks up from the last tick, then chooses the timed message for that time.
     */
    private void onCountDownTick(SdpDeliveryInfo info, long millisUntilFinished) {
        countDownTimer.setMillisInFuture(millisUntilFinished);
        updateTimedCutoffMessages(info, millisUntilFinished);
    }

    /**
     * Natural-mode finish. It swaps in the finish text, re-places the refresh label after layout,
     * then strikes through the first visible description and re-sets its text from the non-bold
     * copies made when the countdown started.
     */
    private void onCountDownFinishedWithDescriptions(SdpDeliveryInfo info, List<TextAttributeVO> descriptions, boolean isGray) {
        SdpTextUtil.setTextAttributes(shippingCountdown, info.getCountDownFinishText());

        deliveryRefreshDynamic.post(() -> placeRefreshDynamic());

        if (deliveryDescription.getVisibility() == VISIBLE) {
            deliveryDescription.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            SdpTextUtil.setTextAttributesWithFlag(deliveryDescription, descriptions, isGray);
        } else if (deliveryDescription1.getVisibility() == VISIBLE) {
            deliveryDescription1.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            SdpTextUtil.setTextAttributesWithFlag(deliveryDescription1, descriptions, isGray);
        } else if (deliveryDescription2.getVisibility() == VISIBLE) {
            deliveryDescription2.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            SdpTextUtil.setTextAttributesWithFlag(deliveryDescription2, descriptions, isGray);
        } else if (deliveryTagDescription.getVisibility() == VISIBLE) {
            deliveryTagDescription.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            SdpTextUtil.setTextAttributesWithFlag(deliveryTagDescription, descriptions, isGray);
        }

        if(clickedListener != null) {
            clickedListener.onTrackEvent("count_down_finish");
        }
    }

    /**
     * Plain-mode tick, started by setCountDownTimer.
     */
    private void onTimerTick(SdpDeliveryInfo info, long millisUntilFinished) {
        updateCountDownText(info, millisUntilFinished);
    }

    private void onCountDownFinish(SdpDeliveryInfo info) {
        finishCountDown(info);
    }

    /**
     * Tagged mode ends exactly like plain mode. Only its tick handler differs, drawing into the
     * cutoff tag instead of shippingCountdown.
     */
    private void onTaggedCountDownFinish(SdpDeliveryInfo info) {
        finishCountDown(info);
    }

    private void onTaggedCountDownTick(SdpDeliveryInfo info, long millisUntilFinished) {
        updatePddCountDownText(info, millisUntilFinished);
    }

    /**
     * Runs when the nudge badge bitmap finishes loading; a null bitmap leaves the button's icon as
     * it was. Bounds come from the badge size only when both sides are positive; otherwise the
     * drawable's own bounds are left unset.
     */
    private void applyStartIcon(SdpResourceVO badge, ContainerButton containerButton, Bitmap drawableIcon) {
        if (drawableIcon != null) {
            BitmapDrawable icon = new BitmapDrawable(getResources(), drawableIcon);

            if (badge.getWidth() > 0 && badge.getHeight() > 0) {
                icon.setBounds(0, 0, badge.getWidth(), badge.getHeight());
            }

            containerButton.setStartIcon(icon);
        }
    }

    /**
     * A true argument lets the badge label, description and company text wrap without line or
     * width limits, and hides the fee row only when both fee TextViews are empty. It also shows
     * the wow block only if the adapter holds items. A false argument clamps those texts to one
     * line, caps the badge label and company at 96dp and hides the fee row and wow block.
     */
    private void setLinesExpanded(boolean isCollapsed) {
        if(isCollapsed) {
            deliveryBadgeLabel.setSingleLine(false);
            deliveryBadgeLabel.setMaxWidth(Integer.MAX_VALUE);
            deliveryBadgeLabel.setMaxLines(Integer.MAX_VALUE);
            deliveryBadgeLabel.setEllipsize(TextUtils.TruncateAt.END);

            deliveryDescription.setSingleLine(false);
            deliveryDescription.setMaxWidth(Integer.MAX_VALUE);
            deliveryDescription.setMaxLines(Integer.MAX_VALUE);
            deliveryDescription.setEllipsize(TextUtils.TruncateAt.END);

            deliveryCompany.setSingleLine(false);
            deliveryCompany.setMaxWidth(Integer.MAX_VALUE);
            deliveryCompany.setMaxLines(Integer.MAX_VALUE);
            deliveryCompany.setEllipsize(TextUtils.TruncateAt.END);

            // Reads the text already in the TextViews, not the data, so fee text must be bound
            // before this runs; bindDeliveryInfo binds fees before bindCollapsible for this
            // reason.
            boolean isShippingFeeExists = !TextUtils.isEmpty(shippingFee.getText());
            boolean isReturnFeeExists = !TextUtils.isEmpty(returnFee.getText());

            feeInfoLayout.setVisibility(isShippingFeeExists || isReturnFeeExists ? VISIBLE : GONE);
            flowLayout.setSingleLine(false);
            if (wowBenefitAdapter != null && wowBenefitAdapter.getItemCount() > 0) {
                wowBenefitLayout.setVisibility(VISIBLE);
                wowBenefitLabel.setVisibility(VISIBLE);
                wowBenefitDescriptionList.setVisibility(VISIBLE);
            } else {
                wowBenefitLayout.setVisibility(GONE);
                wowBenefitLabel.setVisibility(GONE);
                wowBenefitDescriptionList.setVisibility(GONE);
            }
        } else {
            deliveryBadgeLabel.setSingleLine(true);
            deliveryBadgeLabel.setMaxWidth(WidgetUtil.dpToPx(96));
            deliveryBadgeLabel.setMaxLines(1);
            deliveryBadgeLabel.setEllipsize(TextUtils.TruncateAt.END);

            deliveryDescription.setSingleLine(true);
            deliveryDescription.setMaxLines(1);
            deliveryDescription.setEllipsize(TextUtils.TruncateAt.END);

            deliveryCompany.setSingleLine(true);
            deliveryCompany.setMaxWidth(WidgetUtil.dpToPx(96));
            deliveryCompany.setMaxLines(1);
            deliveryCompany.setEllipsize(TextUtils.TruncateAt.END);

            feeInfoLayout.setVisibility(GONE);
            flowLayout.setSingleLine(true);
            wowBenefitLayout.setVisibility(GONE);
            wowBenefitLabel.setVisibility(GONE);
            wowBenefitDescriptionList.setVisibility(GONE);
        }
        // Line changes alter widths only after the next layout, so the refresh label's placement
        // is recomputed in a post.
        flowLayout.post(this::placeRefreshDynamicIfVisible);
    }
    /**
     * Resets the card before a rebind so nothing from the previous info stays visible. Notice,
     * banner, related info, nudge and seller reviews are not hidden here because their binders set
     * visibility in both branches.
     */
    private void hideDeliveryViews() {
        divider.setVisibility(GONE);
        deliveryCompany.setVisibility(GONE);
        deliveryComments.setVisibility(GONE);
        deliveryBadgeLabel.setVisibility(GONE);
        pddCutOffLayout.setVisibility(GONE);
        deliveryDomesticCompanyName.setVisibility(GONE);

        deliveryDescription.setVisibility(GONE);
        deliveryDescription1.setVisibility(GONE);
        deliveryDescription2.setVisibility(GONE);
        deliveryTagDescriptionLayout.setVisibility(GONE);
        preOrderDateInfo.setVisibility(GONE);

        arrow.setVisibility(GONE);
        shippingFee.setVisibility(GONE);
        returnFee.setVisibility(GONE);
        feeInfoLayout.setVisibility(GONE);
        arrowCollapsed.setVisibility(GONE);
        secondDeliveryIcon.setVisibility(GONE);
        shippingCountdown.setVisibility(GONE);
        deliveryRefreshDynamic.setVisibility(GONE);
        link.setVisibility(GONE);
        infoIcon.setVisibility(GONE);
        deliveryBadge.setVisibility(GONE);
        infoIconButton.setVisibility(GONE);
        // Chips are removed here and again in bindDeliveryDescriptions, so a rebind never shows a
        // stale chip.
        deliverBenefitListInfo.removeAllViews();
        deliverBenefitListInfo.setVisibility(GONE);
        wowBenefitLayout.setVisibility(GONE);
        wowBenefitLabel.setVisibility(GONE);
        wowBenefitLinkLayout.setVisibility(GONE);
        wowBenefitDescriptionList.setVisibility(GONE);
        locationIcon.setVisibility(GONE);
        locationInfo.setVisibility(GONE);
        receiverName.setVisibility(GONE);
        locationDelimiter.setVisibility(GONE);
        deliveryAddressLayout.setVisibility(GONE);
        wowSignUpNudge.hideAndClear();
        // Stops ticks that still hold the previous info. The timer object is kept, which is why
        // the next start subtracts elapsed time instead of starting from the full duration.
        if(countDownTimer != null) {
            countDownTimer.release();
        }
    }
    /**
     * Must run after every binder, because only views that are visible at that moment get alpha
     * 0.4 (gray) or 1. A view hidden now keeps whatever alpha it had before.
     */
    private void dimClickableViews(boolean isGray) {
        List<View> items = new ArrayList<>();
        items.add(infoIcon);
        items.add(link);
        items.add(arrow);
        items.add(arrowCollapsed);
        items.add(infoIconButton);
        items.add(deliverBenefitListInfo);
        items.add(wowBenefitBadge);
        items.add(locationDelimiter);
        items.add(locationIcon);
        items.add(locationInfo);
        items.add(receiverName);

        applyAlphaToViews(items, isGray);
    }

    private void applyAlphaToViews(@NonNull List<View> items, boolean isGray) {
        for (View item : items) {
            if (item != null && item.getVisibility() == VISIBLE) {
                item.setAlpha(isGray ? 0.4f : 1f);
            }
        }
    }

    /**
     * Walks the timed messages from the last index down and takes the first whose
     * getStartRemainingSecond() is greater than remainedTime. Example: values 7,200,000, 3,600,000
     * and 600,000 at indices 0 to 2 with 1,000,000 left: index 2 fails, index 1 matches, so its
     * message is used and the one-hour event is considered. With no match the countdown gets an
     * empty attribute list.
     */
    private void updateTimedCutoffMessages(@NonNull SdpDeliveryInfo info, long remainedTime) {
        List<TimedCutoffMessageVO> timedCutoffMessageVOS;
        if(info.getTimedCutoffMessages() != null) {
            timedCutoffMessageVOS = info.getTimedCutoffMessages();
        } else {
            timedCutoffMessageVOS = new ArrayList<>();
        }

        List<TimedTextAttributeVO> timedAttributes = new ArrayList<>();

        for(int i = timedCutoffMessageVOS.size()-1; i >= 0; i--) {
            TimedCutoffMessageVO timedCutoffMessageVO = timedCutoffMessageVOS.get(i);
            if(timedCutoffMessageVO.getStartRemainingSecond() > remainedTime) {
                if(timedCutoffMessageVO.getMessage() != null) {
                    timedAttributes = timedCutoffMessageVO.getMessage();
                }

                // Index 1 is fixed as the one-hour threshold position; matching that entry
                // triggers the tracking event.
                if(1 == i) {
                    // threshold_1hr
                    if(!thresholdOneHourSent) {
                        if(clickedListener != null) {
                            clickedListener.onTrackEvent("threshold_1hr");
                            thresholdOneHourSent = true;
                        }
                    }
                }

                break;
            }
        }

        List<TextAttributeVO> textAttributeVOs = new ArrayList<>();

        // Each timed attribute becomes a TextAttributeVO via copyTextVO of its expression. An
        // entry with no expression still adds a null, which keeps the list the same length as the
        // timed attributes.
        for (TimedTextAttributeVO timedTextAttributeVO: timedAttributes) {
            TextAttributeVO textAttributeVO = null;

            if(timedTextAttributeVO.getExpression() != null) {
                textAttributeVO = timedTextAttributeVO.getExpression().copyTextVO();
            }

            // The attribute's own text is passed to DateUtil.formatTime as the format, together
            // with the remaining milliseconds, and the result replaces it.
            if(timedTextAttributeVO.isIncludingTimeFormat() && textAttributeVO != null) {
                textAttributeVO.setText(DateUtil.formatTime(remainedTime, textAttributeVO.getText()));
            }

            textAttributeVOs.add(textAttributeVO);
        }

        SdpTextUtil.setTextAttributes(shippingCountdown, textAttributeVOs);
    }

    /**
     * Natural mode needs timed messages, a countdown time and a threshold; if any is missing, a
     * running timer is released and nothing else changes. The description copies are made now so
     * the finish handler strikes through a non-bold snapshot of the delivery-date text.
     */
    private void startNaturalCountDown(@NonNull final SdpDeliveryInfo info, boolean isGray) {
        if(!hasCountDownInfo(info)) {
            if (countDownTimer != null) {
                countDownTimer.release();
            }
            return;
        }

        List<TextAttributeVO> descriptions = info.getDeliveryDateDescriptions() != null ?
                info.getDeliveryDateDescriptions() : new ArrayList<>();
        final List<TextAttributeVO> copiedDeliveryDateDescription = copyNonBold(descriptions);

        final Long millisInFuture = info.getCountDownTime() != null ? info.getCountDownTime() : 0L;
        final long createTime = info.getCreateTime();
        long pasedTime = 0L;
        // First start uses the full countdown. Later starts treat createTime as a
        // SystemClock.elapsedRealtime reading. Example: countDownTime 3,600,000 and 600,000 ms
        // elapsed since createTime restart the timer at 3,000,000.
        if (countDownTimer == null) {
            countDownTimer = CountDownTimerUtil.create();
        } else {
            pasedTime = SystemClock.elapsedRealtime() - createTime;
        }

        // Ticks once per second, and restart replaces any delegates set by an earlier mode, so
        // only the handlers bound to this info are called.
        countDownTimer.setMillisInFuture(millisInFuture - pasedTime)
                .setInterval(1000L)
                .setTickDelegate(millisUntilFinished -> onCountDownTick(info, millisUntilFinished))
                .setFinishDelegate(() -> onCountDownFinishedWithDescriptions(info, copiedDeliveryDateDescription, isGray))
                .restart();
    }

    /**
     * A null address leaves the layout hidden as hideDeliveryViews left it. The location icon
     * loads only when an image is given.
     */
    private void bindDeliveryAddress(@Nullable SdpDeliveryAddressVO deliveryAddressVO, boolean isGray) {
        if (deliveryAddressVO == null) {
            return;
        }

        deliveryAddressLayout.setVisibility(VISIBLE);

        ImageVO imageVO = deliveryAddressVO.getLocationIcon();
        if (imageVO != null) {
            SdpImageUtil.loadImage(locationIcon, imageVO.getUrl(), imageVO.getWidth(), imageVO.getHeight(), isGray);
        }
        receiverName.setEllipsizeText(SpannedUtil.toSpanned(deliveryAddressVO.getExtraEllipsis()));
        SdpTextUtil.setTextAttributes(receiverName, deliveryAddressVO.getReceiverText());
        SdpTextUtil.setTextAttributes(locationDelimiter, deliveryAddressVO.getDelimiter());
        SdpTextUtil.setTextAttributes(locationInfo, deliveryAddressVO.getCombinedText());
    }

    /**
     * Only the first two list positions are used: position 0 binds the main badge and picks which
     * help icon to show from its help URL, position 1 binds the second badge, and later entries
     * are skipped. Null entries are skipped before their position is looked up.
     */
    private void bindDeliveryBadges(@NonNull SdpDeliveryInfo info, boolean isGray, @Nullable SdpDeliveryType mDeliveryType) {
        if (CollectionUtil.isNotEmpty(info.getDeliveryBadgeList())) {
            for (SdpResourceVO badge : info.getDeliveryBadgeList()) {
                if (null == badge) continue;

                if (0 == info.getDeliveryBadgeList().indexOf(badge)) {
                    bindDeliveryBadge(badge, isGray);

                    // ROCKET_FRESH uses the button variant of the help icon; every other type,
                    // including a null type, uses infoIcon.
                    if(SdpDeliveryType.ROCKET_FRESH == mDeliveryType) {
                        infoIconButton.setVisibility(StringUtil.isNotEmpty(badge.getHelpUrl()) ? VISIBLE : GONE);
                    } else {
                        infoIcon.setVisibility(StringUtil.isNotEmpty(badge.getHelpUrl()) ? VISIBLE : GONE);
                    }
                } else if (1 == info.getDeliveryBadgeList().indexOf(badge)) {
                    bindSecondDeliveryBadge(badge, isGray);
                }
            }
        }
    }
    /**
     * Picks one date-description view. NATURAL shows the tag layout when a tag image exists, else
     * deliveryDescription2. Otherwise, if benefit chips or cutoff date data exist,
     * deliveryDescription1 is shown, else plain deliveryDescription. It then rebuilds the benefit
     * chip row from the info's benefit list.
     */
    private void bindDeliveryDescriptions(@NonNull SdpDeliveryInfo info, boolean isGray) {
        deliverBenefitListInfo.removeAllViews();
        if(info.getDisplayCutoffType() == DisplayCutoffType.NATURAL) {
            deliveryDescription.setVisibility(GONE);
            deliveryDescription1.setVisibility(GONE);

            final SdpResourceVO tagImage = info.getDeliveryDateTagImage();

            if(tagImage != null) {
                deliveryDescription2.setVisibility(GONE);

                // The tag description text and its image are bound together inside the tag layout;
                // the refresh label may later be appended to this layout.
                deliveryTagDescriptionLayout.setVisibility(VISIBLE);
                SdpTextUtil.setTextAttributesWithFlag(deliveryTagDescription, info.getDeliveryDateDescriptions(), isGray);

                SdpImageUtil.loadImage(deliveryTagImage, tagImage.getUrl(), tagImage.getWidth(), tagImage.getHeight(), isGray);
            } else {
                deliveryDescription2.setVisibility(VISIBLE);
                deliveryTagDescriptionLayout.setVisibility(GONE);
                SdpTextUtil.setTextAttributesWithFlag(deliveryDescription2, info.getDeliveryDateDescriptions(), isGray);
            }
        } else if (CollectionUtil.isNotEmpty(info.getDeliveryBenefitList()) || CollectionUtil.isNotEmpty(info.getCutoffDateInfo())) {
            deliveryDescription.setVisibility(GONE);
            deliveryDescription1.setVisibility(VISIBLE);
            deliveryDescription2.setVisibility(GONE);
            deliveryTagDescriptionLayout.setVisibility(GONE);
            SdpTextUtil.setTextAttributesWithFlag(deliveryDescription1, info.getDeliveryDateDescriptions(), isGray);
        } else {
            deliveryDescription.setVisibility(VISIBLE);
            deliveryDescription1.setVisibility(GONE);
            deliveryDescription2.setVisibility(GONE);
            deliveryTagDescriptionLayout.setVisibility(GONE);
            SdpTextUtil.setTextAttributesWithFlag(deliveryDescription, info.getDeliveryDateDescriptions(), isGray);
        }

        List<HeaderEntryVO> deliveryBenefitList = info.getDeliveryBenefitList();

        if(CollectionUtil.isEmpty(deliveryBenefitList)) {
            deliverBenefitListInfo.setVisibility(GONE);
        } else {
            deliverBenefitListInfo.setVisibility(VISIBLE);
            for( HeaderEntryVO headerEntryVO : deliveryBenefitList) {
                if(headerEntryVO != null) {
                    // Inflated with no parent, so the chip has no layout params until wrap-content
                    // ones are set on the next lines.
                    LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.sdp_view_item_delivery_benefit_info, null);

                    LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    linearLayout.setLayoutParams(lp);

                    TextView button = linearLayout.findViewById(R.id.btn_delivery_benefit_item);
                    ImageView imageView = linearLayout.findViewById(R.id.img_delivery_benefit_item);

                    SdpTextUtil.setTextAttributes(button, headerEntryVO.getTitle());

                    final ImageVO badge = headerEntryVO.getImage();

                    if (badge != null) {
                        SdpImageUtil.loadImage(imageView, badge.getUrl(), badge.getWidth(), badge.getHeight(), isGray);
                    } else {
                        // Without an image the icon is hidden so the chip shows only its title.
                        imageView.setVisibility(GONE);
                    }

                    final StyleVO style = headerEntryVO.getStyle();
                    if (style != null) {
                        // A style that yields no drawable leaves the inflated layout's default
                        // background.
                        Drawable drawable = WidgetUtil.getStyleDrawable(style, getContext());
                        if (drawable != null) {
                            linearLayout.setBackgroundDrawable(drawable);
                        }
                    }

                    // Each chip reports its own entry; alpha is set on the chip directly because
                    // dimClickableViews only dims the chip container.
                    linearLayout.setOnClickListener(v -> onBenefitClicked(headerEntryVO, v));
                    linearLayout.setAlpha(isGray ? 0.4f : 1f);

                    deliverBenefitListInfo.addView(linearLayout);
                }
            }
        }
    }

    /**
     * The bitmap arrives asynchronously and is applied in applyStartIcon; a null badge leaves the
     * button with no new icon.
     */
    private void loadNudgeBadge(@NonNull final ContainerButton containerButton, @Nullable final SdpResourceVO badge) {
        if (badge != null) {
            ImageLoader.with(this.getContext()).load(badge.getUrl())
                       .intoBitmap(( bitmap) -> applyStartIcon(badge, containerButton, bitmap));
        }
    }

    /**
     * A notice counts only if it has description text; otherwise both the message box and the
     * older notify layout are hidden.
     */
    private void bindDeliveryNotice(@Nullable SdpImageDescription deliveryNotice) {
        if(deliveryNotice != null && CollectionUtil.isNotEmpty(deliveryNotice.getDescription())) {
            bindNoticeMessageBox(deliveryNotice);
        } else {
            deliveryNotifyRdsMessageBox.setVisibility(GONE);
            deliveryNotifyLayout.setVisibility(GONE);
        }
    }
    /**
     * Needs measured widths, so callers run it in a post. The label is detached first because a
     * view can have only one parent and addView fails if it already has one.
     */
    private void placeRefreshDynamic() {
        if(deliveryRefreshDynamic.getParent()!=null) {
            ((ViewGroup) deliveryRefreshDynamic.getParent()).removeView(deliveryRefreshDynamic);
        }

        if(deliveryDescription.getVisibility() == VISIBLE) {
            // Checks whether the label fits on the description's line with a 4dp gap. Example:
            // flowLayout 300px wide, description right edge 220px, 4dp = 8px at 2x density, so
            // 72px are free; a 90px label does not fit and moves below flowLayout.
            if (flowLayout.getWidth() - deliveryDescription.getRight() - WidgetUtil.dpToPx(4)
                    < deliveryRefreshDynamic.getWidth()) {
                if(flowLayout.getParent()!=null) {
                    ((ViewGroup)flowLayout.getParent()).addView(deliveryRefreshDynamic);
                }

                // The label is now a child of flowLayout's parent, so its params are cast to
                // RelativeLayout params. The countdown is re-anchored below the label so the two
                // do not overlap.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) deliveryRefreshDynamic.getLayoutParams();
                SdpUtil.alignBelow(deliveryRefreshDynamic, R.id.flow_layout);
                params.addRule(RelativeLayout.ALIGN_LEFT, R.id.flow_layout);

                params.topMargin = WidgetUtil.dpToPx(4);
                deliveryRefreshDynamic.setLayoutParams(params);

                SdpUtil.alignBelow(shippingCountdown, R.id.delivery_refresh_dynamic);
            } else {
                // It fits, so it joins flowLayout inline after the description and the countdown
                // stays below deliveryDescription1.
                flowLayout.addView(deliveryRefreshDynamic);
                SdpUtil.alignBelow(shippingCountdown, R.id.delivery_description_1);
            }
        }
        else if(deliveryDescription1.getVisibility() == VISIBLE) {

            // With deliveryDescription1 the label always sits below flowLayout, offset to the end
            // of that description by 4.
            if(flowLayout.getParent()!=null) {
                ((ViewGroup)flowLayout.getParent()).addView(deliveryRefreshDynamic);
            }

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) deliveryRefreshDynamic.getLayoutParams();
            SdpUtil.alignBelow(deliveryRefreshDynamic, R.id.flow_layout);
            SdpUtil.alignEndOfWithMargin(deliveryRefreshDynamic, R.id.delivery_description_1, 4);
            deliveryRefreshDynamic.setLayoutParams(params);

            SdpUtil.alignBelow(shippingCountdown, R.id.delivery_description_1);
        } else if(deliveryDescription2.getVisibility() == VISIBLE) {
            if(flowLayout.getParent()!=null) {
                ((ViewGroup)flowLayout.getParent()).addView(deliveryRefreshDynamic);
            }

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) deliveryRefreshDynamic.getLayoutParams();
            // With deliveryDescription2 the label sits to its right, matching its top and bottom,
            // with an 8dp left margin; the other margins are kept as they were.
            params.addRule(RelativeLayout.RIGHT_OF, R.id.delivery_description_2);
            params.addRule(RelativeLayout.ALIGN_TOP, R.id.delivery_description_2);
            params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.delivery_description_2);

            params.setMargins(Dp.toPixels(this, 8), params.topMargin, params.rightMargin, params.bottomMargin );
            deliveryRefreshDynamic.setLayoutParams(params);

        }
        else if (deliveryTagDescriptionLayout.getVisibility() == VISIBLE) {
            // In tag mode the label is appended inside the tag layout with no extra rules.
            deliveryTagDescriptionLayout.addView(deliveryRefreshDynamic);
        }
        // Shown last, which also undoes the INVISIBLE state finishCountDown sets before posting
        // this method.
        deliveryRefreshDynamic.setVisibility(VISIBLE);
    }
    /**
     * Shows the banner with its message, an optional left image and a right arrow that appears
     * only when both the arrow image and a landing URL exist. Every bind with a banner fires an
     * impression.
     */
    private void bindNoticeBanner(DeliveryNoticeBannerVO deliveryNoticeBanner) {
        if ( deliveryNoticeBanner != null) {
            deliveryNoticeBannerLayout.setVisibility(VISIBLE);
            SdpTextUtil.setTextAttributes(deliveryNoticeBannerMessage, deliveryNoticeBanner.getDescription());
            if ( deliveryNoticeBanner.getLeftImage() != null) {
                SdpImageUtil.loadImage(deliveryNoticeBannerImage, deliveryNoticeBanner.getLeftImage().getUrl(), deliveryNoticeBanner.getLeftImage().getWidth(), deliveryNoticeBanner.getLeftImage().getHeight(), false);
            }
            if ( deliveryNoticeBanner.getRightImage() != null && deliveryNoticeBanner.getLandingUrl() != null) {
                SdpImageUtil.loadImage(deliveryNoticeBannerArrow, deliveryNoticeBanner.getRightImage().getUrl(), deliveryNoticeBanner.getRightImage().getWidth(), deliveryNoticeBanner.getRightImage().getHeight(), false);
            } else {
                deliveryNoticeBannerArrow.setVisibility(GONE);
            }
            deliveryNoticeBannerLayout.setOnClickListener(v -> onNoticeBannerClicked(deliveryNoticeBanner, v));
            if ( impressionListener != null) {
                impressionListener.onNoticeBannerImpression();
            }
        } else {
            deliveryNoticeBannerLayout.setVisibility(GONE);
        }
    }

    /**
     * The related-info row is shown only when the list has entries, and its text is replaced on
     * each bind.
     */
    private void bindRelatedInfo(@NonNull SdpDeliveryInfo info) {
        if(CollectionUtil.isEmpty(info.getDeliveryRelatedInfo())) {
            deliveryRelatedLayout.setVisibility(GONE);
        }
        else {
            deliveryRelatedLayout.setVisibility(VISIBLE);
            SdpTextUtil.setTextAttributes(deliveryRelatedInfo, info.getDeliveryRelatedInfo());
        }
    }
    /**
     * Shared finish for plain and tagged modes. The label is made INVISIBLE, which keeps its
     * space, so the layout does not jump before the posted placement shows it again. Only the
     * first visible of the three description views is struck through, and its text is left
     * unchanged.
     */
    private void finishCountDown(@NonNull final SdpDeliveryInfo info) {
        deliveryRefreshDynamic.setVisibility(INVISIBLE);
        SdpTextUtil.setTextAttributes(shippingCountdown, info.getCountDownFinishText());

        deliveryRefreshDynamic.post(() -> placeRefreshDynamic());
        if (deliveryDescription.getVisibility() == VISIBLE) {
            deliveryDescription.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else if (deliveryDescription1.getVisibility() == VISIBLE) {
            deliveryDescription1.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else if (deliveryDescription2.getVisibility() == VISIBLE) {
            deliveryDescription2.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        if(clickedListener != null) {
            clickedListener.onTrackEvent("count_down_finish");
        }
    }

    /**
     * Fee visibility here comes from the data lists. bindCollapsible then runs setLinesExpanded,
     * which can override it using the bound text.
     */
    private void updateFeeLayout(List<TextAttributeVO> shippingFee, List<TextAttributeVO> returnFee) {
        boolean isShippingFeeExist = CollectionUtil.isNotEmpty(shippingFee);
        boolean isReturnFeeExist = CollectionUtil.isNotEmpty(returnFee);

        if(isShippingFeeExist || isReturnFeeExist) {
            feeInfoLayout.setVisibility(VISIBLE);
        } else {
            feeInfoLayout.setVisibility(GONE);
        }

        post(this::relayoutFeeInfo);
    }

    /**
     * The notice image URL only decides whether a fixed attention icon is shown; the image itself
     * is never loaded. The text color is forced after the content is set.
     */
    private void bindNoticeMessageBox(@NonNull SdpImageDescription deliveryNotice) {
        deliveryNotifyRdsMessageBox.setVisibility(VISIBLE);
        SdpResourceVO deliveryNoticeImage = deliveryNotice.getImage();
        if (deliveryNoticeImage != null && StringUtil.isNotEmpty(deliveryNoticeImage.getUrl())){
            deliveryNotifyRdsMessageBox.setStartIconResource(com.telvilia.mobile.rds.elements.R.drawable.rds_ic_attention_filled);
        }else{
            deliveryNotifyRdsMessageBox.setStartIcon(null);
        }

        SdpTextUtil.setTextAttributes(deliveryNotifyRdsMessageBox.getContentView(), deliveryNotice.getDescription());
        deliveryNotifyRdsMessageBox.setTextColorResource(com.telvilia.mobile.rds.elements.R.color.rds_black);
    }

    /**
     * Shows the divider only when flowLayout has at least one visible child on each side of it.
     * Example: badge visible, divider, company gone, comments visible gives true on both sides, so
     * the divider shows. It only ever sets VISIBLE; if the divider is not a child, indexOfChild
     * returns -1, the left range is empty and the divider stays hidden.
     */
    private void updateDividerVisibility() {
        int index = this.flowLayout.indexOfChild(this.divider);
        int childCount = this.flowLayout.getChildCount();

        boolean isVisibilityLeft = hasVisibleChild(flowLayout, 0, index);
        boolean isVisibilityRight = hasVisibleChild(flowLayout, index + 1, childCount);

        if (isVisibilityLeft && isVisibilityRight) {
            this.divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hidden first, so a rebind with no nudge text clears an earlier nudge; the badge icon arrives
     * later through loadNudgeBadge.
     */
    private void bindFreeShippingNudge(SdpDeliveryInfo info) {
        freeShippingNudge.setVisibility(GONE);
        ShippingFeeNudgeVO shippingFeeNudge = info.getShippingFeeNudge();
        if ((null != shippingFeeNudge) && CollectionUtil.isNotEmpty(shippingFeeNudge.getNudgeText())) {
            freeShippingNudge.setText(SpannedUtil.toSpanned(shippingFeeNudge.getNudgeText()));

            loadNudgeBadge(freeShippingNudge, shippingFeeNudge.getBadge());

            freeShippingNudge.setVisibility(VISIBLE);
        }
    }
    /**
     * Runs copyTextVO on each entry and clears bold on the result so the struck-through finish
     * text is drawn without bold.
     */
    private List<TextAttributeVO> copyNonBold(List<TextAttributeVO> textAttributes) {
        List<TextAttributeVO> list = new ArrayList<>();

        for (TextAttributeVO textAttributeVO: textAttributes) {
            TextAttributeVO copied = textAttributeVO.copyTextVO();
            copied.setBold(false);

            list.add(copied);
        }

        return list;
    }

    /**
     * A null list hides the tag, but an empty non-null list still shows it and fires an
     * impression. Each entry acts on the same ImageView in turn, so later entries act after
     * earlier ones: an entry without a left image hides the image.
     */
    private void bindPddCutOff(List<TextAttributeVO> cutoffText) {
        if(cutoffText != null) {
            pddCutOffLayout.setVisibility(VISIBLE);
            SdpTextUtil.setTextAttributes(pddCutOffMessage, cutoffText);

            for(TextAttributeVO textAttributeVO : cutoffText) {
                if (textAttributeVO.getLeftImage() != null) {
                    SdpImageUtil.loadImage(pddCutOffImage, textAttributeVO.getLeftImage().getUrl(), textAttributeVO.getLeftImage().getWidth(), textAttributeVO.getLeftImage().getHeight(), false);
                } else {
                    pddCutOffImage.setVisibility(GONE);
                }
            }

            if(impressionListener != null){
                impressionListener.onPddCutOffImpression();
            }
        } else {
            pddCutOffLayout.setVisibility(GONE);
        }
    }

    /**
     * Integer division treats anything under a second as zero. Example: 999 ms hides the
     * countdown, while 59,000 ms shows it formatted with the count_down_text string. The threshold
     * is unboxed here; it is only reached from a timer started after checking that the threshold
     * is non-null.
     */
    private void updateCountDownText(@NonNull SdpDeliveryInfo info, long remainedTime) {
        countDownTimer.setMillisInFuture(remainedTime);
        if(remainedTime / 1000 == 0) {
            shippingCountdown.setVisibility(GONE);
        } else {
            shippingCountdown.setText(CountDownTimerUtil.formatRemainingTime(remainedTime, getResources().getString(R.string.count_down_text)));
        }

        // Below the threshold the one-time event fires and the text switches to the alert color;
        // otherwise the normal color is restored on each tick.
        if (remainedTime < info.getCutOffThreshold()) {
            if(thresholdPending) {
                thresholdPending = false;
                if(clickedListener != null) {
                    clickedListener.onTrackEvent("threshold_1hr");
                }
            }

            shippingCountdown.setTextColor(WidgetUtil.parseColor("#e7223d"));
        } else {
            shippingCountdown.setTextColor(WidgetUtil.parseColor("#333333"));
        }
    }

    /**
     * A pre-order label replaces the delivery comments, which bindDeliveryInfo skipped for this
     * case, and reveals the help button. The date info is bound whether or not a label exists.
     */
    private void bindPreOrderInfo(@Nullable SdpPreOrderInfoVO preOrderInfo, boolean isGray) {
        if(preOrderInfo == null) {
            return;
        }

        if(CollectionUtil.isNotEmpty(preOrderInfo.getLabel())) {
            SdpTextUtil.setTextAttributesWithFlag(deliveryComments, preOrderInfo.getLabel(), isGray);
            infoIconButton.setVisibility(VISIBLE);
        }

        SdpTextUtil.setTextAttributesWithFlag(preOrderDateInfo, preOrderInfo.getDateInfo(), isGray);
    }

    /**
     * Tagged-mode counterpart of updateCountDownText: the remaining time goes into the cutoff tag
     * message, and crossing the threshold swaps the tag's rounded background color instead of the
     * text color.
     */
    private void updatePddCountDownText(@NonNull SdpDeliveryInfo info, long remainedTime) {
        countDownTimer.setMillisInFuture(remainedTime);
        if(remainedTime / 1000 == 0) {
            pddCutOffLayout.setVisibility(GONE);
        } else {
            pddCutOffMessage.setText(CountDownTimerUtil.formatRemainingTime(remainedTime, getResources().getString(R.string.count_down_text)));
        }

        if (remainedTime < info.getCutOffThreshold()) {
            if(thresholdPending) {
                thresholdPending = false;
                if(clickedListener != null) {
                    clickedListener.onTrackEvent("threshold_1hr");
                }
            }

            WidgetUtil.setBackground(pddCutOffLayout, createTagDrawable("#e7223d"));
        } else {
            WidgetUtil.setBackground(pddCutOffLayout, createTagDrawable("#00891a"));
        }
    }
    /**
     * Collapsible info hides the redirect link and applies the stored collapsed state through
     * setCollapsed, which decides the final arrow visibility. Other info shows the link text,
     * hides both arrows and uses unlimited lines.
     */
    private void bindCollapsible(@NonNull SdpDeliveryInfo info) {
        if(info.isSupportCollapsible()) {
            if(info.isCollapsed()) {
                arrow.setVisibility(VISIBLE);
            } else {
                arrowCollapsed.setVisibility(VISIBLE);
            }

            link.setVisibility(GONE);
            setCollapsed(info.isCollapsed());
        } else {
            SdpTextUtil.setTextAttributes(link, info.getDeliveryRedirect());

            arrowCollapsed.setVisibility(GONE);
            arrow.setVisibility(GONE);
            setLinesExpanded(true);
        }
    }

    /**
     * A missing style leaves the list's current background and padding. Otherwise a rounded
     * GradientDrawable is built from the border radius and background color, with transparent used
     * for an unparseable color, and the padding comes from the style's dp spacing.
     */
    private void setBackgroundOnBenefitDescList(@NonNull SdpWowBenefit wowBenefit) {
        if (null == wowBenefit.getBenefitInfoStyle()) {
            return;
        }

        final StyleVO style = wowBenefit.getBenefitInfoStyle();

        GradientDrawable drawable = new GradientDrawable();
        if ((null != style.getBorder()) && (null != style.getBorder())) {
            drawable.setCornerRadius(WidgetUtil.dpToPx(style.getBorder().getRadius()));
        }
        if (StringUtil.isNotEmpty(style.getBackground())) {
            drawable.setColor(WidgetUtil.parseColorOrDefault(style.getBackground(), Color.TRANSPARENT));
        }
        ViewCompat.setBackground(wowBenefitDescriptionList, drawable);

        WidgetUtil.setPadding(wowBenefitDescriptionList,
                        WidgetUtil.dpToPx(style.getLeftSpace()),
                        WidgetUtil.dpToPx(style.getTopSpace()),
                        WidgetUtil.dpToPx(style.getRightSpace()),
                        WidgetUtil.dpToPx(style.getBottomSpace()));
    }

    /**
     * Static cut-time text takes precedence: it is shown as is and a running timer is released.
     * Without cut time, a countdown runs only when both the time and the threshold exist;
     * otherwise shippingCountdown stays hidden from the earlier reset.
     */
    private void setCountDownTimer(@NonNull final SdpDeliveryInfo info) {
        if (CollectionUtil.isNotEmpty(info.getCutTime())) {
            SdpTextUtil.setTextAttributes(shippingCountdown, info.getCutTime());
            if(countDownTimer != null) {
                countDownTimer.release();
            }
            return;
        }

        if(info.getCountDownTime() != null && info.getCutOffThreshold() != null) {
            shippingCountdown.setVisibility(VISIBLE);

            final long millisInFuture = info.getCountDownTime();
            final long createTime = info.getCreateTime();

            long pasedTime = 0L;
            if (countDownTimer == null) {
                countDownTimer = CountDownTimerUtil.create();
            } else {
                pasedTime = SystemClock.elapsedRealtime() - createTime;
            }

            countDownTimer.setMillisInFuture(millisInFuture - pasedTime)
                          .setInterval(1000L)
                          .setTickDelegate(millisUntilFinished -> onTimerTick(info, millisUntilFinished))
                          .setFinishDelegate(() -> onCountDownFinish(info))
                          .restart();
        }
    }
    /**
     * The cutoff tag is bound first with its static text; once the timer ticks,
     * updatePddCountDownText overwrites that text each second. Missing time or threshold leaves
     * the static tag and releases any running timer.
     */
    private void setCountDownTimerWithTag(@NonNull final SdpDeliveryInfo info) {
        bindPddCutOff(info.getCutoffDateInfo());
        if(info.getCountDownTime() != null && info.getCutOffThreshold() != null) {
            final Long millisInFuture = info.getCountDownTime() != null ? info.getCountDownTime() : 0L;
            final long createTime = info.getCreateTime();
            long pasedTime = 0L;
            if (countDownTimer == null) {
                countDownTimer = CountDownTimerUtil.create();
            } else {
                pasedTime = SystemClock.elapsedRealtime() - createTime;
            }

            countDownTimer.setMillisInFuture(millisInFuture - pasedTime)
                    .setInterval(1000L)
                    .setTickDelegate(millisUntilFinished -> onTaggedCountDownTick(info, millisUntilFinished))
                    .setFinishDelegate(() -> onTaggedCountDownFinish(info))
                    .restart();
        } else {
            if(countDownTimer != null) {
                countDownTimer.release();
            }
        }
    }
    /**
     * A rectangle with 4dp corners in the given color, used as the cutoff tag background.
     */
    private Drawable createTagDrawable(String color) {
        int radius = Dp.dpToPx(4, getContext());
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(WidgetUtil.parseColor(color));
        gradientDrawable.setCornerRadius(radius);

        return gradientDrawable;
    }

    /**
     * Scans the half-open range [startIndex, endExcludeIndex); an empty range returns false.
     */
    private boolean hasVisibleChild(@NonNull ViewGroup viewGroup,
                                    int startIndex, int endExcludeIndex) {
        for (int i = startIndex; i < endExcludeIndex; i++) {
            View view = viewGroup.getChildAt(i);
            if (view.getVisibility() == View.VISIBLE) {
                return true;
            }
        }

        return false;
    }

    /**
     * All three pieces must be present for natural mode; an empty message list counts as missing.
     */
    private boolean hasCountDownInfo(SdpDeliveryInfo info) {
        boolean hasTimedCutoffMessages = info.getTimedCutoffMessages() != null && !info.getTimedCutoffMessages().isEmpty();
        boolean hasCountDownTime = info.getCountDownTime() != null;
        boolean hasCutOffThreshold = info.getCutOffThreshold() != null;

        return (hasTimedCutoffMessages && hasCountDownTime && hasCutOffThreshold);
    }

    /**
     * Inflates the layout into this view, binds the fields, applies padding on every side except
     * the top, registers both flow-layout dividers and makes a tap anywhere on the card toggle
     * collapse.
     */
    private void initViews() {
        View v = inflate(getContext(), R.layout.sdp_inc_delivery_item, this);
        ButterKnife.bind(this, v);

        setPadding(padding,0,padding,padding);

        flowLayout.setDividerView(divider);
        feeInfoLayout.setDividerView(feeDivider);

        setOnClickListener(this::onArrowAreaClicked);
    }

    /**
     * The adapter, flexbox wrapping and item decoration are set only on the first call, so the
     * decoration chosen from that first viewType stays for later binds. The below and align rules
     * are added on every call.
     */
    private void setupBenefitList(String viewType) {
        if (wowBenefitDescriptionList.getAdapter() == null) {
            wowBenefitDescriptionList.setItemAnimator(new DefaultItemAnimator());

            ViewCompat.setNestedScrollingEnabled(wowBenefitDescriptionList, false);

            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            wowBenefitDescriptionList.setLayoutManager(layoutManager);

            if  (StringUtil.isEqual(viewType, "ROCKET_WOW_BENEFIT_CONSOLIDATION")) {
                wowBenefitDescriptionList.addItemDecoration(new ConsolidationBenefitItemDecoration());
            } else {
                wowBenefitDescriptionList.addItemDecoration(new WowBenefitItemDecoration());
            }

            // WowBenefit 데이터 Adapter 설정.
            wowBenefitAdapter = new DeliveryWowBenefitAdapter();
            wowBenefitDescriptionList.setAdapter(wowBenefitAdapter);
        }

        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) wowBenefitDescriptionList.getLayoutParams();
        layoutParams.addRule(RelativeLayout.BELOW, R.id.wow_benefit_layout);
        layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.wow_benefit_layout);
    }

    /**
     * These view types keep the inline wow block hidden in bindWowBenefit.
     */
    private boolean isWowBenefitBorderType(@Nullable String viewType) {
        return StringUtil.isEqual(viewType, "ROCKET_WOW_BENEFIT_BORDER")
                || StringUtil.isEqual(viewType, "ROCKET_WOW_BENEFIT_TOP_LINE")
                || StringUtil.isEqual(viewType, "ROCKET_WOW_BENEFIT_FILL");
    }

    /**
     * Each tick handler writes the latest remaining time into the timer with setMillisInFuture, so
     * at cancel the timer holds the last ticked value.
     */
    public void pauseCountDown() {
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void resumeCountDown() {
        if(countDownTimer != null) {
            countDownTimer.resume();
        }
    }

    /**
     * Applies the line limits first, then shows arrow when the flag is true and arrowCollapsed
     * when it is false.
     */
    public void setCollapsed(boolean isCollapsed) {
        setLinesExpanded(isCollapsed);

        arrow.setVisibility(isCollapsed ? VISIBLE : GONE);
        arrowCollapsed.setVisibility(isCollapsed ? GONE : VISIBLE);
    }

    /**
     * A badge without a URL leaves the image untouched; it was hidden during the reset.
     */
    public void bindDeliveryBadge(@Nullable SdpResourceVO badge, boolean isGray){
        if (badge != null && StringUtil.isNotEmpty(badge.getUrl())) {
            SdpImageUtil.loadImage(deliveryBadge, badge.getUrl(), badge.getWidth(), badge.getHeight(), isGray);
        }
    }

    /**
     * Rebinds the whole card. The order matters: fees before bindCollapsible, which reads fee
     * text; descriptions before the countdown, whose handlers look for the visible description;
     * dimming after every binder; and the divider last, once all visibilities are final.
     */
    public void bindDeliveryInfo(@NonNull SdpDeliveryInfo info, @Nullable SdpPreOrderInfoVO preOrderInfo,
                                       @Nullable final SdpWowBenefit wowBenefit,
                                       boolean isGray,
                                       @Nullable SdpDeliveryType mDeliveryType) {
        // Force highlight cancels the gray state for every part bound below.
        if (info.isForceHighlight()) {
            isGray = false;
        }

        hideDeliveryViews();
        SdpTextUtil.setTextAttributesWithFlag(deliveryBadgeLabel, info.getDeliveryBadgeLabel(), isGray);
        SdpTextUtil.setTextAttributesWithFlag(deliveryCompany, info.getDeliveryCompanyName(), isGray);

       // Comments come from the info only when no pre-order label exists; bindPreOrderInfo fills
       // the same view otherwise.
       if (preOrderInfo == null || CollectionUtil.isEmpty(preOrderInfo.getLabel())) {
           SdpTextUtil.setTextAttributesWithFlag(deliveryComments, info.getDeliveryComments(), isGray);
       }

        final List<TextAttributeVO> domesticCompanyName = info.getDeliveryDomesticCompanyName();
        if (domesticCompanyName != null) {
            deliveryDomesticCompanyName.setVisibility(VISIBLE);
            SdpTextUtil.setTextAttributesWithFlag(deliveryDomesticCompanyName, domesticCompanyName, isGray);
        }

        List<TextAttributeVO> shippingFeeAttr = info.getShippingFee();
        List<TextAttributeVO> returnFeeAttr = info.getReturnFee() != null ? info.getReturnFee().getAttributedText() : null;

        // The fee divider is attached only when both fee lists have entries, so a single fee shows
        // no separator.
        feeInfoLayout.setDividerView(CollectionUtil.isNotEmpty(shippingFeeAttr) && CollectionUtil.isNotEmpty(returnFeeAttr) ?
                feeDivider : null);
        
        // Needed for span taps in the fee text to reach spanListener.
        shippingFee.setMovementMethod(LinkMovementMethod.getInstance());
        returnFee.setMovementMethod(LinkMovementMethod.getInstance());

        SdpTextUtil.bindTextAttributes(shippingFee, shippingFeeAttr, spanListener, isGray, false);
        SdpTextUtil.bindTextAttributes(returnFee, returnFeeAttr, spanListener, isGray, false);

        bindDeliveryDescriptions(info, isGray);

        // The countdown mode is chosen once per bind: natural timed messages, the cutoff tag when
        // cutoff date info exists, or the plain countdown.
        if(info.getDisplayCutoffType() == DisplayCutoffType.NATURAL) {
            startNaturalCountDown(info, isGray);
        } else if (CollectionUtil.isNotEmpty(info.getCutoffDateInfo())) {
            setCountDownTimerWithTag(info);
        } else {
            setCountDownTimer(info);
        }

        // When the refresh label is visible the strike-through stays as the countdown finish set
        // it. Otherwise the first visible description has only the strike-through bit cleared with
        // a mask, keeping its other paint flags.
        if(deliveryRefreshDynamic.getVisibility()== VISIBLE){
            // SET BY COUNTDOWN
        } else if(deliveryDescription.getVisibility() == VISIBLE) {
            deliveryDescription.setPaintFlags(deliveryDescription.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        } else if(deliveryDescription1.getVisibility() == VISIBLE) {
            deliveryDescription1.setPaintFlags(deliveryDescription1.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        } else if(deliveryDescription2.getVisibility() == VISIBLE) {
            deliveryDescription2.setPaintFlags(deliveryDescription2.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        } else if(deliveryTagDescription.getVisibility() == VISIBLE) {
            deliveryTagDescription.setPaintFlags(deliveryTagDescription.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // bindDeliveryBadges runs after bindCollapsible, and bindPreOrderInfo after the badges, so
        // the pre-order label can still reveal the help button. bindWowBenefit runs after
        // setLinesExpanded and sets the final wow visibility.
        updateFeeLayout(shippingFeeAttr, returnFeeAttr);
        bindCollapsible(info);
        bindDeliveryBadges(info, isGray, mDeliveryType);
        bindFreeShippingNudge(info);
        bindPreOrderInfo(preOrderInfo, isGray);
        bindRelatedInfo(info);
        bindWowBenefit(wowBenefit, isGray);
        bindDeliveryNotice(info.getDeliveryNotice());
        bindNoticeBanner(info.getDeliveryNoticeBanner());
        bindDeliveryAddress(info.getDeliveryAddressInfo(), isGray);

        // The sign-up nudge is fed from the info's product benefit, not the wowBenefit argument.
        bindWowSignUpNudge(info.getProductBenefit(), isGray);

        dimClickableViews(isGray);

        final SdpSellerReviewsVO sellerReviewsVO = info.getSellerReview();
        if (sellerReviewsVO != null) {
            sellerReviewsView.bindReviews(sellerReviewsVO, isGray);
            sellerReviewsView.setVisibility(VISIBLE);
        } else {
            sellerReviewsView.setVisibility(GONE);
        }

        updateDividerVisibility();
    }
    /**
     * Vertically centers the second badge against the main badge through a top margin. Example:
     * main height 24px and second 16px give a difference of 8, so the top margin is 4px plus 1dp
     * and the right margin is 2dp. The local padding hides the field of the same name.
     */
    public void bindSecondDeliveryBadge(@Nullable SdpResourceVO secondaryBadge, boolean isGray) {
        if(secondaryBadge != null && StringUtil.isNotEmpty(secondaryBadge.getUrl())) {
            SdpImageUtil.loadImage(secondDeliveryIcon, secondaryBadge.getUrl(), secondaryBadge.getWidth(), secondaryBadge.getHeight(), isGray);
            int padding = (deliveryBadge.getLayoutParams() != null ? deliveryBadge.getLayoutParams().height : 0) -
                    (secondDeliveryIcon.getLayoutParams() != null ? secondDeliveryIcon.getLayoutParams().height : 0);
            if(padding/2 > 0) {
                WidgetUtil.setMargins(secondDeliveryIcon, 0, padding / 2 + Dp.toPx(getContext(), 1), Dp.toPx(getContext(), 2), 0);
            }
        }
    }

    public void cancelCountDown() {
        if(countDownTimer != null) {
            countDownTimer.release();
        }
    }

    /**
     * ButterKnife routes taps on these ids here. With no listener nothing happens at all, not even
     * collapse toggling. Arrow taps notify the listener and then change state. Comment and
     * description taps toggle collapse without notifying it.
     */
    @OnClick({R2.id.info_icon, R2.id.delivery_badge_label, R2.id.delivery_badge, R2.id.link, R2.id.arrow,
            R2.id.arrow_collapsed, R2.id.delivery_refresh_dynamic,
            R2.id.delivery_comments, R2.id.delivery_description,
            R2.id.free_shipping_nudge, R2.id.info_icon_button, R2.id.return_fee })
    public void onViewClicked(@NonNull View view) {
        if(clickedListener == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.info_icon || id == R.id.info_icon_button || id == R.id.delivery_badge_label || id == R.id.delivery_badge) {
            clickedListener.onInfoIconClicked();
        } else if (id == R.id.link) {
            clickedListener.onLinkClicked();
        } else if (id == R.id.arrow) {
            clickedListener.onArrowToggled(false);
            setCollapsed(false);
        } else if (id == R.id.arrow_collapsed) {
            clickedListener.onArrowToggled(true);
            setCollapsed(true);
        } else if(id == R.id.delivery_refresh_dynamic) {
            // The label hides itself before reporting the refresh, so a second tap before the next
            // bind does nothing.
            if(deliveryRefreshDynamic.getVisibility()== VISIBLE) {
                deliveryRefreshDynamic.setVisibility(GONE);
                clickedListener.onRefreshDynamicClicked();
            }
        } else if (id == R.id.delivery_comments) {
            // For comments the help button takes priority: a visible info button opens help, and
            // only otherwise do visible arrows toggle collapse.
            if(infoIconButton.getVisibility() == VISIBLE) {
                clickedListener.onInfoIconClicked();
            } else if (arrow.getVisibility() == VISIBLE || arrowCollapsed.getVisibility() == VISIBLE) {
                setCollapsed(arrowCollapsed.getVisibility() == VISIBLE);
            }
        } else if (id == R.id.delivery_description) {
            if (arrow.getVisibility() == VISIBLE || arrowCollapsed.getVisibility() == VISIBLE) {
                setCollapsed(arrowCollapsed.getVisibility() == VISIBLE);
            }
        } else if (id == R.id.free_shipping_nudge) {
            clickedListener.onNudgeClicked();
        } else if (id == R.id.return_fee) {
            clickedListener.onReturnFeeClicked(SdpLabelType.RETURN_FEE);
        }
    }

    public void bindWowBenefit(@Nullable final SdpWowBenefit wowBenefit, boolean isGray) {
        // The inline block stays hidden when gray, when data or benefit info is missing, or for
        // the three border view types.
        if(isGray || wowBenefit == null || wowBenefit.getBenefitInfo() == null || isWowBenefitBorderType(wowBenefit.getViewType())) {
            wowBenefitLayout.setVisibility(GONE);
            wowBenefitDescriptionList.setVisibility(GONE);
            wowBenefitLabel.setVisibility(GONE);
        } else {
            wowBenefitLayout.setVisibility(VISIBLE);
            wowBenefitDescriptionList.setVisibility(VISIBLE);
            wowBenefitLabel.setVisibility(VISIBLE);

            // Background Color 적용을 위하여 별도로 처리.
            setBackgroundOnBenefitDescList(wowBenefit);

            SdpTextUtil.setTextAttributes(wowBenefitLabel, wowBenefit.getLabel());

            if (wowBenefit.getBadge() != null) {
                ImageLoader.with(getContext()).load(wowBenefit.getBadge().getUrl())
                           .into(wowBenefitBadge);
                wowBenefitBadge.setVisibility(View.VISIBLE);
            } else {
                wowBenefitBadge.setVisibility(View.GONE);
            }

            // The more link's title, click handler and optional icon are bound together; without a
            // link its whole row is hidden.
            if (wowBenefit.getMoreLink() != null) {
                final LinkUrlVO linkUrlVO = wowBenefit.getMoreLink();
                SdpTextUtil.bindTextAttributes(wowBenefitLink, linkUrlVO.getAttributedTitle(), null, isGray, false);
                wowBenefitLinkLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickedListener != null) {
                            clickedListener.onBenefitLinkClicked(linkUrlVO.getUrl(), linkUrlVO);
                        }
                    }
                });
                if (StringUtil.isNotEmpty(linkUrlVO.getIconUrl())) {
                    ImageLoader.with(getContext()).load(linkUrlVO.getIconUrl())
                               .into(wowBenefitLinkImg);
                    wowBenefitLinkImg.setVisibility(View.VISIBLE);
                } else {
                    wowBenefitLinkImg.setVisibility(View.GONE);
                }
                wowBenefitLinkLayout.setVisibility(View.VISIBLE);
            } else {
                wowBenefitLinkLayout.setVisibility(View.GONE);
            }

            // RecyclerView Grid Drawing.
            setupBenefitList(wowBenefit.getViewType());
            // setupBenefitList above guarantees the adapter exists before descriptions are handed
            // to it.
            wowBenefitAdapter.setDescriptions(wowBenefit.getBenefitInfo());
        }
    }
    /**
     * The nudge is cleared when gray or when there is no benefit info. Its click listener is
     * attached only when a more link exists.
     */
    public void bindWowSignUpNudge(@Nullable final SdpWowBenefit wowBenefit, boolean isGray) {
        if (isGray || wowBenefit == null || wowBenefit.getBenefitInfo() == null) {
            wowSignUpNudge.hideAndClear();
        } else {
            wowSignUpNudge.setData(wowBenefit);
            if (wowBenefit.getMoreLink() != null) {
                wowSignUpNudge.setOnClickListener(view -> onMoreLinkClicked(wowBenefit, view));
            }
        }
    }

    /**
     * Passing null stops all click and tracking callbacks; every call site checks for it.
     */
    public void setViewClickedListener(@Nullable final OnViewClickedListener listener) {
        this.clickedListener = listener;
    }

    public void setViewImpressionListener(@Nullable final OnViewImpressionListener listener) {
        this.impressionListener = listener;
    }
}
