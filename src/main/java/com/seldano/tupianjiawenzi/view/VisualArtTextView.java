/*
 * Renders a multi-line string as a themed poster that fills the view. calculateLayout searches for
 * the largest bold text size whose centred StaticLayout fits the view minus padding and margins,
 * and it runs again from onMeasure and from each setter once the view has a size. onDraw paints
 * the theme background, draws the centred layout through drawThemeText, whose passes recolour
 * mTextPaint because the layout draws with that paint, and then adds a footer. A looping animator
 * feeds mAnimValue and redraws on every frame while attached.
 */
package com.seldano.tupianjiawenzi.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.Random;

public class VisualArtTextView extends View {

    // 20 种设计主题
    public enum Theme {
        STICKER, CYBER, SWISS, ACID, RETRO_NEWS, NEON_VIBE, MINIMAL_LINE,
        DARK_METAL, SOFT_MIST, BAUHAUS, BRUTALIST, GLASSMORPHISM, VAPORWAVE,
        INK_WASH, POP_DOTS, GLITCH_WAVE, ORGANIC_NATURE, FUTURE_TECH, ART_DECO, RISO_PRINT
    }

    private String mText = "文字\n艺术";
    private Theme mCurrentTheme = Theme.STICKER;

    private TextPaint mTextPaint, mStrokePaint;
    private Paint mBgPaint, mDecorPaint;
    /**
     * Built with mTextPaint as its paint, so any colour, shader or style set on mTextPaint before
     * a draw call changes how the layout is drawn. It stays null until the view first has a
     * nonzero size, and until then onDraw draws nothing.
     */
    private StaticLayout mStaticLayout;
    private ValueAnimator mAnimator;

    // 动画与配置
    private float mAnimValue = 0f;
    /**
     * Pixel inset on each side, subtracted twice from both width and height in calculateLayout.
     */
    private int mPadding = 30; // 画布内边距
    /**
     * Reseeded before each use in drawThemeBackground, so random decorations land in the same
     * places on every animated frame instead of jittering.
     */
    private final Random mRandom = new Random(2026); // 固定种子

    public VisualArtTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // 使用软件绘制层
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        // 1. 文字主画笔
        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        // 2. 描边画笔
        mStrokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeJoin(Paint.Join.ROUND);
        mStrokePaint.setStrokeCap(Paint.Cap.ROUND);

