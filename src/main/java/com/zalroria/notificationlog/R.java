package com.zalroria.notificationlog;

public final class R {
  private R() {}

  public static final class bool {
    public static int enable_accessibility_service = 0x7f050005;

    public static int enable_notification_listener_service = 0x7f050006;

    private bool() {}
  }

  public static final class color {
    public static int colorAccent = 0x7f06002d;

    public static int colorPrimary = 0x7f06002e;

    public static int colorPrimaryCard = 0x7f06002f;

    public static int colorPrimaryDark = 0x7f060030;

    public static int ic_launcher_background = 0x7f060072;

    private color() {}
  }

  public static final class dimen {
    public static int app_bar_height = 0x7f070053;

    public static int fab_margin = 0x7f07009e;

    public static int item_width = 0x7f0700ae;

    public static int text_margin = 0x7f070319;

    private dimen() {}
  }

  public static final class drawable {
    public static int baseline_clear_all = 0x7f080079;

    public static int baseline_close = 0x7f08007a;

    public static int baseline_logout = 0x7f08007b;

    public static int baseline_outgoing_mail = 0x7f08007c;

    public static int baseline_phonelink = 0x7f08007d;

    public static int baseline_play = 0x7f08007e;

    public static int baseline_push_pin = 0x7f08007f;

    public static int baseline_search = 0x7f080080;

    public static int baseline_send = 0x7f080081;

    public static int baseline_settings = 0x7f080082;

    public static int baseline_volume_down = 0x7f080084;

    public static int baseline_volume_off = 0x7f080085;

    public static int baseline_volume_up = 0x7f080086;

    public static int ic_baseline_add_24 = 0x7f0800b7;

    public static int ic_baseline_apps = 0x7f0800b8;

    public static int ic_baseline_cancel_24 = 0x7f0800b9;

    public static int ic_baseline_clear_all = 0x7f0800ba;

    public static int ic_baseline_filter_alt_24 = 0x7f0800bb;

    public static int ic_baseline_highlight = 0x7f0800bc;

    public static int ic_baseline_online_prediction = 0x7f0800bd;

    public static int ic_baseline_settings = 0x7f0800be;

    public static int ic_battery_state = 0x7f0800c0;

    public static int ic_check_box_black_48dp = 0x7f0800c3;

    public static int ic_check_box_outline_blank_black_48dp = 0x7f0800c4;

    public static int ic_cloud_upload_fill = 0x7f0800c8;

    public static int ic_connected = 0x7f0800c9;

    public static int ic_delete_white_24dp = 0x7f0800ca;

    public static int ic_disconnected = 0x7f0800cb;

    public static int ic_email = 0x7f0800cc;

    public static int ic_launcher_foreground = 0x7f0800d3;

    public static int ic_music = 0x7f0800dc;

    public static int ic_next = 0x7f0800dd;

    public static int ic_notifications = 0x7f0800de;

    public static int ic_pause = 0x7f0800e1;

    public static int ic_phonelink = 0x7f0800e3;

    public static int ic_play = 0x7f0800e4;

    public static int ic_playback = 0x7f0800e5;

    public static int ic_pre = 0x7f0800e6;

    public static int ic_run = 0x7f0800e7;

    public static int ic_save_white_24dp = 0x7f0800e8;

    public static int ic_stop = 0x7f0800ec;

    public static int ic_vibration = 0x7f0800ed;

    private drawable() {}
  }

  public static final class id {
    public static int RecyclerView = 0x7f090007;

    public static int action_about = 0x7f090035;

    public static int action_auto_delete = 0x7f090036;

    public static int action_checkbox_enable_logging = 0x7f09003e;

    public static int action_clear_app = 0x7f09003f;

    public static int action_export = 0x7f090043;

    public static int action_hide_duplicates = 0x7f090044;

    public static int action_require_auth = 0x7f09004b;

    public static int action_settings = 0x7f09004c;

    public static int action_sort = 0x7f09004d;

    public static int action_version = 0x7f09004f;

    public static int activityTitle = 0x7f090051;

    public static int app_bar = 0x7f090060;

    public static int app_detail = 0x7f090061;

    public static int app_icon = 0x7f090062;

    public static int app_icon_1 = 0x7f090063;

    public static int app_icon_2 = 0x7f090064;

    public static int app_list_container = 0x7f090065;

    public static int app_name = 0x7f090066;

    public static int appbar = 0x7f090067;

    public static int btnLogout = 0x7f09007c;

    public static int buttonAdd = 0x7f090082;

    public static int buttonBack = 0x7f090083;

    public static int buttonClearAll = 0x7f090084;

    public static int buttonMain = 0x7f090086;

    public static int buttonSave = 0x7f090088;

    public static int button_close = 0x7f090089;

    public static int button_main = 0x7f09008a;

    public static int button_mute = 0x7f09008b;

