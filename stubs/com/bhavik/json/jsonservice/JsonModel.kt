// Stand-in for the outside JSON ad-config service: one ad set, an ad unit id per ad.
package com.bhavik.json.jsonservice

class JsonModel(val admob_native: String, val fb_native: String, val admob_inter: String, val fb_inter: String)
