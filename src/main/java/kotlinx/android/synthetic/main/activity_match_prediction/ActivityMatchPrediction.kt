// In place of the Kotlin Android Extensions accessors for layout activity_match_prediction: only
// the views MatchPredictionActivity reads.
package kotlinx.android.synthetic.main.activity_match_prediction

import android.app.Activity
import android.support.v4.view.ViewPager
import android.support.v7.widget.Toolbar
import android.view.View
import com.telmezo.Onlivery_v3.R

val Activity.toolbar: Toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
val Activity.viewPager: ViewPager get() = findViewById<ViewPager>(R.id.viewPager)!!
val Activity.progressBar: View get() = findViewById<View>(R.id.progressBar)!!
val Activity.coordinatorLayout: View get() = findViewById<View>(R.id.coordinatorLayout)!!
