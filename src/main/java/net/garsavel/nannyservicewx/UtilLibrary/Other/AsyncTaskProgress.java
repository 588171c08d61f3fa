/*
 * Waits one second on a background thread, then onPostExecute on the main thread closes the
 * progress dialog; the parameters and result go unused.
 */
package net.garsavel.nannyservicewx.UtilLibrary.Other;

import android.os.AsyncTask;

import com.fingerth.supdialogutils.SYSDiaLogUtils;

//等待对话框显示片刻后关闭
public class AsyncTaskProgress extends AsyncTask<String, Integer, String> {

    @Override
    protected String doInBackground(String... params) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the dialog is still closed.
            Thread.currentThread().interrupt();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        SYSDiaLogUtils.dismissProgress();
    }
}
