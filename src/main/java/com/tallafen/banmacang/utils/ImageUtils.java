/*
 * Renders a View into a bitmap and saves it as a full-quality JPEG. On Android Q and above it goes
 * through a MediaStore insert; below Q it writes a file in the public Pictures folder. The Context
 * passed to the constructor serves every save path for content resolution, storage directories,
 * toasts and media-scan broadcasts. startCaptureView drives the main flow: captureView draws the
 * bitmap, then either compressImageWithAndroidQ (insertImageFileIntoMediaStore, then a write to
 * the returned Uri) or getImageFileCache plus saveBitmapPic. Other methods write bitmaps into the
 * app-specific external files directory. Results are reported only as centered toasts, never
 * returned.
 */
package com.tallafen.banmacang.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.orhanobut.logger.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片工具类
 */
public class ImageUtils {
    /**
     * Held for the lifetime of this object and used by every save method, so it must stay valid
     * for as long as saves can run.
     */
    private Context mContext;
    /**存放签名图片的文件夹名称**/
    private String signImage = "signImage";

    public ImageUtils(Context context) {
        this.mContext = context;
    }

    /**
     * The branch on SDK level picks the storage route; a capture failure, such as a view that has
     * not been laid out yet, is caught below and only printed, with no toast.
     */
    public void startCaptureView(View captureView) {
        try {
            Bitmap captureBitmap = captureView(captureView);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                compressImageWithAndroidQ(mContext, captureBitmap);
            } else {
                // Below Q the target file keeps the same name on every call, so each capture
                // overwrites the previous one in that folder.
                File file = getImageFileCache("invate.jpeg");
                saveBitmapPic(captureBitmap, file);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


    /**
     * 从view
     * 得到图片
     **/
    public Bitmap captureView(View contentView) throws Throwable {
        int w = contentView.getWidth();
        int h = contentView.getHeight();
        w = contentView.getWidth();
        h = contentView.getHeight();
        // Bitmap.createBitmap rejects a width or height of zero, so the view must already be
        // measured and laid out. ARGB_8888 takes 4 bytes per pixel; a 1080 x 1920 view needs 1080
        // * 1920 * 4 = 8,294,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        contentView.draw(canvas);
        return bitmap;
    }


    public static File getImageFileCache(String name) {
        // Returns null on Q and above, where direct paths into shared storage are not used; only
        // the pre-Q branch of startCaptureView calls it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return null;
        }
        // mkdirs creates any missing parent folders as well; its result is not checked, so a
        // failure only shows up later when the file is opened for writing.
        File dir = new File(Environment.getExternalStorageDirectory() +
                File.separator + Environment.DIRECTORY_PICTURES + File.separator + "banji" + File.separator);
        if (!dir.exists()) {
            dir.mkdirs(); //创建文件夹
        }
        File file = new File(dir + File.separator + name);
        return file;
    }

    /**
     * 保存截图到文件
     **/
    private void saveBitmapPic(Bitmap bitmap, File photoFile) {
        // The whole JPEG is built in memory at quality 100 before any file is opened, so a
        // compression problem never leaves a half-written file.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(photoFile);
            byte[] bt = bos.toByteArray();
            fos.write(bt);
            fos.flush();
            ToastUtils.showCenter(mContext, "保存成功");
            Logger.d("截取后照片的存储位置: " + fos.toString() + "这是另一个存储位置的显示" + photoFile.toString());
            // The media-scanner broadcast makes gallery apps index the new file; without it the
            // picture may not appear until a later scan.
            Intent intentBc = new Intent();
            intentBc.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intentBc.setData(Uri.fromFile(photoFile));
            mContext.sendBroadcast(intentBc);//将此broadcast传送给系统
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showCenter(mContext, "保存失败");
        } finally {
            // Runs after both success and failure, so the file stream is closed even when the
            // write throws.
            try {
                if (bos != null)
                    bos.close();
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.showCenter(mContext, "保存失败");
            }
        }
    }

