/*
 * Mirrors the current sticker top to bottom when its icon is released.
 */
package com.seldano.tupianjiawenzi.view.stickerlibrary;

public class FlipVerticallyEvent extends AbstractFlipEvent {
    @Override
    protected int getFlipDirection() {
        // vertical flip
        return 2;
    }
}
