/*
 * Renders a search feedback card that asks whether the results helped, and walks the user through
 * three states kept in the bound entity. bind takes a list entity and hides the card unless it is
 * a FeedbackEntity. It then applies the stored status, the title layout, the question rows and the
 * result texts. Like and question taps move the card to FINISH, a dislike tap moves it to
 * IN_PROGRESS to show the questions, and the modify-response tap returns it to INIT. Every status
 * change is written back into the entity, so a reused row bound to the same entity shows the same
 * state.
 */
package com.telvilia.mobile.domain.search.feedback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.FeedbackQuestion;
import com.telvilia.mobile.common.dto.search.enums.feedback.FeedbackStatus;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.FeedbackEntity;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemClickable;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.List;

public class SearchFeedbackView extends LinearLayout implements IViewHolder<CommonListEntity>, View.OnClickListener, ViewInnerItemClickable {
    @NonNull
    private FeedbackEntity feedbackEntity;
    private LinearLayout titleLayout;
    private TextView titleView;
    private View inProgressView;
    private View dislikeButton;
    private LinearLayout contentsLayout;
    private View resultView;
    private TextView resultTitleView;
    private TextView resultSubTitleView;
    private TextView modifyResponseView;

    /**
     * Optional receiver for like, dislike and question taps; each tap checks it for null, and the
     * modify-response tap never reaches it.
     */
    private ViewInnerItemListener.ClickListener clickListener;

