// Stand-in for com.maning.pswedittextlibrary.MNPasswordEditText (maning0303 MNPasswordEditText), written for this app.
package com.maning.pswedittextlibrary;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A field for a 6-digit code. Each change of the text is reported to the OnTextChangeListener,
 * with isComplete true once all 6 digits are in. Layout attributes (box styles) are ignored.
 */
public class MNPasswordEditText extends AppCompatEditText {

    private static final int TOTAL_LENGTH = 6;

    public interface OnTextChangeListener {

        void onTextChange(String text, boolean isComplete);
    }

    private OnTextChangeListener mOnTextChangeListener;

    public MNPasswordEditText(Context context) {
        this(context, null);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(TOTAL_LENGTH)});
        setGravity(Gravity.CENTER);
        setLetterSpacing(0.5f);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mOnTextChangeListener != null) {
                    String text = s.toString();
                    mOnTextChangeListener.onTextChange(text, text.length() == TOTAL_LENGTH);
                }
            }
        });
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mOnTextChangeListener = listener;
    }
}
