/*
 * Defines the asynchronous widget entity load action. Its fixed type string is worded differently
 * from the class name, and the payload is forwarded to ActionVO as given.
 */
package com.telvilia.mobile.common.dto.rds.action;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class LoadWidgetEntitiesAsyncActionVO extends ActionVO<LoadWidgetEntitiesAsyncActionDataVO> implements VO {
    /**
     * 유니온캐러셀 내부의 다음 로딩해야할 위젯들을 비동기적으로 그려넣기 위해 사용되는 액션
     */
    public LoadWidgetEntitiesAsyncActionVO(@Nullable LoadWidgetEntitiesAsyncActionDataVO data) {
        super("FETCH_WIDGET_DATA_AND_UNION_CAROUSEL_CONTENT", data);
    }
}
