/*
 * Keyword search over purchase option names that also matches the initial-consonant form of each
 * name. That form is computed once in the constructor and stored per option. filter trims the
 * constraint, lowercases it with the default locale and splits it on single spaces. An option is
 * kept only when every keyword is found in its lowercased name or in its consonant string. A null
 * constraint returns a copy of the whole list.
 */
package com.telvilia.mobile.domain.travel.ddp;

import com.telvilia.mobile.domain.travel.common.model.dto.PurchaseOptionVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PurchaseTextOptionListFilterHelper {

    private List options;
    private Map initialConsonants;

    /**
     * The list is kept by reference and the consonant map is built from it once, so options added
     * later have no entry; nonNull then turns a missing entry into an empty string.
     */
    public PurchaseTextOptionListFilterHelper(List options) {
        this.options = options;
        buildInitialConsonants();
    }

    private boolean matchesAny(String target, String... contents) {
        for (String contain : contents) {
            if (contain.contains(target)) {
                return true;
            }
        }
        return false;
    }

    private String nonNull(String nullable) {
        return nullable == null ? "" : nullable;
    }

    private String[] splitKeywords(CharSequence constraint) {
        if (constraint == null) {
            // Only a null constraint yields no keywords; any other input yields at least one.
            return new String[0];
        }
        return constraint.toString().trim().toLowerCase(Locale.getDefault()).split(" ");
    }

    private boolean matchesAll(PurchaseOptionVO option, String[] keywords) {
        String name = nonNull(option.getName()).toLowerCase(Locale.getDefault());
        String consonant = nonNull((String) initialConsonants.get(option));

        // For the name "red large", the keywords ["red", "lar"] both match, while ["red", "blue"]
        // fails on "blue".
        for (String keyword : keywords) {
            if (!matchesAny(keyword, name, consonant)) {
                return false;
            }
        }
        return true;
    }

    private void buildInitialConsonants() {
        Map initialConsonantMap = new HashMap();
        for (PurchaseOptionVO option : (List<PurchaseOptionVO>) options) {
            // The consonant strings are lowercased with the same default locale as the keywords,
            // so case does not block a match.
            initialConsonantMap.put(option, InitialConsonantUtil.extractInitialConsonants(nonNull(option.getName())).toLowerCase(Locale.getDefault()));
        }
        initialConsonants = initialConsonantMap;
    }

    public List filter(CharSequence constraint) {
        String[] keywords = splitKeywords(constraint);

        // This path returns a new list so the adapter never holds the helper's own list.
        if (keywords.length == 0) {
            return new ArrayList(options);
        }

        List result = new ArrayList();

        for (PurchaseOptionVO option : (List<PurchaseOptionVO>) options) {
            if (matchesAll(option, keywords)) {
                result.add(option);
            }
        }

        return result;
    }
}
