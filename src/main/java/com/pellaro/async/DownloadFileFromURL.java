/*
 * Streams the bytes at a URL into a file under Util.FILE_PATH on AsyncTask's background thread,
 * then hands the file's name to the listener on the main thread through onPostExecute.
 */
package com.pellaro.async;

import android.os.AsyncTask;

import com.plexussquaredc.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads a file into Util.FILE_PATH: execute(url, default name, file name); the listener gets
 * the file's name (no such file is there when the download failed).
 */
public class DownloadFileFromURL extends AsyncTask<String, String, String> {

    private final DownloadListner mListener;

    public interface DownloadListner {
        void onResult(String result);

        void onProgress(int progress);
    }

    public DownloadFileFromURL(DownloadListner listener) {
        mListener = listener;
    }

    @Override
    protected String doInBackground(String... args) {
        // A third argument, when present and not null, overrides the second: (url, "a.pdf") saves
        // to a.pdf, and (url, "a.pdf", "b.pdf") saves to b.pdf.
        String name = args.length > 2 && args[2] != null ? args[2] : args[1];
        File file = new File(Util.FILE_PATH, name);
        try (InputStream in = new URL(args[0]).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) out.write(buffer, 0, read);
        } catch (Exception e) {
            e.printStackTrace();
            // The partial file is removed, yet the name is still returned, so the listener tells
            // success from failure only by whether the file exists.
            file.delete();
        }
        return name;
    }

    @Override
    protected void onPostExecute(String result) {
        mListener.onResult(result);
    }
}
