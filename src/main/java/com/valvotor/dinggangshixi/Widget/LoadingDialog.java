package com.valvotor.dinggangshixi.Widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The one progress dialog shown while a request runs; dismiss is safe when none is showing.
 */
public class LoadingDialog {

    private static ProgressDialog dialog;

    public static void show(Context context) {
        // Dismissing first keeps at most one dialog on screen. A second show replaces the first.
        dismiss(context);
        dialog = new ProgressDialog(context);
        dialog.setMessage("加载中…");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void dismiss(Context context) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so a later show always builds a fresh one.
        dialog = null;
    }
}
