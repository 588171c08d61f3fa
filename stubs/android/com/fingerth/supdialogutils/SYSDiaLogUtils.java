// Small stand-in for the SupDialogUtils library: plain AlertDialog messages and confirms, and one ProgressDialog.
package com.fingerth.supdialogutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

public class SYSDiaLogUtils {
    private static ProgressDialog progress;

    public enum SYSDiaLogType { RoundWidthNumberProgressBar, IosType }

    public enum SYSConfirmType { Tip, Success, Warning }

    public interface ConfirmDialogListener {
        void onClickButton(boolean cancel, boolean confirm);
    }

    private static void message(Activity activity, int icon, String title, String msg, String button, boolean cancelable) {
        new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(msg)
                .setPositiveButton(button, null).setCancelable(cancelable).show();
    }

    public static void showInfoDialog(Activity activity, String title, String msg, String button, boolean cancelable) {
        message(activity, android.R.drawable.ic_dialog_info, title, msg, button, cancelable);
    }

    public static void showInfoDialog(Activity activity, String title, String msg, boolean cancelable) {
        message(activity, android.R.drawable.ic_dialog_info, title, msg, "确定", cancelable);
    }

    public static void showSuccessDialog(Activity activity, String title, String msg, String button, boolean cancelable) {
        message(activity, android.R.drawable.ic_dialog_info, title, msg, button, cancelable);
    }

    public static void showErrorDialog(Activity activity, String title, String msg, String button, boolean cancelable) {
        message(activity, android.R.drawable.ic_dialog_alert, title, msg, button, cancelable);
    }

    public static void showConfirmDialog(Activity activity, boolean cancelable, SYSConfirmType type, String title, String msg,
                                         ConfirmDialogListener listener) {
        new AlertDialog.Builder(activity)
                .setIcon(type == SYSConfirmType.Warning ? android.R.drawable.ic_dialog_alert : android.R.drawable.ic_dialog_info)
                .setTitle(title).setMessage(msg).setCancelable(cancelable)
                .setNegativeButton("取消", (d, w) -> listener.onClickButton(true, false))
                .setPositiveButton("确定", (d, w) -> listener.onClickButton(false, true))
                .show();
    }

    public static void showProgressDialog(Activity activity, SYSDiaLogType type, String msg, boolean canceledOnTouchOutside,
                                          DialogInterface.OnCancelListener listener) {
        dismissProgress();
        progress = new ProgressDialog(activity);
        progress.setMessage(msg);
        progress.setCanceledOnTouchOutside(canceledOnTouchOutside);
        progress.setOnCancelListener(listener);
        progress.show();
    }

    public static void showProgressBar(Activity activity, SYSDiaLogType type, String msg) {
        showProgressDialog(activity, type, msg, false, null);
    }

    public static void dismissProgress() {
        if (progress != null && progress.isShowing()) progress.dismiss();
        progress = null;
    }
}
