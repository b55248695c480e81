/*
 * Hosts the screen where a user types the body text of a review, prefilled from the "CONTENT"
 * argument and shaped by an optional "template" argument. The template supplies extra tooltip
 * pages, the hint, the title text and image buttons; each button opens a full image dialog. Every
 * edit and the DONE or back title-bar event write the text into a reused result intent as
 * "CONTENT" with RESULT_OK. setupViews must have bound the views before setupContent runs from
 * onActivityCreated, because setupContent dereferences every view field. The soft keyboard is
 * reopened after a delay on start and after the image dialog closes.
 */
package com.telvilia.mobile.domain.review.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewWriteAssistantVO;
import com.telvilia.mobile.domain.review.common.model.dto.TooltipVO;
import com.telvilia.mobile.domain.review.common.model.dto.WriteTemplateVO;
import com.telvilia.mobile.domain.review.common.view.ImageUtil;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewWriteLogInteractor;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ReviewContentInputFragment extends ReviewFragment implements TitleBarFragment.Callback {

    /**
     * Filled only from the template in setupContent; each entry becomes one flipper page placed
     * after the warning page.
     */
    private List<TooltipVO> tooltips = new ArrayList<>();
    /**
     * One intent is reused for every update, so each putExtra overwrites the previous "CONTENT"
     * value instead of building a new result.
     */
    private final Intent resultIntent = new Intent();
    private TextView titleView;
    private TextView lengthView;
    private AppCompatEditText contentEditText;
    private ViewFlipper tooltipFlipper;
    private ViewGroup guideButtonContainer;

    @NonNull
    private ImageView createAssistantView(@NonNull final ReviewWriteAssistantVO vo) {
        // The height is fixed at 30 dp in pixels while the width wraps, so adjustViewBounds lets
        // the width follow the icon's aspect ratio at that height.
        int height = Dp.toPx(getContext(), 30);
        final ImageView assistantView = new ImageView(getContext());
        assistantView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height));
        assistantView.setAdjustViewBounds(true);
        assistantView.setScaleType(ImageView.ScaleType.FIT_XY);
        assistantView.setBackgroundResource(R.drawable.common_shape_transparent);
        assistantView.setClickable(true);
        ImageUtil.loadImage(getContext(), vo.getIconUrl(), assistantView);
        assistantView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the dialog opens, and the dismiss listener below
                // brings it back.
                hideKeyboard(contentEditText);

                Bundle b = new Bundle();
                // The landing URL, not the icon URL, is what the dialog shows, passed under the
                // "imageUrl" key.
                b.putString("imageUrl", vo.getLandingUrl());

                ImageDialogFragment fragment = ImageDialogFragment.newInstance(b);
                fragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Refocuses the editor and shows the keyboard 300 ms after the dialog
                        // closes.
                        showKeyboardDelayed(300L);
                    }
                });

                // The dialog goes through the dialog wrapper module on the child fragment manager,
                // so it belongs to this fragment rather than the activity.
                ModuleManager.get(CommonModule.DIALOG_WRAPPER).showDialog(getChildFragmentManager(), fragment);
                // The assistant is identified in the log only by its sort value as a string.
                ReviewWriteLogInteractor.logContentInputAssistantClick(String.valueOf(vo.getSort()));
            }
        });

        return assistantView;
    }

    @NonNull
    private TextView createTooltipTextView(@NonNull String tooltip) {
        TextView textView = new CoupangTextView(getContext());
        textView.setText(tooltip);
        // getDimensionPixelSize already returns pixels, so the size is applied with
        // COMPLEX_UNIT_PX to avoid a second scaling.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(com.telvilia.mobile.domain.review.R.dimen.review_caption_text_size));
        textView.setTextColor(getResources().getColor(R.color.green_26a449));
        return textView;
    }

    /**
     * With null args nothing is prefilled, but the text listener and the warning page are still
     * installed. It should run once per view creation, because tooltips only grows and the flipper
     * and button container only gain children.
     */
    private void setupContent(Bundle args) {
        if (args != null) {

            String content = args.getString("CONTENT");
            contentEditText.setText(content);
            // A null content leaves the field empty and the counter at "0"; otherwise the counter
            // starts at the prefilled length, e.g. "good" gives "4".
            lengthView.setText(content != null ? String.valueOf(content.length()) : "0");


            WriteTemplateVO template = args.getParcelable("template");
            if (template != null) {

                if (CollectionUtil.isNotEmpty(template.getTooltips())) {
                    tooltips.addAll(template.getTooltips());
                }

                // The placeholder wins when non-empty; otherwise the template's content text
                // becomes the hint, and Html.fromHtml renders any markup in it.
                String hint = StringUtil.isNotEmpty(template.getContentPlaceholder()) ? template.getContentPlaceholder() : template.getContent();
                contentEditText.setHint(Html.fromHtml(hint));

                List<ReviewWriteAssistantVO> assistants = template.getAssistants();
                if (CollectionUtil.isNotEmpty(assistants)) {
                    // Sorts ascending by getSort in place in the template's own list, so sorts 3,
                    // 1, 2 produce buttons in the order 1, 2, 3.
                    Collections.sort(assistants, new Comparator<ReviewWriteAssistantVO>() {
                        @Override
                        public int compare(ReviewWriteAssistantVO vo1, ReviewWriteAssistantVO vo2) {
                            return vo1.getSort() - vo2.getSort();
                        }
                    });

                    for (int i = 0; i < assistants.size(); i++) {
                        ReviewWriteAssistantVO assistantVO = assistants.get(i);
                        ImageView assistantView = createAssistantView(assistantVO);
                        guideButtonContainer.addView(assistantView);
                    }
                }

                // This title is shown only while the field is empty, as the afterTextChanged
                // callback below decides.
                titleView.setText(template.getContentHint());
            }
        }

        // The listener is added after the prefill setText, so prefilling does not itself write a
        // result or recount.
        contentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Nothing to do.
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted, so an edit that only deletes
                // gives 0 and stores "" as the result. A DONE or back event later stores the full
                // text anyway. For example, deleting one character from "abc" stores "", and
                // typing "d" next stores "abd".
                setResultContent(count > 0 ? s.toString() : "");
                // Counts characters of the whole current text, not of the change.
                lengthView.setText(String.valueOf(s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked after every change, so the title reappears as soon as the last character
                // is removed.
                WidgetUtil.setVisible(titleView, StringUtil.isEmpty(s.toString()));
            }
        });

        //입력하고 있는 컨텐츠의 문제점이 있을 시 안내 문구 최상단에 들어와야한다.
        TextView warnView = createTooltipTextView(getString(com.telvilia.mobile.domain.review.R.string.review_write_content_warning_hint));
        // The warning page is recoloured red to stand apart from the green tooltip pages.
        warnView.setTextColor(getResources().getColor(com.telvilia.mobile.design.R.color.primary_red_01));
        // Added whether or not tooltips exist, so it is always page 0 of the flipper.
        tooltipFlipper.addView(warnView);

        //tooltip이 있을 때만 플리퍼를 처리한다.
        if (CollectionUtil.isNotEmpty(tooltips)) {
            for (TooltipVO tooltip : tooltips) {
                tooltipFlipper.addView(createTooltipTextView(tooltip.getTooltip()));
            }
            // Without tooltips the flipper keeps whatever visibility the layout gave it, even
            // though the warning page was added.
            tooltipFlipper.setVisibility(View.VISIBLE);
        }
    }

    public static ReviewContentInputFragment newInstance(Bundle args) {
        ReviewContentInputFragment review = new ReviewContentInputFragment();
        review.setArguments(args);
        return review;
    }

    private void setResultContent(String content) {
        // RESULT_OK is reset with each update, so the caller receives the latest text however the
        // activity finishes.
        resultIntent.putExtra("CONTENT", content);
        getActivity().setResult(Activity.RESULT_OK, resultIntent);
    }

    private void showKeyboardDelayed(long delay) {
        // Focus is taken at once; only the keyboard is deferred, by posting to the editor's own
        // queue.
        contentEditText.requestFocus();
        contentEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Any failure here, for example a missing context once the runnable fires, is only
                // logged.
                try {
                    SoftKeyboardManager.showKeyboard(getContext(), contentEditText);
                } catch (Exception e) {
                    L.d(ReviewContentInputFragment.this.getClass().getSimpleName(), e);
                }
            }
        }, delay);
    }

    @Override
    public void onTitleBarEvent(MultiFragmentEvent event, Object data) {
        switch (event) {

            // DONE and BACK_PRESSED share one path: the full current text is stored, then the
            // activity finishes. Other events are ignored.
            case DONE:
            case BACK_PRESSED:
                setResultContent(contentEditText.getText().toString());
                finishActivity();
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // super runs first so the base class has created the empty view and navigator; the content
        // is filled in, then the empty state is hidden.
        setupContent(getArguments());
        showEmptyState(false, null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return from the background, so the keyboard reopens 500
        // ms later each time.
        showKeyboardDelayed(500L);
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, @Nullable View container) {
        // The shared multi-fragment container provides a ViewStub that is swapped for this
        // screen's layout.
        ViewStub contentView = container.findViewById(R.id.content_view_multi_fragment);
        contentView.setLayoutResource(com.telvilia.mobile.domain.review.R.layout.fragment_review_content_input);
        contentView.inflate();
    }

    @Override
    protected void setupViews(LayoutInflater inflater, @Nullable View container) {
        // These lookups find views from the layout inflated in inflateContent, and setupContent
        // and the listeners dereference them all.
        titleView = container.findViewById(com.telvilia.mobile.domain.review.R.id.review_content_input_title);
        contentEditText = container.findViewById(com.telvilia.mobile.domain.review.R.id.review_content_text);
        tooltipFlipper = container.findViewById(com.telvilia.mobile.domain.review.R.id.review_tooltip_flipper);
        guideButtonContainer = container.findViewById(com.telvilia.mobile.domain.review.R.id.review_content_guide_btn_container);
        lengthView = container.findViewById(com.telvilia.mobile.domain.review.R.id.written_content_length);
    }
}
