package app.core

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.webkit.WebView
import androidx.multidex.MultiDex
import app.core.util.DeviceUtils
import app.network.HeaderInterceptor
import app.state.AppGlobals
import app.ui.base.LoggingInterceptor
import com.google.gson.Gson
import com.kwad.sdk.R
import com.renrorel.cartoon.app.App
import com.ut.device.UTDevice
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import u119a.u119a_2
import u119a.u1436
import u119a.u142a.u1077.u1309

abstract class BaseApplication : Application() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Must run in attachBaseContext, before classes from secondary dex files are loaded.
        MultiDex.install(this)
    }

    companion object {
        /**
         * Reading either one before onCreate assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var clientBuilder: OkHttpClient.Builder
        lateinit var retrofit: u1436
    }

    override fun onCreate() {
        super.onCreate()
        // From API 28, processes may not share one WebView data directory, so each process other
        // than the main one gets its own suffix.
        if (Build.VERSION.SDK_INT >= 28) {
            val packageName = packageName
            var processName: String? = null
            try {
                val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager

                // 进程信息列表，list表示多个进程
                val runningApps = manager.runningAppProcesses

                // 遍历进程，获取当前进程
                val it = runningApps.iterator()
                while (it.hasNext()) {
                    val info = it.next()
                    // 获取进程的名字和PID
                    if (info.pid == Process.myPid()) {
                        processName = info.processName
                        break
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Skipped when the lookup failed and processName stayed null. It must run before any
            // WebView is created in this process.
            if (packageName != processName && processName != null) { // 如果当前进程与前名不一样
                WebView.setDataDirectorySuffix(processName)
            }
        }
        clientBuilder = OkHttpClient.Builder()

        // Throws ClassCastException unless the application class is App.
        val context = this as App
        val baseHeader = context.baseHeader
        baseHeader!!.setApplicationId("com.renrorel.cartoon")
        baseHeader.setVersionName("2.3.6")
        baseHeader.setVersionCode(136)
        // 	调用设备 ID
        baseHeader.setDeviceId(
            UTDevice.getUtdid(
                context
                    .getApplicationContext()
            )
        )
        DeviceUtils.initDevice()
        baseHeader.setBrand(Build.BRAND)
        baseHeader.setModel(Build.MODEL)
        baseHeader.setRelease(Build.VERSION.RELEASE)
        baseHeader.setChannel(DeviceUtils.getChannel(context.getApplicationContext()))
        baseHeader.setOs("Android")
        var macAddress: String? = null
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                macAddress = DeviceUtils.getMacAddress()
            }
            // Falls back to WifiManager below M, or when DeviceUtils returned nothing. Any
            // exception leaves the MAC null.
            if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M) || TextUtils.isEmpty(macAddress)) {
                val wifiManager =
                    context
                        .getApplicationContext().getSystemService(Context.WIFI_SERVICE) as WifiManager
                macAddress = wifiManager.getConnectionInfo().getMacAddress()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            macAddress = null
        }
        baseHeader.setMac(macAddress)
        baseHeader.setImei("")
        baseHeader.setAge(2)
        baseHeader.setCasualToken(AppGlobals.cachedText)
        // MD5 of channel + app name, as lowercase hex
        val s = context.getApplicationContext().getString(com.shulin.tools.R.string.channel) + context.getResources()
            .getString(
                R.string.app_name
            )
        var md5: String? = null
        try {
            val instance = MessageDigest.getInstance("MD5")
            instance.update(s.toByteArray(Charsets.UTF_8))
            val digest = instance.digest()
            val stringBuilder = StringBuilder()
            val length: Int = digest.size
            var i = 0
            while (true) {
                // Assigned on every pass, so after the break md5 holds the full hex. If
                // MessageDigest throws, it stays null.
                md5 = stringBuilder.toString()
                if (i >= length) {
                    break
                }
                val b = digest[i].toInt()
                var i2 = b
                // Maps a signed byte to 0..255 and pads values below 16, so each byte gives two
                // digits: -1 gives "ff", 10 gives "0a".
                if (b < 0) {
                    i2 = b + 256
                }
                if (i2 < 16) {
                    stringBuilder.append("0")
                }
                stringBuilder.append(Integer.toHexString(i2))
                i++
            }
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        baseHeader.setMd5(md5)
        // App name sent as comma-separated char codes
        val string = context.getResources().getString(R.string.app_name)
        val stringBuffer = StringBuffer()
        val charArray = string.toCharArray()
        for (i in charArray.indices) {
            // No trailing comma: "AB" becomes "65,66". An empty name gives an empty string.
            if (i != charArray.size - 1) {
                stringBuffer.append(charArray[i].code)
                stringBuffer.append(",")
            } else {
                stringBuffer.append(charArray[i].code)
            }
        }
        baseHeader.setAppName(stringBuffer.toString())
        val headerInterceptor = HeaderInterceptor(context)
        // Application interceptors run in the order added, so logging sees the headers already
        // set.
        clientBuilder
            .addInterceptor(
                headerInterceptor
            )
            .addInterceptor(LoggingInterceptor)

        // 设置请求超时
        clientBuilder.connectTimeout(5L, TimeUnit.SECONDS)
        val platform = u119a_2.ሱ
        val arrayList: MutableList<Any?> = ArrayList()
        val arrayList2: MutableList<Any?> = ArrayList()
        // Built after the timeout and interceptors are set. Later changes to the builder don't
        // reach this client.
        val connectionPool = clientBuilder.build()
        Objects.requireNonNull(connectionPool, "client == null")
        val create: HttpUrl = HttpUrl.get("https://api.comics.example/")
        Objects.requireNonNull(create, "baseUrl == null")
        val pathSegments: MutableList<String?> = create.pathSegments()
        // The base URL must end in "/", which leaves an empty last path segment. Otherwise this
        // throws IllegalArgumentException.
        if ("" == pathSegments.get(pathSegments.size - 1)) {
            arrayList.add(u1309())
            val create3: Gson = Gson()
            arrayList.add(u119a.u142a.u1231.u1231(create3))
            arrayList2.add(u119a.u1384.u1231.u1272(null, false))
            val executor: Executor? = platform.ၷ()
            val arrayList3: MutableList<Any?> = ArrayList(arrayList2)
            arrayList3.addAll(platform.ሱ(executor))
            val arrayList4: MutableList<Any?> = ArrayList(
                arrayList.size + 1 + platform.ང()
            )
            arrayList4.add(u119a.u1231())
            arrayList4.addAll(arrayList)
            arrayList4.addAll(platform.Ⴎ())
            retrofit = u1436(
                connectionPool,
                create, Collections.unmodifiableList(arrayList4),
                Collections.unmodifiableList(arrayList3),
                executor,
                false
            )
        } else {
            val s8 = "baseUrl must end in /: $create"
            throw IllegalArgumentException(s8)
        }

    }
}
