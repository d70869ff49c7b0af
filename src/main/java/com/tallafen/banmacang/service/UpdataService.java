/*
 * onStartCommand checks the URL, then hands the work to a worker thread that calls download. The
 * result is posted back to the main thread through mainHandler, where the busy flag is cleared and
 * either installApk or a toast follows. The service then stops itself whichever way the download
 * went.
 */
package com.tallafen.banmacang.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.tallafen.banmacang.utils.L;
import com.tallafen.banmacang.utils.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 应用更新: downloads the APK at the "downloadurl" extra into the app's external download folder,
 * then opens the system installer on it and stops. A failed download shows a toast.
 */
public class UpdataService extends Service {
    private static final String TAG = "UpdataService";
    private static final String APK_NAME = "update.apk";
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read and written only on the main thread (onStartCommand and the posted runnable), so it
     * needs no locking.
     */
    private boolean isDownloading = false;

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent may be null, so it is checked before the extra is read.
        final String downloadUrl = intent == null ? null : intent.getStringExtra("downloadurl");
        if (StringUtil.isBlank(downloadUrl)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // A second start while a download runs is ignored.
        if (!isDownloading) {
            isDownloading = true;
            // Network work cannot run on the main thread, so the download gets its own thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final File apk = download(downloadUrl);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            isDownloading = false;
                            if (apk != null) {
                                installApk(apk);
                            } else {
                                Toast.makeText(getApplicationContext(), "下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                            }
                            stopSelf();
                        }
                    });
                }
            }).start();
        }
        // If the process is killed, the service is not restarted and the download is not resumed.
        return START_NOT_STICKY;
    }

    /**
     * Returns the downloaded file, or null when the download failed.
     */
    private File download(String downloadUrl) {
        // Null when external storage is unavailable, in which case internal storage is used.
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = getFilesDir();
        }
        // The name is fixed, so each download overwrites the previous APK.
        File apk = new File(dir, APK_NAME);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(downloadUrl).openConnection();
            connection.setConnectTimeout(15 * 1000);
            connection.setReadTimeout(30 * 1000);
            // Any status other than 200 counts as a failure, including other 2xx codes.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                L.e(TAG, "下载失败: HTTP " + connection.getResponseCode());
                return null;
            }
            // Both streams are closed before the file is returned, so the installer sees the
            // complete file.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            return apk;
        } catch (Exception e) {
            e.printStackTrace();
            // Removes a partial file so no truncated APK is left behind.
            apk.delete();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * From Android N the file goes to the installer through the app's FileProvider, whose
     * authority is the package name plus ".fileprovider" (Constants.APP_URI_*).
     */
    private void installApk(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because the activity is started from a Service context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a provider declared in the manifest, or getUriForFile
            // throws.
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
            // Lets the installer read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }
}
