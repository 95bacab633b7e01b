/*
 * Maps string resource names to int ids as compile-time constants, with a private constructor so
 * the class only serves as a namespace. Every value starts with 0x7f10, and the values rise in the
 * same order as the names sort, though not by steps of one. These ids are what Android calls such
 * as Resources.getString or Context.getString take to look up the text.
 */
package ru.talnotec.guest.presentation;

public final class R$string {

  /**
   * Private and empty so no instance can be made; every member is static.
   */
  private R$string() {
  }

  /**
   * As static final ints with constant initializers, these are inlined by javac into every class
   * that reads them, so changing a value here has no effect on those classes until they are
   * recompiled too.
   */
  public final static int abc_action_bar_home_description = 0x7f100000;

  public final static int abc_action_bar_up_description = 0x7f100001;

  public final static int abc_action_menu_overflow_description = 0x7f100002;

  public final static int abc_action_mode_done = 0x7f100003;

  public final static int abc_activity_chooser_view_see_all = 0x7f100004;

  /**
   * abc_activity_chooser_view_see_all gets 0x7f100004, one below this name, because the underscore
   * (code 95) ranks below the letter c (code 99).
   */
  public final static int abc_activitychooserview_choose_application = 0x7f100005;

  /**
   * Adjacent ids such as abc_capital_off 0x7f100006 and abc_capital_on 0x7f100007 follow from sort
   * order alone; nothing here links the two values.
   */
  public final static int abc_capital_off = 0x7f100006;

  public final static int abc_capital_on = 0x7f100007;

  /**
   * The abc_font_family entries run without a break from 0x7f100008 to 0x7f100013, twelve ids for
   * twelve names.
   */
  public final static int abc_font_family_body_1_material = 0x7f100008;

  public final static int abc_font_family_body_2_material = 0x7f100009;

  public final static int abc_font_family_button_material = 0x7f10000a;

  public final static int abc_font_family_caption_material = 0x7f10000b;

  public final static int abc_font_family_display_1_material = 0x7f10000c;

  public final static int abc_font_family_display_2_material = 0x7f10000d;

  public final static int abc_font_family_display_3_material = 0x7f10000e;

  public final static int abc_font_family_display_4_material = 0x7f10000f;

  public final static int abc_font_family_headline_material = 0x7f100010;

  public final static int abc_font_family_menu_material = 0x7f100011;

  public final static int abc_font_family_subhead_material = 0x7f100012;

  public final static int abc_font_family_title_material = 0x7f100013;

  public final static int abc_menu_alt_shortcut_label = 0x7f100014;

  public final static int abc_menu_ctrl_shortcut_label = 0x7f100015;

  public final static int abc_menu_delete_shortcut_label = 0x7f100016;

  public final static int abc_menu_enter_shortcut_label = 0x7f100017;

  public final static int abc_menu_function_shortcut_label = 0x7f100018;

  public final static int abc_menu_meta_shortcut_label = 0x7f100019;

  public final static int abc_menu_shift_shortcut_label = 0x7f10001a;

  public final static int abc_menu_space_shortcut_label = 0x7f10001b;

  public final static int abc_menu_sym_shortcut_label = 0x7f10001c;

  public final static int abc_prepend_shortcut_label = 0x7f10001d;

  public final static int abc_search_hint = 0x7f10001e;

  public final static int abc_searchview_description_clear = 0x7f10001f;

  public final static int abc_searchview_description_query = 0x7f100020;

  public final static int abc_searchview_description_search = 0x7f100021;

  public final static int abc_searchview_description_submit = 0x7f100022;

  public final static int abc_searchview_description_voice = 0x7f100023;

  public final static int abc_shareactionprovider_share_with = 0x7f100024;

  public final static int abc_shareactionprovider_share_with_application = 0x7f100025;

  public final static int abc_toolbar_collapse_description = 0x7f100026;

  /**
   * Sorting places actual_order_warning after abc_toolbar_collapse_description, yet its id
   * 0x7f10003a is twenty above 0x7f100026, so no id can be worked out from a neighbour's.
   */
  public final static int actual_order_warning = 0x7f10003a;

  public final static int alert_order_not_editable = 0x7f10003e;

  /**
   * In decimal, as logs and debuggers show it, app_name 0x7f10003f is 2131755071: 0x7f100000 is
   * 2131755008, and 0x3f adds 63.
   */
  public final static int app_name = 0x7f10003f;

  public final static int confirm_comment_saved = 0x7f100062;

  public final static int confirm_connect_order_success = 0x7f100063;

  public final static int confirm_paying_order_success = 0x7f100064;

  public final static int confirm_request_booking_success = 0x7f100065;

  public final static int confirm_restoring_success = 0x7f100066;

  public final static int confirm_saving_success = 0x7f100067;

  public final static int confirm_sending_order_success = 0x7f100068;

  public final static int confirm_sending_request = 0x7f100069;

  public final static int confirm_sending_review = 0x7f10006a;

  public final static int data_loading_failure = 0x7f10006f;

  public final static int delivery_prefix_apartment = 0x7f100073;

  public final static int delivery_prefix_city = 0x7f100074;

  public final static int delivery_prefix_entrance = 0x7f100075;

  public final static int delivery_prefix_floor = 0x7f100076;

  public final static int delivery_prefix_house = 0x7f100077;

  /**
   * Because every value is a distinct constant, the ids can serve as case labels in one switch;
   * two equal labels there would fail to compile.
   */
  public final static int error_no_order_items = 0x7f10008a;

  public final static int error_no_payment_url = 0x7f10008b;

  public final static int error_order_item_not_found = 0x7f10008c;

