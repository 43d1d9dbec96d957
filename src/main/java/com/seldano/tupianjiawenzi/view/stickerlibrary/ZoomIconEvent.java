/*
 * Serves as the icon event that StickerView gives its right-bottom icon, and holds no state of its
 * own. It relies on the down matrix, centre, distance and angle that StickerView saves at
 * ACTION_DOWN before calling onActionDown.
 */
package com.seldano.tupianjiawenzi.view.stickerlibrary;

import android.view.MotionEvent;

/**
 * Dragging the icon scales and rotates the current sticker about its centre; the listener hears
 * of it when the touch lifts.
 */
public class ZoomIconEvent implements StickerIconEvent {

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        stickerView.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        if (stickerView.getOnStickerOperationListener() != null) {
            // Sent only once the touch lifts, not during the drag.
            stickerView.getOnStickerOperationListener().onStickerZoomFinished(stickerView.getCurrentSticker());
        }
    }
}
