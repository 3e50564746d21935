// Stand-in for Umeng share's ShareAction (com.umeng.socialize), written for this app; Umeng share is a service
// that is not rebuilt here, and this is a plain stand-in for it. open() shows the share board as a plain list
// dialog; share() finds no share client installed here and tells the listener onError.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {

    private final Activity activity;
    private String text;
    private UMWeb media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private final List<String> buttonShowWords = new ArrayList<>();

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    /**
     * keyword, icon and grayIcon are ignored, so the board shows only text; Umeng's board shows
     * the icon.
     */
    public ShareAction addButton(String showword, String keyword, String icon, String grayIcon) {
        buttonShowWords.add(showword);
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** Shows the board: the display list, then the added buttons. */
    public void open() {
        final int platforms = displayList.length;
        String[] labels = new String[platforms + buttonShowWords.size()];
        for (int i = 0; i < platforms; i++) {
            labels[i] = displayList[i].getLabel();
        }
        for (int i = 0; i < buttonShowWords.size(); i++) {
            labels[platforms + i] = label(buttonShowWords.get(i));
        }
        new AlertDialog.Builder(activity)
                .setTitle("分享")
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which < platforms) {
                            SHARE_MEDIA picked = displayList[which];
                            if (boardListener != null) {
                                boardListener.onclick(new SnsPlatform(picked.name()), picked);
                            } else {
                                setPlatform(picked).share();
                            }
                        } else if (boardListener != null) {
                            boardListener.onclick(new SnsPlatform(buttonShowWords.get(which - platforms)), null);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** No share client is installed here: the listener hears onStart, then onError, on the main thread. */
    public void share() {
        final UMShareListener listener = callback;
        final SHARE_MEDIA target = platform;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(target);
                listener.onError(target, new Throwable("没有安装分享客户端 (no share client is installed"
                        + (target == null ? "" : " for " + target.name()) + ")"));
            }
        });
    }

    /** The board's text for an added button: the string resource named by showword, if the app has one. */
    private String label(String showword) {
        int id = activity.getResources().getIdentifier(showword, "string", activity.getPackageName());
        return id != 0 ? activity.getString(id) : showword;
    }
}
