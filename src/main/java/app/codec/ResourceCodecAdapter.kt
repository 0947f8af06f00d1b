/*
 * One class implements many callback and factory interfaces. Most methods are empty, and the rest
 * give fixed answers or thin wrappers over Bitmap, MessageDigest and Glide utilities. kind matters
 * only to digester: 11 yields a ByteDigester, and any other value yields a SHA-256 digester.
 * Bitmap requests always allocate new bitmaps, releases recycle them, and encode writes a GIF
 * drawable's buffer to a file. logInfo and logWarning, which FxConfigBase calls through fxLog, do
 * nothing.
 */
package app.codec

import android.graphics.Bitmap
import android.util.Log
import app.bitmap.BitmapReadyCallback
import app.core.Sha256Digester
import app.engine.ByteDigester
import app.engine.ResourceHolder
import app.lifecycle.ResourceLifecycle
import app.listener.ResourceListener
import app.load.DigesterFactory
import com.bumptech.glide.load.Options
import app.model.Encoder
import app.model.EncoderRegistry
import app.model.FileEncoder
import app.model.GifInputModel
import app.model.StreamEncoder
import app.request.RequestCallback
import app.request.ResourceCallback
import app.request.ResourceTarget
import app.request.Target
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.util.ByteBufferUtil
import com.quavitra.ads.listeners.BannerListener
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class ResourceCodecAdapter(val kind: Int) :
    BitmapPool,
    DigesterFactory,
    ResourceListener,
    MemoryTrimCallback,
    BitmapReadyCallback,
    FileEncoder,
    ResourceLifecycle,
    ResourceTarget,
    ResourceCallback,
    RequestCallback,
    BannerListener {

    // The tag is not kept; only the kind is stored.
    constructor(tag: Any?, kind: Int) : this(kind)

    override fun encodeVersion(options: Options): Int {
        return 1
    }

    /**
     * A fresh bitmap is created on each call and none is reused. Bitmap.createBitmap throws
     * IllegalArgumentException for a width or height of zero or less.
     */
    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun clearTarget(target: Target) {
    }

    override fun releaseBitmap(bitmap: Bitmap) {
        // After recycle the bitmap's pixels are gone, so the caller must not draw or read it
        // again.
        bitmap.recycle()
    }

    override fun digester(): Any {
        return when (kind) {
            11 -> ByteDigester()
            else ->
                try {
                    // MessageDigest's checked NoSuchAlgorithmException is rethrown unchecked so
                    // the method keeps its plain signature.
                    Sha256Digester(MessageDigest.getInstance("SHA-256"))
                } catch (e: NoSuchAlgorithmException) {
                    throw RuntimeException(e)
                }
        }
    }

    override fun onRelease(value: Any?) {
    }

    /**
     * Forwards straight to the target.
     */
    override fun startTarget(target: Target) {
        target.onStart()
    }

    override fun onBitmapReady(bitmap: Bitmap?, callback: BitmapReadyCallback) {
    }

    override fun onTrimMemory(level: Int) {
    }

    override fun onStop() {
    }

    override fun encode(data: Any?, file: File, options: Options): Boolean {
        // data must be a ResourceHolder holding a GifDrawable. Anything else throws
        // ClassCastException, which the IOException catch below does not handle.
        val drawable = (data as ResourceHolder<*>).get() as GifDrawable
        return try {
            ByteBufferUtil.toFile(drawable.buffer, file)
            true
        } catch (e: IOException) {
            // A failed write is reported as false and logged only when the GifEncoder tag allows
            // WARN.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    override fun create(registry: EncoderRegistry): Encoder {
        // Wraps whatever registry.build returns for GifInputModel to InputStream in a
        // StreamEncoder, passing 1 along as given.
        return StreamEncoder(
            registry.build(
                GifInputModel::class.java,
                InputStream::class.java
            ),
            1
        )
    }

    override fun flush() {
    }

    override fun onClick() {

    }

    override fun onClose() {

    }

    override fun onFailure(code: Int, message: String) {

    }

    override fun onShow() {

    }

    /**
     * Same allocation as get.
     */
    override fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    fun logInfo(message: String) {
    }

    fun logWarning(message: String) {
    }

    override fun reset() {
    }
}
