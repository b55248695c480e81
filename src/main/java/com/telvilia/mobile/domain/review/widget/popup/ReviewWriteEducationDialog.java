/*
 * Shows a one-time tutorial dialog the first time a user writes a review, pinned to the bottom
 * half of the screen, and logs when it is seen and how it is closed. Callers go through
 * createBuilder and show, which skips showing once ReviewSharedPref records that the tutorial was
 * seen. onCreate inflates the layout, binds the confirm button through ButterKnife, loads the
 * referrer store and logs the page view. Any later dismissal sets the seen flag, and confirm or
 * cancel log a click event carrying the current URL.
 */
package com.telvilia.mobile.domain.review.widget.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.R2;
import com.telvilia.mobile.domain.review.model.preference.ReviewSharedPref;
import com.telvilia.mobile.domain.review.schema.ReviewWriteReviewTutorialOkClick;
import com.telvilia.mobile.domain.review.schema.ReviewWriteReviewTutorialPageView;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.logger.SchemaModel;

/**
 * 최초 리뷰 작성시 보여주는 작성 Education 다이얼로그
 */
public class ReviewWriteEducationDialog extends Dialog {

    /**
     * Fetched in onCreate and read when logging confirm and cancel, so those paths expect onCreate
     * to have run.
     */
    private ReferrerStore referrerStore;

    public static class ReviewWriteEducationBuilder {
        private ReviewWriteEducationDialog dialog;

        /**
         * Shows the dialog first, so onCreate has already set its own layout, and only then
         * overrides it with half the screen height at the bottom. For a 1999 px screen the height
         * is (int) 999.5 = 999 px.
         */
        public void show() {
            if (ReviewSharedPref.isWriteEducation()) {
                return;
            }

            dialog.show();
            Window window = dialog.getWindow();
            if (window != null) {
                int height = (int) (DeviceInfoUtil.getScreenHeight(ModuleManager.<Context>get(CommonModule.APPLICATION_CONTEXT)) * 0.5F);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
                window.setGravity(Gravity.BOTTOM);
            }
        }

        private ReviewWriteEducationBuilder(@NonNull Context context) {
            dialog = new ReviewWriteEducationDialog(context);
        }
    }

    public static ReviewWriteEducationBuilder createBuilder(@NonNull Context context) {
        return new ReviewWriteEducationBuilder(context);

    }

    private ReviewWriteEducationDialog(@NonNull Context context) {
        super(context, R.style.DeliveryFeedbackDialog);
    }

    private void initReferrerStore() {
        referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);
    }

    private void initialize() {
        this.setCancelable(true);
        logSchema(ReviewWriteReviewTutorialPageView.builder().build());
    }

    private void logSchema(SchemaModel schemaModel) {
        FluentLogger.getInstance().withData(schemaModel).log();
    }

    @Override
    public void cancel() {
        super.cancel();
        // Logged with canceled set to true for back-key or outside-touch closes, after the dialog
        // is already gone.
        logSchema(ReviewWriteReviewTutorialOkClick.builder()
                .setCanceled(true)
                .addExtra("currentView", referrerStore.getCurrentUrl())
                .build());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Set after every dismissal, including confirm and cancel, since Android's cancel ends in
        // dismiss. From then on show returns early.
        ReviewSharedPref.setWriteEducation(true);
    }

    @OnClick(R2.id.education_confirm)
    public void onClickConfirm(View view) {
        // Uses dismiss rather than cancel, so only this canceled-false event is logged and the
        // cancel override does not run.
        dismiss();

        logSchema(ReviewWriteReviewTutorialOkClick.builder()
                .setCanceled(false)
                .addExtra("currentView", referrerStore.getCurrentUrl())
                .build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        setContentView(R.layout.popup_review_write_education);

        // Needs the content view set first, because the generated binding looks up the confirm
        // button in it.
        ButterKnife.bind(this);

        initReferrerStore();
        initialize();
    }
}
