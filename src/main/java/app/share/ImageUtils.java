/*
 * Image helpers for sharing: they locate a picture by Uri, download it once into local storage,
 * decode it sampled down, shrink the encoded bytes toward a size limit, render a view into a
 * bitmap and write bitmaps out as JPEG files. decodeSampledBitmap feeds compressToJpeg, and
 * compress builds on both to produce a smaller cached copy of a file.
 */
package app.share;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import app.format.FileUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class ImageUtils {

    /**
     * Encodes as PNG; while the bytes are over limitSize, as JPEG at quality 90, 80, ... (PNG
     * ignores the quality). Returns null if compressing throws.
     */
    public static byte[] compressToLimit(Bitmap bitmap, int limitSize) {
        // One buffer is reused across passes; reset() empties it before each new encoding, so
        // sizes from earlier passes are not added in.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            int quality = 100;
            while (true) {
                baos.reset();
                // Quality 100 picks PNG for the first pass; each later pass lowers quality by 10
                // and uses JPEG. Example: with limitSize 32768 and a 50000-byte PNG, it tries JPEG
                // 90, then 80, and so on until the bytes fit. If quality drops below 0, compress
                // rejects it and the catch returns null.
                bitmap.compress(quality == 100 ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, baos);
                if (baos.toByteArray().length <= limitSize)
                    break;
                quality -= 10;
            }

            return baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();

            return null;
        } finally {
            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Re-encodes as JPEG, lowering quality by 10 per pass until the whole-kilobyte count is at
     * most 100, then decodes the result into a new bitmap. The input bitmap is recycled, so the
     * caller must not use it afterwards.
     */
    public static Bitmap compressToJpeg(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int quality = 100;
        // Integer division lets up to 103423 bytes pass, because 103423 / 1024 is 100.
        while (baos.toByteArray().length / 1024 > 100) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
        }

        Bitmap pic = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);
        bitmap.recycle();

        return pic;
    }

    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        // Copies in 1024-byte chunks until read returns -1; neither stream is closed here.
        byte[] buffer = new byte[1024];
        int len = 0;

        while ((len = input.read(buffer)) != -1)
            output.write(buffer, 0, len);

    }

    public static String downloadImage(Context context, String path) {
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            String fileName;
            // The text after the last slash names the local file; a path with no slash, or only a
            // leading one, falls back to temp.jpg.
            int indexOf = path.lastIndexOf("/");
            if (indexOf > 0)
                fileName = FileUtils.getStoragePath(context, "/SampleApp/shareImg/", path.substring(indexOf + 1));
            else
                fileName = FileUtils.getStoragePath(context, "/SampleApp/shareImg/", "temp.jpg");
            File file = new File(fileName);
            // An existing file with that name is returned as is, so each name is downloaded once
            // and a later image with the same last segment reuses it.
            if (file.exists())
                return fileName;

            URL url = new URL(path);
            bis = new BufferedInputStream(url.openStream(), 1024);
            bos = new BufferedOutputStream(new FileOutputStream(file), 1024);
            copyStream(bis, bos);

            return fileName;
        } catch (IOException e) {
            // Any I/O failure, a malformed URL included, yields null; both streams are closed in
            // finally.
            e.printStackTrace();

            return null;
        } finally {
            try {
                if (bis != null)
                    bis.close();

                if (bos != null)
                    bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static Bitmap decodeSampledBitmap(String filePath) {
        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inJustDecodeBounds = true;
        // 只读取图片尺寸
        BitmapFactory.decodeFile(filePath, op);
        op.inJustDecodeBounds = false;

        int width = op.outWidth;
        int height = op.outHeight;
        float stdW = 480;
        float stdH = 800;

        // The sample size is the larger truncated ratio against 480x800. Example: 1920x2400 gives
        // 4 and 3, so 4 is used; an image within 480x800 gives 0, which is clamped to 1 below.
        int be = (int) (width / stdW);
        int be2 = (int) (height / stdH);

        if (be2 > be) {
            be = be2;
        }

        if (be <= 0) {
            be = 1;
        }
        op.inSampleSize = be;
        // The sampled bitmap then goes through compressToJpeg, which recycles it and returns a
        // re-decoded copy.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, op);
        if (bitmap == null) {
            return null;
        }

        return compressToJpeg(bitmap);
    }

    public static String getFilePathFromUri(Context context, Uri uri) {
        if (uri == null)
            return null;

        String filePath = null;
        String scheme = uri.getScheme();
        // A Uri with no scheme or with the file scheme already holds the path; content Uris are
        // resolved through the DATA column, and any other scheme, such as http, returns null.
        if (scheme == null)
            filePath = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme))
            filePath = uri.getPath();
        else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA},
                    null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // A missing column or an empty cursor leaves filePath null; the cursor is
                    // closed whenever the query returns one.
                    if (index > -1)
                        filePath = cursor.getString(index);
                }
                cursor.close();
            }
        }

        return filePath;
    }

    /**
     * Draws the view as it is laid out now into a bitmap of its own size.
     */
    public static Bitmap getBitmapByView(View view) {
        // Width and height are clamped to at least 1 because createBitmap rejects zero sizes,
        // which a view that has not yet been laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap captureView(View view) {
        return getBitmapByView(view);
    }

    /**
     * Writes the bitmap as dir/name.jpg and lets the media scanner pick it up; returns the file path,
     * or null if writing fails.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String dir, String name) {
        File folder = new File(dir);
        folder.mkdirs();
        File file = new File(folder, name + ".jpg");
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return null;
        }
        // The scan starts only after try-with-resources has closed the stream, so the scanner sees
        // the complete file.
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
        return file.getPath();
    }

    public static String saveImage(Context context, Bitmap bitmap, String dir, String name) {
        return saveBitmap(context, bitmap, dir, name);
    }

    /**
     * Re-encodes the picture at filePath, sampled down, as a JPEG in the cache folder and returns the
     * new path; the original path if the picture cannot be read or written.
     */
    public static String compress(String filePath, Context context) {
        Bitmap bitmap = decodeSampledBitmap(filePath);
        if (bitmap == null) {
            return filePath;
        }
        File file = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return filePath;
        }
        return file.getPath();
    }

}
