/*
 * Shows a seller block as an MVP view: ButterKnife binds the views of one inflated layout, the
 * SellerInfoViewInterface methods fill or hide them, and clicks on the name area, link, rating
 * text, rating guide icon and guarantee area are forwarded to the presenter made in
 * createPresenter. The root starts GONE and only setVisible or updateVisibility show it, while
 * updateVisibility reads the guarantee area and seller name as the other setters left them. Most
 * bind methods take useDimmedPriceTri and pass it on to the image and text helpers. A
 * layout-change listener, added by bindSellerInfo and removed on detach, switches the flexbox
 * between a separate divider and its own dividers when the seller line wraps.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.BadgeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.design.internal.Utils;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSellerDetailItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSellerDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSellerReviewsPopupVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSellerReviewsVO;
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.interstellar.presenter.SellerInfoViewPresenter;
import com.telvilia.mobile.foundation.mvp.MvpRelativeLayout;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.rds.parts.TextBadge;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

public class SellerInfoView extends MvpRelativeLayout<SellerInfoViewInterface, SellerInfoViewPresenter> implements SellerInfoViewInterface {
    @BindView(R.id.seller_info_layout)
    RelativeLayout infoLayout;
    @BindView(R.id.top_divider)
    View topDivider;
    @BindView(R.id.seller_icon)
    ImageView sellerIcon;
    @BindView(R.id.seller_flex_box_layout)
    FlexboxLayout sellerFlexBoxLayout;
    @BindView(R.id.seller_name)
    TextView sellerName;
    @BindView(R.id.seller_link)
    TextView sellerLink;
    @BindView(R.id.seller_divider)
    ImageView sellerDivider;
    @BindView(R.id.seller_rating_container)
    ViewGroup sellerRatingContainer;
    @BindView(R.id.seller_rating_text)
    TextView sellerRatingText;
    @BindView(R.id.seller_rating_guide_icon)
    ImageView sellerRatingGuideIcon;
    @BindView(R.id.seller_guarantee_layout)
    RelativeLayout guaLayout;
    @BindView(R.id.seller_guarantee_icon)
    ImageView guaImage;
    @BindView(R.id.seller_guarantee_text)
    TextView guaText;
    @BindView(R.id.seller_guarantee_info)
    ImageView infoImage;
    @BindView(R.id.seller_review_container)
    SellerReviewsView sellerReviewsView;
    @BindView(R.id.jikgu_layout)
    View jikguLayout;
    @BindView(R.id.jikgu_icon)
    ImageView jikguIcon;
    @BindView(R.id.jikgu_text)
    TextView jikguText;
    @BindView(R.id.seller_info_indicator)
    ImageView sellerInfoIndicator;
    @BindView(R.id.seller_info_detail_container)
    LinearLayoutCompat sellerInfoDetailContainer;
    @BindView(R.id.seller_badge_list)
    @NonNull LinearLayout sellerBadgesLayout;
    /**
     * Left, right and bottom padding of the root, 16dp in pixels; field initializers run before
     * the constructor body, so the value is ready when initView applies it.
     */
    int padding = WidgetUtil.dpToPx(16);
    /**
     * Cached dimmed tint for the info indicator; it starts at -1, and setSellerInfoIndicatorColor
     * computes it when a dimmed tint is needed while the value is still negative.
     */
    int indicatorColor = -1;

    private final @NonNull ModuleLazy<SchemeHandler> schemeHandler = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);
    /**
     * One listener instance is used by every bindSellerInfo call and by onDetachedFromWindow, so
     * removal finds the same object that was added, and its layout counter carries across binds.
     */
    private final @NonNull FlexBoxLayoutChangeListener flexBoxLayoutChangeListener = new FlexBoxLayoutChangeListener();

    public SellerInfoView(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // Inflates the layout as children of this view, then binds fields and click handlers to
        // them; every bound id must exist in the layout or binding fails.
        ButterKnife.bind(this, inflate(getContext(), R.layout.inc_sdp_new_seller_store, this));
        setPadding(padding, 0, padding, padding);

        // The block stays hidden until setVisible(true) or updateVisibility shows it.
        setVisible(false);
    }

    /**
     * Sets the flexbox right margin from dp to pixels: 12 when an indicator icon sits beside it,
     * 16 when there is none; the params object is changed in place.
     */
    private void setSellerFlexBoxLayoutRightMargin(int directionDp) {
        ViewGroup.MarginLayoutParams layoutParams =
                (MarginLayoutParams) sellerFlexBoxLayout.getLayoutParams();
        layoutParams.rightMargin = Utils.dpToPx(getContext(), directionDp);
    }

    private void setSellerInfoIndicatorColor(boolean dimmed) {
        // The dimmed color is built from the SDP default color and gray_cccccc through
        // resolveColor.
        if (dimmed && this.indicatorColor < 0) {
            int resolvedDimmedColor = SdpTextUtil.getDefaultColor();
            int dimmedPlaceHolderColor = WidgetUtil.getColor(getResources(), R.color.gray_cccccc);
            this.indicatorColor = WidgetUtil.resolveColor(resolvedDimmedColor, dimmedPlaceHolderColor);
        }

        Drawable indicatorDrawable = sellerInfoIndicator.getDrawable();
        // With no drawable yet, the tint goes on the ImageView, which Android also applies to a
        // drawable set later; otherwise the current drawable is tinted directly. A null tint list
        // removes the tint in the undimmed case.
        if (indicatorDrawable == null) {
            if (dimmed) {
                sellerInfoIndicator.setImageTintList(ColorStateList.valueOf(this.indicatorColor));
            } else {
                sellerInfoIndicator.setImageTintList(null);
            }
        } else {
            if (dimmed) {
                indicatorDrawable.setTintList(ColorStateList.valueOf(this.indicatorColor));
            } else {
                indicatorDrawable.setTintList(null);
            }
        }
    }

    @Override
    public void showJikguInfo(@Nullable ImageVO icon,
                              @Nullable List<TextAttributeVO> texts,
                              LoggingVO loggingVO,
                              boolean useDimmedPriceTri) {
        // Both an icon and at least one text are needed; otherwise the row is hidden and no log is
        // sent.
        if (icon == null || CollectionUtil.isEmpty(texts)) {
            jikguLayout.setVisibility(GONE);
            return;
        }
        jikguLayout.setVisibility(VISIBLE);
        SdpImageUtil.loadImage(jikguIcon, icon.getUrl(), icon.getWidth(), icon.getHeight(), useDimmedPriceTri);
        SdpTextUtil.setTextAttributesWithFlag(jikguText, texts, useDimmedPriceTri);
        // The log is sent on every call that shows the row, not only the first.
        ComponentLogFacade.sendLog(loggingVO);
    }

    @Override
    public void adjustSellerLayoutMargins() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) jikguLayout.getLayoutParams();
        // The margins and the ALIGN_RIGHT rule apply only when the row sits in a RelativeLayout:
        // right margin 0, top margin 8dp, and its right edge aligned with the seller link.
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams relativeLayoutParams =
                    (RelativeLayout.LayoutParams) layoutParams;
            relativeLayoutParams.rightMargin = 0;
            relativeLayoutParams.topMargin = Dp.toPx(this, 8);
            relativeLayoutParams.addRule(ALIGN_RIGHT, sellerLink.getId());
        }

        // The reviews view gets the same 8dp top gap when it has layout params.
        ViewGroup.MarginLayoutParams reviewLayoutParams = (MarginLayoutParams) sellerReviewsView.getLayoutParams();
        if (reviewLayoutParams != null) {
            reviewLayoutParams.topMargin = Dp.toPx(this, 8);
        }
    }

    @Override
    public void bindSellerInfo(@NonNull List<TextAttributeVO> sellerNames,
                               @Nullable List<TextAttributeVO> keyWords,
                               @Nullable List<TextAttributeVO> ratingTexts,
                               @Nullable SdpResourceVO icons,
                               @Nullable ImageVO sellerInfoIndicator,
                               boolean useDimmedPriceTri) {
        // A non-null rating list shows the rating container and attaches the wrap listener; a null
        // list leaves the container as it was, so this method never hides it.
        if (ratingTexts != null) {
            sellerRatingContainer.setVisibility(VISIBLE);
            sellerFlexBoxLayout.addOnLayoutChangeListener(flexBoxLayoutChangeListener);

            // The indicator argument is only checked for presence here, to show the rating guide
            // icon; bindSellerInfoIndicator draws the indicator itself.
            if (sellerInfoIndicator != null) {
                sellerRatingGuideIcon.setVisibility(VISIBLE);
            }
        }
        SdpTextUtil.setTextAttributesWithFlag(sellerName, sellerNames, useDimmedPriceTri);
        SdpTextUtil.setTextAttributesWithFlag(sellerLink, keyWords, useDimmedPriceTri);
        SdpTextUtil.setTextAttributesWithFlag(sellerRatingText, ratingTexts, useDimmedPriceTri);
        // The seller icon loads only from a non-empty URL, with 0 for width and height, yet it is
        // made visible in every case.
        if (icons != null && StringUtil.isNotEmpty(icons.getUrl())) {
            SdpImageUtil.loadImage(sellerIcon, icons.getUrl(), 0, 0, useDimmedPriceTri);
        }
        sellerIcon.setVisibility(VISIBLE);
    }

    @Override
    public void bindGuaranteeInfo(SdpResourceVO sellerGuarantee, boolean useDimmedPriceTri) {
        // sellerGuarantee must not be null, or this first getter call throws. Dimmed text uses
        // gray_cccccc; otherwise black_111111.
        guaText.setText(sellerGuarantee.getText());
        int textColor = useDimmedPriceTri ?
                getResources().getColor(com.telvilia.mobile.commonui.R.color.gray_cccccc)
                : getResources().getColor(com.telvilia.mobile.commonui.R.color.black_111111);
        guaText.setTextColor(textColor);
        // The icon loads at 20 by 20 only when a URL is present; otherwise the image already there
        // stays.
        if (StringUtil.isNotEmpty(sellerGuarantee.getUrl())) {
            SdpImageUtil.loadImage(guaImage,
                    sellerGuarantee.getUrl(),
                    20,
                    20,
                    useDimmedPriceTri);
        }
        // The info icon is always shown here, at 40% opacity when dimmed.
        infoImage.setVisibility(VISIBLE);
        infoImage.setAlpha(
                useDimmedPriceTri ? 0.4f : 1.0f
        );
    }

    @Override
    public void openScheme(@NonNull String guaranteePopupUrl) {
        // Opens the URL with this view's context through the same scheme handler that
        // openSellerScheme uses.
        schemeHandler.get().open(getContext(), guaranteePopupUrl);
    }

    @OnClick(R.id.seller_guarantee_layout)
    public void onGuaranteeHelpClicked() {
        presenter.handleGuaranteeHelpClick();
    }

    @OnClick(R.id.seller_name_layout)
    public void onSellerInfoClicked() {
        presenter.handleSellerInfoClick();
    }

    /**
     * seller_rating_text also has onViewRatingClicked bound, so one tap runs both: the rating
     * click first, then the rating guide click, which is the same action as the guide icon.
     */
    @OnClick(R.id.seller_rating_text)
    public void onSellerRatingTextClicked() {
        presenter.handleSellerRatingGuideClick();
    }

    @Override
    public void hideSellerInfo() {
        // Hides the name, link, icon, divider, rating parts and guarantee area, but not the
        // reviews, jikgu row, badges or detail container; after this call updateVisibility would
        // hide the root, since both the guarantee area and the name are gone.
        sellerName.setVisibility(GONE);
        sellerLink.setVisibility(GONE);
        sellerIcon.setVisibility(GONE);
        sellerDivider.setVisibility(GONE);

        sellerRatingContainer.setVisibility(GONE);
        sellerRatingText.setVisibility(GONE);
        sellerRatingGuideIcon.setVisibility(GONE);

        guaLayout.setVisibility(GONE);
        infoImage.setVisibility(GONE);
    }

    @NonNull
    @Override
    public SellerInfoViewPresenter createPresenter() {
        // The presenter gets the context's hash code, so views that share a context pass the same
        // value.
        return new SellerInfoViewPresenter(getContext().hashCode());
    }

    @Override
    public void openSellerScheme(@NonNull String url) {
        schemeHandler.get().open(getContext(), url);
    }

    @OnClick({R.id.seller_link})
    public void onViewClicked() {
        presenter.handleSellerLinkClick();
    }

    @OnClick(R.id.seller_rating_text)
    public void onViewRatingClicked() {
        presenter.handleSellerRatingClick();
    }

    @OnClick(R.id.seller_rating_guide_icon)
    public void onSellerRatingGuideIconClicked() {
        presenter.handleSellerRatingGuideClick();
    }

    @Override
    public void bindSellerInfoIndicator(@Nullable ImageVO sellerInfoIndicator, boolean useDimmedPriceTri, boolean useDefaultIcon) {
        // There are three cases: a non-blank remote image, the default info drawable when
        // useDefaultIcon is set, or no indicator. The first two keep a 12dp flexbox margin for the
        // icon; the last uses 16dp and hides the icon.
        if (sellerInfoIndicator != null && StringUtil.isNotBlank(sellerInfoIndicator.getUrl())) {
            // Dimming is passed as false to the loader; the dimmed look comes from the tint
            // applied on the next line.
            SdpImageUtil.loadImage(this.sellerInfoIndicator, sellerInfoIndicator.getUrl(), sellerInfoIndicator.getWidth(), sellerInfoIndicator.getHeight(), false);
            setSellerInfoIndicatorColor(useDimmedPriceTri);
            setSellerFlexBoxLayoutRightMargin(12);

            this.sellerInfoIndicator.setVisibility(VISIBLE);
        } else if (useDefaultIcon) {
            this.sellerInfoIndicator.setImageResource(R.drawable.ic_info_outline);

            // 이미지가 없으면 wrap_content 를 적용한다.
            ViewGroup.LayoutParams lp = this.sellerInfoIndicator.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            this.sellerInfoIndicator.setLayoutParams(lp);

            setSellerInfoIndicatorColor(useDimmedPriceTri);
            setSellerFlexBoxLayoutRightMargin(12);

            this.sellerInfoIndicator.setVisibility(VISIBLE);
        }
        else {
            setSellerFlexBoxLayoutRightMargin(16);
            this.sellerInfoIndicator.setVisibility(GONE);
        }
    }

    @Override
    public void bindSellerReviews(@Nullable SdpSellerReviewsVO sellerReviews, boolean useDimmedPriceTri, boolean showInfo) {
        // A null reviews object hides the whole reviews view; otherwise the reviews are bound and
        // the info icon follows showInfo.
        if (sellerReviews != null) {
            sellerReviewsView.bindReviews(sellerReviews, useDimmedPriceTri);
            sellerReviewsView.setInfoIconVisible(showInfo);
            sellerReviewsView.setVisibility(VISIBLE);
        } else {
            sellerReviewsView.setVisibility(GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // After detach the flexbox no longer calls back; only bindSellerInfo adds the listener
        // again, so a re-attached view updates its dividers only after another bind.
        sellerFlexBoxLayout.removeOnLayoutChangeListener(flexBoxLayoutChangeListener);
    }

    /**
     * Runs on each flexbox layout. When the items wrap onto more than one line, the separate
     * divider is hidden and the flexbox draws sdp_bg_seller_rating_divider_4 between items; on one
     * line the separate divider comes back and the flexbox dividers are removed.
     */
    private class FlexBoxLayoutChangeListener implements OnLayoutChangeListener {

        /**
         * Counts callbacks over the listener's whole life and is never reset.
         */
        private int layoutChangeCount = 0;

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // 줄바꿈이 들어간 SDP인 경우 기존의 상단 구분선은 보이지 않는다.
            if (sellerFlexBoxLayout.getFlexLines().size() > 1) {
                sellerDivider.setVisibility(GONE);
                sellerFlexBoxLayout.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.sdp_bg_seller_rating_divider_4));
            } else {
                sellerDivider.setVisibility(VISIBLE);
                sellerFlexBoxLayout.setDividerDrawable(null);
                // 레이아웃이 여러 번 갱신된 뒤에는 셀러명에 오른쪽 padding 을 준다.
                if(layoutChangeCount > 3) {
                    // The count is read before it is incremented, so this first runs on the fifth
                    // callback (count 4 > 3). The 14dp padding is not removed if the line wraps
                    // later.
                    sellerName.setPadding(0, 0, Dp.toPx(sellerName, 14), 0);
                }
            }

            // Incremented in both branches, so wrapped layouts count toward the threshold too.
            layoutChangeCount++;
        }
    }

    @Override
    public void setSellerBadgeList(@Nullable List<BadgeVO> sellerBadgeList) {
        // A null or empty list only hides the container; existing badges stay as children.
        if (CollectionUtil.isEmpty(sellerBadgeList)) {
            sellerBadgesLayout.setVisibility(GONE);
            return;
        }

        // clear all seller type badges
        sellerBadgesLayout.removeAllViews();

        // Rebuilt from scratch on each call: one new TextBadge per BadgeVO, in list order.
        for(BadgeVO badgeVO: sellerBadgeList) {
            TextBadge badge = new TextBadge(getContext());
            com.telvilia.mobile.commonui.rds.BadgeUtil.bindBadge(badge, badgeVO);
            sellerBadgesLayout.addView(badge);
        }

        sellerBadgesLayout.setVisibility(VISIBLE);
    }

    @Override
    public void setSellerInfoDetail(@Nullable SdpSellerDetailVO sellerInfoDetailVO) {
        // A null detail or empty contents gives zero items, so the loop binds nothing.
        List<SdpSellerDetailItemVO> sellerInfoDetailItems = new ArrayList<>();
        if (sellerInfoDetailVO != null && CollectionUtil.isNotEmpty(sellerInfoDetailVO.getContents())) {
            sellerInfoDetailItems.addAll(sellerInfoDetailVO.getContents());
        }

        // SellerInfoDetailItemViews
        int currentChildCount = sellerInfoDetailContainer.getChildCount();
        int itemSize = CollectionUtil.size(sellerInfoDetailItems);
        // Reuses children by position. With 2 existing rows and 3 items, rows 0 and 1 are rebound
        // and a third is appended. A child that is not a SellerInfoDetailItemView is replaced by a
        // new one at the same index.
        for (int i = 0; i < itemSize; i++) {
            SellerInfoDetailItemView itemView;
            if (i < currentChildCount) {
                View currentChildView = sellerInfoDetailContainer.getChildAt(i);
                if (currentChildView instanceof SellerInfoDetailItemView) {
                    itemView = (SellerInfoDetailItemView) currentChildView;
                } else {
                    // should not be happened
                    sellerInfoDetailContainer.removeView(currentChildView);
                    itemView = new SellerInfoDetailItemView(getContext());
                    sellerInfoDetailContainer.addView(itemView, i);
                }
            } else {
                itemView = new SellerInfoDetailItemView(getContext());
                sellerInfoDetailContainer.addView(itemView);
            }

            itemView.bindItem(sellerInfoDetailItems.get(i));
        }
    }

    @Override
    public void setSellerInfoDetailVisible(boolean visible) {
        sellerInfoDetailContainer.setVisibility(visible ? VISIBLE :  GONE);
    }

    @Override
    public void setSellerInfoVisible(boolean visible) {
        infoLayout.setVisibility(visible ? VISIBLE :  GONE);
    }

    @Override
    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE :  GONE);
    }

    /**
     * 보증 배지 영역이나 셀러명이 보이면 이 뷰를 보이고, 둘 다 숨겨져 있으면 이 뷰도 숨긴다.
     */
    @Override
    public void updateVisibility() {
        // Reads each view's own visibility flag, so the result reflects hideSellerInfo and
        // setGuaranteeBadgeVisible only if they ran before this call.
        if (guaLayout.getVisibility() == VISIBLE || sellerName.getVisibility() == VISIBLE) {
            setVisible(true);
        }else {
            setVisible(false);
        }


    }

    @Override
    public void setGuaranteeBadgeVisible(boolean visible) {
        guaLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void showSellerReviewsPopup(@Nullable SdpSellerReviewsPopupVO sellerReviewsPopup) {
        // A null popup does nothing.
        if (sellerReviewsPopup == null) {
            return;
        }
        sellerReviewsView.showReviewPopup(sellerReviewsPopup);
    }
}
