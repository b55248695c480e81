/*
 * Callback for a click on a rich text item, given the non-null item and an optional action and
 * returning a boolean to its caller.
 */
package com.telvilia.mobile.rds.extension;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RichTextItemClickListener {
    boolean onRichTextItemClicked(@NotNull RichTextItemVO<?> richTextItemVO, @Nullable ActionVO<?> actionVO);
}
