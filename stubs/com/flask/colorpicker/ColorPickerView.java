// Stands in for the QuadFlask colour picker's ColorPickerView: a hue/saturation wheel that keeps the picked colour.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {
    private final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedColor = Color.WHITE;
    private int density = 10;
    private WHEEL_TYPE wheelType = WHEEL_TYPE.FLOWER;

    public ColorPickerView(Context context) {
        super(context);
    }

    /**
     * The callback flag is ignored and no listener is ever told of the change, while the library's
     * view notifies its colour-changed listeners when callback is true.
     */
    public void setColor(int color, boolean callback) {
        selectedColor = color;
        invalidate();
    }

    public void setInitialColor(int color, boolean updateViews) {
        setColor(color, false);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    /**
     * The type is stored but never read, so onDraw paints the same smooth sweep for every type,
     * unlike the library, which draws flower and circle wheels differently.
     */
    public void setWheelType(WHEEL_TYPE wheelType) {
        this.wheelType = wheelType;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        if (size == 0) {
            size = (int) (240 * getResources().getDisplayMetrics().density);
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.9f;
        if (radius <= 0) {
            return;
        }
        int[] hues = new int[density + 1];
        for (int i = 0; i <= density; i++) {
            hues[i] = Color.HSVToColor(new float[]{360f * i / density, 1f, 1f});
        }
        wheelPaint.setShader(new SweepGradient(cx, cy, hues, null));
        canvas.drawCircle(cx, cy, radius, wheelPaint);
        whitePaint.setShader(new RadialGradient(cx, cy, radius, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP));
        canvas.drawCircle(cx, cy, radius, whitePaint);
        selectedPaint.setColor(selectedColor);
        canvas.drawCircle(cx, cy, radius * 0.15f, selectedPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f * 0.9f;
        if (radius <= 0) {
            return false;
        }
        float hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        float saturation = Math.min(1f, (float) Math.hypot(dx, dy) / radius);
        setColor(Color.HSVToColor(Color.alpha(selectedColor) == 0 ? 255 : Color.alpha(selectedColor),
                new float[]{hue, saturation, 1f}), true);
        return true;
    }

    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }
}
