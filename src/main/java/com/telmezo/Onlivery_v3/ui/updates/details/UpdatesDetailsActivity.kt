/*
 * Shows one Update passed in the launching intent: its title, description and image, under a
 * toolbar that sits below a translucent status bar. Tapping the image opens the update's url in
 * whatever app handles ACTION_VIEW, adding a scheme first when none is present.
 */
package com.telmezo.Onlivery_v3.ui.updates.details

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.telmezo.Onlivery_v3.R
import com.telmezo.Onlivery_v3.data.model.updates.Update
import com.telmezo.Onlivery_v3.ui.base.BaseActivity
import com.telmezo.Onlivery_v3.util.Constants
import com.lanlera.util.version.VersionUtils
import kotlinx.android.synthetic.main.activity_update_details.*

class UpdatesDetailsActivity : BaseActivity() {

    @SuppressLint("InlinedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (VersionUtils.isAfter19()) {
            // Lets the window draw behind the status bar, which is why the toolbar gets extra top
            // padding next.
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            if (VersionUtils.isAfter23()) {
                val decorView = window.decorView
                // Setting systemUiVisibility to SYSTEM_UI_FLAG_VISIBLE clears every other system
                // UI flag, including any light status bar flag.
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            }
        }

        //Add Toolbar top padding
        addToolbarTopPadding(toolbar)

        //Add status bar height to toolbar
        addStatusBarHeightToView(toolbar)


        toolbar.title = ""
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        // The caller must have put the Update under Constants.UPDATE, because its fields are read
        // directly below.
        val update = intent.getParcelableExtra<Update>(Constants.UPDATE)

        textViewTitle.text = update.title
        textViewDetails.text = update.desc


        Glide.with(this)
            .load(update.img)
            .placeholder(R.drawable.img_restaurant_logo_placeholder)
            .centerCrop()
            .into(imageView)

        imageView.setOnClickListener {
            var url = update.url ?: ""
            if (!url.startsWith("http://") && !url.startsWith("https://")) url = "http://$url"
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(browserIntent)
        }

    }
    override fun onAssignLayout(): Int {
        return R.layout.activity_update_details
    }
}
