/*
 * Draws the retry drawable as an Image during composition and exposes that body through Kotlin's
 * two-argument function type.
 */
package com.telvilia.mobile.paybox.ui.components;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.telvilia.mobile.paybox.ui.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$ErrorScreenKt$1 implements Function2 {
    public static final ComposableSingletons$ErrorScreenKt$1 INSTANCE = new ComposableSingletons$ErrorScreenKt$1();

    public final void drawRetryIcon(Composer composer, int i) {
        // If the low two bits of i equal 2 (i = 2 or 6) and the composer can skip, nothing is
        // drawn; i = 0 or 1 always draws.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // The key matches the one registered in ComposableSingletons$ErrorScreenKt.
            ComposerKt.traceEventStart(1852813066, i, -1, "com.telvilia.mobile.paybox.ui.components.ComposableSingletons$ErrorScreenKt.lambda-1.<anonymous> (ErrorScreen.kt:72)");
        }
        Painter painterResource = PainterResources_androidKt.painterResource(R.drawable.icon_retry, composer, 0);
        // The null content description gives the icon no accessibility label.
        ImageKt.Image(painterResource, null, null, null, null, 0.0f, null, composer, 48, 124);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object num) {
        drawRetryIcon((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }
}
