/*
 * Edits either the review body or its headline, chosen by TYPE, on top of the folded/expanded base
 * view. The shared uiData, when it is a WriteTemplateBodyVO, holds both the template texts (hints,
 * titles) and the ReviewContentVO being written. Switching between folded and expanded first
 * copies the editor text into that content object and rebinds both views, so the folded summary
 * shows what was typed. In body mode the editor is not focusable and a tap is forwarded through
 * callback2 with the current text and template hint; setContentText then writes the returned text
 * back. In headline mode the editor takes input directly, limited to 30 characters, with a length
 * counter kept current by a text watcher.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.WriteTemplateVO;
import com.telvilia.mobile.domain.review.model.dto.WriteTemplateBodyVO;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

public class ReviewWriteContentComponent extends ReviewWriteComponentView {

    public ReviewWriteContentComponent(Context context) {
        super(context);
    }

    public ReviewWriteContentComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReviewWriteContentComponent(Context context, TYPE type) {
        super(context);
        this.type = type;
    }

    public enum TYPE {CONTENT, HEADLINE}

    public interface Callback {
        void onContentClick(String content, String hint);
    }

    private AppCompatEditText contentEditText;
    private TextView titleView;
    private TextView foldedContentView;
    private TextView lengthView;
    /**
     * Separate from the base class Callback; this one receives editor taps in body mode.
     */
    private Callback callback2;
    private TYPE type;

    private TYPE getCurrentType() {
        // A null type, as left by the constructors without a TYPE, means body mode.
        return type == null ? TYPE.CONTENT : type;
    }

    @Nullable
    private WriteTemplateBodyVO getTemplateBodyFromUiData() {
        if (uiData instanceof WriteTemplateBodyVO) {
            WriteTemplateBodyVO bodyVO = (WriteTemplateBodyVO) uiData;
            // Replaces a missing content object with a new ReviewContentVO before returning;
            // saveInput and setContentText call methods on getContent() right after this without a
            // null check.
            bodyVO.setProductReview(bodyVO.getContent() == null ? new ReviewContentVO() : bodyVO.getContent());
            return bodyVO;
        }

        return null;
    }

    private void updateLengthText(@Nullable CharSequence charSequence) {
        if (getCurrentType() == TYPE.CONTENT) {
            // The Object cast gives both branches one type so String.valueOf prints either the
            // length or "0"; for "abc" this shows 3. Headline mode instead formats the count
            // against the 30-character limit.
            lengthView.setText(String.valueOf(charSequence != null ? (Object) charSequence.length() : "0"));
        } else {
            lengthView.setText(String.format(getContext().getString(R.string.review_title_text_input_length),
                    charSequence != null ? charSequence.length() : 0, 30));
        }
        // Marks the title as selected only while there is non-empty text.
        WidgetUtil.setSelected(titleView, StringUtil.isNotEmpty(charSequence));
    }

    private void saveInput() {
        WriteTemplateBodyVO writeTemplateBody = getTemplateBodyFromUiData();

        if (writeTemplateBody != null) {
            ReviewContentVO review = writeTemplateBody.getContent();
            String inputText = null;

            // Non-blank editor text wins; in body mode a blank editor keeps the stored content,
            // but in headline mode it leaves inputText null, which clears the headline.
            if (contentEditText != null && StringUtil.isNotBlank(contentEditText.getText().toString())) {
                inputText = contentEditText.getText().toString();
            } else if (getCurrentType() == TYPE.CONTENT && StringUtil.isNotBlank(review.getContent())) {
                inputText = review.getContent();
            }

            if (getCurrentType() == TYPE.CONTENT) {
                review.setContent(inputText);
            } else {
                review.setHeadline(inputText);
            }
            // Both views are rebound from the updated object so the folded summary matches the
            // saved text.
            writeTemplateBody.setProductReview(review);
            uiData = writeTemplateBody;
            bindFoldedData(writeTemplateBody);
            bindExpandedData(uiData);
        }
    }

    @Override
    public void expand() {
        // Saving before the state change keeps the typed text from being lost when the views are
        // rebound.
        saveInput();
        super.expand();
    }

    @Override
    public void fold() {
        saveInput();
        super.fold();
    }

    @Override
    void bindExpandedView(@NonNull final View expandedView) {
        this.titleView = expandedView.findViewById(R.id.review_content_title);
        this.contentEditText = expandedView.findViewById(R.id.review_content_text);
        this.lengthView = expandedView.findViewById(R.id.written_content_length);
    }

    @Override
    int getExpandedLayoutResId() {
        return R.layout.review_write_content_component;
    }

    @Override
    int getFoldedLayoutResId() {
        return R.layout.review_write_component_fold;
    }

    @Override
    public Object getReturnData() {
        return contentEditText.getText().toString();
    }

    @Override
    void bindFoldedView(@NonNull final View foldedView) {
        foldedContentView = foldedView.findViewById(R.id.review_write_content_text_fold);
    }

    @Override
    void bindExpandedData(@NonNull final Object contents) {
        if (!(contents instanceof WriteTemplateBodyVO)) {
            return;
        }

        WriteTemplateBodyVO bodyVO = (WriteTemplateBodyVO) contents;

        WriteTemplateVO template = bodyVO.getTemplate();
        ReviewContentVO review = bodyVO.getContent();

        if (getCurrentType() == TYPE.CONTENT) {
            // In body mode the editor cannot take focus or a keyboard; taps reach the click
            // listener below, which hands off to callback2.
            contentEditText.setFocusable(false);
            contentEditText.setFocusableInTouchMode(false);
            contentEditText.setHint(template == null ? "" : template.getContent());
            // The counter is reset to 0 first and only overwritten when stored body text exists.
            lengthView.setText("0");

            if (review != null && StringUtil.isNotBlank(review.getContent())) {
                contentEditText.setText(review.getContent());
                lengthView.setText(String.valueOf(review.getContent().length()));
            }

            titleView.setText(template == null ? getResources().getString(R.string.review_content_message_title) : template.getContentHint());
        } else {
            final int contentMinHeight = Dp.dpToPx(getContext(), 80);
            final InputFilter[] fArray = new InputFilter[1];
            // The 30-character filter matches the limit shown in the headline counter.
            fArray[0] = new InputFilter.LengthFilter(30);

            contentEditText.setFilters(fArray);
            contentEditText.setSingleLine();
            contentEditText.setMinHeight(contentMinHeight);
            titleView.setText(template == null ? getResources().getString(R.string.review_content_message_title) : template.getTitleHint());
            lengthView.setText(String.format(getContext().getString(R.string.review_title_text_input_length), 0, 30));

            if (review != null && StringUtil.isNotBlank(review.getHeadline())) {
                contentEditText.setText(review.getHeadline());
                lengthView.setText(String.format(getContext().getString(R.string.review_title_text_input_length),
                        review.getHeadline().length(), 30));
            }

            // Headline mode takes input directly, so focus moves into the editor.
            contentEditText.requestFocus();
        }

        // Reads the editor text when tapped, so the callback gets the latest text, not the text
        // present at bind time.
        contentEditText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback2 != null) {
                    callback2.onContentClick(contentEditText.getText().toString(), template.getContent());
                }
            }
        });

        contentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                // Keeps the counter and title selection in step with every edit.
                updateLengthText(s);
            }

            @Override
            public void afterTextChanged(@Nullable Editable s) {
            }
        });
    }

    @Override
    void bindFoldedData(@NonNull final Object contents) {
        if (!(contents instanceof WriteTemplateBodyVO)) {
            return;
        }

        WriteTemplateBodyVO bodyVO = (WriteTemplateBodyVO) contents;
        ReviewContentVO review = bodyVO.getContent();
        // This flag checks only the body text; in headline mode it still decides between the
        // stored headline and the template title.
        boolean reviewContentExists = review != null && StringUtil.isNotBlank(review.getContent());

        if (getCurrentType() == TYPE.CONTENT) {
            if (reviewContentExists) {
                foldedContentView.setText(review.getContent());
                setContentTextStyle(foldedContentView);
            } else {
                // With no body text, the template's hint is shown in the empty style instead.
                foldedContentView.setText(bodyVO.getTemplate().getContentHint());
                setEmptyTextStyle(foldedContentView);
            }
        } else {
            if (reviewContentExists) {
                foldedContentView.setText(review.getHeadline());
            } else {
                foldedContentView.setText(bodyVO.getTemplate().getTitle());
            }
        }
    }

    public void setContentText(@NonNull final String content) {
        WriteTemplateBodyVO writeTemplateBody = getTemplateBodyFromUiData();

        if (writeTemplateBody != null) {
            ReviewContentVO review = writeTemplateBody.getContent();
            // The text always goes into the body field, whichever TYPE this component has.
            review.setContent(content);
            writeTemplateBody.setProductReview(review);
            // Setting the editor text also fires the text watcher added in bindExpandedData, which
            // updates the counter; the lines below then set the counter directly too.
            contentEditText.setText(content);

            if (getCurrentType() == TYPE.CONTENT) {
                lengthView.setText(String.valueOf(content != null ? (Object) content.length() : "0"));
            } else {
                lengthView.setText(String.format(getContext().getString(R.string.review_title_text_input_length),
                        content != null ? content.length() : 0, 30));
            }

            // The views are not rebound here; the folded summary changes on the next expand or
            // fold.
            uiData = writeTemplateBody;
        }
    }

    public void setCallback(Callback callback2) {
        this.callback2 = callback2;
    }

    @Override
    protected void setContentTextStyle(@NonNull TextView contentView) {
        super.setContentTextStyle(contentView);
        // Adds the caption text size on top of the base class's content color.
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.review_caption_text_size));
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Hides the soft keyboard whenever the component stops being visible, so it does not stay
        // open over a hidden editor.
        if (visibility != View.VISIBLE) {
            SoftKeyboardUtil.hideSoftKeyboard(this.contentEditText);
        }
    }
}
