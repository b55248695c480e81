/*
 * Flow layout that lays out a list of authors as text views, one per non-blank name, with a
 * light-gray " | " divider between authors. Names of the same author are joined by ", ", and only
 * an author's final name carries that author's postfix. When a content type is given, each name is
 * clickable and reports the content type joined to the name to the listener set with setListener.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.layout.FlowLayout;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAuthorVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Collections;
import java.util.List;

public class AuthorsView extends FlowLayout {
    private OnAuthorClickListener authorClickListener;

    public AuthorsView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    public void addAuthors(final List<SdpAuthorVO> authors, final String contentType) {
        for (int i = 0, l = authors.size(); i < l; ++i) {
            SdpAuthorVO author = authors.get(i);

            List<String> names = author.getName();
            if (CollectionUtil.isEmpty(names)) {
                continue;
            }

            // Each name gets its own view so that it can be clicked on its own, e.g. names ["Kim",
            // "Lee"] with postfix "ed." become "Kim, " and "Lee ed.".
            for (int k = 0, z = names.size(); k < z; ++k) {
                String oName = names.get(k).trim();
                // Names are trimmed first, and a blank name adds no view.
                if (StringUtil.isEmpty(oName)) {
                    continue;
                }

                SdpAuthorVO authorVO = new SdpAuthorVO();
                if (k == names.size() - 1) {
                    authorVO.setName(Collections.singletonList(oName));
                    authorVO.setPostfix(author.getPostfix());
                } else {
                    authorVO.setName(Collections.singletonList(oName + ", "));
                }

                TextView text = new AuthorTextView(getContext(), authorVO);
                if (StringUtil.isNotEmpty(contentType)) {
                    text.setClickable(true);
                    // The listener gets the trimmed name, without the ", " suffix shown on screen.
                    text.setOnClickListener(v -> onAuthorClicked(contentType, oName, v));
                }

                addView(text);
            }

            // No divider follows the last author, and an author with no names skips its divider
            // too.
            if (i < l - 1) {
                TextView divider = new TextView(getContext());
                divider.setText(" | ");
                divider.setTextSize(12);
                divider.setTextColor(WidgetUtil.parseColor("#dddddd"));
                addView(divider);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binds once inflation is complete, after the children exist.
        ButterKnife.bind(this);
    }

    private void onAuthorClicked(final String contentType, final String oName, final View v) {
        if (authorClickListener != null) {
            // Content type and name are joined with no separator, e.g. "author" and "Kim" give
            // "authorKim".
            authorClickListener.onAuthorClick(contentType + oName);
        }
    }

    public void setListener(@Nullable final OnAuthorClickListener authorClickListener) {
        this.authorClickListener = authorClickListener;
    }
}
