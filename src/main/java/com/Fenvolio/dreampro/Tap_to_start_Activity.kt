/*
 * Shows a start screen with policy, share and main buttons, loads ad units picked from
 * JsonAssets.jsonModels, and on first launch shows a terms dialog before the user goes on.
 * onCreate reads adSetIndex from shared preferences, wires the three buttons, starts an Admob
 * native load and an Admob interstitial load, then builds a PrivacyPolicyDialog. That dialog is
 * either skipped with a direct onAccept(false) call or inflated and shown. adSetIndex must be set
 * before any load method runs, since each one indexes the model list with it. The Facebook
 * loaders, showAdmobInterstitial and populateNativeAdView are not called from onCreate, and each
 * listener object is handed this activity.
 */
package com.Fenvolio.dreampro

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.telephony.TelephonyManager
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bhavik.json.jsonservice.JsonAssets
import com.facebook.ads.InterstitialAd
import com.facebook.ads.NativeAd
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import java.util.TimeZone
import unnamed.AdLoader
import unnamed.AdLogger
import unnamed.AdListenerWrapper
import unnamed.AdRequest
import unnamed.AdmobAdListener
import unnamed.AdmobInterstitialHelper
import unnamed.AdmobInterstitialListener
import unnamed.AdmobNativeListener
import unnamed.BaseActivity
import unnamed.CountryCode
import unnamed.FbInterstitialListener
import unnamed.FbNativeListener
import unnamed.MainButtonClickListener
import unnamed.MobileAdsProvider
import unnamed.NativeAdImpl
import unnamed.NativeAdListenerWrapper
import unnamed.NativeAdOptions
import unnamed.PolicyAcceptListener
import unnamed.PolicyButtonClickListener
import unnamed.PolicyDialogButtonListener
import unnamed.PolicyListAdapter
import unnamed.PrivacyPolicyDialog
import unnamed.ShareButtonClickListener

open class Tap_to_start_Activity : BaseActivity() {
    /**
     * Assigned only in loadFbInterstitial, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fbInterstitialAd: InterstitialAd
    lateinit var admobNativeAd: UnifiedNativeAd
    lateinit var fbNativeAd: NativeAd
    /**
     * Assigned in onCreate; showAdmobInterstitial depends on it being set first.
     */
    lateinit var admobInterstitial: AdmobInterstitialHelper

    lateinit var policyButton: Button
    lateinit var shareButton: Button
    lateinit var mainButton: Button

    /**
     * Index into JsonAssets.jsonModels that picks one set of ad unit ids; onCreate overwrites it,
     * and an out-of-range value makes every loader throw IndexOutOfBoundsException.
     */
    var adSetIndex: Int = 0 // default value

    /**
     * Builds a native loader for the chosen Admob unit, attaches a native listener and a general
     * ad listener, then sends one request; each step catches only RemoteException, logs it and
     * carries on.
     */
    fun loadAdmobNative() {
        val admobUnitId = JsonAssets.jsonModels[adSetIndex].admob_native

        AdLogger.checkNotNull(this, "context cannot be null")
        val adLoaderBuilder = MobileAdsProvider.getInstance().newAdLoaderBuilder(
            this,
            admobUnitId,
            NativeAdOptions()
        )

        val nativeListener = AdmobNativeListener(this)

        try {
            // The !! throws NullPointerException if the builder is null, and that is not caught
            // here.
            adLoaderBuilder!!.setNativeAdListener(NativeAdListenerWrapper(nativeListener))
        } catch (e: RemoteException) {
            AdLogger.warn("Failed to add google native ad listener", e)
        }

        val adListener = AdmobAdListener(this)
        try {
            adLoaderBuilder!!.setAdListener(AdListenerWrapper(adListener))
        } catch (e: RemoteException) {
            AdLogger.warn("Failed to set AdListener.", e)
        }

        // Nullable so that a failed build leaves it null and the safe call below sends no request.
        var adLoader: AdLoader? = null
        try {
            adLoader = AdLoader(
                this,
                adLoaderBuilder!!.build()
            )
        } catch (e: RemoteException) {
            AdLogger.error("Failed to build AdLoader.", e)
        }

        adLoader?.loadAd(
            AdRequest.Builder()
                .build()
        )
    }

    /**
     * Creates a new NativeAd on each call, replacing any earlier one in fbNativeAd, then starts
     * loading it with this activity's listener.
     */
    fun loadFbNative() {
        fbNativeAd = NativeAd(this, JsonAssets.jsonModels[adSetIndex].fb_native)

        fbNativeAd.setAdListener(FbNativeListener(this))
        fbNativeAd.loadAd()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tap_to_start_activity)

