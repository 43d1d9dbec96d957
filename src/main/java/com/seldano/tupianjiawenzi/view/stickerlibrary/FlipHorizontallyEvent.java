/*
 * Mirrors the current sticker left to right when its icon is released.
 */
package com.seldano.tupianjiawenzi.view.stickerlibrary;

public class FlipHorizontallyEvent extends AbstractFlipEvent {

    @Override
    protected int getFlipDirection() {
        // horizontal flip
        return 1;
    }
}
