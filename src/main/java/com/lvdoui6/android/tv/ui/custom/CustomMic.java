/*
 * An image button that asks for the record-audio permission when clicked. When onPermissionResult
 * is called with the answer, it launches the system speech recognizer for a result under REQUEST.
 * A toast is shown instead if the permission was refused or no app can handle speech recognition.
 */
package com.lvdoui6.android.tv.ui.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import g1.PermissionRequest;
import app.task.KindCallback;
import util.ToastUtil;

public class CustomMic extends AppCompatImageView {

    /** Request code of the speech input; its words arrive in the activity's onActivityResult. */
    public static final int REQUEST = 1001;

    /**
     * The context must be an activity that is also a PermissionRequest, because the click casts it
     * to PermissionRequest and onPermissionResult casts it to Activity.
     */
    public CustomMic(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setOnClickListener(v -> new androidx.appcompat.widget.m_2((PermissionRequest) getContext()).i("android.permission.RECORD_AUDIO").e(new KindCallback(this, 12)));
    }

    public static void onPermissionResult(CustomMic mic, boolean granted) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        if (!granted) {
            ToastUtil.show("\u9700\u8981\u9ea6\u514b\u98ce\u6743\u9650");
        } else if (intent.resolveActivity(mic.getContext().getPackageManager()) == null) {
            ToastUtil.show("\u8bed\u97f3\u8bc6\u522b\u4e0d\u53ef\u7528");
        } else {
            ((Activity) mic.getContext()).startActivityForResult(intent, REQUEST);
        }
    }
}
