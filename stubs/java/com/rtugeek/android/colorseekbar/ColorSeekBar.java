/*
 * Stands in for the ColorSeekBar library (com.rtugeek.android.colorseekbar), which no registry
 * serves: a small working view with the members the app calls. A bar shows a colour spectrum from
 * black through the hues to white; dragging along it picks the colour under the thumb and tells the
 * listener.
 */
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws a fixed eight-colour gradient bar with a round thumb and turns a touch's x position into a
 * progress from 0 to 100; the colour shown is blended between the two nearest spectrum stops. The
 * real library reads its colour seeds, maximum and sizes from XML attributes and setters. This
 * stub ignores custom attributes and keeps that spectrum and the maximum of 100 fixed.
 */
public class ColorSeekBar extends View {

    public interface OnColorChangeListener {
        void onColorChange(int progress, int color, boolean fromUser);
    }

    private static final int MAX = 100;
    private static final int[] SPECTRUM = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
            Color.BLUE, Color.MAGENTA, Color.WHITE};

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private final float density;
    private int progress;
    private OnColorChangeListener listener;

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        thumbPaint.setStrokeWidth(2 * density);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (32 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float radius = thumbRadius();
        float middle = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom()) / 2f;
        bar.set(getPaddingLeft() + radius, middle - 4 * density, w - getPaddingRight() - radius, middle + 4 * density);
        barPaint.setShader(new LinearGradient(bar.left, 0, bar.right, 0, SPECTRUM, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(bar, bar.height() / 2, bar.height() / 2, barPaint);
        float x = bar.left + bar.width() * progress / MAX;
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(colorAt(progress));
        canvas.drawCircle(x, bar.centerY(), thumbRadius(), thumbPaint);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setColor(Color.GRAY);
        canvas.drawCircle(x, bar.centerY(), thumbRadius(), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || bar.width() <= 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(event.getActionMasked() != MotionEvent.ACTION_UP);
                int picked = Math.round((event.getX() - bar.left) / bar.width() * MAX);
                progress = Math.max(0, Math.min(MAX, picked));
                invalidate();
                if (listener != null) {
                    listener.onColorChange(progress, colorAt(progress), true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float thumbRadius() {
        return 10 * density;
    }

    private static int colorAt(int progress) {
        float position = (float) progress / MAX * (SPECTRUM.length - 1);
        int index = Math.min((int) position, SPECTRUM.length - 2);
        float f = position - index;
        int from = SPECTRUM[index];
        int to = SPECTRUM[index + 1];
        return Color.rgb(Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * f),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * f),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f));
    }
}
