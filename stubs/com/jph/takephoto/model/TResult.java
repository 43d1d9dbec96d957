// Stand-in for the TakePhoto library (com.jph.takephoto): the outcome of a pick (the picture, or none
// when the pick failed before a file was written).
package com.jph.takephoto.model;

public class TResult {
    private final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    public TImage getImage() {
        return image;
    }
}