    public static int button_next = 0x7f09008c;

    public static int button_play = 0x7f09008d;

    public static int button_pre = 0x7f09008e;

    public static int button_stop = 0x7f09008f;

    public static int button_vdown = 0x7f090090;

    public static int button_vup = 0x7f090091;

    public static int card = 0x7f090096;

    public static int card_enable_service_button = 0x7f090097;

    public static int card_view = 0x7f090098;

    public static int collapsing_layout = 0x7f0900ae;

    public static int device_name = 0x7f0900cf;

    public static int editTextToken = 0x7f0900e8;

    public static int editTextUrl = 0x7f0900e9;

    public static int fab_clear = 0x7f0900f5;

    public static int flipper = 0x7f090104;

    public static int fragment_settings = 0x7f090108;

    public static int frameLayout = 0x7f090109;

    public static int image_pin_icon = 0x7f090138;

    public static int item_app_icon = 0x7f090140;

    public static int item_icon = 0x7f090141;

    public static int item_image = 0x7f090142;

    public static int item_text = 0x7f090143;

    public static int item_time = 0x7f090144;

    public static int item_title = 0x7f090145;

    public static int layout = 0x7f09014a;

    public static int layout_main = 0x7f09014b;

    public static int license_text = 0x7f09014f;

    public static int main = 0x7f090159;

    public static int main_layout = 0x7f09015a;

    public static int menu_account = 0x7f090176;

    public static int menu_info = 0x7f090177;

    public static int menu_settings = 0x7f090178;

    public static int mode_blacklist = 0x7f09017f;

    public static int mode_radio_group = 0x7f090180;

    public static int mode_whitelist = 0x7f090181;

    public static int notification_body = 0x7f0901b3;

    public static int notification_device = 0x7f0901b4;

    public static int notification_title = 0x7f0901b7;

    public static int progressBar = 0x7f0901d3;

    public static int recycler = 0x7f0901da;

    public static int recycler_view = 0x7f0901db;

    public static int reload_layout = 0x7f0901dc;

    public static int scroll = 0x7f0901ec;

    public static int search = 0x7f0901f1;

    public static int searchView = 0x7f0901f2;

    public static int swipe_refresh = 0x7f09023f;

    public static int textEmail = 0x7f090252;

    public static int textName = 0x7f090255;

    public static int textTitleCompact = 0x7f090259;

    public static int textView = 0x7f09025b;

    public static int textView1 = 0x7f09025c;

    public static int textViewTitle = 0x7f090263;

    public static int text_body = 0x7f090265;

    public static int text_field = 0x7f090266;

    public static int text_firebase_status = 0x7f090267;

    public static int text_input = 0x7f090268;

    public static int text_last_message = 0x7f09026c;

    public static int toolbar = 0x7f090279;

    public static int version = 0x7f09028c;

    private id() {}
  }

  public static final class layout {
    public static int activity_about = 0x7f0c001c;

    public static int activity_app_detail = 0x7f0c001d;

    public static int activity_app_ignores = 0x7f0c001e;

    public static int activity_app_list = 0x7f0c001f;

    public static int activity_app_select = 0x7f0c0020;

    public static int activity_handler_event = 0x7f0c0021;

    public static int activity_internet_services_setting = 0x7f0c0022;

    public static int activity_main = 0x7f0c0023;

    public static int activity_remote_reply = 0x7f0c0024;

    public static int activity_settings = 0x7f0c0025;

    public static int activity_sync_settings = 0x7f0c0026;

    public static int app_detail = 0x7f0c0027;

    public static int app_list = 0x7f0c0028;

    public static int app_list_activity = 0x7f0c0029;

    public static int app_list_empty = 0x7f0c002a;

    public static int app_list_item = 0x7f0c002b;

    public static int app_list_permission_info = 0x7f0c002c;

    public static int checkable_app_list_item = 0x7f0c002f;

    public static int content_about = 0x7f0c0030;

    public static int content_settings = 0x7f0c0031;

    public static int fragment_app_list = 0x7f0c0043;

    public static int fragment_notify = 0x7f0c0044;

    public static int fragment_options = 0x7f0c0045;

    public static int item_app = 0x7f0c0068;

    public static int item_remote_reply = 0x7f0c0069;

    public static int notification_item = 0x7f0c00a3;

    public static int notification_playback = 0x7f0c00a6;

    public static int notification_playback_heapup = 0x7f0c00a7;

    public static int setting_activity = 0x7f0c00c6;

    private layout() {}
  }

  public static final class menu {
    public static int main_app_list = 0x7f0e0002;

    public static int main_menu = 0x7f0e0003;

    public static int menu_app_detail = 0x7f0e0004;

    public static int menu_main = 0x7f0e0005;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_app_list = 0x7f0f0001;

    public static int ic_app_removed = 0x7f0f0002;

    public static int ic_launcher = 0x7f0f0003;

