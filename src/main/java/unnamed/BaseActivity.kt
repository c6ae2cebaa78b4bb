/*
 * The ad set list is shared by all screens. Only an empty list triggers JsonAssets.load, so a list
 * that was already set, as the tests set it, is kept.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import com.bhavik.json.jsonservice.JsonAssets

/** Base of the app's screens: loads the ad sets, unless already loaded, before a subclass reads them. */
open class BaseActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (JsonAssets.jsonModels.isEmpty()) JsonAssets.load(this)
    }
}
