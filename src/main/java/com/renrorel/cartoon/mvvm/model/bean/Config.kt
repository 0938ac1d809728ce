package com.renrorel.cartoon.mvvm.model.bean

/**
 * The app config from about/config_v3, saved to prefs "config" and kept in AppGlobals.config.
 */
class Config {
    var isInitYM = false
    var service: Service? = null
    var ipRegular: IpRegular? = null
    var version: Version? = null
    var versionControl = 0
    var coMember: String? = null
    var adStatus = 0
    var adDisplay: AdDisplay? = null
    var weekVip = false
    var preOfferCoupon = false

    class Service {
        var servicePhone: String? = null
    }

    /** Where the IP-region page is and the patterns whose first group is the province and city. */
    class IpRegular {
        var url: String? = null
        var prov: String? = null
        var city: String? = null
    }

    class Version {
        var versionCode = 0
        var versionName: String? = null
        var title: String? = null
        var subtitle: String? = null
        var content: String? = null
        var url: String? = null
        /** The APK's length in bytes, compared with the downloaded file. */
        var apkSize = 0L
        var type = 0
    }

    class AdDisplay {
        var floatingAd = 0
        var ad945684934 = 0
        var ad945684964 = 0
    }
}
