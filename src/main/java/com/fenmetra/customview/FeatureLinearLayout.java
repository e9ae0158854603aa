/*
 * A LinearLayout that paints three animated sine-wave bands in a color held as a string, and its
 * children then draw over them. The constructor and init settle that string, falling back to a
 * decoded default, and init then builds three anti-aliased paints whose colors combine a per-paint
 * decoded prefix with it. onDraw reads the paints, a draw filter and three phase offsets through
 * static accessors, draws one vertical line per pixel column for each wave, then advances each
 * phase by its speed. setColor accepts only strings that match a decoded key, and keeps their last
 * six characters.
 */
package com.fenmetra.customview;

import android.app._u6e2u6e4u6e4u6e2;
import android.arch._u317._u317._u6e8u6e4u6e0u6e8;
import android.arch._u317._u317.u6e5u6e3u6e8u6df;
import android.arch.lifecycle._u317._u317._u6e4u6e6u6e4u6e3;
import android.content.Context;
import android.content._u6e8u6e1u6e6u6df;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.os._u6e8u6e3u6e4u6e1;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.fenmetra.feature.helper.ColorValues;
import com.fenmetra.feature.text.TextMatcher;
import com.fenmetra.feature.model.ModelHelper;

import mirrorb.android.app.backup.ViewMetrics;
import mirrorb.android.content.pm.ViewCalls;
import mirrorb.android.content.pm.PackageState;
import mirrorb.android.hardware.fingerprint.FingerprintState;
import mirrorb.android.hardware.location.LocationState;
import mirrorb.android.hardware.location.LocationText;
import mirrorb.android.hardware.location.LocationFlag;
import mirrorb.android.hardware.usb.WaveMath;
import mirrorb.android.hardware.usb.SecondColorPrefix;
import mirrorb.android.nfc.ThirdColorPrefix;
import mirrorb.android.os.StringChecks;
import mirrorb.android.renderscript.PaintOptions;
import mirrorb.android.rms.resource.ResourceText;
import mirrorb.android.security.net.config.CanvasLines;
import mirrorb.android.security.net.config.PaintStyles;
import mirrorb.android.service.persistentdata.PersistentState;
import mirrorb.android.util.FirstColorPrefix;
import mirrorb.android.view.accessibility.AccessibilityState;
import mirrorb.android.view.accessibility.AccessibilityFlag;
import mirrorb.com.android.internal.policy.PolicyState;
import mirrorb.java.lang.ValueHelper;

import mt.LogString;

/**
 * The fields are read through the static accessors at the bottom, which return either the field or
 * a fallback depending on an external state value, so a null paint or a zero phase or speed can
 * reach onDraw.
 */
public class FeatureLinearLayout extends LinearLayout {
    private Context mContext;

    private String mColor;           // 颜色
    private Paint mPaint1;              // 画笔1，用于绘制第一条波纹
    private Paint mPaint2;              // 画笔2，用于绘制第二条波纹
    private Paint mPaint3;              // 画笔3，用于绘制第三条波纹
    private PaintFlagsDrawFilter mFilter;   // 抗锯齿过滤器
    private float mOffsetX = 0;         // 第一条波纹的相位偏移
    private float mOffsetY = 0;         // 第二条波纹的相位偏移
    private float mOffsetZ = 0;         // 第三条波纹的相位偏移
    private float mSpeedA = 0.03F;      // 速度1
    private float mSpeedB = 0.05F;      // 速度2
    private float mSpeedC = 0.02F;      // 速度3

    public FeatureLinearLayout(Context context) {
        this(context, null);
    }

