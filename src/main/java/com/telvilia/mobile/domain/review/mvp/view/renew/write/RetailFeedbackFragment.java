/*
 * A fragment screen that collects a thumbs-up or thumbs-down rating for a delivery, with optional
 * detractor options, written content and attached images. It passes user actions to a
 * RetailFeedbackPresenter, and the presenter calls back into view methods such as
 * showDetractorFeedback, showFeedbackDetail, showProductInfo and setProductSelected. On view
 * creation it builds the title bar and hides the detail sections. It then reads the feedback info,
 * detractor list and optional product from its arguments and hands them to the presenter before
 * calling onViewReady. The flow ends through the SellerFeedbackListener set with setListener, or,
 * when none is set, by finishing the host activity.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.write;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.design.button.ArrowButton;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.R2;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewModule;
import com.telvilia.mobile.domain.review.landing.intentbuilder.ReviewContentWritingRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.model.DeliveryAgentType;
import com.telvilia.mobile.domain.review.model.dto.DetractorItemVO;
import com.telvilia.mobile.domain.review.model.dto.FeedbackDetractorItem;
import com.telvilia.mobile.domain.review.model.dto.FeedbackInfoVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewCommentTemplateVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewEvaluationWriteVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewImageVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.cdm.DeliveryFeedbackApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.cdm.DeliveryLogInteractor;
import com.telvilia.mobile.domain.review.mvp.presenter.renew.write.RetailFeedbackPresenter;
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

import java.util.ArrayList;
import java.util.List;

public class RetailFeedbackFragment extends MvpFragment<RetailFeedbackView, RetailFeedbackPresenter> implements RetailFeedbackView, SellerFeedbackMaker {

    /**
     * Used only by showProductInfo, to get a navigator that opens the product review screen.
     */
    @NonNull
    private final ModuleLazy<ReviewModelProvider> modelProvider = new ModuleLazy<>(ReviewModule.REVIEW_MODEL_PROVIDER);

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

    /**
     * The OK container and its inner ArrowButton both route to onOkClicked and are always enabled
     * or disabled as a pair.
     */
    @BindView(R2.id.feedback_ok)
    ViewGroup okBtn;

    @BindView(R2.id.feedback_ok_text)
    ArrowButton okText;

    /**
     * Stays null unless setListener is called; while null, finishFlow finishes the activity and
     * enableOkButton skips onBackRequested.
     */
    private SellerFeedbackListener sellerFeedbackListener;

    @OnClick(R2.id.feedback_thumb_down)
    public void setOnClickThumbDown(View v) {
        // The keyboard is hidden before the presenter is told, and the click notice goes out
        // before the selection itself.
        hideKeyboard();
        getPresenter().onThumbDownClicked();
        getPresenter().selectThumbDown();
    }

    @OnClick(R2.id.feedback_thumb_up)
    public void setOnClickThumbUp(View v) {
        hideKeyboard();
        getPresenter().onThumbUpClicked();
        getPresenter().selectThumbUp();
    }

    @OnClick(R2.id.feedback_ok)
    public void setOnClickOkButton(View v) {
        onOkClicked();
    }

    @OnClick(R2.id.feedback_ok_text)
    public void setOnClickOkText(View v) {
        onOkClicked();
    }

    @OnClick(R2.id.feedback_content_layout)
    public void setOnClickContent(View v) {
        getPresenter().onContentClicked(false);
    }

    /**
     * Wired to the title bar close button; the presenter decides what follows, for example by
     * calling setProductSelected.
     */
    private void onCloseClicked() {
        getPresenter().onCloseRequested();
    }

    private void scrollToBottom() {
        // Animates scrollY over 600 ms toward a value equal to the scroll view's bottom edge in
        // its parent.
        ObjectAnimator animator = ObjectAnimator.ofInt(scrollView, "scrollY", scrollView.getBottom());
        animator.setDuration(600).start();
    }

    private void hideKeyboard() {
        // getActivity is null once the fragment is detached, which can already be the case when
        // onDestroy calls this.
        if (getActivity() != null) {
            SoftKeyboardUtil.hideSoftKeyboard(getActivity());
        }
    }

    /**
     * Runs from onViewCreated before the presenter gets any data, so the hidden starting state is
     * in place before the presenter reveals sections.
     */
    private void initViews() {
        BaseTitleBar titleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER).build(getActivity(), TitleBarStyle.WHITE_GNB_TITLE_CLOSE);
        NewGnbUtils.setStatusBarColor(getActivity(), com.telvilia.mobile.commonui.R.color.gray_fafafa);
        // The builder may return null; the screen then has no close button, but back presses still
        // reach the presenter through handleBackPress.
        if (titleBar != null) {
            titleBarLayout.addView(titleBar);
            titleBar.getLayoutBase().setBackgroundColor(getResources().getColor(com.telvilia.mobile.commonui.R.color.gray_fafafa));
            titleBar.getDelimiterLine().setVisibility(View.VISIBLE);
            titleBar.setTitle(getString(R.string.seller_feedback_title));
            titleBar.setCloseCallback(() -> {
                onCloseClicked();
            });
        }

        retailImage.setVisibility(View.VISIBLE);
        sellerLayout.setVisibility(View.GONE);
        feedbackDetailLayout.setVisibility(View.GONE);
        detractorOptionLayout.setVisibility(View.GONE);
        feedbackContentLayout.setVisibility(View.GONE);
        attachImageBtn.setVisibility(View.GONE);

        // INVISIBLE rather than GONE keeps the button in layout, so the global layout listener
        // below can read a real getTop.
        okBtn.setVisibility(View.INVISIBLE);

        thumbGroup.setClickable(true);


        // 16 dp converted to pixels, for example 48 px on a density-3 screen, used on all four
        // sides.
        final int pad = Dp.toPx(getContext(), 16);
        attachImageBtn.setAttachPadding(pad, pad, pad, pad);
        attachImageBtn.setAttachImageButton(true);
        // Only delete and attach are forwarded; attach opens content writing like a tap on the
        // content area, but with the flag set to true.
        attachImageBtn.setImageComponentItemClickListener(new ReviewImageAttachView.OnImageComponentItemClickListener() {
            @Override
            public void onItemDelete(Object o) {
                getPresenter().onImageDeleted(o);
            }

            @Override
            public void onItemClick(Object o) {
            }

            @Override
            public void onCaptionClick2() {
            }

            @Override
            public void onAttachClick() {
                getPresenter().onContentClicked(true);
            }
        });

        // Size the info and detail areas to fill the space between the title bar and the OK button
        okBtn.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the sizing run only on the first global layout
                // pass.
                CompatUtils.removeOnGlobalLayoutListener(okBtn, this);
                // Example: OK button top at 1800 px and title bar bottom at 150 px gives 1650 px,
                // so both the info area and the detail area each fill the space between them.
                int layoutHeight = okBtn.getTop() - titleBarLayout.getBottom();
                infoLayout.getLayoutParams().height = layoutHeight;
                feedbackDetailLayout.getLayoutParams().height = layoutHeight;
            }
        });
    }


    /**
     * The keys used here must match the ones read in onViewCreated; the product may be null and is
     * stored as a Serializable, not a Parcelable.
     */
    public static RetailFeedbackFragment newInstance(
            @NonNull FeedbackInfoVO feedbackInfoVO,
            @NonNull ArrayList<DetractorItemVO> list,
            @Nullable ReviewProductVO reviewProductVO) {
        RetailFeedbackFragment f = new RetailFeedbackFragment();
        Bundle b = new Bundle();
        b.putParcelable("feedbackInfo", feedbackInfoVO);
        b.putParcelableArrayList("detractorList", list);
        b.putSerializable("reviewProduct", reviewProductVO);
        f.setArguments(b);
        return f;
    }


    /**
     * Ends the screen through the listener when one is set, otherwise by finishing the host
     * activity if still attached.
     */
    private void finishFlow() {
        if (sellerFeedbackListener != null) {
            sellerFeedbackListener.onFinished();
        } else {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    private void onOkClicked() {
        // Both OK views are disabled before submitting so further taps are ignored until
        // enableOkButton turns them back on.
        okBtn.setEnabled(false);
        okText.setEnabled(false);
        getPresenter().onSubmitClicked();
        getPresenter().submitFeedback();
    }

    /**
     * The cast holds for option views built in showDetractorFeedback, whose items come from a
     * DetractorItemVO list; any option change also makes the content area visible.
     */
    private void onOptionSelected(boolean check, FeedbackDetractorItem item) {
        getPresenter().onDetractorOptionChanged(check, (DetractorItemVO) item);
        clearInput();
    }


    @Override
    public void showProductInfo(@Nullable ReviewProductVO productVO) {
        // No product, or a detached fragment, re-enables OK; otherwise the product review screen
        // is opened and this activity finishes.
        if (productVO == null || getActivity() == null) {
            enableOkButton();
        } else {
            modelProvider.get().createReviewNavigator(getActivity()).openProductReview(productVO);
            getActivity().finish();
        }
    }

    @Override
    public void showEvaluationTemplate(@NonNull ReviewEvaluationWriteVO writeVO, @NonNull ReviewCommentTemplateVO templateVO) {
        // Request code 1 must match the case handled in onActivityResult.
        ReviewContentWritingRemoteIntentBuilder.create()
                .setTarget(ReviewConstants.ReviewTarget.SELLER)
                .setCommentTemplate(templateVO)
                .setEvaluation(writeVO)
                .startForResult(getActivity(), 1);
    }

    private DetractorOptionView createOptionView(FeedbackDetractorItem item) {
        DetractorOptionView view = new DetractorOptionView(getContext());
        // WRAP_CONTENT margin params let the flow layout size each option to its own content.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        view.setData(item);

        view.setOptionListener((selected, item1) -> onOptionSelected(selected, item1));
        return view;
    }

    /**
     * Despite its name, it only makes the content area visible and leaves any text untouched.
     */
    @Override
    public void clearInput() {
        if (feedbackContentLayout.getVisibility() != View.VISIBLE) {
            feedbackContentLayout.setVisibility(View.VISIBLE);
        }
    }

    private void enableOkButton() {
        okBtn.setEnabled(true);
        okText.setEnabled(true);
        // Re-enabling OK also reports onBackRequested to the listener, when one is set.
        if (sellerFeedbackListener != null) {
            sellerFeedbackListener.onBackRequested();
        }
    }

    private DialogInterface.OnClickListener createCancelListener() {
        return (dialog, which) -> {
            // Only the positive button confirms the cancel and ends the flow; any other button
            // leaves the screen as it is.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                getPresenter().onCancelConfirmed();
                finishFlow();
            }
        };
    }

    private void showCancelDialog(boolean hasSelectedText) {
        // The message formats either the save or the evaluation string into the cancel title,
        // depending on hasSelectedText; the dialog has no title.
        CommonDialog.createDialog(getActivity(), null,
                String.format(getString(R.string.seller_feedback_cancel_title), getString(hasSelectedText ? com.telvilia.mobile.commonui.R.string.str_save : com.telvilia.mobile.commonui.R.string.str_evaluation)),
                getString(R.string.seller_feedback_cancel_ok),
                getString(com.telvilia.mobile.commonui.R.string.str_cancel),
                null,
                createCancelListener()).show();
    }

    @Override
    public void setListener(SellerFeedbackListener listener) {
        sellerFeedbackListener = listener;
    }

    @Override
    public void handleBackPress() {
        // Does nothing when no presenter exists yet.
        if (getPresenter() != null) {
            getPresenter().onCloseRequested();
        }
    }

    @Override
    public void setProductSelected(boolean selected, @Nullable ReviewProductVO vo) {
        // A product leads to a confirmation dialog, worded by selected; with no product the flow
        // ends at once.
        if (vo != null) {
            showCancelDialog(selected);
        } else {
            finishFlow();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an intent, or not RESULT_OK, are ignored; only request 1 with a CONTENT
        // extra reaches the presenter.
        if (data == null) {
            return;
        }

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    ReviewEvaluationWriteVO parcelableExtra = data.getParcelableExtra("CONTENT");
                    if (parcelableExtra != null) {
                        getPresenter().onContentWritten(parcelableExtra);
                    }
                    break;
                default:
                    // do nothing
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_seller_feedback, container, false);
        ButterKnife.bind(this, view);
        ReviewBaseLogInteractor.logPageUsage("RetailFeedbackFragment");
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideKeyboard();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // Without arguments the activity is finished and the presenter receives nothing.
        if (getArguments() == null) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else {
            FeedbackInfoVO infoVO = getArguments().getParcelable("feedbackInfo");
            ReviewProductVO selectedProduct = (ReviewProductVO) getArguments().getSerializable("reviewProduct");
            ArrayList<DetractorItemVO> detractorItems = getArguments().getParcelableArrayList("detractorList");
            // A missing info object skips binding, but onViewReady is still called.
            if (infoVO != null) {
                getPresenter().bindFeedbackInfo(infoVO, detractorItems, selectedProduct);
            }
            getPresenter().onViewReady();
        }
    }

    @Override
    public void showDetractorFeedback(@NonNull FeedbackInfoVO infoVO, @NonNull List<DetractorItemVO> detractorItems) {
        // The agent image is loaded only when a path is present; otherwise the retail image keeps
        // its layout content.
        if (StringUtil.isNotEmpty(infoVO.getDeliveryAgentImagePath())) {
            ImageLoader.getInstance().load(infoVO.getDeliveryAgentImagePath())
                    .tag(infoVO.getDeliveryAgentImagePath()).fitCenter()
                    .placeholder(R.drawable.default_cdm).into(retailImage);
        }

        // An HTML title is used when it has text; otherwise a title is built from the agent name,
        // and it stays unset when the name is empty too.
        SpannableString titleString = SpannedUtil.fromHtml(infoVO.getTitle());
        if (StringUtil.hasText(titleString)) {
            titleText.setText(titleString);
        } else {
            if (StringUtil.isNotEmpty(infoVO.getDeliveryAgentName())) {
                // The TPL agent type selects the plain delivery label; every other type selects
                // the rocket delivery label.
                String slDeliveryType = DeliveryAgentType.TPL.getCode().equals(infoVO.getDeliveryAgentType().getCode()) ?
                        getResources().getString(R.string.delivery) :
                        getResources().getString(com.telvilia.mobile.commonui.R.string.rocket_delivery);
                titleText.setText(String.format(getString(R.string.delivery_feedback_title), infoVO.getDeliveryAgentName(), slDeliveryType));
            }

        }

        // One option view is added per detractor item, in list order.
        for (FeedbackDetractorItem item : detractorItems) {
            detractorOptionLayout.addView(createOptionView(item));
        }
    }

    @Override
    public void showFeedbackDetail(boolean isBadFeedback, @NonNull String name, @NonNull String title, @Nullable String content, List<ReviewImageVO> images) {
        detailTitleText.setText(name);
        // Written content is shown in primary black text; without it, the title is shown in
        // secondary gray text in its place.
        if (StringUtil.isNotEmpty(content)) {
            feedbackContent.setText(content);
            feedbackContent.setTextColor(getResources().getColor(com.telvilia.mobile.design.R.color.primary_black_text_02));
        } else {
            feedbackContent.setText(title);
            feedbackContent.setTextColor(getResources().getColor(com.telvilia.mobile.design.R.color.secondary_gray_text_01));
        }

        attachImageBtn.setItems(images);

        okBtn.setVisibility(View.VISIBLE);
        feedbackDetailLayout.setVisibility(View.VISIBLE);
        feedbackContentLayout.setVisibility(View.VISIBLE);
        // Detractor options are hidden for bad feedback and shown otherwise; OK, detail and
        // content become visible in both cases.
        if (isBadFeedback) {
            detractorOptionLayout.setVisibility(View.GONE);
        } else {
            detractorOptionLayout.setVisibility(View.VISIBLE);
        }
        scrollToBottomDelayed();
    }

    private void scrollToBottomDelayed() {
        // The 150 ms delay gives the sections just made visible time to be laid out before the
        // scroll starts.
        scrollView.postDelayed(() -> {
            scrollToBottom();
        }, 150);
    }

    @Override
    @NonNull
    public RetailFeedbackPresenter createPresenter() {
        // The resource wrapper and referrer store come from ModuleManager, while each presenter
        // gets its own API and log interactors.
        ResourceWrapper resourceWrapper = ModuleManager.get(CommonModule.RESOURCE_WRAPPER);
        ReferrerStore referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);
        return new RetailFeedbackPresenter(resourceWrapper, new DeliveryFeedbackApiInteractor(), new DeliveryLogInteractor(referrerStore));
    }
}
