/*
 * Binds one review, given as a ReviewContentVO, into a list item's widgets and routes the item's
 * clicks to an externally supplied click listener. bind runs a fixed sequence of steps:
 * background, header, survey, content, attachments and helpful sections, then badges, the feedback
 * area, activity-type visibility, click handlers and the Theme.RLUX restyling, and finally it
 * notifies the bound listener. The steps share the isOwnReview flag and the inherited activityType
 * and theme fields. They also share the current visibility of views, which later steps read or
 * override, so their order matters. initViews must have looked up the views before bind, and
 * setActivityType must come before bind because the activity type is applied only during bind.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.di.ViewHolderGetModuleExtKt;
import com.telvilia.mobile.commonui.rds.TagUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl;
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.SDUIFlexBoxExtensionKt;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;
import com.telvilia.mobile.domain.review.common.model.dto.FeedbackAreaVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewMemberVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSectionType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewTagsVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewerBadgeVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewerImage;
import com.telvilia.mobile.domain.review.common.model.dto.UnifiedReviewBackgroundVO;
import com.telvilia.mobile.domain.review.common.model.dto.UnifiedReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.UnifiedReviewSurveyAnswerVO;
import com.telvilia.mobile.domain.review.common.model.dto.UnifiedReviewType;
import com.telvilia.mobile.domain.review.data.file.ReviewVideoUploadTaskManager;
import com.telvilia.mobile.domain.review.presentation.view.widget.CircleImageView;
import com.telvilia.mobile.domain.review.presentation.view.widget.ImageBlindTextView;
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMFeedbackAreaAction;
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMFeedbackAreaView;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewAttachedImageSlideView;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewSurveyAnswerTableLayout;
import com.telvilia.mobile.domain.review.presentation.view.widget.SizeReviewGridLayout;
import com.telvilia.mobile.domain.review.presentation.view.widget.model.ReviewerBadgeType;
import com.telvilia.mobile.domain.review.presentation.view.widget.util.ReviewUiUtilKt;
import com.telvilia.mobile.domain.review.util.ReviewCommon;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.DateUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.foundation.util.view.WidgetUtilKt;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.platform.rds.openplatform.component.badge.BadgeComponentView;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.telvilia.mobile.rds.extension.StarRatingUtil;
import com.telvilia.mobile.rds.extension.dynamiclayout.DynamicFlexBoxExtensionKt;
import com.telvilia.mobile.rds.extension.util.TextHelperKt;
import com.telvilia.mobile.rds.parts.StarRating;
import com.telvilia.mobile.rds.parts.Tag;
import com.telvilia.mobile.rds.units.MessageBox;
import com.google.android.flexbox.FlexboxLayout;
import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.Unit;

/**
 * Keeps a reference to each widget of the review item layout. Several fields are null-checked
 * before use because findViewById returns null when the inflated layout has no view with that id.
 */
public class ReviewListRevampItemViewHolder extends ReviewViewHolder {

    /**
     * Set in bind from ReviewCommon.isOwnMemberSrl, but only when the member and a non-blank
     * member id exist; otherwise it keeps the value it already had, which is false for a new
     * holder. Edit visibility, helpful controls, blinding, attachments and the background all
     * depend on it.
     */
    private boolean isOwnReview = false;
    /**
     * The feedback action module is looked up lazily on first access; bindFeedbackArea hands over
     * the Lazy itself, so nothing is looked up here.
     */
    private final Lazy<LLMFeedbackAreaAction> feedbackActionModule = ViewHolderGetModuleExtKt.lazyModule(this, LLMFeedbackAreaAction.class);

	private ViewGroup reviewContentBody;
    private CircleImageView reviewerProfileImage;
    private TextView userId;
    private TextView writtenDate;
    private TextView itemOptionName;
    private TextView itemOptionNameTitle;
    private ViewGroup productLayout;
    private ViewGroup helpfulLayout;
    private ViewGroup helpfulLayoutV2;
    private Button helpfulButton;
    private Button unhelpfulButton;
    private ButtonComponentView helpfulButtonV2;
    private ButtonComponentView unhelpfulButtonV2;
    private ImageView productImage;
    private TextView usefulInfo;
    private ImageView usefulInfoIcon;
    private Tag repurchaseTag;
    private TextView itemContent;
    private TextView itemTitle;
    private TextView itemBlindTitle;
    private ViewGroup ratingStarLayout;
    private StarRating smallStarRating;


    private TextView reportReview;

    private ReviewAttachedImageSlideView imageSlideView;
    private ViewGroup imageSlideLayout;

    private ViewGroup modifyReviewLayout;
    private TextView editReview;
    private ViewGroup reviewerBadgeLayout;
    private View divider;
    private ReviewSurveyAnswerTableLayout surveyAnswerTable;
	private ImageBlindTextView imageBlindText;
	private MessageBox blindReasonBox;
	private FlexboxLayout productSizeReviewLayout;
	private SizeReviewGridLayout sizeReviewGrid;
    private FlexboxLayout reviewSectionTitleFlexbox;
	private ViewGroup reviewContentLayout;
	private TextView vendorName;
	private TextView translationStatus;
    private TextView itemTranslationStatus;
    private TextView reportReviewV2;

    private ViewGroup rluxInfoSubContainer;
    private TextView userNameRlux;
    private TextView productNameRlux;
    private StarRating starRatingRlux;
    private TextView writtenDateRlux;
    private FlexboxLayout rluxTitleInfoFlexbox;
    private ViewGroup rluxNameContainer;

    /**
     * Notified at the very end of bind with the bound review, after every view has been updated.
     */
    private ReviewListItemViewHolder.OnReviewListItemBoundListener boundListener;
    /**
     * Read only when a click happens, so it can be set or replaced after bind; every handler does
     * nothing when it is null.
     */
    private ReviewListItemViewHolder.OnReviewListItemClickListener clickListener;

    ReviewListRevampItemViewHolder(final View itemView) {
        super(itemView);
    }

	/**
	 * Must run before bind: every bind step dereferences these fields. The casts to LinearLayout
	 * and RelativeLayout throw ClassCastException if the layout declares another view type for
	 * those ids.
	 */
	@Override
	public void initViews(final View view) {
        reviewContentBody = (LinearLayout) view.findViewById(R.id.review_content_body);
        reviewerBadgeLayout = (ViewGroup) view.findViewById(R.id.reviewer_badge_layout);
        itemBlindTitle = (TextView) view.findViewById(R.id.item_blind_title);
        userId = (TextView) view.findViewById(R.id.user_id);
        writtenDate = (TextView) view.findViewById(R.id.written_date);
        itemOptionName = (TextView) view.findViewById(R.id.item_option_name);
        itemOptionNameTitle = (TextView) view.findViewById(R.id.item_option_name_title);
        itemContent = (TextView) view.findViewById(R.id.item_content);
        reviewerProfileImage = (CircleImageView) view.findViewById(R.id.reviewer_profile_image);
        helpfulLayout = (LinearLayout) view.findViewById(R.id.review_helpful_layout);
        usefulInfo = (TextView) view.findViewById(R.id.review_useful_info);
        usefulInfoIcon = (ImageView) view.findViewById(R.id.review_useful_info_icon);
        helpfulButton = (Button) view.findViewById(R.id.review_helpful);
        unhelpfulButton = (Button) view.findViewById(R.id.review_unhelpful);
        helpfulLayoutV2 = view.findViewById(R.id.review_helpful_layout_v2);
        helpfulButtonV2 = view.findViewById(R.id.review_helpful_v2);
        unhelpfulButtonV2 = view.findViewById(R.id.review_unhelpful_v2);
        // Both V2 buttons get their image size once here, so later binds only change their text
        // and state.
        ReviewUiUtilKt.applyButtonImageSize(helpfulButtonV2);
        ReviewUiUtilKt.applyButtonImageSize(unhelpfulButtonV2);
        reportReviewV2 = view.findViewById(R.id.report_review_v2);

		productLayout = (LinearLayout) view.findViewById(R.id.product_layout);
        productImage = (ImageView) view.findViewById(R.id.review_product_image);
        imageBlindText = view.findViewById(R.id.image_blind_text);
        repurchaseTag = view.findViewById(R.id.title_repurchase_tag);

        itemTitle = (TextView) view.findViewById(R.id.item_title);
        ratingStarLayout = (RelativeLayout) view.findViewById(R.id.rating_star_layout);
        smallStarRating = (StarRating) view.findViewById(R.id.small_star_ratingbar_rds);

        reportReview = (TextView) view.findViewById(R.id.report_review);

        imageSlideLayout = (RelativeLayout) view.findViewById(R.id.review_image_slide_layout);
        divider = view.findViewById(R.id.review_divider);
        modifyReviewLayout = (ViewGroup) view.findViewById(R.id.modify_review_layout);
        editReview = (TextView) view.findViewById(R.id.edit_review);
        surveyAnswerTable = view.findViewById(R.id.review_item_survey_table);
        blindReasonBox = view.findViewById(R.id.item_blind_reason);
		productSizeReviewLayout = view.findViewById(R.id.product_size_review_layout);
		sizeReviewGrid = view.findViewById(R.id.product_size_review_grid_layout);
        reviewSectionTitleFlexbox = view.findViewById(R.id.review_section_title_flexbox);
		reviewContentLayout = view.findViewById(R.id.review_content_layout);
		vendorName = view.findViewById(R.id.vendor_name);
		translationStatus = view.findViewById(R.id.translation_status);

        Dp.viewToPixels(view, 8);
        imageSlideView = (ReviewAttachedImageSlideView) view.findViewById(R.id.review_image_slide);
        // Attached images are shown as 82dp squares, converted to pixels for this view's display
        // density.
        imageSlideView.setImageWidthHeight(Dp.viewToPixels(view, 82));

        // Transition names let these two views take part in shared-element transitions, such as
        // when onReviewerClick passes reviewerProfileImage to the listener.
        reviewerProfileImage.setTransitionName("profileImage");
        productImage.setTransitionName("productImage");

        itemTranslationStatus = (TextView) view.findViewById(R.id.item_translation_status);

        rluxInfoSubContainer = view.findViewById(R.id.rlux_review_info_sub_container);
        userNameRlux = view.findViewById(R.id.user_name_rlux);
        productNameRlux = view.findViewById(R.id.product_name_rlux);
        starRatingRlux = view.findViewById(R.id.star_rating_rlux);
        writtenDateRlux = view.findViewById(R.id.written_date_rlux);
        rluxTitleInfoFlexbox = view.findViewById(R.id.rlux_title_info_flexbox);
        rluxNameContainer = view.findViewById(R.id.rlux_review_name_container);
	}

