/*
 * Turns a string into a black-and-white Bitmap of a QR code or a CODE_128 barcode, reached through
 * one lazily created shared instance. Each create method has ZXing's MultiFormatWriter encode the
 * text into a BitMatrix, then copies it row by row into an ARGB pixel array that fills a new
 * Bitmap. Text the writer rejects with IllegalArgumentException gives null, while WriterException
 * still reaches the caller.
 */
package com.garrofen.wizzyutils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public class CodeHelper {

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile CodeHelper mInstance;

    private CodeHelper() {}

    public static CodeHelper getInstance(){
        if (mInstance == null){
            synchronized (CodeHelper.class){
                // Checked again under the lock so two threads that both saw null don't each create
                // an instance.
                if (mInstance == null)
                    mInstance = new CodeHelper();
            }
        }

        return mInstance;
    }

    public Bitmap createQRCode(String qr, int codeWidth, int codeHeight) throws WriterException {
        BitMatrix bitMatrix;

        try {
            bitMatrix = new MultiFormatWriter().encode(qr, BarcodeFormat.QR_CODE, codeWidth, codeHeight);

        } catch (IllegalArgumentException iae){
            return null;
        }

        // The size is read back from the matrix because ZXing can return one larger than the
        // requested width and height when the code needs more room.
        int bitWidth = bitMatrix.getWidth();

        int bitHeight = bitMatrix.getHeight();

        int[] pixels = new int[bitWidth * bitHeight];

        for (int y = 0; y < bitHeight; y++){
            // Pixels are stored row after row, so (x, y) lands at y * width + x; in a 200-wide
            // matrix, (5, 2) is index 405.
            int offset = y * bitWidth;

            for (int x = 0; x < bitWidth; x++)
                pixels[offset + x] = (bitMatrix.get(x, y)) ? Color.BLACK : Color.WHITE;

        }

        Bitmap bitmap = Bitmap.createBitmap(bitWidth, bitHeight, Bitmap.Config.ARGB_8888);

        // The stride equals the width because the array has no padding between rows.
        bitmap.setPixels(pixels, 0, bitWidth, 0, 0, bitWidth, bitHeight);

        return bitmap;
    }

    public Bitmap createBarcode(String qr, int codeWidth, int codeHeight) throws WriterException {
        BitMatrix bitMatrix;

        try {
            bitMatrix = new MultiFormatWriter().encode(qr, BarcodeFormat.CODE_128, codeWidth, codeHeight);

        } catch (IllegalArgumentException iae){
            return null;
        }

        int bitWidth = bitMatrix.getWidth();

        int bitHeight = bitMatrix.getHeight();

        int[] pixels = new int[bitWidth * bitHeight];

        for (int y = 0; y < bitHeight; y++){
            int offset = y * bitWidth;

            for (int x = 0; x < bitWidth; x++)
                pixels[offset + x] = (bitMatrix.get(x, y)) ? Color.BLACK : Color.WHITE;

        }

        Bitmap bitmap = Bitmap.createBitmap(bitWidth, bitHeight, Bitmap.Config.ARGB_8888);

        bitmap.setPixels(pixels, 0, bitWidth, 0, 0, bitWidth, bitHeight);

        return bitmap;
    }
}
