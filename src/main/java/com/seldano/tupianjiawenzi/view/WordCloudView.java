/*
 * Lays out a word cloud of rotated words, styled with gradients, outlines or shadows, over a color
 * or a stretched bitmap background, and can export the result as a bitmap. setTextList copies and
 * pads the words, then hands them to generate. generate runs layoutStrategy on a worker thread,
 * which waits for a nonzero size and tries to place each shuffled word at random, from the largest
 * size tier down. A candidate is rejected if its rotated box leaves the view or overlaps one
 * already placed. The finished list is posted to the main thread and swapped into mItems for
 * onDraw, and OnGenerateListener hears when a run starts and ends.
 */
package com.seldano.tupianjiawenzi.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class WordCloudView extends View {

    /**
     * Items drawn by onDraw; cleared and refilled only inside a main-thread post when a layout run
     * finishes.
     */
    private final List<TextItem> mItems = new ArrayList<>();
    /**
     * Replaced with a new list by setTextList and not changed after it returns, so its identity
     * marks which text set a layout run started from.
     */
    private List<String> mRawTexts = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random mRandom = new Random();
    private OnGenerateListener mOnGenerateListener;

    private Bitmap mBackgroundBitmap = null;
    private final Paint mBackgroundPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

    // 高亮渐变配色方案表
    private final int[][] mBrightColorPairs = {
            {0xFF00F2FE, 0xFF4FACFE}, {0xFFF093FB, 0xFFF5576C}, {0xFF5EEFF9, 0xFF4568DC}, {0xFFF9D423, 0xFFFF4E50},
            {0xFF00FF87, 0xFF60EFFF}, {0xFF6A11CB, 0xFF2575FC}, {0xFFFF00CC, 0xFF333399}, {0xFFFCE38A, 0xFFF38181},
            {0xFF92FE9D, 0xFF00C9FF}, {0xFFFA709A, 0xFFFEE140}
    };

    public WordCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setOnGenerateListener(OnGenerateListener listener) { this.mOnGenerateListener = listener; }

    /**
     * Drops any bitmap so the plain color shows, since onDraw paints the bitmap over the view
     * background.
     */
    public void setCustomBackgroundColor(int color) {
        this.mBackgroundBitmap = null;
        setBackgroundColor(color);
        invalidate();
    }

    /**
     * The view's background color stays beneath; the bitmap is stretched to the view size when
     * drawn, ignoring its aspect ratio.
     */
    public void setCustomBackgroundBitmap(Bitmap bitmap) {
        this.mBackgroundBitmap = bitmap;
        invalidate();
    }

    public void setTextList(List<String> texts) {
        // Null or empty input is ignored, keeping the previous words and layout.
        if (texts == null || texts.isEmpty()) return;
        this.mRawTexts = new ArrayList<>(texts);
        // 🚀 词汇量补齐保底机制（保证字足够多）
        if (mRawTexts.size() < 40) {
            // Lists shorter than 40 are padded to exactly 80 with random repeats, e.g. 10 words
            // gain 70 copies; lists of 40 or more stay as given.
            int size = mRawTexts.size();
            for (int i = 0; i < 80 - size; i++) {
                mRawTexts.add(mRawTexts.get(mRandom.nextInt(size)));
            }
        }
        generate();
    }

    public void generate() {
        // onGenerateStart runs synchronously on the calling thread; onGenerateFinished runs later
        // on the main thread.
        if (mOnGenerateListener != null) mOnGenerateListener.onGenerateStart();
        new Thread(() -> {
            // Polls every 50 ms until the view is laid out, because mRandom.nextInt needs a
            // positive width and height as bounds; an interrupt is logged and polling continues.
            while (getWidth() <= 0 || getHeight() <= 0) {
                try { Thread.sleep(50); } catch (InterruptedException e) { e.printStackTrace(); }
            }
            layoutStrategy();
            // Queued after layoutStrategy's own hand-over post on the same main looper, so mItems
            // is already replaced when invalidate runs.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (mOnGenerateListener != null) mOnGenerateListener.onGenerateFinished();
                invalidate();
            });
        }).start();
    }

    private void layoutStrategy() {
        // Laid out into a list of this thread's own; onDraw reads mItems on the main thread, so the
        // finished list is handed over there, unless newer texts have been set since.
        List<TextItem> items = new ArrayList<>();
        List<String> rawTexts = mRawTexts;
        // Measured with a paint of this thread's own, in the face onDraw draws with, since onDraw
        // resets mPaint on the main thread meanwhile.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC));
        int screenW = getWidth();
        int screenH = getHeight();
        // Earlier words in the shuffled order meet fewer placed items, so they more often fit a
        // large tier.
        List<String> shuffledTexts = new ArrayList<>(rawTexts);
        Collections.shuffle(shuffledTexts);

        // 字号递进表：从大到小依次尝试放置
        float[] sizeTiers = {200f, 150f, 110f, 80f, 50f, 30f, 20f};

        for (String word : shuffledTexts) {
            boolean placed = false;
            for (float targetSize : sizeTiers) {
                if (placed) break;
                // The three largest tiers get 50 random tries each and the smaller ones 150; a
                // word that fails every tier down to 20 is left out.
                int maxTries = targetSize > 100f ? 50 : 150;

                for (int attempt = 0; attempt < maxTries; attempt++) {
                    float x = mRandom.nextInt(screenW);
                    float y = mRandom.nextInt(screenH);
                    // Rotation is uniform in [-45, 45) degrees about the baseline start (x, y).
                    float rot = (mRandom.nextFloat() * 90 - 45);

                    TextItem item = new TextItem(word, targetSize, x, y, rot);
                    item.updateMetrics(paint);

                    // updateMetrics must run first, since isColliding reads the rotated vertices
                    // it fills.
                    if (!isColliding(item, items, screenW, screenH)) {
                        // 50% 概率使用预设配色对，否则随机生成两个亮色
                        if (mRandom.nextBoolean()) {
                            int[] pair = mBrightColorPairs[mRandom.nextInt(mBrightColorPairs.length)];
                            item.colorStart = pair[0];
                            item.colorEnd = pair[1];
                        } else {
                            item.colorStart = generateBrightColor();
                            item.colorEnd = generateBrightColor();
                        }

                        // Values 0 to 4 select onDraw's gradient, outline, drop shadow, glow or
                        // colored offset shadow.
                        item.style = mRandom.nextInt(5);
                        items.add(item);
                        placed = true;
                        break;
                    }
                }
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (rawTexts != mRawTexts) return;
            mItems.clear();
            mItems.addAll(items);
        });
    }

    private int generateBrightColor() {
        // Random whole-degree hue from 0 to 359 at a fixed 0.85 saturation and 0.95 value.
        return Color.HSVToColor(new float[]{(float) mRandom.nextInt(360), 0.85f, 0.95f});
    }

    private boolean isColliding(TextItem item, List<TextItem> placed, int w, int h) {
        // A corner outside [0, w] by [0, h] counts as a collision, keeping whole boxes on screen.
        for (PointF pt : item.vertices) {
            if (pt.x < 0 || pt.x > w || pt.y < 0 || pt.y > h) return true;
        }
        // Regions of placed items are rebuilt from their vertices on every call rather than
        // cached.
        Region r1 = getRegion(getPath(item));
        for (TextItem exist : placed) {
            Region r2 = getRegion(getPath(exist));
            // Region.op changes its receiver and returns true when the result is non-empty, so a
            // fresh copy of r1 is intersected each time.
            Region rClone = new Region(r1);
            if (rClone.op(r2, Region.Op.INTERSECT)) return true;
        }
        return false;
    }

    /**
     * Closed quadrilateral through the corners in the order updateMetrics stores them: top-left,
     * top-right, bottom-right, bottom-left.
     */
    private Path getPath(TextItem item) {
        Path p = new Path();
        p.moveTo(item.vertices[0].x, item.vertices[0].y);
        for (int k = 1; k < 4; k++) p.lineTo(item.vertices[k].x, item.vertices[k].y);
        p.close();
        return p;
    }

    private Region getRegion(Path path) {
        RectF b = new RectF();
        path.computeBounds(b, true);
        Region r = new Region();
        // setPath needs a clip region; the path's bounds, cast to ints, serve as that clip.
        r.setPath(path, new Region((int) b.left, (int) b.top, (int) b.right, (int) b.bottom));
        return r;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without a bitmap, the color from setCustomBackgroundColor has already been drawn by
        // View.draw before onDraw.
        if (mBackgroundBitmap != null) canvas.drawBitmap(mBackgroundBitmap, null, new Rect(0, 0, getWidth(), getHeight()), mBackgroundPaint);

        for (TextItem item : mItems) {
            // Reset per item so one item's shader, shadow or stroke does not carry into the next.
            mPaint.reset();
            mPaint.setAntiAlias(true);
            mPaint.setTextSize(item.textSize);
            mPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC));

            canvas.save();
            // Rotating about (x, y) uses the same pivot as updateMetrics, so the drawn text lines
            // up with the box checked for overlap.
            canvas.rotate(item.rotation, item.x, item.y);

            switch (item.style) {
                case 1: // 空心描边
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setStrokeWidth(item.textSize * 0.04f);
                    mPaint.setColor(item.colorStart);
                    break;
                case 2: // 半透明黑色投影
                    mPaint.setColor(item.colorStart);
                    mPaint.setShadowLayer(12f, 10f, 10f, 0x99000000);
                    break;
                case 3: // 同色霓虹发光
                    mPaint.setColor(item.colorStart);
                    mPaint.setShadowLayer(25f, 0f, 0f, item.colorStart);
                    break;
                case 4: // 彩色硬投影
                    mPaint.setColor(item.colorStart);
                    mPaint.setShadowLayer(1f, 4f, 4f, item.colorEnd);
                    break;
                default: // 彩色多色渐变文字
                    // 沿对角线方向的线性渐变
                    Shader gradient = new LinearGradient(
                            item.x, item.y - item.textSize,
                            item.x + item.textSize, item.y,
                            item.colorStart, item.colorEnd, Shader.TileMode.CLAMP);
                    // E.g. 100 px text at (50, 300) gets a gradient from (50, 200) to (150, 300),
                    // with the end colors clamped beyond that segment.
                    mPaint.setShader(gradient);
                    break;
            }

            canvas.drawText(item.text, item.x, item.y, mPaint);
            canvas.restore();
        }
    }

    public Bitmap getBitmap() {
        // Sized to the current view, so createBitmap throws if the view is not laid out yet; draw
        // paints the view background first, then onDraw.
        Bitmap b = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        this.draw(c);
        return b;
    }

    /**
     * One placed word: (x, y) is the left end of its baseline, and vertices holds the four corners
     * of its padded, rotated box.
     */
    private static class TextItem {
        String text; float textSize, x, y, rotation; PointF[] vertices = new PointF[4]; int style; int colorStart, colorEnd;
        public TextItem(String text, float textSize, float x, float y, float rotation) { this.text = text; this.textSize = textSize; this.x = x; this.y = y; this.rotation = rotation; }
        /**
         * The box spans the measured text width to the right of x and its height above y, padded 6
         * px on each side, then rotated about (x, y); e.g. 300 by 100 bounds at (500, 400) give
         * (494, 294) to (806, 406) before rotation.
         */
        public void updateMetrics(Paint p) {
            p.setTextSize(textSize); Rect r = new Rect(); p.getTextBounds(text, 0, text.length(), r);
            RectF b = new RectF(x - 6f, y - r.height() - 6f, x + r.width() + 6f, y + 6f);
            Matrix m = new Matrix(); m.postRotate(rotation, x, y);
            float[] v = {b.left, b.top, b.right, b.top, b.right, b.bottom, b.left, b.bottom};
            m.mapPoints(v);
            for (int i = 0; i < 4; i++) vertices[i] = new PointF(v[i * 2], v[i * 2 + 1]);
        }
    }

    public interface OnGenerateListener { void onGenerateStart(); void onGenerateFinished(); }
}
