/*
 * Builds a WeChat web-page message and sends it to the chat scene. An optional thumbnail is scaled
 * to 120×120 and JPEG-compressed into the message bytes. changeColor is a separate step a caller
 * can apply to the thumbnail first.
 */
package com.example.aiinformation.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Sharing a web link to a WeChat chat.
 */
public class WxShareUtils {
    private static final int THUMB_SIZE = 120;

    /**
     * Puts the picture on a white background, so transparent parts do not turn black in the
     * WeChat thumbnail.
     */
    public static Bitmap changeColor(Bitmap bitmap) {
        // The copy has the source's size. Drawing at 0,0 with no paint puts the picture over the
        // white fill, and the source bitmap is left unchanged.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return result;
    }

    /**
     * Sends a web page (link, title, description, thumbnail) to a WeChat chat.
     */
    public static void shareWeb(Context context, String appId, String url, String title, String description, Bitmap thumb) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, false);
        // Each call creates a new API object and registers the app id before sending.
        api.registerApp(appId);

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            // Scaling to a fixed square ignores the aspect ratio, so a 240×120 picture is squeezed
            // to 120×120.
            Bitmap scaled = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            scaled.compress(Bitmap.CompressFormat.JPEG, 85, out);
            msg.thumbData = out.toByteArray();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time suffix gives each request its own transaction string.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
