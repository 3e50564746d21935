package com.example.aiinformation.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.example.aiinformation.R;

/**
 * "Recognising the face" notice that LoadFaceActivity keeps while its face login call runs.
 */
public class FaceBindDialog extends Dialog {

    public FaceBindDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.face_bind_dialog);
        // Back and outside taps cannot close it while the login call runs, so the owner must
        // dismiss it.
        setCancelable(false);
        // Clears the default window frame, so only the layout's own shape shows.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