  public final static int error_product_not_found = 0x7f10008d;

  public final static int error_restaurant_empty = 0x7f10008e;

  public final static int error_sending_no_items = 0x7f10008f;

  public final static int error_table_not_found = 0x7f100090;

  public final static int estimate_button = 0x7f100091;

  public final static int favorites = 0x7f100094;

  public final static int hint_delivery_enter_address = 0x7f1000b6;

  public final static int hint_delivery_enter_field = 0x7f1000b7;

  public final static int hint_delivery_enter_name = 0x7f1000b8;

  public final static int hint_delivery_enter_phone = 0x7f1000b9;

  /**
   * hint_delivery_min_sum, 0x7f1000be, comes after hint_delivery_enter_phone 0x7f1000b9 because
   * enter sorts before min.
   */
  public final static int hint_delivery_min_sum = 0x7f1000be;

  /**
   * The four info_account_filling_required ids, 0x7f1000d4 to 0x7f1000d7, keep the order
   * first_run, for_booking, for_order, for_review, since fir sorts before for.
   */
  public final static int info_account_filling_required_first_run = 0x7f1000d4;

  public final static int info_account_filling_required_for_booking = 0x7f1000d5;

  public final static int info_account_filling_required_for_order = 0x7f1000d6;

  public final static int info_account_filling_required_for_review = 0x7f1000d7;

  public final static int info_birthday_validation = 0x7f1000d9;

  public final static int info_guests_count_validation = 0x7f1000db;

  public final static int info_item_specificities_changed = 0x7f1000dc;

  public final static int info_mail_validation = 0x7f1000dd;

  public final static int info_name_validation = 0x7f1000de;

  public final static int info_order_item_count_changed = 0x7f1000df;

  public final static int info_phone_validation = 0x7f1000e1;

  public final static int info_product_added = 0x7f1000e2;

  public final static int no_dishes_found = 0x7f1000fd;

  public final static int no_network_exception_warning = 0x7f1000fe;

  public final static int notification_title_pending_order = 0x7f1000ff;

  public final static int object_not_found = 0x7f100102;

  public final static int payment_failed = 0x7f10010c;

  /**
   * Sorting is by character code, so payment_type_card_offline 0x7f10010d precedes card_online
   * 0x7f10010e because f comes before n.
   */
  public final static int payment_type_card_offline = 0x7f10010d;

  public final static int payment_type_card_online = 0x7f10010e;

  public final static int payment_type_cash = 0x7f10010f;

  public final static int please_enter_correct_email = 0x7f100111;

  public final static int product_added_to_favorites = 0x7f100112;

  public final static int product_not_found = 0x7f100113;

  public final static int product_removed_from_favorites = 0x7f100114;

  /**
   * progress_load_restaurant_data 0x7f100115 sorts ahead of progress_loading_news 0x7f100116
   * because the underscore after load ranks below i.
   */
  public final static int progress_load_restaurant_data = 0x7f100115;

  public final static int progress_loading_news = 0x7f100116;

  public final static int progress_loading_order = 0x7f100117;

  public final static int progress_loading_restaurant = 0x7f100118;

  public final static int progress_order_connection = 0x7f100119;

  public final static int progress_paying_prepare_order = 0x7f10011a;

  public final static int progress_request_booking = 0x7f10011b;

  public final static int progress_restoring_data = 0x7f10011c;

  public final static int progress_saving_data = 0x7f10011d;

  public final static int progress_sending_items = 0x7f10011e;

  public final static int progress_sending_review = 0x7f10011f;

  public final static int progress_sending_service_request = 0x7f100120;

  public final static int search_menu_title = 0x7f10012f;

  public final static int shipping_pickup = 0x7f100133;

  public final static int status_bar_notification_info_overflow = 0x7f10013b;

  public final static int title_about_developer = 0x7f100142;

  public final static int title_app_version = 0x7f100149;

  public final static int title_delivery_persons_count = 0x7f100154;

  /**
   * title_menu 0x7f10015e comes before title_menu_delivery 0x7f10015f because a name that is a
   * prefix of another sorts first.
   */
  public final static int title_menu = 0x7f10015e;

  public final static int title_menu_delivery = 0x7f10015f;

  public final static int title_menu_pickup = 0x7f100161;

  public final static int title_menu_restaurant = 0x7f100162;

  public final static int title_no_discounts = 0x7f100164;

  public final static int title_payment_type = 0x7f10016c;

  public final static int title_privacy_policy = 0x7f10016d;

  public final static int title_product_review = 0x7f10016e;

  public final static int title_rate_app = 0x7f100170;

  /**
   * title_rating_disign takes 0x7f100171, right after title_rate_app 0x7f100170, as rate_ sorts
   * before rating.
   */
  public final static int title_rating_disign = 0x7f100171;

  public final static int title_rating_kitchen = 0x7f100172;

  public final static int title_rating_quality = 0x7f100173;

  public final static int title_rating_service = 0x7f100174;

  public final static int title_restaurant_review = 0x7f100177;

  public final static int title_search = 0x7f100179;

  /**
   * The zxing entries close the list with four consecutive ids, 0x7f100185 to 0x7f100188.
   */
  public final static int zxing_app_name = 0x7f100185;

  public final static int zxing_button_ok = 0x7f100186;

  public final static int zxing_msg_camera_framework_bug = 0x7f100187;

  /**
   * With a high byte of 0x7f, every id stays at or below 0x7fffffff, so all of them are positive
   * ints; the largest here is this one, 0x7f100188.
   */
  public final static int zxing_msg_default_status = 0x7f100188;
}
