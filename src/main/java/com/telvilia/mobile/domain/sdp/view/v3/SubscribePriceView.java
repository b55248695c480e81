/*
 * Renders the subscription price row of a product page. The row holds a label, a discount amount,
 * a discount-rate badge, an icon and a help button. For promotion types B and C it also holds a
 * promotion text that expands and collapses under an arrow. initialize fills the row from
 * InitParams, then bindBrandPrice overwrites it from a BrandPriceInfoEntity and picks the starting
 * expanded state, and bindPromotionText fills a second line. The fields expanded, expandable and
 * promotionType are shared between binding and the click handlers, which toggle through
 * setExpanded and log through the presenter. setSubscribeEnabled and clearPrice hide the price
 * parts, so a bind must follow them for anything to show.
 */
package com.telvilia.mobile.domain.sdp.view.v3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.SpannableString;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.dto.product.ProductDetailEntityType;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.commonui.web.landing.WebViewIntentHandler;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandPriceInfoEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.InitParams;
import com.telvilia.mobile.domain.sdp.common.model.preference.SdpSharedPref;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.presenter.SubscribePricePresenter;
import com.telvilia.mobile.domain.sdp.view.PreloadView;
import com.telvilia.mobile.foundation.mvp.MvpRelativeLayout;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Arrays;
import java.util.Collections;

