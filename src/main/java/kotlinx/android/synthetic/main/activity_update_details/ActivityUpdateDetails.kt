// In place of the Kotlin Android Extensions accessors for layout activity_update_details: only the
// views UpdatesDetailsActivity reads.
package kotlinx.android.synthetic.main.activity_update_details

import android.app.Activity
import android.support.v7.widget.Toolbar
import android.widget.ImageView
import android.widget.TextView
import com.telmezo.Onlivery_v3.R

val Activity.toolbar: Toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
val Activity.textViewTitle: TextView get() = findViewById<TextView>(R.id.textViewTitle)!!
val Activity.textViewDetails: TextView get() = findViewById<TextView>(R.id.textViewDetails)!!
val Activity.imageView: ImageView get() = findViewById<ImageView>(R.id.imageView)!!
