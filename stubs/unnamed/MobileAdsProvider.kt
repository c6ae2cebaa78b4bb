// Stand-in for Google's ad service: hands out native ad loaders; no network.
package unnamed

import android.content.Context

object MobileAdsProvider {
    fun getInstance() = this

    fun newAdLoaderBuilder(context: Context, unitId: String, options: NativeAdOptions) = AdLoader.Builder(unitId)
}
