/*
 * Image view that clips its drawn image to a rectangle whose four corners each take their own
 * radius, read in pixels from XML attributes. initAttributes reads the radii and picks a blend
 * mode by API level, onSizeChanged stores the view size in bounds, and onDraw draws the image into
 * an offscreen layer and then masks the corners with that blend mode. bounds stays an empty rect
 * until the first size change, and the paint, paths and bounds are made once at construction and
 * reused by each draw.
 */
package com.telvilia.mobile.rds.parts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundImageView extends AppCompatImageView {
    private RectF bounds;
    private Paint paint;
    private Path roundPath;
    private Path differencePath;
    private int topLeftRadius;
    private int topRightRadius;
    private int bottomLeftRadius;
    private int bottomRightRadius;
    /**
     * Eight values, an x and a y radius per corner, filled in pairs by initAttributes.
     */
    private float[] cornerRadii = new float[8];

    /**
     * Chosen once in initAttributes by API level and applied to the paint on every draw.
     */
    private PorterDuffXfermode xfermode;
    private int viewWidth;
    private int viewHeight;


    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        // A missing attribute gives 0, a square corner; for example 8dp at density 2 gives 16 px.
        topLeftRadius = typedArray.getDimensionPixelSize(R.styleable.RoundImageView_rds_top_left_radius, 0);
        topRightRadius = typedArray.getDimensionPixelSize(R.styleable.RoundImageView_rds_top_right_radius, 0);
        bottomLeftRadius = typedArray.getDimensionPixelSize(R.styleable.RoundImageView_rds_bottom_left_radius, 0);
        bottomRightRadius = typedArray.getDimensionPixelSize(R.styleable.RoundImageView_rds_bottom_right_radius, 0);
        // Recycled right after the four reads, so the typed array must not be read after this
        // point.
        typedArray.recycle();

        bounds = new RectF();
        paint = new Paint();
        roundPath = new Path();
        // Path radii order: top-left, top-right, bottom-right, bottom-left
        cornerRadii[0] = cornerRadii[1] = topLeftRadius;
        cornerRadii[2] = cornerRadii[3] = topRightRadius;
        cornerRadii[4] = cornerRadii[5] = bottomRightRadius;
        cornerRadii[6] = cornerRadii[7] = bottomLeftRadius;

        // Up to API 27 the rounded area is kept with DST_IN; later the area outside it is cleared with DST_OUT
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1){
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

        }else{
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
            // Created only on the DST_OUT branch, because only that branch of onDraw draws with
            // it.
            differencePath = new Path();
        }
    }

    private void updateBounds() {
        // Covers the whole view from its top-left corner; for a 200x100 view it becomes
        // (0,0,200,100).
        bounds.set(0, 0, viewWidth, viewHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The offscreen layer limits the blend mode to the image just drawn, not whatever lies
        // under the view; restore later composites the layer back.
        canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);

        // Reset on each draw so the paint and the path carry only this frame's settings and
        // rounded rect, rebuilt from the current bounds.
        paint.reset();
        roundPath.reset();
        roundPath.addRoundRect(bounds, cornerRadii, Path.Direction.CCW);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(xfermode);

        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1){
            canvas.drawPath(roundPath, paint);

        }else{
            // Full rect minus the rounded rect leaves just the four corner regions, which DST_OUT
            // then clears from the layer.
            differencePath.addRect(bounds, Path.Direction.CCW);
            differencePath.op(roundPath, Path.Op.DIFFERENCE);
            canvas.drawPath(differencePath, paint);
        }

        // Cleared before restore so the shared paint carries no blend mode into the next use.
        paint.setXfermode(null);
        canvas.restore();

    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        updateBounds();
    }
}
