/*
 * Keeps at most one pending file-chooser callback. onShowFileChooser stores it and opens the
 * picker with request code 1001, and onActivityResult delivers the picked Uris and clears it. The
 * host activity must forward its onActivityResult here, or the page's file input never gets an
 * answer.
 */
package com.example.aiinformation.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * Chrome client of the H5 pages: shows the page title in the title view, and lets a page's file
 * input pick a file; the host passes its onActivityResult on to it.
 */
public class PaxWebChromeClient extends WebChromeClient {
    private static final int REQUEST_FILE_CHOOSER = 1001;

    private final Activity mActivity;
    private final TextView mTitleView;
    private ValueCallback<Uri[]> mFilePathCallback;

    public PaxWebChromeClient(Activity activity, TextView titleView) {
        this.mActivity = activity;
        this.mTitleView = titleView;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // An earlier request that is still pending is answered with null before it is replaced, so
        // that page request ends as cancelled.
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
        }
        mFilePathCallback = filePathCallback;
        mActivity.startActivityForResult(fileChooserParams.createIntent(), REQUEST_FILE_CHOOSER);
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes belong to the host. These, and results that arrive with no pending
        // callback, are ignored.
        if (requestCode != REQUEST_FILE_CHOOSER || mFilePathCallback == null) {
            return;
        }
        // parseResult gives null for a cancelled pick, which tells the page that nothing was
        // chosen.
        mFilePathCallback.onReceiveValue(FileChooserParams.parseResult(resultCode, data));
        mFilePathCallback = null;
    }
}
