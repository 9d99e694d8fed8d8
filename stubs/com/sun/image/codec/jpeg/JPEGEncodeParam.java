/*
 * Stand-in for the JPEG codec that older Java runtimes carried and current Java no longer has:
 * the quality that JPEGImageEncoder hands on to javax.imageio.
 */
package com.sun.image.codec.jpeg;

public class JPEGEncodeParam {

    float quality = 0.75F;

    /**
     * quality runs from 0.0 to 1.0. The tables that forceBaseline would keep within baseline
     * JPEG are always baseline in javax.imageio's writer, so it is not read.
     */
    public void setQuality(float quality, boolean forceBaseline) {
        this.quality = quality;
    }
}
