/*
 * The constructor registers the view as its own holder callback. Once the surface exists, the
 * camera's preview is attached to it and started. Size changes and destruction are not handled
 * here, so stopping the preview stays with the camera's owner.
 */
package com.example.aiinformation.utils;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * A surface that shows the given camera's preview while it exists. The owner opens and releases
 * the camera.
 */
public class CameraHelper extends SurfaceView implements SurfaceHolder.Callback {
    private final Camera mCamera;

    public CameraHelper(Context context, Camera camera) {
        super(context);
        this.mCamera = camera;
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e("CameraHelper", "surfaceCreated: " + e.toString());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
