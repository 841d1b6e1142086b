/*
 * Holds the shared keys, index numbers and resource tables that set a volume button's look. A
 * drawable is found in ICON_PACKET by three indices in turn: a theme from 0 to SIZE_THEMES - 1,
 * then a TYPE_ row, then an INDEX_ stream slot. The colour strings and theme previews use the same
 * theme index. The button keys, preference key and action string are plain constants with no
 * logic.
 */
package com.meldaren.volumefors6edge.model;

import com.meldaren.volumefors6edge.R;

public class Constants {
    /**
     * Each button key is a string equal to its own constant name. BTN_SETTING and BTN_MUTE have no
     * matching INDEX_ slot or icon.
     */
    public static final String BTN_MUTE = "BTN_MUTE";
    public static final String BTN_VOICECALL = "BTN_VOICECALL";
    public static final String BTN_PHONE = "BTN_PHONE";
    public static final String BTN_NOTIFY = "BTN_NOTIFY";
    public static final String BTN_SYSTEM = "BTN_SYSTEM";
    public static final String BTN_ALARM = "BTN_ALARM";
    public static final String BTN_MUSIC = "BTN_MUSIC";
    public static final String BTN_SETTING = "BTN_SETTING";

    /**
     * These slots run from 0 to 5 and give the position inside every six-entry icon row below, in
     * the order the comment on those rows lists. Adding a stream means adding an entry to all
     * twelve rows.
     */
    public static final int INDEX_MUSIC = 0;
    public static final int INDEX_PHONE = 1;
    public static final int INDEX_NOTIFY = 2;
    public static final int INDEX_SYSTEM = 3;
    public static final int INDEX_VOICECALL = 4;
    public static final int INDEX_ALARM = 5;

    /**
     * These select a row in a style table. Each ICON_STYLE array lists its rows in exactly this
     * order, so reordering either side swaps the icons shown.
     */
    public static final int TYPE_V_S = 0;
    public static final int TYPE_NV_S = 1;
    public static final int TYPE_V_NS = 2;
    public static final int TYPE_NV_NS = 3;
    /**
     * Must equal the length of BG_THEME_PREVIEW, ICON_PACKET, BG_LAYOUT, BG_VOLUME_SELECT and
     * BG_VOLUME_NOT_SELECT, each of which has three entries indexed by theme.
     */
    public static final int SIZE_THEMES = 3;

    public static final int[] BG_THEME_PREVIEW = new int[]{
            R.drawable.panel_1, R.drawable.panel_2, R.drawable.panel_3
    };

    // Each array is ordered music, phone, notify, system, voice call, alarm
    private static final int[] BG_ICON_STYLE_1_V_S =
            new int[]{R.drawable.btn_media_v, R.drawable.btn_ring_v, R.drawable.btn_notify_v, R.drawable.btn_system_v, R.drawable.btn_voice, R.drawable.btn_alarm_v};
    private static final int[] BG_ICON_STYLE_1_NV_S =
            new int[]{R.drawable.btn_media, R.drawable.btn_ring, R.drawable.btn_notify, R.drawable.btn_system, R.drawable.btn_voice, R.drawable.btn_alarm};
    private static final int[] BG_ICON_STYLE_1_V_NS =
            new int[]{R.drawable.btn_media_v_nor, R.drawable.btn_ring_v_nor, R.drawable.btn_notify_v_nor, R.drawable.btn_system_v_nor, R.drawable.btn_voice_3, R.drawable.btn_alarm_v_nor};
    private static final int[] BG_ICON_STYLE_1_NV_NS =
            new int[]{R.drawable.btn_media_3, R.drawable.btn_ring_3, R.drawable.btn_notify_3, R.drawable.btn_system_3, R.drawable.btn_voice_3, R.drawable.btn_alarm_3};
    private static final int[][] ICON_STYLE_1 = new int[][]{BG_ICON_STYLE_1_V_S, BG_ICON_STYLE_1_NV_S, BG_ICON_STYLE_1_V_NS, BG_ICON_STYLE_1_NV_NS};

