package com.meldaren.volumefors6edge;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
        public static final int icon_note_pen_space_margin=0x7f050002;
        public static final int default_window_width=0x7f050003;
        public static final int default_panel_icon_padding=0x7f050004;
        public static final int item_margin=0x7f050005;
        public static final int item_height=0x7f050006;
        public static final int panel_vertical_margin=0x7f050007;
        public static final int panel_horizonal_margin=0x7f050008;
    }
    public static final class drawable {
        public static final int bg_button=0x7f020000;
        public static final int bg_icon=0x7f020001;
        public static final int btn_alarm=0x7f020002;
        public static final int btn_alarm_3=0x7f020003;
        public static final int btn_alarm_s2_nor=0x7f020004;
        public static final int btn_alarm_s2_nv_s=0x7f020005;
        public static final int btn_alarm_s2_v_nor=0x7f020006;
        public static final int btn_alarm_s2_v_s=0x7f020007;
        public static final int btn_alarm_s3_nv_ns=0x7f020008;
        public static final int btn_alarm_s3_nv_s=0x7f020009;
        public static final int btn_alarm_s3_v_ns=0x7f02000a;
        public static final int btn_alarm_s3_v_s=0x7f02000b;
        public static final int btn_alarm_select=0x7f02000c;
        public static final int btn_alarm_v=0x7f02000d;
        public static final int btn_alarm_v_nor=0x7f02000e;
        public static final int btn_media=0x7f02000f;
        public static final int btn_media_3=0x7f020010;
        public static final int btn_media_s2_nor=0x7f020011;
        public static final int btn_media_s2_nv_s=0x7f020012;
        public static final int btn_media_s2_v_nor=0x7f020013;
        public static final int btn_media_s2_v_s=0x7f020014;
        public static final int btn_media_s3_nv_ns=0x7f020015;
        public static final int btn_media_s3_nv_s=0x7f020016;
        public static final int btn_media_s3_v_ns=0x7f020017;
        public static final int btn_media_s3_v_s=0x7f020018;
        public static final int btn_media_select=0x7f020019;
        public static final int btn_media_v=0x7f02001a;
        public static final int btn_media_v_nor=0x7f02001b;
        public static final int btn_notify=0x7f02001c;
        public static final int btn_notify_3=0x7f02001d;
        public static final int btn_notify_s2_nor=0x7f02001e;
        public static final int btn_notify_s2_nv_s=0x7f02001f;
        public static final int btn_notify_s2_v_nor=0x7f020020;
        public static final int btn_notify_s2_v_s=0x7f020021;
        public static final int btn_notify_s3_nv_ns=0x7f020022;
        public static final int btn_notify_s3_nv_s=0x7f020023;
        public static final int btn_notify_s3_v_ns=0x7f020024;
        public static final int btn_notify_s3_v_s=0x7f020025;
        public static final int btn_notify_select=0x7f020026;
        public static final int btn_notify_v=0x7f020027;
        public static final int btn_notify_v_nor=0x7f020028;
        public static final int btn_ring=0x7f020029;
        public static final int btn_ring_3=0x7f02002a;
        public static final int btn_ring_s2_nor=0x7f02002b;
        public static final int btn_ring_s2_nv_s=0x7f02002c;
        public static final int btn_ring_s2_v_nor=0x7f02002d;
        public static final int btn_ring_s2_v_s=0x7f02002e;
        public static final int btn_ring_s3_nv_ns=0x7f02002f;
        public static final int btn_ring_s3_nv_s=0x7f020030;
        public static final int btn_ring_s3_v_ns=0x7f020031;
        public static final int btn_ring_s3_v_s=0x7f020032;
        public static final int btn_ring_select=0x7f020033;
        public static final int btn_ring_v=0x7f020034;
        public static final int btn_ring_v_nor=0x7f020035;
        public static final int btn_setting=0x7f020036;
        public static final int btn_setting_press=0x7f020037;
        public static final int btn_system=0x7f020038;
        public static final int btn_system_3=0x7f020039;
        public static final int btn_system_s2_nor=0x7f02003a;
        public static final int btn_system_s2_nv_s=0x7f02003b;
        public static final int btn_system_s2_v_n=0x7f02003c;
        public static final int btn_system_s2_v_nor=0x7f02003d;
        public static final int btn_system_s3_nv_ns=0x7f02003e;
        public static final int btn_system_s3_nv_s=0x7f02003f;
        public static final int btn_system_s3_v_ns=0x7f020040;
        public static final int btn_system_s3_v_s=0x7f020041;
        public static final int btn_system_select=0x7f020042;
        public static final int btn_system_v=0x7f020043;
        public static final int btn_system_v_nor=0x7f020044;
        public static final int btn_voice=0x7f020045;
        public static final int btn_voice_3=0x7f020046;
        public static final int btn_voice_s2_nor=0x7f020047;
        public static final int btn_voice_s2_nv_s=0x7f020048;
        public static final int btn_voice_s3_nv_ns=0x7f020049;
        public static final int btn_voice_s3_nv_s=0x7f02004a;
        public static final int btn_voice_select=0x7f02004b;
        public static final int button_setting=0x7f02004c;
        public static final int ic_launcher=0x7f02004d;
        public static final int icon_panel=0x7f02004e;
        public static final int iconvolume=0x7f02004f;
        public static final int panel_1=0x7f020050;
        public static final int panel_2=0x7f020051;
        public static final int panel_3=0x7f020052;
        public static final int preview=0x7f020053;
    }
    public static final class id {
        public static final int action_settings=0x7f09000f;
        public static final int totalLayout=0x7f090000;
        public static final int btnMore=0x7f090001;
        public static final int imgValue=0x7f090003;
        public static final int widget_item_layout=0x7f090002;
        public static final int layout=0x7f090004;
        public static final int btn_Setting=0x7f090005;
        public static final int imgMute=0x7f090007;
        public static final int widgetlist=0x7f090006;
        public static final int emptylist=0x7f09000e;
        public static final int btn_rington=0x7f090008;
        public static final int btn_media=0x7f090009;
        public static final int btn_notify=0x7f09000a;
        public static final int btn_system=0x7f09000b;
        public static final int btn_voice=0x7f09000c;
        public static final int btn_alarm=0x7f09000d;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int panel_item=0x7f030001;
        public static final int panel_layout=0x7f030002;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060001;
        public static final int action_settings=0x7f060002;
        public static final int list_cocktail_name=0x7f060003;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
    public static final class xml {
        public static final int list_cocktail=0x7f040000;
    }
}
