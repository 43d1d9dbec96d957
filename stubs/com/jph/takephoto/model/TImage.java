// Stand-in for the TakePhoto library (com.jph.takephoto): one picture a pick delivered, as a file path.
package com.jph.takephoto.model;

public class TImage {
    private final String originalPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
