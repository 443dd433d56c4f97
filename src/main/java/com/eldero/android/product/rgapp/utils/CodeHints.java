/*
 * Renders text to a fixed 400 by 400 ARGB bitmap with ZXing's QRCodeWriter, copying each cell of
 * the bit matrix into a pixel array.
 */
package com.eldero.android.product.rgapp.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * 就餐卡付款码: draws a card's code as a QR code picture, black on white.
 */
public class CodeHints {

    private static final int SIZE = 400;

    /**
     * @return the QR code of the text, or null when it cannot be drawn
     */
    public Bitmap createImage(String text) {
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            // UTF-8 lets Chinese and other non-Latin text be encoded; a margin of 1 keeps a thin
            // quiet zone around the code.
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
            // Row-major layout: pixel (x, y) sits at y * 400 + x, so (3, 2) is index 803.
            int[] pixels = new int[SIZE * SIZE];
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