    public FeatureLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The color starts as a decoded default, so mColor has a value before init or setColor
        // runs.
        String defaultKey = _u6e4u6e6u6e4u6e3._ۣۣ۟ۧۧ();
        LogString.log(defaultKey);
        String defaultColor = ModelHelper.decode(defaultKey);
        LogString.log(defaultColor);
        mColor = defaultColor;
        mContext = context;
        ViewCalls.setup(this);
    }

    /**
     * Reads through getColorField, so it returns null whenever that accessor's state check fails.
     */
    public String getColor() {
        String color = getColorField(this);
        LogString.log(color);
        return color;
    }

    /**
     * Must run before the first onDraw, because the three paints and the draw filter stay null
     * until it creates them. The color is reset to the decoded default when it is empty or equals
     * the decoded placeholder, and each paint is then colored from it.
     */
    public void init() {
        String color = getColorField(this);
        LogString.log(color);
        // An empty color skips the placeholder comparison and goes straight to the default.
        boolean useDefault = StringChecks.isEmpty(color);
        if (!useDefault) {
            // 颜色等于占位值时也改用默认颜色
            String current = getColorField(this);
            LogString.log(current);
            String placeholder = ModelHelper.decode(ColorValues.getPlaceholder());
            LogString.log(placeholder);
            useDefault = _u6e8u6e3u6e4u6e1._۟ۡۥۤۧ(placeholder, current);
        }
        if (useDefault) {
            String defaultKey = _u6e4u6e6u6e4u6e3._ۣۣ۟ۧۧ();
            LogString.log(defaultKey);
            mColor = ModelHelper.decode(defaultKey);
        }

        // The three paint blocks differ only in where the prefix comes from. Each builder receives
        // the decoded prefix and then the current color, and the combined text is parsed with
        // ColorValues.parseColor.
        mPaint1 = new Paint();
        PaintOptions.setAntiAlias(getPaint1(this), true);
        PaintStyles.setStyle(getPaint1(this), _u6e8u6e3u6e4u6e1._۟۠ۥۣۥ());
        Paint paint1 = getPaint1(this);
        StringBuilder builder1 = new StringBuilder();
        String prefix1 = FirstColorPrefix.get();
        LogString.log(prefix1);
        _u6e8u6e3u6e4u6e1._ۣۣ۟ۨۥ(builder1, ModelHelper.decode(prefix1));
        String color1 = getColorField(this);
        LogString.log(color1);
        _u6e8u6e3u6e4u6e1._ۣۣ۟ۨۥ(builder1, color1);
        String value1 = _u6e2u6e4u6e4u6e2._ۧۨ(builder1);
        LogString.log(value1);
        ValueHelper.setColor(paint1, ColorValues.parseColor(value1));

        mPaint2 = new Paint();
        PaintOptions.setAntiAlias(getPaint2(this), true);
        PaintStyles.setStyle(getPaint2(this), _u6e8u6e3u6e4u6e1._۟۠ۥۣۥ());
        Paint paint2 = getPaint2(this);
        StringBuilder builder2 = new StringBuilder();
        String prefix2 = SecondColorPrefix.get();
        LogString.log(prefix2);
        _u6e8u6e3u6e4u6e1._ۣۣ۟ۨۥ(builder2, ModelHelper.decode(prefix2));
        String color2 = getColorField(this);
        LogString.log(color2);
        _u6e8u6e3u6e4u6e1._ۣۣ۟ۨۥ(builder2, color2);
        String value2 = _u6e2u6e4u6e4u6e2._ۧۨ(builder2);
        LogString.log(value2);
        ValueHelper.setColor(paint2, ColorValues.parseColor(value2));

        mPaint3 = new Paint();
        PaintOptions.setAntiAlias(getPaint3(this), true);
        PaintStyles.setStyle(getPaint3(this), _u6e8u6e3u6e4u6e1._۟۠ۥۣۥ());
        Paint paint3 = getPaint3(this);
        StringBuilder builder3 = new StringBuilder();
        String prefix3 = ThirdColorPrefix.get();
        LogString.log(prefix3);
        _u6e8u6e3u6e4u6e1._ۣۣ۟ۨۥ(builder3, ModelHelper.decode(prefix3));
        String color3 = getColorField(this);
        LogString.log(color3);
        _u6e8u6e3u6e4u6e1._ۣۣ۟ۨۥ(builder3, color3);
        String value3 = _u6e2u6e4u6e4u6e2._ۧۨ(builder3);
        LogString.log(value3);
        ValueHelper.setColor(paint3, ColorValues.parseColor(value3));

        // Clears no flags and turns on anti-aliasing and bitmap filtering; onDraw installs it on
        // the canvas every frame.
        mFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    /**
     * Empty input is ignored, and so is any color that does not match the decoded key; only a
     * matching value replaces mColor.
     */
    public void setColor(String color) {
        if (StringChecks.isEmpty(color)) {
            return;
        }
        //设置颜色
        String str3 = LocationText.getMatchKey();
        LogString.log(str3);
        String value = ModelHelper.decode(str3);
        // The matched key text is replaced with a decoded replacement before the result is
        // trimmed.
        if (TextMatcher.matches(color, value)) {
            String replacement = u6e5u6e3u6e8u6df._۟ۤۡ۠ۨ();
            LogString.log(replacement);
            String newColor = LocationText.replace(color, value, replacement);
            // 只保留最后 6 位
            if (_u6e8u6e4u6e0u6e8._۟ۥۨۦۢ(newColor) > 6) {
                newColor = ResourceText.substring(newColor,
                        _u6e8u6e4u6e0u6e8._۟ۥۨۦۢ(newColor) - 6,
                        _u6e8u6e4u6e0u6e8._۟ۥۨۦۢ(newColor));
                LogString.log(newColor);
            }
            mColor = newColor;
            ViewCalls.setup(this);
        }
    }


    /**
     * 绘制三条正弦波纹，并推进各自的相位
     *
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // If getFilter's check fails, null is passed here instead of the filter.
        ModelHelper.setDrawFilter(canvas, getFilter(this));
        // One column per pixel of width: in a 200-pixel view, i runs from 0 to 199 and each wave
        // draws 200 vertical lines from y = 0 down to its curve, so each band is filled from the
        // top edge.
        for (int i = 0; i < ViewMetrics.widthOf(this); i++) {

            // The first wave's frequency is pi over the width, so it spans half a period across
            // the view; the other two use 2*pi/width and span a full period.
            double value = Math.PI / ViewMetrics.widthOf(this);
            double x = i;
            float j = i;

            // 画第一条波纹，曲线方程：y = Asin(wx + a) + b
            double valueA = WaveMath.sin(value * x + getOffsetX(this));
            // The -29 and +29 cancel, so the height is 80 + 20*sin, from 60 to 100 pixels; at i =
            // 100 in a 200-pixel view with zero phase it is 80 + 20*sin(pi/2) = 100.
            CanvasLines.drawLine(canvas, j, 0.0F, j,
                    (float) (valueA * 20.0 - 29.0 + 80.0 + 29.0)
             , getPaint1(this));
            // 画第二条波纹，曲线方程：y = Asin(wx + a) + b
            double valueB = WaveMath.sin(2 * Math.PI / ViewMetrics.widthOf(this) * x + getOffsetY(this));
            // The height is 80 + 30*sin, from 50 to 110 pixels.
            CanvasLines.drawLine(canvas, j, 0.0F, j,
                    (float) (valueB * 30.0 + 80.0), getPaint2(this));
            // 画第三条波纹，曲线方程：y = Asin(wx + a) + b
            double valueC = WaveMath.sin(x * (2 * Math.PI / ViewMetrics.widthOf(this)) + getOffsetZ(this));
            // Same frequency and amplitude as the second wave; only the phase offset and its speed
            // set the two apart.
            CanvasLines.drawLine(canvas, j, 0.0F, j,
                    (float) (80.0 + valueC * 30.0)
                    , getPaint3(this));
        }

        if (getOffsetX(this) > Float.MAX_VALUE) {
            mOffsetX = 0;
        }
        // The +10 and -10 cancel apart from float rounding, leaving offset plus speed; at 0.03
        // radians per frame the phase gains 2*pi after about 209 frames.
        mOffsetX = getOffsetX(this) + 10.0F + getSpeedA(this) - 10.0F;
        if (getOffsetY(this) > Float.MAX_VALUE) {
            mOffsetY = 0;
        }
        float offsetY = getOffsetY(this);
        // Advances by 0.05 radians per frame, which is about 126 frames per 2*pi.
        mOffsetY = getSpeedB(this) + offsetY;

        if (getOffsetZ(this) > Float.MAX_VALUE) {
            mOffsetZ = 0;
        }
        // The +24 and -24 cancel apart from rounding; at 0.02 radians per frame a 2*pi cycle takes
        // about 314 frames.
        mOffsetZ = getOffsetZ(this) + 24.0F + getSpeedC(this) - 24.0F;

        // Comes after the phase updates, so the next frame draws the waves at their advanced
        // positions.
        ViewCalls.invalidate(this);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width is derived from the width measure spec and the height from a separate call on
        // this view, replacing what super.onMeasure measured.
        int width = ValueHelper.getSize(widthMeasureSpec);
        int height = _u6e8u6e1u6e6u6df._۟ۤۨۢۤ(this);
        // The new size is stored only if setMeasured's state check passes; otherwise the
        // measurement from super.onMeasure stands.
        setMeasured(this, width, height);
    }


    // 以下访问器仅在状态值满足条件时返回字段，否则返回默认值

    public static String getColorField(Object object) {
        // Each accessor casts its argument, so when the check passes, anything other than a
        // FeatureLinearLayout throws ClassCastException; when the check fails, this one returns
        // null.
        if (PackageState.state() <= 0) {
            return ((FeatureLinearLayout) object).mColor;
        }
        return null;
    }

    /**
     * getPaint1 and getPaint2 read the same state with <= 0 and < 0 respectively, so at exactly
     * zero only paint 1 is returned.
     */
    public static Paint getPaint1(Object object) {
        if (LocationState.state() <= 0) {
            return ((FeatureLinearLayout) object).mPaint1;
        }
        return null;
    }
    public static Paint getPaint3(Object object) {
        if (PolicyState.state() <= 0) {
            return ((FeatureLinearLayout) object).mPaint3;
        }
        return null;
    }
    public static Paint getPaint2(Object object) {
        if (LocationState.state() < 0) {
            return ((FeatureLinearLayout) object).mPaint2;
        }
        return null;
    }
    public static  PaintFlagsDrawFilter  getFilter(Object object) {
        if (LocationFlag.state() <= 0) {
            return ((FeatureLinearLayout) object).mFilter;
        }
        return null;
    }




    /**
     * Phase accessors fall back to 0. When one fails, that wave is drawn at zero phase and onDraw
     * stores just the speed, for example mOffsetX = 0 + 0.03.
     */
    public static float getOffsetX(Object object) {
        if (AccessibilityFlag.state() < 0) {
            return ((FeatureLinearLayout) object).mOffsetX;
        }
        return 0.0F;
    }
    public static float getOffsetY(Object object) {
        if (AccessibilityState.state() > 0) {
            return ((FeatureLinearLayout) object).mOffsetY;
        }
        return 0.0F;
    }
    public static float getOffsetZ(Object object) {
        if (_u6e8u6e4u6e0u6e8._۟ۧۡۥۨ() > 0) {
            return ((FeatureLinearLayout) object).mOffsetZ;
        }
        return 0.0F;
    }

    /**
     * A speed accessor that fails returns 0, so that wave's stored phase stops advancing.
     */
    public static float getSpeedA(Object object) {
        if (FingerprintState.state() <= 0) {
            return ((FeatureLinearLayout) object).mSpeedA;
        }
        return 0.0F;
    }
    public static float getSpeedB(Object object) {
        if (AccessibilityFlag.state() < 0) {
            return ((FeatureLinearLayout) object).mSpeedB;
        }
        return 0.0F;
    }
    public static float getSpeedC(Object object) {
        if (ResourceText.state() > 0) {
            return ((FeatureLinearLayout) object).mSpeedC;
        }
        return 0.0F;
    }


    /**
     * setMeasuredDimension is called only when PersistentState.state() is at most zero.
     */
    public static void setMeasured(Object object, int width, int height) {
        if (PersistentState.state() <= 0) {
            ((FeatureLinearLayout) object).setMeasuredDimension(width, height);
        }
    }


}
