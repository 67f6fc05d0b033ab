/*
 * Helpers for the margin decoration. dip truncates toward zero, so 3 dp at density 1.5 gives 4.5
 * and becomes 4 pixels.
 */
@file:JvmName("ItemDecorationCustomMarginsKt")

package com.telmezo.Onlivery_v3.util

import android.content.Context
import android.support.v4.text.TextUtilsCompat
import android.support.v4.view.ViewCompat
import java.util.Locale

fun isLeftToRight() =
    TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_LTR

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
