/*
 * Binds four views from a layout into fields of ReviewContentWritingActivity and clears them again
 * on unbind. The constructor looks each id up under the given root view.
 * Utils.findRequiredViewAsType fails at once if a view is missing or has the wrong type, so a
 * layout change shows up when the screen opens.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.write;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.mvp.view.renew.widget.ReviewImageAttachView;

public final class ReviewContentWritingActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null means the bindings are already cleared.
     */
    private ReviewContentWritingActivity activity;

    @UiThread
    public ReviewContentWritingActivity_ViewBinding(ReviewContentWritingActivity target, View source) {
        this.activity = target;
        target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarLayout'", ViewGroup.class);
        target.commentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCount'", TextView.class);
        target.commentEdit = Utils.findRequiredViewAsType(source, R.id.feedback_comment_edit, "field 'commentEdit'", EditText.class);
        target.imageAttachView = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageAttachView'", ReviewImageAttachView.class);
    }

    @Override
    public void unbind() {
        ReviewContentWritingActivity reviewContentWritingActivity = this.activity;
        if (reviewContentWritingActivity != null) {
            // The reference is dropped before the fields are nulled, so a second unbind reaches
            // the exception below.
            this.activity = null;
            reviewContentWritingActivity.titleBarLayout = null;
            reviewContentWritingActivity.commentCount = null;
            reviewContentWritingActivity.commentEdit = null;
            reviewContentWritingActivity.imageAttachView = null;
            return;
        }
        // Reached only when unbind runs twice on the same binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
