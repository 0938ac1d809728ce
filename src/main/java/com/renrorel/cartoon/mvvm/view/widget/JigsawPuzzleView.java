/*
 * An image view that clips its picture to a rotated jigsaw-piece outline and strokes that outline
 * on top. The constructor reads the corner radii into cornerRadii. onSizeChanged sets size and
 * edgeInset from the width. Each draw rebuilds the path from those three fields. Until the first
 * size change, size is zero, so the outline is empty.
 */
package com.renrorel.cartoon.mvvm.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import com.renrorel.cartoon.R;

@SuppressLint({"DrawAllocation"})
public final class JigsawPuzzleView extends AppCompatImageView {
    public float bottomLeftRadius;
    public float bottomRightRadius;
    // Holds eight values in the order Path.addRoundRect expects: x and y radius pairs for
    // top-left, top-right, bottom-right and bottom-left.
    public final float[] cornerRadii;
    // The gap between the view edge and the rounded square starts at 10 dp and is replaced by a
    // width-based value in onSizeChanged.
    public float edgeInset;
    public final Path outlinePath;
    public float size;
    public float strokeWidth;
    public final Paint strokePaint;
    public float topLeftRadius;
    public float topRightRadius;

    public JigsawPuzzleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Unit 1 is dp, converted with the system display metrics.
        this.strokeWidth = TypedValue.applyDimension(1, 8.0F, Resources.getSystem().getDisplayMetrics());
        this.outlinePath = new Path();
        this.edgeInset = TypedValue.applyDimension(1, 10.0F, Resources.getSystem().getDisplayMetrics());
        this.strokePaint = new Paint();
        float[] radii = new float[8];
        radii[0] = 0.0F;
        radii[1] = 0.0F;
        radii[2] = 0.0F;
        radii[3] = 0.0F;
        radii[4] = 0.0F;
        radii[5] = 0.0F;
        radii[6] = 0.0F;
        radii[7] = 0.0F;
        this.cornerRadii = radii;
        // Index 0 is a shared radius that each corner falls back to when its own attribute is
        // absent.
        TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.JigsawPuzzleView);
        float radius = array.getDimension(0, 0.0F);
        this.topLeftRadius = array.getDimension(3, radius);
        this.topRightRadius = array.getDimension(4, radius);
        this.bottomLeftRadius = array.getDimension(1, radius);
        this.bottomRightRadius = array.getDimension(2, radius);
        array.recycle();
        float topLeft = this.topLeftRadius;
        float topRight = this.topRightRadius;
        float bottomLeft = this.bottomLeftRadius;
        float bottomRight = this.bottomRightRadius;
        radii[0] = topLeft;
        radii[1] = topLeft;
        radii[2] = topRight;
        radii[3] = topRight;
        radii[4] = bottomRight;
        radii[5] = bottomRight;
        radii[6] = bottomLeft;
        radii[7] = bottomLeft;
        this.strokePaint.setStrokeWidth(this.strokeWidth);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas) {
        if (canvas != null) {
            // Rounded square with a notch cut from the top edge and a knob added on the right, rotated by -30 degrees.
            this.outlinePath.reset();
            float inset = this.edgeInset;
            float side = this.size;
            this.outlinePath.addRoundRect(new RectF(inset, inset, side - inset, side - inset), this.cornerRadii, Path.Direction.CW);
            Path outline = this.outlinePath;
            Path notch = new Path();
            float two = 2;
            // The notch is centred on the top edge's midpoint, with a quarter of the inner side as
            // its radius. For side 200 and inset 26.8, that is 146.4 / 4 = 36.6.
            notch.addCircle(side / 2.0F, inset, (side - inset * two) / two / two, Path.Direction.CW);
            outline.op(outline, notch, Path.Op.DIFFERENCE);
            Path knob = new Path();
            // The knob's centre is 1.5 insets in from the right edge, and its radius is the inner
            // side / 3.6. In the same example that is about 40.7, so it bulges past the square.
            knob.addCircle(side - 1.5F * inset, side / 2.0F, (side - inset * two) / two / 1.8F, Path.Direction.CW);
            outline.op(outline, knob, Path.Op.UNION);
            Matrix matrix = new Matrix();
            matrix.postRotate(-30.0F, side / two, side / two);
            outline.transform(matrix);
            // Clipping before super.draw keeps the image inside the outline. The clip is never
            // restored, so the stroke drawn afterwards is limited to the inside as well.
            canvas.clipPath(this.outlinePath);
        }

        super.draw(canvas);
        if (canvas != null) {
            canvas.drawPath(this.outlinePath, this.strokePaint);
        }

    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.size = (float) width;
        int half = width / 2;
        // This works out to about 0.134 of the width: width 200 gives half 100, sqrt(30000) ≈
        // 173.2 and an inset of about 26.8. Height is ignored.
        this.edgeInset = (float) ((double) width - Math.sqrt(Math.pow((double) width, (double) 2) - Math.pow((double) half, (double) 2)));
    }
}