public class SubscribePriceView extends MvpRelativeLayout<SubscribePricePresenter>
    implements PreloadView, SubscribePriceInterface {
  @BindView(R2.id.top_divider) View topDivider;
  @BindView(R2.id.subscribe_label) TextView subscribeLabel;
  @BindView(R2.id.divider) View divider;
  @BindView(R2.id.subscribe_discount) TextView subscribeDiscount;
  @BindView(R2.id.subscribe_link) TextView subscribeLink;
  @BindView(R2.id.subscribe_icon) ImageView subscribeIcon;
  @BindView(R2.id.question_mark) Button questionMark;
  @BindView(R2.id.subscribe_discount_rate) TextView subscribeDiscountRateView;
  @BindView(R2.id.second_line_anchor) View secondLineAnchorView;
  @BindView(R2.id.sns_promotion_detail) TextView snsPromotionDetailView;
  @BindView(R2.id.arrow) Button arrow;
  @BindView(R2.id.arrow_collapsed) Button arrowCollapsed;
  @BindView(R2.id.arrow_layout) View arrowLayout;
  @BindView(R2.id.sns_promotion_container) TextView snsPromotion;

  /**
   * The 16dp side padding also serves as the bottom padding when subscription is enabled.
   */
  int sidePadding = WidgetUtil.dpToPx(16);
  int minHeight = WidgetUtil.dpToPx(48);

  /**
   * Current state of the promotion text, set by bindBrandPrice and flipped by every toggle.
   */
  boolean expanded = false;
  /**
   * Starts as A, which shows the link instead of the arrow; only a non-empty argument to
   * bindBrandPrice replaces it.
   */
  String promotionType = "A";
  /**
   * True only after bindBrandPrice finds a B or C type with a non-empty description; it gates the
   * toggle from a tap on sns_price.
   */
  boolean expandable = false;

  public SubscribePriceView(Context context) {
    super(context);
    initView();
  }

  @Override
  public SubscribePricePresenter createPresenter() {
    return createSubscribePresenter();
  }

  public SubscribePricePresenter createSubscribePresenter() {
    // The presenter receives the hosting context's hash code, not the context itself.
    return new SubscribePricePresenter(getContext().hashCode());
  }

  private void initView() {
    final View contentView =
        inflate(getContext(), R.layout.inc_sdp_new_subscribe_price, this);
    // Binding must follow inflation, because it looks up the inflated children by id, and every
    // call below uses those fields.
    ButterKnife.bind(this, contentView);
    setMinimumHeight(minHeight);

    // Sets padding and the top divider, and clearPrice then hides each price part; the whole row
    // stays hidden until setVisible(true).
    setSubscribeEnabled(true);
    setVisible(false);

    // A tap on the row itself toggles the promotion text for types B and C and is ignored for type
    // A.
    setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if ("B".equals(promotionType) || "C".equals(promotionType)) {
          setExpanded(!expanded);
          presenter.logArrowToggle(expanded);
        }
      }
    });
  }

  @Override
  public void clearPrice() {
    // Hides each price part, but not the top divider, the arrow layout or the row itself.
    subscribeLabel.setVisibility(GONE);
    subscribeDiscount.setVisibility(GONE);
    subscribeDiscountRateView.setVisibility(GONE);
    subscribeLink.setVisibility(GONE);
    subscribeIcon.setVisibility(GONE);
    questionMark.setVisibility(GONE);
    divider.setVisibility(GONE);
    secondLineAnchorView.setVisibility(GONE);
    snsPromotionDetailView.setVisibility(GONE);
    arrowCollapsed.setVisibility(GONE);
    arrow.setVisibility(GONE);
    snsPromotion.setVisibility(GONE);
  }

  @Override
  public void bindBrandPrice(BrandPriceInfoEntity brandPriceInfo, float alpha, String promotionType, int promotionTextExpanded) {
    // A null or empty type keeps the field's previous value.
    if (StringUtil.isNotEmpty(promotionType)) {
      this.promotionType = promotionType;
    }

    SdpTextUtil.setText(subscribeLabel, brandPriceInfo.getSnsBadgeLabel(), brandPriceInfo.isOos());
    SdpTextUtil.setText(subscribeDiscount, brandPriceInfo.getSnsDiscount(), brandPriceInfo.isOos());
    SdpTextUtil.setText(subscribeDiscountRateView, brandPriceInfo.getSnsDiscountRate(), false);

    // Only an out-of-stock price is dimmed: a passed alpha of 0.3 stays 0.3 when isOos is true and
    // becomes 1.0 otherwise, for both the badge and the icon.
    if (!brandPriceInfo.isOos()) {
      alpha = 1.0f;
    }
    subscribeDiscountRateView.setAlpha(alpha);

    // The divider shows only when the discount list has entries.
    divider.setVisibility(CollectionUtil.isNotEmpty(brandPriceInfo.getSnsDiscount()) ? VISIBLE : GONE);
    subscribeIcon.setVisibility(VISIBLE);
    subscribeIcon.setAlpha(alpha);
    questionMark.setVisibility(VISIBLE);

    // 펼치기, 접기 오버라이딩 기능
    if (promotionTextExpanded == 0) {
      // 저장된 값이 없으면 type C일 때만 펼침
      expanded = "C".equals(promotionType);
    } else {
      // A saved 2 means expanded and any other nonzero value means collapsed, matching the 2 or 1
      // that setExpanded writes.
      expanded = promotionTextExpanded == 2;
    }

    // These checks read the parameter, not the field, so an empty argument takes the else branch
    // here while the click handlers still use the stored type.
    if ("B".equals(promotionType) || "C".equals(promotionType)) {
      SpannableString snsDescription = SdpTextUtil.toSpannable(brandPriceInfo.getSnsDescription());

      snsPromotion.setText(snsDescription);

      if (0 >= snsDescription.length()) {
        // 데이터가 없으면 비활성화로 설정
        expandable = false;
        arrowCollapsed.setVisibility(GONE);
        arrow.setVisibility(GONE);
        snsPromotion.setVisibility(GONE);
      } else {
        if (expanded) { // 펼쳐진 상태
          expandable = true;
          arrow.setVisibility(VISIBLE);
          snsPromotion.setVisibility(VISIBLE);
          presenter.logArrowCollapsedImpression();
        } else { //접혀진 상태
          expandable = true;
          arrowCollapsed.setVisibility(VISIBLE);
          snsPromotion.setVisibility(GONE);
          presenter.logArrowImpression();
        }
      }

      // Runs for every B or C bind, including one with an empty description where no arrow is
      // shown.
      expandTouchArea();

    } else {
      expandable = false;
      arrowCollapsed.setVisibility(GONE);
      arrow.setVisibility(GONE);
      // Type A shows the link only while the item is in stock.
      subscribeLink.setVisibility(brandPriceInfo.isOos() ? GONE : VISIBLE);
    }
  }

  @Override
  public void setVisible(boolean show) {
    setVisibility(show ? VISIBLE : GONE);
  }

  /**
   * Taps on the field-bound children and on sns_label and sns_price, which have no field, all
   * arrive here through the generated binding.
   */
  @OnClick({R2.id.question_mark, R2.id.sns_label, R2.id.subscribe_link, R2.id.arrow, R2.id.arrow_collapsed, R2.id.sns_price, R2.id.sns_promotion_detail, R2.id.sns_promotion_container})
  public void onClicked(final View v) {
    final int id = v.getId();
    if (id == R.id.sns_label || id == R.id.question_mark) {
      presenter.openHelpUrl();

    } else if (id == R.id.subscribe_link) {
      presenter.logHandlebarClick();

    } else if (id == R.id.sns_price) {
      // For sns_price, type A logs a link click and other types toggle only when expandable,
      // whereas arrow and text taps below toggle for B or C regardless of expandable.
      if ("A".equals(promotionType)) {
        presenter.logHandlebarClick();
      } else if (expandable) {
        setExpanded(!expanded);
        presenter.logArrowToggle(expanded);
      }
    } else if (id == R.id.sns_promotion_detail || id == R.id.sns_promotion_container ||
               id == R.id.arrow || id == R.id.arrow_collapsed) {

      if ("B".equals(promotionType) || "C".equals(promotionType)) {
        setExpanded(!expanded);
        presenter.logArrowToggle(expanded);
      }
    }
  }

  @Override
  public void showMessage(String url) {
    WebViewIntentHandler.open(getContext(), url, "0");
  }

  @Override
  public void bindPromotionText(TextAttributeVO text, boolean oos) {
    // A missing or blank text hides the second line but leaves the detail view's old text in
    // place.
    if (text == null || StringUtil.isEmpty(text.getText())) {
      secondLineAnchorView.setVisibility(GONE);
      snsPromotionDetailView.setVisibility(GONE);
      return;
    }

    SdpTextUtil.setText(snsPromotionDetailView, Collections.singletonList(text), oos);

    // Only the anchor is made visible here; the detail view's visibility is not set in this
    // method.
    secondLineAnchorView.setVisibility(VISIBLE);
  }

  @Override
  public void setSubscribeEnabled(boolean enable) {
    if (enable) {
      // Enabled rows get a 16dp bottom padding and the top divider, disabled rows 14dp and no
      // divider, and in both cases the price parts are hidden afterwards.
      setPadding(sidePadding, 0, sidePadding, sidePadding);
      topDivider.setVisibility(VISIBLE);
    } else {
      setPadding(sidePadding, 0, sidePadding, WidgetUtil.dpToPx(14));
      topDivider.setVisibility(GONE);
    }
    clearPrice();
  }

  @Override
  public void initialize(InitParams params) {
    TextAttributeVO labelText = new TextAttributeVO();
    labelText.setColor("#555555");
    labelText.setSize(14);
    labelText.setText("정기배송");

    SdpTextUtil.setText(subscribeLabel, Arrays.asList(labelText), false);

    TextAttributeVO percent = new TextAttributeVO();
    percent.setColor("#FFFFFF");
    percent.setBold(true);
    percent.setSize(11);
    // The rate is truncated, not rounded, so 7.9 becomes 7.
    percent.setText(String.valueOf((int) params.subscribeDiscountRate));

    TextAttributeVO percentUnit = new TextAttributeVO();
    percentUnit.setColor("#FFFFFF");
    percentUnit.setBold(true);
    percentUnit.setSize(8);
    percentUnit.setText("%");

    SdpTextUtil.setText(subscribeDiscountRateView, Arrays.asList(percent, percentUnit), false);

    // With a sale price that parses to 10000 and a subscribe price of 9000 the result is 1000,
    // shown as a price with the discount suffix. A zero subscribe price or a difference of zero or
    // less leaves the discount view and the divider untouched.
    final long discountPrice = SdpTextUtil.parsePrice(params.salePrice) - params.subscribeSalesPrice;

    if (params.subscribeSalesPrice != 0 && discountPrice > 0) {
      SdpTextUtil.StyleBuilder.with(subscribeDiscount).price(discountPrice).color(Color.parseColor("#555555")).append(" 할인").size(14).apply();
      divider.setVisibility(VISIBLE);
    }

    subscribeIcon.setVisibility(VISIBLE);
    subscribeIcon.setAlpha(1.f);
    questionMark.setVisibility(VISIBLE);
  }

  @Override
  public boolean isSupportedType(ProductDetailEntityType sdpType) {
    return sdpType != ProductDetailEntityType.SUBSCRIBE_PRICE_VIEW_V3;
  }

  private void expandTouchArea() {
    // The work is posted so that it runs after layout, when getHitRect returns real bounds. Each
    // side grows by 16dp, so a 24dp square arrow area becomes a 56dp touch target, and touches
    // there go to arrowLayout.
    post(new Runnable() {
      @Override
      public void run() {
        final Rect delegateArea = new Rect();
        arrowLayout.getHitRect(delegateArea);
        final int customPadding = WidgetUtil.dpToPx(16);
        delegateArea.left -= customPadding;
        delegateArea.right += customPadding;
        delegateArea.top -= customPadding;
        delegateArea.bottom += customPadding;
        TouchDelegate expandedTouchDelegate = new TouchDelegate(delegateArea, arrowLayout);
        setTouchDelegate(expandedTouchDelegate);
      }
    });
  }

  public void setExpanded(boolean expanded) {
    this.expanded = expanded;

    // Exactly one arrow is visible, and the text shows only when expanded.
    arrow.setVisibility(this.expanded ? VISIBLE : GONE);
    arrowCollapsed.setVisibility(this.expanded ? GONE : VISIBLE);
    snsPromotion.setVisibility(this.expanded ? VISIBLE : GONE);

    // Stores 2 for expanded and 1 for collapsed, the same values bindBrandPrice reads from
    // promotionTextExpanded.
    SdpSharedPref.putInt("SNS_PROMOTION_COLLAPSED", this.expanded ? 2 : 1);
  }

  @Override
  public View getContentView() {
    return this;
  }
}
