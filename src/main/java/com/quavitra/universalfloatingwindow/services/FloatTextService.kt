/*
 * Runs a floating text window that shows outside the app. onCreate may go foreground with a
 * notification, builds a system-scope FxConfig and shows it through BraviLinManager, registers a
 * local refresh receiver and creates the periodic task. The first onStartCommand looks up the
 * window's child view and wires the time TextView and ViewFlipper. Every onStartCommand reads the
 * tab, reapplies preferences and restarts the task after 100 ms. applyPreferences shows either the
 * text view or the marquee and styles the background, and onDestroy undoes the setup. Nearly every
 * step catches and prints its own exceptions.
 */
package com.quavitra.universalfloatingwindow.services

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.quavitra.ads.utils.PreferenceUtils
import com.quavitra.universalfloatingwindow.App
import com.quavitra.universalfloatingwindow.R
import com.quavitra.universalfloatingwindow.SplashActivity
import com.petterp.bravilin.assist.FxScopeType
import app.bravilin.FxConfig
import app.core.TypefaceLoader
import app.fx.BraviLinManager
import app.receiver.RefreshReceiver
import app.click.ClickListener
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * 懸浮窗服務
 */
class FloatTextService : Service() {
    /**
     * The no-argument Handler binds to the looper of the constructing thread, which is the main
     * thread for a service, so updateRunnable runs there.
     */
    val handler = Handler()
    /**
     * 0 and 1 select the time text and any other value the marquee. The value comes from the
     * intent or the saved tab in onStartCommand.
     */
    var tabIndex = 0
    var mTextInput: String? = null
    var mMarqueeInput: String? = null

    // 文字配置
    var timeFormat: String = "HH:mm:ss.S"
    /**
     * bgColor and fontColor go through Color.parseColor. A value it cannot parse throws
     * IllegalArgumentException, and the outer catch then skips all styling that follows.
     */
    var bgColor: String = "#000000"
    var fontColor: String = "#FFFFFF"
    var fontSize: Float = 16f
    var bgAlpha: Float = 0.2f

    // 跑馬燈配置
    var scrollDuration: Int = 3 // 秒
    /**
     * Reset to the current time on every applyPreferences.
     */
    var startTime: Long = 0
    var autoFormatTime: Boolean = true
    var renderByHtml: Boolean = true
    var systemTime: Boolean = true
    var pureTimeMode: Boolean = false
    var batteryTempText: String = "N/A"
    var batteryTempVisible: Boolean = true
    var batteryLevelText: String = "N/A"
    var batteryLevelEnabled: Boolean = false
    var cpuTempText: String = "N/A"
    var cpuTempEnabled: Boolean = false
    var memUsageText: String = "N/A"
    var memUsageEnabled: Boolean = true

    /**
     * marqueeItems holds the trimmed, non-blank lines of the marquee input and is rebuilt on each
     * applyPreferences. marqueeIndex resets to 0 along with it.
     */
    var marqueeFlipper: ViewFlipper? = null
    var marqueeIndex = 0
    val marqueeItems = java.util.ArrayList<String>()

    /** 懸浮窗佈局容器 */
    var floatView: View? = null

    /** 定時刷新任務 */
    lateinit var updateRunnable: PostedTask

    /** 刷新廣播接收器 */
    val refreshReceiver = RefreshReceiver(this, 1)
    /**
     * Maps a string resource id, written as text, to its loaded string. getCachedString fills it.
     */
    val fontCache = HashMap<String, String>()
    var lastRefreshTime: Long = 0
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    var pendingTask: Future<*>? = null
    var typefaceLoader: TypefaceLoader? = null