    public static int ic_launcher_round = 0x7f0f0004;

    private mipmap() {}
  }

  public static final class plurals {
    public static int delete_old_notifications_days = 0x7f100000;

    private plurals() {}
  }

  public static final class string {
    public static int about_developer_key_text = 0x7f12001b;

    public static int about_developer_key_title = 0x7f12001c;

    public static int about_libraries = 0x7f12001d;

    public static int about_license = 0x7f12001e;

    public static int about_source_text = 0x7f12001f;

    public static int about_source_title = 0x7f120020;

    public static int about_version = 0x7f120021;

    public static int action_checkbox_enable_logging = 0x7f120022;

    public static int action_clear = 0x7f120023;

    public static int action_export = 0x7f120024;

    public static int action_hide_duplicates = 0x7f120025;

    public static int app_name = 0x7f120028;

    public static int auth_message = 0x7f12002b;

    public static int auth_option = 0x7f12002c;

    public static int card_enable_service_button = 0x7f12003a;

    public static int card_enable_service_text = 0x7f12003b;

    public static int card_enable_service_title = 0x7f12003c;

    public static int card_logging_disabled_text = 0x7f12003d;

    public static int card_logging_disabled_title = 0x7f12003e;

    public static int clear_all = 0x7f120046;

    public static int conf_acra = 0x7f12005b;

    public static int conf_allow_reply = 0x7f12005d;

    public static int conf_device_name = 0x7f120061;

    public static int conf_dismiss_notify = 0x7f120062;

    public static int conf_force_light = 0x7f120063;

    public static int conf_lazy_location_notify = 0x7f120064;

    public static int conf_lazy_nfc_notify = 0x7f120065;

    public static int conf_music_bridge = 0x7f120066;

    public static int contained_libraries = 0x7f120068;

    public static int copy_to_clipboard_toast = 0x7f12006a;

    public static int custom_device_name = 0x7f12006e;

    public static int delete_old_notifications_never = 0x7f120071;

    public static int delete_old_notifications_title = 0x7f120072;

    public static int dialog_clear_all_title = 0x7f120073;

    public static int dialog_clear_app_title = 0x7f120074;

    public static int dialog_clear_negative = 0x7f120075;

    public static int dialog_clear_positive = 0x7f120076;

    public static int dialog_clear_text = 0x7f120077;

    public static int export_done = 0x7f12007b;

    public static int export_error = 0x7f12007c;

    public static int gcm_defaultSenderId = 0x7f120083;

    public static int google_api_key = 0x7f120085;

    public static int google_app_id = 0x7f120086;

    public static int google_crash_reporting_api_key = 0x7f120087;

    public static int google_storage_bucket = 0x7f120088;

    public static int license = 0x7f1200d8;

    public static int merge_all_apps = 0x7f1200ff;

    public static int msg_acra_notify = 0x7f120101;

    public static int notification_list_empty = 0x7f120145;

    public static int open_notification_action_expired = 0x7f120148;

    public static int open_notification_info_negative = 0x7f120149;

    public static int open_notification_info_positive = 0x7f12014a;

    public static int open_notification_info_text = 0x7f12014b;

    public static int open_notification_info_title = 0x7f12014c;

    public static int playback = 0x7f120152;

    public static int project_id = 0x7f120155;

    public static int quick_reply_1 = 0x7f120156;

    public static int quick_reply_2 = 0x7f120157;

    public static int quick_reply_3 = 0x7f120158;

    public static int quick_reply_4 = 0x7f120159;

    public static int quick_reply_5 = 0x7f12015a;

    public static int remote_controls = 0x7f12015c;

    public static int settings_radio_blacklist = 0x7f120164;

    public static int settings_radio_whitelist = 0x7f120165;

    public static int settings_search_hint = 0x7f120166;

    public static int sort_newest_first = 0x7f120169;

    public static int sort_oldest_first = 0x7f12016a;

    public static int sorting_title = 0x7f12016b;

    public static int title_activity_about = 0x7f120171;

    public static int title_activity_settings = 0x7f120172;

    public static int title_app_list = 0x7f120173;

    public static int version_handling_all = 0x7f12017b;

    public static int version_handling_newest = 0x7f12017c;

    public static int version_handling_oldest = 0x7f12017d;

    public static int version_handling_title = 0x7f12017e;

    private string() {}
  }

  public static final class style {
    public static int AppTheme = 0x7f130009;

    public static int AppTheme_AppBarOverlay = 0x7f13000a;

    public static int AppTheme_NoActionBar = 0x7f13000b;

    public static int AppTheme_PopupOverlay = 0x7f13000c;

    public static int arca_dialog = 0x7f130483;

    private style() {}
  }

  public static final class xml {
    public static int settings = 0x7f150007;

    public static int shortcuts = 0x7f150008;

    private xml() {}
  }
}
