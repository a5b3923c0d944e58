/*
 * Sends one request as soon as it is constructed, usually through Builder.build. For
 * RequestType.DOWNLOAD it starts a file download through PRDownloader; for every other type it
 * runs a JSON call on an AsyncTask. JSON results pass through onResult, which turns them into
 * ApiCallback.onSuccess or onError by the response code, while download events go to
 * DownloadCallback. Without a network it only notifies finishListener, or shows a toast if there
 * is none. The builder's fileName and extra mean different things on each path, so callers must
 * fill them for the path they choose.
 */
package com.rennolix.Json;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnStartOrResumeListener;
import com.google.gson.Gson;
import com.rennolix.Utils.AppUtils;

import java.io.File;

import vidmedia.video_downdownl.vdmedia_video_downloder.R;

public class RequestLauncher {

    /**
     * Set only on the JSON path; it stays null for downloads and when no network is available.
     */
    JsonRequestTask task;

    /**
     * All work starts here, so each construction sends a new request; there is no separate start
     * call.
     */
    public RequestLauncher(final Context context,
                           String apiUrl,
                           final String requestName,
                           final String extraParam,
                           String fileName,
                           final boolean flag,
                           final String mimeType,
                           final AppConstants.RequestType type,
                           final DownloadCallback downloadListener,
                           final ApiCallback callback,
                           final FinishCallback finishListener

    ) {

        // When offline, finishListener replaces the toast, and neither ApiCallback nor
        // DownloadCallback is called.
        if (!AppUtils.isNetworkAvailable(context)) {
            if (finishListener != null)
                finishListener.onFinish();
            else
                AppUtils.showToast(context, AppUtils.getString(context, R.string.internet_not_available), Toast.LENGTH_LONG);
            return;
        }

        if (type != AppConstants.RequestType.DOWNLOAD) {
            // fileName is passed in the httpMethod position and extraParam becomes the request
            // body.
            task = new JsonRequestTask(context, apiUrl, requestName, fileName, extraParam, flag) {
                @Override
                public void onResult(String result) {
                    // A null result produces no callback at all, so a caller waiting on callback
                    // is not notified.
                    if (result == null) {
                        return;
                    }

                    // Matched case-insensitively against "Connection Error"; this shows a toast
                    // and passes that same string to onError.
                    if (result.equalsIgnoreCase("Connection Error")) {
                        AppUtils.showToast(context, AppUtils.getString(context, R.string.connection_error), Toast.LENGTH_LONG);
                        if (callback != null)
                            callback.onError(result);
                    } else {
                        ApiResponse response = null;
                        Gson gson=new Gson();
                        String code = null, message = null;
                        // Only ADID responses are parsed; for other types code stays null and a
                        // callback gets onError.
                        if (type == AppConstants.RequestType.ADID) {
                            response = gson.fromJson(result, ApiResponse.class);
                             code = response.getCode();
                             message = response.getMessage();

                        }


                        // Trace: code "202" gives onSuccess with the parsed response; "206", any
                        // other code, or null for non-ADID types gives onError with the message,
                        // which is null when nothing was parsed.
                        if (callback != null && AppConstants.ResponseCodes.code202.equalsIgnoreCase(code))
                            callback.onSuccess(response);
                        else if (callback != null && AppConstants.ResponseCodes.code206.equalsIgnoreCase(code))
                            callback.onError(message);
                        else if (callback != null)
                            callback.onError(message);

                    }
                }
            };

            // AsyncTask runs doInBackground off the main thread, then onPostExecute, and with it
            // onResult and the callbacks, on the main thread.
            task.execute();


        } else {
            // Downloads go to a folder named by the app_name string under the external storage
            // root; mkdirs also creates any missing parent folders.
            final File directory = new File(Environment.getExternalStorageDirectory(), AppUtils.getString(context, R.string.app_name));

            if (!directory.exists()) {
                directory.mkdirs();
            }

            // On this path url is the download source and extra is the file name inside the
            // directory; the returned id is later handed to onStart.
            int downloadId = com.downloader.PRDownloader.download(apiUrl, directory.getAbsolutePath(), extraParam).build().setOnStartOrResumeListener(new OnStartOrResumeListener() {
                @Override
                public void onStartOrResume() {
                }
            }).setOnPauseListener(new OnPauseListener() {
                @Override
                public void onPause() {
                }


            }).setOnCancelListener(new OnCancelListener() {
            }).setOnProgressListener(new com.downloader.OnProgressListener() {
                @Override
                public void onProgress(com.downloader.Progress progress) {
                    // Percent is currentBytes * 100 / totalBytes in long arithmetic, then cast to
                    // int; for example 512 of 2048 bytes gives 25.
                    if (downloadListener != null)
                        downloadListener.onProgress((int) (progress.currentBytes * 100L / progress.totalBytes));
                }
            }).start(new OnDownloadListener() {
                @Override
                public void onDownloadComplete() {
                    // The reported path joins the directory and the same file name given to the
                    // downloader.
                    if (downloadListener != null)
                        downloadListener.onComplete(mimeType, directory.getAbsolutePath() + "/" + extraParam);
                }

                @Override
                public void onError(Error error) {
                    if (downloadListener != null)
                        downloadListener.onFailure(error.toString());
                }
            });
            // onStart runs once, right after the download is started, with the id PRDownloader
            // returned.
            if (downloadListener != null)
                downloadListener.onStart(downloadId);
        }
    }