    override fun onCreate() {
        super.onCreate()
        try {
            // 1. 前台通知设置
            val foregroundFlag = PreferenceUtils.getPrefBoolean(applicationContext, "hold_on_notify", false);
            if (foregroundFlag) {
                showNotification();
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // If anything in this block throws, the window is not set up and updateRunnable stays
        // unassigned. The later removeCallbacks in onStartCommand then throws and is caught there,
        // so nothing is scheduled.
        try {
            // 2. 创建并显示悬浮窗
            val fxBuilder = FxConfig.defaultConfig().apply {
                //控制悬浮窗的上下文为Application
                val appContext = applicationContext
                // FxConfig needs an Application. When applicationContext is not one, its own
                // applicationContext is cast, and a failed cast throws ClassCastException into the
                // outer catch.
                context = if (appContext is Application) appContext else appContext.applicationContext as Application
                //设置悬浮窗布局
                layoutId = R.layout.layout_float_view
                //悬浮窗作用域：拓展至应用外
                scope = FxScopeType.SYSTEM
                autoHide = false
                //设置悬浮窗tag
                tag = "FloatTextService"
            }
            // The builder, not the built config, is asked for scope below.
            val fxConfig = fxBuilder.build();
            // This runs before initLogger. It does not throw only because enableFx starts false,
            // so the call returns before reaching the lateinit fxLog.
            fxConfig.setEnableFx(false);
            // scope was set to SYSTEM just above, so this picks "system" unless that assignment
            // changes.
            if (fxBuilder.scope == FxScopeType.SYSTEM) {
                fxConfig.initLogger("system");
            } else {
                fxConfig.initLogger("app");
            }
            BraviLinManager.install(fxConfig).show();
            //3. 悬浮窗数据更新
            try {
                val filter = IntentFilter()
                // Senders must use exactly this action. Because LocalBroadcastManager is used,
                // only broadcasts sent inside this process arrive.
                filter.addAction("com.quavitra.universalfloatingwindow.services.FloatViewService.ACTION_REFRESH_FLOAT_WINDOW")
                LocalBroadcastManager.getInstance(applicationContext)
                    .registerReceiver(refreshReceiver, filter)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // 初始化刷新任务
            updateRunnable = PostedTask(this, 6)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returning null makes the service start-only: bind requests receive no binder.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null;
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("FloatTextService", "Service Destroyed")
        // 1. 停止定时任务
        if (::updateRunnable.isInitialized) {
            handler.removeCallbacks(updateRunnable)
        }
        // 2. 注销广播接收器
        unregisterReceiver()
        //3. 移除悬浮窗
        BraviLinManager.control().cancel()
        // marqueeFlipper is null if onStartCommand never wired the views.
        marqueeFlipper?.stopFlipping()
        try {
           // Passing true also removes the foreground notification.
           stopForeground(true);
        } catch(e: Exception) {
           e.printStackTrace()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            // Views are looked up only on the first start and reused afterwards. A null holder or
            // child view throws at the first !!, and the catch returns without scheduling the
            // task.
            if(floatView == null){
                val holder = BraviLinManager.control().getManager().getHolder();
                floatView = holder?.getChildView();
                timeText = floatView!!.findViewById(R.id.time)
                marqueeFlipper = floatView!!.findViewById(R.id.flipper)
                // The same listener handles taps on the whole window and on the flipper.
                floatView!!.setOnClickListener(clickListener)
                marqueeFlipper!!.setOnClickListener(clickListener)
                marqueeFlipper!!.setInAnimation(applicationContext, R.anim.anim_marquee_in)
                marqueeFlipper!!.setOutAnimation(applicationContext, R.anim.anim_marquee_out)
            };
            // A sticky restart brings no intent; the tab saved on the Home screen is used then.
            tabIndex = intent?.getIntExtra("tabIndex", 0) ?: PreferenceUtils.getPrefInt(applicationContext, "config_tab_position", 0)
            // 获取最新配置并应用
            applyPreferences()
            // 开始定时刷新时间
            handler.removeCallbacks(updateRunnable)
            // Removing first means repeated start commands leave a single pending post instead of
            // stacking them.
            handler.postDelayed(updateRunnable, 100)
        } catch (e: Exception) {
            e.printStackTrace();
            // START_STICKY on both paths asks the system to recreate the service after it is
            // killed, and that restart delivers a null intent.
            return START_STICKY
        }
        return START_STICKY
    }
    var timeText: TextView? = null

    /**
     * 注销刷新广播接收器
     */
    private fun unregisterReceiver() {
        try {
            LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(refreshReceiver)
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }
    var notificationManager: NotificationManager? = null
    var notificationBuilder: NotificationCompat.Builder? = null
    var notification: Notification? = null
    var notification_title: String = ""
    fun showNotification() {
        try {
            notification_title = getString(R.string.app_name)
            // The channel id is the decimal text of the same number used below as the notification
            // id.
            val CHANNEL_ID: String = 20240789.toString()
            notificationBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
            var pi: PendingIntent?
            try {
                // FLAG_IMMUTABLE satisfies the mutability flag that newer Android versions
                // require. If creation fails, pi stays null and the notification gets no tap
                // action.
                pi = PendingIntent.getActivity(
                    this, 0,
                    Intent(this, SplashActivity::class.java),
                    PendingIntent.FLAG_IMMUTABLE
                )
            } catch (e: Exception) {
                pi = null
                e.printStackTrace();
            }
            // 为通知构建器指定要启动的Activity
            if (pi != null) {
                notificationBuilder!!.setContentIntent(pi)
            }

            notification = notificationBuilder!!.setContentTitle(notification_title)
                .setSmallIcon(R.drawable.app_transparent_icon_notify)
                .setCategory(Notification.CATEGORY_STOPWATCH)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .build()

            // From R on, the service declares media playback as its foreground type; below R, 0 is
            // used.
            val foregroundType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            } else {
                0
            }
            notificationManager = this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager?
            val NOTIFICATION_ID = 20240789
            // Creating the channel on every call is allowed: an existing channel with the same id
            // is kept rather than duplicated.
            val channel = NotificationChannel(CHANNEL_ID, "FloatTextService", NotificationManager.IMPORTANCE_DEFAULT)
            channel.setShowBadge(false)
            notificationManager!!.createNotificationChannel(channel)
            // Below Q, the foreground type is not passed. From Q on, ServiceCompat passes it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                startForeground(NOTIFICATION_ID, notification)
            } else {
                ServiceCompat.startForeground(
                    this, NOTIFICATION_ID, notification!!,
                    foregroundType
                )
            }
            // Posting again under the same id updates the one notification instead of adding a
            // second.
            notificationManager!!.notify(NOTIFICATION_ID, notification)
        } catch (e: Exception) {
            // Any failure here, including a refused foreground start, is only logged, and onCreate
            // goes on to set up the window.
            Log.e("FloatTextService", "startForeground: " + e.message);
        }
    }
    /**
     * 切換設置應用到懸浮窗
     */
    fun applyPreferences() {
        try {
            // 读取配置参数

            timeFormat = PreferenceUtils.getPrefString(
                applicationContext,
                "config_time_format",
                "HH:mm:ss.S"
            )
            bgColor = PreferenceUtils.getPrefString(
                applicationContext,
                "config_bg_color",
                "#000000"
            )
            fontColor = PreferenceUtils.getPrefString(
                applicationContext,
                "config_font_color",
                "#FFFFFF"
            )
            fontSize = PreferenceUtils.getPrefFloat(applicationContext, "config_font_size", 16f)
            bgAlpha = PreferenceUtils.getPrefFloat(applicationContext, "config_bg_alpha", 0.2f)
            val duration = PreferenceUtils.getPrefString(
                applicationContext,
                "config_duration_gundong",
                "3s"
            )
            // The stored value must end in a one-character unit. For example, "3s" has length 2,
            // substring(0, 1) is "3", so the result is 3; "10s" gives 10. A non-numeric prefix
            // throws NumberFormatException, and the outer catch then skips everything after this
            // point.
            scrollDuration = duration!!.substring(0, duration.length - 1).toInt()
            // 记录开始时间
            startTime = System.currentTimeMillis()
            autoFormatTime =
                PreferenceUtils.getPrefBoolean(applicationContext, "is_auto_format_time", true)
            renderByHtml =
                PreferenceUtils.getPrefBoolean(applicationContext, "is_render_by_html", true)
            systemTime = PreferenceUtils.getPrefBoolean(applicationContext, "is_system_time", true)
            pureTimeMode =
                PreferenceUtils.getPrefBoolean(applicationContext, "is_pure_time_mode", false)
            batteryTempVisible =
                PreferenceUtils.getPrefBoolean(
                    applicationContext,
                    "is_system_info_batt_temp",
                    true
                )
            batteryLevelEnabled =
                PreferenceUtils.getPrefBoolean(
                    applicationContext,
                    "is_system_info_batt_level",
                    false
                )
            cpuTempEnabled =
                PreferenceUtils.getPrefBoolean(
                    applicationContext,
                    "is_system_info_cpu_temp",
                    false
                )
            memUsageEnabled =
                PreferenceUtils.getPrefBoolean(
                    applicationContext,
                    "is_system_info_mem_usage",
                    true
                )
            mTextInput = PreferenceUtils.getPrefString(applicationContext, "text_input", "")
            mMarqueeInput = PreferenceUtils.getPrefString(applicationContext, "marquee_input", "")

            // Tabs 0 and 1 show only the time text, and every other tab shows only the marquee.
            if (tabIndex == 0 || tabIndex == 1) {
                // 文字
                timeText!!.visibility = View.VISIBLE
                marqueeFlipper!!.visibility = View.GONE
                timeText!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
                timeText!!.setTextColor(Color.parseColor(fontColor))
                // fontName and typeface on App.instance are global app state. They are reset here
                // before getTypeface is read for this view.
                val fxName = PreferenceUtils.getPrefString(App.instance, "font_setting", "Default")
                val app = App.instance
                app.fontName = fxName
                app.typeface = null
                timeText!!.setTypeface(app.getTypeface())
            } else {
                // 跑馬燈
                marqueeFlipper!!.visibility = View.VISIBLE
                timeText!!.visibility = View.GONE
                // Clearing, resetting the index and stopping the flipper puts the marquee back at
                // its first item whenever preferences are reapplied.
                marqueeItems.clear()
                marqueeIndex = 0
                lastRefreshTime = System.currentTimeMillis()
                marqueeFlipper!!.stopFlipping()
                if (mMarqueeInput != null) {
                    // Splits on newlines, trims each line and drops blank ones. For example, " a
                    // \n\n b " gives [a, b].
                    val split = mMarqueeInput!!.split("\n".toRegex())
                    for (anInput in split) {
                        if (!TextUtils.isEmpty(anInput.trim())) {
                            marqueeItems.add(anInput.trim())
                        }
                    }
                }
                // The app name is the fallback item, which keeps index 0 valid below.
                if (marqueeItems.isEmpty()) {
                    marqueeItems.add(getString(R.string.app_name))
                }
                for (i in 0..<marqueeFlipper!!.childCount) {
                    // Every flipper child must be a TextView; any other view throws, and the
                    // background styling is then skipped.
                    val tv = marqueeFlipper!!.getChildAt(i) as TextView?
                    tv!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
                    tv.setTextColor(Color.parseColor(fontColor))
                    if (i == 0) {
                        // Only the first child is filled here; the others keep their current text.
                        tv.text = marqueeItems.get(i)
                    }
                    val fxName = PreferenceUtils.getPrefString(App.instance, "font_setting", "Default")
                    val app = App.instance
                    app.fontName = fxName
                    app.typeface = null
                    tv.setTypeface(app.getTypeface())
                }
            }
            try {
                // 创建支持圆角的背景
                val drawable = GradientDrawable()
                // 设置背景颜色（使用纯背景颜色，不加入透明度）
                drawable.setColor(Color.parseColor(bgColor))
                // 设置圆角半径（4dp）并转换为像素
                val cornerRadiusDp = 4f
                val scale = applicationContext.getResources().getDisplayMetrics().density
                // Rounds dp to the nearest pixel. At density 2.75, 4 × 2.75 + 0.5 = 11.5, which
                // truncates to 11 px.
                val cornerRadiusPx = (cornerRadiusDp * scale + 0.5f).toInt()
                drawable.setCornerRadius(cornerRadiusPx.toFloat())
                // 应用圆角背景
                floatView!!.setBackground(drawable)
            } catch (e: Exception) {
                // 如果圆角背景设置失败，使用纯色背景
                floatView!!.setBackgroundColor(Color.parseColor(bgColor))
            }
            // bgAlpha measures transparency. 0.2 gives 255 × 0.8 = 204, and 1.0 gives 0. The alpha
            // applies to whichever background was set above, rounded or plain.
            val bgAlpha255 = (255 * (1.0f - bgAlpha)).toInt() // 透明度：1.0=完全透明，0.0=完全不透明
            floatView!!.getBackground().setAlpha(bgAlpha255)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * As a property initializer it exists from construction, before onStartCommand attaches it.
     */
    val clickListener =
        ClickListener(this, 1);
    
    companion object {
        // 配置常量
        const val DEFAULT_MODE: Int = 0

        /**
         * 获取带缓存的字符串资源
         *
         * @param service 服务实例
         * @param resId 字符串资源ID
         * @return 字符串内容，如果缓存中存在则返回缓存，否则从资源加载并缓存
         */
        fun getCachedString(service: FloatTextService, resId: Int): String {
            // The first call for an id loads the string. Later calls return the cached text, even
            // after resources such as the locale change.
            val key = resId.toString()
            return service.fontCache.getOrPut(key) { service.getString(resId) }
        }
    }
}