        // 3. 背景与装饰画笔
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDecorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // 循环动画
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // Kept in a field so that attaching and detaching can start and cancel it.
        mAnimator = animator;
        animator.setDuration(4000);
        // Repeats until the view leaves its window and invalidates on every frame whatever the
        // theme. Only CYBER reads mAnimValue.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            mAnimValue = (float) animation.getAnimatedValue();
            postInvalidateOnAnimation();
        });
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // init already starts the animator, so the first attach finds it running. After
        // onDetachedFromWindow cancels it, isStarted is false and reattaching starts a new cycle
        // from 0.
        if (!mAnimator.isStarted()) mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped off the window, where it would run on and hold the view; attaching starts it
        // again.
        mAnimator.cancel();
        super.onDetachedFromWindow();
    }

    public void setText(String text) {
        // An empty or null string is replaced by a single space, so the layout still gets one line
        // and a height to fit.
        mText = (text == null || text.isEmpty()) ? " " : text;
        if (getWidth() > 0 && getHeight() > 0) calculateLayout(getWidth(), getHeight());
        invalidate();
    }

    public void setTheme(Theme theme) {
        mCurrentTheme = theme;
        // 行距随主题变化，需重新计算布局
        if (getWidth() > 0 && getHeight() > 0) calculateLayout(getWidth(), getHeight());
        invalidate();
    }

    public void setFontSize(float size) {
        mTextPaint.setTextSize(size);
        mStrokePaint.setTextSize(size);
        // When the view already has a size, calculateLayout at once sets both paints to its own
        // fitted size.
        if (getWidth() > 0 && getHeight() > 0) calculateLayout(getWidth(), getHeight());
        invalidate();
    }

    // --- 布局计算 ---
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec sizes as given whatever the mode, so the view fills all the space
        // offered. An unspecified spec gives 0, which skips the layout.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (widthSize > 0 && heightSize > 0) {
            calculateLayout(widthSize, heightSize);
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * Example with w = 1000 and h = 800: safeW = 30, maxW = 1000 − 60 − 30 = 910, and maxH = 800 −
     * 60 − 24 = 716. The layout wraps at maxW, so only its height is tested against maxH, and the
     * search relies on that height growing with the text size.
     */
    private void calculateLayout(int w, int h) {
        // 1. 预留 3% 宽度作为安全边距，防止紧贴边缘
        int safeW = (int)(w * 0.03f);
        // 减去 padding 和 安全边距
        int maxW = Math.max(1, w - (mPadding * 2) - safeW);

        // 高度也留一点点余量，防止切底
        int maxH = Math.max(1, h - (mPadding * 2) - (int)(h * 0.03f));

        float size = 10f;
        float minSize = 10f;
        float maxSize = 1500f; // 允许字大一点
        float bestSize = minSize;

        // Line spacing is wider for STICKER and POP_DOTS, which is why setTheme must redo the
        // layout.
        float multiplier = (mCurrentTheme == Theme.STICKER || mCurrentTheme == Theme.POP_DOTS) ? 1.55f : 1.35f;
        float spacingAdd = 0f;

        // Measured in the bold face that resetPaint draws with, which a first layout, made before
        // any draw, would not have yet.
        mTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        // 二分查找能放下全部文字的最大字号
        while (minSize <= maxSize) {
            // Binary search over sizes 10 to 1500. A fitting midpoint raises minSize to size + 1,
            // a failing one lowers maxSize to size − 1, and the loop stops when the bounds cross
            // after about eleven passes. bestSize keeps the last fitting size, and it stays 10 if
            // even 10 overflows maxH.
            size = (minSize + maxSize) / 2;
            mTextPaint.setTextSize(size);
            StaticLayout layout = new StaticLayout(mText, mTextPaint, maxW,
                    Layout.Alignment.ALIGN_CENTER, multiplier, spacingAdd, false);

            if (layout.getHeight() <= maxH) {
                bestSize = size;
                minSize = size + 1;
            } else {
                maxSize = size - 1;
            }
        }

        mTextPaint.setTextSize(bestSize);
        // The stroke paint gets the same size because resetPaint later restores mTextPaint's size
        // from it.
        mStrokePaint.setTextSize(bestSize);
        mStaticLayout = new StaticLayout(mText, mTextPaint, maxW,
                Layout.Alignment.ALIGN_CENTER, multiplier, spacingAdd, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mStaticLayout == null) return;

        int w = getWidth();
        int h = getHeight();

        // 1. 绘制背景
        drawThemeBackground(canvas, w, h);

        // 2. 绘制文字
        canvas.save();
        // 绝对居中计算
        float y = (h - mStaticLayout.getHeight()) / 2f;
        // The layout's width is maxW rather than its widest line, so x is half the width reserved
        // by padding and margin (45 for w = 1000). The layout's centred alignment then centres
        // each line inside that box.
        float x = (w - mStaticLayout.getWidth()) / 2f;
        canvas.translate(x, y);
        // Drawn in layout coordinates after the translate. The restore comes before the footer, so
        // the footer is placed in view coordinates.
        drawThemeText(canvas, w, h);
        canvas.restore();

        // 3. 绘制全局装饰
        drawGlobalDecor(canvas, w, h);
    }

    // --- 背景绘制 ---
    private void drawThemeBackground(Canvas canvas, int w, int h) {
        // Both paints are reset on every frame because some themes leave a shader or alpha on them
        // that would carry into the next theme.
        mBgPaint.reset();
        mBgPaint.setAntiAlias(true);
        mDecorPaint.reset();
        mDecorPaint.setAntiAlias(true);

        switch (mCurrentTheme) {
            case STICKER: // 1. 贴纸风
                canvas.drawColor(Color.parseColor("#F9F4E8"));
                mDecorPaint.setColor(Color.parseColor("#E6D7B8"));
                // Dot grid with a 4 px dot every 80 px starting at 20, which gives 13 columns (20
                // to 980) for w = 1000.
                for(int i=20; i<w; i+=80) {
                    for(int j=20; j<h; j+=80) {
                        canvas.drawCircle(i, j, 4, mDecorPaint);
                    }
                }
                break;

            case CYBER: // 2. 赛博风
                canvas.drawColor(Color.parseColor("#050505"));
                mDecorPaint.setColor(Color.parseColor("#220044"));
                mDecorPaint.setStrokeWidth(2f);
                for(int i=0; i<w; i+=60) canvas.drawLine(i, 0, i, h, mDecorPaint);
                for(int i=0; i<h; i+=60) {
                    // Shifts each horizontal line down by up to 60 px over one 4-second cycle.
                    // Because the spacing is also 60, the grid at 1 matches the grid at 0, so the
                    // scroll loops without a jump. A value of 0.5 gives a 30 px shift.
                    float offset = mAnimValue * 60;
                    canvas.drawLine(0, i + offset, w, i + offset, mDecorPaint);
                }
                break;

            case BAUHAUS: // 10. 包豪斯风
                canvas.drawColor(Color.parseColor("#E5E5E5"));
                // 绘制干净的背景点缀
                mDecorPaint.setColor(Color.parseColor("#FFD700"));
                // The radius and bar width are fixed pixels and do not scale with the view.
                canvas.drawCircle(w * 0.8f, h * 0.2f, 150, mDecorPaint);
                mDecorPaint.setColor(Color.parseColor("#003566"));
                canvas.drawRect(0, h*0.6f, 100, h, mDecorPaint);
                break;

            case ACID: // 4. 迷幻风
                canvas.drawColor(Color.parseColor("#0A0A0A"));
                int[] colors = {Color.parseColor("#A3E635"), Color.parseColor("#22D3EE"), Color.parseColor("#F472B6")};
                // setColor sets the alpha too, so the translucency is set after each colour.
                mDecorPaint.setColor(colors[0]);
                mDecorPaint.setAlpha(60);
                canvas.drawCircle(w * 0.2f, h * 0.2f, w * 0.5f, mDecorPaint);
                mDecorPaint.setColor(colors[2]);
                mDecorPaint.setAlpha(60);
                canvas.drawCircle(w * 0.8f, h * 0.8f, w * 0.5f, mDecorPaint);
                break;

            case INK_WASH: // 14. 水墨风
                canvas.drawColor(Color.parseColor("#FCFAF2")); // 护眼米白
                mDecorPaint.setColor(Color.BLACK);
                mDecorPaint.setAlpha(20);
                // Reseeded so the ten faint blots, each with a radius under 80 px, keep their
                // positions and sizes on every frame.
                mRandom.setSeed(2026);
                for(int i=0; i<10; i++) {
                    float cx = mRandom.nextFloat() * w;
                    float cy = mRandom.nextFloat() * h;
                    canvas.drawCircle(cx, cy, mRandom.nextFloat() * 80, mDecorPaint);
                }
                break;

            case VAPORWAVE: // 13. 蒸汽波
                mBgPaint.setShader(new LinearGradient(0, 0, 0, h, Color.parseColor("#FF71CE"), Color.parseColor("#01CDFE"), Shader.TileMode.CLAMP));
                canvas.drawRect(0, 0, w, h, mBgPaint);
                mDecorPaint.setColor(Color.WHITE);
                mDecorPaint.setAlpha(40);
                // Fans lines from a point at the horizontal centre, 70% of the way down, to
                // bottom-edge points every 100 px from −w to 2w, so the outer lines cross the
                // lower corners at a slant.
                for(int i=-w; i<=w*2; i+=100) canvas.drawLine(w/2f, h*0.7f, i, h, mDecorPaint);
                break;

            case MINIMAL_LINE: // 7. 极简线
                canvas.drawColor(Color.WHITE);
                break;

            case RETRO_NEWS: // 5. 复古报纸 (避免颜色太深)
                canvas.drawColor(Color.parseColor("#EBE6D8"));
                mDecorPaint.setColor(Color.BLACK);
                mDecorPaint.setAlpha(15);
                // Same reseeding, so the 300 specks stay fixed across frames.
                mRandom.setSeed(2026);
                for(int i=0; i<300; i++) canvas.drawPoint(mRandom.nextFloat() * w, mRandom.nextFloat() * h, mDecorPaint);
                break;

            // Themes without a case here, such as SWISS or DARK_METAL, get a plain white
            // background.
            default:
                canvas.drawColor(Color.WHITE);
                break;
        }
    }

    // --- 文字绘制 ---
    private void drawThemeText(Canvas canvas, int w, int h) {
        // Restores a clean bold paint at the fitted size. This drops any shader, shadow, xfermode
        // or stroke style the last frame left on mTextPaint.
        resetPaint();
        float size = mTextPaint.getTextSize();
        // For a fitted size of 200, the shadow shifts 16 px and the STICKER outline is 30 px wide.
        float sub = size * 0.08f; // 投影偏移

        switch (mCurrentTheme) {
            case STICKER: // 3D 投影
                mTextPaint.setColor(Color.parseColor("#5D2E17"));
                // Shadow pass, drawn in the same brown and offset down and to the right, before
                // the outline and fill.
                canvas.save(); canvas.translate(sub, sub);
                mStaticLayout.draw(canvas); canvas.restore();

                mStrokePaint.setStrokeWidth(size * 0.15f);
                mStrokePaint.setColor(Color.parseColor("#5D2E17"));
                // The layout draws with mTextPaint, so the outline pass copies the stroke paint
                // onto it; the fill pass then sets it back to FILL.
                mTextPaint.set(mStrokePaint);
                // Outline pass. The stroke is centred on the glyph edges, so half of it shows
                // outside the fill drawn next.
                mStaticLayout.draw(canvas);
                mTextPaint.setStyle(Paint.Style.FILL);
                mTextPaint.setColor(Color.parseColor("#E67E22"));
                mStaticLayout.draw(canvas);
                break;

            case GLITCH_WAVE: // 16. 故障 RGB
                // Magenta and cyan copies shift left and right by 5% of the size, then black is
                // drawn on top in place, so the colour fringes show only at the edges.
                float glitch = size * 0.05f;
                mTextPaint.setColor(Color.parseColor("#FF00C1"));
                canvas.save(); canvas.translate(-glitch, 0); mStaticLayout.draw(canvas); canvas.restore();
                mTextPaint.setColor(Color.parseColor("#00FFF9"));
                canvas.save(); canvas.translate(glitch, 0); mStaticLayout.draw(canvas); canvas.restore();
                mTextPaint.setColor(Color.BLACK);
                mStaticLayout.draw(canvas);
                break;

            case NEON_VIBE: // 6. 霓虹辉光
                // 先画纯白核心，加大辉光半径
                mTextPaint.setColor(Color.WHITE);
                // The wide magenta halo is drawn first. The second pass redraws the white core
                // over it with a tighter cyan glow.
                mTextPaint.setShadowLayer(size * 0.4f, 0, 0, Color.parseColor("#FF00DE"));
                mStaticLayout.draw(canvas);
                mTextPaint.setShadowLayer(size * 0.15f, 0, 0, Color.CYAN);
                mStaticLayout.draw(canvas);
                break;

            case MINIMAL_LINE: // 7. 极简线
                mStrokePaint.setStrokeWidth(size * 0.04f);
                mStrokePaint.setColor(Color.BLACK);
                // Draws only the outline, 4% of the size wide, with no fill.
                mTextPaint.set(mStrokePaint);
                mStaticLayout.draw(canvas);
                break;

            case INK_WASH: // 14. 水墨风
                mTextPaint.setColor(Color.BLACK);
                // The serif face is set only for drawing, so the line breaks stay those measured
                // with the bold face in calculateLayout.
                mTextPaint.setTypeface(Typeface.create(Typeface.SERIF, Typeface.NORMAL));
                mStaticLayout.draw(canvas);
                // 添加一个红色印章
                drawSeal(canvas, size);
                break;

            case ACID: // 4. 迷幻渐变
                // The gradient runs diagonally over the view's size but in translated layout
                // coordinates, so it starts at the layout's corner rather than the view's.
                mTextPaint.setShader(new LinearGradient(0, 0, w, h,
                        new int[]{Color.parseColor("#A3E635"), Color.parseColor("#22D3EE"), Color.parseColor("#F472B6")},
                        null, Shader.TileMode.CLAMP));
                mStaticLayout.draw(canvas);
                break;

            case RISO_PRINT: // 20. 孔版印刷
                // MULTIPLY blends each copy with what lies beneath, so the colour darkens where
                // the pink and blue copies overlap. The offsets stay a fixed 5 px whatever the
                // text size.
                mTextPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
                mTextPaint.setColor(Color.parseColor("#FF4D6D"));
                canvas.save(); canvas.translate(-5, -5); mStaticLayout.draw(canvas); canvas.restore();
                mTextPaint.setColor(Color.parseColor("#0096C7"));
                canvas.save(); canvas.translate(5, 5); mStaticLayout.draw(canvas); canvas.restore();
                break;

            default:
                mTextPaint.setColor(Color.BLACK);
                mStaticLayout.draw(canvas);
                break;
        }
    }

    /**
     * Draws a red outline square in the bottom-right corner of the layout box, in translated
     * coordinates, with sides 40% of the text size (80 px for size 200). A new Paint is made on
     * every call.
     */
    private void drawSeal(Canvas canvas, float size) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.parseColor("#D71313"));
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(4);
        float margin = size * 0.4f;
        canvas.drawRect(mStaticLayout.getWidth() - margin, mStaticLayout.getHeight() - margin,
                mStaticLayout.getWidth(), mStaticLayout.getHeight(), p);
    }

    // --- 全局装饰 ---
    private void drawGlobalDecor(Canvas canvas, int w, int h) {
        // Drawn in view coordinates. The labels sit on a baseline 40 px above the bottom, one at
        // the left and one 120 px in from the right, above a rule 70 px above the bottom that runs
        // from x = 40 to w − 40. All sizes are fixed pixels.
        mDecorPaint.reset();
        mDecorPaint.setAntiAlias(true);
        mDecorPaint.setColor(mCurrentTheme == Theme.CYBER ? Color.CYAN : Color.BLACK);
        // The alpha is set after the colour because setColor also replaces the alpha.
        mDecorPaint.setAlpha(60);
        mDecorPaint.setTextSize(24);
        mDecorPaint.setTypeface(Typeface.MONOSPACE);
        canvas.drawText("TYPO MASTER / 2026", 40, h - 40, mDecorPaint);
        canvas.drawText("VER 3.0", w - 120, h - 40, mDecorPaint);
        mDecorPaint.setStrokeWidth(2);
        canvas.drawLine(40, h - 70, w - 40, h - 70, mDecorPaint);
    }

    /**
     * reset clears the text size, so mTextPaint copies the size from mStrokePaint before that
     * paint is reset, and mStrokePaint then copies it back. Doing it in the other order would lose
     * the fitted size.
     */
    private void resetPaint() {
        mTextPaint.reset();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        mTextPaint.setTextSize(mStrokePaint.getTextSize());
        mStrokePaint.reset();
        mStrokePaint.setAntiAlias(true);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeJoin(Paint.Join.ROUND);
        mStrokePaint.setStrokeCap(Paint.Cap.ROUND);
        mStrokePaint.setTextSize(mTextPaint.getTextSize());
        mStrokePaint.setTypeface(mTextPaint.getTypeface());
    }
}
