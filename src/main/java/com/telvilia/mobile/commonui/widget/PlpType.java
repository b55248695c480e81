/*
 * Lists product-list screen types, each with a numeric index, a default sort and an ordered list
 * of sort options. Every constant returns POPULARITY as its default and the same four options:
 * POPULARITY, LATEST, LOW_PRICE and HIGH_PRICE. The list is a new ArrayList on each call, so
 * callers may change it without affecting others. find maps an index back to a constant, and
 * valueOrNullOf maps a constant name, giving null on null or unknown input.
 */
package com.telvilia.mobile.commonui.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each constant carries an explicit index that find matches, not ordinal(); e.g. CATEGORY has
 * ordinal 0 but index 1.
 */
public enum PlpType {
    CATEGORY(1) {
        @Override
        public PlpSort getDefaultSort() {
            return PlpSort.POPULARITY;
        }

        @Override
        public List<PlpSort> getPlpSort() {
            return new ArrayList<>(Arrays.asList(PlpSort.POPULARITY, PlpSort.LATEST, PlpSort.LOW_PRICE, PlpSort.HIGH_PRICE));
        }
    },
    CATEGORY_HOME_BRAND(2) {
        @Override
        public PlpSort getDefaultSort() {
            return PlpSort.POPULARITY;
        }

        @Override
        public List<PlpSort> getPlpSort() {
            return new ArrayList<>(Arrays.asList(PlpSort.POPULARITY, PlpSort.LATEST, PlpSort.LOW_PRICE, PlpSort.HIGH_PRICE));
        }
    },
    CATEGORY_HOME_PROMOTION(3) {
        @Override
        public PlpSort getDefaultSort() {
            return PlpSort.POPULARITY;
        }

        @Override
        public List<PlpSort> getPlpSort() {
            return new ArrayList<>(Arrays.asList(PlpSort.POPULARITY, PlpSort.LATEST, PlpSort.LOW_PRICE, PlpSort.HIGH_PRICE));
        }
    },
    CATEGORY_HOME_CATEGORY(4) {
        @Override
        public PlpSort getDefaultSort() {
            return PlpSort.POPULARITY;
        }

        @Override
        public List<PlpSort> getPlpSort() {
            return new ArrayList<>(Arrays.asList(PlpSort.POPULARITY, PlpSort.LATEST, PlpSort.LOW_PRICE, PlpSort.HIGH_PRICE));
        }
    },
    THEME_PROMOTION(5) {
        @Override
        public PlpSort getDefaultSort() {
            return PlpSort.POPULARITY;
        }

        @Override
        public List<PlpSort> getPlpSort() {
            return new ArrayList<>(Arrays.asList(PlpSort.POPULARITY, PlpSort.LATEST, PlpSort.LOW_PRICE, PlpSort.HIGH_PRICE));
        }
    },
    COLLECTION(6) {
        @Override
        public PlpSort getDefaultSort() {
            return PlpSort.POPULARITY;
        }

        @Override
        public List<PlpSort> getPlpSort() {
            return new ArrayList<>(Arrays.asList(PlpSort.POPULARITY, PlpSort.LATEST, PlpSort.LOW_PRICE, PlpSort.HIGH_PRICE));
        }
    },
    DYNAMIC_PLP(7) {
        @Override
        public PlpSort getDefaultSort() { return PlpSort.POPULARITY; }

        @Override
        public List<PlpSort> getPlpSort() {
            return new ArrayList<>(Arrays.asList(PlpSort.POPULARITY, PlpSort.LATEST, PlpSort.LOW_PRICE, PlpSort.HIGH_PRICE));
        }
    },
    BRAND_SHOP(8) {
        @Override
        public PlpSort getDefaultSort() {
            return PlpSort.POPULARITY;
        }

        @Override
        public List<PlpSort> getPlpSort() {
            return new ArrayList<>(Arrays.asList(PlpSort.POPULARITY, PlpSort.LATEST, PlpSort.LOW_PRICE, PlpSort.HIGH_PRICE));
        }
    },
    BRAND_SHOP_SUB_CATEGORY(9) {
        @Override
        public PlpSort getDefaultSort() {
            return PlpSort.POPULARITY;
        }

        @Override
        public List<PlpSort> getPlpSort() {
            return new ArrayList<>(Arrays.asList(PlpSort.POPULARITY, PlpSort.LATEST, PlpSort.LOW_PRICE, PlpSort.HIGH_PRICE));
        }
    },
    /**
     * Shares index 8 with BRAND_SHOP, which is declared first, so find(8) returns BRAND_SHOP and
     * never PROMOTION; PROMOTION.index() still returns 8.
     */
    PROMOTION(8) {
        @Override
        public PlpSort getDefaultSort() {
            return PlpSort.POPULARITY;
        }

        @Override
        public List<PlpSort> getPlpSort() {
            return new ArrayList<>(Arrays.asList(PlpSort.POPULARITY, PlpSort.LATEST, PlpSort.LOW_PRICE, PlpSort.HIGH_PRICE));
        }
    },
    FLEXIBLE_CONTENTS(10) {
        @NonNull
        @Override
        public PlpSort getDefaultSort() {
            return PlpSort.POPULARITY;
        }

        @Override
        public List<PlpSort> getPlpSort() {
            return new ArrayList<>(Arrays.asList(PlpSort.POPULARITY, PlpSort.LATEST, PlpSort.LOW_PRICE, PlpSort.HIGH_PRICE));
        }
    },
    CATEGORY_PLP(11) {
        @NonNull
        @Override
        public PlpSort getDefaultSort() {
            return PlpSort.POPULARITY;
        }

        @NonNull
        @Override
        public List<PlpSort> getPlpSort() {
            return new ArrayList<>(Arrays.asList(PlpSort.POPULARITY, PlpSort.LATEST, PlpSort.LOW_PRICE, PlpSort.HIGH_PRICE));
        }
    };

    /**
     * Scans values() in declaration order and returns the first match; e.g. find(11) gives
     * CATEGORY_PLP, while an index with no constant, such as 0 or 12, gives null, so callers must
     * check the result.
     */
    public static PlpType find(int index) {
        for (PlpType plpType : PlpType.values()) {
            if (index == plpType.index()) {
                return plpType;
            }
        }
        return null;
    }

    @Nullable
    public static PlpType valueOrNullOf(@Nullable String plpTypeStr) {
        PlpType plpType = null;
        if (plpTypeStr != null) {
            try {
                plpType = valueOf(plpTypeStr);
            } catch (Exception e) {
                // The exception is handed to the crash collector instead of propagating, so a bad
                // name is recorded without failing the caller.
                ErrorCollectorFacadeObject.INSTANCE.startActionCrashlyticsCollect(e);
            }
        }
        return plpType;
    }

    /**
     * Every constant overrides this in its own body, so any new constant must implement both
     * abstract methods.
     */
    abstract public PlpSort getDefaultSort();

    /**
     * Assigned only in the constructor and not unique across constants.
     */
    private int index;

    public int index() {
        return index;
    }

    /**
     * Implementations build a fresh mutable list on each call, with POPULARITY first.
     */
    abstract public List<PlpSort> getPlpSort();

    /**
     * Stores the index given in each constant's declaration.
     */
    PlpType(int index) {
        this.index = index;
    }
}
