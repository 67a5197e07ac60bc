/*
 * Static file helpers for an Android app: reading whole files or pages of lines, copying and
 * moving files and assets, describing and listing files, and building or extracting zip archives.
 * None of the methods keeps state between calls, and each opens and closes its own streams. The
 * File overloads of zip and unzip open a stream and pass it to the stream overload, which closes
 * it when done. The two line readers log failures through Logger and return -1 or null instead of
 * throwing.
 */
package com.zenrelia.common;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.LineNumberReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class FileHelper {

    /**
     * Sizes the buffer from file.length(), cast to int, and fills it with a single read call.
     */
    public static byte[] load(File file) throws Exception {
        byte[] buffer = new byte[(int) file.length()];
        try (FileInputStream is = new FileInputStream(file)) {
            is.read(buffer);
        }
        return buffer;
    }

    /**
     * Skipping Long.MAX_VALUE characters runs the reader to the end of the file, so getLineNumber
     * then counts the line terminators it passed; any failure is logged and gives -1.
     */
    public static int getLineNumber(File file) throws Exception {
        int lineNumbers = -1;

        try (FileReader fr = new FileReader(file)) {
            try (LineNumberReader lnr = new LineNumberReader(fr)) {
                lnr.skip(Long.MAX_VALUE);
                lineNumbers = lnr.getLineNumber();
            }
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
            lineNumbers = -1;
        }
        return lineNumbers;
    }

    public static String loadPage(File file, int pageSize, int pageNum) throws Exception {
        String line;
        String pageContent = null;
        StringBuilder sb;

        int skipLine = pageNum * pageSize;

        try (FileReader fr = new FileReader(file)) {
            try (LineNumberReader lnr = new LineNumberReader(fr)) {
                sb = new StringBuilder();
                while ((line = lnr.readLine()) != null) {
                    if (lnr.getLineNumber() > skipLine) {
                        sb.append(line + "\n");
                    }

                    if (lnr.getLineNumber() >= skipLine + pageSize) {
                        break;
                    }
                }
                pageContent = sb.toString();
            }
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
            pageContent = null;
        }

        return pageContent;
    }

    /**
     * Copies an asset of the app to targetFilePath in 1024-byte chunks, creating or overwriting
     * the target file.
     */
    public static void copyAssetFile(Context context, String sourceFileName, String targetFilePath) throws IOException {
        InputStream is = null;
        OutputStream os = null;
        try {
            is = context.getAssets().open(sourceFileName);
            os = new FileOutputStream(targetFilePath);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
            // Closing again in finally has no effect on a closed stream; the second pass is what
            // closes the streams when the copy throws partway.
            is.close();
            os.close();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                // Close failures are only logged, so they never replace an exception from the
                // copy.
                Logger.e(e.getMessage());
            }
        }
    }

    public static void copyFile(File source, File target) throws IOException {
        InputStream is = null;
        OutputStream os = null;
        try {
            is = new FileInputStream(source);
            os = new FileOutputStream(target);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
            is.close();
            os.close();
        } finally {
            try {
                if (is != null) is.close();
                if (os != null) os.close();
            } catch (IOException e) {
                Logger.e(e.getMessage());
            }
        }
    }

    /**
     * Tries renameTo first; when it fails, for example across storage volumes, the file is copied
     * and the source deleted. If that delete fails, an IOException is thrown and both copies
     * remain.
     */
    public static void moveFile(File source, File target) throws IOException {
        if (!source.renameTo(target)) {
            copyFile(source, target);
            if (!source.delete()) {
                throw new IOException("Could not delete " + source.getPath());
            }
        }
    }

    public static String getFileInfo(File file) {
        StringBuffer sb = new StringBuffer();
        sb.append(DateHelper.dateString(new Date(file.lastModified())));
        sb.append(" - ");
        // Picks the largest unit that the size strictly exceeds, with two decimals: 1536 bytes
        // gives 1.50 KB, while exactly 1024 bytes stays 1024 Bytes.
        if (file.length() > 1024 * 1024 * 1024)
            sb.append(String.format("%.2f GB", (double) file.length() / (1024 * 1024 * 1024)));
        else if (file.length() > 1024 * 1024)
            sb.append(String.format("%.2f MB", (double) file.length() / (1024 * 1024)));
        else if (file.length() > 1024)
            sb.append(String.format("%.2f KB", (double) file.length() / 1024));
        else
            sb.append(String.format("%d Bytes", file.length()));
        return sb.toString();
    }

    public static String getAppDataPath(Context context) {
        // Built from the package name alone and ending in a slash, so callers can append a file
        // name directly.
        return String.format("/data/data/%s/", context.getApplicationInfo().packageName);
    }

    public static boolean isExists(String filepath) {
        File f = new File(filepath);
        return f.exists();
    }

    public static String getDownloadsPath() {
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        return path.getPath();
    }

    /**
     * Returns the entries of path, folders included, whose text after the last dot matches suffix
     * ignoring case, or every entry when suffix is null. For suffix gz, a.tar.GZ matches.
     * Unmounted external storage, a missing path, or a path that is not a folder gives an empty
     * list rather than null.
     */
    public static List<File> list(String path, String suffix) {
        File file;
        List<File> fileList = new ArrayList<>();
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return fileList;
        }
        file = new File(path);

        if (!file.exists())
            return fileList;

        File[] fileArray = file.listFiles();
        if (fileArray != null) {
            for (File f : fileArray) {
                if (suffix == null)
                    fileList.add(f);
                else {
                    String[] parts = f.getName().split("\\.");
                    if (parts.length != 0 && parts[parts.length - 1].toUpperCase().equals(suffix.toUpperCase()))
                        fileList.add(f);
                }
            }
        }
        return fileList;
    }

    public static void zip(File zipFile, File[] fileList) throws Exception {
        try (FileOutputStream os = new FileOutputStream(zipFile)) {
            zip(os, fileList);
        }
    }

    /**
     * Each file becomes one top-level entry named by its bare file name, so folder structure is
     * dropped, and two files with the same name make putNextEntry throw. Closing the
     * ZipOutputStream also closes os.
     */
    public static void zip(OutputStream os, File[] fileList) throws Exception {
        try (ZipOutputStream out = new ZipOutputStream(os)) {
            byte[] buffer = new byte[1024];
            for (File target : fileList) {
                out.putNextEntry(new ZipEntry(target.getName()));
                try (FileInputStream in = new FileInputStream(target)) {
                    int length;
                    while ((length = in.read(buffer, 0, 1024)) != -1) {
                        out.write(buffer, 0, length);
                    }
                }
            }
        }
    }

    public static List<File> unzip(File zipFile, String dir) throws Exception {
        try (FileInputStream is = new FileInputStream(zipFile)) {
            return unzip(is, dir);
        }
    }

    /**
     * Returns only the files written, not the folders. Entry names are appended to dir as plain
     * strings, so dir needs a trailing separator: dir /x/out/ with entry a/b.txt gives
     * /x/out/a/b.txt.
     */
    public static List<File> unzip(InputStream is, String dir) throws Exception {
        List<File> fileList = new ArrayList<>();

        try (ZipInputStream inputStream = new ZipInputStream(is)) {
            ZipEntry entry;
            int size;
            byte[] buffer = new byte[1024];
            while ((entry = inputStream.getNextEntry()) != null) {
                // skip entries whose path would leave the target directory
                if (escapesDirectory(entry.getName())) {
                    continue;
                }
                //for directory
                if (entry.isDirectory()) {
                    File folder = new File(dir + entry.getName());
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                } else {
                    // The parent folder must already exist, for example from an earlier directory
                    // entry; otherwise FileOutputStream throws and extraction stops, leaving the
                    // files written so far.
                    File file = new File(dir + entry.getName());
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        // read returns -1 at the end of the current entry, which ends this loop.
                        while ((size = inputStream.read(buffer, 0, 512)) > 0) {
                            out.write(buffer, 0, size);
                        }
                    }
                    fileList.add(file);
                }
            }
        }
        return fileList;
    }

    /**
     * Splits on forward and back slashes and rejects any segment that is exactly two dots, so
     * a/../b is rejected while a..b/c passes.
     */
    private static boolean escapesDirectory(String entryName) {
        for (String part : entryName.split("[/\\\\]")) {
            if (part.equals("..")) {
                return true;
            }
        }
        return false;
    }
}
