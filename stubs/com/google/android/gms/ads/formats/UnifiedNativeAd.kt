// Stand-in for Google's ad service: a native ad's assets; a test ad leaves out all but three.
package com.google.android.gms.ads.formats

open class UnifiedNativeAd(private val headline: String, private val body: String, private val callToAction: String) {
    fun getHeadline(): String? = headline
    fun getBody(): String? = body
    fun getCallToAction(): String? = callToAction
    /**
     * Always null here; a real ad may carry these assets.
     */
    fun getPrice(): String? = null
    fun getStore(): String? = null
    fun getStarRating(): Double? = null
    fun getAdvertiser(): String? = null
}