        // Reads key "fb" from the "Pref" file; when the key is absent the default 0 selects the
        // first model.
        adSetIndex = getSharedPreferences("Pref", Context.MODE_PRIVATE).getInt("fb", 0)
        policyButton = findViewById<Button>(R.id.btn_policy)
        shareButton = findViewById<Button>(R.id.btn_share)
        mainButton = findViewById<Button>(R.id.btn_main)

        // The native request goes out before the buttons are wired or the interstitial is created.
        loadAdmobNative()

        // Set click listeners
        policyButton.setOnClickListener(PolicyButtonClickListener(this))
        shareButton.setOnClickListener(ShareButtonClickListener(this))
        mainButton.setOnClickListener(MainButtonClickListener(this))

        admobInterstitial = AdmobInterstitialHelper(this)
        // The interstitial uses the admob_inter id from the same model set as the native ad.
        admobInterstitial.setAdUnitId(JsonAssets.jsonModels[adSetIndex].admob_inter)

        val adRequest = AdRequest.Builder()
            .build()
        // Loads using the request data of a freshly built request with no extra settings, and only
        // then attaches the listener.
        admobInterstitial.delegate.loadAd(adRequest.requestData)
        admobInterstitial.setAdListener(AdmobInterstitialListener(this))
        // Show policy if it was not accepted before
        val privacyPolicyDialog = PrivacyPolicyDialog(this, "", "").apply {
            listener = PolicyAcceptListener(this@Tap_to_start_Activity)

            // Add items to the PrivacyPolicyDialog.
            addPolicy("We DO NOT collect or gather any personal information while you visit, download or upgrade any application, your personal information like your first name and last name, physical addresses, telephone numbers, fax numbers and information stored within your device. We will not collect or store your Personal Information and we will not use, transfer or disclose your Personal Information, excepting the personal information that you submit to us when you create a user account, send an error report or participate in online surveys and other activities. In the following circumstances, we may disclose your personal information according to your wish or regulations by law:")
            addPolicy("Protecting your privacy is important to us. We hope the following statement will help you understand how Larkspur Studio deals with the personal identifiable information ('PII') you may occasionally provide to us via Internet (the'Google Play'Platform)")
            addPolicy("1. Your prior permission.")
            addPolicy("2. By the applicable law within or outside your country of residence, legal process, litigation requests.")
            addPolicy("3. By requests from public and governmental authorities.")
            addPolicy("2. Ad Networks and Cross Promotion Ads\n\nWe welcome the third parties ad networks for accepting advertisements (banners, interstitials and video ads etc…). In our apps and games, these advertisements authorized to be displayed. Advertisers may use cookies and other web-tracking technologies to collect data, in case that user clicks on any of these advertisements.\n\nWe promote third parties games, apps and services in different types of ways. That might include cross promoting of third parties games or Larkspur Studio while you are using a different games or apps of ours.\n\nWe display ads to cross promote apps and games of third parties.\n\nWe do not gather or share any of your personal identification information to display ads.")
            addPolicy("Privacy Policy Changes.")
            addPolicy("Our Privacy Policy may change from time to time, we will post any privacy policy changes on this page, so please review it periodically. We may provide you additional forms of notice of modifications or updates as appropriate under the circumstances.")
            // Title colour is fixed here, and the accept button takes the app's colorPrimary.
            titleTextColor = Color.parseColor("#222222")
            acceptButtonColor = ContextCompat.getColor(this@Tap_to_start_Activity, R.color.colorPrimary)
            title = "Terms of Service"
            // Brace tokens are placeholders that the HTML step below substitutes.
            subtitle = "If you click on {accept}, you acknowledge that it makes the content present and all the content of our {terms}Terms of Service{/terms} and implies that you have read our {privacy}Privacy Policy{/privacy}."

            // Show dialog or, if policies have been accepted before, call the
            // policy accept listener directly.
            if (preferences.getBoolean("netKhirrPoliciesAccepted", false)) {
                listener?.onAccept(false)
            } else {
                // When europeOnly is set, the dialog is shown only if one of three checks in turn
                // (network country, SIM country, time zone) counts the device as in Europe; a
                // later check runs only when the earlier ones said false.
                if (europeOnly) {
                    // Decide by network country, then SIM country, then time zone
                    var inEurope = try {
                        val manager = context.getSystemService("phone") as TelephonyManager
                        // CDMA and no-phone devices skip the network check; a two-letter ISO code
                        // is upper-cased and matched case-insensitively against CountryCode names,
                        // so "fr" matches only if CountryCode has a constant named FR.
                        if (manager.phoneType != TelephonyManager.PHONE_TYPE_CDMA && manager.phoneType != TelephonyManager.PHONE_TYPE_NONE) {
                            val networkCountryIso = manager.networkCountryIso
                            if (networkCountryIso != null && networkCountryIso.length == 2) {
                                val countryCode = networkCountryIso.toUpperCase()
                                CountryCode.values().any { it.name.equals(countryCode, ignoreCase = true) }
                            } else {
                                false
                            }
                        } else {
                            false
                        }
                    } catch (e: Exception) {
                        // Any exception while reading the network country counts as in Europe.
                        true
                    }
                    if (!inEurope) {
                        inEurope = try {
                            val manager = context.getSystemService("phone") as TelephonyManager
                            val simCountryIso = manager.simCountryIso
                            if (simCountryIso != null && simCountryIso.length == 2) {
                                val countryCode = simCountryIso.toUpperCase()
                                CountryCode.values().any { it.name.equals(countryCode, ignoreCase = true) }
                            } else {
                                false
                            }
                        } catch (e: Exception) {
                            // Unlike the network check, a failure reading the SIM country counts
                            // as not in Europe.
                            false
                        }
                    }
                    if (!inEurope) {
                        inEurope = try {
                            val timeZoneId = TimeZone.getDefault().id.toLowerCase()
                            // Time zone ids shorter than ten characters or containing "euro" pass:
                            // "Europe/Paris" passes through "euro", "UTC" passes by length 3, and
                            // "America/New_York" (16 characters) fails.
                            timeZoneId.length < 10 || timeZoneId.contains("euro")
                        } catch (e: Exception) {
                            true
                        }
                    }
                    if (!inEurope) {
                        // The return leaves onCreate itself, because apply is inline, so no dialog
                        // is built.
                        listener?.onAccept(false)
                        return
                    }
                }
                val builder = AlertDialog.Builder(context)
                // The layout is inflated with no parent, because the AlertDialog hosts it through
                // setView.
                val layout = context.layoutInflater.inflate(R.layout.net_khirr_dialog_privacy_policies, null)
                layout.findViewById<RelativeLayout>(R.id.container).setBackgroundColor(backgroundColor)
                layout.findViewById<TextView>(R.id.termsOfServiceTitle).text = title
                layout.findViewById<TextView>(R.id.termsOfServiceTitle).setTextColor(titleTextColor)
                val subtitleView = layout.findViewById<TextView>(R.id.termsOfServiceSubtitleTextView)
                val acceptLabel = context.getString(R.string.net_khirr_accept)
                // Specific tokens are replaced before the generic braces. "{accept}" becomes the
                // accept string and "{terms}Terms of Service{/terms}" becomes an anchor to
                // termsOfServiceUrl; any brace left after that turns into an angle bracket. In the
                // other order, "{accept}" would become an "<accept>" tag that Html drops.
                val body = subtitle
                    .replace("{accept}", acceptLabel)
                    .replace("{privacy}", "<a href=\"$privacyPolicyUrl\">")
                    .replace("{/privacy}", "</a>")
                    .replace("{terms}", "<a href=\"$termsOfServiceUrl\">")
                    .replace("{/terms}", "</a>")
                    .replace("{", "<")
                    .replace("}", ">")
                // FROM_HTML_MODE_LEGACY is passed on API 24 and above; older versions only have
                // the one-argument fromHtml.
                val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(body)
                }
                subtitleView.text = spanned
                // LinkMovementMethod makes the anchors from the subtitle clickable; without it the
                // links would show but not respond.
                layout.findViewById<TextView>(R.id.termsOfServiceSubtitleTextView).movementMethod = LinkMovementMethod.getInstance()
                layout.findViewById<TextView>(R.id.termsOfServiceSubtitleTextView).setLinkTextColor(linkTextColor)
                layout.findViewById<TextView>(R.id.termsOfServiceSubtitleTextView).setTextColor(subtitleTextColor)
                layout.findViewById<TextView>(R.id.acceptTextView).setTextColor(acceptTextColor)
                val acceptButton: View? = layout.findViewById<RelativeLayout>(R.id.acceptButton)
                val buttonColor = acceptButtonColor
                // The accept button is tinted according to its background type: ripple backgrounds
                // (API 21+) get a multiply colour filter, colour and gradient backgrounds get the
                // colour directly, and any other type is left unchanged.
                if (acceptButton != null && acceptButton.background != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && acceptButton.background is RippleDrawable) {
                        (acceptButton.background as RippleDrawable).setColorFilter(buttonColor, PorterDuff.Mode.MULTIPLY)
                    } else if (acceptButton.background is ColorDrawable) {
                        (acceptButton.background as ColorDrawable).color = buttonColor
                    } else if (acceptButton.background is GradientDrawable) {
                        (acceptButton.background as GradientDrawable).setColor(buttonColor)
                    }
                }
                layout.findViewById<TextView>(R.id.acceptTextView).text = acceptText
                layout.findViewById<TextView>(R.id.cancelTextView).text = cancelText
                layout.findViewById<TextView>(R.id.cancelTextView).setTextColor(cancelTextColor)
                // The same listener class serves both buttons, told apart by index 0 for accept
                // and 1 for cancel.
                layout.findViewById<RelativeLayout>(R.id.acceptButton).setOnClickListener(PolicyDialogButtonListener(0, this))
                layout.findViewById<RelativeLayout>(R.id.cancelButton).setOnClickListener(PolicyDialogButtonListener(1, this))
                layout.findViewById<RecyclerView>(R.id.policiesRecyclerView).layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // The adapter is created fresh, and its items are replaced by the policies
                // gathered through addPolicy, in the order they were added.
                adapter = PolicyListAdapter(itemTextColor)
                layout.findViewById<RecyclerView>(R.id.policiesRecyclerView).adapter = adapter
                adapter?.let {
                    it.items.clear()
                    it.items.addAll(policies)
                }
                builder.setView(layout)
                // Not cancelable, so back presses and taps outside do not dismiss it; only the
                // accept and cancel handlers can close it.
                builder.setCancelable(false)
                // The shown dialog is kept in the dialog's own field.
                dialog = builder.show()
            }
        }
    }

    /**
     * Creates a new Facebook interstitial for the chosen unit on each call, attaches this
     * activity's listener, then starts loading it.
     */
    fun loadFbInterstitial() {
        fbInterstitialAd = InterstitialAd(this, JsonAssets.jsonModels[adSetIndex].fb_inter)
        fbInterstitialAd.setAdListener(FbInterstitialListener(this))

        fbInterstitialAd.loadAd()
    }

    /**
     * Does nothing if the interstitial has not finished loading, so an early call is silently
     * dropped rather than queued.
     */
    open fun showAdmobInterstitial() {
        if (admobInterstitial.delegate.isLoaded()) {
            admobInterstitial.delegate.show()
        }
    }

    /**
     * Registers each asset view with the ad view, then fills or hides each one from the ad's data;
     * setNativeAd comes last, after all assets are in place.
     */
    fun populateNativeAdView(nativeAd: UnifiedNativeAd, adView: UnifiedNativeAdView) {
        // Set the media view.
        adView.setMediaView(adView.findViewById<MediaView>(R.id.ad_media))

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline))
        adView.setBodyView(adView.findViewById(R.id.ad_body))
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action))
        adView.setIconView(adView.findViewById(R.id.ad_app_icon))
        adView.setPriceView(adView.findViewById(R.id.ad_price))
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars))
        adView.setStoreView(adView.findViewById(R.id.ad_store))
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser))

        (adView.headlineView as TextView).text = nativeAd.getHeadline()

        // Optional assets are hidden when the ad does not provide them.
        if (nativeAd.getBody() == null) {
            // A missing optional asset is made INVISIBLE, which keeps its layout space, so the
            // rest of the card does not shift.
            adView.bodyView.visibility = View.INVISIBLE
        } else {
            adView.bodyView.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.getBody()
        }

        if (nativeAd.getCallToAction() == null) {
            adView.callToActionView.visibility = View.INVISIBLE
        } else {
            adView.callToActionView.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.getCallToAction()
        }

        // The icon is read through NativeAdImpl, so the ad must be that type or the cast throws
        // ClassCastException. A missing icon uses GONE instead, which removes its space.
        if ((nativeAd as NativeAdImpl).icon == null) {
            adView.iconView.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
            adView.iconView.visibility = View.VISIBLE
        }

        if (nativeAd.getPrice() == null) {
            adView.priceView.visibility = View.INVISIBLE
        } else {
            adView.priceView.visibility = View.VISIBLE
            (adView.priceView as TextView).text = nativeAd.getPrice()
        }

        if (nativeAd.getStore() == null) {
            adView.storeView.visibility = View.INVISIBLE
        } else {
            adView.storeView.visibility = View.VISIBLE
            (adView.storeView as TextView).text = nativeAd.getStore()
        }

        if (nativeAd.getStarRating() == null) {
            adView.starRatingView.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAd.getStarRating()!!.toFloat()
            adView.starRatingView.visibility = View.VISIBLE
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.advertiserView.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.getAdvertiser()
            adView.advertiserView.visibility = View.VISIBLE
        }

        // Binding the ad last means every asset view is registered and filled before the ad view
        // takes over the ad.
        adView.setNativeAd(nativeAd)
    }
}