	/**
	 * Used for SDUI title info. It always reports reviewerProfileImage as the source view,
	 * whatever view was tapped, passes the member's email and id or nulls when there is no member,
	 * and returns true even when no listener is set.
	 */
	private boolean onTitleReviewerClick(ReviewContentVO vo, View v, ActionVO actionVO) {
		if (clickListener != null) {
			final ReviewMemberVO member = vo.getMember();
			clickListener.onReviewerClick(reviewerProfileImage,
					member != null ? member.getEmail() : null,
					member != null ? member.getId() : null);
		}
		return true;
	}
	
	/**
	 * Forwards a challenger tap from the SDUI title info and returns true whether or not a
	 * listener is set.
	 */
	private boolean onTitleChallengerClick(View v, ActionVO actionVO) {
		if (clickListener != null) {
			clickListener.onChallengerHelpClick();
		}
		return true;
	}
	
	/**
	 * Forwards a rank tap from the SDUI title info and returns true whether or not a listener is
	 * set.
	 */
	private boolean onTitleRankClick(View v, ActionVO actionVO) {
		if (clickListener != null) {
			clickListener.onRankIconClick();
		}
		return true;
	}
	
	/**
	 * Same reviewer forwarding as onTitleReviewerClick, but registered for the non-SDUI title info
	 * in bindRluxInfo.
	 */
	private boolean onRluxTitleReviewerClick(ReviewContentVO vo, View v, ActionVO actionVO) {
		if (clickListener != null) {
			final ReviewMemberVO member = vo.getMember();
			clickListener.onReviewerClick(reviewerProfileImage,
					member != null ? member.getEmail() : null,
					member != null ? member.getId() : null);
		}
		return true;
	}
	
	/**
	 * Forwards a challenger tap from the non-SDUI title info and returns true whether or not a
	 * listener is set.
	 */
	private boolean onRluxChallengerClick(View v, ActionVO actionVO) {
		if (clickListener != null) {
			clickListener.onChallengerHelpClick();
		}
		return true;
	}
	
	/**
	 * Forwards a rank tap from the non-SDUI title info and returns true whether or not a listener
	 * is set.
	 */
	private boolean onRluxRankClick(View v, ActionVO actionVO) {
		if (clickListener != null) {
			clickListener.onRankIconClick();
		}
		return true;
	}

    @Override
    public void bind(final Object item) {
        // Items of any other type are ignored entirely, leaving the views as the previous bind
        // left them.
        if (item instanceof ReviewContentVO) {
            final ReviewContentVO vo = (ReviewContentVO) item;
            if (vo.getMember() != null) {
                final String memberId = vo.getMember().getId();
                if (StringUtil.isNotBlank(memberId)) {
                    // Must be computed before any binding step, because the background, header,
                    // content and attachments all branch on it.
                    isOwnReview = ReviewCommon.isOwnMemberSrl(memberId);
                }
            }
			applyActivityBackground();
            // bindHeader runs before bindDetailSections so that a blinded review with a reason can
            // hide the edit and modify views that bindHeader may have shown.
            bindHeader(vo);
            bindDetailSections(vo);
            bindReviewerBadges(vo.getReviewerBadges());
            // bindFeedbackArea resets the divider to visible before applyActivityType runs, so the
            // DETAIL activity type can still hide it afterwards.
            bindFeedbackArea(vo);
            applyActivityType(this.activityType);
            bindClickHandlers(vo);
            // Runs last so the Theme.RLUX restyling overrides what the earlier steps set, for
            // example hiding itemOptionName and vendorName after bindHeader showed them.
            bindRluxInfo(vo);

            if (boundListener != null) {
                boundListener.onItemBound(vo);
            }
        }
    }

    /**
     * The order is deliberate: bindContent binds the repurchase tag before testing emptiness, and
     * the blind check below overrides the modify layout that bindHeader set.
     */
    private void bindDetailSections(final ReviewContentVO vo) {
        bindSurvey(vo);
        bindContent(vo);
        bindAttachments(vo);
        bindHelpfulSection(vo);
        bindSectionTitle(vo);

        // A blinded review with a blind reason never offers editing, even to its own writer.
        if (vo.isBlinded() && vo.getBlindreason() != null) {
            editReview.setVisibility(View.GONE);
            modifyReviewLayout.setVisibility(View.GONE);
        } else {
            // The edit link shows only for the user's own review with no rich title and no rich
            // content. For example, an own review with a non-empty rdsTitle hides it.
            WidgetUtil.setVisible(editReview, isOwnReview
                    && CollectionUtil.isEmpty(vo.getRdsTitle())
                    && CollectionUtil.isEmpty(vo.getRdsContent()));
        }
    }

    /**
     * When the layout has no section title flexbox, nothing is changed here.
     */
    private void bindSectionTitle(final ReviewContentVO vo) {
        if (reviewSectionTitleFlexbox == null) {
            return;
        }

        // The SDUI title is preferred over the plain section title. Whenever a title is shown, the
        // content layout's top margin drops to 0 so the content sits directly under it.
        if (vo.getSduiReviewSectionTitle() != null) {
            SDUIFlexBoxExtensionKt.bindFlexLayoutWithSize(reviewSectionTitleFlexbox,
                    vo.getSduiReviewSectionTitle(),
                    DependenciesProviderImpl.createBasicProvider(reviewSectionTitleFlexbox.getContext()),
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true);
            reviewSectionTitleFlexbox.setVisibility(View.VISIBLE);
            WidgetUtil.setTopMargin(reviewContentLayout, 0);
        } else if (vo.getReviewSectionTitle() != null) {
            DynamicFlexBoxExtensionKt.bindDataModel(reviewSectionTitleFlexbox, vo.getReviewSectionTitle());
            reviewSectionTitleFlexbox.setVisibility(View.VISIBLE);
            WidgetUtil.setTopMargin(reviewContentLayout, 0);
        } else {
            reviewSectionTitleFlexbox.setVisibility(View.GONE);
            // Without a section title, the content gets a 17dp top margin instead.
            WidgetUtil.setTopMargin(reviewContentLayout, Dp.toPixels(17, getContext()));
        }
    }

