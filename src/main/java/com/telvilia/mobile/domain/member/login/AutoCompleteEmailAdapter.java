/*
 * Suggests completed e-mail addresses for an auto-complete field. Once the typed text contains
 * '@', the filter matches the part from '@' onward against a copy of the domain list and builds
 * full addresses. The adapter shows each suggestion with the typed prefix in bold. The filter
 * saves the accepted constraint in inputText, and getView later uses it to size the bold span, so
 * highlighting depends on filtering having run first.
 */
package com.telvilia.mobile.domain.member.login;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AutoCompleteEmailAdapter extends ArrayAdapter<String> {
    private LayoutInflater inflater = null;
    private int layoutResId = 0;
    private List<String> domains = null;
    private Filter emailFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (StringUtil.s(constraint)) {
                inputText = constraint.toString();
            } else {
                return new FilterResults();
            }
            String searchString = constraint.toString();

            if (!StringUtil.t(searchString) || !searchString.contains("@")) {
                return new FilterResults();
            }

            // indexOf finds the first '@', so for "ann@ex" the domain is "@ex" with the '@' kept
            // and the email below is "ann"; the contains check above means indexOf never returns
            // -1 here.
            String domain = searchString.substring(searchString.indexOf('@'));
            String email = "";
            try {
                email = searchString.substring(0, searchString.indexOf('@'));
            } catch (Exception ex) { // NOSONAR : empty catch block

            }

            List<String> filteredDomains = new ArrayList<>();
            for (String subDomain : domains) {
                if (subDomain.equalsIgnoreCase(domain)) {
                    // An exact, case-insensitive match of the whole domain part returns null,
                    // which publishResults ignores, so the list stays as it was once the domain is
                    // fully typed.
                    return null;
                }
                if (subDomain.toLowerCase(Locale.getDefault()).startsWith(domain.toLowerCase(Locale.getDefault()))) {
                    filteredDomains.add(email + subDomain);
                }
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredDomains;
            filterResults.count = filteredDomains.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence contraint, FilterResults results) {
            // A null or empty result leaves the current items in place; only a non-empty list
            // replaces them through clear and add.
            if (results != null) {
                List<String> filteredDomains = (ArrayList<String>) results.values;
                if (filteredDomains != null && !filteredDomains.isEmpty()) {
                    clear();
                    for (String subDomain : filteredDomains) {
                        add(subDomain);
                    }
                    notifyDataSetChanged();
                }
            }
        }
    };
    private String inputText; // textview 의 입력 text


    public AutoCompleteEmailAdapter(Context context, int layoutResId, List<String> domains) {
        super(context, layoutResId, domains);
        // Filtering reads this copy, so the clear and add calls in publishResults, which change
        // the list held by the superclass, do not alter the domains being searched.
        this.domains = new ArrayList<>(domains);
        this.layoutResId = layoutResId;
        inflater = LayoutInflater.from(context);
    }

    private CharSequence highlightSuggestion(final String before, final String after) {
        int startIdx;

        if (before.length() > after.length()) {
            startIdx = after.length();
            ModuleManager.get(CommonModule.CRASHLYTICS).logException(new Exception("[AutoCompleteEmailAdapter] input:" + before + " / suggest:" + after));
        } else {
            startIdx = before.length();
        }

        Spannable spannableText = new SpannableString(after);
        StyleSpan style = new StyleSpan(Typeface.BOLD);
        spannableText.setSpan(style, 0, startIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableText;
    }

    @Override
    public Filter getFilter() {
        return emailFilter;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {

        View view = convertView;

        if (view == null) {
            // The view is cast to TextView below, so the root of layoutResId must be a TextView;
            // rows handed in through convertView are reused as they are.
            view = inflater.inflate(layoutResId, null);
        }


        String item = getItem(position);
        if (StringUtil.t(item)) {

            TextView textView = (TextView) view;

            if (textView != null) {
                CharSequence charSequence = highlightSuggestion(inputText, item);
                textView.setText(charSequence);
            }

        }

        return view;
    }
}
