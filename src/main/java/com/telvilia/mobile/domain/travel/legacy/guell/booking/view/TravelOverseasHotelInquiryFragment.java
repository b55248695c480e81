/*
 * Shows a screen where the user writes an inquiry about an overseas hotel product. The product id
 * is read from the hosting activity's "PRODUCT_ID" extra and handed to the presenter along with a
 * load interactor and an enroll interactor. The presenter drives the view through its callbacks.
 * onNoticesLoaded renders the notice texts as rows, then focuses the input and raises the
 * keyboard. showLoadError and showRequestError switch to the failed state. The cancel button,
 * enroll button and back press each pass the trimmed input text to the presenter. The presenter
 * then answers through onEnrollResult, showCancelConfirm, the toast methods or close.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.R2;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.interactor.TravelOverseasHotelInquiryEnrollInteractor;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.interactor.TravelOverseasHotelInquiryLoadInteractor;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.presenter.TravelOverseasHotelInquiryFragmentPresenter;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.source.TravelOverseasHotelInquiryIntentData;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager;
import com.telvilia.mobile.foundation.util.view.ToastUtil;

import java.util.List;

public class TravelOverseasHotelInquiryFragment extends TravelMvpBasedBookingFragment<TravelOverseasHotelInquiryView, TravelOverseasHotelInquiryFragmentPresenter>
        implements TravelOverseasHotelInquiryView {
    /**
     * Holds one text row per notice; it is emptied and hidden when no notices arrive.
     */
    @BindView(R2.id.notice_layout)
    ViewGroup noticeLayout;

    /**
     * Free-text inquiry input; its trimmed text is what every button and back press hands to the
     * presenter.
     */
    @BindView(R2.id.inquiry_content)
    EditText inquiryContent;

    /**
     * Rebuilds the notice rows on each call, so a second call replaces rows rather than appending
     * them. Each notice becomes one full-width, wrap-height text row whose spannable text comes
     * from SpannedUtil, and the container is then shown.
     */
    private void renderNotices(List<TextAttributeVO> notices) {
        // Cleared before the empty check, so rows from an earlier call never stay visible when a
        // null or empty list arrives.
        noticeLayout.removeAllViews();

        if (CollectionUtil.isEmpty(notices)) {
            WidgetUtil.setVisible(noticeLayout, false);
            return;
        }

        for (TextAttributeVO notice : notices) {
            TextView textView = new CoupangTextView(getContext());
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setText(SpannedUtil.toSpannable(notice));

            noticeLayout.addView(textView);
        }

        WidgetUtil.setVisible(noticeLayout, true);
    }

    /**
     * Focuses the input, then 300 ms later shows the keyboard for it. The runnable is posted on
     * the input's own queue, so it runs on the UI thread after the focus request.
     */
    private void showKeyboardOnFocus() {
        inquiryContent.requestFocus();

        inquiryContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                SoftKeyboardManager.showKeyboard(getActivity(),
                        inquiryContent);
            }
        }, 300);
    }

    /**
     * Builds empty intent data, then sets the product id from the hosting activity's extra; a
     * missing extra gives a null id.
     */
    private TravelOverseasHotelInquiryIntentData createIntentData() {
        final TravelOverseasHotelInquiryIntentData.Builder builder = new TravelOverseasHotelInquiryIntentData.Builder();

        TravelOverseasHotelInquiryIntentData data = builder.build();

        data.setProductId(getActivity().getIntent().getStringExtra("PRODUCT_ID"));

        return data;
    }

    /**
     * If the input method service is unavailable it returns without doing anything. Otherwise it
     * hides the keyboard for each given field's window, using flag 0, which means no special hide
     * flags.
     */
    private void hideKeyboard(EditText... textViews) {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (inputMethodManager == null) {
            return;
        }

        for (EditText textView : textViews) {
            inputMethodManager.hideSoftInputFromWindow(textView.getWindowToken(), 0);
        }
    }

    /**
     * Installed from onViewReady. The listener always returns false, so the EditText still handles
     * every event itself.
     */
    private void setupTouchListener() {
        // Keeps the parent from taking over the touch while the text field is being scrolled
        inquiryContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ViewParent parent = v.getParent();

                if (parent == null) {
                    return false;
                }

                // Masking strips the pointer index bits. Every action other than ACTION_UP (down,
                // move, cancel, pointer events) keeps the parent from intercepting, and only a
                // finger lift releases it.
                if ((event.getAction() & MotionEvent.ACTION_MASK) != MotionEvent.ACTION_UP) {
                    parent.requestDisallowInterceptTouchEvent(true);
                } else {
                    parent.requestDisallowInterceptTouchEvent(false);
                }

                return false;
            }
        });
    }

    public static TravelOverseasHotelInquiryFragment newInstance() {
        return new TravelOverseasHotelInquiryFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_travel_booking_inquiry;
    }

    @NonNull
    @Override
    public TravelOverseasHotelInquiryFragmentPresenter createPresenter() {
        return new TravelOverseasHotelInquiryFragmentPresenter(
                createIntentData(),
                ModuleManager.getModule(CommonModule.REFERRER_STORE),
                new TravelOverseasHotelInquiryLoadInteractor(getContext()),
                new TravelOverseasHotelInquiryEnrollInteractor(getContext())
        );
    }

    @Override
    public void onViewReady() {
        setupTouchListener();
    }

    @Override
    public void onResume() {
        // The base lifecycle runs first, then the presenter is resumed, each time the screen
        // returns to the foreground.
        super.onResume();

        presenter.onResume();
    }

    @Override
    public void onNoticesLoaded(List<TextAttributeVO> notices) {
        setEmptyViewStatus(false, null);

        renderNotices(notices);

        showKeyboardOnFocus();
    }

    @Override
    public void onEnrollResult(String message) {
        // A null or empty message falls back to a fixed string resource; in both cases the screen
        // then closes.
        if (StringUtil.isEmpty(message)) {
            ToastUtil.showStringRes(getContext(), com.telvilia.mobile.commonui.R.string.msg_qna_comment_02, true);
        } else {
            ToastUtil.showText(getContext(), message, true);
        }

        close();
    }

    @Override
    public void showLoadError() {
        setEmptyViewStatus(true, EmptyView.LoadStatus.FAIL);
    }

    @Override
    public void showToast(@StringRes int strRes) {
        ToastUtil.showStringRes(getContext(), strRes, true);
    }

    @Override
    public void showErrorMessage(String rCode, String rMessage) {
        if (StringUtil.isNotEmpty(rMessage)) {
            ToastUtil.showText(getContext(), rMessage, true);
        } else {
            ToastUtil.showStringRes(getContext(), com.telvilia.mobile.commonui.R.string.msg_network_status_error, true);
        }
    }

    @Override
    public void showRequestError(String rCode, String rMessage) {
        setEmptyViewStatus(true, EmptyView.LoadStatus.FAIL);
    }

    @Override
    public void close() {
        hideKeyboard(inquiryContent);

        getActivity().finish();
    }

    @Override
    public boolean onBackPressed() {
        presenter.onBackPressed(inquiryContent.getText().toString().trim());

        return true;
    }

    @Override
    public void showCancelConfirm() {
        CommonDialog.showConfirm(getActivity(),
                null,
                getString(R.string.travel_booking_inquiry_cancel_inquiry),
                getString(R.string.travel_booking_yes),
                getString(R.string.travel_booking_no),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            close();
                        }
                    }
                });
    }

    @OnClick(R2.id.button_cancel)
    void onClickButtonCancel() {
        // Trimming means whitespace-only input reaches the presenter as an empty string.
        presenter.onCancelClicked(inquiryContent.getText().toString().trim());

    }

    @OnClick(R2.id.button_enroll)
    void onClickButtonEnroll() {
        presenter.onEnrollClicked(inquiryContent.getText().toString().trim());
    }
}
