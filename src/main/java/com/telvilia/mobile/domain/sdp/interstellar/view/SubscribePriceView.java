/*
 * Shows a subscription price row: a label, discount text and a rate badge, up to two badge icons,
 * a help button and a promotion description that can be expanded or collapsed. Content comes from
 * either bindInitParams, which builds fixed-style text from InitParams, or setSnsInfo, which
 * applies the attribute lists of an SdpSnsInfoVO and chooses the starting expanded state. Taps on
 * the row, the arrows or the promotion texts go through setExpanded, which stores the new state in
 * SdpSharedPref, and then report that state to the presenter. Help taps go to the presenter, and
 * setNotice opens a closable web page for a given URL.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.SpannableString;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.model.dto.InitParams;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSnsInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.preference.SdpSharedPref;
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.interstellar.presenter.SubscribePricePresenter;
import com.telvilia.mobile.domain.webview.common.url.TargetUrlParamsBuilder;
import com.telvilia.mobile.domain.webview.common.view.WebViewActivityMVP;
import com.telvilia.mobile.foundation.mvp.MvpRelativeLayout;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Arrays;
import java.util.List;

public class SubscribePriceView extends MvpRelativeLayout<SubscribePriceInterface, SubscribePricePresenter> implements SubscribePriceInterface, PreloadView {
    @BindView(R2.id.top_divider)
    View topDivider;
    @BindView(R2.id.subscribe_label)
    TextView subscribeLabel;
    @BindView(R2.id.divider)
    View divider;
    @BindView(R2.id.subscribe_discount)
    TextView subscribeDiscount;
    @BindView(R2.id.subscribe_icon)
    ImageView subscribeIcon;
    @BindView(R2.id.question_mark)
    Button questionMark;
    @BindView(R2.id.subscribe_discount_rate)
    TextView subscribeDiscountRateView;
    @BindView(R2.id.second_line_anchor)
    View secondLineAnchorView;
    @BindView(R2.id.sns_promotion_detail)
    TextView snsPromotionDetailView;
    @BindView(R2.id.arrow)
    Button arrow;
    @BindView(R2.id.arrow_collapsed)
    Button arrowCollapsed;
    @BindView(R2.id.arrow_layout)
    View arrowLayout;
    @BindView(R2.id.sns_promotion_container)
    TextView snsPromotion;
    @BindView(R2.id.sns_label)
    View snsLabel;
    @BindView(R2.id.sns_price)
    View snsPrice;
    @BindView(R2.id.secondary_subscribe_icon)
    ImageView secondarySubscribeIcon;

    /**
     * Left, right and bottom padding in pixels, converted from 16dp when the field is set; the top
     * padding stays 0.
     */
    int padding = WidgetUtil.dpToPx(16);
    /**
     * True while the promotion text and the expanded arrow are shown. setSnsInfo sets it from
     * disableMode, and each toggle inverts it.
     */
    boolean expanded = false;
    /**
     * Set only by setSnsInfo, true when the description is non-empty. It decides whether a tap on
     * sns_price toggles anything.
     */
    boolean hasPromotion = false;

    public SubscribePriceView(@NonNull final Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // Inflates the layout into this view and binds the annotated fields. Every later use of a
        // bound field depends on this running first.
        ButterKnife.bind(this, inflate(getContext(), R.layout.inc_sdp_interstellar_subscribe_price, this));
        setPadding(padding, 0, padding, padding);
        // The row starts hidden and shows only after setVisible(true).
        setVisible(false);

        // A tap on the row itself toggles expansion the same way the arrows do. Child views that
        // are bound to onClicked take their own taps first.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setExpanded(!expanded);
                presenter.onSnsArrowClick(expanded);
            }
        });
    }

    private void bindBadgeImage(ImageView imageView, @Nullable SdpResourceVO sdpResourceVO, boolean disabled) {
        // A null resource leaves the ImageView unchanged, so any image it already had stays.
        if (sdpResourceVO == null) {
            return;
        }

        SdpImageUtil.loadImage(imageView, sdpResourceVO.getUrl(), sdpResourceVO.getWidth(), sdpResourceVO.getHeight(), disabled);
    }

    private void expandTouchArea() {
        // Posted so that it runs after layout, when getHitRect returns real bounds; before layout
        // the rect would be empty.
        post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                arrowLayout.getHitRect(rect);

                final int expand = WidgetUtil.dpToPx(16);

                // Grows the rect by the same amount on every side. For example, at a density where
                // expand is 48px, a 30x30px arrow area becomes 126x126px.
                rect.left -= expand;
                rect.right += expand;
                rect.top -= expand;
                rect.bottom += expand;

                final TouchDelegate touchDelegate = new TouchDelegate(rect, arrowLayout);
                // The parent sends touches inside the grown rect to arrowLayout. Each call
                // replaces the earlier delegate.
                setTouchDelegate(touchDelegate);
            }
        });
    }

    @Override
    public void setAttributes(@Nullable List<TextAttributeVO> attributes, boolean disabled) {
        // With a null or empty list, only the anchor is hidden; the detail text keeps whatever it
        // showed before.
        if (CollectionUtil.isEmpty(attributes)) {
            secondLineAnchorView.setVisibility(GONE);
            return;
        }

        SdpTextUtil.setTextAttributes(snsPromotionDetailView, attributes, disabled);
        secondLineAnchorView.setVisibility(VISIBLE);
    }

    @Override
    public void hideContents() {
        subscribeLabel.setVisibility(GONE);
        subscribeDiscount.setVisibility(GONE);
        subscribeDiscountRateView.setVisibility(GONE);
        subscribeIcon.setVisibility(GONE);
        secondarySubscribeIcon.setVisibility(GONE);
        questionMark.setVisibility(GONE);
        divider.setVisibility(GONE);
        secondLineAnchorView.setVisibility(GONE);
        snsPromotionDetailView.setVisibility(GONE);
        arrowCollapsed.setVisibility(GONE);
        arrow.setVisibility(GONE);
        snsPromotion.setVisibility(GONE);
    }

    @Override
    public void setSnsInfo(@NonNull SdpSnsInfoVO snsInfo, int disableMode, boolean disable) {
        SdpTextUtil.setTextAttributes(subscribeLabel, snsInfo.getBadgeLabel(), disable);
        SdpTextUtil.setTextAttributes(subscribeDiscount, snsInfo.getDiscount(), disable);
        // The rate badge is styled as enabled and is dimmed only through alpha, so its colours
        // stay as given and only its opacity drops when disabled.
        SdpTextUtil.setTextAttributes(subscribeDiscountRateView, snsInfo.getDiscountRateMessage(), false);
        subscribeDiscountRateView.setAlpha(disable ? 0.4f : 1f);

        List<SdpResourceVO> badgeList = snsInfo.getBadgeList();

        // A badge list takes priority: entry 0 goes to the main icon and entry 1 to the secondary
        // icon. With a one-entry list, the secondary icon keeps its old image. Without a list, the
        // single badge URL loads at size 0x0.
        if (CollectionUtil.isNotEmpty(badgeList)) {
            bindBadgeImage(subscribeIcon, CollectionUtil.isValidIndex(badgeList, 0) ? badgeList.get(0) : null, disable);
            bindBadgeImage(secondarySubscribeIcon, CollectionUtil.isValidIndex(badgeList, 1) ? badgeList.get(1) : null, disable);
        } else if (snsInfo.getBadge() != null && StringUtil.isNotEmpty(snsInfo.getBadge().getUrl())) {
            SdpImageUtil.loadImage(subscribeIcon, snsInfo.getBadge().getUrl(), 0, 0, disable);
        }

        // The divider appears only when there is discount text to separate.
        divider.setVisibility(CollectionUtil.isNotEmpty(snsInfo.getDiscount()) ? VISIBLE : GONE);
        subscribeIcon.setVisibility(VISIBLE);
        subscribeIcon.setAlpha(disable ? 0.4f : 1f);
        questionMark.setAlpha(disable ? 0.4f : 1f);
        questionMark.setVisibility(VISIBLE);

        // Value 2 is the same one setExpanded stores for the expanded state; any other value
        // starts collapsed.
        expanded = disableMode == 2;

        SpannableString description = SdpTextUtil.buildSpannableString(snsInfo.getDescription(), null, null);
        snsPromotion.setText(description);

        // Only a non-empty description gets an arrow. Expanded shows the down arrow and the text;
        // collapsed shows only the collapsed arrow.
        if (description.length() > 0) {
            if (expanded) {
                hasPromotion = true;

                arrow.setVisibility(VISIBLE);
                snsPromotion.setVisibility(VISIBLE);
            } else {
                hasPromotion = true;

                arrowCollapsed.setVisibility(VISIBLE);
                snsPromotion.setVisibility(GONE);
            }
        } else {
            hasPromotion = false;

            arrowCollapsed.setVisibility(GONE);
            arrow.setVisibility(GONE);
            snsPromotion.setVisibility(GONE);
        }

        // The touch area is rebuilt after each bind, because the arrows' visibility may have
        // changed.
        expandTouchArea();
    }

    /**
     * Sets the state directly rather than toggling it; callers that toggle pass !expanded and then
     * notify the presenter themselves.
     */
    public void setExpanded(final boolean expand) {
        expanded = expand;

        arrow.setVisibility(expanded ? VISIBLE : GONE);
        arrowCollapsed.setVisibility(expanded ? GONE : VISIBLE);
        snsPromotion.setVisibility(expanded ? VISIBLE : GONE);

        // stored state: 2 when expanded, 1 when collapsed
        SdpSharedPref.putInt("SNS_PROMOTION_COLLAPSED", expanded ? 2 : 1);
    }

    @Override
    public void setNotice(@NonNull String snsNoticeUrl) {
        // Does nothing unless the context is an Activity, because the web view is started for a
        // result from that activity.
        if (!(getContext() instanceof Activity)) {
            return;
        }

        Activity activity = (Activity) getContext();

        TargetUrlParamsBuilder urlParamsBuilder = ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_PROVIDER).create(TargetUrlParamsBuilder.class);

        urlParamsBuilder.setUrl(snsNoticeUrl);

        // The result returns to the hosting activity with request code 104.
        WebViewActivityMVP.builder().targetUrlParams(urlParamsBuilder.build())
                .setClosable(true)
                .withDefaults()
                .withOption("0")
                .titleBarStyle(TitleBarStyle.WHITE_GNB_TITLE_CLOSE.getValue())
                .startForResult(activity, 104);
    }

    @NonNull
    @Override
    public SubscribePricePresenter createPresenter() {
        // The presenter receives the hash code of the hosting context.
        return new SubscribePricePresenter(getContext().hashCode());
    }

    @OnClick({R2.id.question_mark, R2.id.sns_label, R2.id.arrow, R2.id.arrow_collapsed, R2.id.sns_price, R2.id.sns_promotion_container, R2.id.sns_promotion_detail})
    public void onClicked(@NonNull final View v) {
        int id = v.getId();
        if (id == R.id.question_mark || id == R.id.sns_label) {
            presenter.onSubscribeInfoClick();
        } else if (id == R.id.sns_promotion_detail || id == R.id.sns_promotion_container
                || id == R.id.arrow || id == R.id.arrow_collapsed) {
            setExpanded(!expanded);
            presenter.onSnsArrowClick(expanded);
        } else if (id == R.id.sns_price) {
            if (hasPromotion == true) {
                setExpanded(!expanded);
                presenter.onSnsArrowClick(expanded);
            }
        }
    }

    @Override
    public void setVisible(boolean activate) {
        if (activate) {
            this.setVisibility(VISIBLE);
        } else {
            this.setVisibility(GONE);
        }
    }

    @Override
    public void bindInitParams(@NonNull InitParams initParams) {
        // Builds the label in fixed grey 14sp text from a string resource, instead of using
        // attributes supplied by the caller.
        TextAttributeVO attributeVO = new TextAttributeVO();
        attributeVO.setColor("#555555");
        attributeVO.setSize(14);
        attributeVO.setText(getContext().getString(R.string.sdp_sns_regular_delivery));

        SdpTextUtil.setTextAttributes(subscribeLabel, Arrays.asList(attributeVO), false);

        TextAttributeVO rateText = new TextAttributeVO();
        rateText.setColor("#FFFFFF");
        rateText.setBold(true);
        rateText.setSize(11);
        // Casting to int truncates the rate, so 9.9 shows as "9", followed by a smaller 8sp "%".
        rateText.setText(String.valueOf((int) initParams.subscribeDiscountRate));

        TextAttributeVO percentText = new TextAttributeVO();
        percentText.setColor("#FFFFFF");
        percentText.setBold(true);
        percentText.setSize(8);
        percentText.setText("%");

        SdpTextUtil.setTextAttributes(subscribeDiscountRateView, Arrays.asList(rateText, percentText), false);

        // If parsePrice yields 10000 and subscribeSalesPrice is 9500, the row shows a discount of
        // 500 followed by the discount string, and the divider appears.
        long discountValue = SdpTextUtil.parsePrice(initParams.salePrice) - initParams.subscribeSalesPrice;
        // Skipped when there is no subscription price or the discount is not positive; the
        // discount text and divider then keep their earlier state.
        if (initParams.subscribeSalesPrice != 0 && discountValue > 0) {
            SdpTextUtil.StyleBuilder.create(subscribeDiscount)
                    .setPrice(discountValue)
                    .setColor(WidgetUtil.parseColor("#555555"))
                    .appendText(getContext().getString(R.string.sdp_sns_discount))
                    .setFontSize(14)
                    .apply();

            divider.setVisibility(VISIBLE);
        }

        subscribeIcon.setVisibility(VISIBLE);
        subscribeIcon.setAlpha(1f);
        questionMark.setVisibility(VISIBLE);
    }
}
