/*
 * Response step that stores the A/B list from a server reply through its manager and, when an
 * engineering mode is on, shows the on-query keys; the reply is returned unchanged.
 */
package com.telvilia.mobile.common.abtest;

import com.telvilia.mobile.abtest.dto.ABTestItem;
import com.telvilia.mobile.common.abtest.dto.ABTestItemVO;
import com.telvilia.mobile.common.abtest.dto.JsonABTestResponseVO;
import com.telvilia.mobile.foundation.util.DelimiterUtil;
import com.telvilia.mobile.foundation.util.view.ToastUtil;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class ABTestManager$2 implements Function<JsonABTestResponseVO, JsonABTestResponseVO> {

    ABTestManager manager;

    @Override
    public JsonABTestResponseVO apply(JsonABTestResponseVO response) {
        // Each item keeps only its key and option, and the list is stored with the reply's time; a
        // null list leaves stored data untouched. Unlike applyAbList, there is no check for a
        // placeholder response.
        List<ABTestItemVO> abList = response.getRdata().getAbList();
        if (abList != null) {
            List<ABTestItem> items = new ArrayList<>();
            for (ABTestItemVO vo : abList) {
                items.add(new ABTestItem(vo.getKey(), vo.getOption()));
            }
            manager.storeAbList(response.getRdata().getTime(), items);
        }

        // Debug toast listing the on-query keys.
        if (manager.delegate.getEngModeWrapper().isEnabled(2)) {
            final String key = DelimiterUtil.join(manager.delegate.getOnQueryKeys(), ",");
            ToastUtil.show(manager.delegate.getContext(), String.format(Locale.getDefault(), "abTest Key (on query) : %s", key));
        }

        return response;
    }
}
