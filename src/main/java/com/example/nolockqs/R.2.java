package com.example.nolockqs;

public final class R {
    private R() {
    }

    public static final class color {
        public static int feature_off_accent = 0x7f05005b;
        public static int feature_off_container = 0x7f05005c;
        public static int feature_off_content = 0x7f05005d;
        public static int feature_off_content_variant = 0x7f05005e;
        public static int feature_off_on_accent = 0x7f05005f;
        public static int feature_on_accent = 0x7f050060;
        public static int feature_on_container = 0x7f050061;
        public static int feature_on_content = 0x7f050062;
        public static int feature_on_on_accent = 0x7f050063;
        public static int feature_switch_thumb = 0x7f050064;
        public static int feature_switch_track = 0x7f050065;
        public static int feature_switch_track_decoration = 0x7f050066;
        public static int heart = 0x7f050069;
        public static int status_active_container = 0x7f0503c4;
        public static int status_inactive_container = 0x7f0503c5;
        public static int status_on_active_container = 0x7f0503c6;
        public static int status_on_inactive_container = 0x7f0503c7;

        private color() {
        }
    }

    public static final class drawable {
        public static int bg_icon_bubble = 0x7f070079;
        public static int bg_pill = 0x7f07007a;
        public static int ic_favorite = 0x7f070093;
        public static int ic_launcher_background = 0x7f070095;
        public static int ic_launcher_foreground = 0x7f070096;
        public static int ic_launcher_monochrome = 0x7f070097;
        public static int ic_open_in_new = 0x7f0700a0;
        public static int ic_power_menu = 0x7f0700a1;
        public static int ic_quick_settings = 0x7f0700a2;
        public static int ic_shield_active = 0x7f0700a4;
        public static int ic_shield_inactive = 0x7f0700a5;

        private drawable() {
        }
    }

    public static final class id {
        public static int feature_body = 0x7f0800c1;
        public static int feature_icon = 0x7f0800c2;
        public static int feature_switch = 0x7f0800c3;
        public static int feature_title = 0x7f0800c4;
        public static int patreon_button = 0x7f080179;
        public static int power_menu = 0x7f08017f;
        public static int quick_settings = 0x7f080184;
        public static int status_body = 0x7f0801ca;
        public static int status_card = 0x7f0801cb;
        public static int status_icon = 0x7f0801cc;
        public static int status_title = 0x7f0801cd;
        public static int version = 0x7f08020c;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 0x7f0b001c;
        public static int item_feature = 0x7f0b002f;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0d0000;
        public static int ic_launcher_round = 0x7f0d0001;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 0x7f0f001c;
        public static int compatibility_info = 0x7f0f0034;
        public static int feature_power_body = 0x7f0f003a;
        public static int feature_power_title = 0x7f0f003b;
        public static int feature_qs_body = 0x7f0f003c;
        public static int feature_qs_title = 0x7f0f003d;
        public static int feature_state_off = 0x7f0f003e;
        public static int feature_state_on = 0x7f0f003f;
        public static int made_in = 0x7f0f0056;
        public static int module_description = 0x7f0f0072;
        public static int no_browser = 0x7f0f00bd;
        public static int patreon_url = 0x7f0f00c3;
        public static int privacy_info = 0x7f0f00c4;
        public static int protection_header = 0x7f0f00c5;
        public static int protection_hint = 0x7f0f00c6;
        public static int scope_request_failed = 0x7f0f00c7;
        public static int scope_request_sent = 0x7f0f00c8;
        public static int scope_separator = 0x7f0f00c9;
        public static int scope_system_framework = 0x7f0f00ca;
        public static int scope_system_ui = 0x7f0f00cb;
        public static int status_active_body = 0x7f0f00d2;
        public static int status_active_body_power = 0x7f0f00d3;
        public static int status_active_body_qs = 0x7f0f00d4;
        public static int status_active_title = 0x7f0f00d5;
        public static int status_inactive_body = 0x7f0f00d7;
        public static int status_inactive_title = 0x7f0f00d8;
        public static int status_off_body = 0x7f0f00d9;
        public static int status_off_title = 0x7f0f00da;
        public static int status_scope_body = 0x7f0f00db;
        public static int status_scope_title = 0x7f0f00dc;
        public static int support_body = 0x7f0f00dd;
        public static int support_button = 0x7f0f00de;
        public static int support_title = 0x7f0f00df;
        public static int switches_unavailable = 0x7f0f00e0;
        public static int tagline = 0x7f0f00e1;
        public static int version_format = 0x7f0f00e2;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_NoLockQS = 0x7f100350;

        private style() {
        }
    }

    public static final class xml {
        public static int data_extraction_rules = 0x7f120000;

        private xml() {
        }
    }
}
