/*
 * Holds typed references to the child views of one cart product row whose top view is a
 * ConstraintLayout, so row code reads fields instead of searching by id each time. The static bind
 * method is the only way to build an instance. It resolves the ids one after another under the
 * given root, stops at the first id that has no matching view, and throws a NullPointerException
 * carrying that id's resource name. Two children are wrapped in their own CartItemPddLayoutBinding
 * instead of being stored as raw views. The root is kept twice: privately for getRoot and publicly
 * as rootConstraintLayout. Nothing here inflates views, so bind must receive a hierarchy already
 * inflated from the matching layout.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.PromotionSimpleTimerView;
import com.telvilia.mobile.commonui.widget.PromotionTimerView;
import com.telvilia.mobile.commonui.widget.TagGroupView;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.widget.sdp.bundleoption.BundleOptionListView;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.common.widget.sir.SimilarItemRecommendationWidgetView;
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartAdditionalBadgeContainer;
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartAdditionalCUTBadgeContainer;
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartBundleItemListView;
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartCashRewardBadgeView;
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartDropdownButton;
import com.telvilia.mobile.domain.cart.presentation.view.widget.MultiTypeExpressionView;
import com.telvilia.mobile.platform.rds.openplatform.component.badge.BadgeComponentView;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;
import com.telvilia.mobile.rds.foundation.view.RoundedImageView;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.QuantityPicker;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;
import com.telvilia.mobile.rds.parts.Tag;
import com.telvilia.mobile.rds.parts.TextButton;
import com.telvilia.mobile.rds.units.MessageBox;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Every field is final and is set once by the private constructor, which only bind calls, so an
 * instance is a fixed snapshot of one hierarchy. Calling bind again on the same root repeats all
 * the lookups and returns a new holder rather than updating this one. Both holders then point at
 * the same view objects, so state set through one holder is visible through the other.
 */
