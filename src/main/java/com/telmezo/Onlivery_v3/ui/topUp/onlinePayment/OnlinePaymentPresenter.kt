/*
 * Runs an in-app web payment: it fetches a customer id and asks the view to load the payment page,
 * then watches that page through a WebViewClient. For payment type "1", each finished page is read
 * for a decision field, and an accepted decision records the top-up with the amount set earlier.
 * For other types, pages matching the payment URLs are read for a reference number and their full
 * HTML, and the outcome goes to confirmOrder. A countdown armed by page loads reports a timeout to
 * the server and to the view. The WebView callbacks share the page-load counter, the reference
 * number, the amount and the timer.
 */
package com.telmezo.Onlivery_v3.ui.topUp.onlinePayment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import com.telmezo.Onlivery_v3.data.model.BaseResponse
import com.telmezo.Onlivery_v3.data.model.eWallet.customer.GetCustomerIdResponse
import com.telmezo.Onlivery_v3.data.remote.DataManager
import com.telmezo.Onlivery_v3.ui.base.BasePresenter
import com.telmezo.Onlivery_v3.util.Constants
import com.lanlera.util.strings.StringUtils
import com.lanlera.util.version.VersionUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class OnlinePaymentPresenter @Inject constructor(dataManager: DataManager): BasePresenter<OnlinePaymentView>(
    dataManager
) {
    /**
     * Counts page starts whose URL contains the timeout URL constant; reaching 2 arms the timer,
     * which resets it to 0.
     */
    private var pageLoadCount: Int = 0
    /**
     * Filled from the page by readPaymentPage or readReferenceNumb and sent with every
     * confirmOrder call; empty until then.
     */
    private var referenceNum: String = ""
    private var onlineAmount: String? = null
    private var timeoutSeconds: Int = 60
    /**
     * Holds the pending countdown so that arming it again can cancel the earlier one.
     */
    private var timeoutSubscription: Disposable? = null

    /**
     * Each read builds a new instance bound to this presenter.
     */
    val javaScriptInterface: JavaScriptInterface
        get() = JavaScriptInterface()

    fun getCustomerId(restaurantId:String,orderId:String,isOfferClaimed:String){
        // The inherited loading flag makes a call return at once while a request is in flight.
        if (loading) return
        loading = true
        mvpView?.showProgress(true)
        addSubscription(dataManager.getCustomerId(headers)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                response -> run {
                    OnApiCallEnded()
                    handleCustomerIdResponse(response,restaurantId,orderId,isOfferClaimed)
                }
            },{ throwable -> run {
                OnApiCallEnded()
                onLoadingFailed(throwable)
            }})
        )
    }

    private fun handleCustomerIdResponse(response: GetCustomerIdResponse,restaurantId:String,orderId:String,isOfferClaimed:String){
        // A status other than these three strings leaves the view unchanged; "failed" and
        // "unauthorized" both show the server message.
        when(response.status){
            "success"->{
                mvpView?.loadWebPage(response.data.customerId,restaurantId,orderId,isOfferClaimed)
            }
            "failed"->{
                mvpView?.showError(response.message)
            }
            "unauthorized"->{
                mvpView?.showError(response.message)
            }
        }
    }

    fun assignWebViewClient(paymentType: String, orderId: String): WebViewClient {
        return object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                mvpView?.showProgress(true)
                // The second load of the embedded checkout page starts the payment timeout
                if (url != null && url.contains(Constants.PAYMENT_TIMEOUT_URL)) {
                    pageLoadCount++
                    if (pageLoadCount==2){
                        startPaymentTimeout(orderId)
                    }
                }

            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                mvpView?.showProgress(false)
                // Type "1" reads the decision on every finished page, whatever its URL.
                if (paymentType == "1") {

                    if (view != null) {
                        readDecision(view, paymentType)
                    }

                } else {
                    // Other types read only pages whose URL contains the live or the test payment
                    // URL constant.
                    if (url != null && (url.contains(Constants.PAYMENT_URL) || url.contains(Constants.PAYMENT_TEST_URL))) {
                        if (view!=null){
                            readPaymentPage(view,paymentType,orderId)
                        }
                    }
                }

            }
        }
    }

    private fun startPaymentTimeout(orderId: String){
        // Resetting the counter means two more matching page starts are needed before the timer is
        // armed again.
        pageLoadCount = 0
        timeoutSubscription?.dispose()
        // Runs for timeoutSeconds, which is 60 unless setTimeOut changed it; for example,
        // setTimeOut(90) gives a 90-second wait.
        timeoutSubscription = Observable.timer(timeoutSeconds.toLong(), TimeUnit.SECONDS,Schedulers.io())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The server call's response and error are both dropped, so the view is told of
                // the timeout whether or not the request succeeds.
                dataManager.paymentTimeout(headers,orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(IgnoreResponseConsumer,IgnoreThrowableConsumer)

                mvpView?.onOrderTimedOut()
            },IgnoreTimerErrorConsumer)
            .also { addSubscription(it) }
    }

    @SuppressLint("NewApi")
    private fun readPaymentPage(view: WebView, paymentType: String, orderId: String){
        // On newer APIs, evaluateJavascript returns the expression's value asynchronously as a
        // JSON value, so a null result arrives as the text "null".
        if (VersionUtils.isAfter19()) {
            view.evaluateJavascript("document.getElementById('req_reference_number').value")
            { value -> referenceNum = value }
        } else {
            // The fallback evaluates the same expression through a javascript: URL that calls
            // readReferenceNumb on the page's HtmlViewer object and passes the value wrapped in
            // html tags.
            view.loadUrl("javascript:window.HtmlViewer.readReferenceNumb(" + "'<html>'+" + "document.getElementById('req_reference_number').value" + "+'</html>', '" + paymentType + "');")
        }

        // The HTML read is started straight after the reference read, and both results arrive
        // through callbacks.
        if (VersionUtils.isAfter19()) {
            view.evaluateJavascript("document.getElementsByTagName('html')[0].innerHTML",
                object : ValueCallback<String> {
                    override fun onReceiveValue(html: String) {
                        handleConfirmationResult(html, paymentType, orderId)
                    }
                } )
        } else {
            // The fallback sends the page HTML to showHTML, which acts only for type "1".
            view.loadUrl("javascript:window.HtmlViewer.showHTML(" + "'<html>'+" + "document.getElementsByTagName('html')[0].innerHTML" + "+'</html>', '" + paymentType + "');")
        }
    }

    @SuppressLint("NewApi")
    private fun readDecision(view: WebView, paymentType: String) {
        if (VersionUtils.isAfter19()) {
            view.evaluateJavascript("document.getElementById('decision').value"
            ) {
                value -> handleTopUpResult(value, paymentType)
            }
        } else {
            // Without evaluateJavascript, the decision value reaches handleTopUpResult through
            // showHTML.
            view.loadUrl("javascript:window.HtmlViewer.showHTML(" + "'<html>'+" + "document.getElementById('decision').value" + "+'</html>', '" + paymentType + "');")
        }
    }

    /**
     * Gives a page script the showHTML and readReferenceNumb methods that the javascript: URLs
     * above call.
     */
    inner class JavaScriptInterface {

        @JavascriptInterface
        fun showHTML(html: String, paymentType: String) {
            handleTopUpResult(html, paymentType)
        }

        @JavascriptInterface
        fun readReferenceNumb(reference: String?, paymentType: String) {
            // Only type "2" keeps the reference, and a null reference leaves the stored value
            // unchanged.
            if (paymentType == "2" && reference != null) {
                referenceNum = reference
            }
        }
    }

    private fun handleTopUpResult(html: String?, paymentType: String) {
        if (paymentType == "1") {
            // An empty value or the text "null" (for example, no decision element) is ignored and
            // the page stays open.
            if (!html.isNullOrEmpty() && html != "null") {
                // The order of checks decides ties: a value containing both "CANCEL" and "ACCEPT"
                // ends the activity, and "error" outranks "ACCEPT".
                if (html!!.contains("CANCEL")) {
                    mvpView?.endActivity()
                } else if (html.contains("error")) {
                    mvpView?.redirectToResultPage(false)
                } else if (html.contains("ACCEPT")) {
                    // Uses the amount from setOnlineAmount, which is null if that was never
                    // called.
                    addPaymentTransactionApi(onlineAmount, paymentType)
                } else {
                    // Any other decision value, for example "REVIEW", is shown to the user as the
                    // error text.
                    mvpView?.showError(html)
                }
            }
        }
    }

    private fun handleConfirmationResult(html: String, paymentType: String, orderId: String){
        if (paymentType == "2") {
            if (!TextUtils.isEmpty(html) && html != "null") {
                // Both "CANCEL" and "cancel" are matched here, and this check comes before the
                // "success" check, so a page containing "cancel" and "success" reports the
                // extracted message.
                if (html.contains("CANCEL") || html.contains("CANCEL".toLowerCase())) {
                    mvpView?.confirmOrder(orderId, "" + StringUtils.getBetweenStrings(html,"message","error"),referenceNum)
                } else if (html.contains("error")) {
                    mvpView?.confirmOrder(orderId, "" + StringUtils.getBetweenStrings(html,"message","error"),referenceNum)
                } else if (html.contains("success")) {
                    mvpView?.confirmOrder(orderId, "success",referenceNum)
                } else {
                    mvpView?.confirmOrder(orderId,"" + StringUtils.getBetweenStrings(html,"message","error"),referenceNum)
                }
            } else {
                // Even an empty or "null" page confirms the order, with the text taken between
                // "message" and "error".
                mvpView?.confirmOrder(orderId, "" + StringUtils.getBetweenStrings(html,"message","error"),referenceNum)
            }
        }
    }

    fun setOnlineAmount(amount: String) {
        onlineAmount = amount
    }

    override fun onAddPaymentTransactionHandleResult(response: BaseResponse) {
        // Any status other than exactly "success" opens the failure result page.
        mvpView?.redirectToResultPage(response.status == "success")
    }

    fun setTimeOut(timeout: Int?) {
        // A null timeout falls back to 60 seconds.
        timeoutSeconds = timeout?:60
    }

}
