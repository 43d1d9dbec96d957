/*
 * Icon handler that ignores down and move and, when the touch is released, flips the current
 * sticker in the direction a subclass supplies.
 */
package com.seldano.tupianjiawenzi.view.stickerlibrary;

import android.view.MotionEvent;

public abstract class AbstractFlipEvent implements StickerIconEvent {

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker(getFlipDirection());
    }

    /**
     * Direction code passed to flipCurrentSticker; the subclasses shown return 1, 2 or 3.
     */
    protected abstract int getFlipDirection();
}
