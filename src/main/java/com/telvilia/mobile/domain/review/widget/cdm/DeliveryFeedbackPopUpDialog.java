/*
 * Shows a delivery-feedback popup built from a DeliveryFeedbackVO and logs the user's response
 * through a DeliveryLogInteractor. The constructor stores the feedback and builds the interactor.
 * onCreate sizes the window, inflates the layout, binds views and calls setUp, which fills the
 * images and title and wires cancel, dismiss and OK handling. show logs a display. Skip and cancel
 * log a skip, and OK opens the CDM screen with the same feedback before dismissing and logging.
 */
package com.telvilia.mobile.domain.review.widget.cdm;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.R2;
import com.telvilia.mobile.domain.review.landing.intentbuilder.CdmRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.model.dto.DeliveryFeedbackPopupInfoVO;
import com.telvilia.mobile.domain.review.model.dto.DeliveryFeedbackVO;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.cdm.DeliveryLogInteractor;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class DeliveryFeedbackPopUpDialog extends Dialog {

    @BindView(R2.id.parent_layout)
    ViewGroup parentView;

    @BindView(R2.id.feedback_cdm_img)
    ImageView cdmImage;

    @BindView(R2.id.feedback_package_img)
    ImageView packageImage;

    @BindView(R2.id.feedback_title)
    TextView titleText;

    @BindView(R2.id.feedback_skip)
    Button skipBtn;

    @BindView(R2.id.feedback_ok)
    Button okBtn;

    private DeliveryFeedbackVO feedback;
    private DeliveryLogInteractor logInteractor;

    private OnDismissListener dismissListener;

    public DeliveryFeedbackPopUpDialog(final Context context, final DeliveryFeedbackVO deliveryFeedback) {
        super(context, R.style.DeliveryFeedbackDialog);

        final ReferrerStore referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);
        logInteractor = new DeliveryLogInteractor(referrerStore);

        // The feedback must be non-null before onCreate, because setUp reads its popup info
        // without a null check.
        setDeliveryFeedback(deliveryFeedback);
    }

    /**
     * Setting the feedback after onCreate does not refresh the images or title. The OK click reads
     * this field at click time, though, so it uses the new value.
     */
    public void setDeliveryFeedback(final DeliveryFeedbackVO deliveryFeedback) {
        feedback = deliveryFeedback;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must run before setContentView, because Android rejects window features requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            // Full width with wrapped height, and a transparent background so that only the
            // layout's own drawing shows.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(R.layout.popup_delivery_feedback);

        // Binding must come after setContentView so the views exist, and before setUp, which uses
        // them.
        ButterKnife.bind(this);

        setUp();
    }

    private void setUp() {
        setCancelable(true);

        // Cancelling counts as a skip. The skip and OK buttons call dismiss instead, so they do
        // not trigger this listener, and each action is logged once.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(final DialogInterface dialog) {
                logInteractor.logSkip();
            }
        });

        // Every close, including a cancel, arrives here and is passed on only when dismissListener
        // is non-null.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialog) {
                if (dismissListener != null) {
                    dismissListener.onDismiss(dialog);
                }
            }
        });

        final DeliveryFeedbackPopupInfoVO feedbackPopupInfo = feedback.getDeliveryFeedbackPopupInfo();
        // Without popup info, the images and title keep their layout defaults, but both buttons
        // still work.
        if (feedbackPopupInfo != null) {
            // An empty profile image leaves cdmImage with its layout image. Otherwise the image
            // string doubles as the cache key, and default_cdm shows until it loads.
            if (StringUtil.isNotEmpty(feedbackPopupInfo.getProfileImage())) {
                ImageLoader.getInstance()
                        .load(feedbackPopupInfo.getProfileImage())
                        .cacheKey(feedbackPopupInfo.getProfileImage())
                        .fitCenter()
                        .placeholder(R.drawable.default_cdm)
                        .into(cdmImage);
            }

            // Unlike the profile image, the package image is hidden outright when no attachment
            // path is given.
            if (StringUtil.isNotEmpty(feedbackPopupInfo.getDeliveryAttachmentPath())) {
                ImageLoader.getInstance()
                        .load(feedbackPopupInfo.getDeliveryAttachmentPath())
                        .cacheKey(feedbackPopupInfo.getDeliveryAttachmentPath())
                        .fitCenter()
                        .placeholder(R.drawable.default_delivery_complete)
                        .into(packageImage);
                packageImage.setVisibility(View.VISIBLE);
            } else {
                packageImage.setVisibility(View.GONE);
            }
            titleText.setText(SpannedUtil.toSpanned(feedbackPopupInfo.getTitle()));
        }
        // The order is: open the CDM screen with the current feedback, close the dialog, then log
        // OK.
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final CdmRemoteIntentBuilder.IntentBuilder intentBuilder = CdmRemoteIntentBuilder.create();
                intentBuilder.deliveryFeedback(feedback);
                intentBuilder.start(v.getContext());
                dismiss();
                logInteractor.logOk();
            }
        });
    }

    @Override
    public void show() {
        // Logs only after the window is shown, once per call.
        super.show();
        logInteractor.logShow();
    }

    @OnClick(R2.id.feedback_skip)
    public void setOnClickSkip(View view) {
        logInteractor.logSkip();
        dismiss();
    }
}
