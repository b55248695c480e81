/*
 * Shows purchase options as a list with a text header, backed by a PurchaseTextOptionListAdapter.
 * Each bindOptions call builds a new adapter from the given options, adds the header on the first
 * call only and later just replaces its text, and forwards item clicks to the caller together with
 * the bound option list. filterOptions and setSoldOutInvisible act on the current adapter and do
 * nothing before the first bindOptions.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.product.PurchaseOptionType;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.model.dto.PurchaseOptionListVO;
import com.telvilia.mobile.domain.travel.databinding.DetailTextOptionListViewBinding;

public class DetailTextOptionListView extends RelativeLayout {
    private PurchaseTextOptionListAdapter adapter;
    private DetailTextOptionListViewBinding binding;
    private CoupangTextView headerTextView;

    public interface OnTextOptionClickListener {
        void onTextOptionItemClick(AdapterView<?> adapterView, View view, int i, long j, PurchaseOptionListVO purchaseOptionListVO);
    }

    public DetailTextOptionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public DetailTextOptionListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initBinding();
    }

    /**
     * Header spans the full width with wrapped height, 15sp text, vertically centered, on the
     * option title background.
     */
    private View createHeaderView(String selectWidgetHeaderTitle) {
        headerTextView = new CoupangTextView(getContext());
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(-1, -2);
        headerTextView.setText(selectWidgetHeaderTitle);
        headerTextView.setTextSize(2, 15.0f);
        headerTextView.setTextColor(WidgetUtil.parseColor("#333333"));
        headerTextView.setBackgroundResource(R.drawable.option_new_item_title);
        headerTextView.setGravity(16);
        headerTextView.setLayoutParams(layoutParams);

        return headerTextView;
    }

    private void initBinding() {
        // Inflated straight into this layout, so the list is a child of this view.
        binding = DetailTextOptionListViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void filterOptions(String text) {
        if (adapter == null) {
            return;
        }

        Filter filter = adapter.getFilter();
        if (filter == null) {
            return;
        }

        // Android's Filter runs the filtering on a worker thread and publishes results later on
        // the UI thread, so the list does not change synchronously.
        filter.filter(text);
    }

    public void bindOptions(final PurchaseOptionListVO optionListVO, final OnTextOptionClickListener listener, PurchaseOptionType purchaseOptionType, String headerTitle) {
        adapter = new PurchaseTextOptionListAdapter(getContext(), optionListVO.getOptions(), purchaseOptionType);
        // A transparent selector removes the list's pressed highlight.
        binding.textOptionListView.setSelector(android.R.color.transparent);
        TextView header = headerTextView;
        // The header is added once, before setAdapter; later binds only update its text, so the
        // header is never duplicated.
        if (header == null) {
            binding.textOptionListView.addHeaderView(createHeaderView(headerTitle));
        } else {
            header.setText(headerTitle);
        }
        binding.textOptionListView.setAdapter(adapter);
        ClickHookDispatcher.setOnItemClickListener(binding.textOptionListView, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions reported by the ListView count the header, so the first option arrives
                // with i equal to 1.
                listener.onTextOptionItemClick(adapterView, view, i, l, optionListVO);
            }
        });
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    /**
     * Affects only the current adapter; a later bindOptions creates a new adapter without this
     * setting.
     */
    public void setSoldOutInvisible(boolean isInvisible) {
        if (adapter != null) {
            adapter.setHideSoldOut(isInvisible);
        }
    }
}
