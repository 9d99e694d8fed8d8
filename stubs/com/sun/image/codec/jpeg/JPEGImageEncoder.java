/*
 * Stand-in for the JPEG codec that older Java runtimes carried and current Java no longer has:
 * writes the image with javax.imageio's JPEG writer at the quality of the given parameters.
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

public class JPEGImageEncoder {

    OutputStream dest;

    JPEGImageEncoder(OutputStream dest) {
        this.dest = dest;
    }

    public void encode(BufferedImage bi, JPEGEncodeParam param) throws IOException {
        ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
        ImageWriteParam iwp = writer.getDefaultWriteParam();
        iwp.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        iwp.setCompressionQuality(param.quality);
        ImageOutputStream ios = ImageIO.createImageOutputStream(dest);
        writer.setOutput(ios);
        writer.write(null, new IIOImage(bi, null, null), iwp);
        ios.close();
        writer.dispose();
    }
}
