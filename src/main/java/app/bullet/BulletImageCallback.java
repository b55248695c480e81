/*
 * Stores a context, image data, a bullet span, an adapter, a text builder, a level and a width
 * when it is built. When invoke later receives a Bitmap, it passes all of these and the bitmap to
 * RdsBulletParagraphSpanProcessor.onBulletBitmapLoaded and returns that result. Because it
 * implements Kotlin's Function1, it can be passed wherever a one-argument Bitmap callback is
 * expected.
 */
package app.bullet;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO;
import com.telvilia.mobile.rds.extension.richtext.RdsBulletParagraphSpanProcessor;
import com.telvilia.mobile.rds.extension.richtext.container.RichTextContainerAdapter;
import com.telvilia.mobile.rds.extension.richtext.span.RdsImageBulletSpan;

import kotlin.jvm.functions.Function1;

public final class BulletImageCallback implements Function1<Bitmap, Object> {

  /**
   * Every field is final and is set only in the constructor, so repeated invoke calls send the
   * same stored values each time. Only the bitmap argument differs between calls.
   */
  public final Context context;
  public final ImageVO imageVO;
  public final RdsImageBulletSpan bulletSpan;
  public final RichTextContainerAdapter richTextAdapter;
  public final SpannableStringBuilder spannableText;
  public final int bulletLevel;
  public final int bulletWidth;

  public BulletImageCallback(
      Context context,
      ImageVO imageVO,
      RdsImageBulletSpan bulletSpan,
      RichTextContainerAdapter richTextAdapter,
      SpannableStringBuilder spannableText,
      int bulletLevel,
      int bulletWidth
  ) {
    this.context = context;
    this.imageVO = imageVO;
    this.bulletSpan = bulletSpan;
    this.richTextAdapter = richTextAdapter;
    this.spannableText = spannableText;
    this.bulletLevel = bulletLevel;
    this.bulletWidth = bulletWidth;
  }

  /**
   * The seven stored values are passed in constructor order, and the received bitmap comes last.
   * The processor's return value is returned unchanged.
   */
  @Override
  public Object invoke(Bitmap bulletBitmap) {
    return RdsBulletParagraphSpanProcessor.onBulletBitmapLoaded(
        context,
        imageVO,
        bulletSpan,
        richTextAdapter,
        spannableText,
        bulletLevel,
        bulletWidth,
        bulletBitmap
    );
  }
}
