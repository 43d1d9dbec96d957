/*
 * Fills the view with words picked at random from setWords, packed onto a grid of cells sized from
 * the bounds of one glyph at 10sp. A resize, setColors or random() clears the occupancy grid and
 * starts a worker thread that places words for weights 4 down to 1. Each placed word claims a
 * block of length × weight by weight cells and is recorded as a DrawPoint. onDraw then paints
 * every DrawPoint using the current colors and the shadow, blur, gradient and fluorescence flags.
 * At least one word must be set before a layout runs, since getFullContent reads keyWords.
 */
package com.braterex.textimagemaster.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Lays words out on a grid of square-ish cells sized from a 10sp glyph. Heavier words take weight
 * × weight cells per character, and each placed word is drawn as one DrawPoint.
 */
public class WordGroupView extends View {

    private static final String TAG = WordGroupView.class.getSimpleName();


    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mTextPaintWhite = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mSublinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The worker thread adds to this list while onDraw iterates it; iteration holds the list's own
     * lock, as a synchronized list requires.
     */
    private List<DrawPoint> drawPointList = Collections.synchronizedList(new ArrayList<>());
    private List<String> keyWords = new ArrayList<>();
    private int[] colors = new int[]{Color.parseColor("#FF0000"),
            Color.parseColor("#FF7400"),
            Color.parseColor("#009999"),
            Color.parseColor("#00CC00")};
    /**
     * Set by setWords to the longest and shortest word lengths.
     */
    private int mMaxLength = 0;
    private int mMinLength = 0;
    private int mMinFontSize;

    /**
     * True only while onDraw walks drawPointList; buildPoints records no DrawPoint and random()
     * returns early while it is set.
     */
    private boolean isDrawPoint = false;

    private Random random = new Random();
    /**
     * 总绘制点
     */
    private int mMaxXPointCount;
    /**
     * Grid size in cells: the view width and height divided by the cell size, set in
     * onSizeChanged.
     */
    private int mMaxYPointCount;
    /**
     * 最小单元的宽高
     */
    private int mMinTextWidth;
    private int mMinTextHeight;


    /**
     * Occupancy grid indexed [column][row]; 0 marks a free cell and 1 an occupied one.
     */
    private int[][] mPoints;
    private boolean isShadow;

