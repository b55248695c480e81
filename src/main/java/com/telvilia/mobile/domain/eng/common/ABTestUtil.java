/*
 * Handles A/B-test selections held in ABTestContainerViewData objects. buildSelectionJson merges
 * each container's changed selection into one JSON object. selectDefaultVariants assigns variant
 * "A" of the first test to each container that needsDefaultSelection picks.
 */
package com.telvilia.mobile.domain.eng.common;

import com.telvilia.mobile.domain.eng.common.internal.dto.ABGroupVO;
import com.telvilia.mobile.domain.eng.common.internal.dto.ABTestContainerViewData;
import com.telvilia.mobile.domain.eng.common.internal.dto.ABTestItemDataVO;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ABTestUtil {
    public static String buildSelectionJson(List<ABTestContainerViewData> abTestContainerViewDatas) {
        // Null or empty input yields the string "{}" rather than null.
        if (abTestContainerViewDatas == null || abTestContainerViewDatas.isEmpty()) {
            return "{}";
        }

        final JSONObject jsonObject = new JSONObject();

        for (ABTestContainerViewData abTest : abTestContainerViewDatas) {
            final ABTestContainerViewData.SelectedABTestData changedABTestData = abTest.getChangedABTestData();
            if (changedABTestData == null) {
                continue;
            }

            try {
                // Keys are converted to strings, and a later container with the same key
                // overwrites an earlier one; for example, selections (12, "B") then (12, "A") give
                // {"12":"A"}.
                jsonObject.put(String.valueOf(changedABTestData.getSelectedKey()), changedABTestData.getSelectedValue());
            } catch (JSONException ignored) {
                // ignore
            }
        }

        return jsonObject.toString();
    }

    /**
     * Mutates the given containers in place; the list must not be null.
     */
    public static void selectDefaultVariants(List<ABTestContainerViewData> abTestContainerViewDatas) {
        for (ABTestContainerViewData abTestContainerViewData : abTestContainerViewDatas) {
            if (needsDefaultSelection(abTestContainerViewData)) {
                abTestContainerViewData.setSelectedABTestData(abTestContainerViewData.getTests().get(0).getKey(), "A");
            }
        }
    }

    /**
     * True only when the container has at most one test, that test's status is not COMPLETED, and
     * none of its groups has an allocation of 100. A container with no tests throws on get(0).
     */
    private static boolean needsDefaultSelection(ABTestContainerViewData abTestContainerViewData) {
        if (abTestContainerViewData.getTests().size() > 1) {
            return false;
        }

        ABTestItemDataVO testItem = abTestContainerViewData.getTests().get(0);
        if ("COMPLETED".equals(testItem.getStatus())) {
            return false;
        }

        for (ABGroupVO abGroupVO : testItem.getGroups()) {
            if (abGroupVO.getAllocation() == 100) {
                return false;
            }
        }

        return true;
    }
}
