/*
 * Wraps one target object together with an integer kind, and the kind decides both what the
 * constructors store and how each callback or reader method behaves. Each interface method casts
 * target to the type its role needs. Byte reading and skipping use an InputStream, encoding uses a
 * Glide ArrayPool, and ad and splash callbacks use a SplashActivity or MainActivity. Flow
 * collection uses a stored coroutine block. A caller has to pair a method with a wrapper whose
 * target has that type, or the cast throws ClassCastException.
 */
package app.ads.adapters

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log
import android.view.ContextThemeWrapper
import callback.ListCallback
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.util.LruCache
import com.quavitra.ads.listeners.InterstitialListener
import com.quavitra.ads.listeners.SplashListener
import com.quavitra.ads.requests.callbacks.InitCallback
import com.quavitra.ads.utils.PreferenceUtils
import com.quavitra.commonlib.activitys.BaseActivity
import com.quavitra.universalfloatingwindow.App
import com.quavitra.universalfloatingwindow.MainActivity
import com.quavitra.universalfloatingwindow.R
import com.quavitra.universalfloatingwindow.SplashActivity
import core.AppGlobals
import core.IdProvider
import header.ByteReader
import header.EndOfFileException
import helper.ActivityHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.PrintWriter
import java.io.Serializable
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import load.DataEncoder
import loader.ConverterLoader
import loader.DataConverter
import loader.Loader
import loader.LoaderFactory
import loader.MultiLoaderFactory
import manager.RequestTreeNode
import model.HttpUrlLoader
import org.json.JSONObject

/**
 * target is mutable and shared by every role, so replacing it changes what all later calls cast
 * and act on; kind stays fixed for the wrapper's lifetime.
 */
