/*
 * Offer screen that may show a deal before ordering goes on. On each resume it asks the presenter
 * whether an offer is active. It then either shows the offer image or closes at once. Every way
 * out returns RESULT_OK to the calling activity, copying the order extras it was launched with and
 * adding IS_OFFER_CLAIMED as "1" on accept or "0" on decline or skip. Messages and errors appear
 * as restyled snackbars raised above the bottom edge.
 */
package com.telmezo.Onlivery_v3.ui.cart.offer

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.telmezo.Onlivery_v3.R
import com.telmezo.Onlivery_v3.data.model.cart.offer.Data
import com.telmezo.Onlivery_v3.ui.base.BaseMvpActivity
import com.lanlera.util.Utils

class OfferActivity : BaseMvpActivity<OfferPresenter>(), OfferView{

    override fun showProgress(show: Boolean) {
    }

    override fun showMessage(message: String, show: Boolean) {
        val snackbar = Snackbar.make(findViewById(R.id.coordinatorLayout), message, Snackbar.LENGTH_LONG)
        val sbView = snackbar.view
        // The message TextView inside the snackbar is found by the design library's snackbar_text
        // id, so its colour can be changed.
        val textView = sbView.findViewById(android.support.design.R.id.snackbar_text) as TextView
        textView.setTextColor(ContextCompat.getColor(this, R.color.black))
        sbView.setBackgroundColor(ContextCompat.getColor(this@OfferActivity, R.color.button_category_selected))
        // The cast holds only while the snackbar's parent is a CoordinatorLayout, else it throws
        // ClassCastException. mParams and params are the same object, so the margin set through
        // mParams takes effect when params is reassigned.
        var params: ViewGroup.LayoutParams? = sbView.layoutParams
        val mParams = params as CoordinatorLayout.LayoutParams
        mParams.setMargins(0, 0, 0, Utils.dpToPxInt(this, 56f))
        sbView.layoutParams = params
        snackbar.show()
    }

    override fun showError(message: String) {
        // Like showMessage, but with a retry action shown in white text.
        val snackbar = Snackbar.make(findViewById(R.id.coordinatorLayout), message, Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).setAction(R.string.retry, object: View.OnClickListener {
        override fun onClick(v: View) {}
        })
        val sbView = snackbar.view
        val textView = sbView.findViewById(android.support.design.R.id.snackbar_text) as TextView
        textView.setTextColor(ContextCompat.getColor(this@OfferActivity, R.color.black))
        sbView.setBackgroundColor(ContextCompat.getColor(this@OfferActivity, R.color.button_category_selected))
        var params: ViewGroup.LayoutParams? = sbView.layoutParams
        val mParams = params as CoordinatorLayout.LayoutParams
        mParams.setMargins(0, 0, 0, Utils.dpToPxInt(this@OfferActivity, 56f))
        sbView.layoutParams = params
        snackbar.show()
    }

    /**
     * The progress bar stays visible until the listener below hears that Glide succeeded or
     * failed. On failure the placeholder logo is shown instead.
     */
    override fun showOffer(data: Data?) {
        Glide.with(this)
                .load(data?.image)
                .listener(object: RequestListener<String, GlideDrawable> {
                    // Returning false lets Glide set the drawable itself; the progress bar is
                    // hidden on success and on failure.
                    override fun onResourceReady(resource: GlideDrawable?, model: String?, target: Target<GlideDrawable>?, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean = false.also { findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE }
                    override fun onException(e: Exception?, model: String?, target: Target<GlideDrawable>?, isFirstResource: Boolean): Boolean = false.also { findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE }
                })
                .error(R.drawable.img_logo_placeholder)
                .centerCrop()
                .into(findViewById<ImageView>(R.id.imageViewOffer))
    }

    /**
     * The presenter calls this when the offer is not active. The screen finishes without user
     * input and returns the same extras as a decline.
     */
    override fun skipOffer(data: Data?) {
        val intent = Intent()
                .putExtra("IS_OFFER_CLAIMED", "0")
                .putExtra("AMOUNT",getIntent().getStringExtra("AMOUNT"))
                .putExtra("RESTAURANT_ID",getIntent().getStringExtra("RESTAURANT_ID"))
                .putExtra("RESTAURANT",getIntent().getStringExtra("RESTAURANT"))
                .putExtra("SHARE_META_DATA",getIntent().getStringExtra("SHARE_META_DATA"))
                .putExtra("DELIVERY_TIME",getIntent().getStringExtra("DELIVERY_TIME"))
                .putExtra("IS_WORLD_CUP_ACTIVE",getIntent().getBooleanExtra("IS_WORLD_CUP_ACTIVE",false))
                .putExtra("ORDER_ID",getIntent().getStringExtra("ORDER_ID"))
                .putExtra("IS_OFFER_CLAIMED", "0")

        // RESULT_OK is used for every outcome, so the caller must tell claimed from not claimed by
        // the IS_OFFER_CLAIMED string.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onAssignLayout(): Int = R.layout.activity_offer

    override fun onAssignMvpView(): OfferView = this@OfferActivity

    override fun injectActivity() {activityComponent().inject(this@OfferActivity)}

    /**
     * Because this runs on every resume, coming back to the screen repeats the network check. It
     * may then show the offer again or finish.
     */
    override fun onResume() {
        super.onResume()
        presenter.checkOfferAvailable()
    }

    /**
     * Listeners are set on each start. Setting one replaces the previous listener, so repeated
     * starts do not stack handlers.
     */
    override fun onStart() {
        super.onStart()

        // This is the only path that returns IS_OFFER_CLAIMED "1". String extras missing from the
        // launching intent are passed on as null. IS_WORLD_CUP_ACTIVE becomes false when it is
        // absent.
        findViewById<Button>(R.id.buttonAccept).setOnClickListener {
            val intent = Intent()
                .putExtra("AMOUNT",getIntent().getStringExtra("AMOUNT"))
                .putExtra("RESTAURANT_ID",getIntent().getStringExtra("RESTAURANT_ID"))
                .putExtra("RESTAURANT",getIntent().getStringExtra("RESTAURANT"))
                .putExtra("SHARE_META_DATA",getIntent().getStringExtra("SHARE_META_DATA"))
                .putExtra("DELIVERY_TIME",getIntent().getStringExtra("DELIVERY_TIME"))
                .putExtra("ORDER_ID",getIntent().getStringExtra("ORDER_ID"))
                .putExtra("IS_WORLD_CUP_ACTIVE",getIntent().getBooleanExtra("IS_WORLD_CUP_ACTIVE",false))
                .putExtra("IS_OFFER_CLAIMED", "1")

            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // Decline builds the same extras as skipOffer and marks the offer as not claimed.
        findViewById<Button>(R.id.buttonDecline).setOnClickListener {
            val intent = Intent()
                    .putExtra("AMOUNT",getIntent().getStringExtra("AMOUNT"))
                    .putExtra("RESTAURANT_ID",getIntent().getStringExtra("RESTAURANT_ID"))
                    .putExtra("RESTAURANT",getIntent().getStringExtra("RESTAURANT"))
                    .putExtra("SHARE_META_DATA",getIntent().getStringExtra("SHARE_META_DATA"))
                    .putExtra("DELIVERY_TIME",getIntent().getStringExtra("DELIVERY_TIME"))
                    .putExtra("IS_WORLD_CUP_ACTIVE",getIntent().getBooleanExtra("IS_WORLD_CUP_ACTIVE",false))
                    .putExtra("ORDER_ID",getIntent().getStringExtra("ORDER_ID"))
                    .putExtra("IS_OFFER_CLAIMED", "0")

            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
