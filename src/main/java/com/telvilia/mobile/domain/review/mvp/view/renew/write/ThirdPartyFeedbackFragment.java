/*
 * Runs the seller feedback screen. It inflates and binds the layout and builds a
 * ThirdPartyFeedbackPresenter from module-supplied resource, network, device-user and referrer
 * objects. It then hands the presenter the feedback info and product read from the arguments
 * bundle. User actions go to the presenter: thumb up or down, detractor chip toggles, the content
 * row, attaching or deleting an image, OK, and close. The presenter calls back through the
 * ThirdPartyFeedbackView methods to fill the seller row, reveal the detail section, open the
 * comment writing screen, navigate or close. Text written on that screen returns through
 * onActivityResult under request code 1.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.write;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.design.button.ArrowButton;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.R2;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewModule;
import com.telvilia.mobile.domain.review.landing.intentbuilder.ReviewContentWritingRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.model.dto.FeedbackDetractorItem;
import com.telvilia.mobile.domain.review.model.dto.ReviewCommentTemplateVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewEvaluationWriteVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewImageVO;
import com.telvilia.mobile.domain.review.model.dto.ThirdPartyFeedbackInfoVO;
import com.telvilia.mobile.domain.review.model.dto.ThirdPartyQuestionItemVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.ThirdPartyFeedbackApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.renew.ThirdPartySellerFeedbackLogInteractor;
import com.telvilia.mobile.domain.review.mvp.presenter.renew.write.ThirdPartyFeedbackPresenter;
import com.telvilia.mobile.domain.review.mvp.view.renew.widget.ReviewImageAttachView;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;
import com.telvilia.mobile.domain.review.widget.cdm.DetractorFlowLayout;
import com.telvilia.mobile.domain.review.widget.cdm.DetractorOptionView;
import com.telvilia.mobile.foundation.mvp.MvpFragment;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class ThirdPartyFeedbackFragment
        extends MvpFragment<ThirdPartyFeedbackView, ThirdPartyFeedbackPresenter>
        implements ThirdPartyFeedbackView, SellerFeedbackMaker {
    /**
     * Optional host callback stored by setListener; while it is null, closeScreen finishes the
     * host activity itself instead of reporting to a listener.
     */
    private SellerFeedbackMaker.SellerFeedbackListener sellerFeedbackListener;
    @BindView(R2.id.title_bar)
    ViewGroup titleBarLayout;
    @BindView(R2.id.scroll_view)
    ScrollView scrollView;
    @BindView(R2.id.content_body)
    ViewGroup contentBody;
    @BindView(R2.id.info_layout)
    ViewGroup infoLayout;
    @BindView(R2.id.retail_image)
    ImageView retailImage;
    @BindView(R2.id.seller_layout)
    ViewGroup sellerLayout;
    @BindView(R2.id.seller_icon)
    ImageView sellerIcon;
    @BindView(R2.id.seller_name)
    TextView sellerName;
    @BindView(R2.id.feedback_title)
    TextView titleText;
    @BindView(R2.id.feedback_thumb_group)
    RadioGroup thumbGroup;
    @BindView(R2.id.feedback_thumb_down)
    AppCompatRadioButton thumbDown;
    @BindView(R2.id.feedback_thumb_up)
    AppCompatRadioButton thumbUp;

    @BindView(R2.id.feedback_container)
    ViewGroup feedbackDetailLayout;
    @BindView(R2.id.feedback_detail_title)
    TextView detailTitleText;
    @BindView(R2.id.feedback_option_layout)
    DetractorFlowLayout detractorOptionLayout;
    @BindView(R2.id.feedback_content_layout)
    ViewGroup feedbackContentLayout;
    @BindView(R2.id.feedback_content)
    TextView feedbackContent;
    @BindView(R2.id.attach_image_btn)
    ReviewImageAttachView attachImageBtn;
    @BindView(R2.id.feedback_ok)
    ViewGroup okBtn;
    @BindView(R2.id.feedback_ok_text)
    ArrowButton okText;
    /**
     * Resolved from ReviewModule only when get() is first called, which happens only in
     * showProductInfo when it navigates to the review screen.
     */
    @NonNull
    private final ModuleLazy<ReviewModelProvider> modelProvider = new ModuleLazy<>(ReviewModule.REVIEW_MODEL_PROVIDER);

    /**
     * The cast assumes every item given to showFeedbackInfo is a ThirdPartyQuestionItemVO; any
     * other FeedbackDetractorItem subtype throws ClassCastException here.
     */
    private void onOptionSelected(boolean selected, FeedbackDetractorItem item) {
        getPresenter().updateSelectedItem(selected, (ThirdPartyQuestionItemVO) item);
        hideLoading();
    }

    /**
     * Only the positive button acts; any other button value leaves the screen open and the
     * presenter untouched.
     */
    private void onCancelDialogClick(@NonNull DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            getPresenter().logSubmitClick();
            closeScreen();
        }
    }

    private void onCloseClicked() {
        getPresenter().onEditClick();
    }

    /**
     * The target is scrollView's own bottom edge in its parent's coordinates, animated on the
     * scrollY property over 600 ms.
     */
    private void scrollToBottom() {
        final int scrollYTo = scrollView.getBottom();
        final long duration = 600L;
        ObjectAnimator anim = ObjectAnimator.ofInt(scrollView, "scrollY", scrollYTo);
        anim.setDuration(duration);
        anim.start();
    }

    /**
     * Both OK views are disabled before submitting so a repeated tap cannot start a second
     * submission; restoreButtons re-enables them when showProductInfo receives no product.
     */
    private void onOkClicked() {
        okBtn.setEnabled(false);
        okText.setEnabled(false);
        getPresenter().submitFeedback();
        getPresenter().logSaveClick();
    }

    /**
     * Builds one wrap-content chip per item; the listener passes the toggle state and the chip's
     * data straight to onOptionSelected.
     */
    private DetractorOptionView createOptionView(FeedbackDetractorItem item) {
        DetractorOptionView optionView = new DetractorOptionView(getContext());
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        optionView.setLayoutParams(lp);
        optionView.setData(item);
        optionView.setOptionListener((selected, data) -> onOptionSelected(selected, data));
        return optionView;
    }

    private void restoreButtons() {
        boolean enabled = true;
        okBtn.setEnabled(enabled);
        okText.setEnabled(enabled);
        if (sellerFeedbackListener != null)
            sellerFeedbackListener.onBackRequested();
    }

    /**
     * A set listener decides what finishing means for an embedding screen; without one, the
     * activity is finished only if the fragment is still attached.
     */
    private void closeScreen() {
        if (sellerFeedbackListener != null)
            sellerFeedbackListener.onFinished();
        else {
            if (getActivity() != null)
                getActivity().finish();
        }
    }


    private DialogInterface.OnClickListener createCancelListener() {
        return (DialogInterface dialog, int which) -> {
            onCancelDialogClick(dialog, which);
        };
    }

    /**
     * Sets the collapsed start state: the title bar with a close button, the seller row shown, and
     * the detail, option, content and attach sections hidden until showReviewImages runs. okBtn is
     * INVISIBLE rather than GONE, so it still takes layout space and has a real top position for
     * the layout listener below.
     */
    private void initViews() {
        BaseTitleBar titleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER).createTitleBar(getActivity(),
                TitleBarStyle.WHITE_GNB_TITLE_CLOSE);
        NewGnbUtils.setStatusBarColor(getActivity(), com.telvilia.mobile.commonui.R.color.gray_fafafa);
        // createTitleBar can return null, in which case all title bar setup, including the close
        // callback, is skipped.
        if (titleBar != null) {
            titleBarLayout.addView(titleBar);
            titleBar.getLayoutBase().setBackgroundColor(getResources().getColor(com.telvilia.mobile.commonui.R.color.gray_fafafa));
            titleBar.getDelimiterLine().setVisibility(View.VISIBLE);
            titleBar.setTitle(getString(R.string.seller_feedback_title));
            titleBar.setCloseCallback(() -> onCloseClicked());
        }
        sellerLayout.setVisibility(View.VISIBLE);

        retailImage.setVisibility(View.GONE);
        feedbackDetailLayout.setVisibility(View.GONE);
        detractorOptionLayout.setVisibility(View.GONE);
        feedbackContentLayout.setVisibility(View.GONE);
        attachImageBtn.setVisibility(View.GONE);
        okBtn.setVisibility(View.INVISIBLE);

        thumbGroup.setClickable(true);

        // 16 dp converted for the screen density, e.g. 48 px at density 3.0, then applied to all
        // four sides of the attach area.
        int padding = Dp.toPx(getContext(), 16);
        attachImageBtn.setAttachPadding(padding, padding, padding, padding);
        attachImageBtn.setAttachImageButton(true);
        // Attaching opens the writing screen with true, and deleting asks the presenter to drop
        // that image; image taps and cancel do nothing.
        attachImageBtn.setImageComponentItemClickListener(new ReviewImageAttachView.OnImageComponentItemClickListener() {
            @Override
            public void onAttachButtonClick() {
                getPresenter().openWriteScreen(true);
            }

            @Override
            public void onImageClick(Object item) {
            }

            @Override
            public void onImageDeleteClick(Object item) {
                getPresenter().removeImage(item);
            }

            @Override
            public void onCancel() {
            }
        });

        // Waits for the first layout pass, when view positions are known, and removes itself at
        // once so the heights are set only one time.
        ViewTreeObserver vto = okBtn.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                CompatUtils.removeOnGlobalLayoutListener(okBtn, this);
                //info layout height
                int okTop = okBtn.getTop();
                // The info and detail sections both get the height between the title bar's bottom
                // and the OK button's top. For example, okTop 1800 and a title bottom of 168 give
                // 1632 px.
                int infoHeight = okTop - titleBarLayout.getBottom();
                infoLayout.getLayoutParams().height = infoHeight;
                feedbackDetailLayout.getLayoutParams().height = infoHeight;
            }
        });
    }

    /**
     * Stores the feedback info as a Parcelable and the product as a Serializable under the keys
     * onViewCreated reads back, so the keys must stay identical in both places.
     */
    public static ThirdPartyFeedbackFragment newInstance(@NonNull final ThirdPartyFeedbackInfoVO thirdPartyFeedbackInfoVO, @NonNull ReviewProductVO reviewProductVO) {
        ThirdPartyFeedbackFragment instance = new ThirdPartyFeedbackFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("feedbackInfo", thirdPartyFeedbackInfoVO);
        bundle.putSerializable("reviewProduct", reviewProductVO);

        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that are RESULT_OK and carry data are handled. Request code 1 is the one
        // showCommentTemplate uses, and its CONTENT extra carries the edited evaluation back to
        // the presenter.
        if ((data != null) && resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    ReviewEvaluationWriteVO evaluationWriteVO = data.getParcelableExtra("CONTENT");
                    if (evaluationWriteVO != null) {
                        getPresenter().applyEvaluation(evaluationWriteVO);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void setListener(SellerFeedbackMaker.SellerFeedbackListener listener) {
        sellerFeedbackListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding happens before the view is returned, so the @BindView fields and @OnClick
        // handlers are ready when onViewCreated calls initViews.
        View view = inflater.inflate(R.layout.fragment_seller_feedback, container, false);
        ButterKnife.bind(this, view);
        ReviewBaseLogInteractor.logPageUsage("ThirdPartyFeedbackFragment");
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // hideKeyboard does nothing once the fragment is detached from its activity.
        hideKeyboard();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs before the arguments check, so the views are set up even when missing
        // arguments end the screen immediately.
        initViews();
        if (getArguments() == null) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }
        // Each value is optional; a missing one is simply not passed on to the presenter.
        ThirdPartyFeedbackInfoVO thirdPartyFeedbackInfoVO = (ThirdPartyFeedbackInfoVO) getArguments().getParcelable("feedbackInfo");
        ReviewProductVO reviewProduct = (ReviewProductVO) getArguments().getSerializable("reviewProduct");

        if (thirdPartyFeedbackInfoVO != null) {
            getPresenter().bindFeedbackInfo(thirdPartyFeedbackInfoVO);
        }
        if (reviewProduct != null) {
            getPresenter().setProduct(reviewProduct);
        }
        getPresenter().logCancelClick();
    }

    @NonNull
    @Override
    public ThirdPartyFeedbackPresenter createPresenter() {
        // The same resource wrapper goes to both the presenter and the log interactor, while the
        // API interactor gets the network and device-user modules.
        ResourceWrapper resourceWrapper = ModuleManager.get(CommonModule.RESOURCE_WRAPPER);
        ReferrerStore referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);

        return new ThirdPartyFeedbackPresenter(resourceWrapper,
                new ThirdPartyFeedbackApiInteractor(ModuleManager.get(CommonModule.NETWORK),
                        ModuleManager.get(CommonModule.DEVICE_USER)),
                new ThirdPartySellerFeedbackLogInteractor(resourceWrapper, referrerStore)
        );
    }

    /**
     * Fills the seller row and the title. The badge loads with its URL as cache key and a seller
     * placeholder, and an empty company name hides the whole seller row. One chip is appended per
     * detractor item to whatever detractorOptionLayout already holds.
     */
    @Override
    public void showFeedbackInfo(@NonNull ThirdPartyFeedbackInfoVO companyInfoVO,
                           @NonNull String title, @NonNull List<FeedbackDetractorItem> detractorItems) {

        if (StringUtil.isNotEmpty(companyInfoVO.getCompanyBadge()))
            ImageLoader.get().load(companyInfoVO.getCompanyBadge())
                    .cacheKey(companyInfoVO.getCompanyBadge())
                    .fitCenter()
                    .placeholder(R.drawable.ic_seller)
                    .into(sellerIcon);
        if (StringUtil.isNotEmpty(companyInfoVO.getCompanyName())) {
            sellerLayout.setVisibility(View.VISIBLE);
            sellerName.setText(companyInfoVO.getCompanyName());
        } else
            sellerLayout.setVisibility(View.GONE);

        titleText.setText(title);

        for (FeedbackDetractorItem item : detractorItems) {
            DetractorOptionView optionView = createOptionView(item);
            detractorOptionLayout.addView(optionView);
        }
    }

    @Override
    public void hideLoading() {
        if (feedbackContentLayout.getVisibility() != View.VISIBLE) {
            feedbackContentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reveals the detail section under the thumb title. The content row shows the user's feedback
     * in dark text, or, when the feedback is null or empty, the content prompt in grey as a
     * placeholder. hidePositive hides the detractor chips, and the scroll is queued after all
     * visibility changes.
     */
    @Override
    public void showReviewImages(boolean hidePositive, @NonNull String thumbTitle, @NonNull String contentTitle,
                                 @Nullable String feedback, List<ReviewImageVO> attachImages) {
        detailTitleText.setText(thumbTitle);

        if (StringUtil.isNotEmpty(feedback)) {
            feedbackContent.setText(feedback);
            feedbackContent.setTextColor(getResources().getColor(com.telvilia.mobile.design.R.color.primary_black_text_02));
        } else {
            feedbackContent.setText(contentTitle);
            feedbackContent.setTextColor(getResources().getColor(com.telvilia.mobile.design.R.color.secondary_gray_text_01));
        }

        attachImageBtn.setItems(attachImages);
        okBtn.setVisibility(View.VISIBLE);
        feedbackDetailLayout.setVisibility(View.VISIBLE);
        feedbackContentLayout.setVisibility(View.VISIBLE);
        if (hidePositive)
            detractorOptionLayout.setVisibility(View.GONE);
        else
            detractorOptionLayout.setVisibility(View.VISIBLE);
        scheduleScroll();
    }

    /**
     * The 150 ms delay lets the layout pass that follows the visibility changes run before the
     * scroll animation starts.
     */
    private void scheduleScroll() {
        scrollView.postDelayed(() -> scrollToBottom(), 150L);
    }

    @Override
    public void showProductStatus(boolean isUpdate, @Nullable ReviewProductVO productVO) {
        if (productVO != null) {
            showCancelDialog(isUpdate);
        } else {
            closeScreen();
        }
    }

    @Override
    public void showProductInfo(@Nullable ReviewProductVO company) {
        // With a product and an attached activity, the navigator opens the review screen for that
        // product and this activity finishes. Otherwise the OK buttons are re-enabled so the user
        // can submit again.
        if ((company != null) && (getActivity() != null)) {
            ReviewModelProvider view = modelProvider.get();
            view.getNavigator(getActivity()).openReview(company);
            getActivity().finish();
        } else {
            restoreButtons();
        }
    }

    @Override
    public void showCommentTemplate(@NonNull ReviewEvaluationWriteVO evaluationWriteVO, @NonNull ReviewCommentTemplateVO reviewCommentTemplateVO) {
        // Opens the writing screen for a seller target with request code 1, which is the code
        // onActivityResult matches.
        ReviewContentWritingRemoteIntentBuilder.create()
                .reviewTarget(ReviewConstants.ReviewTarget.SELLER)
                .commentTemplate(reviewCommentTemplateVO)
                .evaluation(evaluationWriteVO)
                .startActivityForResult(getActivity(), 1);
    }

    @Override
    public void handleBackPress() {
        // Back presses take the same presenter path as the title bar close button.
        if (getPresenter() != null)
            getPresenter().onEditClick();
    }

    @Override
    public void showProgress() {
        if(getActivity() != null)
            getActivity().finish();
    }

    @Override
    public void showMessage(String s) {
        // A null or empty message is dropped instead of showing a blank toast.
        if(StringUtil.isNotEmpty(s))
            Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
    }

    /**
     * save picks which string fills the dialog title's placeholder, and the buttons read confirm
     * and cancel. The listener from createCancelListener acts only on the positive button.
     */
    private void showCancelDialog(boolean save) {
        String saveOrCancel = getString(save ? com.telvilia.mobile.commonui.R.string.str_save : com.telvilia.mobile.commonui.R.string.str_evaluation);
        CommonDialog.create(getActivity(), null,
                String.format(getString(R.string.seller_feedback_cancel_title), saveOrCancel),
                getString(R.string.seller_feedback_cancel_ok),
                getString(com.telvilia.mobile.commonui.R.string.str_cancel),
                null, createCancelListener())
                .show();
    }

    @OnClick(R2.id.feedback_content_layout)
    public void setOnClickContent(View view) {
        getPresenter().openWriteScreen(false);
    }

    /**
     * The OK container and its inner ArrowButton each take clicks, and both lead to the same
     * onOkClicked path.
     */
    @OnClick(R2.id.feedback_ok)
    public void setOnClickOkButton(View view) {
        onOkClicked();
    }

    @OnClick(R2.id.feedback_ok_text)
    public void setOnClickOkText(View view) {
        onOkClicked();
    }

    @OnClick(R2.id.feedback_thumb_down)
    public void setOnClickThumbDown(View view) {
        // The keyboard is hidden first; then the presenter switches to complain mode and logs the
        // tap, the same order the thumb-up handler uses for positive mode.
        hideKeyboard();

        getPresenter().showComplainMode();
        getPresenter().logThumbDownClick();
    }

    @OnClick(R2.id.feedback_thumb_up)
    public void setOnClickThumbUp(View view) {
        hideKeyboard();

        getPresenter().showPositiveMode();
        getPresenter().logThumbUpClick();
    }

    private void hideKeyboard() {
        if (getActivity() != null) {
            SoftKeyboardUtil.hideKeyboard(getActivity());
        }
    }
}
