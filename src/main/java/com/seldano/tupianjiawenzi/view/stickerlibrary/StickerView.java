/*
 * Keeps the stickers in a list whose order is the layer order; each Sticker mirrors its own index
 * in position. Touch handling is a small state machine. ACTION_DOWN picks MODE_ICON when the touch
 * hits an icon of the selected sticker, and otherwise MODE_DRAG on the top sticker under the
 * touch. Each MOVE rebuilds the sticker matrix from the copy saved at down. UP reports a click, a
 * double tap, a finished drag or a finished zoom to the listener. Icon events call back into the
 * public methods here, such as zoomAndRotateCurrentSticker and flipCurrentSticker.
 */
package com.seldano.tupianjiawenzi.view.stickerlibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.seldano.tupianjiawenzi.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The editor canvas: its children (the background image) are drawn first, then the stickers in
 * layer order. A touch selects the top sticker under it and drags it; the selected sticker shows a
 * border and corner icons: delete (left top), flip (right top), scale/rotate (right bottom).
 */
public class StickerView extends FrameLayout {
    /**
     * currentMode is NONE between gestures and after a touch that hit nothing, DRAG while a
     * sticker follows the finger, and ICON while an icon handles the gesture.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ICON = 2;

    /**
     * Drawn from index 0 upward but searched from the end, so the sticker drawn on top wins a
     * touch.
     */
    private final List<Sticker> stickers = new ArrayList<>();
    /**
     * Drawn and hit-tested only for the selected sticker.
     */
    private final List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Sticker matrix saved at ACTION_DOWN. Every move starts again from it, so rounding errors do
     * not build up over a long drag.
     */
    private final Matrix downMatrix = new Matrix();
    /**
     * Scratch matrix reused for every move; Sticker.setMatrix copies it, so the sticker never
     * shares it.
     */
    private final Matrix moveMatrix = new Matrix();
    /**
     * A lift closer than this many pixels to the down point on both axes counts as a click.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * Sticker centre at the down on an icon, held fixed as the pivot for the whole gesture.
     */
    private float midX;
    private float midY;
    /**
     * Distance and angle from the centre to the down point; the current values are compared with
     * these to give the scale and the rotation.
     */
    private float oldDistance;
    private float oldRotation;
    private int currentMode = MODE_NONE;
    /**
     * Time and sticker of the last click, used to spot a double tap.
     */
    private long lastClickTime;
    private Sticker lastClickedSticker;
    /**
     * The selected sticker: it gets the border and icons, and icon events act on it. It is null
     * when nothing is selected.
     */
    private Sticker handlingSticker;
    private BitmapStickerIcon currentIcon;
    private OnStickerOperationListener onStickerOperationListener;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(0xFF3F8CFF);
        borderPaint.setStrokeWidth(2);
        // Runs after the paint setup; it needs the context for the icon drawables.
        configDefaultIcons();
    }

    public void configDefaultIcons() {
        // Clearing first means calling this again replaces the icons instead of adding copies. No
        // icon is set on the left-bottom corner.
        icons.clear();
        icons.add(new BitmapStickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.sticker_icon_delete),
                BitmapStickerIcon.LEFT_TOP, new DeleteIconEvent()));
        icons.add(new BitmapStickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.sticker_icon_flip),
                BitmapStickerIcon.RIGHT_TOP, new FlipHorizontallyEvent()));
        icons.add(new BitmapStickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.sticker_icon_zoom),
                BitmapStickerIcon.RIGHT_BOTTOM, new ZoomIconEvent()));
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the background image stays under every sticker.
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (handlingSticker != null) {
            // p[0..1] is left top, p[2..3] right top, p[4..5] left bottom and p[6..7] right
            // bottom. The points are mapped, so the four edges follow rotation.
            float[] p = handlingSticker.getMappedBoundPoints();
            canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
            canvas.drawLine(p[0], p[1], p[4], p[5], borderPaint);
            canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
            canvas.drawLine(p[4], p[5], p[6], p[7], borderPaint);
            for (BitmapStickerIcon icon : icons) {
                // Placed again on every draw because the sticker may have moved since the last
                // frame.
                icon.place(handlingSticker);
                icon.draw(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Icons are tested before stickers, so an icon lying over another sticker still
                // wins.
                currentIcon = findCurrentIconTouched();
                if (currentIcon != null) {
                    currentMode = MODE_ICON;
                    // handlingSticker is never null here, because findCurrentIconTouched returns
                    // null when nothing is selected.
                    downMatrix.set(handlingSticker.getMatrix());
                    float[] p = handlingSticker.getMappedBoundPoints();
                    // Midpoint of the left-top and right-bottom corners. The diagonals of the
                    // mapped box bisect each other, so this is the centre even when rotated. For
                    // example, (10, 20) and (110, 70) give (60, 45).
                    midX = (p[0] + p[6]) / 2;
                    midY = (p[1] + p[7]) / 2;
                    oldDistance = distance(downX, downY);
                    oldRotation = rotation(downX, downY);
                    currentIcon.onActionDown(this, event);
                } else {
                    // A touch on empty space clears the selection, and invalidate removes the
                    // border.
                    handlingSticker = findHandlingSticker();
                    invalidate();
                    if (handlingSticker == null) {
                        currentMode = MODE_NONE;
                        // Returning false on ACTION_DOWN means the rest of this gesture is not
                        // delivered to this view.
                        return false;
                    }
                    currentMode = MODE_DRAG;
                    downMatrix.set(handlingSticker.getMatrix());
                    if (onStickerOperationListener != null) {
                        onStickerOperationListener.onStickerTouchedDown(handlingSticker);
                    }
                }
                // The drag is the sticker's: the parents (a ScrollView) do not take it as a scroll.
                requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentMode == MODE_DRAG) {
                    moveMatrix.set(downMatrix);
                    // The offset is measured from the down point and applied to the saved matrix.
                    // For example, a down at (100, 100) with the finger now at (130, 90) shifts
                    // the sticker by (30, -10).
                    moveMatrix.postTranslate(event.getX() - downX, event.getY() - downY);
                    handlingSticker.setMatrix(moveMatrix);
                } else if (currentMode == MODE_ICON) {
                    // The icon decides what a move does; the zoom icon calls
                    // zoomAndRotateCurrentSticker.
                    currentIcon.onActionMove(this, event);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (currentMode == MODE_ICON) {
                    currentIcon.onActionUp(this, event);
                } else if (currentMode == MODE_DRAG && onStickerOperationListener != null) {
                    // For example, with a touchSlop of 8, a lift 5 px right of and 3 px below the
                    // down point is a click.
                    if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop) {
                        onStickerOperationListener.onStickerClicked(handlingSticker);
                        // Counts as a double tap when the same sticker is clicked again within the
                        // double-tap timeout. lastClickTime is updated even after a double tap, so
                        // a quick third tap reports another one.
                        if (handlingSticker == lastClickedSticker
                                && event.getEventTime() - lastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
                            onStickerOperationListener.onStickerDoubleTapped(handlingSticker);
                        }
                        lastClickedSticker = handlingSticker;
                        lastClickTime = event.getEventTime();
                    } else {
                        // Reported only when the finger moved at least touchSlop on one axis.
                        onStickerOperationListener.onStickerDragFinished(handlingSticker);
                    }
                }
                // handlingSticker is kept, so the sticker stays selected after the gesture ends.
                currentMode = MODE_NONE;
                invalidate();
                break;
        }
        // Always true for a gesture that hit something, so this view keeps receiving the following
        // events.
        return true;
    }

    private BitmapStickerIcon findCurrentIconTouched() {
        if (handlingSticker == null) {
            return null;
        }
        for (BitmapStickerIcon icon : icons) {
            // Placed before testing, since the icon centres may still belong to an earlier
            // position of the sticker.
            icon.place(handlingSticker);
            if (icon.contains(downX, downY)) {
                return icon;
            }
        }
        return null;
    }

    private Sticker findHandlingSticker() {
        // Searched from the end, so the top layer is found first.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(downX, downY)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    private float distance(float x, float y) {
        return (float) Math.hypot(x - midX, y - midY);
    }

    private float rotation(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - midY, x - midX));
    }

    /**
     * Scales and rotates the current sticker about its centre, as the touch moved from where it
     * went down on the icon.
     */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        // For example, a down 50 px from the centre with the finger now 100 px away gives a scale
        // of 2.
        float scale = distance(event.getX(), event.getY()) / oldDistance;
        moveMatrix.set(downMatrix);
        // Scaling and rotation are applied after the saved matrix, about the fixed centre in view
        // coordinates. A finger that moved from 0° to 90° around the centre rotates the sticker
        // 90° clockwise on screen.
        moveMatrix.postScale(scale, scale, midX, midY);
        moveMatrix.postRotate(rotation(event.getX(), event.getY()) - oldRotation, midX, midY);
        handlingSticker.setMatrix(moveMatrix);
    }

    /**
     * direction: 1 horizontal, 2 vertical, 3 both; the sticker flips about its own centre.
     */
    public void flipCurrentSticker(int direction) {
        if (handlingSticker == null) {
            return;
        }
        // preScale works in the sticker's local coordinates, so the pivot is the local centre and
        // the flip follows the sticker's own rotation. Direction 1 scales by (-1, 1), direction 3
        // by (-1, -1).
        handlingSticker.getMatrix().preScale((direction & 1) != 0 ? -1 : 1, (direction & 2) != 0 ? -1 : 1,
                handlingSticker.getWidth() / 2f, handlingSticker.getHeight() / 2f);
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerFlipped(handlingSticker);
        }
        invalidate();
    }

    /**
     * Adds the sticker centred, shrunk to fit the view if larger. Before the first layout this
     * waits for it.
     */
    public StickerView addSticker(Sticker sticker) {
        if (isLaidOut()) {
            // For example, a 1000 x 800 view and a 2000 x 400 sticker give min(1, min(0.5, 2)) =
            // 0.5. The cap at 1 keeps small stickers from being enlarged.
            float scale = Math.min(1f, Math.min((float) getWidth() / sticker.getWidth(), (float) getHeight() / sticker.getHeight()));
            // Centring first and then scaling about the view centre keeps the sticker centred at
            // any scale.
            sticker.getMatrix().setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
            sticker.getMatrix().postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
            add(sticker);
        } else {
            // post retries later on the UI thread and keeps retrying until the view has been laid
            // out.
            post(() -> addSticker(sticker));
        }
        return this;
    }

    /**
     * Adds the sticker with its left top at x, y.
     */
    public StickerView addSticker(Sticker sticker, float x, float y) {
        // setTranslate replaces any earlier matrix, so the sticker is shown unscaled and
        // unrotated.
        sticker.getMatrix().setTranslate(x, y);
        add(sticker);
        return this;
    }

    /**
     * Adds the sticker placed by the 9 values of a saved matrix.
     */
    public StickerView addSticker(Sticker sticker, float[] matrixValues) {
        // Expects the 9 values in the order Matrix.getValues returns them.
        sticker.getMatrix().setValues(matrixValues);
        add(sticker);
        return this;
    }

    private void add(Sticker sticker) {
        // A new sticker goes on the top layer and becomes the selected one.
        stickers.add(sticker);
        sticker.setPosition(stickers.size() - 1);
        handlingSticker = sticker;
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerAdded(sticker);
        }
        invalidate();
    }

    public boolean remove(Sticker sticker) {
        // Returns false for a sticker not in the list, and for null, so removeCurrentSticker with
        // nothing selected does nothing.
        if (!stickers.remove(sticker)) {
            return false;
        }
        // Set to -1 first, then the remaining stickers are renumbered to match their new indexes.
        sticker.setPosition(-1);
        updatePositions();
        if (handlingSticker == sticker) {
            handlingSticker = null;
        }
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerDeleted(sticker);
        }
        invalidate();
        return true;
    }

    public boolean removeCurrentSticker() {
        return remove(handlingSticker);
    }

    /**
     * Moves the sticker at layer oldPos to newPos; the last layer is drawn on top. Positions
     * outside the list (a removed sticker's -1) do nothing.
     */
    public void sendToLayer(int oldPos, int newPos) {
        if (oldPos < 0 || oldPos >= stickers.size() || newPos < 0 || newPos >= stickers.size()) {
            return;
        }
        // For example, [A, B, C] with 0 moved to 2 becomes [B, C, A], which puts A on top.
        stickers.add(newPos, stickers.remove(oldPos));
        updatePositions();
        invalidate();
    }

    private void updatePositions() {
        for (int i = 0; i < stickers.size(); i++) {
            stickers.get(i).setPosition(i);
        }
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /**
     * Returns the live list; changes made through it skip updatePositions and the listener.
     */
    public List<Sticker> getStickerPosters() {
        return stickers;
    }

    public Sticker getCurrentSticker() {
        return handlingSticker;
    }

    /**
     * The canvas as shown, without the selection border and icons (the selection is cleared).
     */
    public Bitmap createBitmap() {
        // Clearing the selection keeps the border and icons out of the image; it stays cleared
        // afterwards.
        handlingSticker = null;
        // Needs a laid-out view, because Bitmap.createBitmap rejects a width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Writes createBitmap to the file as PNG.
     */
    public void save(File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect. Write errors are only logged,
            // so the caller cannot tell that the save failed.
            createBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("StickerView", "save " + file, e);
        }
    }

    public OnStickerOperationListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener onStickerOperationListener) {
        this.onStickerOperationListener = onStickerOperationListener;
    }

    /**
     * onStickerZoomFinished is called from ZoomIconEvent; every other callback is called from this
     * class.
     */
    public interface OnStickerOperationListener {
        void onStickerAdded(@NonNull Sticker sticker);

        void onStickerClicked(@NonNull Sticker sticker);

        void onStickerDeleted(@NonNull Sticker sticker);

        void onStickerDragFinished(@NonNull Sticker sticker);

        void onStickerTouchedDown(@NonNull Sticker sticker);

        void onStickerZoomFinished(@NonNull Sticker sticker);

        void onStickerFlipped(@NonNull Sticker sticker);

        void onStickerDoubleTapped(@NonNull Sticker sticker);
    }
}
