// In place of the Kotlin Android Extensions accessors for layout fragment_prediction_submit_score:
// only the views PredictionScoreFragment reads, looked up in the fragment's view.
package kotlinx.android.synthetic.main.fragment_prediction_submit_score

import android.support.v4.app.Fragment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telmezo.Onlivery_v3.R

/**
 * view!! throws when the fragment has no view, which is before onCreateView returns or after
 * onDestroyView, so these getters work only in between. Each access searches the view tree again.
 */
val Fragment.textViewTeam1: TextView get() = view!!.findViewById<TextView>(R.id.textViewTeam1)!!
val Fragment.textViewTeam2: TextView get() = view!!.findViewById<TextView>(R.id.textViewTeam2)!!
val Fragment.textViewTeam1Win: TextView get() = view!!.findViewById<TextView>(R.id.textViewTeam1Win)!!
val Fragment.textViewTeam2Win: TextView get() = view!!.findViewById<TextView>(R.id.textViewTeam2Win)!!
val Fragment.textViewDraw: TextView get() = view!!.findViewById<TextView>(R.id.textViewDraw)!!
/**
 * The image getters cast to ImageView, so these layout ids must name ImageViews.
 */
val Fragment.imageViewTeam1: ImageView get() = view!!.findViewById<ImageView>(R.id.imageViewTeam1)!!
val Fragment.imageViewTeam2: ImageView get() = view!!.findViewById<ImageView>(R.id.imageViewTeam2)!!
/**
 * Only View methods are reachable through the submit button and layout getters.
 */
val Fragment.buttonSubmit: View get() = view!!.findViewById<View>(R.id.buttonSubmit)!!
val Fragment.constraintLayout: View get() = view!!.findViewById<View>(R.id.constraintLayout)!!
