/*
 * Resolves the margin a widget should use: a margin in the entity's widget style wins, and the
 * widget's own default margin is the fallback. DefaultImpls hold the shared bodies and take the
 * implementing widget as $this, so the getStyle and getDefaultMargin calls made there dispatch to
 * any overrides.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.common;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.domain.mlp.extension.CommonListExtensionKt;

import org.jetbrains.annotations.Nullable;

public interface DefaultMarginWidget {

    @Nullable
    MarginVO checkAndGetDefaultMargin(@Nullable CommonListEntity entity);

    @Nullable
    MarginVO getDefaultMargin();

    @Nullable
    StyleVO getStyle(@Nullable CommonListEntity entity);

    final class DefaultImpls {
        @Nullable
        public static MarginVO checkAndGetDefaultMargin(DefaultMarginWidget $this, @Nullable CommonListEntity entity) {
            // Example: a style whose margin is set returns that margin; a null entity, a null
            // style or a style without a margin falls through to getDefaultMargin, which may
            // itself be null.
            StyleVO style = $this.getStyle(entity);
            MarginVO margin = null;
            if (style != null) {
                margin = style.getMargin();
            }

            if (margin == null) {
                margin = $this.getDefaultMargin();
            }
            return margin;
        }

        @Nullable
        public static StyleVO getStyle(DefaultMarginWidget $this, @Nullable CommonListEntity entity) {
            // A null entity skips the style lookup entirely and yields null.
            return entity != null
                    ? CommonListExtensionKt.getWidgetStyle(entity)
                    : null;
        }
    }
}
