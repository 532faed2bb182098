/*
 * Encodes text as a QR code matrix with ZXing and copies it pixel by pixel into a 500 by 500
 * bitmap. The other three public methods forward to createQrCode.
 */
package qrcode;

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
 * 二维码生成
 */
public final class QrCodeUtils {

    private static final int SIZE = 500;

    private QrCodeUtils() {
    }

    public static Bitmap createQrCode(String content) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A margin of 1 leaves a one-module quiet zone around the code.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content == null ? "" : content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
        } catch (WriterException e) {
            // An encoding failure surfaces as an unchecked IllegalArgumentException that keeps the
            // cause.
            throw new IllegalArgumentException("cannot encode QR code", e);
        }
        int[] pixels = new int[SIZE * SIZE];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                // Pixels are stored row by row, so pixel (x 3, y 2) lands at index 2 * 500 + 3 =
                // 1003.
                pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // ARGB_8888 uses 4 bytes per pixel, so each bitmap takes 1,000,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, SIZE, 0, 0, SIZE, SIZE);
        return bitmap;
    }

    public static Bitmap createBitmap(String content) {
        return createQrCode(content);
    }

    public static Bitmap createQrBitmap(String content) {
        return createQrCode(content);
    }

    public static Bitmap stringToBitmap(String content) {
        return createQrCode(content);
    }
}
