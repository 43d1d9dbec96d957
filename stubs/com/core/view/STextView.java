// Stand-in for the com.core text-effect module, which no registry serves: only what the app uses.
package com.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.core.data.DrawData;
import com.core.data.LayerData;
import com.core.data.ShaderParam;

/**
 * Draws its text (android:text, then setText) once per layer of its DrawData, bottom layer first;
 * without layers, once in black. Lines are split at '\n'.
 */
public class STextView extends View {

    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text;
    private DrawData data;

    public STextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        text = a.getString(0);
        a.recycle();
        if (text == null) {
            text = "";
        }
    }

    public void setText(String text) {
        this.text = text;
        requestLayout();
        invalidate();
    }

    /** Size in sp. */
    public void setTextSize(float size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        requestLayout();
        invalidate();
    }

    public void setData(DrawData data) {
        this.data = data;
        requestLayout();
        invalidate();
    }

    /** The text as drawn, cropped to it; null when there is no text. */
    public Bitmap getBitmap() {
        if (text.isEmpty()) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(contentWidth(), contentHeight(), Bitmap.Config.ARGB_8888);
        drawLayers(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(contentWidth(), widthMeasureSpec), resolveSize(contentHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.translate((getWidth() - contentWidth()) / 2f, (getHeight() - contentHeight()) / 2f);
        drawLayers(canvas);
    }

    private void drawLayers(Canvas canvas) {
        LayerData[] layers = data == null || data.layers == null || data.layers.isEmpty()
                ? new LayerData[]{new LayerData()} : data.layers.toArray(new LayerData[0]);
        String[] lines = text.split("\n");
        Paint.FontMetrics fm = paint.getFontMetrics();
        float pad = pad();
        for (LayerData layer : layers) {
            LayerData.PaintParam p = layer.paintParam == null ? new LayerData.PaintParam() : layer.paintParam;
            paint.setColor(color(p.color));
            paint.setStyle(p.strokeWidth > 0 ? Paint.Style.STROKE : Paint.Style.FILL);
            paint.setStrokeWidth(p.strokeWidth);
            paint.setStrokeJoin(Paint.Join.ROUND);
            if (p.shadowRadius > 0) {
                paint.setShadowLayer(p.shadowRadius, p.shadowDx, p.shadowDy, color(p.shadowColor));
            } else {
                paint.clearShadowLayer();
            }
            paint.setShader(shader(p.shaderParam));
            for (int i = 0; i < lines.length; i++) {
                canvas.drawText(lines[i], pad + layer.offsetX, pad - fm.ascent + i * (fm.descent - fm.ascent) + layer.offsetY, paint);
            }
        }
        paint.setShader(null);
        paint.clearShadowLayer();
    }

    private Shader shader(ShaderParam s) {
        if (s == null) {
            return null;
        }
        if (s.bitmapParam != null && s.bitmapParam.bitmap != null) {
            return new BitmapShader(s.bitmapParam.bitmap,
                    Shader.TileMode.valueOf(s.bitmapParam.tileModeX), Shader.TileMode.valueOf(s.bitmapParam.tileModeY));
        }
        if (s.colors != null && s.colors.length > 1) {
            int[] colors = new int[s.colors.length];
            for (int i = 0; i < colors.length; i++) {
                colors[i] = color(s.colors[i]);
            }
            return new LinearGradient(0, 0, 0, contentHeight(), colors, null, Shader.TileMode.CLAMP);
        }
        return null;
    }

    private static int color(String hex) {
        return hex == null ? Color.BLACK : Color.parseColor("#" + hex);
    }

    /** Room around the glyphs for the widest stroke, shadow and offset of any layer. */
    private float pad() {
        float pad = 0;
        if (data != null && data.layers != null) {
            for (LayerData layer : data.layers) {
                LayerData.PaintParam p = layer.paintParam == null ? new LayerData.PaintParam() : layer.paintParam;
                pad = Math.max(pad, p.strokeWidth / 2 + p.shadowRadius + Math.max(Math.abs(p.shadowDx), Math.abs(p.shadowDy))
                        + Math.max(Math.abs(layer.offsetX), Math.abs(layer.offsetY)));
            }
        }
        return pad;
    }

    private int contentWidth() {
        float width = 0;
        for (String line : text.split("\n")) {
            width = Math.max(width, paint.measureText(line));
        }
        return (int) Math.ceil(width + 2 * pad());
    }

    private int contentHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(text.split("\n").length * (fm.descent - fm.ascent) + 2 * pad());
    }
}
