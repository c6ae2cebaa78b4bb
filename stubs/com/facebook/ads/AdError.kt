// Stand-in for Facebook's ad service: why an ad failed to load.
package com.facebook.ads

class AdError(val errorCode: Int, val errorMessage: String)
