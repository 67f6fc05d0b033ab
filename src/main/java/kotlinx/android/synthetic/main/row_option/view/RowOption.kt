// In place of the Kotlin Android Extensions accessors for layout row_option (view form): only the
// views OptionsViewHolder reads.
package kotlinx.android.synthetic.main.row_option.view

import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import com.telmezo.Onlivery_v3.R

val View.checkbox: CheckBox get() = findViewById<CheckBox>(R.id.checkbox)!!
val View.radioButton: RadioButton get() = findViewById<RadioButton>(R.id.radioButton)!!
