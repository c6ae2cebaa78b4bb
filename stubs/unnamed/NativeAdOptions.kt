// Stand-in for Google's ad service: native ad options; the test ads take none.
package unnamed

class NativeAdOptions
