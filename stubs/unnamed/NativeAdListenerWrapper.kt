// Stand-in for Google's ad service: carries the app's loaded-ad listener to the loader.
package unnamed

class NativeAdListenerWrapper(val listener: AdmobNativeListener)
