// Stand-in for the outside JSON ad-config service: reads the ad sets from assets/ad_sets.json.
package com.bhavik.json.jsonservice

import android.content.Context
import org.json.JSONArray

object JsonAssets {
    var jsonModels: List<JsonModel> = emptyList()

    fun load(context: Context) {
        val sets = JSONArray(context.assets.open("ad_sets.json").reader().readText())
        jsonModels = List(sets.length()) {
            val set = sets.getJSONObject(it)
            JsonModel(set.getString("admob_native"), set.getString("fb_native"), set.getString("admob_inter"), set.getString("fb_inter"))
        }
    }
}
