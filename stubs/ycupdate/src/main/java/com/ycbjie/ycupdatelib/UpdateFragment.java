// Stand-in for com.ycbjie.ycupdatelib.UpdateFragment (yangchong211 YCUpdateApp), written for this app.
package com.ycbjie.ycupdatelib;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The "new version" dialog: shows the new version's text; 立即更新 downloads the apk from the URL
 * it was given into the app's files dir as <apkName>.apk, showing the progress. A forced update
 * cannot be closed; otherwise 以后再说 closes it. Installing is left out (the stand-in only
 * fetches the file).
 */
public class UpdateFragment extends DialogFragment {

    private static final String TAG = "UpdateFragment";
    private static final String KEY_FORCE = "isForceUpdate";
    private static final String KEY_URL = "apkUrl";
    private static final String KEY_NAME = "apkName";
    private static final String KEY_DESC = "desc";
    /**
     * The stub stores packageName but never reads it, since it never installs the apk; the library
     * passes it on when handing the downloaded apk to the installer.
     */
    private static final String KEY_PACKAGE = "packageName";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TextView tvStatus;
    private Button btnUpdate;
    private Button btnCancel;

    public static void showFragment(FragmentActivity activity, boolean isForceUpdate, String apkUrl,
                                    String apkName, String desc, String packageName) {
        UpdateFragment fragment = new UpdateFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_FORCE, isForceUpdate);
        args.putString(KEY_URL, apkUrl);
        args.putString(KEY_NAME, apkName);
        args.putString(KEY_DESC, desc);
        args.putString(KEY_PACKAGE, packageName);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        final boolean force = args.getBoolean(KEY_FORCE);
        setCancelable(!force);

        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        TextView tvTitle = new TextView(requireContext());
        tvTitle.setText("发现新版本");
        tvTitle.setTextSize(18);
        tvTitle.setTextColor(Color.BLACK);
        root.addView(tvTitle);

        TextView tvDesc = new TextView(requireContext());
        tvDesc.setText(args.getString(KEY_DESC));
        tvDesc.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(tvDesc);

        tvStatus = new TextView(requireContext());
        tvStatus.setVisibility(View.GONE);
        root.addView(tvStatus);

        LinearLayout buttons = new LinearLayout(requireContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        btnCancel = new Button(requireContext());
        btnCancel.setText("以后再说");
        btnCancel.setVisibility(force ? View.GONE : View.VISIBLE);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        btnUpdate = new Button(requireContext());
        btnUpdate.setText("立即更新");
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download();
            }
        });
        buttons.addView(btnCancel);
        buttons.addView(btnUpdate);
        root.addView(buttons);
        return root;
    }

    private void download() {
        Bundle args = requireArguments();
        final File apk = new File(requireContext().getFilesDir(), args.getString(KEY_NAME) + ".apk");
        btnUpdate.setEnabled(false);
        showStatus("正在下载...");
        Request request = new Request.Builder().url(args.getString(KEY_URL)).get().build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        onDownloadFailed();
                        return;
                    }
                    long total = body.contentLength();
                    long done = 0;
                    int shown = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (total > 0) {
                                int percent = (int) (done * 100 / total);
                                if (percent != shown) {
                                    shown = percent;
                                    showStatus("正在下载 " + percent + "%");
                                }
                            }
                        }
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (tvStatus != null) {
                                tvStatus.setVisibility(View.VISIBLE);
                                tvStatus.setText("下载完成，请安装新版本");
                                btnCancel.setText("关闭");
                            }
                        }
                    });
                } catch (IOException e) {
                    apk.delete();
                    onDownloadFailed();
                }
            }
        });
    }

    private void onDownloadFailed() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (tvStatus != null) {
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("下载失败，请稍后再试");
                    btnUpdate.setEnabled(true);
                }
            }
        });
    }

    private void showStatus(final String text) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (tvStatus != null) {
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(text);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tvStatus = null;
        btnUpdate = null;
        btnCancel = null;
    }
}
