/*
 * Shows product badges: fixed ones (brand text, pre-order, top brand, pick, carrier, business and
 * fitting images, price-drop and fresh-wholesale tags) plus a variable list of hash tags, next to
 * a brand-shop and review block. Each setter fills one badge from its data object, and several
 * hide their badge on null or empty data. Hash tags are pooled in hashTags and added to or removed
 * from badgesLayout. Once laid out, a tag whose text is cut off removes itself. Callers can
 * register runnables for when the price-drop tag shows or the top-brand image load reports back.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.BadgeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.commonui.rds.TagUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpPreOrderInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpTopBrandInfoVO;
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.interstellar.view.BrandShopInfoView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.rds.parts.Tag;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BaseInfoBadgeView2 extends ConstraintLayout {

    @BindView(R.id.brand_shop_badge) TextView brandText;
    @BindView(R.id.pre_order_badge) TextView preOrder;
    @BindView(R.id.top_brand_badge) ImageView topBrandBadge;
    @BindView(R.id.wow_home_fitting_badge) ImageView wowHomeFittingBadge;
    @BindView(R.id.pick_badge) ImageView pickBadge;
    @BindView(R.id.pick_label) TextView pickLabel;
    @BindView(R.id.pick_info) LinearLayout pickInfo;
    @BindView(R.id.carrier_badges) LinearLayout carrierBadgeLayout;
    @BindView(R.id.badges) ViewGroup badgesLayout;
    @BindView(R.id.review_container) LinearLayout reviewContainer;
    @BindView(R.id.brand_shop_info) BrandShopInfoView brandShopInfoView;
    @BindView(R.id.brand_review_container) ConstraintLayout brandReviewContainer;
    @BindView(R.id.price_drop_tag) Tag priceDropTag;
    @BindView(R.id.fresh_whole_sale_tag) Tag freshWholeSaleTag;
    @BindView(R.id.biz_badge) ImageView bizBadge;

    /**
     * Pool of hash tag views, indexed by position in the list last given to setHashTags. Entries
     * are only appended, never dropped, so tags taken out of the layout are reused by later calls.
     */
    @NonNull private final ArrayList<Tag> hashTags = new ArrayList<>();

    /**
     * Run by setPriceDropBadge only when the tag ends up VISIBLE.
     */
    @Nullable private Runnable priceDropLoadedListener;
    /**
     * Run each time the top-brand image load reports back, whatever its loaded flag says.
     */
    @Nullable private Runnable topBrandBadgeLoadedListener;

    public BaseInfoBadgeView2(@NonNull final Context context) {
        super(context);
        // Inflating with this view as root attaches the layout and returns this view, so binding
        // looks up the children under it.
        ButterKnife.bind(this, ViewGroup.inflate(getContext(), R.layout.sdp_inc_base_info_badge2, this));
    }

    /**
     * Visibility가  {@link ImageView#VISIBLE} 인 자식 뷰를 가지고 있는지 계산한다
     */
    private boolean hasVisibleChild(final ViewGroup viewGroup) {
        final int count = viewGroup.getChildCount();
        boolean hasVisibleChild = false;
        // Only the children before the first Tag are checked, because setHashTags appends tags at
        // the end of badgesLayout. A child counts only if it is VISIBLE and measured wider than 0,
        // so a visible image that has not been measured yet does not count.
        for (int i = 0; i < count; i++) {
            final View childView = viewGroup.getChildAt(i);
            if (childView instanceof Tag) {
                break;
            }

            if (childView.getVisibility() == View.VISIBLE && childView.getMeasuredWidth() > 0) {
                hasVisibleChild = true;
                break;
            }
        }

        return hasVisibleChild;
    }

    /**
     * 그리기가 수행된 후 생략된 텍스트가 있는지 체크하고 생략된 텍스트가 있으면 태그를 remove한다
     */
    private void removeEllipsizedTag(final Tag tag, final View view, final int left, final int top, final int right,
                                     final int bottom, final int oldLeft, final int oldTop, final int oldRight,
                                     final int oldBottom) {
        if (tag.getLayout().getEllipsisCount(0) > 0) {
            ViewParent parent = tag.getParent();
            if (parent == badgesLayout) {
                badgesLayout.removeView(tag);
            }
        }
    }

    /**
     * Matches the image-load callback signature, so setTopBrandBadge can pass it as a method
     * reference.
     */
    private void notifyTopBrandBadgeLoaded(final String url, final boolean loaded) {
        if (topBrandBadgeLoadedListener != null) {
            topBrandBadgeLoadedListener.run();
        }
    }

    @NotNull
    private Tag getOrCreateTag(final int index) {
        // Reuses the pooled tag at this index. A new tag is only created when index equals
        // hashTags.size(), because setHashTags walks indexes upward from 0; so the add below keeps
        // each tag's list position equal to its index.
        Tag tag = index < hashTags.size() ? hashTags.get(index) : null;

        if (tag == null) {
            tag = Tag.create(getContext(), Tag.Style.TINT_BLUE_SMALL);
            tag.setMaxLines(1);
            tag.setSingleLine(true);
            tag.setEllipsize(TextUtils.TruncateAt.END);
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (index > 0) {
                layoutParams.leftMargin = Dp.toPx(4, getContext());
            }
            tag.setLayoutParams(layoutParams);
            hashTags.add(tag);
        }

        // The first tag's margin is recomputed on every call because it depends on the fixed
        // badges. If one is visible and measured, the tag gets a 4dp gap; if none is, it sits
        // flush at 0. Later tags keep their fixed 4dp.
        if (index == 0) {
            final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tag.getLayoutParams();
            final boolean hasVisibleChild = hasVisibleChild(badgesLayout);
            if (hasVisibleChild) {
                layoutParams.leftMargin = Dp.toPx(4, getContext());
            } else {
                layoutParams.leftMargin = 0;
            }
            tag.setLayoutParams(layoutParams);
        }

        return tag;
    }

    public void setWowHomeFittingBadge(@Nullable final ImageVO badge, final boolean animate) {
        // Needs both a badge and a non-empty url; otherwise the image is hidden.
        if (badge != null && StringUtil.isNotEmpty(badge.getUrl())) {
            SdpImageUtil.loadImage(wowHomeFittingBadge, badge.getUrl(), badge.getWidth(), badge.getHeight(), animate);
        } else {
            wowHomeFittingBadge.setVisibility(View.GONE);
        }
    }

    @Nullable
    public View getPriceDropView() {
        return priceDropTag;
    }

    public LinearLayout getReviewContainer() {
        return reviewContainer;
    }

    public View getTopBrandBadgeView() {
        return topBrandBadge;
    }

    public void setPriceDropBadge(@Nullable final BadgeVO badge) {
        TagUtil.setBadge(priceDropTag, badge);
        // Visibility is read after TagUtil.setBadge has applied the badge, so the listener fires
        // only when the tag is showing at that point.
        if (priceDropLoadedListener != null && priceDropTag.getVisibility() == VISIBLE) {
            priceDropLoadedListener.run();
        }
    }

    public void setBizBadge(@Nullable final SdpResourceVO info) {
        if (info != null) {
            SdpImageUtil.loadImage(bizBadge, info.getUrl(), info.getWidth(), info.getHeight(), false);
        }
    }

    public void setBrandShopInfoVisible(final boolean visible) {
        if (visible) {
            // Re-anchors the review container's top and bottom to the brand shop info's with bias
            // 0.5, centring it vertically against that view, and zeroes both paddings. Hiding only
            // changes visibility and leaves these constraints and paddings in place.
            final ConstraintSet set = new ConstraintSet();
            set.clone(brandReviewContainer);
            set.connect(reviewContainer.getId(), ConstraintSet.TOP, brandShopInfoView.getId(), ConstraintSet.TOP, 0);
            set.connect(reviewContainer.getId(), ConstraintSet.BOTTOM, brandShopInfoView.getId(), ConstraintSet.BOTTOM, 0);
            set.setVerticalBias(reviewContainer.getId(), 0.5f);
            set.applyTo(brandReviewContainer);
            reviewContainer.setPadding(0, 0, 0, 0);
            brandShopInfoView.setContainerPadding(0, 0, 0, 0);
        }
        brandShopInfoView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBrandText(@NonNull final List<TextAttributeVO> texts) {
        SdpTextUtil.setTextAttributes(brandText, texts);
    }

    public void setBrandTextVisible(final boolean visible) {
        brandText.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setCarrierBadges(@Nullable final List<SdpResourceVO> results) {
        // A null or empty list hides the row. The row is rebuilt from scratch on each call, so old
        // images do not accumulate.
        carrierBadgeLayout.setVisibility(CollectionUtil.isEmpty(results) ? GONE : VISIBLE);
        carrierBadgeLayout.removeAllViews();

        if (results == null) {
            return;
        }

        for (final SdpResourceVO image : results) {
            // Each image keeps its own dp size from the data, with an 8dp gap after it and
            // vertical centring in the row.
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    Dp.toPxFor(this, image.getWidth()), Dp.toPxFor(this, image.getHeight()));
            params.rightMargin = Dp.toPxFor(this, 8);
            params.gravity = Gravity.CENTER_VERTICAL;

            final ImageView imageView = new ImageView(getContext());
            carrierBadgeLayout.addView(imageView, params);
            SdpImageUtil.loadImage(imageView, image.getUrl(), image.getWidth(), image.getHeight(), false);
        }
    }

    public void setFreshWholeSaleBadge(@Nullable final BadgeVO badge) {
        TagUtil.setBadge(freshWholeSaleTag, badge);
    }

    public void setHashTags(@Nullable final List<BadgeVO> badgeVOList) {
        // Loops over the larger of the old and new counts so surplus pooled tags get removed.
        // Example: three tags from an earlier call and a new list of one. Index 0 gets the new
        // badge; indexes 1 and 2 find no badge and are removed from the layout but stay pooled.
        final int newTagCount = CollectionUtil.isNotEmpty(badgeVOList) ? badgeVOList.size() : 0;
        final int oldTagCount = hashTags.size();

        for (int i = 0, size = Math.max(oldTagCount, newTagCount); i < size; i++) {
            final Tag tag = getOrCreateTag(i);
            // A null element inside the list is handled like a missing entry and removes that tag.
            final BadgeVO badgeVO = badgeVOList == null || i >= badgeVOList.size() ? null : badgeVOList.get(i);
            if (badgeVO != null) {
                if (i == 0) {
                    ComponentLogFacade.sendLog(badgeVO.getLogging());
                }

                TagUtil.setBadge(tag, badgeVO);
                // A reused tag still in the layout keeps its place; a new or previously removed
                // one is appended at the end.
                if (tag.getParent() == null) {
                    badgesLayout.addView(tag);
                }

                // After layout the tag removes itself if its single line was ellipsized, so a row
                // that runs out of width drops tags instead of showing cut text.
                tag.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                        removeEllipsizedTag(tag, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
            } else {
                if (tag.getParent() == badgesLayout) {
                    badgesLayout.removeView(tag);
                }
            }
        }
    }

    public void setOnPriceDropClickListener(@NonNull final View.OnClickListener clickListener) {
        priceDropTag.setOnClickListener(clickListener);
    }

    public void setPickInfoBadge(@Nullable final SdpResourceVO image) {
        if (image != null) {
            SdpImageUtil.loadImage(pickBadge, image.getUrl(), image.getWidth(), image.getHeight(), false);
            // Adds 8dp of bottom padding to this whole view whenever a pick image is set; a null
            // image changes nothing.
            setPadding(0, 0, 0, Dp.toPx(8, getContext()));
        }
    }

    public void setPickInfoClickListener(@Nullable View.OnClickListener clickListener) {
        if (pickInfo != null && clickListener != null) {
            pickInfo.setOnClickListener(clickListener);
        }
    }

    public void setPickInfoLabelText(@Nullable final List<TextAttributeVO> texts) {
        if (CollectionUtil.isNotEmpty(texts)) {
            SdpTextUtil.setTextAttributes(pickLabel, texts);
        }
    }

    public void setPickInfoVisible(final boolean visible) {
        if (pickInfo != null) {
            pickInfo.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setPreOrder(@Nullable final SdpPreOrderInfoVO preOrderInfoVO) {
        // Visibility is decided by the badge list, but the text shown comes from getBadgeText. The
        // other branch only sets text and leaves the current visibility as it is.
        if (preOrderInfoVO == null || CollectionUtil.isEmpty(preOrderInfoVO.getBadge())) {
            preOrder.setVisibility(GONE);
        } else {
            SdpTextUtil.setTextAttributes(preOrder, preOrderInfoVO.getBadgeText());
        }
    }

    public void setPriceDropLoadedListener(@Nullable final Runnable loadedListener) {
        this.priceDropLoadedListener = loadedListener;
    }

    public void setTopBrandBadgeClickListener(@Nullable View.OnClickListener clickListener) {
        if (topBrandBadge != null && clickListener != null) {
            topBrandBadge.setOnClickListener(clickListener);
        }
    }

    public void setTopBrandBadgeLoadedListener(@Nullable final Runnable topBrandBadgeLoadedListener) {
        this.topBrandBadgeLoadedListener = topBrandBadgeLoadedListener;
    }

    /**
     * Hides eight fixed badges; the fresh-wholesale tag, the hash tags, the pick label and the
     * brand shop info are left as they are.
     */
    public void hideAllBadges(){
        preOrder.setVisibility(View.GONE);
        topBrandBadge.setVisibility(View.GONE);
        pickInfo.setVisibility(View.GONE);
        carrierBadgeLayout.setVisibility(View.GONE);
        brandText.setVisibility(View.GONE);
        bizBadge.setVisibility(View.GONE);
        priceDropTag.setVisibility(View.GONE);
        wowHomeFittingBadge.setVisibility(View.GONE);
    }

    public void setTopBrandBadge(@Nullable final SdpTopBrandInfoVO topBrandInfo, final boolean animate) {
        if (topBrandInfo != null && topBrandInfo.getBadge() != null) {
            final SdpResourceVO image = topBrandInfo.getBadge();
            // notifyTopBrandBadgeLoaded is passed as the load callback and runs
            // topBrandBadgeLoadedListener if one is set. The same 8dp bottom padding as in
            // setPickInfoBadge follows.
            SdpImageUtil.loadImageWithListener(topBrandBadge, image.getUrl(), image.getWidth(),
                    image.getHeight(), animate, this::notifyTopBrandBadgeLoaded);
            setPadding(0, 0, 0, Dp.toPx(8, getContext()));
        } else {
            topBrandBadge.setVisibility(View.GONE);
        }
    }
}