    /**
     * In every style the voice call slot repeats one drawable across both _S rows and another
     * across both _NS rows, so it does not change with the V/NV choice.
     */
    private static final int[] BG_ICON_STYLE_2_V_S =
            new int[]{R.drawable.btn_media_s2_v_s, R.drawable.btn_ring_s2_v_s, R.drawable.btn_notify_s2_v_s, R.drawable.btn_system_s2_v_n, R.drawable.btn_voice_s2_nv_s, R.drawable.btn_alarm_s2_v_s};
    private static final int[] BG_ICON_STYLE_2_NV_S =
            new int[]{R.drawable.btn_media_s2_nv_s, R.drawable.btn_ring_s2_nv_s, R.drawable.btn_notify_s2_nv_s, R.drawable.btn_system_s2_nv_s, R.drawable.btn_voice_s2_nv_s, R.drawable.btn_alarm_s2_nv_s};
    private static final int[] BG_ICON_STYLE_2_V_NS =
            new int[]{R.drawable.btn_media_s2_v_nor, R.drawable.btn_ring_s2_v_nor, R.drawable.btn_notify_s2_v_nor, R.drawable.btn_system_s2_v_nor, R.drawable.btn_voice_s2_nor, R.drawable.btn_alarm_s2_v_nor};
    private static final int[] BG_ICON_STYLE_2_NV_NS =
            new int[]{R.drawable.btn_media_s2_nor, R.drawable.btn_ring_s2_nor, R.drawable.btn_notify_s2_nor, R.drawable.btn_system_s2_nor, R.drawable.btn_voice_s2_nor, R.drawable.btn_alarm_s2_nor};
    private static final int[][] ICON_STYLE_2 = new int[][]{BG_ICON_STYLE_2_V_S, BG_ICON_STYLE_2_NV_S, BG_ICON_STYLE_2_V_NS, BG_ICON_STYLE_2_NV_NS};

    private static final int[] BG_ICON_STYLE_3_V_S =
            new int[]{R.drawable.btn_media_s3_v_s, R.drawable.btn_ring_s3_v_s, R.drawable.btn_notify_s3_v_s, R.drawable.btn_system_s3_v_s, R.drawable.btn_voice_s3_nv_s, R.drawable.btn_alarm_s3_v_s};
    private static final int[] BG_ICON_STYLE_3_NV_S =
            new int[]{R.drawable.btn_media_s3_nv_s, R.drawable.btn_ring_s3_nv_s, R.drawable.btn_notify_s3_nv_s, R.drawable.btn_system_s3_nv_s, R.drawable.btn_voice_s3_nv_s, R.drawable.btn_alarm_s3_nv_s};
    private static final int[] BG_ICON_STYLE_3_V_NS =
            new int[]{R.drawable.btn_media_s3_v_ns, R.drawable.btn_ring_s3_v_ns, R.drawable.btn_notify_s3_v_ns, R.drawable.btn_system_s3_v_ns, R.drawable.btn_voice_s3_nv_ns, R.drawable.btn_alarm_s3_v_ns};
    private static final int[] BG_ICON_STYLE_3_NV_NS =
            new int[]{R.drawable.btn_media_s3_nv_ns, R.drawable.btn_ring_s3_nv_ns, R.drawable.btn_notify_s3_nv_ns, R.drawable.btn_system_s3_nv_ns, R.drawable.btn_voice_s3_nv_ns, R.drawable.btn_alarm_s3_nv_ns};
    private static final int[][] ICON_STYLE_3 = new int[][]{BG_ICON_STYLE_3_V_S, BG_ICON_STYLE_3_NV_S, BG_ICON_STYLE_3_V_NS, BG_ICON_STYLE_3_NV_NS};

    /**
     * Indexed as ICON_PACKET[theme][type][slot]. For example,
     * ICON_PACKET[1][TYPE_V_NS][INDEX_ALARM] takes ICON_STYLE_2, then row 2
     * (BG_ICON_STYLE_2_V_NS), then entry 5, giving R.drawable.btn_alarm_s2_v_nor. An index outside
     * 0..2, 0..3 or 0..5 throws ArrayIndexOutOfBoundsException.
     */
    public static final int[][][] ICON_PACKET = new int[][][]{ICON_STYLE_1, ICON_STYLE_2, ICON_STYLE_3};
    /**
     * These are hex colour strings, one per theme at the same index as ICON_PACKET. Themes 1 and 2
     * share one layout colour but differ in their volume colours.
     */
    public static final String[] BG_LAYOUT = new String[]{"#014058", "#000000", "#000000"};
    public static final String[] BG_VOLUME_SELECT = new String[]{"#ff00ddff", "#FCFBF7", "#32EE0C"};
    public static final String[] BG_VOLUME_NOT_SELECT = new String[]{"#025372", "#414242", "#3B3B3B"};

    public static final String CODE_NUMBER = "codenumber";

    // preferen
    public static final String PREFEREN_VOLUME_VALUE = "PREFEREN_VOLUME_VALUE";
    public static final String COCKTAIL_LIST_ADAPTER_CLICK_ACTION = "android.intent.action.COCKTAIL_LIST_ADAPTER_ITEM_CLICK";
}
