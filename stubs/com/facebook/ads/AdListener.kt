// Stand-in for Facebook's ad service: what a native or interstitial ad tells its listener.
package com.facebook.ads

interface AdListener {
    /**
     * Facebook's own listener passes the Ad to these callbacks; here they take none.
     */
    fun onAdLoaded()

    fun onError(error: AdError)
}
