/*
 * SimpleUIStream whose values are OpenBottomSheetWebviewDataVO payloads wrapped in Event, with
 * nothing added beyond the base.
 */
package com.telvilia.mobile.domain.search.presentation.stream;

import com.telvilia.mobile.common.dto.rds.action.OpenBottomSheetWebviewDataVO;
import com.telvilia.mobile.foundation.arch.Event;

public final class BottomSheetWebviewActionStream extends SimpleUIStream<Event<OpenBottomSheetWebviewDataVO>> {
}
