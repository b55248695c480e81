/*
 * Lets the user type a keyword, asks the network for hotel auto-complete suggestions, and returns
 * the tapped suggestion to the calling activity. onCreateView binds the views, subscribes to text
 * changes, sets up the edit text and builds the list. Typing and the keyboard search action both
 * go through searchKeywordOrNotify, which either starts a request or clears the list. The network
 * callback replaces the adapter's rows, and a row tap puts that row's AutoCompleteData into the
 * result Intent and finishes the activity. The text-change subscription lives in searchDisposable
 * until onDestroy disposes it.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.widget.recyclerview.layoutmanager.DynamicSizeLinearLayoutManager;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.R2;
import com.telvilia.mobile.domain.travel.dto.legacy.feature.booking.data.AutoCompleteData;
import com.telvilia.mobile.domain.travel.legacy.base.TravelDealListBaseUrlBuilder;
import com.telvilia.mobile.domain.travel.legacy.base.adapter.decoration.SimpleDividerItemDecoration;
import com.telvilia.mobile.domain.travel.legacy.base.fragment.TravelContentsFragment;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.AutoCompleteResultVO;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.JsonAutoCompleteResult;
import com.telvilia.mobile.domain.travel.legacy.widget.TravelCancelableEditTextView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TravelOverseasHotelKeywordSearchFragment extends TravelContentsFragment {
    @BindView(R2.id.cancel_edit_search_input)
    TravelCancelableEditTextView editText;

    @BindView(R2.id.list_search_auto_complete)
    RecyclerView listRecyclerView;

    /**
     * The fragment's own list. The adapter copies its contents instead of keeping this reference,
     * so changes here show only after replaceItems.
     */
    private List<AutoCompleteData> items;
    private AutoCompleteItemAdapter adapter;
    /**
     * Subscription to edit-text change events. cancelSearch disposes it in onDestroy, so no search
     * starts after the fragment is destroyed.
     */
    private Disposable searchDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_travel_booking_keyword_search, container, false);
        // Views are bound first because each setup method below reads editText or
        // listRecyclerView.
        bindViews(rootView);
        setupTextChangeSearch();
        setupEditText();
        setupRecyclerView();
        return rootView;
    }

    protected void bindViews(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void onHidden() {
        super.onHidden();
        // The keyboard is hidden both here and in onPause, so it does not stay open once this
        // screen is hidden or paused.
        hideKeyboard();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard();
    }

    @Override
    public void onDestroy() {
        // The subscription is disposed before the superclass teardown runs.
        cancelSearch();
        super.onDestroy();
    }

    private void setupTextChangeSearch() {
        // Each text change event's text reaches searchKeyword, which clears the list silently when
        // the text is empty. The chain is given the duration_300_ms integer resource in
        // milliseconds and the Android main-thread scheduler.
        searchDisposable = RxTextView.textChangeEvents(editText.getEditText())
                .a(getResources().getInteger(com.telvilia.mobile.commonui.R.integer.duration_300_ms), TimeUnit.MILLISECONDS)
                .a(AndroidSchedulers.mainThread())
                .c(new Consumer<TextViewTextChangeEvent>() {
                    @Override
                    public void accept(TextViewTextChangeEvent event) throws Exception {
                        String text = event.text().toString();
                        searchKeyword(text);
                    }
                });
    }

    private void cancelSearch() {
        // The null check covers onDestroy running without onCreateView ever subscribing, and
        // isDisposed avoids disposing twice.
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
    }

    private void setupEditText() {
        editText.setCancelButtonResource(com.telvilia.mobile.commonui.R.drawable.img_tls_search_x);
        editText.setEditTextPaddingRight(25);
        editText.setCancelButtonPaddingRight(-5);

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search, done and a hardware Enter key all count as a search. Passing notify=true
                // makes an empty field show a toast instead of silently clearing the list.
                if(isSearchAction(actionId, event)) {
                    hideKeyboard();
                    searchKeywordOrNotify(editText.getText(), true);
                }
                // Returns true for every action, so the event is consumed even when it is not a
                // search.
                return true;
            }

            // event can be null, so it is checked before its key code is read; && binds tighter
            // than ||.
            private boolean isSearchAction(int actionId, KeyEvent event) {
                return actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });
        // Requests focus and opens the keyboard only after the listener is in place.
        showKeyboardDelayed();
    }
    private void setupRecyclerView() {
        // Starts empty. The adapter copies this list, so from here on the two lists are separate
        // objects.
        items = new ArrayList<>();
        adapter = new AutoCompleteItemAdapter(items);
        listRecyclerView.setLayoutManager(new DynamicSizeLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        listRecyclerView.setVerticalScrollBarEnabled(false);
        listRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        listRecyclerView.setAdapter(adapter);
        listRecyclerView.requestLayout();
    }

    private void searchKeyword(String text) {
        // The typing path: notify is false, so empty text clears the list without a toast.
        searchKeywordOrNotify(text, false);
    }

    /**
     * Non-empty text always starts a request, and notify decides what empty text does. For
     * example, deleting the last character emits "", so the list empties with no toast. Pressing
     * search on an empty field shows the toast and leaves the list as it was.
     */
    private void searchKeywordOrNotify(String text, boolean notify) {
        String trimText = text;

        if(StringUtil.isNotEmpty(trimText)) {
            requestAutoComplete(trimText);
        } else {
            if(notify) {
                Toast.makeText(getActivity(), com.telvilia.mobile.commonui.R.string.msg_search_text04, Toast.LENGTH_SHORT).show();
            } else {
                clearResults();
            }
        }
    }

    public void showKeyboardDelayed() {
        editText.requestFocus();
        // Focus is requested at once, but the soft keyboard is shown only after 300 ms.
        // getActivity() inside run is read when the Runnable fires, not when it is posted.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                SoftKeyboardManager.showKeyboard(getActivity(), editText.getEditText());
            }
        }, 300);
    }

    public void hideKeyboard() {
        // Clears focus from whichever view the activity currently focuses, then hides the keyboard
        // using the edit text's window token.
        clearEditFocus();
        SoftKeyboardManager.hideKeyboard(getActivity(), editText.getWindowToken());
    }

    private void clearEditFocus() {
        // getActivity() returns null while the fragment is not attached, hence the guard.
        if(getActivity() != null) {
            View currentFocused = getActivity().getCurrentFocus();
            if (currentFocused != null) {
                currentFocused.clearFocus();
            }
        }
    }

    private void onItemClicked(View itemView) {
        // Maps the tapped row view back to its adapter position. getItemAt returns
        // AutoCompleteData.empty() for an out-of-range position such as -1 instead of throwing.
        int position = listRecyclerView.getChildAdapterPosition(itemView);
        AutoCompleteData result = adapter.getItemAt(position);

        Intent intent = new Intent();
        // The caller reads the chosen item from the extra "selected_result".
        intent.putExtra("selected_result", result);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    private void requestAutoComplete(String keyword) {
        // Each keyword enqueues an independent asynchronous request and no earlier request is
        // cancelled, so whichever response arrives last decides the list.
        String url = TravelDealListBaseUrlBuilder.forHotelAutoComplete(keyword).toUrlString();
        ModuleManager.get(CommonModule.NETWORK).newRequest(url, JsonAutoCompleteResult.class).build()
                .enqueue(new HttpResponseCallback<JsonAutoCompleteResult>() {
                    @Override
                    public void onSuccess(JsonAutoCompleteResult response) {
                        // Only a response whose code equals "RET0000" is shown. A null response or
                        // any other code empties the list.
                        if(response != null && "RET0000".equals(response.getrCode())) {
                            showResults(response.getRdata());
                        } else {
                            clearResults();
                        }
                    }

                    @Override
                    public void onFailure(HttpNetworkError error) {
                        // On failure the error is logged and the list is emptied, so suggestions
                        // for an earlier keyword do not stay on screen.
                        L.e(getClass().getSimpleName(), error.toString());
                        clearResults();
                    }
                });

    }

    private void clearResults() {
        // Empties the fragment list, then hands it to replaceItems, which clears the adapter's own
        // copy and refreshes the rows.
        items.clear();
        adapter.replaceItems(items);
    }

    private void showResults(AutoCompleteResultVO results) {
        // The fragment field is pointed at the newly converted list, and the adapter copies its
        // contents.
        items = AutoCompleteData.convertWithoutUnknown(results.getResults());
        adapter.replaceItems(items);
    }

    /**
     * Keeps its own copy of the rows. One click listener is shared by every view holder and finds
     * the row from the clicked view.
     */
    private class AutoCompleteItemAdapter extends RecyclerView.Adapter<AutoCompleteItemViewHolder> {
        private View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(v);
            }
        };

        /**
         * Inside the adapter this field hides the fragment's items field, so items here always
         * means the adapter's copy.
         */
        private List<AutoCompleteData> items;

        AutoCompleteItemAdapter(List<AutoCompleteData> list) {
            items = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(list)) {
                items.addAll(list);
            }
        }

        @Override
        public AutoCompleteItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateItemView(parent, viewType);
        }

        @Override
        public void onBindViewHolder(AutoCompleteItemViewHolder holder, int position) {
            bindItemView(holder, position);
        }

        public AutoCompleteItemViewHolder inflateItemView(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_travel_booking_keyword_search_view, parent, false);
            return new AutoCompleteItemViewHolder(itemView, itemClickListener);
        }

        public void bindItemView(AutoCompleteItemViewHolder viewHolder, int position) {
            // titleView is null when the row layout's root is not a TextView, and such a row is
            // left unbound.
            if(viewHolder.titleView != null) {
                viewHolder.titleView.setText(SpannedUtil.toSpanned(items.get(position).getTitleTextAttribute()));
            }
        }

        @Override
        public int getItemCount() {
            return CollectionUtil.size(items);
        }

        void replaceItems(List<AutoCompleteData> list) {
            // Clears before adding, so passing the adapter's own list would empty it. Callers pass
            // the fragment's list, which is a different object.
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }

        public AutoCompleteData getItemAt(int position) {
            // An invalid index, for example -1 or a stale position after a refresh, yields the
            // empty item.
            if (CollectionUtil.isValidIndex(items, position)) {
                return items.get(position);
            } else {
                return AutoCompleteData.empty();
            }

        }
    }

    private static class AutoCompleteItemViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        AutoCompleteItemViewHolder(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            // The row's root view is used as the title. The click listener is attached only when
            // that root is a TextView, so any other layout gets no click handling.
            if (itemView instanceof TextView) {
                titleView = (TextView) itemView;
                titleView.setOnClickListener(clickListener);
            } else {
                titleView = null;
            }
        }
    }
}
