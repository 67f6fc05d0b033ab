package com.lanlera.util

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.support.v7.app.AlertDialog

/**
 * Builds the common dialogs; callers show them.
 */
object DialogHelper {

    fun getWaitDialog(context: Context, message: String): ProgressDialog {
        val dialog = ProgressDialog(context)
        dialog.setMessage(message)
        return dialog
    }

    /**
     * An empty title shows no title bar. Either button dismisses the dialog after its listener runs.
     */
    fun getConfirmDialog(context: Context, title: String, negativeText: String, positiveText: String,
                         message: String, onPositive: DialogInterface.OnClickListener,
                         onNegative: DialogInterface.OnClickListener): AlertDialog {
        return AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, onPositive)
                .setNegativeButton(negativeText, onNegative)
                .create()
    }
}
