// Stand-in for Google's ad service: an ad request; the test ads read nothing from it.
package unnamed

import android.os.Bundle

class AdRequest {
    val requestData = Bundle()

    class Builder {
        fun build() = AdRequest()
    }

    companion object {
        const val ERROR_CODE_INVALID_REQUEST = 1
    }
}
