/*
 * A single-choice list adapter for the sort dialog that shows each NameValuePair by its name. The
 * checked row is the one whose value equals the pair passed to setSelectedPair, so the check
 * follows the value even if the label differs. Pairs are turned into list items through convert,
 * which caches one wrapper per name for the adapter's lifetime.
 */
package com.telvilia.mobile.domain.plp.common.widget;

import android.content.Context;

import androidx.annotation.Nullable;

import com.telvilia.mobile.design.dialog.SingleChoiceAdapter;
import com.telvilia.mobile.foundation.util.NameValuePair;

import java.util.HashMap;
import java.util.List;

public class PlpSortingAdapter extends SingleChoiceAdapter<NameValuePair>
        implements SingleChoiceAdapter.SingleChoiceItemConverter<NameValuePair> {
    private NameValuePair selectedPair;
    /**
     * Keyed by pair name and only ever grows; each adapter has its own cache.
     */
    private HashMap<String, SingleChoiceItem> itemCache = new HashMap<>(1);

    public PlpSortingAdapter(Context context, List<NameValuePair> items) {
        super(context, items);
        setItemChecker(new SingleChoiceAdapter.SingleChoiceItemChecker<NameValuePair>() {
            @Override
            public boolean isChecked(NameValuePair item) {
                // Matches on value alone; with no selected pair or a null selected value, no row
                // is checked.
                if (item != null && selectedPair != null && selectedPair.getValue() != null && selectedPair.getValue().equals(item.getValue())) {
                    return true;
                }

                return false;
            }
        });

        setItemConverter(this);
    }


    @Nullable
    @Override
    public SingleChoiceItem convert(@Nullable NameValuePair nameValue) {
        SingleChoiceItem item;

        if (nameValue == null) {
            return null;
        }

        // Two pairs with the same name but different values share the first wrapper, and therefore
        // that first pair's label.
        if (itemCache.containsKey(nameValue.getName())) {
            item = itemCache.get(nameValue.getName());
        } else {
            item = new SingleChoiceItemWrapper(nameValue);
            itemCache.put(nameValue.getName(), item);
        }

        return item;
    }

    class SingleChoiceItemWrapper implements SingleChoiceAdapter.SingleChoiceItem {

        final NameValuePair pair;
        public SingleChoiceItemWrapper(NameValuePair pair) {
            this.pair = pair;
        }
        @Override
        public String getLabel() {
            return pair.getName();
        }

        @Override
        public int getViewType() {
            // Every row uses the single view type 0.
            return 0;
        }
    }

    public void setSelectedPair(NameValuePair selectedPair) {
        this.selectedPair = selectedPair;
        // Redraws the rows so the check mark moves to the new pair.
        notifyDataSetChanged();
    }
}
