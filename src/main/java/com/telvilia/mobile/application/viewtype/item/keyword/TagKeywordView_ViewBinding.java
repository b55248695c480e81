/*
 * Fills the title and tag view fields of a TagKeywordView from its inflated layout and clears them
 * on unbind.
 */
package com.telvilia.mobile.application.viewtype.item.keyword;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.application.R;
import com.telvilia.mobile.commonui.widget.TagView;

public class TagKeywordView_ViewBinding implements Unbinder {
    private TagKeywordView target;

    @UiThread
    public TagKeywordView_ViewBinding(TagKeywordView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the expected type.
        target.title = Utils.findRequiredViewAsType(source, R.id.keyword_title, "field 'title'", TextView.class);
        target.tagView = Utils.findRequiredViewAsType(source, R.id.tag_view, "field 'tagView'", TagView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TagKeywordView target = this.target;
        // Clearing the target makes this single use, so calling unbind twice throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tagView = null;
    }
}
