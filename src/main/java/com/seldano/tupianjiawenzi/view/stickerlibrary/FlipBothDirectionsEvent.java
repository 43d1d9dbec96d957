/*
 * Flips the current sticker both horizontally and vertically when its icon is released.
 */
package com.seldano.tupianjiawenzi.view.stickerlibrary;

public class FlipBothDirectionsEvent extends AbstractFlipEvent {
    @Override
    protected int getFlipDirection() {
        // horizontal (1) | vertical (2)
        return 3;
    }
}
