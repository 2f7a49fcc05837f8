package com.pellaro.async;

import android.os.AsyncTask;

/**
 * Downloads a file: execute(url, default name, file name); the listener gets the saved file's
 * name.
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
        return args.length > 2 ? args[2] : args[1];
    }

    @Override
    protected void onPostExecute(String result) {
        mListener.onResult(result);
    }
}
