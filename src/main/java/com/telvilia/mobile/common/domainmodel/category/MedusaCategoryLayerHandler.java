/*
 * Decides which row of a category list shows a group header, and returns that header's group name
 * or null when no header is shown. The header's group id and name come from a ModelStatus display
 * map under the keys groupId and groupName. The neighbouring row's group comes from
 * ListItemEntity.getGroupId instead. Search lists never get a header, and a position outside the
 * list throws IndexOutOfBoundsException at the get call.
 */
package com.telvilia.mobile.common.domainmodel.category;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.ModelStatus;

import java.util.Iterator;
import java.util.List;

public class MedusaCategoryLayerHandler {

    public static String getGroupNameForHeader(List<ListItemEntity> response, int position, String categoryType) {
        if (response.size() < 0) {
            return null;
        }
        if (CategoryType.SEARCH.name().equals(categoryType)) {
            return null;
        } else {
            ListItemEntity headerModel = response.get(position);
            String headerGroupId = getDisplayGroupId(headerModel);
            if (headerGroupId == null) {
                return null;
            }
            int firstProductIndex = 0;
            for (ListItemEntity model : response) {
                if (model instanceof ProductEntity || model instanceof ProductVitaminEntity) {
                    firstProductIndex = response.indexOf(model);
                    break;
                }
            }

            ListItemEntity prevListItemEntity = position > 0 ? response.get(position - 1) : null;

            // A header is shown at the first product row, or where the previous row has a non-null
            // group id that differs from this row's. With rows grouped a, a, b and the first
            // product at 0, positions 0 and 2 get names and position 1 gets null. When the list
            // holds no product row, the first-product index stays 0.
            if (position != firstProductIndex &&
                    !(prevListItemEntity != null && prevListItemEntity.getGroupId() != null && !prevListItemEntity.getGroupId().equals(headerGroupId)) ) {
                return null;
            }

            return getDisplayGroupName(headerModel);
        }
    }

    private static String getDisplayGroupId(ListItemEntity model) {
        if (model instanceof ModelStatus) {
            return (String) ((ModelStatus)model).getDisplayItem().get("groupId");
        }
        return null;
    }

    private static String getDisplayGroupName(ListItemEntity model) {
        if (model instanceof ModelStatus) {
            return (String) ((ModelStatus)model).getDisplayItem().get("groupName");
        }
        return null;
    }

}