    /**
     * Only stores the type. bind applies it through applyActivityType and several other steps, so
     * it must be set before bind.
     */
    @Override
    public void setActivityType(ReviewActivityType type) {
        this.activityType = type;
    }
    
    /**
     * A null type falls into the else branch, the same as any type other than the one checked
     * first.
     */
    private void applyActivityType(ReviewActivityType type) {
		if (type != null && type == ReviewActivityType.MY_COUPANG) {
			productLayout.setVisibility(View.VISIBLE);

			reviewerProfileImage.setVisibility(View.GONE);
			userId.setVisibility(View.GONE);
			if (userNameRlux != null) {
				userNameRlux.setVisibility(View.GONE);
			}
			divider.setBackgroundResource(com.telvilia.mobile.rds.elements.R.color.rds_gray_700);
		} else {
			productLayout.setVisibility(View.GONE);

			reviewerProfileImage.setVisibility(View.VISIBLE);
			userId.setVisibility(View.VISIBLE);
			if (userNameRlux != null) {
				userNameRlux.setVisibility(View.VISIBLE);
			}
			divider.setBackgroundResource(com.telvilia.mobile.commonui.R.color.light_gray_eeeeee);
		}
		
		// This branch has no else. Otherwise divider visibility comes from bindFeedbackArea, which
		// runs earlier in bind.
		if (type != null && type == ReviewActivityType.DETAIL) {
			divider.setVisibility(View.GONE);
		}
	}

	public void setBoundListener(ReviewListItemViewHolder.OnReviewListItemBoundListener listener) {
        this.boundListener = listener;
    }

