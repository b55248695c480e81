/*
 * Lets the user type the body of a review and hands the text back to the host activity as a
 * RESULT_OK intent with a "CONTENT" extra. Once the activity exists, restoreContent fills the
 * editor, hint, tooltip list, disclaimer and a sorted row of guide image buttons from the
 * arguments and their WriteTemplateVO. bindArguments then adds a text watcher and shows or hides
 * the tooltip and disclaimer views. The view fields are looked up in inflateBodyContent and
 * dereferenced from onActivityCreated onward, so that lookup has to happen first. The keyboard is
 * raised after a delay on every start and again when a guide image dialog closes.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.common.wrapper.DialogWrapper;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewDropVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewWriteAssistantVO;
import com.telvilia.mobile.domain.review.common.model.dto.StyledToolTipVO;
import com.telvilia.mobile.domain.review.common.model.dto.WriteTemplateVO;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewWriteLogInteractor;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewDropView;
import com.telvilia.mobile.domain.review.presentation.viewmodels.ReviewContentInputViewModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class ReviewContentInputFragment extends Hilt_ReviewContentInputFragment implements TitleBarFragment.Callback {

    @Inject
    ReviewWriteLogInteractor logInteractor;

    @Inject
    DialogWrapper dialogWrapper;

    private ReviewContentInputViewModel viewModel;

    private TextView titleView;
    private AppCompatEditText contentEditText;
    private ViewFlipper tooltipFlipper;
    private ReviewDropView dropView;
    private TextView tooltipText;
    private LinearLayout tooltipLayout;
    private ViewGroup guideButtonContainer;
    private TextView writtenLengthView;
    private View footerLayout;

    /**
     * This one intent is reused for every result update, so each setResultContent call overwrites
     * the same CONTENT extra instead of building a new result.
     */
    private final Intent resultIntent2 = new Intent();
    /**
     * Filled from the template's tooltips in restoreContent.
     */
    private List tooltipItems = new ArrayList<>();
    /**
     * Styled tooltips from the REVIEW_TOOL_TIPS argument. It stays null when that key is absent or
     * no template is passed, and then bindArguments hides the tooltip layout.
     */
    private List tooltipList = null;
    /**
     * Set from REVIEW_DISCLAIMER. When it is null, the drop view keeps the visibility the layout
     * gives it.
     */
    private ReviewDropVO disclaimerVo = null;

    public ReviewContentInputFragment() { }

    // 컨텐츠 가이드에서 넥스트 버튼 이미지를 생성
    private ImageView createAssistantView(final ReviewWriteAssistantVO assistant) {
        final Context context = getContext();
        // The height is fixed at 30dp converted to pixels and the width wraps content, so
        // adjustViewBounds lets the width follow the image's aspect ratio at that height.
        final int buttonMinimumHeight = Dp.convertToPixels(context, 30);
        final ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, buttonMinimumHeight));
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setBackgroundResource(R.drawable.common_shape_transparent);
        imageView.setClickable(true);
        // 클릭버튼 image 세팅
        ImageLoader.requesterFromContext(getContext())
                .load(assistant.getIconUrl())
                .dontTransform()
                .into(imageView, LatencyManager.create().wrapListenerWithoutPage(assistant.getIconUrl(), imageView));
        // A click hides the keyboard, shows the assistant's landing URL as an image in a child
        // dialog, and logs the assistant's sort value as a string.
        ClickHookDispatcher.setOnClickListener(imageView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(contentEditText);

                Bundle imageDialogFragmentBundle = new Bundle();
                imageDialogFragmentBundle.putString("imageUrl", assistant.getLandingUrl());
                ImageDialogFragment imageDialogFragment =  ImageDialogFragment.newInstance(imageDialogFragmentBundle);
                imageDialogFragment.setDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // This puts focus back in the editor and reopens the keyboard 300 ms after
                        // the dialog is dismissed.
                        showKeyboardDelayed(300);
                    }
                });
                dialogWrapper.showFragmentDialog(getChildFragmentManager(), imageDialogFragment);

                logInteractor.logContentInputAssistantClick(String.valueOf(assistant.getSort()));
            }
        });
        return imageView;
    }

    private void bindArguments(final Bundle arguments) {
        // Content is restored before the watcher below is added, so the restored setText does not
        // fire it; the result intent is first written only when the user edits.
        if (arguments != null) {
            restoreContent(arguments);
        }

        contentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                setResultContent(count > 0 ? s.toString() : "");
                // The counter shows the full text length after the change, not the size of the
                // edit; typing "c" after "ab" shows 3.
                writtenLengthView.setText(String.valueOf(s.length()));
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // The title is visible only while the editor is empty and disappears as soon as
                // any text is entered.
                WidgetUtil.setVisibleOrGone(titleView, StringUtil.isEmpty(s.toString()));
            }
        });

        tooltipText.setVisibility(View.VISIBLE);
        // Only the first entry of tooltipList is rendered, and it must be a StyledToolTipVO or the
        // cast fails. An empty or missing list hides the whole tooltip layout instead.
        if (tooltipList == null || tooltipList.isEmpty()) {
            tooltipLayout.setVisibility(View.GONE);
        } else {
            tooltipText.setText(SpannedUtil.buildSpannableList(getContext(), ((StyledToolTipVO)tooltipList.get(0)).getTooltip()));
        }

        if (disclaimerVo != null) {
            dropView.setVisibility(View.VISIBLE);
            dropView.bind(disclaimerVo, false);
        }
    }

    private void restoreContent(final Bundle arguments) {
        // CONTENT is read before the template check, so the text and counter are restored even
        // when no template is passed. Everything after the early return needs a WriteTemplateVO.
        final String content = arguments.getString("CONTENT");
        contentEditText.setText(content);
        // The counter falls back to "0" when no content was passed.
        writtenLengthView.setText(content != null ? String.valueOf(content.length()) : "0");
        final WriteTemplateVO template = arguments.getParcelable("template");
        if (template == null) return;
        if (CollectionUtil.isNotEmpty(template.getTooltips())) {
            tooltipItems.addAll(template.getTooltips());
        }
        // Because of the early return above, the tooltip list, disclaimer and placeholder are read
        // only when a template exists.
        if (arguments.containsKey("REVIEW_TOOL_TIPS")) {
            tooltipList = (List) arguments.getSerializable("REVIEW_TOOL_TIPS");
        }
        if (arguments.containsKey("REVIEW_DISCLAIMER")) {
            disclaimerVo = arguments.getParcelable("REVIEW_DISCLAIMER");
        }
        if (arguments.containsKey("CONTENT_PLACE_HOLDER")) {
            // The placeholder list becomes one spannable hint. A null or empty list leaves the
            // layout's own hint in place.
            final List placeHolderList = (List) arguments.getSerializable("CONTENT_PLACE_HOLDER");
            if (placeHolderList != null && !placeHolderList.isEmpty()) {
                final SpannableString placeHolder = SpannedUtil.buildSpannableList(getContext(), placeHolderList);
                contentEditText.setHint(placeHolder);
            }
        }
        // 버튼 이미지 파라미터 셋팅
        final List<ReviewWriteAssistantVO> assistants = template.getAssistants();
        if (CollectionUtil.isNotEmpty(assistants)) {
            // This sorts the template's own list in place by ascending sort value, so buttons are
            // added left to right in that order; sorts 3, 1, 2 become 1, 2, 3.
            Collections.sort(assistants, (o1, o2) -> compareSort(o1, o2));
            for (int i = 0; i < assistants.size(); i++) {
                final ReviewWriteAssistantVO assistant = assistants.get(i);
                guideButtonContainer.addView(createAssistantView(assistant));
            }
        } else {
            // With no assistants the footer is INVISIBLE, not GONE, so it still takes up its space
            // in the layout.
            footerLayout.setVisibility(View.INVISIBLE);
        }
        titleView.setText(template.getContentHint());
    }

    private static int compareSort(ReviewWriteAssistantVO o1, ReviewWriteAssistantVO o2) {
        // This acts as an ascending comparator as long as the two sort values are close enough
        // that their difference fits in an int; for example, 5 and 2 give 3, so 2 sorts first.
        return o1.getSort() - o2.getSort();
    }

    /**
     * Arguments must be set here before the fragment is attached, because bindArguments reads them
     * in onActivityCreated.
     */
    public static ReviewContentInputFragment newInstance(final Bundle arguments) {
        final ReviewContentInputFragment fragment = new ReviewContentInputFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void inflateTopContent(LayoutInflater inflater, View view) {
        // This swaps the input layout into the shared content stub. A ViewStub can be inflated
        // only once, so this runs once per created view.
        ViewStub viewStub = view.findViewById(R.id.content_view_multi_fragment);
        viewStub.setLayoutResource(com.telvilia.mobile.domain.review.R.layout.fragment_review_content_input);
        viewStub.inflate();
    }

    @Override
    protected void inflateBodyContent(LayoutInflater inflater, View view) {
        // These ids come from the review module's R, while the stub id above comes from the
        // commonui R imported at the top.
        titleView = view.findViewById(com.telvilia.mobile.domain.review.R.id.review_content_input_title);
        contentEditText = view.findViewById(com.telvilia.mobile.domain.review.R.id.review_content_text);
        tooltipFlipper = view.findViewById(com.telvilia.mobile.domain.review.R.id.review_tooltip_flipper);
        dropView = view.findViewById(com.telvilia.mobile.domain.review.R.id.review_drop_view);
        tooltipText = view.findViewById(com.telvilia.mobile.domain.review.R.id.review_tooltip_text);
        tooltipLayout = view.findViewById(com.telvilia.mobile.domain.review.R.id.tool_tip_layout);
        guideButtonContainer = view.findViewById(com.telvilia.mobile.domain.review.R.id.review_content_guide_btn_container);
        writtenLengthView = view.findViewById(com.telvilia.mobile.domain.review.R.id.written_content_length);
        footerLayout = view.findViewById(com.telvilia.mobile.domain.review.R.id.footer_layout);
    }

    private void setResultContent(final String content) {
        // Every call sets RESULT_OK, so any edit, or the done and back paths, leaves the activity
        // with an OK result carrying the latest text. getActivity() must be non-null here.
        resultIntent2.putExtra("CONTENT", content);
        getActivity().setResult(Activity.RESULT_OK, resultIntent2);
    }

    private void showKeyboardDelayed(long delayMillis) {
        // Focus is requested at once, but showing the keyboard is posted through the editor's
        // handler after the delay. Any exception from showing it is logged at debug level and
        // dropped.
        contentEditText.requestFocus();
        contentEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    SoftKeyboardManager.showSoftInput(getContext(), contentEditText);
                } catch (Exception e) {
                    L.d(ReviewContentInputFragment.this.getClass().getSimpleName(), e);
                }
            }
        }, delayMillis);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding happens here, after inflateBodyContent has filled the view fields that
        // bindArguments and restoreContent use.
        bindArguments(getArguments());
        updateEmptyView(false, null);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment rather than to its activity.
        viewModel = new ViewModelProvider(ReviewContentInputFragment.this).get(ReviewContentInputViewModel.class);
    }

    @Override
    public void onReceiveEvent(MultiFragmentEvent event, Object obj) {
        // Done and back both save the current text as the result before finishing, so leaving with
        // back keeps the edits. Other events are ignored.
        switch (event) {
            case DONE:
            case BACK_PRESSED:
                setResultContent(contentEditText.getText().toString());
                finishActivity();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start with a 500 ms delay, longer than the 300 ms used after the
        // guide dialog closes.
        showKeyboardDelayed(500);
    }
}
