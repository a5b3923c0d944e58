/*
 * Owns one WebView that onCreate lays, hidden, across the activity's R.id.main container. The
 * other methods show, hide, reload or navigate that same view. Links tapped in a page, list rows
 * and the typed address all reach loadUrl, which shows the browser, loads the page and records it.
 * Download links go to RequestLauncher, whose callbacks drive a progress dialog and a closing
 * toast.
 */
package com.rennolix.Browsing;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.rennolix.Downlod_O;
import com.rennolix.Json.AppConstants;
import com.rennolix.Json.DownloadCallback;
import com.rennolix.Json.RequestLauncher;
import com.rennolix.Utils.AppUtils;
import com.rennolix.history.HistoryFragment;

import vidmedia.video_downdownl.vdmedia_video_downloder.R;

/**
 * The main screen's browser: one WebView laid over the home content in R.id.main. Pages it opens
 * are recorded in the history, and download links are fetched through RequestLauncher.
 */
public class BrowserManager extends Fragment {

    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in code rather than from a layout, so every other method relies on onCreate having
        // run first; before that, webView is null.
        webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true after loadUrl keeps the WebView from loading the link a second
                // time, and it puts each followed link in the history.
                loadUrl(request.getUrl().toString());
                return true;
            }
        });
        // guessFileName builds the name from the URL, the Content-Disposition header and the MIME
        // type.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> download(url, URLUtil.guessFileName(url, contentDisposition, mimeType), mimeType));
        // R.id.main must already be in the activity's view at this point; otherwise findViewById
        // returns null and addView throws.
        webView.setVisibility(View.GONE);
        ((ViewGroup) getActivity().findViewById(R.id.main)).addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void loadUrl(String url) {
        ((Downlod_O) getActivity()).showBrowser();
        webView.loadUrl(url);
        // The address is recorded when the load starts, so it is kept even if the page then fails.
        HistoryFragment.record(getActivity(), url);
    }

    public void showBrowser() {
        webView.setVisibility(View.VISIBLE);
        webView.bringToFront();
    }

    public void hideBrowser() {
        webView.setVisibility(View.GONE);
    }

    public void refresh() {
        // getUrl is null until a first page has been loaded, and then there is nothing to reload.
        if (webView.getUrl() != null)
            webView.reload();
    }

    private void download(String url, final String fileName, String mimeType) {
        final ProgressDialog progress = new ProgressDialog(getActivity());
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setTitle(fileName);
        // A maximum of 100 lets onProgress pass its percent straight through; for example, 40
        // fills 40 percent of the bar.
        progress.setMax(100);
        new RequestLauncher.Builder().setContext(getActivity()).setUrl(url).setExtra(fileName).setMimeType(mimeType)
                .setType(AppConstants.RequestType.DOWNLOAD).setDownloadListener(new DownloadCallback() {
                    @Override
                    public void onStart(int downloadId) {
                        // The dialog appears only once the download reports its id, not when the
                        // request is built.
                        progress.show();
                    }

                    @Override
                    public void onProgress(int percent) {
                        progress.setProgress(percent);
                    }

                    @Override
                    public void onComplete(String mimeType, String filePath) {
                        progress.dismiss();
                        AppUtils.showToast(webView.getContext(), "Saved " + filePath, Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onFailure(String err) {
                        progress.dismiss();
                        AppUtils.showToast(webView.getContext(), err, Toast.LENGTH_LONG);
                    }
                }).build();
    }
}
