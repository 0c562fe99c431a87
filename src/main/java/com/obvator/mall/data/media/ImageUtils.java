/*
 * Static helpers for Android media storage: one path saves a Bitmap into the shared DCIM album,
 * the other turns a content or file Uri into a local file path. Saving depends on the API level.
 * Below Q it checks write permission, compresses to a plain file through compressToFile (which
 * uses ensureFile and makeDirectory) and then broadcasts a media scan. From Q on it inserts a
 * pending MediaStore row, streams the compressed image into it and then clears the pending flag.
 * Path lookup copies the Uri into app files on N and later; earlier versions decode document IDs
 * and read the _data column through getDataColumn.
 */
package com.obvator.mall.data.media;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@SuppressLint("LogNotTimber")
public class ImageUtils {

    /**
     * Returns the Uri of the saved image, or null when permission is missing, the file can't be
     * written or the MediaStore insert fails. The recycle flag is used only in the pre-Q branch,
     * where compressToFile recycles the bitmap after compressing.
     */
    public static Uri saveBitmapToAlbum(
            Context context,
            Bitmap bmp,
            Bitmap.CompressFormat format,
            int quality,
            boolean recycle
    ) {
        // JPEG gets a JPG extension and other formats use their enum name, so PNG gives PNG and
        // WEBP gives WEBP.
        String extension = (Bitmap.CompressFormat.JPEG == format)
                ? "JPG" : format.name();
        // The name joins the current millis, the quality and the extension; for example, millis
        // 12345 at quality 90 gives 12345_90.JPG.
        String fileName = System.currentTimeMillis() + "_" + quality + "." + extension;
        String tag = "ImageUtils";
        // Before Q the image is written as an ordinary file in the public DCIM directory, which
        // needs the storage write permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (!hasStoragePermission(context)) {
                Log.e(tag, "save to album need storage permission");
                return null;
            }
            File picDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File saveFile = new File(picDir, fileName);
            if (compressToFile(bmp, saveFile, format, quality, recycle)) {
                Uri uri = null;
                // The scan broadcast carries the file Uri so media indexers pick up the new image;
                // if the file is missing after a reported success, null is returned.
                if (saveFile.exists()) {
                    uri = Uri.parse("file://" + saveFile.getAbsolutePath());
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(uri);
                    context.sendBroadcast(intent);
                }
                return uri;
            }
            return null;
        }
        // From Q on, storage goes through MediaStore, using the external images table when
        // external storage is mounted and the internal one otherwise.
        Uri contentUri = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.INTERNAL_CONTENT_URI;

        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
        String dirName = Environment.DIRECTORY_DCIM + "/";
        contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, dirName);
        // IS_PENDING set to 1 keeps the row hidden from other apps while its bytes are still being
        // written.
        contentValues.put(MediaStore.Images.Media.IS_PENDING, 1);
        ContentResolver resolver = context.getContentResolver();
        // insert returns null when the provider refuses the row, and the method stops there.
        Uri uri = resolver.insert(contentUri, contentValues);
        if (uri == null) {
            return null;
        }

        OutputStream out = null;
        try {
            out = resolver.openOutputStream(uri);
            bmp.compress(format, quality, out);

            // The same ContentValues is reused after clearing, so the update changes only
            // IS_PENDING.
            contentValues.clear();
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 0);
            resolver.update(uri, contentValues, null, null);
            return uri;
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the row that was already inserted is deleted, so no pending entry
            // stays behind.
            resolver.delete(uri, null, null);
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignore) {
                }
            }
        }
    }

    /**
     * On N and later this queries nothing and returns the path of a copy in the app's files dir,
     * or null if copying fails. On earlier versions document Uris are decoded by authority, other
     * content Uris are queried for _data and file Uris return their own path. Anything unmatched
     * gives null.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) throws Exception {
        // Android N 及以上：复制到应用文件目录后返回该路径
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return copyUriToCache(context, contentUri);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && DocumentsContract.isDocumentUri(context, contentUri)) {
            if (isExternalStorageDocument(contentUri)) {
                // External storage document IDs have the form type:relative; primary:DCIM/a.jpg
                // maps to the external storage root plus /DCIM/a.jpg, and non-primary volumes fall
                // through to null.
                String docId = DocumentsContract.getDocumentId(contentUri);
                String[] split = docId.split(":");
                String type = split[0];

                if ("primary".equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (isDownloadsDocument(contentUri)) {
                String id = DocumentsContract.getDocumentId(contentUri);
                // A download document ID is a numeric row id appended to the public downloads Uri;
                // a non-numeric id makes Long.valueOf throw NumberFormatException out of this
                // method.
                Uri downloadUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        Long.valueOf(id));
                return getDataColumn(context, downloadUri, null, null);
            } else if (isMediaDocument(contentUri)) {
                String docId = DocumentsContract.getDocumentId(contentUri);
                String[] split = docId.split(":");
                String type = split[0];

                // Media document IDs look like image:42, where the type picks the MediaStore table
                // and 42 is matched against _id; for other types queryUri stays null.
                Uri queryUri = null;
                if ("image".equals(type)) {
                    queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    queryUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    queryUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return getDataColumn(context, queryUri, "_id=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(contentUri.getScheme())) {
            return getDataColumn(context, contentUri, null, null);
        } else if ("file".equalsIgnoreCase(contentUri.getScheme())) {
            return contentUri.getPath();
        }
        return null;
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * Copies the content behind inputUri into a file under getFilesDir(), named after the
     * provider's DISPLAY_NAME, and returns that file's path. It returns null on any exception. A
     * file of the same name is overwritten.
     */
    @TargetApi(Build.VERSION_CODES.N)
    private static String copyUriToCache(Context context, Uri inputUri) {

        Cursor returnCursor = null;
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            returnCursor =
                    context.getContentResolver().query(inputUri, null, null, null, null);

            int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            returnCursor.moveToFirst();
            // 只取文件名，避免名称中的路径跳出目标目录
            String name = new File(returnCursor.getString(nameIndex)).getName();
            File file = new File(context.getFilesDir(), name);
            inputStream = context.getContentResolver().openInputStream(inputUri);
            outputStream = new FileOutputStream(file);
            int read;
            // The buffer is available() capped at 1 MiB, with 1 MiB used when available() reports
            // zero or less: 4096 available gives 4096 bytes, and 5 MB gives 1048576. The loop
            // reads until -1 whatever the buffer size.
            int maxBufferSize = 1024 * 1024;
            int bytesAvailable = inputStream.available();

            int bufferSize = Math.min(bytesAvailable, maxBufferSize);
            if (bufferSize <= 0) {
                bufferSize = maxBufferSize;
            }

            final byte[] buffers = new byte[bufferSize];
            while ((read = inputStream.read(buffers)) != -1) {
                outputStream.write(buffers, 0, read);
            }
            returnCursor.close();
            inputStream.close();
            outputStream.close();
            return file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (returnCursor != null) {
                returnCursor.close();
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignore) {
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignore) {
                }
            }
        }
        return null;
    }

    /**
     * 获得指定uri对应的文件路径
     *
     * @param context       context
     * @param uri           指定的uri
     * @param selection     (条件语句)
     * @param selectionArgs (条件参数)
     * @return 文件所在的路径
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        // Only the _data column is requested. The first row's value is returned, and null comes
        // back when the cursor is null or empty or when the provider rejects the query with
        // IllegalArgumentException.
        final String column = "_data";
        final String[] projection = { column };
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        } catch (IllegalArgumentException ignored) {
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * 是否是downloads文档，即来自下载目录
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri
                .getAuthority());
    }

    /**
     * Returns Bitmap.compress's result. It returns false without writing when the bitmap is null,
     * recycled or zero-sized, or when the target file can't be recreated. With recycle true, the
     * bitmap is recycled right after compressing, before the stream is closed.
     */
    private static boolean compressToFile(
            final Bitmap src,
            final File file,
            final Bitmap.CompressFormat format,
            final int quality,
            final boolean recycle
    ) {
        if (isBitmapEmpty(src)) {
            Log.e("ImageUtils", "bitmap is empty.");
            return false;
        }
        if (src.isRecycled()) {
            Log.e("ImageUtils", "bitmap is recycled.");
            return false;
        }
        // With removeOldFile true, any existing file is deleted first so compression starts from a
        // fresh empty file.
        if (!ensureFile(file, true)) {
            Log.e("ImageUtils", "create or delete file <$file> failed.");
            return false;
        }
        OutputStream os = null;
        boolean ret = false;
        try {
            // BufferedOutputStream batches the compressor's writes, and close in finally flushes
            // them to the file.
            os = new BufferedOutputStream(new FileOutputStream(file));
            ret = src.compress(format, quality, os);
            if (recycle && !src.isRecycled()) src.recycle();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignore) {
                }
            }
        }
        return ret;
    }

    /**
     * A bitmap counts as empty when it is null or recycled or has zero width or height; a 0x100
     * bitmap, for example, is empty.
     */
    private static boolean isBitmapEmpty(Bitmap src) {
        return src == null || src.isRecycled() || src.getWidth() == 0 || src.getHeight() == 0;
    }

    /**
     * Returns true when the file ends up existing. With removeOldFile an existing entry is deleted
     * and recreated; without it an existing entry is accepted only if it is a regular file.
     * Missing parent directories are created first.
     */
    private static boolean ensureFile(File file, boolean removeOldFile) {
        if (file == null) return false;
        if (file.exists()) {
            if (removeOldFile) {
                if (!file.delete()) return false;
            } else {
                return file.isFile();
            }
        }
        if (!makeDirectory(file.getParentFile())) return false;
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * A null parent, as for a bare relative name, fails. An existing path passes only if it is a
     * directory; otherwise mkdirs creates it along with any missing ancestors.
     */
    private static boolean makeDirectory(File file) {
        if (file == null) return false;
        return file.exists()
                ? file.isDirectory()
                : file.mkdirs();
    }

    /**
     * Runtime permissions start at M, so below M this returns true without checking.
     */
    private static boolean hasStoragePermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }
}
