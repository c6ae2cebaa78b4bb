// Stand-in for Google's ad service: carries the app's native ad listener to the loader.
package unnamed

class AdListenerWrapper(val listener: AdmobAdListener)