class TaggedWrapper(@JvmField var target: Any?, @JvmField val kind: Int) : Flow<Any?>, LoaderFactory, DataEncoder,
    ByteReader, RequestTreeNode, InitCallback, InterstitialListener, ListCallback, SplashListener {

    constructor(flag: Boolean) : this(null, 16)

    /**
     * The experiments are copied into a new HashMap before being wrapped as unmodifiable, so later
     * changes to the builder do not show through this wrapper.
     */
    constructor(builder: ExperimentsBuilder) : this(Collections.unmodifiableMap(HashMap(builder.experiments)), 1)

    /**
     * Kind 4 wraps the context in a ContextThemeWrapper with theme resource 0, kinds 19 and 20
     * keep the context as given, and every other kind wraps it in a ContextHelper.
     */
    constructor(context: Context, kind: Int) : this(
        when (kind) {
            4 -> ContextThemeWrapper(context, 0)
            19, 20 -> context
            else -> ContextHelper(context)
        },
        kind
    )

    constructor(block: suspend ProducerScope<Any?>.() -> Unit) : this(block, 6)

    /**
     * The kind chooses a fresh target: 8 gives DataConverter(7), 9 gives an LruCache sized 500,
     * and 12 nests TaggedWrapper(9), whose own target is that LruCache. Kind 15 gives null, 16 a
     * JSONObject, and anything else an ArrayDeque.
     */
    constructor(kind: Int) : this(
        when (kind) {
            8 -> DataConverter(7)
            9 -> LruCache<Any, Any>(500L)
            12 -> TaggedWrapper(9)
            15 -> null
            16 -> JSONObject()
            else -> ArrayDeque<Any>()
        },
        kind
    )

    /**
     * The output is always the class name plus the fixed entry capacity=-2, for example
     * TaggedWrapper[capacity=-2], whatever target holds.
     */
    fun describe(): String {
        val fields:MutableList<String> = ArrayList(4)
        fields.add("capacity=-2")
        return javaClass.simpleName + "[" + fields.joinToString(separator = ", ") + "]"
    }

    private fun clear() {}
    private fun reset() {}
    private fun recycle() {}

    /**
     * target must be an ActivityHelper whose activity is a BaseActivity. Any entry in the list
     * shows the failure toast, and only an empty list shows success.
     */
    override fun onResult(list: ArrayList<*>) {
        val activity: BaseActivity =
            (target as ActivityHelper).activity as BaseActivity
        if (!list.isEmpty()) {
            activity.showToast(R.string.check_permissions_result_failed)
            return
        }
        activity.showToast(R.string.check_permissions_result_success)
    }

    @Throws(IOException::class)
    override fun readUInt16(): Int {
        // Bytes are combined big-endian, and Kotlin evaluates the left read first, so that byte is
        // the high one: 0x12 then 0x34 gives 0x1234, which is 4660.
        return (readUInt8().toInt() shl 8) or readUInt8().toInt()
    }

    @Throws(IOException::class)
    override fun read(buffer: ByteArray, byteCount: Int): Int {
        // A single stream read may return fewer bytes than asked, so the loop keeps reading at
        // offset total until byteCount is filled or the stream ends.
        var total = 0
        var lastRead = 0
        while (total < byteCount) {
            lastRead = (target as InputStream).read(buffer, total, byteCount - total)
            if (lastRead == -1) {
                break
            }
            total += lastRead
        }
        // A partial read before end of stream returns the short count instead of throwing. With
        // byteCount 0 the loop never runs, lastRead stays 0 and the result is 0 without an
        // exception.
        if (total == 0 && lastRead == -1) {
            throw EndOfFileException()
        }
        return total
    }

    @Throws(IOException::class)
    override fun readUInt8(): Short {
        // InputStream.read yields 0 to 255, or -1 at end of stream, so the Short result is never
        // negative.
        val read = (target as InputStream).read()
        if (read == -1) {
            throw EndOfFileException()
        }
        return read.toShort()
    }

    @Throws(IOException::class)
    override fun skip(total: Long): Long {
        val stream = target as InputStream
        // A negative request skips nothing. Otherwise the return value is the number of bytes
        // actually passed, which is lower than total only when the stream ends.
        if (total < 0L) {
            return 0L
        }
        var toSkip = total
        while (toSkip > 0L) {
            var skipped = stream.skip(toSkip)
            if (skipped <= 0L) {
                // Fall back to reading a single byte when skip makes no progress.
                if (stream.read() == -1) {
                    break
                }
                skipped = 1L
            }
            // Example: total 10, skip returns 4 and then 0, one byte is read instead, and then
            // skip returns 5; toSkip goes 10, 6, 5, 0 and 10 is returned.
            toSkip -= skipped
        }
        return total - toSkip
    }

    override fun encode(data: Any, file: File, options: Options): Boolean {
        val stream = data as InputStream
        val pool = target as ArrayPool
        // The 64 KiB buffer is borrowed from the pool and handed back in finally on every path, so
        // the pool gets it back even after an I/O failure.
        val buffer = pool.get(65536, ByteArray::class.java)
        var success = false
        var os: OutputStream? = null
        try {
            os = FileOutputStream(file)
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) {
                    break
                }
                os.write(buffer, 0, read)
            }
            os.close()
            // success is set only after every byte is copied and the stream is closed, so a failed
            // write or close returns false.
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (os != null) {
                try {
                    os.close()
                } catch (ignored: IOException) {
                }
            }
            pool.put(buffer)
        }
        return success
    }

    override fun build(factory: MultiLoaderFactory): Loader {
        return when (kind) {
            // Kind 8 builds from its DataConverter target; every other kind needs target to be a
            // TaggedWrapper, as the kind 12 constructor supplies.
            8 -> ConverterLoader(target as DataConverter, 1)
            else -> HttpUrlLoader(target as TaggedWrapper)
        }
    }

    override fun onClick() {
        when (kind) {
            20 -> {
            }
            else -> {
                // Removing the timeout runnable stops the splash timer from firing once the ad has
                // been clicked.
                val splash = target as SplashActivity
                splash.handler.removeCallbacks(splash.timeoutRunnable)
            }
        }
    }

    override fun onClose() {
        when (kind) {
            20 -> {
            }
            else -> {
                // Closing the ad moves on to MainActivity and finishes the splash, so the user
                // does not come back to it.
                val splash = target as SplashActivity
                splash.startActivity(Intent(splash, MainActivity::class.java))
                splash.finish()
            }
        }
    }

    override fun onFail(code: Int, msg: String?) {
        com.quavitra.ads.utils.Log.e("GAD.init onFail code = $code msg = $msg")
    }

    override fun onFailure(code: Int, msg: String?) {
        when (kind) {
            20 -> {
                com.quavitra.ads.utils.Log.e("插屏广告加载失败：" + code + "," + msg)
            }
            else -> {
                // A failed load on the splash takes the same path as closing, so the app still
                // reaches MainActivity.
                val splash = target as SplashActivity
                splash.startActivity(Intent(splash, MainActivity::class.java))
                splash.finish()
            }
        }
    }

    override fun onLoad() {
        com.quavitra.ads.utils.Log.i("插屏广告加载成功")
        // Whatever the kind, target must be a MainActivity here, and the interstitial is shown as
        // soon as it has loaded.
        val activity = target as MainActivity
        activity.interstitialManager.showInterstitial(activity)
    }

    override fun onShow() {
        when (kind) {
            20 -> {
                com.quavitra.ads.utils.Log.i("插屏广告展示")
            }
            else -> {
            }
        }
    }

    override fun onSuccess(ads: List<com.quavitra.ads.models.AdSrc>?, isCache: Boolean) {
        com.quavitra.ads.utils.Log.i("GAD.init onSuccess isCache = $isCache")
    }

    override fun getOaid(): String {
        // The value comes from preferences under key_oaid, with an empty string when it has never
        // been stored.
        return PreferenceUtils.getPrefString((target as App).applicationContext, "key_oaid", "")
    }

    override fun getUserId(): String? {
        return null
    }

    fun getDeviceId(): String? {
        var deviceId: String? = (AppGlobals.holder.provider as IdProvider).getId()
        // The provider's id is kept unless it is empty, null or "0". Otherwise device_id is read
        // from the SharedPreferences target, with "0" as the default.
        if (!TextUtils.isEmpty(deviceId) && "0" != deviceId) {
        } else {
            deviceId = (target as SharedPreferences).getString("device_id", "0")
        }
        return deviceId
    }

    fun printLine(`object`: Serializable) {
        (target as PrintWriter).println(`object`)
    }

    fun putJsonValue(paramName: String, paramValue: Any?) {
        // Errors from JSONObject.put are caught and dropped, so a rejected value leaves the object
        // unchanged without reaching the caller.
        try {
            (target as JSONObject).put(paramName, paramValue)
        } catch (e: Exception) {
            // The failure is ignored.
            AppGlobals.context
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when(kind){
            // Kind 6 runs the stored producer block into a buffered channel and emits each
            // element. Because this happens inside coroutineScope, collection does not return
            // until the producer has finished.
            6 -> coroutineScope {
                collector.emitAll(produce(capacity = Channel.BUFFERED) { collectTo(this) })
            }
            else -> {
                // Every other kind treats target as a flow builder block and collects a new flow
                // from it on each call.
                @Suppress("UNCHECKED_CAST")
                flow(target as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
            }
        }
    }

    /** Runs the stored producer block and requires it to end with the channel closed. */
    @OptIn(DelicateCoroutinesApi::class)
    suspend fun collectTo(scope: ProducerScope<Any?>) {
        @Suppress("UNCHECKED_CAST")
        (target as suspend ProducerScope<Any?>.() -> Unit).invoke(scope)
        // A block that ends with awaitClose suspends until the channel closes, so normal
        // completion passes this check.
        if (!scope.isClosedForSend) {
            throw IllegalStateException("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\nOtherwise, a callback/listener may leak in case of external cancellation.\nSee callbackFlow API documentation for the details.")
        }
    }

    override fun toString(): String {
        return when(kind){
            // Kind 6 shows the stored block and describe(), kind 11 shows only the target, kinds
            // 17 and 18 add it as fragment, and any other kind uses the default form.
            6 -> "block[$target] -> ${describe()}"
            11 -> "<$target>"
            17, 18 -> "${super.toString()}{fragment=$target}"
            else -> super.toString()
        }
    }
    companion object {
        @JvmField
        @Volatile
        var instance: TaggedWrapper? = null
    }
}
