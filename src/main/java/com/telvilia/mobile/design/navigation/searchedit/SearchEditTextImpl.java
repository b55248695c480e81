/*
 * A composite search field that inflates a layout containing a BasicTextField, a search icon and a
 * clear button, then switches those views as the user types. Both constructors run initViews,
 * which attaches a TextWatcher to the inner EditText and a click hook to the clear button. The
 * SearchEditText methods only change the text colour and weight or the visibility of views. In
 * layout-editor preview initViews returns before any view is looked up, so the fields stay null
 * and those methods must not be called there.
 */
package com.telvilia.mobile.design.navigation.searchedit;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.design.R;
import com.telvilia.mobile.design.textfield.BasicTextField;

public class SearchEditTextImpl extends LinearLayout implements SearchEditText {
    RelativeLayout searchEditLayout;
    EditText editText;
    ImageView searchIcon;
    ImageView closeButton;

    public SearchEditTextImpl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public SearchEditTextImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // 레이아웃 편집기 미리보기에서는 뷰를 구성하지 않음
        if(isInEditMode()) {
            return;
        }

        inflate(getContext(), R.layout.dc_search_textfield, this);

        searchEditLayout = (RelativeLayout) findViewById(R.id.search_edittext_layout);
        // The EditText comes from the BasicTextField's view holder, not from a lookup by id, so
        // the watcher and the styling act on the real input inside that component.
        editText = ((BasicTextField) findViewById(R.id.search_edittext)).getViewHolder().editText;
        searchIcon = (ImageView) findViewById(R.id.search_icon);
        closeButton = (ImageView) findViewById(R.id.search_close_btn);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only non-empty text triggers changes. Typing "a" shows the clear button and
                // hides the search icon if it is visible. Deleting back to empty leaves both views
                // as they were.
                if(s.length() > 0) {
                    showClearBtn(true);
                    if(searchIcon.getVisibility() == VISIBLE) {
                        showSearchIcon(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ClickHookDispatcher.setOnClickListener(closeButton, new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires onTextChanged with length 0, which changes nothing, so
                // the button is hidden explicitly on the next line.
                editText.setText("");
                showClearBtn(false);
            }
        });
    }

    @Override
    public void setNormalTextStyle() {
        editText.setTextColor(getResources().getColor(R.color.primary_black_text_02));
        // Passing the current typeface along with a style keeps the font family and changes only
        // the weight. setSearchTextStyle below does the same with BOLD and a blue colour.
        editText.setTypeface(editText.getTypeface(), Typeface.NORMAL);
    }

    @Override
    public void setSearchTextStyle() {
        editText.setTextColor(getResources().getColor(R.color.primary_blue_01));
        editText.setTypeface(editText.getTypeface(), Typeface.BOLD);
    }

    @Override
    public void showSearchIcon(boolean isVisible) {
        searchIcon.setVisibility(isVisible ? VISIBLE : GONE);
    }

    @Override
    public void showClearBtn(boolean isVisible) {
        closeButton.setVisibility(isVisible ? VISIBLE : GONE);
    }

}
