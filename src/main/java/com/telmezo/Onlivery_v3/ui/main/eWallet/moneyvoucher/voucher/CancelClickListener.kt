/*
 * Holds a stateless dialog click listener that does nothing when clicked.
 */
package com.telmezo.Onlivery_v3.ui.main.eWallet.moneyvoucher.voucher

import android.content.DialogInterface

internal object CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
