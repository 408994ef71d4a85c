package com.example.nolockqs;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int feature_off_accent=0x7f05005b;

    public static int feature_off_container=0x7f05005c;

    public static int feature_off_content=0x7f05005d;

    public static int feature_off_content_variant=0x7f05005e;

    public static int feature_off_on_accent=0x7f05005f;

    public static int feature_on_accent=0x7f050060;

    public static int feature_on_container=0x7f050061;

    public static int feature_on_content=0x7f050062;

    public static int feature_on_on_accent=0x7f050063;

    public static int feature_switch_thumb=0x7f050064;

    public static int feature_switch_track=0x7f050065;

    public static int feature_switch_track_decoration=0x7f050066;

    public static int glass_base=0x7f050069;

    public static int glass_fill=0x7f05006a;

    public static int glass_glow_pink=0x7f05006b;

    public static int glass_glow_teal=0x7f05006c;

    public static int glass_glow_violet=0x7f05006d;

    public static int glass_sheen=0x7f05006e;

    public static int glass_stroke=0x7f05006f;

    public static int heart=0x7f050070;

    public static int kind_bio_bg=0x7f050073;

    public static int kind_bio_fg=0x7f050074;

    public static int kind_block_bg=0x7f050075;

    public static int kind_block_fg=0x7f050076;

    public static int kind_unlock_bg=0x7f050077;

    public static int kind_unlock_fg=0x7f050078;

    public static int kofi_button=0x7f050079;

    public static int kofi_on_button=0x7f05007a;

    public static int logo_glyph=0x7f05007b;

    public static int logo_ring=0x7f05007c;

    public static int p_container=0x7f0503c7;

    public static int p_container_high=0x7f0503c8;

    public static int p_container_highest=0x7f0503c9;

    public static int p_container_low=0x7f0503ca;

    public static int p_container_lowest=0x7f0503cb;

    public static int p_error=0x7f0503cc;

    public static int p_error_container=0x7f0503cd;

    public static int p_on_error=0x7f0503ce;

    public static int p_on_error_container=0x7f0503cf;

    public static int p_on_primary=0x7f0503d0;

    public static int p_on_primary_container=0x7f0503d1;

    public static int p_on_secondary=0x7f0503d2;

    public static int p_on_secondary_container=0x7f0503d3;

    public static int p_on_surface=0x7f0503d4;

    public static int p_on_surface_variant=0x7f0503d5;

    public static int p_on_tertiary=0x7f0503d6;

    public static int p_on_tertiary_container=0x7f0503d7;

    public static int p_outline=0x7f0503d8;

    public static int p_outline_variant=0x7f0503d9;

    public static int p_primary=0x7f0503da;

    public static int p_primary_container=0x7f0503db;

    public static int p_secondary=0x7f0503dc;

    public static int p_secondary_container=0x7f0503dd;

    public static int p_surface=0x7f0503de;

    public static int p_surface_variant=0x7f0503df;

    public static int p_tertiary=0x7f0503e0;

    public static int p_tertiary_container=0x7f0503e1;

    public static int patreon_button=0x7f0503e2;

    public static int patreon_on_button=0x7f0503e3;

    public static int status_active_container=0x7f0503f2;

    public static int status_inactive_container=0x7f0503f3;

    public static int status_on_active_container=0x7f0503f4;

    public static int status_on_inactive_container=0x7f0503f5;

    public static int support_fill=0x7f0503f6;
  }

  public static final class drawable {
    private drawable() {}

    public static int bg_glass=0x7f070079;

    public static int bg_glass_sheen=0x7f07007a;

    public static int bg_icon_bubble=0x7f07007b;

    public static int bg_pill=0x7f07007c;

    public static int developer_logo=0x7f07008a;

    public static int ic_favorite=0x7f070096;

    public static int ic_header_logo=0x7f070097;

    public static int ic_kind_face=0x7f070099;

    public static int ic_kind_fingerprint=0x7f07009a;

    public static int ic_kind_password=0x7f07009b;

    public static int ic_kind_pattern=0x7f07009c;

    public static int ic_kind_pin=0x7f07009d;

    public static int ic_kofi_cup=0x7f07009e;

    public static int ic_launcher_background=0x7f07009f;

    public static int ic_launcher_foreground=0x7f0700a0;

    public static int ic_launcher_monochrome=0x7f0700a1;

    public static int ic_lock_failed=0x7f0700a2;

    public static int ic_open_in_new=0x7f0700ab;

    public static int ic_patreon=0x7f0700ac;

    public static int ic_power_menu=0x7f0700ad;

    public static int ic_quick_settings=0x7f0700ae;

    public static int ic_shield_active=0x7f0700b0;

    public static int ic_shield_inactive=0x7f0700b1;

    public static int ic_theme_dark=0x7f0700b2;

    public static int ic_theme_light=0x7f0700b3;

    public static int ic_theme_system=0x7f0700b4;
  }

  public static final class id {
    private id() {}

    public static int alerts_body=0x7f08004a;

    public static int alerts_row=0x7f08004b;

    public static int alerts_switch=0x7f08004c;

    public static int attempt_icon=0x7f080058;

    public static int attempt_kind=0x7f080059;

    public static int attempt_time=0x7f08005a;

    public static int attempts_list=0x7f08005b;

    public static int attempts_summary=0x7f08005c;

    public static int clear_history=0x7f080082;

    public static int developer_card=0x7f0800a5;

    public static int diagnostics_button=0x7f0800a6;

    public static int feature_body=0x7f0800cc;

    public static int feature_icon=0x7f0800cd;

    public static int feature_switch=0x7f0800ce;

    public static int feature_title=0x7f0800cf;

    public static int kofi_button=0x7f080103;

    public static int patreon_button=0x7f080185;

    public static int power_menu=0x7f08018b;

    public static int quick_settings=0x7f080190;

    public static int scroll=0x7f0801a2;

    public static int status_body=0x7f0801d6;

    public static int status_card=0x7f0801d7;

    public static int status_icon=0x7f0801d8;

    public static int status_title=0x7f0801d9;

    public static int theme_dark=0x7f0801ff;

    public static int theme_group=0x7f080200;

    public static int theme_light=0x7f080201;

    public static int theme_system=0x7f080202;

    public static int version=0x7f08021c;
  }

  public static final class layout {
    private layout() {}

    public static int activity_main=0x7f0b001c;

    public static int item_attempt=0x7f0b002f;

    public static int item_feature=0x7f0b0030;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher=0x7f0d0000;

    public static int ic_launcher_round=0x7f0d0001;
  }

  public static final class plurals {
    private plurals() {}

    public static int alert_text_many=0x7f0e0000;

    public static int attempts_clear_message=0x7f0e0001;

    public static int attempts_summary=0x7f0e0002;

    public static int attempts_summary_latest=0x7f0e0003;
  }

  public static final class string {
    private string() {}

    public static int about_header=0x7f0f001b;

    public static int alert_text_one=0x7f0f001c;

    public static int alert_text_unlock=0x7f0f001d;

    public static int alert_title=0x7f0f001e;

    public static int alert_title_unlock=0x7f0f001f;

    public static int alerts_body=0x7f0f0020;

    public static int alerts_body_no_permission=0x7f0f0021;

    public static int alerts_channel_description=0x7f0f0022;

    public static int alerts_channel_name=0x7f0f0023;

    public static int alerts_title=0x7f0f0024;

    public static int app_name=0x7f0f0026;

    public static int attempts_clear=0x7f0f0028;

    public static int attempts_clear_title=0x7f0f0029;

    public static int attempts_empty=0x7f0f002a;

    public static int attempts_header=0x7f0f002b;

    public static int compatibility_info=0x7f0f0042;

    public static int developer_link=0x7f0f0043;

    public static int developer_link_description=0x7f0f0044;

    public static int developer_title=0x7f0f0045;

    public static int developer_url=0x7f0f0046;

    public static int diagnostics_body=0x7f0f0047;

    public static int diagnostics_button=0x7f0f0048;

    public static int diagnostics_close=0x7f0f0049;

    public static int diagnostics_copied=0x7f0f004a;

    public static int diagnostics_copy=0x7f0f004b;

    public static int diagnostics_header=0x7f0f004c;

    public static int diagnostics_share=0x7f0f004d;

    public static int diagnostics_subject=0x7f0f004e;

    public static int diagnostics_title=0x7f0f004f;

    public static int diagnostics_working=0x7f0f0050;

    public static int feature_power_body=0x7f0f0056;

    public static int feature_power_title=0x7f0f0057;

    public static int feature_qs_body=0x7f0f0058;

    public static int feature_qs_title=0x7f0f0059;

    public static int feature_state_off=0x7f0f005a;

    public static int feature_state_on=0x7f0f005b;

    public static int kind_failed_face=0x7f0f005f;

    public static int kind_failed_fingerprint=0x7f0f0060;

    public static int kind_wrong_password=0x7f0f0061;

    public static int kind_wrong_pattern=0x7f0f0062;

    public static int kind_wrong_pin=0x7f0f0063;

    public static int kofi_button=0x7f0f0064;

    public static int kofi_url=0x7f0f0065;

    public static int made_in=0x7f0f0079;

    public static int module_description=0x7f0f0095;

    public static int no_browser=0x7f0f00e0;

    public static int patreon_url=0x7f0f00e6;

    public static int privacy_info=0x7f0f00e7;

    public static int protection_header=0x7f0f00e8;

    public static int protection_hint=0x7f0f00e9;

    public static int scope_request_failed=0x7f0f00ea;

    public static int scope_request_sent=0x7f0f00eb;

    public static int scope_separator=0x7f0f00ec;

    public static int scope_system_framework=0x7f0f00ed;

    public static int scope_system_ui=0x7f0f00ee;

    public static int status_active_body=0x7f0f00f5;

    public static int status_active_body_power=0x7f0f00f6;

    public static int status_active_body_qs=0x7f0f00f7;

    public static int status_active_title=0x7f0f00f8;

    public static int status_inactive_body=0x7f0f00fa;

    public static int status_inactive_title=0x7f0f00fb;

    public static int status_off_body=0x7f0f00fc;

    public static int status_off_title=0x7f0f00fd;

    public static int status_scope_body=0x7f0f00fe;

    public static int status_scope_title=0x7f0f00ff;

    public static int support_body=0x7f0f0100;

    public static int support_button=0x7f0f0101;

    public static int support_title=0x7f0f0102;

    public static int switches_unavailable=0x7f0f0103;

    public static int tagline=0x7f0f0104;

    public static int theme_dark=0x7f0f0105;

    public static int theme_header=0x7f0f0106;

    public static int theme_light=0x7f0f0107;

    public static int theme_system=0x7f0f0108;

    public static int theme_title=0x7f0f0109;

    public static int version_format=0x7f0f010a;
  }

  public static final class style {
    private style() {}

    public static int ShapeAppearance_NoLockQS_Circle=0x7f1001c0;

    public static int ThemeOverlay_NoLockQS_Dialog=0x7f1003f3;

    public static int Theme_NoLockQS=0x7f100351;

    public static int Widget_NoLockQS_GlassCard=0x7f1005eb;
  }

  public static final class xml {
    private xml() {}

    public static int _generated_res_locale_config=0x7f120000;

    public static int data_extraction_rules=0x7f120001;
  }
}
