/*
 * Clips the image to the largest circle centred in the view, drawing a fill behind it and a
 * stroked ring on top; with isCircle false it draws as a plain AppCompatImageView without fill or
 * border. Styled attributes are read once in the constructor, and onDraw uses them in the order
 * fill, clipped image, border.
 */
package com.braritro.digitalgold.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.braritro.digitalgold.R;

/**
 * ImageView drawn inside a circle (isCircle, the default) with an optional fill behind the image
 * and a border of civ_border_width in civ_border_color, drawn over the image's edge when
 * civ_border_overlay is set and around it otherwise.
 */
public class RoundedImageView extends AppCompatImageView {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private boolean isCircle = true;
    private boolean borderOverlay;
    private float borderWidth;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
        borderWidth = a.getDimension(R.styleable.RoundedImageView_civ_border_width, 0);
        borderPaint.setColor(a.getColor(R.styleable.RoundedImageView_civ_border_color, Color.BLACK));
        fillPaint.setColor(a.getColor(R.styleable.RoundedImageView_civ_fill_color, Color.TRANSPARENT));
        borderOverlay = a.getBoolean(R.styleable.RoundedImageView_civ_border_overlay, false);
        isCircle = a.getBoolean(R.styleable.RoundedImageView_isCircle, true);
        a.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!isCircle) {
            super.onDraw(canvas);
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Example: a 100 x 80 view gives cx 50, cy 40 and radius 40; with a border of 4 and no
        // overlay the image radius is 36.
        float radius = Math.min(cx, cy);
        float imageRadius = borderOverlay ? radius : radius - borderWidth;
        canvas.drawCircle(cx, cy, imageRadius, fillPaint);
        // The Path is reused across draws, so it must be reset or each frame would add another
        // circle.
        clipPath.reset();
        clipPath.addCircle(cx, cy, imageRadius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0) {
            // A stroke is centred on its circle, so in the example radius 38 with width 4 covers
            // 36 to 40, ending exactly at radius.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2, borderPaint);
        }
    }
}
