/*
 * Callbacks a sticker icon receives for the down, move and up phases of a touch, each given the
 * owning sticker view.
 */
package com.seldano.tupianjiawenzi.view.stickerlibrary;

import android.view.MotionEvent;

public interface StickerIconEvent {

    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
