/*
 * Shows the payment timeout animation and, one second after it ends, leaves for the main screen.
 * The overridden finish always starts MainActivity with NEW_TASK and CLEAR_TOP before closing, so
 * any route out of this screen, not only the timer, lands on the main activity. The timer is kept
 * in a field so a repeated animation end replaces it, and onDestroy disposes it so finish is not
 * called after the activity is gone.
 */
package com.telmezo.Onlivery_v3.ui.topUp.onlinePayment

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import com.airbnb.lottie.LottieAnimationView
import com.telmezo.Onlivery_v3.R
import com.telmezo.Onlivery_v3.ui.base.BaseActivity
import com.telmezo.Onlivery_v3.ui.main.MainActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class TimeOutActivity : BaseActivity() {
    private var timerDisposable: Disposable? = null

    override fun onDestroy() {
        timerDisposable?.dispose()
        super.onDestroy()
    }

    override fun onAssignLayout(): Int {
        return R.layout.activity_payment_timeout
    }

    override fun finish() {
        // CLEAR_TOP removes activities stacked above an existing MainActivity in its task.
        startActivity(Intent(this,MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        super.finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<LottieAnimationView>(R.id.lottieAnimationViewSuccess).addAnimatorListener(object : Animator.AnimatorListener{
            @SuppressLint("CheckResult")
            override fun onAnimationEnd(animator: Animator) {
                // Disposing first ensures that only one pending finish exists if the animation
                // ends again.
                timerDisposable?.dispose()
                timerDisposable = Observable.timer(1,TimeUnit.SECONDS,Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        finish()
                    }
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }
        })
    }
}
