/*
 * Wraps a search text input and a clear button. Every edit passes the full current text to the
 * listener and shows the clear button only while the text is non-empty. Clearing sets the text to
 * an empty string, which runs the same watcher, so the listener also receives the empty text and
 * the button hides.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.content.Context;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.domain.travel.databinding.DetailTextOptionSearchViewBinding;
import com.telvilia.mobile.foundation.util.StringUtil;

public class DetailTextOptionSearchView extends RelativeLayout {
    private DetailTextOptionSearchViewBinding searchBinding;
    private OnSearchTextChangeListener searchTextListener;

    public interface OnSearchTextChangeListener {
        void changeText(String text);
    }

    public DetailTextOptionSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DetailTextOptionSearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        searchBinding = DetailTextOptionSearchViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        searchBinding.textSearchInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                handleTextChanged(s);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Clicks on the cancel button go through ClickHookDispatcher and clear the input.
        ClickHookDispatcher.setOnClickListener(searchBinding.buttonInputCancel, v -> onClearButtonClick(v));
    }

    private void onClearButtonClick(View v) {
        clearSearchText();
    }

    private void handleTextChanged(Editable s) {
        if (s == null) {
            return;
        }

        String text = s.toString();
        // 8 and 0 are View.GONE and View.VISIBLE, so the clear button disappears exactly when the
        // text is empty.
        int visible = StringUtil.isEmpty(text) ? 8 : 0;
        searchBinding.buttonInputCancel.setVisibility(visible);

        if (searchTextListener != null) {
            searchTextListener.changeText(text);
        }
    }

    /**
     * Triggers afterTextChanged, so the listener is notified with the empty text.
     */
    public void clearSearchText() {
        searchBinding.textSearchInput.setText("");
    }

    /**
     * Returns the input's window token, which is null while the view is not attached to a window.
     */
    public IBinder getSearchInputWindowToken() {
        return searchBinding.textSearchInput.getWindowToken();
    }

    public void setOnSearchTextChangeListener(OnSearchTextChangeListener listener) {
        searchTextListener = listener;
    }
}
