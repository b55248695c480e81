/*
 * Provides one editable review text field that serves either as the review body (CONTENT) or as a
 * 30-character single-line headline (HEADLINE), on top of the expand/fold mechanics of
 * ReviewWriteComponentView. The shared `data` object, a WriteTemplateBodyVO, is the model.
 * bindExpandedData and bindFoldedData read it to fill the views. expand() and fold() first copy
 * the typed text back into it through saveContentFromInput, which then rebinds both views. A
 * TextWatcher keeps the length counter and title visibility in step with typing, and taps on the
 * body field are reported to the Callback.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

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

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.WriteTemplateVO;
import com.telvilia.mobile.domain.review.dto.WriteTemplateBodyVO;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.Objects;

public class ReviewWriteContentComponent extends ReviewWriteComponentView {
    @Nullable
    private Callback callback;
    /**
     * Bound in bindExpandedView, as are titleText and lengthText, so all three stay null until the
     * expanded layout is inflated. Methods that touch them without a null check assume that has
     * already happened.
     */
    @Nullable
    private AppCompatEditText contentEditText;
    @Nullable
    private TextView titleText;
    /**
     * Null when built through the XML or single-context constructors; getCurrentType then treats
     * the component as CONTENT.
     */
    @Nullable
    private TYPE type;
    /**
     * Bound only in bindFoldedView and written only by bindFoldedData.
     */
    @Nullable
    private TextView foldText;
    @Nullable
    private TextView lengthText;

    public ReviewWriteContentComponent(final Context context) {
        super(context);
    }

    public ReviewWriteContentComponent(final Context context,
                                       final TYPE type) {
        super(context);
        this.type = type;
    }

    public ReviewWriteContentComponent(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    private TYPE getCurrentType() {
        return (null == type) ? TYPE.CONTENT : type;
    }

    /**
     * Returns the shared data cast to WriteTemplateBodyVO, or null when data is absent or of
     * another type. Before returning, it hands setProductReview either the existing content object
     * or a new empty ReviewContentVO when getContent() is null. Callers such as setContentText and
     * saveContentFromInput then read getContent() and call setters on it.
     */
    private @Nullable
    WriteTemplateBodyVO getTemplateBodyFromUiData() {
        if (data instanceof WriteTemplateBodyVO) {
            final WriteTemplateBodyVO templateBodyVO = (WriteTemplateBodyVO) data;

            final ReviewContentVO reviewContentVO = Objects.isNull(templateBodyVO.getContent())
                    ? new ReviewContentVO()
                    : templateBodyVO.getContent();

            templateBodyVO.setProductReview(reviewContentVO);
            return templateBodyVO;
        }
        return null;
    }

    @Override
    void bindExpandedView(final View v) {
        titleText = v.findViewById(R.id.review_content_title);
        contentEditText = v.findViewById(R.id.review_content_text);
        lengthText = v.findViewById(R.id.written_content_length);
    }

    @Override
    public int getExpandedLayoutResId() {
        return R.layout.review_write_content_component;
    }

    /**
     * Copies the current input into data while the edit text still holds it, and only then lets
     * the superclass expand.
     */
    @Override
    public void expand() {
        saveContentFromInput();

        super.expand();
    }

    @Override
    int getFoldedLayoutResId() {
        return R.layout.review_write_component_fold;
    }

    @Override
    void bindFoldedView(final View v) {
        foldText = v.findViewById(R.id.review_write_content_text_fold);
    }

    /**
     * Same order as expand(): the input is saved and both views are rebound before the superclass
     * folds.
     */
    @Override
    public void fold() {
        saveContentFromInput();

        super.fold();
    }

    /**
     * contentEditText must already be bound, since it is dereferenced without a null check.
     */
    @Override
    public Object getReturnData() {
        return contentEditText.getText().toString();
    }

    @Override
    void bindExpandedData(final Object object) {
        // Ignored unless the object is a WriteTemplateBodyVO; writeTemplateVO and contentVO may
        // each still be null and are checked separately below.
        if (!(object instanceof WriteTemplateBodyVO)) {
            return;
        }

        final WriteTemplateBodyVO templateBodyVO = (WriteTemplateBodyVO) object;
        final WriteTemplateVO writeTemplateVO = templateBodyVO.getTemplate();
        final ReviewContentVO contentVO = templateBodyVO.getContent();

        if (getCurrentType() == TYPE.CONTENT) { //텍스트 작성하는 경우
            // In CONTENT mode the field never takes keyboard focus. Taps reach the click listener
            // set below and are reported through notifyEditTextFocused.
            contentEditText.setFocusable(false);
            contentEditText.setFocusableInTouchMode(false);
            final CharSequence hint = (null == writeTemplateVO) ? "" : SpannedUtil.toSpanned(getContext(), writeTemplateVO.getContentGuideText());
            contentEditText.setHint(hint);
            // The counter starts at "0" and is overwritten with the stored body's length, e.g. "5"
            // for a saved body of "hello".
            lengthText.setText("0");

            if (null != contentVO && StringUtil.isNotEmpty(contentVO.getContent())) {
                contentEditText.setText(contentVO.getContent());
                lengthText.setText(String.valueOf(contentVO.getContent().length()));
            }

            final String contentTitleText = null == writeTemplateVO ? getResources().getString(R.string.review_content_message_title)
                    : writeTemplateVO.getContentHint();
            titleText.setText(contentTitleText);
        } else { //제목 작성하는 경우
            // 80 dp converted to pixels for the current density, applied below as the minimum
            // height.
            final int newWidthHint = Dp.toPx(getContext(), 80);
            // setFilters replaces any existing filters with this single LengthFilter, capping the
            // headline at 30 characters. The same 30 is passed as the maximum to the length format
            // string.
            final InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(30);

            contentEditText.setFilters(FilterArray);
            contentEditText.setSingleLine();
            contentEditText.setMinHeight(newWidthHint);
            final String headlineTitleText = null == writeTemplateVO ? getResources().getString(R.string.review_content_message_title)
                    : writeTemplateVO.getTitleHint();
            titleText.setText(headlineTitleText);

            // The format receives the current length and 30, starting at (0, 30) and becoming, for
            // example, (12, 30) for a 12-character headline.
            lengthText.setText(String.format(getContext().getString(R.string.review_title_text_input_length),
                    0, 30));

            if (null != contentVO && StringUtil.isNotEmpty(contentVO.getHeadline())) {
                contentEditText.setText(contentVO.getHeadline());

                lengthText.setText(String.format(getContext().getString(R.string.review_title_text_input_length),
                        contentVO.getHeadline().length(), 30));
            }

            // Only HEADLINE mode requests focus, since the CONTENT field was made non-focusable
            // above.
            contentEditText.requestFocus();
        }

        // The click listener reports taps with the current text. The watcher runs
        // updateLengthAndTitle on every change, including those caused by setText in
        // setContentText.
        ClickHookDispatcher.setOnClickListener(contentEditText, v -> notifyEditTextFocused(writeTemplateVO, v));
        contentEditText.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
                    }

                    @Override
                    public void onTextChanged(final CharSequence t, final int b, final int c, final int a) {
                        updateLengthAndTitle(t);
                    }

                    @Override
                    public void afterTextChanged(final Editable arg0) {
                    }
                });
    }

    @Override
    void bindFoldedData(final Object object) {
        if (object instanceof WriteTemplateBodyVO) {

            final WriteTemplateBodyVO templateBodyVO = (WriteTemplateBodyVO) object;
            final ReviewContentVO contentVO = templateBodyVO.getContent();
            // Computed from the body text and used by both branches below.
            final boolean valid = (null != contentVO && StringUtil.isNotEmpty(contentVO.getContent()));

            if (getCurrentType() == TYPE.CONTENT) {
                if (valid) {
                    foldText.setText(contentVO.getContent());
                    setContentTextStyle(foldText);
                } else {
                    // With no body, the template's content hint is shown in the empty-text style.
                    // getTemplate() must then be non-null, since it is dereferenced directly.
                    foldText.setText(templateBodyVO.getTemplate().getContentHint());
                    setEmptyTextStyle(foldText);
                }
            } else {
                // HEADLINE mode leaves the text style unchanged and shows the headline, or the
                // template title as a placeholder.
                if (valid) {
                    foldText.setText(contentVO.getHeadline());
                } else {
                    foldText.setText(templateBodyVO.getTemplate().getTitle());
                }
            }
        }
    }

    /**
     * Writes the given text into the model and the field, then refreshes the counter; it does
     * nothing when data is not a WriteTemplateBodyVO. The text is stored with setContent in both
     * modes.
     */
    public void setContentText(final String content) {
        final WriteTemplateBodyVO templateBodyVO = getTemplateBodyFromUiData();

        if (null != templateBodyVO) {
            final ReviewContentVO contentVO = templateBodyVO.getContent();
            contentVO.setContent(content);
            templateBodyVO.setProductReview(contentVO);
            contentEditText.setText(content);

            if (getCurrentType() == TYPE.CONTENT) {
                // String.valueOf receives either an int or the string "0", so null content shows
                // "0" and "hello" shows "5".
                lengthText.setText(String.valueOf(null != content ? content.length() : "0"));
            } else {
                lengthText.setText(String.format(getContext().getString(R.string.review_title_text_input_length),
                        null != content ? content.length() : 0, 30));
            }
            data = templateBodyVO;
        }
    }

    /**
     * contentEditText 에 포커스가 갈경우 이벤트 전달
     */
    public void setCallback(final Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void setContentTextStyle(@NonNull final TextView tv) {
        super.setContentTextStyle(tv);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.review_caption_text_size));
    }

    /**
     * Sends the current input and the template's getContent() to the callback. writeTemplateVO
     * must be non-null whenever a callback is set, since it is dereferenced here.
     */
    private void notifyEditTextFocused(final WriteTemplateVO writeTemplateVO, final View v) {
        if (null != callback) {

            final String status = contentEditText.getText().toString();
            final String checkedText = writeTemplateVO.getContent();
            callback.onEditTextFocused(status, checkedText);
        }
    }

    /**
     * Runs on every text change. CONTENT shows a bare count and HEADLINE the count-of-30 format;
     * the title is visible only while the text is empty, so it disappears once typing begins.
     */
    private void updateLengthAndTitle(final CharSequence t) {
        if (getCurrentType() == TYPE.CONTENT) {
            lengthText.setText(String.valueOf(null != t ? t.length() : "0"));
        } else {
            lengthText.setText(String.format(getContext().getString(R.string.review_title_text_input_length),
                    null != t ? t.length() : 0, 30));
        }
        WidgetUtil.setVisible(titleText, StringUtil.isEmptyText(t));
    }

    /**
     * Chooses the text to store: non-empty input wins. Otherwise CONTENT keeps its previously
     * stored body, while HEADLINE stores null. The result goes into the body or the headline, data
     * is reassigned, and both folded and expanded views are rebound from it.
     */
    private void saveContentFromInput() {
        final WriteTemplateBodyVO templateBodyVO = getTemplateBodyFromUiData();

        if (null != templateBodyVO) {
            final ReviewContentVO contentVO = templateBodyVO.getContent();
            String text = null;

            // contentEditText is null before the expanded layout is bound; in that case only the
            // fallback below can supply text.
            if (null != contentEditText && StringUtil.isNotEmpty(contentEditText.getText().toString())) {
                text = contentEditText.getText().toString();
            } else if (getCurrentType() == TYPE.CONTENT
                    && StringUtil.isNotEmpty(contentVO.getContent())) { // 기존 데이터에 Content 가 있는 경우 해당 text 사용
                text = contentVO.getContent();
            }
            if (getCurrentType() == TYPE.CONTENT) {
                contentVO.setContent(text);
            } else {
                contentVO.setHeadline(text);
            }
            templateBodyVO.setProductReview(contentVO);
            data = templateBodyVO;
            bindFoldedData(templateBodyVO);
            bindExpandedData(data);
        }
    }

    @Override
    public void setVisibility(final int visibility) {
        super.setVisibility(visibility);
        // Any visibility other than VISIBLE, that is INVISIBLE or GONE, hides the soft keyboard
        // tied to the input field.
        if (visibility != View.VISIBLE) {
            SoftKeyboardUtil.hideKeyboard(contentEditText);
        }
    }

    /**
     * CONTENT edits the review body with a plain character counter; HEADLINE edits a single-line
     * title limited to 30 characters.
     */
    public enum TYPE {CONTENT, HEADLINE}

    /**
     * Receives taps on the CONTENT field, with the current input and the template's content text.
     */
    public interface Callback {
        void onEditTextFocused(String content, String contentHint);
    }
}
