package com.quavitra.mumudroidadapter;

public final class R {
    private R(){}
    public static final class drawable {
        private drawable() {}

        public static int bg_quavitra_ad_click = 2131230845;
        public static int bg_quavitra_ad_subtitle = 2131230846;
        public static int bg_quavitra_panel = 2131230847;
        public static int bg_quavitra_panel_img = 2131230848;
        public static int bg_quavitra_start_page_circle = 2131230849;
        public static int bg_quavitra_state_default = 2131230850;
        public static int bg_quavitra_state_pressed = 2131230851;
        public static int ic_quavitra_ads_arrow = 2131230919;
        public static int ic_quavitra_ads_close = 2131230920;
        public static int ic_quavitra_ads_close_gray = 2131230921;
        public static int selector_quavitra_btn = 2131231003;
    }

    public static final class id {
        private id() {}

        public static int adopen = 2131296332;
        public static int adpic = 2131296333;
        public static int adtip = 2131296334;
        public static int close = 2131296404;
        public static int img = 2131296524;
        public static int price_desc = 2131296694;
        public static int right_layout = 2131296714;
        public static int sales_desc = 2131296719;
        public static int subtitle = 2131296787;
        public static int title = 2131296827;
    }

    public static final class layout {
        private layout() {}

        public static int activity_quavitra_interstitial = 2131492893;
        public static int layout_quavitra_banner_320x60 = 2131492923;
        public static int layout_quavitra_splash = 2131492924;
    }

    public static final class string {
        private string() {}

        public static int quavitra_adclick_name = 2131886361;
        public static int quavitra_adtip = 2131886362;
        public static int quavitra_open = 2131886363;
        public static int quavitra_skip = 2131886364;
    }

    public static final class style {
        private style() {}

        public static int quavitra_ads_TranslucentTheme = 2131952904;
    }
}