    public SearchFeedbackView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
    }

    public SearchFeedbackView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflates into this layout itself, so every findViewById below searches the inflated
        // children.
        inflate(getContext(), R.layout.item_search_feedback_view, this);
        bindMainViews();
        bindResultViews();
    }

    private void bindMainViews() {
        inProgressView = findViewById(R.id.feedback_in_progress_view);
        titleLayout = (LinearLayout) findViewById(R.id.search_feedback_title_layout);
        titleView = (TextView) findViewById(R.id.feedback_title);
        findViewById(R.id.like_button).setOnClickListener(this);
        dislikeButton = findViewById(R.id.dislike_button);
        dislikeButton.setOnClickListener(this);
        contentsLayout = (LinearLayout) findViewById(R.id.contents_layout);
    }

    private void bindResultViews() {
        resultView = findViewById(R.id.feedback_result_view);
        resultTitleView = (TextView) findViewById(R.id.feedback_result_title);
        resultSubTitleView = (TextView) findViewById(R.id.feedback_result_sub_title);
        modifyResponseView = (TextView) findViewById(R.id.modify_response_view);
        modifyResponseView.setOnClickListener(this);
    }

    private void setSpannedText(List<TextAttributeVO> attributeVOList, TextView target) {
        // A null or empty list leaves the target's current text in place, so a reused view keeps
        // the text from an earlier bind.
        if (CollectionUtil.isEmpty(attributeVOList)) {
            return;
        }
        SpannedUtil.SpannableBuilder builder = new SpannedUtil.SpannableBuilder();
        builder.appendAttributes(attributeVOList);
        target.setText(builder.build());
    }

    private CoupangTextView createSubTitleView(List<TextAttributeVO> list) {
        CoupangTextView textView = new CoupangTextView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, Dp.toPx(getContext(), 8), 0, Dp.toPx(getContext(), 8));
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        setSpannedText(list, textView);
        return textView;
    }

    private View createQuestionView(FeedbackQuestion feedbackQuestion) {
        // Passing contentsLayout with attachToRoot false gives the row that parent's layout params
        // without adding it; the caller adds it.
        View questionView = LayoutInflater.from(getContext()).inflate(R.layout.item_feedback_question_box_view, contentsLayout, false);
        CoupangTextView textView = (CoupangTextView) questionView.findViewById(R.id.question);
        // The question is stored as the tag so the handler reacts only to rows built here, and the
        // listener can read the chosen question from the view.
        questionView.setTag(feedbackQuestion);
        textView.setText(feedbackQuestion.getQuestion());
        questionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getTag() instanceof FeedbackQuestion) {
                    // Answering a question ends the flow as the like button does, and the result
                    // view shows before the listener hears of it.
                    setFeedbackStatus(FeedbackStatus.FINISH);
                    if (clickListener != null) {
                        clickListener.onInnerItemClick(feedbackEntity, view);
                    }
                }
            }
        });
        return questionView;
    }

    private void setFeedbackTitleView(@NonNull FeedbackEntity feedbackEntity) {
        LayoutParams layoutParams = (LayoutParams) titleLayout.getLayoutParams();
        // Bottom-placed cards lay the title row out horizontally with no margins; every other view
        // type stacks it vertically with 16dp above and 8dp below.
        if (CommonViewType.FEEDBACK_BOTTOM.equals(feedbackEntity.getCommonViewType())) {
            titleLayout.setOrientation(HORIZONTAL);
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            titleLayout.setOrientation(VERTICAL);
            layoutParams.setMargins(0, Dp.toPx(getContext(), 16), 0, Dp.toPx(getContext(), 8));
        }
        setSpannedText(feedbackEntity.getTitle(), titleView);
    }

    private void setFeedbackContentsView(@NonNull FeedbackEntity feedbackEntity) {
        // Rows are added on every bind, so clearing first keeps a reused view from piling up
        // questions from earlier entities.
        contentsLayout.removeAllViews();
        // Restores visibility that an earlier bind, with a non-feedback entity or no questions,
        // may have set to GONE.
        setVisibility(View.VISIBLE);
        // With no questions the whole card is hidden, not only the contents area, so the like
        // button is gone too.
        if (CollectionUtil.isEmpty(feedbackEntity.getQuestions())) {
            setVisibility(View.GONE);
            return;
        }
        // The subtitle row comes first, then one row per question in list order.
        CoupangTextView title = createSubTitleView(feedbackEntity.getSubTitle());
        contentsLayout.addView(title);
        for (FeedbackQuestion feedbackQuestion : feedbackEntity.getQuestions()) {
            contentsLayout.addView(createQuestionView(feedbackQuestion));
        }
    }

    private void setFeedbackResultView(@NonNull FeedbackEntity feedbackEntity) {
        setSpannedText(feedbackEntity.getResultTitle(), resultTitleView);
        setSpannedText(feedbackEntity.getResultSubTitle(), resultSubTitleView);
        setSpannedText(feedbackEntity.getModifyResponse(), modifyResponseView);
        // The modify text is set even when it is hidden; only the flag decides whether it shows.
        modifyResponseView.setVisibility(feedbackEntity.isShowModifyResponse() ? VISIBLE : GONE);
    }

    private void setFeedbackStatus(FeedbackStatus status) {
        // INIT and IN_PROGRESS both keep the in-progress view shown, and only IN_PROGRESS reveals
        // the questions and selects the dislike button; FINISH swaps to the result view. Any other
        // status falls back to the INIT layout.
        switch (status) {
            case IN_PROGRESS:
                inProgressView.setVisibility(VISIBLE);
                resultView.setVisibility(GONE);
                contentsLayout.setVisibility(VISIBLE);
                dislikeButton.setSelected(true);
                break;
            case FINISH:
                inProgressView.setVisibility(GONE);
                resultView.setVisibility(VISIBLE);
                contentsLayout.setVisibility(GONE);
                dislikeButton.setSelected(false);
                break;
            case INIT:
            default:
                inProgressView.setVisibility(VISIBLE);
                resultView.setVisibility(GONE);
                contentsLayout.setVisibility(GONE);
                dislikeButton.setSelected(false);
                break;
        }
        // Saving the status into the entity lets bind restore it when the row scrolls back into
        // view.
        feedbackEntity.setFeedbackStatus(status);
    }

    @Override
    public void bind(CommonListEntity viewTypeEntity, @Nullable ViewEventSender viewEventSender) {
        // Rows of other types can reach this holder; they are hidden instead of drawn with stale
        // data.
        if (!(viewTypeEntity instanceof FeedbackEntity)) {
            setVisibility(GONE);
            return;
        }
        feedbackEntity = (FeedbackEntity) viewTypeEntity;
        setFeedbackStatus(feedbackEntity.getFeedbackStatus());
        setFeedbackTitleView(feedbackEntity);
        setFeedbackContentsView(feedbackEntity);
        setFeedbackResultView(feedbackEntity);

    }

    @Override
    public void unbind(CommonListEntity viewTypeEntity) {

    }

    @Override
    public void onClick(View view) {
        // Ids are compared one by one; question rows use their own listener and never come through
        // here.
        if (view.getId() == R.id.like_button) {
            setFeedbackStatus(FeedbackStatus.FINISH);
            if (clickListener != null) {
                clickListener.onInnerItemClick(feedbackEntity, view);
            }
        } else if (view.getId() == R.id.dislike_button) {
            // Dislike opens the question list instead of finishing, and still notifies the
            // listener with the dislike button as the view.
            setFeedbackStatus(FeedbackStatus.IN_PROGRESS);
            if (clickListener != null) {
                clickListener.onInnerItemClick(feedbackEntity, view);
            }
        } else if (view.getId() == R.id.modify_response_view) {
            // Going back to INIT only changes local state; no listener is called.
            setFeedbackStatus(FeedbackStatus.INIT);
        }
    }

    public void setViewInnerItemClickListener(ViewInnerItemListener.ClickListener clickListener) {
        this.clickListener = clickListener;
    }


}
