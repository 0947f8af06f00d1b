/*
 * Main screen with a toolbar, bottom navigation and two fragments that are added once, then shown
 * or hidden rather than replaced. On creation it shows a consent dialog until agreement is stored.
 * It also shows a rating prompt for users past three launches who pass LaunchStats.isReady(2.0f),
 * spaced by a stored next time. On resume it checks at most once per hour per process whether ads
 * may show, starts the SDK if needed, and loads a fresh interstitial.
 */
package com.quavitra.universalfloatingwindow;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cyretix.dialog.decode.activity;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quavitra.ads.core.GAD;
import com.quavitra.ads.utils.PreferenceUtils;
import com.quavitra.universalfloatingwindow.fragments.HomeFragment;
import com.quavitra.universalfloatingwindow.fragments.SettingsFragment;

import app.ads.adapters.TaggedWrapper;
import app.settings.ActionDialogClickListener;
import app.settings.BottomNavListener;
import app.settings.ChoiceDialogClickListener;
import app.settings.MainActivityAction;
import app.settings.ToolbarMenuListener;
import app.settings.ViewClickListener;

import stats.LaunchStats;

public class MainActivity extends BaseActivity {
    /**
     * Static, so the one-hour throttle is shared by every MainActivity instance and resets when
     * the process restarts.
     */
    public static long lastResumeTime;

    /**
     * The visible fragment; after recreation it is found again by fragment tag.
     */
    public Fragment currentFragment = null;
    public final FragmentManager fragmentManager = getSupportFragmentManager();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        activity.onMsg(this);
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_main);

        try {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.drawerLayout), new SystemBarsInsetsListener(9));
        } catch (Exception e) {
            e.printStackTrace();
        }

        BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_navigation);


        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setOnMenuItemClickListener(new ToolbarMenuListener(this));


        // Fragments are added only on a fresh start; after recreation the fragment manager
        // restores them itself, and adding them again would create duplicates.
        if (savedInstanceState == null) {
            HomeFragment homeFragment = new HomeFragment();
            SettingsFragment settingsFragment = new SettingsFragment();

            // Settings is added hidden and home is added last, so home is what shows at start;
            // both stay attached, so switching keeps their state.
            fragmentManager.beginTransaction()
                    .add(R.id.nav_host_fragment, settingsFragment, "settings")
                    .hide(settingsFragment)
                    .add(R.id.nav_host_fragment, homeFragment, "home")
                    .commit();

            currentFragment = homeFragment;
        } else {
            // 配置变化后，重新获取引用
            Fragment homeFragment = fragmentManager.findFragmentByTag("home");
            Fragment settingsFragment = fragmentManager.findFragmentByTag("settings");

            // 确定哪个可见
            if (homeFragment != null && !homeFragment.isHidden()) {
                currentFragment = homeFragment;
            } else if (settingsFragment != null && !settingsFragment.isHidden()) {
                currentFragment = settingsFragment;
            } else if (homeFragment != null) {
                currentFragment = homeFragment;
            }
        }

        // 设置底部导航点击监听
        bottomNavigationView.setOnItemSelectedListener(new BottomNavListener(this));


        //协议
        if (!App.instance.isAgreed()) {
            // 显示协议弹窗
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(MainActivity.this);
            builder.setTitle(R.string.alert_agreement_title);

            // 使用自定义布局来支持超链接
            LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
            View dialogView = inflater.inflate(R.layout.dialog_agreement, null);
            TextView messageTextView = dialogView.findViewById(R.id.agreement_message);

            // 设置带有超链接的文本
            String fullText = getString(R.string.alert_agreement_msg);

            // 使用 HTML 格式设置文本
            messageTextView.setText(Html.fromHtml(fullText, Html.FROM_HTML_MODE_LEGACY));
            messageTextView.setOnClickListener(new ViewClickListener(this, 0));

            builder.setView(dialogView);
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.yes, new ChoiceDialogClickListener(0));
            builder.setNegativeButton(R.string.no, new MainActivityAction(this, 0));
            AlertDialog dialog = builder.create();
            dialog.show();
        }

        // For example, with a launch count of 4 and market_next_time still 0, the prompt shows;
        // with a count of 3 it never does.
        if (LaunchStats.isReady(2.0f)) {
            if (LaunchStats.launchCount > 3) {
                long nextTime = PreferenceUtils.getPrefLong(this.getApplicationContext(), "market_next_time", 0);
                // market_next_time is an absolute time in milliseconds; the default 0 means any
                // current time passes.
                if (System.currentTimeMillis() > nextTime) {
                    MainActivityAction yListener = new MainActivityAction(this, 1);
                    MainActivityAction nListener = new MainActivityAction(this, 2);
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(MainActivity.this);
                    builder.setTitle(R.string.label_alert_market_score_title);
                    builder.setMessage(R.string.label_alert_market_score_msg);
                    builder.setCancelable(false);
                    builder.setPositiveButton(R.string.ok, new ActionDialogClickListener(yListener, 0));
                    builder.setNegativeButton(R.string.next_time, new ActionDialogClickListener(nListener, 1));
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }

            }
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // lastResumeTime starts at 0, so the first resume in a process always passes, and later
        // resumes within the hour skip the ad check entirely.
        if (Math.abs(System.currentTimeMillis() - lastResumeTime) > 1000 * 60 * 60 * 1) {
            // 避免多次进行广告，一小时内只进行一次广告判断是否重新加载广告
            lastResumeTime = System.currentTimeMillis();
            if (App.instance.shouldShowAd() && LaunchStats.isReady(1.0f)) {
                // 同意协议后再进行初始化
                if (!App.instance.adsInitialized) {
                    App.instance.initAds();
                }
                // An earlier manager is released before it is replaced; onDestroy releases the latest.
                if (null != this.interstitialManager) {
                    this.interstitialManager.destroyInterstitial();
                }
                this.interstitialManager = GAD.createInterstitialManager();
                this.interstitialManager.loadInterstitial(MainActivity.this, "YOUR_INTERSTITIAL_UNIT_ID", new TaggedWrapper(this, 20));
            }
        }

    }
}
