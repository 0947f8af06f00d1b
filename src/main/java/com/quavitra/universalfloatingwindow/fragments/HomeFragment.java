/*
 * Builds the settings screen for the floating text window and mirrors each control into stored
 * preferences. onViewCreated restores every control from PreferenceUtils, then wires it to a
 * listener in app.settings; most of these listeners receive this fragment. applyBackground and
 * applyFont mark one preset tile as selected and store its tag and colour. onResume sets the start
 * button's label from whether ServiceRegistry lists "FloatTextService". An ad banner may be
 * attached to the host activity at the end of setup.
 */
package com.quavitra.universalfloatingwindow.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.quavitra.ads.core.GAD;
import com.quavitra.ads.utils.PreferenceUtils;
import com.quavitra.universalfloatingwindow.App;
import com.quavitra.universalfloatingwindow.BaseActivity;
import com.quavitra.universalfloatingwindow.R;

import callbacks.BannerCallback;
import app.runtime.ServiceRegistry;
import app.settings.BgAlphaSliderListener;
import app.settings.BgColorClickListener;
import app.settings.FloatToggleClickListener;
import app.settings.FontColorClickListener;
import app.settings.FontSizeSliderListener;
import app.settings.OptionClickListener;
import app.settings.SwitchCheckedListener;
import app.settings.TabSelectedListener;

public class HomeFragment extends Fragment {

