/*
 * Face login: a camera preview fills container, and the commit button takes a picture whose JPEG
 * bytes are Base64-encoded and sent through MyAPI.faceLogin. On success the returned token and
 * user id are stored with ShareUtils and MainActivity replaces this screen; on failure the error
 * message is shown as a toast. The camera is opened by a field initializer, so it exists before
 * initWidget reads its parameters, and it is released in onDestroy. Commit is disabled from the
 * call to takePicture until the picture callback runs.
 */
package com.example.aiinformation.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.example.aiinformation.MainActivity;
import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.RegisterBean;
import com.example.aiinformation.utils.CameraHelper;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.widget.FaceBindDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoadFaceActivity extends BaseActivity implements View.OnClickListener {


    ImageView back;
    RelativeLayout commit;
    ImageView myBack;
    RelativeLayout container;
    /**
     * Created anew on each commit click and dismissed by the putFace callbacks.
     */
    FaceBindDialog dialog;
    boolean isVip;
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_load_face;
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        commit.setOnClickListener(this);
        back.setOnClickListener(this);
        myBack.setOnClickListener(this);
        requestPermissions();
        // Relies on mCamera already being open from its field initializer; requestPermissions only
        // starts an asynchronous request and does not wait for its result.
        Camera.Parameters parameters = mCamera.getParameters();
        CameraHelper cameraHelper = new CameraHelper(this,mCamera);
        container.addView(cameraHelper);
        parameters.setPictureFormat(ImageFormat.JPEG);
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
    }
    /**
     * Starts this screen from any Context.
     */
    public static void toFaceLoginUi(Context context) {
        Intent intent = new Intent(context,LoadFaceActivity.class);
        context.startActivity(intent);
    }



    /**
     * Opened when the activity object is constructed, before any lifecycle method runs, so camera
     * id 1 must exist on the device.
     */
    Camera mCamera = Camera.open(1);

    Camera.PictureCallback mPictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // Base64.DEFAULT wraps the encoded output with line breaks.
            String base64 = Base64.encodeToString(data, Base64.DEFAULT);
            Log.e("1608", "onPictureTaken: "+base64.length() );
            putFace(base64);
            // takePicture stops the preview, so it is restarted here and commit is enabled again
            // for the next capture.
            mCamera.startPreview();
            commit.setEnabled(true);
        }
    };




    public void putFace(String userHeadImg) {
        RetrofitFactory.getInstance().create(MyAPI.class).faceLogin(userHeadImg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<RegisterBean>() {
                    @Override
                    public void onNext(RegisterBean bean) {
                        super.onNext(bean);
                        dialog.dismiss();
                        // Stores the session for later screens before moving on; Integer.parseInt
                        // requires user_id to be a decimal integer string.
                        ShareUtils.putString(LoadFaceActivity.this,"token",bean.getData().getUser_token());
                        ShareUtils.putInt(LoadFaceActivity.this,"user_id",Integer.parseInt(bean.getData().getUser_id()));
                        Intent intent = new Intent(LoadFaceActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("1608", "err: "+e.toString() );
                        // The commit button was already re-enabled in the picture callback, so the
                        // user can try again.
                        Toast.makeText(LoadFaceActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });
    }

    private void requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {

                // A granted permission needs no action; denials are only logged, and the screen
                // continues either way.
                if (permission.granted) {
                } else if (permission.shouldShowRequestPermissionRationale) {
                    Log.d("1608", permission.name + " is denied. More info should be provided.");
                } else {
                    Log.d("1608", permission.name + " is denied.");
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit:
                // A fresh dialog is made on each click, so the callbacks of this request dismiss
                // the one created here.
                dialog = new FaceBindDialog(this);
                // No second capture while this one has stopped the preview.
                commit.setEnabled(false);
                mCamera.takePicture(null,null,mPictureCallback);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.myBack:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the preview and clearing the callback before release frees the camera for other
        // users, and nulling the field makes the null check skip a camera that was already
        // released.
        super.onDestroy();
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields through ButterKnife after the superclass has set up the activity.
        ButterKnife.bind(this);
    }
}
