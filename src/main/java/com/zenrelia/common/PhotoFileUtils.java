package com.zenrelia.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picture files of work orders and bound records: create, save, rotate, crop and Base64.
 */
public class PhotoFileUtils {
    private static final int JPEG_QUALITY = 90;

    /**
     * Makes the folder and the (empty) file if needed, and returns the file.
     */
    public static File createPictureFile(String dir, String name) throws IOException {
        File folder = new File(dir);
        folder.mkdirs();
        File file = new File(folder, name);
        file.createNewFile();
        return file;
    }

    /**
     * The slot index that a "<n>.jpg" picture file names (n counts from 1), or position when the
     * name holds no slot number up to slots. Example: ".../3.jpg" gives 2.
     */
    public static int pictureSlot(String path, int position, int slots) {
        String name = new File(path).getName();
        if (name.matches("[1-9][0-9]?\\.jpg")) {
            int no = Integer.parseInt(name.substring(0, name.length() - 4));
            if (no <= slots)
                return no - 1;
        }
        return position;
    }

    /**
     * Copies a picked picture to path as it is, EXIF included, so that it is turned upright like
     * a camera capture.
     */
    public static void copyPicture(InputStream in, String path) throws IOException {
        try (InputStream source = in; OutputStream out = new FileOutputStream(path)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = source.read(buffer)) > 0; )
                out.write(buffer, 0, n);
        }
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static void deleteDir(String path) {
        deleteRecursively(new File(path));
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children)
                deleteRecursively(child);
        }
        file.delete();
    }

    public static void saveBitmap(Bitmap bitmap, String path) {
        save(bitmap, path, Bitmap.CompressFormat.JPEG);
    }

    public static void savePNGBitmap(Bitmap bitmap, String path) {
        save(bitmap, path, Bitmap.CompressFormat.PNG);
    }

    /**
     * A signature drawn on a transparent canvas is saved as PNG on white, so it stays readable.
     */
    public static void saveSignBitmap(Bitmap bitmap, String path) {
        Bitmap white = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(white);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        save(white, path, Bitmap.CompressFormat.PNG);
    }

    private static void save(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(path)) {
            bitmap.compress(format, JPEG_QUALITY, os);
        } catch (IOException e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * The degrees the picture's EXIF orientation asks for: 0, 90, 180 or 270.
     */
    public static int getExifOrientation(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            Logger.e(e.getMessage());
            return 0;
        }
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (degrees == 0)
            return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap handleImageRotation(String path, Bitmap bitmap) {
        return rotateBitmap(bitmap, getExifOrientation(path));
    }

    /**
     * Cuts the largest centred part with the aspect ratio width:height and scales it to width x
     * height.
     */
    public static Bitmap cropMiddleBitmap(Bitmap bitmap, int width, int height) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cropW = w;
        int cropH = (int) ((long) w * height / width);
        if (cropH > h) {
            cropH = h;
            cropW = (int) ((long) h * width / height);
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
        return Bitmap.createScaledBitmap(cropped, width, height, true);
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        return toBase64(bitmap, Bitmap.CompressFormat.JPEG);
    }

    public static String pngBitmapToBase64(Bitmap bitmap) {
        return toBase64(bitmap, Bitmap.CompressFormat.PNG);
    }

    private static String toBase64(Bitmap bitmap, Bitmap.CompressFormat format) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(format, JPEG_QUALITY, os);
        return Base64.encodeToString(os.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Null when the text is not Base64 of a picture.
     */
    public static Bitmap base64ToBitmap(String text) {
        try {
            byte[] bytes = Base64.decode(text, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            Logger.e(e.getMessage());
            return null;
        }
    }
}