public final class CartProductItemBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot. It is the same object as the public
   * rootConstraintLayout field, so a change made through either reference affects one and the same
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button appliedCouponEndIcon;

  @NonNull
  public final LinearLayout appliedCouponLayout;

  @NonNull
  public final ImageView appliedCouponStartIcon;

  @NonNull
  public final TextView appliedCouponText;

  @NonNull
  public final FlexboxLayout bundleDiscountAppliedFlexbox;

  @NonNull
  public final FlexboxLayout bundleDiscountFlexbox;

  /**
   * This plain container and its CUT counterpart in the next field form a pair. The same plain/CUT
   * pairing repeats for the ccid badge and for the reward cash badge. bind requires both members
   * of each pair, so a layout that keeps only one of them cannot be bound, even if only that one
   * is ever shown.
   */
  @NonNull
  public final CartAdditionalBadgeContainer cartAdditionalBadgeContainer;

  @NonNull
  public final CartAdditionalCUTBadgeContainer cartAdditionalBadgeContainerCut;

  @NonNull
  public final TextView cartAttributeTitle;

  @NonNull
  public final FrameLayout cartAttributeTitleContainer;

  @NonNull
  public final ImageView cartAuthenticityBadge;

  /**
   * A Barrier is a ConstraintLayout helper that draws nothing and takes its position from the edge
   * of the views it references. Views constrained to it move when those referenced views change
   * size or visibility. Holding the Barrier lets code change its referenced set or side at runtime
   * through the Barrier's own setters.
   */
  @NonNull
  public final Barrier cartBundleItemBarrier;

  @NonNull
  public final CartBundleItemListView cartBundleItemList;

  @NonNull
  public final BundleOptionListView cartBundleOptionList;

  @NonNull
  public final CartAdditionalBadgeContainer cartCcidBadge;

  @NonNull
  public final CartAdditionalCUTBadgeContainer cartCcidBadgeCut;

  @NonNull
  public final FlexboxLayout cartCcidFlexbox;

  @NonNull
  public final TextView cartCcidInfo;

  @NonNull
  public final FlexboxLayout cartCouponVfpContainer;

  @NonNull
  public final TextView cartCouponVfpInfo;

  @NonNull
  public final TextButton cartCouponVfpInfoWithArrow;

  @NonNull
  public final TextView cartCouponVfpInfoWithoutArrow;

  /**
   * Space takes up layout room but never draws. It, cartProductGuideLine and
   * cartProductSpaceBottom are bound like any other child, so removing any of the three from the
   * layout makes bind throw. Changing their visibility or size in code is what shifts any views
   * constrained to them.
   */
  @NonNull
  public final Space cartImageInfoOosSpace;

  @NonNull
  public final FlexboxLayout cartItemActionContainer;

  /**
   * The V2 and V3 alternative buttons are separate required views of the same type. The restock
   * buttons (at top, V2 and V3) follow the same pattern. Because they share ContainerButton as
   * their type, swapping two of them in the constructor or in the call from bind still compiles
   * but wires the wrong button to each field.
   */
  @NonNull
  public final ContainerButton cartItemAlternativeBtnV2;

  @NonNull
  public final ContainerButton cartItemAlternativeBtnV3;

  @NonNull
  public final LinearLayout cartItemBadgeList;

  @NonNull
  public final LinearLayout cartItemBadgeTexts;

  @NonNull
  public final LinearLayout cartItemBottomBadgeTexts;

  @NonNull
  public final TextView cartItemBrandInfo;

  @NonNull
  public final TextView cartItemCashPromotion;

  @NonNull
  public final FlexboxLayout cartItemCategoryFlexbox;

  /**
   * This view is not found by id. bind assigns the root itself here after casting it, because the
   * child search used for every other field looks only beneath the root and never returns the
   * root. The value is therefore identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final LinearLayout cartItemCounterContainer;

  /**
   * Deletion is reachable through two required views of different types: this ContainerButton and
   * the ImageView in cartItemDeleteImg. bind checks only that both exist. Nothing in this class
   * decides which one is visible, or links the listeners of one to the other.
   */
  @NonNull
  public final ContainerButton cartItemDeleteBtnV2;

  @NonNull
  public final ImageView cartItemDeleteImg;

  @NonNull
  public final ImageView cartItemDeliveryBadge;

  @NonNull
  public final ButtonComponentView cartItemDirectBuyButton;

  @NonNull
  public final LinearLayout cartItemErrorMsg;

  @NonNull
  public final TextView cartItemExpiryText;

  @NonNull
  public final TextView cartItemHolidayMsg;

  @NonNull
  public final ImageView cartItemImage;

  @NonNull
  public final LinearLayout cartItemInfoContainer;

  @NonNull
  public final TextView cartItemInstallDeliveryCompany;

  @NonNull
  public final TextView cartItemLabel;

  @NonNull
  public final TextView cartItemLowStockTextView;

  @NonNull
  public final LinearLayout cartItemMaxQuantityWarning;

  @NonNull
  public final TextView cartItemMaxQuantityWarningText;

  @NonNull
  public final LinearLayout cartItemMyshop;

  @NonNull
  public final TextView cartItemOosMsg;

  @NonNull
  public final TextView cartItemOptionName;

  @NonNull
  public final TextView cartItemOriginalPrice;

  @NonNull
  public final FlexboxLayout cartItemOriginalPriceArea;

  @NonNull
  public final TextView cartItemOriginalPriceDiscountLabel;

  /**
   * This field holds a nested binding of type CartItemPddLayoutBinding rather than a view. It and
   * cartItemPddLayout are two distinct instances of the same type, so their same-named children
   * are different view objects, and updating one area leaves the other unchanged.
   */
  @NonNull
  public final CartItemPddLayoutBinding cartItemPddBottomLayout;

  @NonNull
  public final CartItemPddLayoutBinding cartItemPddLayout;

  @NonNull
  public final TextView cartItemPrice;

  @NonNull
  public final FlexboxLayout cartItemPriceArea;

  @NonNull
  public final TextView cartItemQuantityConfirm;

  /**
   * The dropdown, the EditText and the QuantityPicker are three separate required views, each of a
   * different type. bind does not connect their values. A quantity changed in one is not reflected
   * in the others unless the code using this holder copies it across.
   */
  @NonNull
  public final CartDropdownButton cartItemQuantityDropdown;

  @NonNull
  public final EditText cartItemQuantityInput;

  @NonNull
  public final QuantityPicker cartItemQuantityPicker;

  @NonNull
  public final TextView cartItemQuantityText;

  /**
   * cartItemReAuth19Btn is a plain TextView, while cartItemReAuth19BtnV2 is a ContainerButton. The
   * two are handled through different APIs even though their names differ only by the suffix, so
   * code that switches between them cannot treat the fields as the same type.
   */
  @NonNull
  public final TextView cartItemReAuth19Btn;

  @NonNull
  public final ContainerButton cartItemReAuth19BtnV2;

  @NonNull
  public final ContainerButton cartItemRestockBtnAtTop;

  @NonNull
  public final ContainerButton cartItemRestockBtnV2;

  @NonNull
  public final ContainerButton cartItemRestockBtnV3;

  @NonNull
  public final FlexboxLayout cartItemReviewAndSocialProof;

  @NonNull
  public final FlexboxLayout cartItemRocketMarketMessage;

  /**
   * cartItemSelect is a platform CheckBox and cartItemSelectRds is an RdsCheckBoxV2, and both must
   * exist for bind to succeed. This class does not link their checked states, so toggling one
   * leaves the other as it was.
   */
  @NonNull
  public final CheckBox cartItemSelect;

  @NonNull
  public final FrameLayout cartItemSelectLayout;

  @NonNull
  public final RdsCheckBoxV2 cartItemSelectRds;

  @NonNull
  public final TextView cartItemTitle;

  @NonNull
  public final TextView cartItemTradeIn;

  @NonNull
  public final LinearLayout cartItemWarningMsg;

  @NonNull
  public final ImageView cartItemWowOriginalPriceBadge;

  /**
   * The field name does not follow its resource id, which is cart_oos_alternative_view_stub, so a
   * search for the id will not find this name. Once a ViewStub is inflated it removes itself from
   * its parent. This reference then points to a detached stub, and calling inflate on it a second
   * time fails with an IllegalStateException.
   */
  @NonNull
  public final ViewStub miveLioAlternativeViewStub;

  @NonNull
  public final TextView cartPopularAlternative;

  @NonNull
  public final LinearLayout cartPriceContainer;

  @NonNull
  public final Space cartProductGuideLine;

  @NonNull
  public final Space cartProductSpaceBottom;

  @NonNull
  public final CartAdditionalBadgeContainer cartRewardCashBadge;

  @NonNull
  public final CartAdditionalCUTBadgeContainer cartRewardCashBadgeCut;

  @NonNull
  public final ContainerButton cartSimilarItemsButton;

  @NonNull
  public final SimilarItemRecommendationWidgetView cartSirItem;

  @NonNull
  public final TextView cartUnitPriceBelowPriceArea;

  /**
   * cashRewardBadge, rdsCashRewardBadge and the cartRewardCashBadge pair are four separate views,
   * each of a different type. bind fills each one from its own id, and nothing here chooses
   * between them or keeps them in step.
   */
  @NonNull
  public final CartCashRewardBadgeView cashRewardBadge;

  @NonNull
  public final LinearLayout ccidBenefitLayout;

  @NonNull
  public final FlexboxLayout changeOptionButton;

  /**
   * Like the stub field, this name differs from its resource id. The lookup that fills it in bind
   * is the one placed between change_option_button and delivery_promotion_benefit_tags, where the
   * local variable already carries this field's name.
   */
  @NonNull
  public final FlexboxLayout retailerSoldBadgeFlexBox;

  @NonNull
  public final TagGroupView deliveryPromotionBenefitTags;

  @NonNull
  public final MessageBox freeShippingCoupon;

  @NonNull
  public final TextView freebieArea;

  @NonNull
  public final Tag freshQualityGuaranteeTagBottom;

  @NonNull
  public final RoundedImageView imageSellerIcon;

  @NonNull
  public final TextView middleNudgeText;

  @NonNull
  public final FlexboxLayout noticeFlexbox;

  /**
   * This field and overThresholdCouponTimerView share the PromotionSimpleTimerView type, while
   * promotionNudgeTimer is a PromotionTimerView. If a timer view is moved to a different id in the
   * layout, it must keep the type that the field for that id declares, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final PromotionSimpleTimerView originalPriceTimerView;

  @NonNull
  public final FlexboxLayout otUtCouponBadge;

  @NonNull
  public final TextView otUtCouponText;

  @NonNull
  public final TextView overLimitWarningMessage;

  @NonNull
  public final TextView overThresholdCouponArea;

  @NonNull
  public final FlexboxLayout overThresholdCouponFlexbox;

  @NonNull
  public final PromotionSimpleTimerView overThresholdCouponTimerView;

  @NonNull
  public final FlexboxLayout priceDropFlexBoxBottom;

  @NonNull
  public final FlexboxLayout priceDropFlexBoxTop;

  @NonNull
  public final TextView priceEndIcon;

  @NonNull
  public final PromotionTimerView promotionNudgeTimer;

  @NonNull
  public final FlexboxLayout promotionNudgeTimerWithOtCoupon;

  @NonNull
  public final TextView ratingCount;

  @NonNull
  public final RatingStarView ratingStarView;

  @NonNull
  public final BadgeComponentView rdsCashRewardBadge;

  @NonNull
  public final LinearLayout reviewLayout;

  @NonNull
  public final TextView rluxCartItemQuantityConfirm;

  /**
   * Both sdui fields are LegoContainerView instances. bind only checks that they exist and puts no
   * content into them, so they hold whatever the inflated layout gave them until other code fills
   * them.
   */
  @NonNull
  public final LegoContainerView sduiCartItemDeliveryBadge;

  @NonNull
  public final LegoContainerView sduiPricingUnit;

  /**
   * This field shares the ConstraintLayout type with the root and with rootConstraintLayout, but
   * it is a different view nested inside the root and is found by its own id. Calling
   * ConstraintLayout methods on it affects only its own children.
   */
  @NonNull
  public final ConstraintLayout topArea;

  /**
   * Declared as a plain View, the least demanding type among the fields, so any view class placed
   * under top_divider satisfies bind.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvSellerName;

  @NonNull
  public final TextView underThresholdCouponArea;

  /**
   * The wow benefit area exists in a top and a bottom position, as the price-drop flexboxes, the
   * badge text rows and the pdd bindings do. Each position is a separate required view, so a
   * layout that drops one position breaks bind, even if only the other position is ever shown.
   */
  @NonNull
  public final MultiTypeExpressionView wowBenefitArea;

  @NonNull
  public final MultiTypeExpressionView wowBenefitAreaBottom;

  @NonNull
  public final TextView wowOnlyDiscount;

  private CartProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button appliedCouponEndIcon, @NonNull LinearLayout appliedCouponLayout,
      @NonNull ImageView appliedCouponStartIcon, @NonNull TextView appliedCouponText,
      @NonNull FlexboxLayout bundleDiscountAppliedFlexbox,
      @NonNull FlexboxLayout bundleDiscountFlexbox,
      @NonNull CartAdditionalBadgeContainer cartAdditionalBadgeContainer,
      @NonNull CartAdditionalCUTBadgeContainer cartAdditionalBadgeContainerCut,
      @NonNull TextView cartAttributeTitle, @NonNull FrameLayout cartAttributeTitleContainer,
      @NonNull ImageView cartAuthenticityBadge, @NonNull Barrier cartBundleItemBarrier,
      @NonNull CartBundleItemListView cartBundleItemList,
      @NonNull BundleOptionListView cartBundleOptionList,
      @NonNull CartAdditionalBadgeContainer cartCcidBadge,
      @NonNull CartAdditionalCUTBadgeContainer cartCcidBadgeCut,
      @NonNull FlexboxLayout cartCcidFlexbox, @NonNull TextView cartCcidInfo,
      @NonNull FlexboxLayout cartCouponVfpContainer, @NonNull TextView cartCouponVfpInfo,
      @NonNull TextButton cartCouponVfpInfoWithArrow,
      @NonNull TextView cartCouponVfpInfoWithoutArrow, @NonNull Space cartImageInfoOosSpace,
      @NonNull FlexboxLayout cartItemActionContainer,
      @NonNull ContainerButton cartItemAlternativeBtnV2,
      @NonNull ContainerButton cartItemAlternativeBtnV3, @NonNull LinearLayout cartItemBadgeList,
      @NonNull LinearLayout cartItemBadgeTexts, @NonNull LinearLayout cartItemBottomBadgeTexts,
      @NonNull TextView cartItemBrandInfo, @NonNull TextView cartItemCashPromotion,
      @NonNull FlexboxLayout cartItemCategoryFlexbox,
      @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull LinearLayout cartItemCounterContainer,
      @NonNull ContainerButton cartItemDeleteBtnV2, @NonNull ImageView cartItemDeleteImg,
      @NonNull ImageView cartItemDeliveryBadge,
      @NonNull ButtonComponentView cartItemDirectBuyButton, @NonNull LinearLayout cartItemErrorMsg,
      @NonNull TextView cartItemExpiryText, @NonNull TextView cartItemHolidayMsg,
      @NonNull ImageView cartItemImage, @NonNull LinearLayout cartItemInfoContainer,
      @NonNull TextView cartItemInstallDeliveryCompany, @NonNull TextView cartItemLabel,
      @NonNull TextView cartItemLowStockTextView,
      @NonNull LinearLayout cartItemMaxQuantityWarning,
      @NonNull TextView cartItemMaxQuantityWarningText, @NonNull LinearLayout cartItemMyshop,
      @NonNull TextView cartItemOosMsg, @NonNull TextView cartItemOptionName,
      @NonNull TextView cartItemOriginalPrice,
      @NonNull FlexboxLayout cartItemOriginalPriceArea,
      @NonNull TextView cartItemOriginalPriceDiscountLabel,
      @NonNull CartItemPddLayoutBinding cartItemPddBottomLayout,
      @NonNull CartItemPddLayoutBinding cartItemPddLayout, @NonNull TextView cartItemPrice,
      @NonNull FlexboxLayout cartItemPriceArea, @NonNull TextView cartItemQuantityConfirm,
      @NonNull CartDropdownButton cartItemQuantityDropdown,
      @NonNull EditText cartItemQuantityInput, @NonNull QuantityPicker cartItemQuantityPicker,
      @NonNull TextView cartItemQuantityText, @NonNull TextView cartItemReAuth19Btn,
      @NonNull ContainerButton cartItemReAuth19BtnV2,
      @NonNull ContainerButton cartItemRestockBtnAtTop,
      @NonNull ContainerButton cartItemRestockBtnV2,
      @NonNull ContainerButton cartItemRestockBtnV3,
      @NonNull FlexboxLayout cartItemReviewAndSocialProof,
      @NonNull FlexboxLayout cartItemRocketMarketMessage, @NonNull CheckBox cartItemSelect,
      @NonNull FrameLayout cartItemSelectLayout, @NonNull RdsCheckBoxV2 cartItemSelectRds,
      @NonNull TextView cartItemTitle, @NonNull TextView cartItemTradeIn,
      @NonNull LinearLayout cartItemWarningMsg, @NonNull ImageView cartItemWowOriginalPriceBadge,
      @NonNull ViewStub miveLioAlternativeViewStub, @NonNull TextView cartPopularAlternative,
      @NonNull LinearLayout cartPriceContainer, @NonNull Space cartProductGuideLine,
      @NonNull Space cartProductSpaceBottom,
      @NonNull CartAdditionalBadgeContainer cartRewardCashBadge,
      @NonNull CartAdditionalCUTBadgeContainer cartRewardCashBadgeCut,
      @NonNull ContainerButton cartSimilarItemsButton,
      @NonNull SimilarItemRecommendationWidgetView cartSirItem,
      @NonNull TextView cartUnitPriceBelowPriceArea,
      @NonNull CartCashRewardBadgeView cashRewardBadge,
      @NonNull LinearLayout ccidBenefitLayout, @NonNull FlexboxLayout changeOptionButton,
      @NonNull FlexboxLayout retailerSoldBadgeFlexBox,
      @NonNull TagGroupView deliveryPromotionBenefitTags,
      @NonNull MessageBox freeShippingCoupon, @NonNull TextView freebieArea,
      @NonNull Tag freshQualityGuaranteeTagBottom, @NonNull RoundedImageView imageSellerIcon,
      @NonNull TextView middleNudgeText, @NonNull FlexboxLayout noticeFlexbox,
      @NonNull PromotionSimpleTimerView originalPriceTimerView,
      @NonNull FlexboxLayout otUtCouponBadge, @NonNull TextView otUtCouponText,
      @NonNull TextView overLimitWarningMessage, @NonNull TextView overThresholdCouponArea,
      @NonNull FlexboxLayout overThresholdCouponFlexbox,
      @NonNull PromotionSimpleTimerView overThresholdCouponTimerView,
      @NonNull FlexboxLayout priceDropFlexBoxBottom,
      @NonNull FlexboxLayout priceDropFlexBoxTop, @NonNull TextView priceEndIcon,
      @NonNull PromotionTimerView promotionNudgeTimer,
      @NonNull FlexboxLayout promotionNudgeTimerWithOtCoupon, @NonNull TextView ratingCount,
      @NonNull RatingStarView ratingStarView, @NonNull BadgeComponentView rdsCashRewardBadge,
      @NonNull LinearLayout reviewLayout, @NonNull TextView rluxCartItemQuantityConfirm,
      @NonNull LegoContainerView sduiCartItemDeliveryBadge,
      @NonNull LegoContainerView sduiPricingUnit, @NonNull ConstraintLayout topArea,
      @NonNull View topDivider, @NonNull TextView tvSellerName,
      @NonNull TextView underThresholdCouponArea,
      @NonNull MultiTypeExpressionView wowBenefitArea,
      @NonNull MultiTypeExpressionView wowBenefitAreaBottom,
      @NonNull TextView wowOnlyDiscount) {
    // These are plain assignments in parameter order, with no checks. The non-null guarantee of
    // each field rests on the null tests bind runs before it calls this constructor.
    this.rootView = rootView;
    this.appliedCouponEndIcon = appliedCouponEndIcon;
    this.appliedCouponLayout = appliedCouponLayout;
    this.appliedCouponStartIcon = appliedCouponStartIcon;
    this.appliedCouponText = appliedCouponText;
    this.bundleDiscountAppliedFlexbox = bundleDiscountAppliedFlexbox;
    this.bundleDiscountFlexbox = bundleDiscountFlexbox;
    this.cartAdditionalBadgeContainer = cartAdditionalBadgeContainer;
    this.cartAdditionalBadgeContainerCut = cartAdditionalBadgeContainerCut;
    this.cartAttributeTitle = cartAttributeTitle;
    this.cartAttributeTitleContainer = cartAttributeTitleContainer;
    this.cartAuthenticityBadge = cartAuthenticityBadge;
    this.cartBundleItemBarrier = cartBundleItemBarrier;
    this.cartBundleItemList = cartBundleItemList;
    this.cartBundleOptionList = cartBundleOptionList;
    this.cartCcidBadge = cartCcidBadge;
    this.cartCcidBadgeCut = cartCcidBadgeCut;
    this.cartCcidFlexbox = cartCcidFlexbox;
    this.cartCcidInfo = cartCcidInfo;
    this.cartCouponVfpContainer = cartCouponVfpContainer;
    this.cartCouponVfpInfo = cartCouponVfpInfo;
    this.cartCouponVfpInfoWithArrow = cartCouponVfpInfoWithArrow;
    this.cartCouponVfpInfoWithoutArrow = cartCouponVfpInfoWithoutArrow;
    this.cartImageInfoOosSpace = cartImageInfoOosSpace;
    this.cartItemActionContainer = cartItemActionContainer;
    this.cartItemAlternativeBtnV2 = cartItemAlternativeBtnV2;
    this.cartItemAlternativeBtnV3 = cartItemAlternativeBtnV3;
    this.cartItemBadgeList = cartItemBadgeList;
    this.cartItemBadgeTexts = cartItemBadgeTexts;
    this.cartItemBottomBadgeTexts = cartItemBottomBadgeTexts;
    this.cartItemBrandInfo = cartItemBrandInfo;
    this.cartItemCashPromotion = cartItemCashPromotion;
    this.cartItemCategoryFlexbox = cartItemCategoryFlexbox;
    // Receives the same object as rootView, because bind passes the root, cast to
    // ConstraintLayout, for both parameters.
    this.rootConstraintLayout = rootConstraintLayout;
    this.cartItemCounterContainer = cartItemCounterContainer;
    this.cartItemDeleteBtnV2 = cartItemDeleteBtnV2;
    this.cartItemDeleteImg = cartItemDeleteImg;
    this.cartItemDeliveryBadge = cartItemDeliveryBadge;
    this.cartItemDirectBuyButton = cartItemDirectBuyButton;
    this.cartItemErrorMsg = cartItemErrorMsg;
    this.cartItemExpiryText = cartItemExpiryText;
    this.cartItemHolidayMsg = cartItemHolidayMsg;
    this.cartItemImage = cartItemImage;
    this.cartItemInfoContainer = cartItemInfoContainer;
    this.cartItemInstallDeliveryCompany = cartItemInstallDeliveryCompany;
    this.cartItemLabel = cartItemLabel;
    this.cartItemLowStockTextView = cartItemLowStockTextView;
    this.cartItemMaxQuantityWarning = cartItemMaxQuantityWarning;
    this.cartItemMaxQuantityWarningText = cartItemMaxQuantityWarningText;
    this.cartItemMyshop = cartItemMyshop;
    this.cartItemOosMsg = cartItemOosMsg;
    this.cartItemOptionName = cartItemOptionName;
    this.cartItemOriginalPrice = cartItemOriginalPrice;
    this.cartItemOriginalPriceArea = cartItemOriginalPriceArea;
    this.cartItemOriginalPriceDiscountLabel = cartItemOriginalPriceDiscountLabel;
    // Stores the nested binding created in bind, not the raw child view found under
    // cart_item_pdd_bottom_layout. The child's own views are therefore reached through that
    // binding's fields.
    this.cartItemPddBottomLayout = cartItemPddBottomLayout;
    this.cartItemPddLayout = cartItemPddLayout;
    this.cartItemPrice = cartItemPrice;
    this.cartItemPriceArea = cartItemPriceArea;
    this.cartItemQuantityConfirm = cartItemQuantityConfirm;
    this.cartItemQuantityDropdown = cartItemQuantityDropdown;
    this.cartItemQuantityInput = cartItemQuantityInput;
    this.cartItemQuantityPicker = cartItemQuantityPicker;
    this.cartItemQuantityText = cartItemQuantityText;
    this.cartItemReAuth19Btn = cartItemReAuth19Btn;
    this.cartItemReAuth19BtnV2 = cartItemReAuth19BtnV2;
    this.cartItemRestockBtnAtTop = cartItemRestockBtnAtTop;
    this.cartItemRestockBtnV2 = cartItemRestockBtnV2;
    this.cartItemRestockBtnV3 = cartItemRestockBtnV3;
    this.cartItemReviewAndSocialProof = cartItemReviewAndSocialProof;
    this.cartItemRocketMarketMessage = cartItemRocketMarketMessage;
    this.cartItemSelect = cartItemSelect;
    this.cartItemSelectLayout = cartItemSelectLayout;
    this.cartItemSelectRds = cartItemSelectRds;
    this.cartItemTitle = cartItemTitle;
    this.cartItemTradeIn = cartItemTradeIn;
    this.cartItemWarningMsg = cartItemWarningMsg;
    this.cartItemWowOriginalPriceBadge = cartItemWowOriginalPriceBadge;
    this.miveLioAlternativeViewStub = miveLioAlternativeViewStub;
    this.cartPopularAlternative = cartPopularAlternative;
    this.cartPriceContainer = cartPriceContainer;
    this.cartProductGuideLine = cartProductGuideLine;
    this.cartProductSpaceBottom = cartProductSpaceBottom;
    this.cartRewardCashBadge = cartRewardCashBadge;
    this.cartRewardCashBadgeCut = cartRewardCashBadgeCut;
    this.cartSimilarItemsButton = cartSimilarItemsButton;
    this.cartSirItem = cartSirItem;
    this.cartUnitPriceBelowPriceArea = cartUnitPriceBelowPriceArea;
    this.cashRewardBadge = cashRewardBadge;
    this.ccidBenefitLayout = ccidBenefitLayout;
    this.changeOptionButton = changeOptionButton;
    this.retailerSoldBadgeFlexBox = retailerSoldBadgeFlexBox;
    this.deliveryPromotionBenefitTags = deliveryPromotionBenefitTags;
    this.freeShippingCoupon = freeShippingCoupon;
    this.freebieArea = freebieArea;
    this.freshQualityGuaranteeTagBottom = freshQualityGuaranteeTagBottom;
    this.imageSellerIcon = imageSellerIcon;
    this.middleNudgeText = middleNudgeText;
    this.noticeFlexbox = noticeFlexbox;
    this.originalPriceTimerView = originalPriceTimerView;
    this.otUtCouponBadge = otUtCouponBadge;
    this.otUtCouponText = otUtCouponText;
    this.overLimitWarningMessage = overLimitWarningMessage;
    this.overThresholdCouponArea = overThresholdCouponArea;
    this.overThresholdCouponFlexbox = overThresholdCouponFlexbox;
    this.overThresholdCouponTimerView = overThresholdCouponTimerView;
    this.priceDropFlexBoxBottom = priceDropFlexBoxBottom;
    this.priceDropFlexBoxTop = priceDropFlexBoxTop;
    this.priceEndIcon = priceEndIcon;
    this.promotionNudgeTimer = promotionNudgeTimer;
    this.promotionNudgeTimerWithOtCoupon = promotionNudgeTimerWithOtCoupon;
    this.ratingCount = ratingCount;
    this.ratingStarView = ratingStarView;
    this.rdsCashRewardBadge = rdsCashRewardBadge;
    this.reviewLayout = reviewLayout;
    this.rluxCartItemQuantityConfirm = rluxCartItemQuantityConfirm;
    this.sduiCartItemDeliveryBadge = sduiCartItemDeliveryBadge;
    this.sduiPricingUnit = sduiPricingUnit;
    this.topArea = topArea;
    this.topDivider = topDivider;
    this.tvSellerName = tvSellerName;
    this.underThresholdCouponArea = underThresholdCouponArea;
    this.wowBenefitArea = wowBenefitArea;
    this.wowBenefitAreaBottom = wowBenefitAreaBottom;
    // This is the last assignment. Adding a view to the row takes a field, a constructor
    // parameter, an assignment here, a null-checked lookup in bind and an argument at the matching
    // position of the constructor call, all kept in step. If any one is missing, the code either
    // fails to compile or shifts every later argument.
    this.wowOnlyDiscount = wowOnlyDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Meets the ViewBinding contract by returning the root passed to bind. Its return type is
    // ConstraintLayout rather than View, so callers can use ConstraintLayout methods without a
    // cast.
    return rootView;
  }

  /**
   * bind walks the ids in the order written below and builds the holder only if every lookup
   * succeeds. Example: a layout that has every view up to cart_item_trade_in but lacks that id
   * makes the search there return null. id still holds R.id.cart_item_trade_in, the block is left,
   * and the thrown message names that id. cart_item_warning_msg and every later id are never
   * searched, so only one missing view is reported per call.
   */
  @NonNull
  public static CartProductItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the code after the block can still read the id of
    // the lookup that failed.
    int id;
    // Every failed lookup leaves this labeled block with break, which skips the constructor call.
    // Success returns from inside the block, so the statements after the block run only on
    // failure.
    missingId: {
      // Each step first stores its id, then searches, then breaks on null. The store must come
      // before the search, or a failure would report the previous id. The steps are ordered by
      // resource id name. The search looks only at the root's descendants, so a root that is not a
      // ViewGroup fails here at the very first id.
      id = R.id.applied_coupon_end_icon;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view of an incompatible class under this id throws ClassCastException here,
      // not the missing-view NullPointerException. The same holds for every lookup below.
      Button appliedCouponEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (appliedCouponEndIcon == null) {
        break missingId;
      }

      id = R.id.applied_coupon_layout;
      LinearLayout appliedCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (appliedCouponLayout == null) {
        break missingId;
      }

      id = R.id.applied_coupon_start_icon;
      ImageView appliedCouponStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (appliedCouponStartIcon == null) {
        break missingId;
      }

      id = R.id.applied_coupon_text;
      TextView appliedCouponText = ViewBindings.findChildViewById(rootView, id);
      if (appliedCouponText == null) {
        break missingId;
      }

      id = R.id.bundle_discount_applied_flexbox;
      FlexboxLayout bundleDiscountAppliedFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (bundleDiscountAppliedFlexbox == null) {
        break missingId;
      }

      id = R.id.bundle_discount_flexbox;
      FlexboxLayout bundleDiscountFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (bundleDiscountFlexbox == null) {
        break missingId;
      }

      id = R.id.cart_additional_badge_container;
      CartAdditionalBadgeContainer cartAdditionalBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (cartAdditionalBadgeContainer == null) {
        break missingId;
      }

      id = R.id.cart_additional_badge_container_cut;
      CartAdditionalCUTBadgeContainer cartAdditionalBadgeContainerCut = ViewBindings.findChildViewById(rootView, id);
      if (cartAdditionalBadgeContainerCut == null) {
        break missingId;
      }

      id = R.id.cart_attribute_title;
      TextView cartAttributeTitle = ViewBindings.findChildViewById(rootView, id);
      if (cartAttributeTitle == null) {
        break missingId;
      }

      id = R.id.cart_attribute_title_container;
      FrameLayout cartAttributeTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (cartAttributeTitleContainer == null) {
        break missingId;
      }

      id = R.id.cart_authenticity_badge;
      ImageView cartAuthenticityBadge = ViewBindings.findChildViewById(rootView, id);
      if (cartAuthenticityBadge == null) {
        break missingId;
      }

      id = R.id.cart_bundle_item_barrier;
      Barrier cartBundleItemBarrier = ViewBindings.findChildViewById(rootView, id);
      if (cartBundleItemBarrier == null) {
        break missingId;
      }

      id = R.id.cart_bundle_item_list;
      CartBundleItemListView cartBundleItemList = ViewBindings.findChildViewById(rootView, id);
      if (cartBundleItemList == null) {
        break missingId;
      }

      id = R.id.cart_bundle_option_list;
      BundleOptionListView cartBundleOptionList = ViewBindings.findChildViewById(rootView, id);
      if (cartBundleOptionList == null) {
        break missingId;
      }

      id = R.id.cart_ccid_badge;
      CartAdditionalBadgeContainer cartCcidBadge = ViewBindings.findChildViewById(rootView, id);
      if (cartCcidBadge == null) {
        break missingId;
      }

      id = R.id.cart_ccid_badge_cut;
      CartAdditionalCUTBadgeContainer cartCcidBadgeCut = ViewBindings.findChildViewById(rootView, id);
      if (cartCcidBadgeCut == null) {
        break missingId;
      }

      id = R.id.cart_ccid_flexbox;
      FlexboxLayout cartCcidFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (cartCcidFlexbox == null) {
        break missingId;
      }

      id = R.id.cart_ccid_info;
      TextView cartCcidInfo = ViewBindings.findChildViewById(rootView, id);
      if (cartCcidInfo == null) {
        break missingId;
      }

      id = R.id.cart_coupon_vfp_container;
      FlexboxLayout cartCouponVfpContainer = ViewBindings.findChildViewById(rootView, id);
      if (cartCouponVfpContainer == null) {
        break missingId;
      }

      id = R.id.cart_coupon_vfp_info;
      TextView cartCouponVfpInfo = ViewBindings.findChildViewById(rootView, id);
      if (cartCouponVfpInfo == null) {
        break missingId;
      }

      id = R.id.cart_coupon_vfp_info_with_arrow;
      TextButton cartCouponVfpInfoWithArrow = ViewBindings.findChildViewById(rootView, id);
      if (cartCouponVfpInfoWithArrow == null) {
        break missingId;
      }

      id = R.id.cart_coupon_vfp_info_without_arrow;
      TextView cartCouponVfpInfoWithoutArrow = ViewBindings.findChildViewById(rootView, id);
      if (cartCouponVfpInfoWithoutArrow == null) {
        break missingId;
      }

      id = R.id.cart_image_info_oos_space;
      Space cartImageInfoOosSpace = ViewBindings.findChildViewById(rootView, id);
      if (cartImageInfoOosSpace == null) {
        break missingId;
      }

      id = R.id.cart_item_action_container;
      FlexboxLayout cartItemActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (cartItemActionContainer == null) {
        break missingId;
      }

      id = R.id.cart_item_alternative_btn_v2;
      ContainerButton cartItemAlternativeBtnV2 = ViewBindings.findChildViewById(rootView, id);
      if (cartItemAlternativeBtnV2 == null) {
        break missingId;
      }

      id = R.id.cart_item_alternative_btn_v3;
      ContainerButton cartItemAlternativeBtnV3 = ViewBindings.findChildViewById(rootView, id);
      if (cartItemAlternativeBtnV3 == null) {
        break missingId;
      }

      id = R.id.cart_item_badge_list;
      LinearLayout cartItemBadgeList = ViewBindings.findChildViewById(rootView, id);
      if (cartItemBadgeList == null) {
        break missingId;
      }

      id = R.id.cart_item_badge_texts;
      LinearLayout cartItemBadgeTexts = ViewBindings.findChildViewById(rootView, id);
      if (cartItemBadgeTexts == null) {
        break missingId;
      }

      id = R.id.cart_item_bottom_badge_texts;
      LinearLayout cartItemBottomBadgeTexts = ViewBindings.findChildViewById(rootView, id);
      if (cartItemBottomBadgeTexts == null) {
        break missingId;
      }

      id = R.id.cart_item_brand_info;
      TextView cartItemBrandInfo = ViewBindings.findChildViewById(rootView, id);
      if (cartItemBrandInfo == null) {
        break missingId;
      }

      id = R.id.cart_item_cash_promotion;
      TextView cartItemCashPromotion = ViewBindings.findChildViewById(rootView, id);
      if (cartItemCashPromotion == null) {
        break missingId;
      }

      id = R.id.cart_item_category_flexbox;
      FlexboxLayout cartItemCategoryFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (cartItemCategoryFlexbox == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with ClassCastException. Example: a FrameLayout root holding all the children passes
      // the lookups up to cart_item_category_flexbox and then throws at this line. A child missing
      // before this point is reported first instead.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.cart_item_counter_container;
      LinearLayout cartItemCounterContainer = ViewBindings.findChildViewById(rootView, id);
      if (cartItemCounterContainer == null) {
        break missingId;
      }

      id = R.id.cart_item_delete_btn_v2;
      ContainerButton cartItemDeleteBtnV2 = ViewBindings.findChildViewById(rootView, id);
      if (cartItemDeleteBtnV2 == null) {
        break missingId;
      }

      id = R.id.cart_item_delete_img;
      ImageView cartItemDeleteImg = ViewBindings.findChildViewById(rootView, id);
      if (cartItemDeleteImg == null) {
        break missingId;
      }

      id = R.id.cart_item_delivery_badge;
      ImageView cartItemDeliveryBadge = ViewBindings.findChildViewById(rootView, id);
      if (cartItemDeliveryBadge == null) {
        break missingId;
      }

      id = R.id.cart_item_direct_buy_button;
      ButtonComponentView cartItemDirectBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (cartItemDirectBuyButton == null) {
        break missingId;
      }

      id = R.id.cart_item_error_msg;
      LinearLayout cartItemErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (cartItemErrorMsg == null) {
        break missingId;
      }

      id = R.id.cart_item_expiry_text;
      TextView cartItemExpiryText = ViewBindings.findChildViewById(rootView, id);
      if (cartItemExpiryText == null) {
        break missingId;
      }

      id = R.id.cart_item_holiday_msg;
      TextView cartItemHolidayMsg = ViewBindings.findChildViewById(rootView, id);
      if (cartItemHolidayMsg == null) {
        break missingId;
      }

      id = R.id.cart_item_image;
      ImageView cartItemImage = ViewBindings.findChildViewById(rootView, id);
      if (cartItemImage == null) {
        break missingId;
      }

      id = R.id.cart_item_info_container;
      LinearLayout cartItemInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cartItemInfoContainer == null) {
        break missingId;
      }

      id = R.id.cart_item_install_delivery_company;
      TextView cartItemInstallDeliveryCompany = ViewBindings.findChildViewById(rootView, id);
      if (cartItemInstallDeliveryCompany == null) {
        break missingId;
      }

      id = R.id.cart_item_label;
      TextView cartItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (cartItemLabel == null) {
        break missingId;
      }

      id = R.id.cart_item_low_stock_text_view;
      TextView cartItemLowStockTextView = ViewBindings.findChildViewById(rootView, id);
      if (cartItemLowStockTextView == null) {
        break missingId;
      }

      id = R.id.cart_item_max_quantity_warning;
      LinearLayout cartItemMaxQuantityWarning = ViewBindings.findChildViewById(rootView, id);
      if (cartItemMaxQuantityWarning == null) {
        break missingId;
      }

      id = R.id.cart_item_max_quantity_warning_text;
      TextView cartItemMaxQuantityWarningText = ViewBindings.findChildViewById(rootView, id);
      if (cartItemMaxQuantityWarningText == null) {
        break missingId;
      }

      id = R.id.cart_item_myshop;
      LinearLayout cartItemMyshop = ViewBindings.findChildViewById(rootView, id);
      if (cartItemMyshop == null) {
        break missingId;
      }

      id = R.id.cart_item_oos_msg;
      TextView cartItemOosMsg = ViewBindings.findChildViewById(rootView, id);
      if (cartItemOosMsg == null) {
        break missingId;
      }

      id = R.id.cart_item_option_name;
      TextView cartItemOptionName = ViewBindings.findChildViewById(rootView, id);
      if (cartItemOptionName == null) {
        break missingId;
      }

      id = R.id.cart_item_original_price;
      TextView cartItemOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (cartItemOriginalPrice == null) {
        break missingId;
      }

      id = R.id.cart_item_original_price_area;
      FlexboxLayout cartItemOriginalPriceArea = ViewBindings.findChildViewById(rootView, id);
      if (cartItemOriginalPriceArea == null) {
        break missingId;
      }

      id = R.id.cart_item_original_price_discount_label;
      TextView cartItemOriginalPriceDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (cartItemOriginalPriceDiscountLabel == null) {
        break missingId;
      }

      // Looked up as a plain View because the field holds a nested binding. The view found here
      // serves only as the input to that binding's bind call.
      id = R.id.cart_item_pdd_bottom_layout;
      View cartItemPddBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartItemPddBottomLayout == null) {
        break missingId;
      }
      // Hands the found child to CartItemPddLayoutBinding.bind, so that child's own views are
      // resolved against it rather than against this root. Any exception raised there propagates
      // straight out of this bind without passing through the missingId handling.
      CartItemPddLayoutBinding binding_cartItemPddBottomLayout = CartItemPddLayoutBinding.bind(cartItemPddBottomLayout);

      id = R.id.cart_item_pdd_layout;
      View cartItemPddLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartItemPddLayout == null) {
        break missingId;
      }
      // Same type as the bottom binding but bound to a different child, so the two hold separate
      // view objects.
      CartItemPddLayoutBinding binding_cartItemPddLayout = CartItemPddLayoutBinding.bind(cartItemPddLayout);

      id = R.id.cart_item_price;
      TextView cartItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (cartItemPrice == null) {
        break missingId;
      }

      id = R.id.cart_item_price_area;
      FlexboxLayout cartItemPriceArea = ViewBindings.findChildViewById(rootView, id);
      if (cartItemPriceArea == null) {
        break missingId;
      }

      id = R.id.cart_item_quantity_confirm;
      TextView cartItemQuantityConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cartItemQuantityConfirm == null) {
        break missingId;
      }

      id = R.id.cart_item_quantity_dropdown;
      CartDropdownButton cartItemQuantityDropdown = ViewBindings.findChildViewById(rootView, id);
      if (cartItemQuantityDropdown == null) {
        break missingId;
      }

      id = R.id.cart_item_quantity_input;
      EditText cartItemQuantityInput = ViewBindings.findChildViewById(rootView, id);
      if (cartItemQuantityInput == null) {
        break missingId;
      }

      id = R.id.cart_item_quantity_picker;
      QuantityPicker cartItemQuantityPicker = ViewBindings.findChildViewById(rootView, id);
      if (cartItemQuantityPicker == null) {
        break missingId;
      }

      id = R.id.cart_item_quantity_text;
      TextView cartItemQuantityText = ViewBindings.findChildViewById(rootView, id);
      if (cartItemQuantityText == null) {
        break missingId;
      }

      id = R.id.cart_item_re_auth_19_btn;
      TextView cartItemReAuth19Btn = ViewBindings.findChildViewById(rootView, id);
      if (cartItemReAuth19Btn == null) {
        break missingId;
      }

      id = R.id.cart_item_re_auth_19_btn_v2;
      ContainerButton cartItemReAuth19BtnV2 = ViewBindings.findChildViewById(rootView, id);
      if (cartItemReAuth19BtnV2 == null) {
        break missingId;
      }

      id = R.id.cart_item_restock_btn_at_top;
      ContainerButton cartItemRestockBtnAtTop = ViewBindings.findChildViewById(rootView, id);
      if (cartItemRestockBtnAtTop == null) {
        break missingId;
      }

      id = R.id.cart_item_restock_btn_v2;
      ContainerButton cartItemRestockBtnV2 = ViewBindings.findChildViewById(rootView, id);
      if (cartItemRestockBtnV2 == null) {
        break missingId;
      }

      id = R.id.cart_item_restock_btn_v3;
      ContainerButton cartItemRestockBtnV3 = ViewBindings.findChildViewById(rootView, id);
      if (cartItemRestockBtnV3 == null) {
        break missingId;
      }

      id = R.id.cart_item_review_and_social_proof;
      FlexboxLayout cartItemReviewAndSocialProof = ViewBindings.findChildViewById(rootView, id);
      if (cartItemReviewAndSocialProof == null) {
        break missingId;
      }

      id = R.id.cart_item_rocket_market_message;
      FlexboxLayout cartItemRocketMarketMessage = ViewBindings.findChildViewById(rootView, id);
      if (cartItemRocketMarketMessage == null) {
        break missingId;
      }

      id = R.id.cart_item_select;
      CheckBox cartItemSelect = ViewBindings.findChildViewById(rootView, id);
      if (cartItemSelect == null) {
        break missingId;
      }

      id = R.id.cart_item_select_layout;
      FrameLayout cartItemSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartItemSelectLayout == null) {
        break missingId;
      }

      id = R.id.cart_item_select_rds;
      RdsCheckBoxV2 cartItemSelectRds = ViewBindings.findChildViewById(rootView, id);
      if (cartItemSelectRds == null) {
        break missingId;
      }

      id = R.id.cart_item_title;
      TextView cartItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (cartItemTitle == null) {
        break missingId;
      }

      id = R.id.cart_item_trade_in;
      TextView cartItemTradeIn = ViewBindings.findChildViewById(rootView, id);
      if (cartItemTradeIn == null) {
        break missingId;
      }

      id = R.id.cart_item_warning_msg;
      LinearLayout cartItemWarningMsg = ViewBindings.findChildViewById(rootView, id);
      if (cartItemWarningMsg == null) {
        break missingId;
      }

      id = R.id.cart_item_wow_original_price_badge;
      ImageView cartItemWowOriginalPriceBadge = ViewBindings.findChildViewById(rootView, id);
      if (cartItemWowOriginalPriceBadge == null) {
        break missingId;
      }

      // bind must run before the stub is inflated. Inflation replaces the stub in the hierarchy,
      // so a later bind on the same root finds no view under this id unless the inflated layout
      // reuses it, and it then throws.
      id = R.id.cart_oos_alternative_view_stub;
      ViewStub miveLioAlternativeViewStub = ViewBindings.findChildViewById(rootView, id);
      if (miveLioAlternativeViewStub == null) {
        break missingId;
      }

      id = R.id.cart_popular_alternative;
      TextView cartPopularAlternative = ViewBindings.findChildViewById(rootView, id);
      if (cartPopularAlternative == null) {
        break missingId;
      }

      id = R.id.cart_price_container;
      LinearLayout cartPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (cartPriceContainer == null) {
        break missingId;
      }

      id = R.id.cart_product_guide_line;
      Space cartProductGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (cartProductGuideLine == null) {
        break missingId;
      }

      id = R.id.cart_product_space_bottom;
      Space cartProductSpaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (cartProductSpaceBottom == null) {
        break missingId;
      }

      id = R.id.cart_reward_cash_badge;
      CartAdditionalBadgeContainer cartRewardCashBadge = ViewBindings.findChildViewById(rootView, id);
      if (cartRewardCashBadge == null) {
        break missingId;
      }

      id = R.id.cart_reward_cash_badge_cut;
      CartAdditionalCUTBadgeContainer cartRewardCashBadgeCut = ViewBindings.findChildViewById(rootView, id);
      if (cartRewardCashBadgeCut == null) {
        break missingId;
      }

      id = R.id.cart_similar_items_button;
      ContainerButton cartSimilarItemsButton = ViewBindings.findChildViewById(rootView, id);
      if (cartSimilarItemsButton == null) {
        break missingId;
      }

      id = R.id.cart_sir_item;
      SimilarItemRecommendationWidgetView cartSirItem = ViewBindings.findChildViewById(rootView, id);
      if (cartSirItem == null) {
        break missingId;
      }

      id = R.id.cart_unit_price_below_price_area;
      TextView cartUnitPriceBelowPriceArea = ViewBindings.findChildViewById(rootView, id);
      if (cartUnitPriceBelowPriceArea == null) {
        break missingId;
      }

      id = R.id.cash_reward_badge;
      CartCashRewardBadgeView cashRewardBadge = ViewBindings.findChildViewById(rootView, id);
      if (cashRewardBadge == null) {
        break missingId;
      }

      id = R.id.ccid_benefit_layout;
      LinearLayout ccidBenefitLayout = ViewBindings.findChildViewById(rootView, id);
      if (ccidBenefitLayout == null) {
        break missingId;
      }

      id = R.id.change_option_button;
      FlexboxLayout changeOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (changeOptionButton == null) {
        break missingId;
      }

      // The local variable takes the field's name, not a name derived from this resource id. The
      // pairing between id and field is fixed only by this line and by its position in the
      // constructor call.
      id = R.id.coupang_sold_badge_flex_box;
      FlexboxLayout retailerSoldBadgeFlexBox = ViewBindings.findChildViewById(rootView, id);
      if (retailerSoldBadgeFlexBox == null) {
        break missingId;
      }

      id = R.id.delivery_promotion_benefit_tags;
      TagGroupView deliveryPromotionBenefitTags = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPromotionBenefitTags == null) {
        break missingId;
      }

      id = R.id.free_shipping_coupon;
      MessageBox freeShippingCoupon = ViewBindings.findChildViewById(rootView, id);
      if (freeShippingCoupon == null) {
        break missingId;
      }

      id = R.id.freebie_area;
      TextView freebieArea = ViewBindings.findChildViewById(rootView, id);
      if (freebieArea == null) {
        break missingId;
      }

      id = R.id.fresh_quality_guarantee_tag_bottom;
      Tag freshQualityGuaranteeTagBottom = ViewBindings.findChildViewById(rootView, id);
      if (freshQualityGuaranteeTagBottom == null) {
        break missingId;
      }

      id = R.id.image_seller_icon;
      RoundedImageView imageSellerIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageSellerIcon == null) {
        break missingId;
      }

      id = R.id.middle_nudge_text;
      TextView middleNudgeText = ViewBindings.findChildViewById(rootView, id);
      if (middleNudgeText == null) {
        break missingId;
      }

      id = R.id.notice_flexbox;
      FlexboxLayout noticeFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (noticeFlexbox == null) {
        break missingId;
      }

      id = R.id.original_price_timer_view;
      PromotionSimpleTimerView originalPriceTimerView = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceTimerView == null) {
        break missingId;
      }

      id = R.id.ot_ut_coupon_badge;
      FlexboxLayout otUtCouponBadge = ViewBindings.findChildViewById(rootView, id);
      if (otUtCouponBadge == null) {
        break missingId;
      }

      id = R.id.ot_ut_coupon_text;
      TextView otUtCouponText = ViewBindings.findChildViewById(rootView, id);
      if (otUtCouponText == null) {
        break missingId;
      }

      id = R.id.over_limit_warning_message;
      TextView overLimitWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (overLimitWarningMessage == null) {
        break missingId;
      }

      id = R.id.over_threshold_coupon_area;
      TextView overThresholdCouponArea = ViewBindings.findChildViewById(rootView, id);
      if (overThresholdCouponArea == null) {
        break missingId;
      }

      id = R.id.over_threshold_coupon_flexbox;
      FlexboxLayout overThresholdCouponFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (overThresholdCouponFlexbox == null) {
        break missingId;
      }

      id = R.id.over_threshold_coupon_timer_view;
      PromotionSimpleTimerView overThresholdCouponTimerView = ViewBindings.findChildViewById(rootView, id);
      if (overThresholdCouponTimerView == null) {
        break missingId;
      }

      id = R.id.price_drop_flex_box_bottom;
      FlexboxLayout priceDropFlexBoxBottom = ViewBindings.findChildViewById(rootView, id);
      if (priceDropFlexBoxBottom == null) {
        break missingId;
      }

      id = R.id.price_drop_flex_box_top;
      FlexboxLayout priceDropFlexBoxTop = ViewBindings.findChildViewById(rootView, id);
      if (priceDropFlexBoxTop == null) {
        break missingId;
      }

      id = R.id.price_end_icon;
      TextView priceEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceEndIcon == null) {
        break missingId;
      }

      id = R.id.promotion_nudge_timer;
      PromotionTimerView promotionNudgeTimer = ViewBindings.findChildViewById(rootView, id);
      if (promotionNudgeTimer == null) {
        break missingId;
      }

      id = R.id.promotion_nudge_timer_with_ot_coupon;
      FlexboxLayout promotionNudgeTimerWithOtCoupon = ViewBindings.findChildViewById(rootView, id);
      if (promotionNudgeTimerWithOtCoupon == null) {
        break missingId;
      }

      id = R.id.rating_count;
      TextView ratingCount = ViewBindings.findChildViewById(rootView, id);
      if (ratingCount == null) {
        break missingId;
      }

      id = R.id.rating_star_view;
      RatingStarView ratingStarView = ViewBindings.findChildViewById(rootView, id);
      if (ratingStarView == null) {
        break missingId;
      }

      id = R.id.rds_cash_reward_badge;
      BadgeComponentView rdsCashRewardBadge = ViewBindings.findChildViewById(rootView, id);
      if (rdsCashRewardBadge == null) {
        break missingId;
      }

      id = R.id.review_layout;
      LinearLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      id = R.id.rlux_cart_item_quantity_confirm;
      TextView rluxCartItemQuantityConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rluxCartItemQuantityConfirm == null) {
        break missingId;
      }

      id = R.id.sdui_cart_item_delivery_badge;
      LegoContainerView sduiCartItemDeliveryBadge = ViewBindings.findChildViewById(rootView, id);
      if (sduiCartItemDeliveryBadge == null) {
        break missingId;
      }

      id = R.id.sdui_pricing_unit;
      LegoContainerView sduiPricingUnit = ViewBindings.findChildViewById(rootView, id);
      if (sduiPricingUnit == null) {
        break missingId;
      }

      // topArea is a ConstraintLayout nested inside the root, and the searches cover the whole
      // subtree, so views inside it are found from the root without a separate bind. If two views
      // in the row shared an id, the search would return the first one met in child order, and the
      // other would stay unbound.
      id = R.id.top_area;
      ConstraintLayout topArea = ViewBindings.findChildViewById(rootView, id);
      if (topArea == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_seller_name;
      TextView tvSellerName = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerName == null) {
        break missingId;
      }

      id = R.id.under_threshold_coupon_area;
      TextView underThresholdCouponArea = ViewBindings.findChildViewById(rootView, id);
      if (underThresholdCouponArea == null) {
        break missingId;
      }

      id = R.id.wow_benefit_area;
      MultiTypeExpressionView wowBenefitArea = ViewBindings.findChildViewById(rootView, id);
      if (wowBenefitArea == null) {
        break missingId;
      }

      id = R.id.wow_benefit_area_bottom;
      MultiTypeExpressionView wowBenefitAreaBottom = ViewBindings.findChildViewById(rootView, id);
      if (wowBenefitAreaBottom == null) {
        break missingId;
      }

      id = R.id.wow_only_discount;
      TextView wowOnlyDiscount = ViewBindings.findChildViewById(rootView, id);
      if (wowOnlyDiscount == null) {
        break missingId;
      }

      // The second cast of rootView gives the same object already held in rootConstraintLayout, so
      // both constructor slots receive one view. The arguments follow the constructor's parameter
      // order one for one. The two pdd arguments are the nested bindings created above, not the
      // raw views.
      return new CartProductItemBinding((ConstraintLayout) rootView, appliedCouponEndIcon,
          appliedCouponLayout, appliedCouponStartIcon, appliedCouponText,
          bundleDiscountAppliedFlexbox, bundleDiscountFlexbox, cartAdditionalBadgeContainer,
          cartAdditionalBadgeContainerCut, cartAttributeTitle, cartAttributeTitleContainer,
          cartAuthenticityBadge, cartBundleItemBarrier, cartBundleItemList, cartBundleOptionList,
          cartCcidBadge, cartCcidBadgeCut, cartCcidFlexbox, cartCcidInfo, cartCouponVfpContainer,
          cartCouponVfpInfo, cartCouponVfpInfoWithArrow, cartCouponVfpInfoWithoutArrow,
          cartImageInfoOosSpace, cartItemActionContainer, cartItemAlternativeBtnV2,
          cartItemAlternativeBtnV3, cartItemBadgeList, cartItemBadgeTexts, cartItemBottomBadgeTexts,
          cartItemBrandInfo, cartItemCashPromotion, cartItemCategoryFlexbox, rootConstraintLayout,
          cartItemCounterContainer, cartItemDeleteBtnV2, cartItemDeleteImg, cartItemDeliveryBadge,
          cartItemDirectBuyButton, cartItemErrorMsg, cartItemExpiryText, cartItemHolidayMsg,
          cartItemImage, cartItemInfoContainer, cartItemInstallDeliveryCompany, cartItemLabel,
          cartItemLowStockTextView, cartItemMaxQuantityWarning, cartItemMaxQuantityWarningText,
          cartItemMyshop, cartItemOosMsg, cartItemOptionName, cartItemOriginalPrice,
          cartItemOriginalPriceArea, cartItemOriginalPriceDiscountLabel,
          binding_cartItemPddBottomLayout, binding_cartItemPddLayout, cartItemPrice,
          cartItemPriceArea, cartItemQuantityConfirm, cartItemQuantityDropdown,
          cartItemQuantityInput, cartItemQuantityPicker, cartItemQuantityText, cartItemReAuth19Btn,
          cartItemReAuth19BtnV2, cartItemRestockBtnAtTop, cartItemRestockBtnV2,
          cartItemRestockBtnV3, cartItemReviewAndSocialProof, cartItemRocketMarketMessage,
          cartItemSelect, cartItemSelectLayout, cartItemSelectRds, cartItemTitle, cartItemTradeIn,
          cartItemWarningMsg, cartItemWowOriginalPriceBadge, miveLioAlternativeViewStub,
          cartPopularAlternative, cartPriceContainer, cartProductGuideLine, cartProductSpaceBottom,
          cartRewardCashBadge, cartRewardCashBadgeCut, cartSimilarItemsButton, cartSirItem,
          cartUnitPriceBelowPriceArea, cashRewardBadge, ccidBenefitLayout, changeOptionButton,
          retailerSoldBadgeFlexBox, deliveryPromotionBenefitTags, freeShippingCoupon, freebieArea,
          freshQualityGuaranteeTagBottom, imageSellerIcon, middleNudgeText, noticeFlexbox,
          originalPriceTimerView, otUtCouponBadge, otUtCouponText, overLimitWarningMessage,
          overThresholdCouponArea, overThresholdCouponFlexbox, overThresholdCouponTimerView,
          priceDropFlexBoxBottom, priceDropFlexBoxTop, priceEndIcon, promotionNudgeTimer,
          promotionNudgeTimerWithOtCoupon, ratingCount, ratingStarView, rdsCashRewardBadge,
          reviewLayout, rluxCartItemQuantityConfirm, sduiCartItemDeliveryBadge, sduiPricingUnit,
          topArea, topDivider, tvSellerName, underThresholdCouponArea, wowBenefitArea,
          wowBenefitAreaBottom, wowOnlyDiscount);
    }
    // Reached only through break, with id still holding the id of the failed lookup.
    // getResourceName turns that int into the package:type/entry form, so the message ends in
    // something like :id/cart_item_title rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout mismatch shows up at bind time instead of later as a null
    // field. A caller that catches it gets no partial holder, because no instance has been created
    // yet.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
