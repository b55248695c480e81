/*
 * Static helpers that convert dp and sp values to pixels with the display metrics and turn
 * drawable resources into bitmaps. dpToPx and spToPx both go through applyDimension, and
 * loadBitmap picks a rendering path by drawable type, drawing vectors onto a new ARGB_8888 canvas
 * at their intrinsic size. UnitConverter keeps its Context behind a weak reference and falls back
 * to the raw value once that Context is gone.
 */
package com.telvilia.mobile.design.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.graphics.drawable.VectorDrawable;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.ref.WeakReference;

public final class Utils {
   private static final boolean isVectorDrawable(@NotNull Drawable drawable) {
      return (drawable instanceof VectorDrawable);
   }

   public static int dpToPx(@Nullable Context context, int dp) {
      return applyDimension(context, TypedValue.COMPLEX_UNIT_DIP, dp);
   }

   @NotNull
   public static Bitmap loadBitmap(@NotNull Context context, int resId) {
      Drawable drawable = ContextCompat.getDrawable(context, resId);
      // A bitmap drawable already holds its pixels, so its bitmap is returned as is; the two
      // vector types are drawn into a new bitmap instead.
      if (drawable instanceof BitmapDrawable) {
         return ((BitmapDrawable)drawable).getBitmap();
      } else if (drawable instanceof VectorDrawableCompat) {
         return compatVectorToBitmap((VectorDrawableCompat)drawable);
      } else if (isVectorDrawable(drawable)) {
         return drawableToBitmap(drawable);
      }

      // Drawables of any type other than the three checked above end here.
      throw new IllegalArgumentException("Unsupported drawable type");
   }

   private static final Bitmap vectorToBitmap(@NotNull VectorDrawable drawable) {
      // The bitmap takes the drawable's intrinsic size, and setting the bounds to the whole canvas
      // makes draw fill it, so a 24x24 vector yields a 24x24 bitmap.
      Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
      drawable.draw(canvas);
      return bitmap;
   }

   private static final Bitmap compatVectorToBitmap(@NotNull VectorDrawableCompat drawable) {
      Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
      drawable.draw(canvas);
      return bitmap;
   }

   public static void resetLevelListBackground(@Nullable View view) {
      if (view != null) {
         Drawable background = view.getBackground();
         if (background instanceof LevelListDrawable) {
            // Level 1 is set whatever the current level is; a null view or a background of any
            // other type is left as it was.
            background.setLevel(1);
         }
      }
   }

   public static int spToPx(@Nullable Context context, int sp) {
      return applyDimension(context, TypedValue.COMPLEX_UNIT_SP, sp);
   }

   private static int applyDimension(Context context, int unit, int value) {
      // A null context or a negative value skips conversion and returns the input unchanged, so -1
      // stays -1. Otherwise the float result is cut toward zero by the int cast: 10 dp at density
      // 2.625 gives 26.25, which becomes 26.
      if (context != null && value >= 0) {
         return (int) TypedValue.applyDimension(unit, (float) value, context.getResources().getDisplayMetrics());
      }
      return value;
   }

   private static final Bitmap drawableToBitmap(@NotNull Drawable drawable) {
      // Called only after isVectorDrawable has confirmed the type, so this cast holds.
      return vectorToBitmap((VectorDrawable) drawable);
   }

   public static final class UnitConverter {
      /**
       * Weak reference, so the converter does not keep the Context from being garbage collected.
       */
      private final WeakReference context;

      public UnitConverter(@Nullable Context context) {
         this.context = new WeakReference(context);
      }

      public int toPixels(int dp) {
         // get() returns null once the Context has been collected, and dpToPx then returns dp
         // unchanged.
         return dpToPx((Context) this.context.get(), dp);
      }
   }
}
