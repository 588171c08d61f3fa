// Small stand-in for the Baidu OCR camera's native quality control: its licence is always refused.
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {
    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    /** Code 11: the local quality-control token was refused. */
    public static void init(Context context, String license, CameraNativeInitCallback callback) {
        callback.onError(11, new IllegalStateException("授权失败"));
    }

    /** Nothing was loaded, so nothing to free. */
    public static void release() {
    }
}
