/*
 * Binds one review into a list row and sends taps on it to a listener. bindViews sets up the
 * rating star and image slider once. bindData then checks the item type, works out whether the
 * viewer wrote the review, and runs header, body, badge, divider and click-listener binding in
 * that order. The isOwnReview flag and the activityType set through setActivityType are the shared
 * state that most binders read to choose colours, visibility and which controls appear, so
 * setActivityType has to run before bindData for those choices to apply. Each user action reaches
 * the inherited listener only when it implements OnReviewListItemClickListener.
 */
package com.telvilia.mobile.domain.review.widget.viewholder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.review.ReviewListListener;
import com.telvilia.mobile.domain.review.ReviewVideoUploadTaskManager;
import com.telvilia.mobile.domain.review.ReviewerBadgeType;
import com.telvilia.mobile.domain.review.common.ReviewABTest;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;
import com.telvilia.mobile.domain.review.common.model.ReviewCommon;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyAnswerVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewerBadgeVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewerImage;
import com.telvilia.mobile.domain.review.common.view.widget.CircleImageView;
import com.telvilia.mobile.domain.review.widget.ImageBlindTextView;
import com.telvilia.mobile.domain.review.widget.ReviewAttachedImageSlideView;
import com.telvilia.mobile.domain.review.widget.ReviewSurveyAnswerTableLayout;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.DateUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ReviewListPageItemViewHolder extends ReviewViewHolder {
    /**
     * Each field is injected by resource id, so its declared type must match the view in the
     * inflated row layout or the cast fails at bind time.
     */
    @BindView(2131428359)
    TextView optionName;
    @BindView(2131429659)
    TextView userDisplayName;
    @BindView(2131429072)
    CircleImageView profileImage;
    @BindView(2131429073)
    ViewGroup profileLayout;
    @BindView(2131429197)
    ViewGroup sellerFeedbackLayout;
    @BindView(2131429196)
    ImageView sellerFeedbackIcon;
    @BindView(2131429198)
    TextView sellerFeedbackText;
    @BindView(2131429757)
    TextView writtenDate;
    @BindView(2131429252)
    RatingStarView ratingStar;
    @BindView(2131428940)
    ViewGroup reviewContentLayout;
    @BindView(2131428931)
    ViewGroup contentBodyLayout;
    @BindView(2131428364)
    TextView reviewContentTitle;
    @BindView(2131428342)
    TextView reviewContentText;
    @BindView(2131428337)
    TextView blindInfoText;
    @BindView(2131428966)
    ViewGroup imageSlideLayout;
    @BindView(2131428965)
    ReviewAttachedImageSlideView imageSlideView;
    @BindView(2131428244)
    ImageBlindTextView imageBlindText;
    @BindView(2131428968)
    ViewGroup reviewInfoLayout;
    @BindView(2131428901)
    TextView reportReview;
    @BindView(2131428572)
    TextView modifyReview;
    @BindView(2131429040)
    TextView usefulInfoText;
    @BindView(2131429043)
    TextView usefulInfoTitleText;
    @BindView(2131429041)
    View usefulDivider;
    @BindView(2131429042)
    ViewGroup usefulInfoLayout;
    @BindView(2131428958)
    ViewGroup helpfulLayout;
    @BindView(2131428957)
    Button helpfulBtn;
    @BindView(2131429039)
    Button unhelpfulBtn;
    @BindView(2131427952)
    ViewGroup etcLayout;
    @BindView(2131428977)
    ReviewSurveyAnswerTableLayout reviewSurveyAnswerTable;
    @BindView(2131429061)
    ViewGroup reviewerBadgeLayout;
    @BindView(2131428399)
    View lastDivider;

    // whether the bound review was written by the current user
    private boolean isOwnReview = false;

    /**
     * Passes the inflated row view to the base class; the row's widgets are configured separately
     * in bindViews.
     */
    ReviewListPageItemViewHolder(final View view) {
        super(view);
    }

    /**
     * Sets up the row widgets once: the 16dp star style, 68dp converted to pixels for this view as
     * each slide's width and height, and the shared spacer drawable between slides.
     */
    @Override
    public void bindViews(View itemView) {
        ratingStar.setRatingType(RatingStarView.RatingType.RATING_16DP);
        imageSlideView.setImageWidthHeight(Dp.dpToPxForView(itemView, 68));
        imageSlideView.setDivider(getResources2().getDrawable(R.drawable.common_shape_spacer_8));
    }

    /**
     * Stores the screen type that later binds branch on; updateBackground, bindHeader, bindImages,
     * bindHelpfulInfo, bindSurveyAnswers, bindReviewerBadges and updateLastDivider all read it.
     */
    @Override
    public void setActivityType(final ReviewActivityType activityType) {
        this.activityType = activityType;
    }

    @Override
    public void bindData(final Object item) {
        // Any other item type returns at once and leaves the row as the previous bind left it.
        if (!(item instanceof ReviewContentVO)) {
            return;
        }

        final ReviewContentVO review = (ReviewContentVO) item;
        // getMember() must be non-null here; the profile click handlers read it again for the
        // email and id.
        final String memberId = review.getMember().getId();

        if (StringUtil.isNotEmpty(memberId)) {
            // Ownership must be settled before updateBackground and the bind steps below, since
            // every one of them reads isOwnReview.
            isOwnReview = ReviewCommon.isMyReview(memberId);
        }
        updateBackground();

        // Listeners are attached last, so their lambdas capture this review after all views show
        // its data.
        bindHeader(review);
        bindBody(review);
        bindReviewerBadges(review.getReviewerBadges());
        updateLastDivider(activityType);
        bindClickListeners(review);
    }

    /**
     * The viewer's own review is tinted only on the three list screens; any other screen type,
     * including null, and any other writer's review gets white. Both branches set a colour, so a
     * reused row never keeps the previous review's tint.
     */
    private void updateBackground() {
        if (isListActivity() && isOwnReview) {
            itemView.setBackgroundColor(getResources2()
                    .getColor(com.telvilia.mobile.domain.review.R.color.review_rating_selector_selected_option_bg));
        } else {
            itemView.setBackgroundColor(getResources2().getColor(android.R.color.white));
        }
    }

    /**
     * True for LIST, SELLER_LIST and PRODUCT_LIST; false for null or any other type.
     */
    private boolean isListActivity() {
        return activityType == ReviewActivityType.LIST || activityType == ReviewActivityType.SELLER_LIST
                || activityType == ReviewActivityType.PRODUCT_LIST;
    }

    /**
     * The parameter shadows the field; bindData passes the field. DETAIL hides the closing divider
     * and a null screen type shows it.
     */
    private void updateLastDivider(ReviewActivityType activityType) {
        if (activityType != null) {
            if (activityType == ReviewActivityType.DETAIL) {
                lastDivider.setVisibility(View.GONE);
            }
        } else {
            lastDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Survey table, title and body text, attachments, then the helpful and report controls; each
     * step sets its own views from this review together with activityType and isOwnReview.
     */
    private void bindBody(@NonNull ReviewContentVO review) {
        bindSurveyAnswers(review.getReviewSurveyAnswers());
        bindContent(review);
        bindImages(review);
        bindHelpfulInfo(review);
    }

    private void bindHeader(ReviewContentVO review) {
        if (review == null) {
            return;
        }
        // A missing item name shows as empty text.
        WidgetUtil.setText(optionName, StringUtil.nullToEmpty(review.getItemName()));

        String writerName;
        // With no display name the raw display writer is used; otherwise ReviewCommon formats the
        // display name with the row's context.
        if (StringUtil.isEmpty(review.getDisplayName())) {
            writerName = review.getDisplayWriter();
        } else {
            writerName = ReviewCommon.formatDisplayName(itemView.getContext(), review.getDisplayName());
        }

        // Under the A/B flag the own-review label comes from a format string with the writer name
        // as its argument; without it a fixed suffix is appended. Other users' names show
        // unchanged either way.
        if (CommonABTest.isUserDisplayNameFormatEnabled()) {
            WidgetUtil.setText(userDisplayName, isOwnReview ? String.format(getString2(com.telvilia.mobile.domain.review.R.string.user_display_name), writerName) : writerName);
        } else {
            if (isOwnReview) {
                writerName = writerName + " (나)";
            }
            WidgetUtil.setText(userDisplayName, writerName);
        }

        bindProfileImage(review);
        // Seller-list rows drop the stars and the tappable option styling and may show the
        // seller's feedback. Other screens restore the option background, blue text and stars and
        // hide the feedback. Both branches set the option colours and the feedback and star
        // visibility.
        if (activityType == ReviewActivityType.SELLER_LIST) {
            optionName.setBackgroundColor(Color.TRANSPARENT);
            optionName.setTextColor(ContextCompat.getColor(getContext(), com.telvilia.mobile.design.R.color.secondary_gray_text_01));
            ratingStar.setVisibility(View.GONE);
            if (review.getFeedback() != null) {
                sellerFeedbackLayout.setVisibility(View.VISIBLE);
                // The badge icon shows only for a non-empty URL; the answer text is set whether or
                // not there is an icon.
                if (StringUtil.isNotEmpty(review.getFeedback().getBadgeImageUrl())) {
                    ImageLoader.getInstance().load(review.getFeedback().getBadgeImageUrl()).into(sellerFeedbackIcon);
                    sellerFeedbackIcon.setVisibility(View.VISIBLE);
                } else {
                    sellerFeedbackIcon.setVisibility(View.GONE);
                }
                WidgetUtil.setText(sellerFeedbackText, review.getFeedback().getAnswer());
            } else {
                sellerFeedbackLayout.setVisibility(View.GONE);
            }
        } else {
            // Resolves the theme's selectableItemBackground attribute to a resource id so the
            // option name gets the platform touch feedback; passing true follows attribute
            // references through to the final resource.
            TypedValue typedValue = new TypedValue();
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
            optionName.setBackgroundResource(typedValue.resourceId);
            optionName.setTextColor(ContextCompat.getColor(getContext(), com.telvilia.mobile.design.R.color.primary_blue_01));
            sellerFeedbackLayout.setVisibility(View.GONE);
            ratingStar.setRating(review.getRating());
            ratingStar.refresh();
            ratingStar.setVisibility(View.VISIBLE);
        }
        // The creation date is shown as a four-digit year, a two-digit month and a two-digit day
        // joined by dots.
        WidgetUtil.setText(writtenDate, DateUtil.format("yyyy.MM.dd", review.getCreatedAt()));
    }

    private void bindProfileImage(@NonNull ReviewContentVO review) {
        // Resetting to the empty placeholder first means every early return below leaves a default
        // avatar rather than the previous row's image.
        profileImage.setImageResource(R.drawable.empty_pimg_profile);
        final ReviewerImage img = review.getReviewerDisplayImage();
        if (img == null) {
            return;
        }
        String imgUrl = img.getDisplayImageThumbnailPath();
        if (StringUtil.isEmpty(imgUrl)) {
            return;
        }

        // A private image is hidden only from other viewers; the owner always gets past this
        // check.
        if (!isOwnReview && img.isDisplayImagePrivate()) {
            return;
        }
        if (!StringUtil.isNotEmpty(imgUrl)) {
            return;
        }

        // Others see the blind drawable for a blinded image, while the owner sees the real
        // thumbnail, loaded over the empty placeholder.
        if (!isOwnReview && img.isDisplayImageBlinded()) {
            profileImage.setImageResource(R.drawable.blind_profile);
        } else {
            profileImage.loadImageWithPlaceholder(imgUrl, R.drawable.empty_pimg_profile);
        }

    }

    /**
     * The whole body is hidden when title and content are both empty. Otherwise each part is run
     * through ReviewCommon.highlight with its own highlighting data and is shown only when it is
     * non-empty.
     */
    private void bindContent(@NonNull ReviewContentVO review) {
        if (StringUtil.isEmpty(review.getTitle()) && StringUtil.isEmpty(review.getContent())) {
            contentBodyLayout.setVisibility(View.GONE);
        } else {
            contentBodyLayout.setVisibility(View.VISIBLE);
            final String reviewContent = review.getContent();
            final String reviewTitle = review.getTitle();
            // 본문
            if (StringUtil.isNotEmpty(reviewContent)) {
                // The SPANNABLE buffer type keeps any spans that highlight puts on the text.
                reviewContentText.setText(ReviewCommon.highlight(getContext(), review.getContentHighlighting(), reviewContent),
                        TextView.BufferType.SPANNABLE);
            }
            if (StringUtil.isNotEmpty(reviewTitle)) {
                reviewContentTitle.setText(ReviewCommon.highlight(getContext(), review.getTitleHighlighting(), reviewTitle),
                        TextView.BufferType.SPANNABLE);
            }
            WidgetUtil.setVisible(reviewContentText, StringUtil.isNotEmpty(reviewContent));
            WidgetUtil.setVisible(reviewContentTitle, StringUtil.isNotEmpty(reviewTitle));
        }

        // A blinded review always shows the sanction line, with "-" when the blind reason name is
        // empty. The owner still sees title and body, but every other viewer has both hidden. This
        // runs after the visibility set above, so it overrides it.
        if (review.isBlinded()) {
            String blindContentName = StringUtil.isEmpty(review.getBlindContentName()) ? "-" : review.getBlindContentName();
            blindInfoText.setText(String.format(getString2(com.telvilia.mobile.domain.review.R.string.review_blind_text_new), blindContentName));
            blindInfoText.setVisibility(View.VISIBLE);

            if (isOwnReview) {
                // 본인인 경우, 노출
            } else {
                // 본인이 아닌 경우, 제재항목이 노출되고 내용은 비노출
                reviewContentText.setVisibility(View.GONE);
                reviewContentTitle.setVisibility(View.GONE);
            }
        } else {
            blindInfoText.setVisibility(View.GONE);
        }
    }

    /**
     * Both image views start hidden so each early return leaves them hidden. Seller lists never
     * show attachments. With no photos, or with photos blinded for a non-owner, the slider still
     * appears if the video feature is on and the review has video attachments or an upload in
     * progress for its id.
     */
    private void bindImages(@NonNull ReviewContentVO review) {
        imageSlideLayout.setVisibility(View.GONE);
        imageBlindText.setVisibility(View.GONE);
        if (activityType == ReviewActivityType.SELLER_LIST) {
            return;
        } else if (CollectionUtil.isEmpty(review.getAttachments()) || (!isOwnReview && review.isAttachmentsBlinded())) {
            if (!ReviewABTest.isVideoEnabled()) {
                return;
            }

            boolean isVideoUploading = ReviewVideoUploadTaskManager
                    .getInstance()
                    .isUploading(String.valueOf(review.getReviewId()));
            if (CollectionUtil.isEmpty(review.getVideoAttachments()) && !isVideoUploading) {
                return;
            }
        }

        try {
            imageSlideLayout.setVisibility(View.VISIBLE);
            // Item order is an uploading placeholder first, then the review's videos, then its
            // photos.
            List<ReviewAttachmentInfoVO> attachmentInfoList = new ArrayList<>();
            if (ReviewABTest.isVideoEnabled()) {
                if (ReviewVideoUploadTaskManager.getInstance().isUploading(String.valueOf(review.getReviewId()))) {
                    // A new ReviewVideoVO with only the UPLOADING status set stands in the list
                    // for the upload still in progress.
                    ReviewVideoVO videoVO = new ReviewVideoVO();
                    videoVO.setStatus(ReviewVideoVO.ReviewVideoStatus.UPLOADING);
                    attachmentInfoList.add(videoVO);
                }
                if (CollectionUtil.isNotEmpty(review.getVideoAttachments())) {
                    for (ReviewVideoAttachmentInfoVO v : review.getVideoAttachments()) {
                        // Writes the review id into each video VO before it goes to the slider, so
                        // the shared model object is changed.
                        v.setReviewId(review.getReviewId());
                        attachmentInfoList.add(v);
                    }
                }
            }
            attachmentInfoList.addAll(review.getAttachments());

            // The seller review id is used when it is positive, else the review id; for example
            // sellerReviewId 0 and reviewId 55 give 55.
            imageSlideView.setReviewId(review.getSellerReviewId() > 0 ? review.getSellerReviewId() : review.getReviewId());
            imageSlideView.setAttachments(attachmentInfoList);
            // Image taps pass the selected index and the full list; video taps add the review id
            // as a string. Both are dropped unless the listener implements the row interface.
            imageSlideView.setAttachedItemClickListener(new ReviewAttachedImageSlideView.OnAttachedItemClickListener() {
                @Override
                public void onImageClick(int selected, List<ReviewAttachmentInfoVO> attachments) {
                    if (listener instanceof OnReviewListItemClickListener) {
                        ((OnReviewListItemClickListener) listener).onAttachedItemSelected(selected, attachments);
                    }
                }

                @Override
                public void onVideoClick(String videoUrl, boolean isAutoPlayEnabled) {
                    if (listener instanceof OnReviewListItemClickListener) {
                        ((OnReviewListItemClickListener) listener).onAttachedImageClick(videoUrl, isAutoPlayEnabled, String.valueOf(review.getReviewId()));
                    }
                }
            });
            // Scrolls a reused slider back to its first item.
            imageSlideView.scrollTo(0, 0);

            /**
             * 이미지 블라인드 처리
             */
            if (isOwnReview) {
                // The blind notice over attachments appears only to the owner of a review whose
                // attachments are blinded.
                if (review.isAttachmentsBlinded()) {
                    imageBlindText.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // Any failure while filling the slider is logged at debug level and the slider view is
            // hidden, so the row still binds.
            L.d(getClass().getSimpleName(), e);
            imageSlideView.setVisibility(View.GONE);
        }
    }

    private void bindHelpfulInfo(@NonNull ReviewContentVO vo) {
        // Seller lists show the extra area with only the report action, and only to non-owners;
        // the owner's row hides the whole area. The helpful count, divider and vote buttons are
        // always hidden there.
        if (activityType == ReviewActivityType.SELLER_LIST) {
            if (isOwnReview) {
                etcLayout.setVisibility(View.GONE);
            } else {
                etcLayout.setVisibility(View.VISIBLE);
                reportReview.setVisibility(View.VISIBLE);
            }
            usefulDivider.setVisibility(View.GONE);
            usefulInfoLayout.setVisibility(View.GONE);
            helpfulLayout.setVisibility(View.GONE);
        } else {
            if (vo.getHelpfulTrueCount() > 0) {
                // numberText is the formatted count plus a space, and the bold span covers exactly
                // its characters from index 0. For count 5 it is "5 " of length 2, so characters 0
                // and 1 turn bold; the format string must begin with the count for the bold to
                // land on it.
                final String numberText = NumberUtil.formatNumber(vo.getHelpfulTrueCount()) + " ";
                final String countText = String.format(getContext().getString(com.telvilia.mobile.domain.review.R.string.review_received_helpful_count_text), numberText);
                SpannableStringBuilder builder = new SpannableStringBuilder(countText);
                builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, numberText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                usefulInfoText.setText(builder, TextView.BufferType.SPANNABLE);
                usefulInfoText.setVisibility(View.VISIBLE);
            } else {
                usefulInfoText.setVisibility(View.GONE);
            }
            // The owner gets the edit action; everyone else gets the helpful title and the vote
            // buttons.
            WidgetUtil.setVisible(modifyReview, isOwnReview);
            WidgetUtil.setVisible(usefulInfoTitleText, !isOwnReview);
            WidgetUtil.setVisible(helpfulLayout, !isOwnReview);

            if (isOwnReview) {
                // For the owner, the divider and count block appear only with a positive count,
                // and reporting one's own review is hidden.
                WidgetUtil.setVisible(usefulDivider, vo.getHelpfulTrueCount() > 0);
                WidgetUtil.setVisible(usefulInfoLayout, vo.getHelpfulTrueCount() > 0);
                etcLayout.setVisibility(View.VISIBLE);
                reportReview.setVisibility(View.GONE);
            } else {
                // A non-owner sees no actions at all, report included, when the review has no
                // content or is blinded.
                if (StringUtil.isEmpty(vo.getContent()) || vo.isBlinded()) {
                    etcLayout.setVisibility(View.GONE);
                    reportReview.setVisibility(View.GONE);
                    usefulDivider.setVisibility(View.GONE);
                    usefulInfoLayout.setVisibility(View.GONE);
                    helpfulLayout.setVisibility(View.GONE);
                } else {
                    etcLayout.setVisibility(View.VISIBLE);
                    reportReview.setVisibility(View.VISIBLE);
                    usefulDivider.setVisibility(View.VISIBLE);
                    usefulInfoLayout.setVisibility(View.VISIBLE);
                    helpfulLayout.setVisibility(View.VISIBLE);
                }

                // Clears the VO's changed flag during the bind; no other code in this class reads
                // it.
                if (vo.isHelpfulInfoChanged()) {
                    vo.setIsHelpfulInfoChanged(false);
                }
                // Button selection follows the user's stored votes on the VO, and setSelected runs
                // only when the state actually differs.
                if (helpfulBtn.isSelected() != vo.isUserHelpfulExist()) {
                    helpfulBtn.setSelected(vo.isUserHelpfulExist());
                }
                if (unhelpfulBtn.isSelected() != vo.isUserHelpfulFalseExist()) {
                    unhelpfulBtn.setSelected(vo.isUserHelpfulFalseExist());
                }
            }
        }
    }

    private void bindClickListeners(@NonNull final ReviewContentVO review) {
        // The device-user module is fetched once per bind and shared by both vote handlers, which
        // check login at tap time. Each lambda captures this review, so rebinding replaces them
        // with handlers for the new item.
        final DeviceUser deviceUser = ModuleManager.get(CommonModule.DEVICE_USER);

        userDisplayName.setOnClickListener(v -> onUserNameClick(review, v));
        profileImage.setOnClickListener(v -> onProfileImageClick(review, v));
        optionName.setOnClickListener(v -> onOptionClick(review, v));
        reportReview.setOnClickListener(v -> onReportClick(review, v));
        modifyReview.setOnClickListener(v -> onModifyClick(review, v));
        helpfulBtn.setOnClickListener(v -> onHelpfulClick(deviceUser, review, v));
        unhelpfulBtn.setOnClickListener(v -> onUnhelpfulClick(deviceUser, review, v));
    }

    private void onUserNameClick(@NonNull final ReviewContentVO reviewContent, final View v) {
        // The name and the profile image open the same profile callback, and both pass
        // profileImage as the view.
        if (listener instanceof OnReviewListItemClickListener) {
            ((OnReviewListItemClickListener) listener).onProfileClick(profileImage, reviewContent.getMember().getEmail(), reviewContent.getMember().getId());
        }
    }

    private void onProfileImageClick(@NonNull final ReviewContentVO reviewContent, final View v) {
        if (listener instanceof OnReviewListItemClickListener) {
            ((OnReviewListItemClickListener) listener).onProfileClick(profileImage, reviewContent.getMember().getEmail(), reviewContent.getMember().getId());
        }
    }

    private void onUnhelpfulClick(DeviceUser user, ReviewContentVO review, View v) {
        // A tap on an already selected button does nothing. A logged-in user gets an immediate
        // local toggle that keeps the two buttons exclusive. A logged-out user keeps the buttons
        // as they are, but the listener is still called. Ids go out as strings, so a zero seller
        // review id arrives as "0".
        if (!unhelpfulBtn.isSelected()) {
            if (user.isLoggedIn()) {
                unhelpfulBtn.setSelected(true);
                helpfulBtn.setSelected(false);
            }

            if (listener instanceof OnReviewListItemClickListener) {
                ((OnReviewListItemClickListener) listener).onUnhelpfulClick(String.valueOf(review.getProductId()),
                        String.valueOf(review.getReviewId()), String.valueOf(review.getSellerReviewId()));
            }
        }
    }

    private void onHelpfulClick(DeviceUser user, ReviewContentVO review, View v) {
        // Mirror of the unhelpful handler: it ignores repeat taps, selects locally only when
        // logged in, and always notifies the listener with the three ids as strings.
        if (!helpfulBtn.isSelected()) {
            if (user.isLoggedIn()) {
                helpfulBtn.setSelected(true);
                unhelpfulBtn.setSelected(false);
            }

            if (listener instanceof OnReviewListItemClickListener) {
                ((OnReviewListItemClickListener) listener).onHelpfulClick(String.valueOf(review.getProductId()),
                        String.valueOf(review.getReviewId()), String.valueOf(review.getSellerReviewId()));
            }
        }
    }

    private void onModifyClick(ReviewContentVO review, View v) {
        // Passes the product, vendor item, review and seller review ids, each turned into a string
        // with String.valueOf.
        if (listener instanceof OnReviewListItemClickListener) {
            ((OnReviewListItemClickListener) listener).onModifyClick(String.valueOf(review.getProductId()),
                    String.valueOf(review.getVendorItemId()), String.valueOf(review.getReviewId()), String.valueOf(review.getSellerReviewId()));
        }
    }

    private void onReportClick(ReviewContentVO review, View v) {
        // Reporting needs only the review and seller review ids, both as strings.
        if (listener instanceof OnReviewListItemClickListener) {
            ((OnReviewListItemClickListener) listener).onReportClick(String.valueOf(review.getReviewId()), String.valueOf(review.getSellerReviewId()));
        }
    }

    private void onOptionClick(ReviewContentVO review, View v) {
        // Hands over the whole review and the tapped view.
        if (listener instanceof OnReviewListItemClickListener) {
            ((OnReviewListItemClickListener) listener).onOptionClick(review, v);
        }
    }

    private void bindSurveyAnswers(List<ReviewSurveyAnswerVO> reviewSurveyAnswers) {
        // Seller lists hide the survey table; other screens show it and give it this review's
        // answers.
        if (activityType == ReviewActivityType.SELLER_LIST) {
            reviewSurveyAnswerTable.setVisibility(View.GONE);
        } else {
            reviewSurveyAnswerTable.setVisibility(View.VISIBLE);
            reviewSurveyAnswerTable.setAnswers(reviewSurveyAnswers);
        }
    }

    /**
     * The container and every existing child are hidden first, so only as many slots as there are
     * badges become visible. Children are reused by position. A new ImageView 17dp high is
     * inserted at index i when that slot is missing or not an ImageView. For example, with two
     * image children and three badges, children 0 and 1 are reused and a third is added at index
     * 2.
     */
    private void bindReviewerBadges(List<ReviewerBadgeVO> badges) {
        reviewerBadgeLayout.setVisibility(View.GONE);

        // One screen type shows no badges at all, and the container stays hidden.
        if (activityType == ReviewActivityType.MY_COUPANG) {
            return;
        }

        for (int i = 0; i < reviewerBadgeLayout.getChildCount(); i++) {
            reviewerBadgeLayout.getChildAt(i).setVisibility(View.GONE);
        }

        if (CollectionUtil.isEmpty(badges)) {
            return;
        }

        reviewerBadgeLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < badges.size(); i++) {
            ReviewerBadgeVO badge = badges.get(i);
            ImageView badgeImageView;

            if (reviewerBadgeLayout.getChildAt(i) instanceof ImageView) {
                badgeImageView = (ImageView) reviewerBadgeLayout.getChildAt(i);
            } else {
                int height = Dp.dpToPx(getContext(), 17);
                badgeImageView = new ImageView(getContext());
                badgeImageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
                badgeImageView.setAdjustViewBounds(true);
                badgeImageView.setBackgroundColor(getResources2().getColor(android.R.color.white));
                badgeImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                reviewerBadgeLayout.addView(badgeImageView, i);
            }

            // The image path is also passed as the cache key, and the load asks for no fade.
            if (StringUtil.isNotEmpty(badge.getBadgeImagePath())) {
                ImageLoader.getInstance().load(badge.getBadgeImagePath())
                        .cacheKey(badge.getBadgeImagePath())
                        .noFade()
                        .into(badgeImageView);
            }

            if (StringUtil.isNotEmpty(badge.getReviewerBadgeType())) {
                // The badge type string is compared with the enum constant names: vine and top
                // reviewer badges get their click handlers, and any other non-empty type has its
                // listener cleared.
                if (ReviewerBadgeType.VINE_REVIEWER.name().equals(badge.getReviewerBadgeType())) {
                    badgeImageView.setOnClickListener(ReviewListPageItemViewHolder.this::onVineReviewerBadgeClick);
                } else if (ReviewerBadgeType.TOP_REVIEWER.name().equals(badge.getReviewerBadgeType())) {
                    badgeImageView.setOnClickListener(ReviewListPageItemViewHolder.this::onTopReviewerBadgeClick);
                } else {
                    badgeImageView.setOnClickListener(null);
                }
            }
            badgeImageView.setVisibility(View.VISIBLE);
        }
    }

    private void onVineReviewerBadgeClick(View view) {
        if (listener instanceof OnReviewListItemClickListener) {
            ((OnReviewListItemClickListener) listener).onVineReviewerBadgeClick();
        }
    }

    private void onTopReviewerBadgeClick(View view) {
        if (listener instanceof OnReviewListItemClickListener) {
            ((OnReviewListItemClickListener) listener).onTopReviewerBadgeClick();
        }
    }

    /**
     * Callbacks the host implements to receive row actions. Each is invoked only through an
     * instanceof check on the inherited listener, so a listener without this interface receives
     * none of them. Ids arrive as strings made with String.valueOf.
     */
    public interface OnReviewListItemClickListener extends ReviewListListener {
        void onReportClick(String reviewId, String sellerReviewId);

        void onAttachedImageClick(String videoUrl, boolean isAutoPlayEnabled, String reviewId);

        void onTopReviewerBadgeClick();

        void onVineReviewerBadgeClick();

        void onAttachedItemSelected(int selected, List<ReviewAttachmentInfoVO> attachments);

        void onHelpfulClick(String productId, String reviewId, String sellerReviewId);

        void onUnhelpfulClick(String productId, String reviewId, String sellerReviewId);

        void onProfileClick(View imageView, String email, String userId);

        void onOptionClick(ReviewContentVO reviewContent, @NonNull View view);

        void onModifyClick(String productId, String vendorItemId, String reviewId, String sellerReviewId);
    }
}