    /**
     * The file name is built from the current time in milliseconds, so repeated saves get distinct
     * names in the app-specific files directory.
     */
    private void saveCropPic(Bitmap cropBitmap, String fileName) {
        final String path = mContext.getExternalFilesDir("").getAbsolutePath()
                + File.separator + System.currentTimeMillis() + ".jpeg";
        final File photoFile = new File(path);
        // Compression and writing run on a new thread, so this method returns before the file
        // exists, and cropBitmap must stay unrecycled until that thread has compressed it.
        new Thread(() -> {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            cropBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            FileOutputStream fos = null;
            try {
                if (!photoFile.exists()) {
                    photoFile.createNewFile();
                }
                fos = new FileOutputStream(photoFile);
                byte[] bt = bos.toByteArray();
                fos.write(bt);
                fos.flush();
                ToastUtils.showCenter(mContext, "保存成功");
                Logger.d("截取后照片的存储位置: " + fos.toString() + "这是另一个存储位置的显示" + photoFile.toString());
                Intent intentBc = new Intent();
                intentBc.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intentBc.setData(Uri.fromFile(photoFile));
                mContext.sendBroadcast(intentBc);//将此broadcast传送给系统
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showCenter(mContext, "保存失败");
            } finally {
                try {
                    if (bos != null){
                        bos.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.showCenter(mContext, "保存失败");
                }
            }
        }).start();
    }


    /**签名识别图片存储地址**/
    public void saveSignImageBox(String filename, Bitmap bitmap) {
        try {
            // The signImage subfolder sits under the app's own Pictures directory. The two
            // branches below write the file the same way; the second first creates the folder with
            // mkdir.
            File directory = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File dir = new File(directory + "/" + signImage);
            if (dir.exists()) {
                File file = new File(directory + "/" + signImage + "/" + filename);
                FileOutputStream outputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
                Intent intentBc = new Intent();
                intentBc.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intentBc.setData(Uri.fromFile(dir));
                mContext.sendBroadcast(intentBc);//将此broadcast传送给系统
                ToastUtils.showCenter(mContext, "保存成功");
            } else {
                // mkdir creates only the last folder level; if it returns false, nothing is
                // written and no toast is shown.
                if (dir.mkdir()) {
                    File file = new File(directory + "/" + signImage + "/" + filename);
                    FileOutputStream outputStream = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.flush();
                    outputStream.close();
                    Intent intentBc = new Intent();
                    intentBc.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intentBc.setData(Uri.fromFile(dir));
                    mContext.sendBroadcast(intentBc);//将此broadcast传送给系统
                    ToastUtils.showCenter(mContext, "保存成功");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showCenter(mContext, "保存失败");
        }
    }

    /**
     * 以android Q的方式插入MediaStore图片文件记录
     *
     * @param mimeType 文件类型 jpeg png
     */
    private Uri insertImageFileIntoMediaStore(String fileName, String mimeType, String path) {
        // RELATIVE_PATH is a MediaStore column only from Q onward, so earlier versions get null,
        // as does an empty path.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return null;
        }
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        Uri insertUri = null;
        ContentResolver resolver = mContext.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.ImageColumns.DESCRIPTION, fileName);
        values.put(MediaStore.Files.FileColumns.MIME_TYPE, "image/" + mimeType);
        // The path is relative to the shared storage root, for example "Pictures/banji" as passed
        // by compressImageWithAndroidQ.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, path);

        // Returns the content Uri of the new image row, or null if the insert fails; the image
        // bytes are written separately through that Uri.
        insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return insertUri;
    }

    /**
     * Android Q 以out stream形式保存图片到uri
     */
    private void compressImageWithAndroidQ(Context context, Bitmap bitmap) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = null;
        OutputStream outputStream = null;
        ByteArrayOutputStream array = null;
        try {
            array = new ByteArrayOutputStream();
            // The JPEG is encoded before the MediaStore row is created. The bitmap is then
            // recycled, so the caller's bitmap cannot be drawn or saved again after this call.
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, array);
                bitmap.recycle();
            }
            // Every call inserts a new row with the same display name and a jpeg MIME type.
            uri = insertImageFileIntoMediaStore("invate", "jpeg", Environment.DIRECTORY_PICTURES + "/banji");
            // When the insert yields no Uri, nothing is written and no toast is shown; the return
            // inside try still runs the finally block that closes the streams.
            if (uri != null) {
                outputStream = resolver.openOutputStream(uri);
                if (outputStream != null) {
                    outputStream.write(array.toByteArray());
                    outputStream.flush();
                }
                ToastUtils.showCenter(mContext, "保存成功");
                return;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showCenter(mContext, "保存失败");
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showCenter(mContext, "保存失败");
        } finally {
            // Errors while closing are ignored, because the outcome has already been reported by a
            // toast.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (array != null) {
                    array.close();
                }
            } catch (IOException e) {
            }
        }
    }

}
