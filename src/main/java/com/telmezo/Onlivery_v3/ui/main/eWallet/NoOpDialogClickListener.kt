/*
 * Does nothing on click; one shared instance serves buttons, such as the voucher dialog's Cancel,
 * that need no action.
 */
package com.telmezo.Onlivery_v3.ui.main.eWallet

import android.content.DialogInterface

internal class NoOpDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {}

    companion object {
        val instance = NoOpDialogClickListener()
    }
}