    /**
     * Assigned only in onViewCreated, so it stays null until the view exists; onResume checks for
     * that before relabelling.
     */
    public Button startButton;
    /**
     * One shared instance serves all six preset background tiles, bg0 to bg5; the font field below
     * does the same for font0 to font5 with option 3.
     */
    public final OptionClickListener bgClickListener = new OptionClickListener(this, 2);
    public final OptionClickListener fontClickListener = new OptionClickListener(this, 3);
    public CheckBox pureTimeCheckBox = null;
    /**
     * A single listener is attached to every checkbox and to the accessibility switch, so all
     * their toggles go through this one object.
     */
    public final SwitchCheckedListener checkChangeListener = new SwitchCheckedListener(this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_fragment, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The label is recomputed on every resume because the service may have been started or
        // stopped while this screen was hidden.
        if (startButton != null) {
            if (ServiceRegistry.runningServices.get("FloatTextService") != null) {
                startButton.setText(R.string.stop_show_windows);
            } else {
                startButton.setText(R.string.start_show_windows);
            }
        }
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // ================= UI 初始化区域 =================
        for (int i = 0; i < 6; i++) {
            // Tags run from 0 to 5 here; bg6/font6 and bg7/font7 are wired separately below with
            // their own listeners.
            view.findViewWithTag("bg" + i).setOnClickListener(bgClickListener);
            view.findViewWithTag("font" + i).setOnClickListener(fontClickListener);
        }

        view.findViewWithTag("bg7").setOnClickListener(new OptionClickListener(this, 4));
        view.findViewWithTag("font7").setOnClickListener(new OptionClickListener(this, 5));

        view.findViewWithTag("bg6").setOnClickListener(new BgColorClickListener(this));
        view.findViewWithTag("font6").setOnClickListener(new FontColorClickListener(this));

        FrameLayout templateFrame = view.findViewById(R.id.template_fragment_frame);

        // Tab 切换，恢复上次选中的位置
        TabLayout tabLayout = view.findViewById(R.id.topbar_tab);
        // The listener is added before the saved tab is selected so that the restoration reaches
        // it; if the saved position is the first tab, which TabLayout already selects, the call
        // arrives as a reselect.
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this, templateFrame));
        // The stored index must lie within the tab count, because getTabAt returns null for an
        // out-of-range position.
        int tabPosition = PreferenceUtils.getPrefInt(getContext(), "config_tab_position", 0);
        tabLayout.getTabAt(tabPosition).select();

        // 初始化自定义文本和状态
        TextInputLayout textInput = view.findViewById(R.id.text_input);
        // With no saved text, the field falls back to a string resource rather than staying empty.
        textInput.getEditText().setText(PreferenceUtils.getPrefString(getContext(), "text_input", getString(R.string.testtext)));
        TextInputLayout marqueeInput = view.findViewById(R.id.marquee_input);
        marqueeInput.getEditText().setText(PreferenceUtils.getPrefString(getContext(), "marquee_input", getString(R.string.testmarqueetext)));

        CheckBox checkBox = view.findViewById(R.id.system_info_mem_usage);
        // Each box is restored before its listener is attached, so setChecked here fires no
        // callback and nothing is written back while loading.
        checkBox.setChecked(PreferenceUtils.getPrefBoolean(getContext(), "is_system_info_mem_usage", true));
        checkBox.setOnCheckedChangeListener(checkChangeListener);

        checkBox = view.findViewById(R.id.system_info_cpu_temp);
        checkBox.setChecked(PreferenceUtils.getPrefBoolean(getContext(), "is_system_info_cpu_temp", false));
        checkBox.setOnCheckedChangeListener(checkChangeListener);

        checkBox = view.findViewById(R.id.system_info_batt_level);
        checkBox.setChecked(PreferenceUtils.getPrefBoolean(getContext(), "is_system_info_batt_level", false));
        checkBox.setOnCheckedChangeListener(checkChangeListener);

        checkBox = view.findViewById(R.id.system_info_batt_temp);
        checkBox.setChecked(PreferenceUtils.getPrefBoolean(getContext(), "is_system_info_batt_temp", true));
        checkBox.setOnCheckedChangeListener(checkChangeListener);

        checkBox = view.findViewById(R.id.is_system_info_time);
        checkBox.setChecked(PreferenceUtils.getPrefBoolean(getContext(), "is_system_time", true));
        checkBox.setOnCheckedChangeListener(checkChangeListener);

        pureTimeCheckBox = view.findViewById(R.id.is_pure_time_mode);
        pureTimeCheckBox.setChecked(PreferenceUtils.getPrefBoolean(getContext(), "is_pure_time_mode", false));
        pureTimeCheckBox.setOnCheckedChangeListener(checkChangeListener);
        // The switch that enables the pure-time box, restored before its listener is attached.
        CompoundButton accessibility = view.findViewById(R.id.key_accessibility);
        accessibility.setChecked(PreferenceUtils.getPrefBoolean(getContext(), "key_accessibility", true));
        // The enabled state is not stored; it comes from the restored switch. For example,
        // key_accessibility false leaves the pure-time box disabled, though still checked if its
        // own key is true.
        pureTimeCheckBox.setEnabled(accessibility.isChecked());
        accessibility.setOnCheckedChangeListener(checkChangeListener);

        checkBox = view.findViewById(R.id.is_auto_format_time);
        checkBox.setChecked(PreferenceUtils.getPrefBoolean(getContext(), "is_auto_format_time", true));
        checkBox.setOnCheckedChangeListener(checkChangeListener);

        checkBox = view.findViewById(R.id.is_render_by_html);
        checkBox.setChecked(PreferenceUtils.getPrefBoolean(getContext(), "is_render_by_html", true));
        checkBox.setOnCheckedChangeListener(checkChangeListener);

        // 核心服务启动入口
        startButton = view.findViewById(R.id.start_button);
        // Both input layouts are passed in, not their text, so the listener can use whatever the
        // fields hold when the button is tapped.
        startButton.setOnClickListener(new FloatToggleClickListener(this, textInput, marqueeInput));

        // 加载背景和字体预设配置
        applyBackground(PreferenceUtils.getPrefString(getContext(), "config_bg", "bg0"));
        applyFont(PreferenceUtils.getPrefString(getContext(), "config_font", "font0"));

        // 滑动条 Slider 控件初始化
        Slider slider = view.findViewById(R.id.font_size_slider);
        // The listener is added before setValue, so restoring the saved size already reaches it;
        // the stored value must sit inside the slider's range and step, or Slider rejects it.
        slider.addOnChangeListener(new FontSizeSliderListener(this));
        slider.setValue(PreferenceUtils.getPrefFloat(getContext(), "config_font_size", 16));

        slider = view.findViewById(R.id.bg_alpha_slider);
        slider.addOnChangeListener(new BgAlphaSliderListener(this));
        slider.setValue(PreferenceUtils.getPrefFloat(getContext(), "config_bg_alpha", 0.2f));

        // 时间格式选择框配置
        view.findViewById(R.id.time_format_select_button).setOnClickListener(new OptionClickListener(this, 0));
        // The saved format string is shown exactly as stored.
        String timeFormat = PreferenceUtils.getPrefString(getContext(), "config_time_format", "HH:mm:ss.S");
        TextView textView = view.findViewById(R.id.time_format_select_text_view);
        textView.setText(timeFormat);

        // 文字滚动速度选项
        view.findViewById(R.id.duration_gundong_select_button).setOnClickListener(new OptionClickListener(this, 1));
        String gundongDuration = PreferenceUtils.getPrefString(getContext(), "config_duration_gundong", "3s");
        textView = view.findViewById(R.id.duration_gundong_select_text_view);
        textView.setText(gundongDuration);

        // ================= 广告区域 =================
        // 判断是否需要显示广告
        if (App.instance.shouldShowAd()) {

            // 1. 获取当前页面的 BaseActivity
            BaseActivity activity = (BaseActivity) getActivity();
            // 2. 获取广告容器
            ViewGroup container = getView().findViewById(R.id.adContainerView);

            // 3. 广告尚未初始化时先初始化
            if (!App.instance.adsInitialized) {
                // Ads are set up here only when the App-wide flag says they have not been set up
                // yet.
                App.instance.initAds();
            }

            // 4. 创建当前 Activity 的横幅管理器并显示
            activity.bannerManager = GAD.createBannerManager();
            // Requires the host activity to be a BaseActivity; a new manager replaces any earlier
            // one each time this view is created.
            activity.bannerManager.showBanner(
                    activity,
                    container,
                    "YOUR_BANNER_UNIT_ID",
                    new BannerCallback(28)
            );
        }
    }

    /**
     * Marks one of bg0 to bg5 as selected and stores its tag plus a fixed hex colour. For example,
     * "bg2" selects that tile, writes config_bg "bg2" and config_bg_color "#33FF33", and deselects
     * the other five. A tag outside that set, such as "bg7", deselects all six and writes nothing.
     * bgTag must not be null, and the view must exist.
     */
    public final void applyBackground(String bgTag) {
        for (int i = 0; i < 6; i++) {
            String id = "bg" + i;
            View view = getView().findViewWithTag(id);
            if (bgTag.equals(view.getTag())) {
                view.setSelected(true);
                PreferenceUtils.setPrefString(getContext(), "config_bg", id);
                // The switch uses id, which equals bgTag at this point, because findViewWithTag
                // matches tags with equals.
                switch (id) {
                    case "bg1":
                        PreferenceUtils.setPrefString(getContext(), "config_bg_color", "#3399FF");
                        break;
                    case "bg2":
                        PreferenceUtils.setPrefString(getContext(), "config_bg_color", "#33FF33");
                        break;
                    case "bg3":
                        PreferenceUtils.setPrefString(getContext(), "config_bg_color", "#FF0033");
                        break;
                    case "bg4":
                        PreferenceUtils.setPrefString(getContext(), "config_bg_color", "#871F78");
                        break;
                    case "bg0":
                        PreferenceUtils.setPrefString(getContext(), "config_bg_color", "#000000");
                        break;
                    case "bg5":
                        PreferenceUtils.setPrefString(getContext(), "config_bg_color", "#FFFFFF");
                        break;
                }
            } else {
                view.setSelected(false);
            }
        }
    }

    /**
     * Works like applyBackground for font0 to font5, storing config_font and config_font_color.
     * For example, "font5" writes "#4B0082"; an unknown tag deselects every tile and writes
     * nothing.
     */
    public final void applyFont(String fontTag) {
        for (int i = 0; i < 6; i++) {
            String id = "font" + i;
            View view = getView().findViewWithTag(id);
            if (fontTag.equals(view.getTag())) {
                view.setSelected(true);
                PreferenceUtils.setPrefString(getContext(), "config_font", id);
                switch (id) {
                    case "font1":
                        PreferenceUtils.setPrefString(getContext(), "config_font_color", "#FF0000");
                        break;
                    case "font2":
                        PreferenceUtils.setPrefString(getContext(), "config_font_color", "#00FF00");
                        break;
                    case "font3":
                        PreferenceUtils.setPrefString(getContext(), "config_font_color", "#0000FF");
                        break;
                    case "font4":
                        PreferenceUtils.setPrefString(getContext(), "config_font_color", "#000000");
                        break;
                    case "font0":
                        PreferenceUtils.setPrefString(getContext(), "config_font_color", "#FFFFFF");
                        break;
                    case "font5":
                        PreferenceUtils.setPrefString(getContext(), "config_font_color", "#4B0082");
                        break;
                }
            } else {
                // Tiles that don't match are cleared explicitly, so only the chosen one keeps its
                // selected state.
                view.setSelected(false);
            }
        }
    }
}
