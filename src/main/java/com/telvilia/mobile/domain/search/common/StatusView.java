/*
 * Compound layout that inflates a status row and shows a message for one of four status codes.
 * showStatus chooses the string resource and the visibility of the refresh button. Only LOAD_FAIL
 * shows the button. Callers attach a click handler through getRefreshButton.
 */
package com.telvilia.mobile.domain.search.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.domain.search.R;

public class StatusView extends RelativeLayout {

    public static final int LOAD_FAIL = 100;
    public static final int NO_SEARCH_KEYWORD = 101;
    public static final int AUTO_SAVE_KEYWORD_OFF = 102;
    public static final int NO_VIEWED_PRODUCT = 103;

    private TextView descriptionView;
    private TextView refreshButton;

    /**
     * Both constructors inflate at once, so the child views exist before showStatus is called.
     */
    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public StatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // With this view as root, inflate attaches the layout's children here and returns this
        // view, so the lookups below find them.
        View view = inflate(getContext(), R.layout.item_status_view, this);
        descriptionView = view.findViewById(R.id.status_description);
        refreshButton = view.findViewById(R.id.refresh_button);
    }

    /**
     * A code outside 100 to 103 changes nothing and leaves the previous text and button state in
     * place.
     */
    public void showStatus(int statusCode) {
        if (statusCode == LOAD_FAIL) {
            descriptionView.setText(getResources().getString(com.telvilia.mobile.commonui.R.string.temporary_load_fail));
            refreshButton.setVisibility(VISIBLE);
        } else if (statusCode == NO_SEARCH_KEYWORD || statusCode == AUTO_SAVE_KEYWORD_OFF) {
            refreshButton.setVisibility(GONE);
            if (statusCode == NO_SEARCH_KEYWORD) {
                descriptionView.setText(getResources().getString(com.telvilia.mobile.commonui.R.string.search_recent_keyword_empty));
            } else {
                descriptionView.setText(getResources().getString(com.telvilia.mobile.commonui.R.string.auto_save_keyword_off));
            }
        } else if (statusCode == NO_VIEWED_PRODUCT) {
            descriptionView.setText(getResources().getString(com.telvilia.mobile.commonui.R.string.there_is_no_recently_viewed_product));
            refreshButton.setVisibility(GONE);
        }
    }

    public TextView getRefreshButton() {
        return refreshButton;
    }
}