    public void setClickListener(ReviewListItemViewHolder.OnReviewListItemClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * In the first activity-type branch the product name and image are shown. Otherwise the option
     * name, reviewer name and reviewer image are shown. The helpful-count text and translation
     * status are then bound for every type.
     */
    private void bindHeader(final ReviewContentVO vo) {
        if (vo == null) {
            return;
        }

        if (activityType != null && activityType == ReviewActivityType.MY_COUPANG) {
            itemOptionNameTitle.setText(StringUtil.nullToEmpty(vo.getItemName()));
            ImageLoader.getInstance().load(vo.getItemImagePath()).placeholder(com.telvilia.mobile.commonui.R.drawable.no_image_hc).into(productImage);
            // Padding is zeroed only in this branch and never restored here, so the rating row's
            // padding depends on the types this holder has bound before.
            ratingStarLayout.setPadding(0, 0, 0, 0);

            // vendor name margin adjustment
			if (vendorName != null) {
				// The cast assumes vendorName sits in a parent whose layout params support
				// margins; it sets an 18dp left margin and a 6dp top margin.
				final ViewGroup.MarginLayoutParams marginLayoutParams =
						(ViewGroup.MarginLayoutParams) vendorName.getLayoutParams();
				marginLayoutParams.leftMargin = Dp.convertToPixels(getContext(), 18);
				marginLayoutParams.topMargin = Dp.convertToPixels(getContext(), 6);
				vendorName.setLayoutParams(marginLayoutParams);
			}
        } else {
            final String itemName = StringUtil.nullToEmpty(vo.getItemName());
            WidgetUtil.setTextOrGone(itemOptionName, itemName);

            // An empty display name falls back to the raw display writer; a non-empty one is
            // formatted by ReviewCommon.formatCustomerSir.
            final String displayName = StringUtil.isEmpty(vo.getDisplayName()) ? vo.getDisplayWriter() : ReviewCommon.formatCustomerSir(itemView.getContext(), vo.getDisplayName());
            WidgetUtil.setTextOrGone(userId, displayName);

            bindReviewerImage(vo);
        }

        if (smallStarRating != null) {
            smallStarRating.setRating(vo.getRating());
            smallStarRating.setVisibility(View.VISIBLE);
            
			// Star icons are replaced only for the attribute-summary or revamp view types; other
			// types keep the StarRating defaults.
			if (ReviewUiUtilKt.isAttributeSummaryOrRevamp(vo.getFeedbackViewType())) {
				StarRatingUtil.applyStarIcons(smallStarRating);
			}
        }

        WidgetUtil.setTextOrGone(writtenDate, DateUtil.formatMillis("yyyy.MM.dd", vo.getCreatedAt()));
        bindVendorName(vo);

        // Revamp and attribute-summary types show the helpful count inside the modify layout.
        // Other types use usefulInfo either as a received-count line or as a prompt to vote.
        if (ReviewUiUtilKt.isAttributeSummaryOrRevamp(vo.getFeedbackViewType())) {
			if (isOwnReview) {
				modifyReviewLayout.setVisibility(View.VISIBLE);
			} else {
                // 비활성화.
				if (vo.isDisableHelpful() && vo.getHelpfulTrueCount() > 0) {
					modifyReviewLayout.setVisibility(View.VISIBLE);
					usefulInfo.setVisibility(View.VISIBLE);
					final Object[] params = {
							NumberUtil.formatDoubleOrZero(vo.getHelpfulTrueCount())};
					usefulInfo.setText(getContext().getString(R.string.review_attribute_summary_helpful_text_with_count, params));
                    
				} else {
					modifyReviewLayout.setVisibility(View.GONE);
					usefulInfo.setVisibility(View.GONE);
					usefulInfoIcon.setVisibility(View.GONE);
				}
			}

        } else {
			if (vo.getHelpfulTrueCount() > 0) {
				// Returning here also skips the translation-status step below, so those views keep
				// whatever the previous bind set.
				if (vo.isBlinded() && !(vo.getBlindreason() == null)) {
					return;
				}

				final String helpfulTrueCount = NumberUtil.formatDoubleOrZero(vo.getHelpfulTrueCount());
				// expandTemplate fills the ^1 placeholder of the resource text with the formatted
				// count and keeps the resource's styling, hence the SPANNABLE buffer.
				final CharSequence sequence = TextUtils.expandTemplate(getContext().getText(R.string.review_received_helpful_count_text), helpfulTrueCount);
				usefulInfo.setText(sequence, TextView.BufferType.SPANNABLE);
				usefulInfo.setVisibility(View.VISIBLE);
			} else {
				// 본인 리뷰 - 리뷰 텍스트, 리뷰 타이틀이 아닌 사진 혹은 동영상만 있는 리뷰 - 비활성화
				if (isOwnReview || (StringUtil.isEmpty(vo.getContent()) && CollectionUtil.isEmpty(vo.getRdsContent())) || vo.isBlinded() || vo.isDisableHelpful()) {
					usefulInfo.setVisibility(View.GONE);
				} else {
					usefulInfo.setText(getContext().getString(R.string.review_helpful_ask));
					usefulInfo.setVisibility(View.VISIBLE);
				}
			}
        }

        // Rich-text translation status wins over the footer's translation status, and at most one
        // of the two views is shown.
        if (CollectionUtil.isNotEmpty(vo.getTranslationStatusRichText())) {
            itemTranslationStatus.setVisibility(View.VISIBLE);
            translationStatus.setVisibility(View.GONE);

            TextHelperKt.renderRichText(itemTranslationStatus, vo.getTranslationStatusRichText());
        } else if ((vo.getFooter() != null) && CollectionUtil.isNotEmpty(vo.getFooter().getTranslationStatus())) {
            itemTranslationStatus.setVisibility(View.GONE);
            translationStatus.setVisibility(View.VISIBLE);
            translationStatus.setText(SpannedUtil.buildSpannableList(getContext(), vo.getFooter().getTranslationStatus()));
        } else {
            itemTranslationStatus.setVisibility(View.GONE);
            translationStatus.setVisibility(View.GONE);
        }
    }

    private void bindContent(final ReviewContentVO vo) {
        // Both blind views are hidden on every bind so a recycled holder does not keep the
        // previous review's blind state.
        itemBlindTitle.setVisibility(View.GONE);
        blindReasonBox.setVisibility(View.GONE);

		// Must run before the emptiness check below, which reads the repurchase tag's visibility.
		bindRepurchaseTag(vo.getReviewTags());

        // The body is hidden only when there is no headline, content, rich title, rich content or
        // visible repurchase tag.
        if (StringUtil.isEmpty(vo.getHeadline())
                && StringUtil.isEmpty(vo.getContent())
                && CollectionUtil.isEmpty(vo.getRdsTitle())
                && CollectionUtil.isEmpty(vo.getRdsContent())
				&& repurchaseTag.getVisibility() != View.VISIBLE) {
            reviewContentBody.setVisibility(View.GONE);
        } else {
            reviewContentBody.setVisibility(View.VISIBLE);

            final String content = vo.getContent();
            final String headline = vo.getHeadline();
            final List<TextAttributeVO> richContent = vo.getRdsContent();
            final List<TextAttributeVO> richTitle = vo.getRdsTitle();

            // Plain content takes priority over rich content. Plain text gets 5dp extra line
            // spacing, and rich text gets none because its styling comes from the attributes.
            if (StringUtil.isNotBlank(content)) {
                itemContent.setLineSpacing(Dp.toFloatPixels(this, 5), 1f);
                // When highlight keywords are present, ReviewUiUtilKt highlights them. Otherwise
                // ReviewCommon builds the text, and that call is also used when no highlighting
                // data exists at all.
                if (vo.getContentHighlighting() != null && vo.getContentHighlighting().getHighlightKeywords() != null) {
                    ReviewUiUtilKt.highlightKeywords(itemContent, content, vo.getContentHighlighting());
                } else {
                    itemContent.setText(ReviewCommon.buildHighlightedText(getContext(), vo.getContentHighlighting(), content), TextView.BufferType.SPANNABLE);
                }
            } else if (CollectionUtil.isNotEmpty(richContent)) {
                itemContent.setLineSpacing(Dp.toFloatPixels(this, 0), 1f);
                TextHelperKt.renderRichText(itemContent, richContent);
            }

            if (StringUtil.isNotBlank(headline)) {
                itemTitle.setLineSpacing(Dp.toFloatPixels(this, 5), 1f);
                itemTitle.setText(ReviewCommon.buildHighlightedText(getContext(), vo.getTitleHighlighting(), headline), TextView.BufferType.SPANNABLE);
            } else if (CollectionUtil.isNotEmpty(richTitle)) {
                itemTitle.setLineSpacing(Dp.toFloatPixels(this, 0), 1f);
                TextHelperKt.renderRichText(itemTitle, richTitle);
            }

            // Visibility is decided from the same conditions as the text, so a view whose plain
            // and rich inputs are both empty is hidden rather than keeping stale text.
            WidgetUtil.setVisible(itemContent, StringUtil.isNotBlank(content) || CollectionUtil.isNotEmpty(richContent));
            WidgetUtil.setVisible(itemTitle, StringUtil.isNotBlank(headline) || CollectionUtil.isNotEmpty(richTitle));
        }

        // A blind without a reason shows a formatted blind title and uses "-" when no blind
        // content name is given. A blind with a reason shows the reason text in a message box
        // instead.
        if (vo.isBlinded()) {
            if (vo.getBlindreason() == null) {
                final String blindContentName = StringUtil.isEmpty(vo.getBlindContentName()) ? "-" : vo.getBlindContentName();
                itemBlindTitle.setText(String.format(getString(R.string.review_blind_text), blindContentName));
                itemBlindTitle.setVisibility(View.VISIBLE);

            } else if (vo.getBlindreason() != null) {
                blindReasonBox.setVisibility(View.VISIBLE);
                blindReasonBox.setText(SpannedUtil.buildSpannableList(getContext(), vo.getBlindreason().getText()));

            }

            // The writer still sees their own blinded text, greyed out; everyone else gets the
            // title and content hidden.
            if (isOwnReview) {
                itemContent.setTextColor(WidgetUtil.parseColor("#777777"));
                itemTitle.setTextColor(WidgetUtil.parseColor("#777777"));
            } else {
                itemContent.setVisibility(View.GONE);
                itemTitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * When a feedback area is present, it replaces the divider, so the divider is reset to visible
     * first and hidden again only after the feedback is bound.
     */
    private void bindFeedbackArea(final ReviewContentVO vo) {
        final LLMFeedbackAreaView feedbackAreaView = itemView.findViewById(R.id.feedback_area);
        divider.setVisibility(View.VISIBLE);
        // The lookup happens on each bind; a layout without the feedback view keeps the divider
        // visible and skips the rest.
        if (feedbackAreaView == null) {
            return;
        }

        final FeedbackAreaVO feedbackData = vo.getFeedbackArea();
        if (feedbackData == null) {
            feedbackAreaView.setVisibility(View.GONE);
            return;
        }

        // The Lazy module is passed as-is, so the action module is only resolved if the feedback
        // view accesses it.
        feedbackAreaView.bindFeedback(feedbackData, feedbackActionModule, "V4");
        
        feedbackAreaView.setVisibility(View.VISIBLE);
        divider.setVisibility(View.GONE);
    }

    /**
     * Picks one of four helpful-section states: own review, not votable, revamp (V2 buttons) or
     * legacy (V1 buttons plus a report link). It then syncs the V1 button selection with the
     * user's recorded votes.
     */
    private void bindHelpfulSection(final ReviewContentVO vo) {
		final boolean isRevamp = ReviewUiUtilKt.isAttributeSummaryOrRevamp(vo.getFeedbackViewType());

		if (isRevamp) {
			// Revamp types get a 20dp bottom margin on the content layout through
			// applyBottomMargin.
			WidgetUtilKt.applyLayoutParams(reviewContentLayout, ViewGroup.MarginLayoutParams.class,
					(Consumer<ViewGroup.MarginLayoutParams>) this::applyBottomMargin);
		}

		// This early return also skips the isHelpfulInfoChanged reset and the selection sync at
		// the end of this method.
		if (isOwnReview) {
			// revamp - 본인 리뷰의 경우 도움이 돼요 없음.
			helpfulLayout.setVisibility(View.GONE);
			if (helpfulLayoutV2 != null) {
				helpfulLayoutV2.setVisibility(View.GONE);
			}

			reportReview.setVisibility(View.GONE);
			return;

		} else if ((StringUtil.isEmpty(vo.getContent()) && CollectionUtil.isEmpty(vo.getRdsContent()))
                || vo.isBlinded()
                || vo.isDisableHelpful()) {
			// revamp - 텍스트나 타이틀이 없는 리뷰, 노출 차단 or 블라인드 리뷰의 경우 도움이 돼요 없음.
			helpfulLayout.setVisibility(View.GONE);
            if (helpfulLayoutV2 != null) {
                helpfulLayoutV2.setVisibility(View.GONE);
            }
            
			reportReview.setVisibility(View.GONE);

        } else if (isRevamp) {
			// The revamp state uses only the V2 layout; both the legacy layout and the legacy
			// report link are hidden.
			helpfulLayout.setVisibility(View.GONE);
			reportReview.setVisibility(View.GONE);

			if (helpfulLayoutV2 != null) {
				helpfulLayoutV2.setVisibility(View.VISIBLE);
				bindHelpfulSummary(vo);
			}
			
		} else {
			// The legacy state shows the V1 buttons and the report link, with the link drawn in
			// gray 700.
			helpfulLayout.setVisibility(View.VISIBLE);
			if (helpfulLayoutV2 != null) {
				helpfulLayoutV2.setVisibility(View.GONE);
			}
			reportReview.setVisibility(View.VISIBLE);
			reportReview.setTextColor(ContextCompat.getColor(getContext(), com.telvilia.mobile.rds.elements.R.color.rds_gray_700));
		}


		// The changed flag is cleared once the section is rebound, on every path except the
		// own-review return above.
		if (vo.isHelpfulInfoChanged()) {
			vo.setIsHelpfulInfoChanged(false);
		}

		// Selection is set only when it differs from the recorded vote, to avoid redundant state
		// changes on rebind.
		if (helpfulButton.isSelected() != vo.isUserHelpfulExist()) {
			helpfulButton.setSelected(vo.isUserHelpfulExist());
		}

		if (unhelpfulButton.isSelected() != vo.isUserHelpfulFalseExist()) {
			unhelpfulButton.setSelected(vo.isUserHelpfulFalseExist());
		}

		// Taller, multi-line V1 buttons are applied only in the legacy state while its layout is
		// visible.
		if (!isRevamp && helpfulLayout != null && helpfulLayout.getVisibility() == View.VISIBLE) {
			setupButtonLayout(helpfulButton);
			setupButtonLayout(unhelpfulButton);
		}
    }

	/**
	 * Both V2 buttons are required; if either is missing, neither their text nor their clicks are
	 * bound.
	 */
	private void bindHelpfulSummary(final ReviewContentVO vo) {
		if (helpfulButtonV2 == null || unhelpfulButtonV2 == null ) {
			return;
		}

		// With at least one helpful vote, the button text includes the formatted count; with zero
		// it uses the plain helpful label.
		if (vo.getHelpfulTrueCount() > 0) {
			ReviewUiUtilKt.setButtonText(
					helpfulButtonV2,
					getContext().getString(R.string.review_attribute_summary_helpful_text_with_count,
							NumberUtil.formatDoubleOrZero(vo.getHelpfulTrueCount())
					));
		} else {
			ReviewUiUtilKt.setButtonText(
					helpfulButtonV2,
					getContext().getString(R.string.review_attribute_summary_helpful_text)
			);
		}

		// Each V2 button's state reflects whether the user already cast that kind of vote.
		ReviewUiUtilKt.setButtonEnabled(helpfulButtonV2, vo.isUserHelpfulTrueExist());
		ReviewUiUtilKt.setButtonEnabled(unhelpfulButtonV2, vo.isUserHelpfulFalseExist());

		bindHelpfulV2Clicks(vo);
	}
    
	/**
	 * Restyles a text link for Theme.RLUX: bold bluegray text with a 12dp right arrow tinted the
	 * same color and a 2dp gap.
	 */
	private void styleRluxLink(final TextView textView) {
		textView.setIncludeFontPadding(false);
		textView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.rds_bluegray_1000));
		textView.setTypeface(null, Typeface.BOLD);

		final Drawable icon = ContextCompat.getDrawable(itemView.getContext(),
				R.drawable.rds_ic_arrow_right_outline);
		if (icon != null) {
			final int size = Dp.toPixels(12, itemView.getContext());
			// Bounds must be set because setCompoundDrawables, unlike its WithIntrinsicBounds
			// variant, draws the drawable at its current bounds.
			icon.setBounds(0, 0, size, size);
			icon.setTint(ContextCompat.getColor(itemView.getContext(), R.color.rds_bluegray_1000));
			textView.setCompoundDrawables(null, null, icon, null);
			textView.setCompoundDrawablePadding(Dp.convertToPixels(itemView.getContext(), 2));
		}
	}

    /**
     * A null tags object hides the tag. Otherwise this method leaves visibility to
     * TagUtil.bindBadge and does not set it itself.
     */
    private void bindRepurchaseTag(ReviewTagsVO item) {
        if (item == null) {
			repurchaseTag.setVisibility(View.GONE);
            return;
        }

		TagUtil.bindBadge(repurchaseTag, item.getTitleRepurchaseTag());
    }

    /**
     * Always applies the rounded background tinted with the given color, or with white when
     * backgroundVO is null. Padding and margins are added only when that color differs from white.
     */
    private void applyBackgroundStyle(final View view, final UnifiedReviewBackgroundVO backgroundVO) {
        if (view == null) {
            return;
        }

        final int outline = getResources().getColor(R.color.rds_white);
        int bg = outline;

        // background::color
        if (backgroundVO != null) {
            bg = WidgetUtil.parseColorOrDefault(backgroundVO.getColor(), outline);
        }

        // background::border
        final Drawable drawableBg = WidgetUtil.createTintedDrawable(getContext(), R.drawable.review_bg_radius4, bg);
        // bg color set
        ViewCompat.setBackground(view, drawableBg);

        // Padding 및 margin 직접 적용.
        if (outline != bg) {
            // For a non-white background, 12dp padding on every side and 18dp left and right
            // margins inset the colored box. A white result adds neither.
            final int padding = Dp.toPixels(12, getContext());
            WidgetUtil.setPadding(view,
                padding, padding, padding,
                padding);

            final int margin = Dp.toPixels(18, getContext());
            WidgetUtil.setLeftMargin(view, margin);
            WidgetUtil.setRightMargin(view, margin);
        }

    }

    /**
     * Runs only when there is no blind reason; a blinded-with-reason review leaves all three
     * survey views as they were.
     */
    private void bindSurvey(final ReviewContentVO vo) {
        if (vo.getBlindreason() == null) {
            productSizeReviewLayout.setVisibility(View.GONE);
            sizeReviewGrid.setVisibility(View.GONE);
            surveyAnswerTable.setVisibility(View.GONE);

            // A unified answer with a type is shown as LINEAR or GRID, and any other type leaves
            // all three views hidden. Without a unified answer, the older survey table is bound
            // instead.
            if (vo.getUnifiedReviewSurveyAnswer() != null
                    && StringUtil.isNotBlank(vo.getUnifiedReviewSurveyAnswer().getType())) {

                final String type = vo.getUnifiedReviewSurveyAnswer().getType();
                if (UnifiedReviewType.LINEAR.name().equals(type)) {
                    bindLinearSurvey(vo.getUnifiedReviewSurveyAnswer());

                } else if (UnifiedReviewType.GRID.name().equals(type)) {
                    bindGridSurvey(vo.getUnifiedReviewSurveyAnswer());
                }

            } else {
                // The table receives the current theme, and whether the view type is a review
                // revamp.
                surveyAnswerTable.bindSurveyAnswers(vo.getReviewSurveyAnswers(), theme,
						ReviewUiUtilKt.isReviewRevamp(vo.getFeedbackViewType()));
            }

        }
    }

	// 사이즈 정보 grid
	private void bindGridSurvey(final UnifiedReviewSurveyAnswerVO answerVO) {
    	// Null or empty contents hide the grid, and no background is applied.
    	if (answerVO == null || CollectionUtil.isEmpty(answerVO.getContents())) {
    		sizeReviewGrid.setVisibility(View.GONE);
    		return;
		}

    	sizeReviewGrid.populate(answerVO.getContents(), true);
		applyBackgroundStyle(sizeReviewGrid, answerVO.getBackground());

    	sizeReviewGrid.setVisibility(View.VISIBLE);
	}

	// 사이즈 정보 및 향기 등
	private void bindLinearSurvey(final UnifiedReviewSurveyAnswerVO answerVO) {
		// Old children are removed first because this method adds new TextViews on every bind;
		// without this, a recycled holder would accumulate items.
		productSizeReviewLayout.removeAllViews();
		if (answerVO == null || CollectionUtil.isEmpty(answerVO.getContents())) {
			productSizeReviewLayout.setVisibility(View.GONE);
			return;
		}

		// Only the first MULTIPLE_CHOICE item gets wrapBefore. For example, with contents [SINGLE,
		// SINGLE, MULTIPLE, MULTIPLE], the third item starts a new flex line and the fourth
		// follows it on that line.
		boolean isNeedWrapFlag = true;
		for (final UnifiedReviewContentVO contentVO : answerVO.getContents()) {
			final TextView itemView = createSurveyItemView(contentVO);
			// Null content entries produce no view and are skipped without affecting the wrap
			// flag.
			if (itemView == null) {
				continue;
			}

			// the first multiple-choice item starts a new flex line
			if (isNeedWrapFlag && ReviewSectionType.MULTIPLE_CHOICE.name().equals(contentVO.getSectionType())) {
				final FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
				);

				params.setWrapBefore(true);
				itemView.setLayoutParams(params);
				isNeedWrapFlag = false;
			}
			productSizeReviewLayout.addView(itemView);
		}

		applyBackgroundStyle(productSizeReviewLayout, answerVO.getBackground());

		productSizeReviewLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Returns a plain TextView holding the question spans followed directly by the answer spans,
	 * with no separator added here; it returns null for null input.
	 */
	private TextView createSurveyItemView(final UnifiedReviewContentVO contentVO) {
		if (contentVO == null) {
			return null;
		}

		final SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append(SpannedUtil.buildSpannableList(getContext(), contentVO.getQuestion()))
				.append(SpannedUtil.buildSpannableList(getContext(), contentVO.getAnswer()));

		final TextView tv = new TextView(getContext());
		tv.setIncludeFontPadding(false);
		tv.setText(builder);

		return tv;
	}

    /**
     * vendorInfo's description is preferred and rendered as rich text. The vendor's description is
     * the fallback, rendered through SpannedUtil. With neither present the view is hidden.
     */
    private void bindVendorName(final ReviewContentVO vo) {
    	if (vendorName == null) {
    		return;
		}

    	if (vo != null && vo.getVendorInfo() != null && vo.getVendorInfo().getDescription() != null) {
    		TextHelperKt.renderRichText(vendorName, vo.getVendorInfo().getDescription());
    		vendorName.setVisibility(View.VISIBLE);
    		return;
		}

		if (vo != null && vo.getVendor() != null && vo.getVendor().getDescription() != null) {
			final List<TextAttributeVO> textAttributeVOS = vo.getVendor().getDescription();
			vendorName.setText(SpannedUtil.buildSpannableList(getContext(), textAttributeVOS));
			vendorName.setVisibility(View.VISIBLE);
			return;
		}

		vendorName.setVisibility(View.GONE);
	}

	/**
	 * Changes the button's existing layout params in place through WidgetUtilKt.applyLayoutParams.
	 */
	private void setupButtonLayout(Button btn) {
		WidgetUtilKt.applyLayoutParams(btn, ViewGroup.LayoutParams.class,
				(Consumer<ViewGroup.LayoutParams>) it -> adjustButtonLayout(btn, it));
	}

	/**
	 * Lets a long label wrap: full parent height, multi-line text, 8dp top and bottom padding and
	 * a minimum height of 40dp.
	 */
	private void adjustButtonLayout(Button btn, ViewGroup.LayoutParams params) {
		params.height = ViewGroup.LayoutParams.MATCH_PARENT;
		btn.setSingleLine(false);
		btn.setPadding(btn.getPaddingLeft(), Dp.toPixels(8, getContext()),
				btn.getPaddingRight(), Dp.toPixels(8, getContext()));
		btn.setMinimumHeight(Dp.toPixels(40, getContext()));
    }

	/**
	 * Theme.RLUX vote button style: selector background and text colors, bold 13sp text, no
	 * vertical padding, full parent height and a minimum height of 32dp.
	 */
	private void styleHelpfulButton(Button button) {
    	button.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.selector_rlux_review_helpful_vote_button_bg));
    	button.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.selector_rlux_review_helpful_vote_button_text));

    	button.setTypeface(null, Typeface.BOLD);
    	button.setTextSize(13);

		button.setPadding(button.getPaddingLeft(), 0, button.getPaddingRight(), 0);
		button.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
		button.setMinimumHeight(Dp.convertToPixels(getContext(), 32));
	}

    /**
     * Only the user's own review in the LIST_REVAMP activity gets the highlighted background;
     * everything else is reset to white so recycled holders do not keep it.
     */
    private void applyActivityBackground() {
		if (activityType == ReviewActivityType.LIST_REVAMP && isOwnReview) {
			itemView.setBackgroundColor(getResources().getColor(
					R.color.review_rating_selector_selected_option_bg));

		} else {
			itemView.setBackgroundColor(getResources().getColor(
					android.R.color.white));
		}
    }

    /**
     * Listeners are re-registered on every bind so each closure captures the review now bound, not
     * a previous one.
     */
    private void bindClickHandlers(final ReviewContentVO vo) {
        bindReviewerClicks(vo);
        bindProductClicks(vo);
        bindHelpfulClicks(vo);
        bindEditClick(vo);
        bindReportClicks(vo);
        
    }

	/**
	 * Ids are passed as strings through String.valueOf.
	 */
	private void onReportClick(ReviewContentVO vo, View v) {
		if (clickListener != null) {
			clickListener.onReportReviewClick(String.valueOf(vo.getReviewId()), String.valueOf(vo.getSellerReviewId()));
		}
	}
	
	/**
	 * Used for the profile image; it reports the same arguments as onReviewerClick.
	 */
	private void onReviewerImageClick(ReviewContentVO vo, View v) {
		if (clickListener == null) {
			return;
		}
		final ReviewMemberVO member = vo.getMember();
		clickListener.onReviewerClick(reviewerProfileImage,
				member != null ? member.getEmail() : null,
				member != null ? member.getId() : null);
	}

	 /**
	  * The V2 report link is optional and, when present, reports the same ids as the legacy link.
	  */
	 private void bindReportClicks(final ReviewContentVO vo) {
		ClickHookDispatcher.setOnClickListener(reportReview, v -> {
			onReportClick(vo, v);
		});

		if (reportReviewV2 != null) {
			ClickHookDispatcher.setOnClickListener(reportReviewV2, v -> {
				onReportReviewV2Click(vo, v);
			});
		}
	}

	private void onReviewerClick(final ReviewContentVO vo, View v) {
        if (clickListener == null) {
            return;
        }

        final ReviewMemberVO member = vo.getMember();
        clickListener.onReviewerClick(reviewerProfileImage,
                member != null ? member.getEmail() : null,
                member != null ? member.getId() : null);
    }

    /**
     * Subscribes to RxView.a(view) with U0(500 ms) and forwards each emitted item to
     * onProductClick with the review and the view.
     */
    private void bindThrottledClick(final ReviewContentVO vo, final View view) {
        RxView.a(view)
                .U0(500, TimeUnit.MILLISECONDS)
                .subscribe(it -> {
                    onProductClick(vo, view, it);
                });
    }

	private void onProductClick(final ReviewContentVO vo, View view, Unit unit) {
		if (clickListener != null) {
			clickListener.onProductClick(vo, view);
		}
	}

    /**
     * The device user is resolved once per bind and captured by both handlers.
     */
    private void bindHelpfulClicks(final ReviewContentVO vo) {
        final DeviceUser deviceUser = (DeviceUser) ModuleManager.requireModule(CommonModule.DEVICE_USER);
        ClickHookDispatcher.setOnClickListener(helpfulButton, v -> {
            onHelpfulClick(deviceUser, vo, v);
        });
        
        ClickHookDispatcher.setOnClickListener(unhelpfulButton, v -> {
            onUnhelpfulClick(deviceUser, vo, v);
        });
    }

	/**
	 * Bound from bindHelpfulSummary rather than bindClickHandlers, so V2 clicks exist only when
	 * the revamp helpful state was chosen.
	 */
	private void bindHelpfulV2Clicks(final ReviewContentVO vo) {
		if (helpfulButtonV2 == null || unhelpfulButtonV2 == null) {
			return;
		}

		final DeviceUser deviceUser = (DeviceUser) ModuleManager.requireModule(CommonModule.DEVICE_USER);
		ClickHookDispatcher.setOnClickListener(helpfulButtonV2, v -> {
			onHelpfulV2Click(deviceUser, vo, v);
		});

		ClickHookDispatcher.setOnClickListener(unhelpfulButtonV2, v -> {
			onUnhelpfulV2Click(deviceUser, vo, v);
		});
	}

    private void bindEditClick(final ReviewContentVO vo) {
        ClickHookDispatcher.setOnClickListener(editReview, v -> {
            onModifyClick(vo, v);
        });
    }

    /**
     * Both the product row and the option name open the product through the same path.
     */
    private void bindProductClicks(final ReviewContentVO vo) {
        bindThrottledClick(vo, productLayout);
        bindThrottledClick(vo, itemOptionName);
    }

    /**
     * When profiles are disabled, the views are only made non-clickable, and any listener set by
     * an earlier bind stays attached to the view.
     */
    private void bindReviewerClicks(final ReviewContentVO vo) {
        if (vo.isDisableReviewerProfile()) {
            userId.setClickable(false);

			if (rluxInfoSubContainer != null) {
				rluxInfoSubContainer.setClickable(false);
			}
			if (userNameRlux != null) {
				userNameRlux.setClickable(false);
			}

            reviewerProfileImage.setClickable(false);
        } else {
            ClickHookDispatcher.setOnClickListener(userId, v -> {
                onReviewerClick(vo, v);
            });

			if (rluxInfoSubContainer != null) {
				ClickHookDispatcher.setOnClickListener(rluxInfoSubContainer, v -> {
					onReviewerClick(vo, v);
				});
			}

			if (userNameRlux != null) {
				ClickHookDispatcher.setOnClickListener(userNameRlux, v -> {
					onReviewerClick(vo, v);
				});
			}

            ClickHookDispatcher.setOnClickListener(reviewerProfileImage, v -> {
                onReviewerImageClick(vo, v);
            });
        }
    }

    /**
     * A second tap on an already selected button is ignored. The selection flips locally only for
     * a logged-in device user, but the listener is told about the tap in either case.
     */
    private void onHelpfulClick(final DeviceUser deviceUser, final ReviewContentVO vo, View v) {
        // 중복 기 선택 방지.
        if (helpfulButton.isSelected()) {
            return;
        }

        if (deviceUser.isCoupangLogin()) {
            helpfulButton.setSelected(true);
            unhelpfulButton.setSelected(false);
        }

        if (clickListener != null) {
            clickListener.onHelpfulButtonClick(
                    String.valueOf(vo.getProductId()),
                    String.valueOf(vo.getReviewId()),
                    String.valueOf(vo.getSellerReviewId())
            );
        }
    }

    /**
     * Mirror of onHelpfulClick for the unhelpful vote: it selects unhelpful and clears helpful.
     */
    private void onUnhelpfulClick(final DeviceUser deviceUser, final ReviewContentVO vo, View v) {
        if (unhelpfulButton.isSelected()) {
            return;
        }

        if (deviceUser.isCoupangLogin()) {
            unhelpfulButton.setSelected(true);
            helpfulButton.setSelected(false);
        }

        if (clickListener != null) {
            clickListener.onUnhelpfulButtonClick(
                    String.valueOf(vo.getProductId()),
                    String.valueOf(vo.getReviewId()),
                    String.valueOf(vo.getSellerReviewId())
            );
        }
    }

	/**
	 * Same flow for V2 buttons, with the local state changed through setButtonEnabled.
	 */
	private void onHelpfulV2Click(final DeviceUser deviceUser, final ReviewContentVO vo, View v) {
		if (helpfulButtonV2.isSelected()) {
			return;
		}

		if (deviceUser.isCoupangLogin()) {
			ReviewUiUtilKt.setButtonEnabled(helpfulButtonV2, true);
			ReviewUiUtilKt.setButtonEnabled(unhelpfulButtonV2, false);
		}

		if (clickListener != null) {
			clickListener.onHelpfulButtonClick(
					String.valueOf(vo.getProductId()),
					String.valueOf(vo.getReviewId()),
					String.valueOf(vo.getSellerReviewId())
			);
		}
	}

	/**
	 * Mirror of onHelpfulV2Click for the unhelpful vote.
	 */
	private void onUnhelpfulV2Click(final DeviceUser deviceUser, final ReviewContentVO vo, View v) {
		if (unhelpfulButtonV2.isSelected()) {
			return;
		}

		if (deviceUser.isCoupangLogin()) {
			ReviewUiUtilKt.setButtonEnabled(unhelpfulButtonV2, true);
			ReviewUiUtilKt.setButtonEnabled(helpfulButtonV2, false);
		}

		if (clickListener != null) {
			clickListener.onUnhelpfulButtonClick(
					String.valueOf(vo.getProductId()),
					String.valueOf(vo.getReviewId()),
					String.valueOf(vo.getSellerReviewId())
			);
		}
	}
	
	private void onReportReviewV2Click(ReviewContentVO vo, View v) {
		if (clickListener != null) {
			clickListener.onReportReviewClick(String.valueOf(vo.getReviewId()), String.valueOf(vo.getSellerReviewId()));
		}
	}

    /**
     * Sends product, vendor item, review and seller review ids as strings, the vendor id and
     * modify URL as given, and false for the last argument.
     */
    private void onModifyClick(final ReviewContentVO vo, View v) {
        if (clickListener != null) {
            clickListener.onModifyReviewClick(
                    String.valueOf(vo.getProductId()),
                    String.valueOf(vo.getVendorItemId()),
                    String.valueOf(vo.getReviewId()),
                    String.valueOf(vo.getSellerReviewId()),
					vo.getVendorId(),
                    vo.getModifyUrl(),
					false
            );
        }
    }

    /**
     * Bound to VINE_REVIEWER badges in bindReviewerBadges.
     */
    private void onChallengerHelpClick(View v) {
        if (clickListener != null) {
            clickListener.onChallengerHelpClick();
        }
    }

    /**
     * Bound to TOP_REVIEWER badges in bindReviewerBadges.
     */
    private void onRankIconClick(View v) {
        if (clickListener != null) {
            clickListener.onRankIconClick();
        }
    }

    /**
     * The slide is hidden first and shown only if there is something to display. The gate below
     * lets it through when images exist and may be seen, or when there are videos or an upload in
     * progress.
     */
    private void bindAttachments(final ReviewContentVO vo) {
        imageSlideLayout.setVisibility(View.GONE);
        imageBlindText.setVisibility(View.GONE);

        // For example, a non-owner viewing a review whose images are blinded still gets the slide
        // if it has video attachments; with no videos and no active upload the method returns.
        if (CollectionUtil.isEmpty(vo.getAttachments())
            || !isOwnReview && vo.isAttachmentsBlinded()) {
            final boolean isUploading = ReviewVideoUploadTaskManager.getInstance().isUploading(String.valueOf(vo.getReviewId()));
            if (CollectionUtil.isEmpty(vo.getVideoAttachments()) && !isUploading) {
				return;
			}
        }

        try {
            imageSlideLayout.setVisibility(View.VISIBLE);

            final ArrayList attachments = collectAttachments(vo);
            imageSlideView.setProductId(vo.getProductId());
            imageSlideView.setViewType(vo.getFeedbackViewType());
            // A positive seller review id is preferred. For example, seller id 0 with review id
            // 123 gives 123.
            imageSlideView.setReviewId(vo.getSellerReviewId() > 0 ? vo.getSellerReviewId() : vo.getReviewId());
            imageSlideView.setAttachments(attachments);
            // The anonymous listener captures this review, so taps report the ids, attachment
            // offset and viewer parameters of the review bound at this moment.
            imageSlideView.setAttachedItemClickListener(new ReviewAttachedImageSlideView.OnAttachedItemClickListener() {
                @Override
                public void onImageClick(int position, List attachmentList) {
                    if (clickListener != null) {
                        clickListener.onAttachedImageClick(position, attachmentList, String.valueOf(vo.getReviewId()), String.valueOf(vo.getProductId()), vo.getAttachmentOffset(), vo.getViewerExtraParam());
                    }
                }

                @Override
                public void onVideoClick(String thumbnailUrl, int streamType, boolean isFitCenter) {
                    if (clickListener != null) {
                        clickListener.onAttachedVideoClick(thumbnailUrl, isFitCenter, streamType, String.valueOf(vo.getReviewId()), String.valueOf(vo.getProductId()), vo.getAttachmentOffset(), vo.getViewerExtraParam());
                    }
                }
            });
            // Scrolls back to the start so a recycled slide does not keep the previous review's
            // scroll position.
            imageSlideView.scrollTo(0, 0);

            // Only the writer sees the notice that their images are blinded.
            if (isOwnReview && vo.isAttachmentsBlinded()) {
                imageBlindText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any exception while filling the slide is passed to L.d and the slide view is hidden,
            // so one bad item does not stop the rest of bind.
            L.d(getClass().getSimpleName(), e);
            imageSlideView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the slide list in display order: an upload placeholder when this review's video is
     * uploading, then video attachments, then image attachments. The VOs in the review are
     * modified in place.
     */
    private ArrayList collectAttachments(final ReviewContentVO vo) {
        final ArrayList attachments = new ArrayList<>();
        if (ReviewVideoUploadTaskManager.getInstance().isUploading(String.valueOf(vo.getReviewId()))) {
            final ReviewVideoVO reviewVideoVO = new ReviewVideoVO();
            // The blind flag is copied only when a blind reason exists; without one, each
            // attachment keeps its own flag.
            if (vo.getBlindreason() != null) {
                reviewVideoVO.setBlind(vo.isBlinded());
            }
            reviewVideoVO.setStatus(ReviewVideoVO.ReviewVideoStatus.UPLOADING);
            attachments.add(reviewVideoVO);
        }

        if (CollectionUtil.isNotEmpty(vo.getVideoAttachments())) {
            for (ReviewVideoAttachmentInfoVO attachmentInfoVO : vo.getVideoAttachments()) {
                if (vo.getBlindreason() != null) {
                    attachmentInfoVO.setBlind(vo.isBlinded());
                }

                // Each video attachment is stamped with the review id.
                attachmentInfoVO.setReviewId(vo.getReviewId());
                attachments.add(attachmentInfoVO);
            }
        }

        if (CollectionUtil.isNotEmpty(vo.getAttachments())) {
            for (ReviewAttachmentInfoVO attachmentInfoVO : vo.getAttachments()) {
                if (vo.getBlindreason() != null) {
                    attachmentInfoVO.setBlind(vo.isBlinded());
                }
                attachments.add(attachmentInfoVO);
            }
        }
        return attachments;
    }

    /**
     * Starts from the empty-profile placeholder so a recycled holder never shows the previous
     * reviewer's image. Each early return keeps that placeholder.
     */
    private void bindReviewerImage(final ReviewContentVO vo) {
        reviewerProfileImage.setImageResource(com.telvilia.mobile.commonui.R.drawable.empty_pimg_profile);

        final ReviewerImage reviewerImage = vo.getReviewerDisplayImage();
        if (reviewerImage == null) {
            return;
        }

        final String displayImageThumbnailPath = reviewerImage.getDisplayImageThumbnailPath();

        // Hide profile image if it is private in the review or image path is not given
        if (StringUtil.isEmpty(displayImageThumbnailPath)
                || (!isOwnReview && reviewerImage.isDisplayImagePrivate())) {
            return;
        }

        if (!StringUtil.isNotBlank(displayImageThumbnailPath)) {
            return;
        }

        // Another user's blinded image shows the blind placeholder instead of loading the real
        // one.
        if (!isOwnReview && reviewerImage.isDisplayImageBlinded()) {
            reviewerProfileImage.setImageResource(com.telvilia.mobile.commonui.R.drawable.blind_profile);
            return;
        }

        reviewerProfileImage.loadImage(displayImageThumbnailPath, com.telvilia.mobile.commonui.R.drawable.empty_pimg_profile);
    }

    /**
     * Reuses badge views by index: all children are hidden first, a child that is already a
     * BadgeComponentView is reused, and a new one is inserted at that index otherwise.
     */
    private void bindReviewerBadges(final List<ReviewerBadgeVO> badgeVOS) {
        if (activityType == ReviewActivityType.MY_COUPANG) {
            reviewerBadgeLayout.setVisibility(View.GONE);
            return;
        }


        for (int i = 0; i < reviewerBadgeLayout.getChildCount(); i++) {
            reviewerBadgeLayout.getChildAt(i).setVisibility(View.GONE);
        }

        if (CollectionUtil.isEmpty(badgeVOS)) {
            return;
        }

        for (int i = 0; i < badgeVOS.size(); i++) {
            ReviewerBadgeVO badgeVO = badgeVOS.get(i);

            BadgeComponentView badgeView;
            if (reviewerBadgeLayout.getChildAt(i) instanceof BadgeComponentView) {
                badgeView = (BadgeComponentView) reviewerBadgeLayout.getChildAt(i);
            } else {
                badgeView = new BadgeComponentView(getContext());

                final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                badgeView.setLayoutParams(params);

                reviewerBadgeLayout.addView(badgeView, i);
            }

            // A badge without rdsBadge data stays hidden but is still visited for its click
            // binding below.
            if (badgeVO.getRdsBadge() != null) {
                ReviewUiUtilKt.bindBadge(badgeView, badgeVO.getRdsBadge());
                badgeView.setVisibility(View.VISIBLE);
            }

			// An empty badge type ends the loop after that badge's view is bound. For example,
			// with [TOP, empty, X], the first badge gets the rank click, the second is shown
			// without a click change, and X stays hidden.
			if (StringUtil.isEmpty(badgeVO.getReviewerBadgeType())) {
				break;
			}

			if (ReviewerBadgeType.VINE_REVIEWER.name().equals(badgeVO.getReviewerBadgeType())) {
				ClickHookDispatcher.setOnClickListener(
						badgeView, this::onChallengerHelpClick);
			} else if (ReviewerBadgeType.TOP_REVIEWER.name().equals(badgeVO.getReviewerBadgeType())) {
				ClickHookDispatcher.setOnClickListener(
						badgeView, this::onRankIconClick);
			} else {
				// Clears any click listener an earlier bind left on a reused view.
				ClickHookDispatcher.setOnClickListener(badgeView, null);
			}
        }
    }

    /**
     * Only Theme.RLUX swaps the standard header for the Theme.RLUX info container and restyles the
     * text and buttons; other themes return without changes.
     */
    private void bindRluxInfo(final ReviewContentVO vo) {
    	if (this.theme != Theme.RLUX) {
    		return;
		}

    	final View listRevampInfo = itemView.findViewById(R.id.review_header_layout);
    	listRevampInfo.setVisibility(View.GONE);

    	final View rluxInfo = itemView.findViewById(R.id.rlux_review_info_container);
    	rluxInfo.setVisibility(View.VISIBLE);

    	itemOptionName.setVisibility(View.GONE);
    	if (vendorName != null) {
    		vendorName.setVisibility(View.GONE);
    	}

    	if (userNameRlux != null) {
    		// Uses the same display-name rule as bindHeader: the raw writer when the display name
    		// is empty, otherwise the formatted name.
    		final String displayName = StringUtil.isEmpty(vo.getDisplayName()) ? vo.getDisplayWriter() : ReviewCommon.formatCustomerSir(itemView.getContext(), vo.getDisplayName());
    		WidgetUtil.setTextOrGone(userNameRlux, displayName);
		}

    	if (productNameRlux != null) {
    		productNameRlux.setVisibility(View.VISIBLE);
    		productNameRlux.setText(StringUtil.nullToEmpty(vo.getItemName()));
    		// The underline flag is OR-ed into the existing paint flags so the other flags are
    		// kept.
    		productNameRlux.setPaintFlags(productNameRlux.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

    		// The product name here opens the product through the same path as the product row.
    		bindThrottledClick(vo, productNameRlux);
		}

		if (starRatingRlux != null) {
			starRatingRlux.setRating(vo.getRating());
			starRatingRlux.applyTheme(Theme.RLUX);
		}

		if (writtenDateRlux != null) {
			writtenDateRlux.setText(DateUtil.formatMillis("yyyy.MM.dd", vo.getCreatedAt()));
		}

		if (reportReview != null) {
    		styleRluxLink(reportReview);
		}
		if (editReview != null) {
    		styleRluxLink(editReview);
		}

		if (itemTitle != null) {
    		itemTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.rds_bluegray_1000));
    		itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			if (itemTitle.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
				((ViewGroup.MarginLayoutParams) itemTitle.getLayoutParams()).topMargin =
						Dp.convertToPixels(itemView.getContext(), 16);
			}
		}
		if (itemContent != null) {
    		// This single-argument call sets 14sp, while the title above uses 14dip; the two
    		// differ only when the user's font scale is not 1.
    		itemContent.setTextSize(14);
    		itemContent.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.rds_bluegray_1000));
			if (itemContent.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
				((ViewGroup.MarginLayoutParams) itemContent.getLayoutParams()).topMargin =
						Dp.convertToPixels(itemView.getContext(), 8);
			}
		}

    	if (usefulInfo != null) {
    		usefulInfo.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.rds_bluegray_1000));
    		usefulInfo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		}

		if (helpfulButton != null && unhelpfulButton != null) {
			styleHelpfulButton(helpfulButton);
			styleHelpfulButton(unhelpfulButton);
		}

		// The name container is shown only when neither kind of title info is present.
		boolean isNameContainerVisible = vo.getTitleInfo() == null && vo.getSduiTitleInfo() == null;

		if (rluxTitleInfoFlexbox != null) {
    		// SDUI title info is preferred. Otherwise the plain title info is passed on even when
    		// it is null, with the Theme.RLUX click callbacks.
    		if (vo.getSduiTitleInfo() != null) {
				ReviewUiUtilKt.bindDynamicLayout(rluxTitleInfoFlexbox, vo.getSduiTitleInfo(),
						(v, action) -> onTitleReviewerClick(vo, v, action),
						this::onTitleChallengerClick,
						this::onTitleRankClick,
						ViewGroup.LayoutParams.MATCH_PARENT
				);
			} else {
				ReviewUiUtilKt.bindReviewerClickHandlers(rluxTitleInfoFlexbox, vo.getTitleInfo(),
						(v, action) -> onRluxTitleReviewerClick(vo, v, action),
						this::onRluxChallengerClick,
						this::onRluxRankClick,
						ViewGroup.LayoutParams.MATCH_PARENT
				);
			}
		}

		if (rluxNameContainer != null) {
			rluxNameContainer.setVisibility(isNameContainerVisible ? View.VISIBLE : View.GONE);
		}
	}
    
    /**
     * Applied through applyLayoutParams for revamp view types: a 20dp bottom margin under the
     * review content.
     */
    private void applyBottomMargin(ViewGroup.MarginLayoutParams params) {
		params.bottomMargin = Dp.convertToPixels(getContext(), 20);
    }
}
