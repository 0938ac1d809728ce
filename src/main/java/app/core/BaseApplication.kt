/*
 * Prepares process-wide state at launch. On API 28+, onCreate gives WebView a per-process data
 * directory in secondary processes. It then fills the App's base header with app, device, channel,
 * MAC, digest and encoded-name values, and finally builds the companion's OkHttp builder and
 * Retrofit instance. Code that reads retrofit or the header must run after onCreate.
 */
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
import com.renrorel.cartoon.R
import com.renrorel.cartoon.app.App
import com.ut.device.UTDevice
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

abstract class BaseApplication : Application() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Called here rather than in onCreate so classes in secondary dex files load before any
        // other startup code; on runtimes with native multidex it does nothing.
        MultiDex.install(this)
    }

    companion object {
        /**
         * Both fields are lateinit, so reading either before onCreate assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var clientBuilder: OkHttpClient.Builder
        @JvmStatic
        lateinit var retrofit: Retrofit
    }

    override fun onCreate() {
        super.onCreate()
        // From API 28, processes may not share a WebView data directory, and the suffix must be
        // set before the process creates any WebView, which is why this step comes first.
        if (Build.VERSION.SDK_INT >= 28) {
            val packageName = packageName
            var processName: String? = null
            try {
                val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager

                // 进程信息列表，list表示多个进程
                val runningApps = manager.runningAppProcesses

                // 遍历进程，获取当前进程
                val it = runningApps.iterator()
                // Takes the entry whose pid matches this process. A null list throws inside the
                // try, which, like finding no match, leaves processName null, so the suffix step
                // is skipped.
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
            if (packageName != processName && processName != null) { // 如果当前进程与前名不一样
                WebView.setDataDirectorySuffix(processName)
            }
        }
        clientBuilder = OkHttpClient.Builder()

        // Throws ClassCastException unless the running Application is App, and the !! below throws
        // if its baseHeader is null.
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
            // Falls back to WifiManager below API 23 or when the first lookup gave null or empty;
            // any exception leaves the MAC null.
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
        val s = context.getApplicationContext().getString(R.string.channel) + context.getResources()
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
                // Reassigned at the top of every pass, so the pass that reaches the break captures
                // the string after the last byte; if MD5 is unavailable, md5 stays null.
                md5 = stringBuilder.toString()
                if (i >= length) {
                    break
                }
                val b = digest[i].toInt()
                var i2 = b
                // Adding 256 maps signed bytes to 0..255 (-1 becomes 255, written ff). Values
                // under 16 get a leading zero (10 becomes 0a), so each byte yields two characters
                // and the 16-byte digest yields 32.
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
            // Only the last code lacks a trailing comma, so a name "AB" becomes "65,66"; an empty
            // name gives an empty string.
            if (i != charArray.size - 1) {
                stringBuffer.append(charArray[i].code)
                stringBuffer.append(",")
            } else {
                stringBuffer.append(charArray[i].code)
            }
        }
        baseHeader.setAppName(stringBuffer.toString())
        val headerInterceptor = HeaderInterceptor(context)
        // OkHttp application interceptors run in the order added, so LoggingInterceptor receives
        // the request HeaderInterceptor passes on. Only the connect timeout is set; read and write
        // keep OkHttp's defaults. Retrofit uses the first converter factory that accepts a type,
        // so String and primitive bodies go to the scalars converter before Gson.
        clientBuilder
            .addInterceptor(
                headerInterceptor
            )
            .addInterceptor(LoggingInterceptor.INSTANCE)

        // 设置请求超时
        clientBuilder.connectTimeout(5L, TimeUnit.SECONDS)
        // Built after the timeout and interceptors are set. Later changes to the builder don't
        // reach this client. The base URL is the base_url setting and must end in "/".
        retrofit = Retrofit.Builder()
            .baseUrl(context.getString(R.string.base_url))
            .client(clientBuilder.build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    }
}