    /**
     * Holds every argument until build; unset fields stay null or false.
     */
    public static class Builder {


        AppConstants.RequestType type;
        Context context;
        String url, name, fileName, extra, mimeType;
        boolean flag;
        ApiCallback callback;
        DownloadCallback downloadListener;
        FinishCallback finishListener;

        /**
         * Each call constructs a new launcher and so sends a new request; calling build twice
         * sends twice.
         */
        public RequestLauncher build() {
            return new RequestLauncher(context, url, name, extra, fileName, flag, mimeType, type, downloadListener, callback, finishListener);
        }

        public Builder setCallback(ApiCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }
        public Builder setFlag(boolean flag) {
            this.flag = flag;
            return this;
        }

        public Builder setDownloadListener(DownloadCallback downloadListener) {
            this.downloadListener = downloadListener;
            return this;
        }

        public Builder setFinishListener(FinishCallback finishListener) {
            this.finishListener = finishListener;
            return this;
        }

        /**
         * Request body on the JSON path, target file name on the download path.
         */
        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }


        public Builder setType(AppConstants.RequestType type) {
            this.type = type;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * On the JSON path this value is used as the HTTP method string.
         */
        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }
    }

    /**
     * Of AsyncTask's three type parameters only the String result is used, passed from
     * doInBackground to onResult.
     */
    private static abstract class JsonRequestTask extends AsyncTask<String, String, String> {
        public Context context;
        public String apiUrl, httpMethod,extraParam,requestName;
        public boolean flag;

        /**
         * The builder's file name is the HTTP method here, and its extra the JSON body.
         */
        public JsonRequestTask(Context context, String apiUrl,String requestName, String httpMethod,String extraParam,boolean flag) {
            this.apiUrl = apiUrl;
            this.httpMethod = httpMethod;
            this.extraParam=extraParam;
            this.context = context;
            this.requestName=requestName;
            this.flag=flag;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs on a background thread; whatever HttpHelper.request returns becomes the result
            // handed to onResult.
            return HttpHelper.request(apiUrl, extraParam, httpMethod);
        }

        @Override
        protected void onPostExecute(String json) {
            super.onPostExecute(json);
            // Runs on the main thread after doInBackground; the anonymous subclass sees the result
            // only through onResult.
            onResult(json);
        }


        public abstract void onResult(String result);
    }
}