    /**
     * 文本宽高
     */
    Rect textBound;
    public WordGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // 10sp in pixels; this is the weight-1 font size and the basis for the cell size.
        mMinFontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,displayMetrics);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextSize(mMinFontSize);
        textBound = new Rect();
        // The bounds of a single glyph at the minimum font size give the pixel size of one grid
        // cell.
        mTextPaint.getTextBounds("正",0,1,textBound);
        mMinTextWidth = textBound.width();
        mMinTextHeight = textBound.width();
        Log.e(TAG,mMinTextWidth + "-" + mMinTextHeight);

    }


    @Override
    protected synchronized void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.d(TAG,"onSizeChanged");
        // Integer division drops any partial cell at the right and bottom edges; for example, 1080
        // px wide with 27 px cells gives 40 columns.
        mMaxXPointCount = w/mMinTextWidth;//每行的个数
        mMaxYPointCount = h/mMinTextHeight;//每列的个数
        mPoints = new int[mMaxXPointCount][mMaxYPointCount];
        for (int i = 0; i < mPoints.length; i++) {
            for (int j = 0; j < mPoints[i].length; j++) {
                mPoints[i][j] = 0;
            }
        }
        // The grid and the placed words are cleared before the layout is rebuilt for the new size.
        drawPointList.clear();
        initData();
    }
    private WordGroupViewStatusListener statusListener;

    /**
     * start() is called when a layout begins and end() after the worker thread finishes it.
     */
    public void setStatusListener(WordGroupViewStatusListener statusListener) {
        this.statusListener = statusListener;
    }


    public int[] getColors() {
        return colors;
    }

    public void setColors(int[] colors) {
        // Changing colors starts a whole new layout, not just a redraw; the array serves both as
        // the random pick set and as the gradient colors.
        this.colors = colors;
        initData();
    }

    private void initData() {

        if (statusListener!=null){
            statusListener.start();
        }

        // Layout runs off the UI thread, so the view is refreshed with postInvalidate. The
        // listener's start() runs on the caller's thread and end() runs on the worker thread.
        // One layout runs at a time, and random() and a resize wait for it to end.
        new Thread(new Runnable() {
            @Override
            public void run() {
                long st = System.currentTimeMillis();

                // Locks the view itself, the same monitor held by onSizeChanged and random(), so a
                // grid reset cannot run in the middle of placement.
                synchronized (WordGroupView.this) {
                    // Heavier words are placed first, so large blocks find room before weight-1
                    // words fill the gaps.
                    for (int i = 4; i >=1; i--) {

                        buildPoints(mPoints, getFullContent(i), i,0);
                    }
                }

                long end = System.currentTimeMillis();
                Log.d(TAG,"total:" + (end-st));

                // postInvalidate is used because this runs off the UI thread.
                postInvalidate();

                if (statusListener!=null){
                    statusListener.end();
                }
            }
        }).start();

    }

    /**
     * Only empties the draw list; mPoints keeps its marks and no redraw is requested here.
     */
    public void clearCanvas(){
        drawPointList.clear();
    }
    private Canvas canvas;

    /**
     * Counts buildPoints calls across weights and layouts; buildPoints resets it to 0 when it
     * passes its budget.
     */
    int count = 0;
    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        Log.d(TAG, "onDraw");
        this.canvas = canvas;
        // The background fill comes first so words draw on top of it.
        canvas.drawColor(bgColor);

        long st = System.currentTimeMillis();
        isDrawPoint = true;
        synchronized (drawPointList) {
            for (DrawPoint drawPoint : drawPointList) {
                drawPoint.draw(canvas);
            }
        }

        isDrawPoint = false;
        long end = System.currentTimeMillis();
        Log.d(TAG, "ondraw (end-st):" + (end - st));

    }

    /**
     * 填充
     */
    private String[] getFullContent(int weight) {
        // This is an upper bound on how many words to try at this weight. For example, a 40×60
        // grid at weight 4 gives 38400; the actual count is random in [0, maxCount).
        int maxCount = mMaxXPointCount * mMaxYPointCount * weight*weight;
        // An empty array here is replaced with the first word, so every weight tries at least one
        // word.
        String[] result = new String[(int) (Math.random() * maxCount)];
        for (int i = 0; i < result.length; i++) {
            result[i] = keyWords.get((int) (Math.random() * keyWords.size()));
        }
        if (result.length == 0) {
            result = new String[]{keyWords.get(0)};
        }
        return result;
    }

    /**
     * Recursive placement: each call tries one random cell for content[contentIndex], retrying the
     * same index on a miss and moving to the next index after a hit. It stops when the call budget
     * is spent, the index passes the end, or capacityOut finds no fitting position for the word.
     */
    private void buildPoints(int[][] mPoints, String[] content, int weight, int contentIndex) {
        count++;
        // The budget is half the cell count; for example, a 40×60 grid allows 1200 calls before
        // count resets to 0 and the current chain returns.
        if (count > mMaxXPointCount*mMaxYPointCount/2){
            Log.d(TAG,"count:"+count);
            count = 0;
            return;
        }
        if (contentIndex > content.length - 1) {
            return;
        }
        // A full grid scan before random tries ends the chain for a word that fits nowhere.
        if (capacityOut(mPoints, weight,content[contentIndex])){
            return;
        }

        // Math.random() is in [0, 1), so these indexes stay inside the grid.
        int pointX = (int) (Math.random() * mMaxXPointCount);
        int pointY = (int) (Math.random() * mMaxYPointCount);

        boolean isContinue = false;
        if (isCanFull(mPoints, pointX, pointY)) {
            if (isCanDraw(mPoints, pointX, pointY, content[contentIndex], weight)) {
                // Marks the occupied block: length × weight columns by weight rows. For example, a
                // 3-character word at weight 2 takes 6×2 cells.
                for (int x = pointX; x < pointX + content[contentIndex].length()*weight; x++) {
                    for (int y = pointY; y < pointY + weight ; y++) {
                        mPoints[x][y] = 1;
                    }
                }
                isContinue = true;
                // While onDraw is iterating, the cells are still marked but no DrawPoint is
                // recorded.
                if (!isDrawPoint){
                    drawPointList.add(new DrawPoint(pointX, pointY, content[contentIndex], weight));
                }
            }else{
                buildPoints(mPoints, content, weight,contentIndex);
            }
        }else{
            buildPoints(mPoints, content, weight,contentIndex);
        }

        if (isContinue) {
            buildPoints(mPoints, content, weight,contentIndex + 1);
        }
    }

    /**
     * 背景颜色
     */
    private int bgColor = Color.parseColor("#000000");

    public void setBgColor(int color) {
        bgColor = color;
        invalidate();
    }

    /**
     * 剩余容量
     */
    private boolean capacityOut(int[][] mPoints, int weight, String key) {
        // Returns true when no cell in the grid can take key at this weight; the scan stops at the
        // first fit.
        boolean out = true;
        A:for (int i = 0; i < mPoints.length; i++) {
            for (int j = 0; j < mPoints[i].length; j++) {
                if (isCanDraw(mPoints, i, j, key, weight)) {
                    out = false;
                    break A;
                }
            }
        }
        return out;
    }

    private boolean isCanDraw(int[][] mPoints, int pointX, int pointY, String key, int weight) {
        // The end coordinates are exclusive, hence <= in the bounds checks; a 2-character word at
        // weight 2 starting at column 36 ends at 40 and fits a 40-column grid.
        boolean isCanDraw = fitsHorizontally(pointX + key.length() * weight) && fitsVertically(pointY + weight);
        if (isCanDraw) {
            A:for (int x = pointX; x < pointX + key.length() * weight; x++) {
                for (int y = pointY; y < pointY + weight ; y++) {
                    if (!isCanFull(mPoints, x, y)) {
                        isCanDraw = false;
                        break A;
                    }
                }
            }
        }
        return isCanDraw;
    }

    private boolean fitsHorizontally(int x) {
        return x <= mMaxXPointCount;
    }

    private boolean fitsVertically(int y) {
        return y <= mMaxYPointCount;
    }

    private boolean isCanFull(int[][] mPoints, int pointX, int pointY) {
        // The upper-bound checks come before indexing, so a block running past the right or bottom
        // edge reads as not fillable.
        return pointX < mMaxXPointCount && pointY < mMaxYPointCount && mPoints[pointX][pointY] == 0;
    }

    /**
     * Blocks on the view's monitor until any running layout ends, then clears the grid and list
     * and starts a fresh layout.
     */
    public synchronized void random() {
        if (isDrawPoint){
            return;
        }
        drawPointList.clear();
        for (int i = 0; i < mPoints.length; i++) {
            for (int j = 0; j < mPoints[i].length; j++) {
                mPoints[i][j] = 0;
            }
        }
        initData();
        invalidate();
    }

    public boolean isShadow() {
        return isShadow;
    }

    public void setShadow(boolean shadow) {
        isShadow = shadow;
        invalidate();
    }

    private boolean isBlur;

    public boolean isBlur() {
        return isBlur;
    }

    public void setBlur(boolean blur) {
        isBlur = blur;
        invalidate();
    }

    private boolean isFluorescence;

    public boolean isFluorescence() {
        return isFluorescence;
    }

    public void setFluorescence(boolean fluorescence) {
        isFluorescence = fluorescence;
        invalidate();
    }

    private boolean isGradient;

    public boolean isGradient() {
        return isGradient;
    }

    public void setGradient(boolean gradient) {
        isGradient = gradient;
        invalidate();
    }

    public class DrawPoint {
        private int pointX;
        private int pointY;
        public String label;
        public int weight;

        DrawPoint(int pointX, int pointY, String label, int weight) {
            this.pointX = pointX;
            this.pointY = pointY;
            this.label = label;
            this.weight = weight;
        }



        public void draw(Canvas canvas) {
            // Font size grows linearly with weight, so a weight-4 word is four times the minimum
            // size.
            int fontSize = mMinFontSize * weight;
            // Leaves a 4 px margin per weight step. For example, a 30 px minimum font at weight 2
            // gives 60 − 8 = 52 px.
            int textSize = fontSize - weight * 4;
            Log.d(TAG,"textSize:"+ textSize + ",label:"+label);
            mTextPaint.reset();
            mTextPaintWhite.reset();
            mTextPaint.setTextSize(textSize);
            // A new color is picked on every draw, so colors change on each redraw while positions
            // stay fixed.
            int col = colors[(int) (Math.random() * colors.length)];
            mTextPaint.setColor(col);

            /**
             * 正文
             */
            mTextPaint.setStyle(Paint.Style.FILL);
            /**
             * 阴影
             */
            initShadow();
            /**
             * 模糊
             */
            initBlur();

            /**
             * 渐变
             */
            initGradient();
            /**
             * 荧光
             */
            initFluorescence(textSize,canvas);
            if (!isFluorescence){
                // x is the block's left edge in pixels plus the margin; y is the baseline at the
                // block's bottom minus the margin. For example, with 27 px cells, pointY 5 and
                // weight 2: (5 + 2) × 27 − 8 = 181.
                canvas.drawText(label,
                        pointX * mMinTextWidth + weight * 4,
                        (pointY +  weight) * mMinTextHeight-  weight*4,
                        mTextPaint);
            }

        }

        private void initShadow() {
            // A color is drawn from the palette even when the shadow is off.
            int col = colors[(int) (Math.random() * colors.length)];
            if (isShadow) {
                mTextPaint.setShadowLayer(19, 3, 3, col);
            }
        }

        private void initBlur() {
            if (isBlur) {
                BlurMaskFilter bmf = new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL);
                mTextPaint.setMaskFilter(bmf);
            }
        }

        private void initGradient() {
            if (!isGradient){
                return;
            }

            float[] positions = {0.0f, 0.3f, 0.6f, 1.0f};
            // The gradient spans the whole view, so a word's color depends on where it sits, not
            // on the word; the colors array must hold as many entries as the four positions.
            Shader shader = new LinearGradient(0, 0, getMeasuredWidth(), getMeasuredHeight(), colors, positions, Shader.TileMode.CLAMP);
            mTextPaint.setShader(shader);
        }

        /**
         * Draws the label twice: first in translucent white, then in the colored paint with a 20
         * px blur and fake bold on top; draw() skips its own drawText when this flag is on.
         */
        private void initFluorescence(int textSize, Canvas canvas) {
            if (!isFluorescence) {
                return;
            }
            mTextPaintWhite.setTextSize(textSize);
            mTextPaintWhite.setColor(Color.WHITE);//字体颜色
            mTextPaintWhite.setFakeBoldText(false);
            mTextPaintWhite.setAlpha(190);
            BlurMaskFilter bmfm = new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL);
            mTextPaint.setMaskFilter(bmfm);
            mTextPaint.setFakeBoldText(true);//粗体
            /**
             * 正文
             */
            canvas.drawText(label,
                    pointX * mMinTextWidth + weight * 4,
                    (pointY +  weight) * mMinTextHeight-  weight*4,
                    mTextPaintWhite);
            canvas.drawText(label,
                    pointX * mMinTextWidth + weight * 4,
                    (pointY +  weight) * mMinTextHeight-  weight*4,
                    mTextPaint);
        }
    }

    /**
     * Records min and max lengths and clears placed words, but starts no layout; the next resize,
     * setColors or random() does that.
     */
    public void setWords(List<String> words) {
        this.keyWords = words;
        for (int i = 0; i < keyWords.size(); i++) {
            if (i == 0) {
                mMaxLength = mMinLength = keyWords.get(i).length();
            } else {
                if (keyWords.get(i).length() > mMaxLength) {
                    mMaxLength = keyWords.get(i).length();
                }
                if (keyWords.get(i).length() < mMinLength) {
                    mMinLength = keyWords.get(i).length();
                }
            }
        }
        drawPointList.clear();
    }

    public Bitmap createViewBitmap() {
        // Renders through draw() into an ARGB_8888 bitmap of the current size, so the view must
        // already be laid out with nonzero width and height.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Start and end notifications for each layout run.
     */
    public interface WordGroupViewStatusListener {
        void start();

        void end();
    }
}
