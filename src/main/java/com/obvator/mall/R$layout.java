package com.obvator.mall;

/**
 * Layout resource ids, one per layout. Each value has the form 0xPPTTEEEE: package byte 0x7f, type
 * byte 0x0b (shared by every entry), and a 16-bit entry index in the low half. Every field is a
 * static final int with a constant initializer, so Java copies the value into each class that
 * reads it when that class is compiled. Code compiled against a different set of values keeps the
 * old numbers, so this class and all its callers must be built together.
 */
public final class R$layout {
        /**
         * The low 16 bits equal the field's position in this list, counting from zero. This first
         * entry has index 0x0000. In general, value = 0x7f0b0000 + position, so the twelfth field
         * (position 11, _xpopup_divider) is 0x7f0b000b.
         */
        public static final int _xpopup_adapter_text = 0x7f0b0000;
        /**
         * A name that extends an earlier one sorts right after it: _xpopup_adapter_text (0x0000)
         * comes before _xpopup_adapter_text_match (0x0001).
         */
        public static final int _xpopup_adapter_text_match = 0x7f0b0001;
        public static final int _xpopup_attach_impl_list = 0x7f0b0002;
        public static final int _xpopup_attach_popup_view = 0x7f0b0003;
        public static final int _xpopup_bottom_impl_list = 0x7f0b0004;
        public static final int _xpopup_bottom_popup_view = 0x7f0b0005;
        public static final int _xpopup_bubble_attach_popup_view = 0x7f0b0006;
        public static final int _xpopup_center_impl_confirm = 0x7f0b0007;
        public static final int _xpopup_center_impl_list = 0x7f0b0008;
        public static final int _xpopup_center_impl_loading = 0x7f0b0009;
        public static final int _xpopup_center_popup_view = 0x7f0b000a;
        public static final int _xpopup_divider = 0x7f0b000b;
        public static final int _xpopup_drawer_popup_view = 0x7f0b000c;
        public static final int _xpopup_fullscreen_popup_view = 0x7f0b000d;
        public static final int _xpopup_image_viewer_popup_view = 0x7f0b000e;
        public static final int _xpopup_partshadow_popup_view = 0x7f0b000f;
        public static final int _xpopup_position_popup_view = 0x7f0b0010;
        /**
         * The names starting with an underscore take indices 0x0000 to 0x0010 because '_' (0x5f)
         * sorts before every lowercase letter (0x61 and up). So abc_action_bar_title_item is the
         * first name that starts with a letter, at position 17 = 0x11.
         */
        public static final int abc_action_bar_title_item = 0x7f0b0011;
        public static final int abc_action_bar_up_container = 0x7f0b0012;
        public static final int abc_action_menu_item_layout = 0x7f0b0013;
        public static final int abc_action_menu_layout = 0x7f0b0014;
        public static final int abc_action_mode_bar = 0x7f0b0015;
        public static final int abc_action_mode_close_item_material = 0x7f0b0016;
        public static final int abc_activity_chooser_view = 0x7f0b0017;
        public static final int abc_activity_chooser_view_list_item = 0x7f0b0018;
        public static final int abc_alert_dialog_button_bar_material = 0x7f0b0019;
        public static final int abc_alert_dialog_material = 0x7f0b001a;
        public static final int abc_alert_dialog_title_material = 0x7f0b001b;
        public static final int abc_cascading_menu_item_layout = 0x7f0b001c;
        public static final int abc_dialog_title_material = 0x7f0b001d;
        public static final int abc_expanded_menu_layout = 0x7f0b001e;
        public static final int abc_list_menu_item_checkbox = 0x7f0b001f;
        public static final int abc_list_menu_item_icon = 0x7f0b0020;
        public static final int abc_list_menu_item_layout = 0x7f0b0021;
        public static final int abc_list_menu_item_radio = 0x7f0b0022;
        public static final int abc_popup_menu_header_item_layout = 0x7f0b0023;
        public static final int abc_popup_menu_item_layout = 0x7f0b0024;
        public static final int abc_screen_content_include = 0x7f0b0025;
        public static final int abc_screen_simple = 0x7f0b0026;
        public static final int abc_screen_simple_overlay_action_mode = 0x7f0b0027;
        public static final int abc_screen_toolbar = 0x7f0b0028;
        public static final int abc_search_dropdown_item_icons_2line = 0x7f0b0029;
        public static final int abc_search_view = 0x7f0b002a;
        public static final int abc_select_dialog_material = 0x7f0b002b;
        public static final int abc_tooltip = 0x7f0b002c;
        /**
         * The ids are dense, with no gaps: each name is exactly one more than the name before it.
         * A layout added in sorted order between two existing names would raise every later value
         * by one. For that reason, a stored or transmitted id is only meaningful within one build.
         */
        public static final int activity_aboutus = 0x7f0b002d;
        public static final int activity_account_help = 0x7f0b002e;
        public static final int activity_account_record = 0x7f0b002f;
        public static final int activity_add_account_bank = 0x7f0b0030;
        public static final int activity_add_email_one = 0x7f0b0031;
        public static final int activity_add_email_success = 0x7f0b0032;
        public static final int activity_add_email_two = 0x7f0b0033;
        public static final int activity_adress = 0x7f0b0034;
        public static final int activity_adress_edit = 0x7f0b0035;
        public static final int activity_after_detail = 0x7f0b0036;
        public static final int activity_after_express_detail = 0x7f0b0037;
        public static final int activity_after_pro = 0x7f0b0038;
        public static final int activity_after_return = 0x7f0b0039;
        public static final int activity_after_success = 0x7f0b003a;
        public static final int activity_ali_tran_detail = 0x7f0b003b;
        public static final int activity_all_contractl = 0x7f0b003c;
        public static final int activity_apply_invoce = 0x7f0b003d;
        public static final int activity_apply_invoce_detail = 0x7f0b003e;
        public static final int activity_apply_user_check = 0x7f0b003f;
        public static final int activity_argument_company = 0x7f0b0040;
        public static final int activity_argument_one = 0x7f0b0041;
        public static final int activity_argument_two = 0x7f0b0042;
        public static final int activity_articel_info = 0x7f0b0043;
        public static final int activity_audit_detail = 0x7f0b0044;
        public static final int activity_audit_detail_blk = 0x7f0b0045;
        public static final int activity_balance_tran_detail = 0x7f0b0046;
        public static final int activity_cancel_after = 0x7f0b0047;
        public static final int activity_cancellation = 0x7f0b0048;
        public static final int activity_cart = 0x7f0b0049;
        public static final int activity_cash_out_one = 0x7f0b004a;
        public static final int activity_cash_out_two = 0x7f0b004b;
        public static final int activity_cashout_tran_detail = 0x7f0b004c;
        public static final int activity_change_invoce = 0x7f0b004d;
        public static final int activity_check_stand = 0x7f0b004e;
        public static final int activity_check_user = 0x7f0b004f;
        public static final int activity_collection_product = 0x7f0b0050;
        public static final int activity_collection_shop = 0x7f0b0051;
        public static final int activity_collection_sub = 0x7f0b0052;
        public static final int activity_color = 0x7f0b0053;
        public static final int activity_color_album = 0x7f0b0054;
        public static final int activity_color_detail = 0x7f0b0055;
        public static final int activity_color_detail_blk = 0x7f0b0056;
        public static final int activity_color_pdf_web = 0x7f0b0057;
        public static final int activity_color_select = 0x7f0b0058;
        public static final int activity_color_title = 0x7f0b0059;
        public static final int activity_common = 0x7f0b005a;
        public static final int activity_contract_record = 0x7f0b005b;
        public static final int activity_coupon_center = 0x7f0b005c;
        public static final int activity_coupon_detail = 0x7f0b005d;
        public static final int activity_coupon_product = 0x7f0b005e;
        public static final int activity_edit_color_card = 0x7f0b005f;
        public static final int activity_express_detail = 0x7f0b0060;
        public static final int activity_forget_password = 0x7f0b0061;
        public static final int activity_fund_tran_detail = 0x7f0b0062;
        public static final int activity_fund_tran_record = 0x7f0b0063;
        public static final int activity_goods_qa = 0x7f0b0064;
        public static final int activity_guid = 0x7f0b0065;
        public static final int activity_invoce = 0x7f0b0066;
        public static final int activity_invoce_detail = 0x7f0b0067;
        public static final int activity_invoce_edit = 0x7f0b0068;
        public static final int activity_invoice_express_detail = 0x7f0b0069;
        public static final int activity_invoice_order = 0x7f0b006a;
        public static final int activity_law = 0x7f0b006b;
        public static final int activity_log = 0x7f0b006c;
        public static final int activity_login = 0x7f0b006d;
        public static final int activity_login_help = 0x7f0b006e;
        /**
         * Order is plain character order, not word order. activity_login_help (0x6e) comes before
         * activity_login_new (0x6f) because 'h' < 'n'. activity_login (0x6d) comes first because a
         * name sorts before any longer name it is a prefix of.
         */
        public static final int activity_login_new = 0x7f0b006f;
        public static final int activity_ma_search_resoult = 0x7f0b0070;
        public static final int activity_main = 0x7f0b0071;
        public static final int activity_market = 0x7f0b0072;
        public static final int activity_message = 0x7f0b0073;
        public static final int activity_message_detail = 0x7f0b0074;
        public static final int activity_my_account = 0x7f0b0075;
        public static final int activity_my_coupon = 0x7f0b0076;
        public static final int activity_new_product = 0x7f0b0077;
        public static final int activity_normal_order = 0x7f0b0078;
        public static final int activity_object = 0x7f0b0079;
        public static final int activity_offline_pay = 0x7f0b007a;
        public static final int activity_offline_tran_detail = 0x7f0b007b;
        public static final int activity_open_account = 0x7f0b007c;
        public static final int activity_open_account_result = 0x7f0b007d;
        public static final int activity_order = 0x7f0b007e;
        public static final int activity_order_after = 0x7f0b007f;
        public static final int activity_order_cancel = 0x7f0b0080;
        public static final int activity_order_complete = 0x7f0b0081;
        public static final int activity_order_confirme = 0x7f0b0082;
        public static final int activity_order_detail = 0x7f0b0083;
        public static final int activity_order_detail_blk = 0x7f0b0084;
        public static final int activity_order_get = 0x7f0b0085;
        public static final int activity_order_pay = 0x7f0b0086;
        public static final int activity_order_send = 0x7f0b0087;
        public static final int activity_order_trial = 0x7f0b0088;
        public static final int activity_org_agent_check = 0x7f0b0089;
        public static final int activity_org_check_result = 0x7f0b008a;
        public static final int activity_org_check_result_ing = 0x7f0b008b;
        public static final int activity_org_check_success = 0x7f0b008c;
        public static final int activity_org_check_type = 0x7f0b008d;
        public static final int activity_org_lg_face_check = 0x7f0b008e;
        public static final int activity_org_lg_mobile_check = 0x7f0b008f;
        public static final int activity_org_money_check = 0x7f0b0090;
        public static final int activity_org_money_reverse_check = 0x7f0b0091;
        public static final int activity_org_reverse_money = 0x7f0b0092;
        public static final int activity_organization_info = 0x7f0b0093;
        public static final int activity_pay_success = 0x7f0b0094;
        public static final int activity_payment_code = 0x7f0b0095;
        public static final int activity_payment_word = 0x7f0b0096;
        public static final int activity_pdf_web = 0x7f0b0097;
        public static final int activity_photo_video = 0x7f0b0098;
        public static final int activity_product_detail = 0x7f0b0099;
        public static final int activity_product_detail_blk = 0x7f0b009a;
        public static final int activity_product_notice = 0x7f0b009b;
        public static final int activity_qd_web = 0x7f0b009c;
        public static final int activity_rc_market = 0x7f0b009d;
        public static final int activity_rechange = 0x7f0b009e;
        public static final int activity_rechange_tran_detail = 0x7f0b009f;
        public static final int activity_refund_tran_detail = 0x7f0b00a0;
        public static final int activity_report = 0x7f0b00a1;
        public static final int activity_report_reason = 0x7f0b00a2;
        public static final int activity_search = 0x7f0b00a3;
        public static final int activity_search_bank = 0x7f0b00a4;
        public static final int activity_search_cont_resoult = 0x7f0b00a5;
        public static final int activity_search_open_bank = 0x7f0b00a6;
        public static final int activity_search_order_resoult = 0x7f0b00a7;
        public static final int activity_search_product = 0x7f0b00a8;
        public static final int activity_search_resoult = 0x7f0b00a9;
        public static final int activity_search_sub_resoult = 0x7f0b00aa;
        /**
         * activity_series_subject (0xab) comes before activity_series_subject_fe, _ti and _zg
         * (0xac to 0xae) by the same prefix rule. The suffixed names are then ordered by their
         * suffix letters.
         */
        public static final int activity_series_subject = 0x7f0b00ab;
        public static final int activity_series_subject_fe = 0x7f0b00ac;
        public static final int activity_series_subject_ti = 0x7f0b00ad;
        public static final int activity_series_subject_zg = 0x7f0b00ae;
        public static final int activity_set_payword_success = 0x7f0b00af;
        public static final int activity_setting = 0x7f0b00b0;
        public static final int activity_shop_detail = 0x7f0b00b1;
        public static final int activity_shop_info = 0x7f0b00b2;
        public static final int activity_shop_search_product = 0x7f0b00b3;
        public static final int activity_show_3d = 0x7f0b00b4;
        public static final int activity_splash = 0x7f0b00b5;
        public static final int activity_sub_cash_out_success = 0x7f0b00b6;
        public static final int activity_sub_open_account = 0x7f0b00b7;
        public static final int activity_sub_search = 0x7f0b00b8;
        public static final int activity_subject = 0x7f0b00b9;
        public static final int activity_subject_info = 0x7f0b00ba;
        public static final int activity_submit_argument_success = 0x7f0b00bb;
        public static final int activity_submit_back_lg = 0x7f0b00bc;
        public static final int activity_submit_success = 0x7f0b00bd;
        public static final int activity_submit_trial_success = 0x7f0b00be;
        public static final int activity_suggestion = 0x7f0b00bf;
        public static final int activity_temp = 0x7f0b00c0;
        public static final int activity_trial_order = 0x7f0b00c1;
        public static final int activity_trial_order_detail = 0x7f0b00c2;
        public static final int activity_trial_product = 0x7f0b00c3;
        public static final int activity_update_email_one = 0x7f0b00c4;
        public static final int activity_update_email_success = 0x7f0b00c5;
        public static final int activity_update_email_two = 0x7f0b00c6;
        public static final int activity_update_mobile_success = 0x7f0b00c7;
        public static final int activity_update_password = 0x7f0b00c8;
        public static final int activity_update_password_success = 0x7f0b00c9;
        public static final int activity_update_payword_success = 0x7f0b00ca;
        public static final int activity_update_phone_one = 0x7f0b00cb;
        public static final int activity_update_phone_two = 0x7f0b00cc;
        public static final int activity_update_psw_one = 0x7f0b00cd;
        public static final int activity_update_psw_two = 0x7f0b00ce;
        public static final int activity_user_check = 0x7f0b00cf;
        public static final int activity_user_check_result = 0x7f0b00d0;
        public static final int activity_user_detail = 0x7f0b00d1;
        public static final int activity_user_info = 0x7f0b00d2;
        public static final int activity_user_name = 0x7f0b00d3;
        public static final int activity_user_slogansign = 0x7f0b00d4;
        public static final int activity_vr = 0x7f0b00d5;
        public static final int activity_web = 0x7f0b00d6;
        public static final int activity_webview = 0x7f0b00d7;
        public static final int activity_wechat_pay_result = 0x7f0b00d8;
        public static final int activity_wx_tran_detail = 0x7f0b00d9;
        public static final int activity_xie_yi = 0x7f0b00da;
        public static final int activity_xieyi_info = 0x7f0b00db;
        public static final int activity_zing_scan = 0x7f0b00dc;
        /**
         * Names are grouped only by alphabetical position, not by which module or screen uses
         * them. A prefix such as authsdk_, design_ or jz_ is part of the name and has no effect on
         * the value beyond its sort position.
         */
        public static final int authsdk_dialog_layout = 0x7f0b00dd;
        public static final int authsdk_loading_dialog_layout = 0x7f0b00de;
        public static final int banner_image = 0x7f0b00df;
        public static final int banner_video = 0x7f0b00e0;
        public static final int color_detail_title = 0x7f0b00e1;
        public static final int cool_title = 0x7f0b00e2;
        public static final int custom_dialog = 0x7f0b00e3;
        public static final int custom_full_port = 0x7f0b00e4;
        public static final int design_bottom_navigation_item = 0x7f0b00e5;
        public static final int design_bottom_sheet_dialog = 0x7f0b00e6;
        public static final int design_layout_snackbar = 0x7f0b00e7;
        public static final int design_layout_snackbar_include = 0x7f0b00e8;
        public static final int design_layout_tab_icon = 0x7f0b00e9;
        public static final int design_layout_tab_text = 0x7f0b00ea;
        public static final int design_menu_item_action_area = 0x7f0b00eb;
        public static final int design_navigation_item = 0x7f0b00ec;
        public static final int design_navigation_item_header = 0x7f0b00ed;
        public static final int design_navigation_item_separator = 0x7f0b00ee;
        public static final int design_navigation_item_subheader = 0x7f0b00ef;
        public static final int design_navigation_menu = 0x7f0b00f0;
        public static final int design_navigation_menu_item = 0x7f0b00f1;
        public static final int design_text_input_end_icon = 0x7f0b00f2;
        public static final int design_text_input_start_icon = 0x7f0b00f3;
        public static final int dialog_log = 0x7f0b00f4;
        public static final int downloading_layout = 0x7f0b00f5;
        public static final int fragment_cart = 0x7f0b00f6;
        public static final int fragment_category = 0x7f0b00f7;
        public static final int fragment_color_card = 0x7f0b00f8;
        public static final int fragment_contract = 0x7f0b00f9;
        public static final int fragment_home = 0x7f0b00fa;
        public static final int fragment_ma_category = 0x7f0b00fb;
        public static final int fragment_mine = 0x7f0b00fc;
        public static final int fragment_object = 0x7f0b00fd;
        public static final int fragment_order = 0x7f0b00fe;
        public static final int fragment_order_after_sale = 0x7f0b00ff;
        public static final int fragment_order_after_sale_record = 0x7f0b0100;
        public static final int fragment_order_invoice = 0x7f0b0101;
        public static final int fragment_photo = 0x7f0b0102;
        public static final int fragment_pro_coupon = 0x7f0b0103;
        public static final int fragment_result = 0x7f0b0104;
        public static final int fragment_search_art = 0x7f0b0105;
        public static final int fragment_search_product = 0x7f0b0106;
        public static final int fragment_search_shop = 0x7f0b0107;
        public static final int fragment_search_subject = 0x7f0b0108;
        public static final int fragment_video = 0x7f0b0109;
        /**
         * include_pickerview_topbar and include_viewpager are ids for layout files like the
         * others. The int value does not tell whether a file is meant for an <include> tag or for
         * direct inflation.
         */
        public static final int include_pickerview_topbar = 0x7f0b010a;
        public static final int include_viewpager = 0x7f0b010b;
        public static final int item_ac_bank_delete = 0x7f0b010c;
        public static final int item_account_bank = 0x7f0b010d;
        public static final int item_account_record = 0x7f0b010e;
        public static final int item_address_edit = 0x7f0b010f;
        public static final int item_after_voucher = 0x7f0b0110;
        public static final int item_all_color = 0x7f0b0111;
        public static final int item_brand = 0x7f0b0112;
        public static final int item_cart_delete = 0x7f0b0113;
        public static final int item_cart_goods = 0x7f0b0114;
        public static final int item_cart_title = 0x7f0b0115;
        public static final int item_cash_out_bank = 0x7f0b0116;
        public static final int item_category = 0x7f0b0117;
        public static final int item_category_coupon = 0x7f0b0118;
        public static final int item_category_goods = 0x7f0b0119;
        public static final int item_category_title = 0x7f0b011a;
        public static final int item_category_trial_name = 0x7f0b011b;
        public static final int item_check_detail = 0x7f0b011c;
        public static final int item_check_schedul = 0x7f0b011d;
        public static final int item_choose_city = 0x7f0b011e;
        public static final int item_collect_subject = 0x7f0b011f;
        public static final int item_collection_product = 0x7f0b0120;
        public static final int item_collection_shop = 0x7f0b0121;
        public static final int item_color_card_album = 0x7f0b0122;
        public static final int item_color_qualify = 0x7f0b0123;
        public static final int item_color_spc = 0x7f0b0124;
        public static final int item_color_title = 0x7f0b0125;
        public static final int item_concat = 0x7f0b0126;
        public static final int item_contract_rc = 0x7f0b0127;
        public static final int item_contractl = 0x7f0b0128;
        public static final int item_coupon_center = 0x7f0b0129;
        public static final int item_coupon_last = 0x7f0b012a;
        public static final int item_coupon_my = 0x7f0b012b;
        public static final int item_coupon_shop = 0x7f0b012c;
        public static final int item_coupon_used = 0x7f0b012d;
        public static final int item_edit_my_card = 0x7f0b012e;
        public static final int item_express = 0x7f0b012f;
        public static final int item_fund_tran_record = 0x7f0b0130;
        public static final int item_goods_qa = 0x7f0b0131;
        public static final int item_guige = 0x7f0b0132;
        public static final int item_index_ad = 0x7f0b0133;
        public static final int item_index_banner = 0x7f0b0134;
        public static final int item_index_entrance = 0x7f0b0135;
        public static final int item_index_goods = 0x7f0b0136;
        public static final int item_index_ma_recommand = 0x7f0b0137;
        public static final int item_index_product = 0x7f0b0138;
        public static final int item_index_product_info = 0x7f0b0139;
        public static final int item_index_product_new = 0x7f0b013a;
        public static final int item_index_product_recmd = 0x7f0b013b;
        public static final int item_index_recommand = 0x7f0b013c;
        public static final int item_index_series = 0x7f0b013d;
        public static final int item_index_sub = 0x7f0b013e;
        public static final int item_index_subject = 0x7f0b013f;
        public static final int item_index_trial = 0x7f0b0140;
        public static final int item_invoce_product = 0x7f0b0141;
        public static final int item_ladder_price = 0x7f0b0142;
        public static final int item_list_city = 0x7f0b0143;
        public static final int item_list_product = 0x7f0b0144;
        public static final int item_list_title = 0x7f0b0145;
        public static final int item_log = 0x7f0b0146;
        /**
         * item_ma_list_product (0x147) sorts before item_market_home_product (0x148) because the
         * '_' after "ma" is lower than the 'r' in "market". This matches the rule that put the
         * _xpopup names first.
         */
        public static final int item_ma_list_product = 0x7f0b0147;
        public static final int item_market_home_product = 0x7f0b0148;
        public static final int item_market_index_category = 0x7f0b0149;
        public static final int item_message = 0x7f0b014a;
        public static final int item_mine_entrance = 0x7f0b014b;
        public static final int item_mine_point = 0x7f0b014c;
        public static final int item_msg = 0x7f0b014d;
        public static final int item_my_address = 0x7f0b014e;
        public static final int item_my_card = 0x7f0b014f;
        public static final int item_my_card_title = 0x7f0b0150;
        public static final int item_normal_order_coupon = 0x7f0b0151;
        public static final int item_normal_order_coupon_un = 0x7f0b0152;
        public static final int item_normal_order_goods = 0x7f0b0153;
        public static final int item_normal_order_pro_title = 0x7f0b0154;
        public static final int item_normal_order_title = 0x7f0b0155;
        public static final int item_order_after_record = 0x7f0b0156;
        public static final int item_order_after_record_pro = 0x7f0b0157;
        public static final int item_order_after_record_pro_blk = 0x7f0b0158;
        public static final int item_order_after_sale = 0x7f0b0159;
        public static final int item_order_goods = 0x7f0b015a;
        public static final int item_order_invoice = 0x7f0b015b;
        public static final int item_order_title = 0x7f0b015c;
        public static final int item_order_trial = 0x7f0b015d;
        public static final int item_pinbao = 0x7f0b015e;
        public static final int item_pinzhi = 0x7f0b015f;
        public static final int item_pro_info = 0x7f0b0160;
        public static final int item_pro_qa = 0x7f0b0161;
        public static final int item_product_new = 0x7f0b0162;
        public static final int item_report_reason = 0x7f0b0163;
        public static final int item_return_pic = 0x7f0b0164;
        public static final int item_search_bank = 0x7f0b0165;
        public static final int item_search_his = 0x7f0b0166;
        public static final int item_search_index_subject = 0x7f0b0167;
        public static final int item_search_shop = 0x7f0b0168;
        public static final int item_search_subject_artile = 0x7f0b0169;
        public static final int item_sec_color = 0x7f0b016a;
        public static final int item_series_subject = 0x7f0b016b;
        public static final int item_series_subject_item = 0x7f0b016c;
        public static final int item_shop_img = 0x7f0b016d;
        public static final int item_shop_pro = 0x7f0b016e;
        public static final int item_shop_product_info = 0x7f0b016f;
        public static final int item_sub_order_goods = 0x7f0b0170;
        public static final int item_subject_artile = 0x7f0b0171;
        public static final int item_suggestion_reason = 0x7f0b0172;
        public static final int item_trial_category = 0x7f0b0173;
        public static final int item_trial_product_info = 0x7f0b0174;
        public static final int item_vr = 0x7f0b0175;
        public static final int jz_dialog_brightness = 0x7f0b0176;
        public static final int jz_dialog_progress = 0x7f0b0177;
        public static final int jz_dialog_volume = 0x7f0b0178;
        public static final int jz_layout_clarity = 0x7f0b0179;
        public static final int jz_layout_clarity_item = 0x7f0b017a;
        public static final int jz_layout_std = 0x7f0b017b;
        public static final int layout_ac_delete_bank = 0x7f0b017c;
        public static final int layout_account_record_filter = 0x7f0b017d;
        public static final int layout_adress_popup = 0x7f0b017e;
        public static final int layout_adress_select = 0x7f0b017f;
        public static final int layout_after_note = 0x7f0b0180;
        public static final int layout_after_person = 0x7f0b0181;
        public static final int layout_after_phone = 0x7f0b0182;
        public static final int layout_after_reason = 0x7f0b0183;
        public static final int layout_area_data = 0x7f0b0184;
        public static final int layout_area_picker = 0x7f0b0185;
        public static final int layout_argument_data_end = 0x7f0b0186;
        public static final int layout_argument_data_start = 0x7f0b0187;
        public static final int layout_argument_position = 0x7f0b0188;
        public static final int layout_basepickerview = 0x7f0b0189;
        public static final int layout_birthday_data = 0x7f0b018a;
        public static final int layout_buyer_type = 0x7f0b018b;
        public static final int layout_call_phone = 0x7f0b018c;
        public static final int layout_cancel_after_memo = 0x7f0b018d;
        public static final int layout_cancel_after_reason = 0x7f0b018e;
        public static final int layout_cancellation = 0x7f0b018f;
        public static final int layout_cancellation_note = 0x7f0b0190;
        public static final int layout_cancellation_xieyi = 0x7f0b0191;
        public static final int layout_card_title = 0x7f0b0192;
        public static final int layout_cart_all_delete = 0x7f0b0193;
        public static final int layout_cart_clean = 0x7f0b0194;
        public static final int layout_cart_delete = 0x7f0b0195;
        public static final int layout_cart_guige = 0x7f0b0196;
        public static final int layout_category_toolbar = 0x7f0b0197;
        public static final int layout_check_money = 0x7f0b0198;
        public static final int layout_city_popup = 0x7f0b0199;
        public static final int layout_clean_cache = 0x7f0b019a;
        public static final int layout_color_delete_card = 0x7f0b019b;
        public static final int layout_color_filter = 0x7f0b019c;
        public static final int layout_company_info_show = 0x7f0b019d;
        public static final int layout_contact_his = 0x7f0b019e;
        public static final int layout_coupon_center = 0x7f0b019f;
        public static final int layout_coupon_detail = 0x7f0b01a0;
        public static final int layout_coupon_normal_order = 0x7f0b01a1;
        public static final int layout_coupon_note = 0x7f0b01a2;
        public static final int layout_del_cancellation_apply = 0x7f0b01a3;
        public static final int layout_del_cancellation_note = 0x7f0b01a4;
        /**
         * layout_empty80 (0x1a5) and layout_empty80_sub (0x1a6) are separate layouts with separate
         * ids. Changing one does not change the other's value.
         */
        public static final int layout_empty80 = 0x7f0b01a5;
        public static final int layout_empty80_sub = 0x7f0b01a6;
        public static final int layout_footer = 0x7f0b01a7;
        public static final int layout_fund_record_filter = 0x7f0b01a8;
        public static final int layout_gender = 0x7f0b01a9;
        public static final int layout_goods_memo = 0x7f0b01aa;
        public static final int layout_goods_memo_show = 0x7f0b01ab;
        public static final int layout_index_navigation = 0x7f0b01ac;
        public static final int layout_login_toolbar = 0x7f0b01ad;
        public static final int layout_normal_toolbar = 0x7f0b01ae;
        public static final int layout_order_realname_popup = 0x7f0b01af;
        public static final int layout_other_login = 0x7f0b01b0;
        public static final int layout_password = 0x7f0b01b1;
        public static final int layout_pay_note = 0x7f0b01b2;
        public static final int layout_photo_camera = 0x7f0b01b3;
        public static final int layout_pro_cancel_after = 0x7f0b01b4;
        public static final int layout_pro_cancel_order = 0x7f0b01b5;
        public static final int layout_pro_coupon_popup = 0x7f0b01b6;
        public static final int layout_pro_delete_address = 0x7f0b01b7;
        public static final int layout_pro_delete_collection = 0x7f0b01b8;
        public static final int layout_pro_delete_order = 0x7f0b01b9;
        public static final int layout_pro_filter = 0x7f0b01ba;
        public static final int layout_pro_get_order = 0x7f0b01bb;
        public static final int layout_pro_guige = 0x7f0b01bc;
        public static final int layout_pro_info = 0x7f0b01bd;
        public static final int layout_pro_jiaoyi = 0x7f0b01be;
        public static final int layout_pro_kefu = 0x7f0b01bf;
        public static final int layout_product_toolbar = 0x7f0b01c0;
        public static final int layout_realname_popup = 0x7f0b01c1;
        public static final int layout_reason_show = 0x7f0b01c2;
        public static final int layout_rechange_receipt = 0x7f0b01c3;
        public static final int layout_record_data = 0x7f0b01c4;
        public static final int layout_refund_money = 0x7f0b01c5;
        public static final int layout_report_note = 0x7f0b01c6;
        public static final int layout_select_lg = 0x7f0b01c7;
        public static final int layout_serach_cont = 0x7f0b01c8;
        public static final int layout_serach_order = 0x7f0b01c9;
        public static final int layout_serach_pro = 0x7f0b01ca;
        public static final int layout_share_album = 0x7f0b01cb;
        public static final int layout_shop_pro_filter = 0x7f0b01cc;
        public static final int layout_shop_report = 0x7f0b01cd;
        public static final int layout_shop_serach_pro = 0x7f0b01ce;
        public static final int layout_show_back_address = 0x7f0b01cf;
        public static final int layout_state_view = 0x7f0b01d0;
        public static final int layout_subject_note = 0x7f0b01d1;
        public static final int layout_suggestion_item = 0x7f0b01d2;
        public static final int layout_suggestion_note = 0x7f0b01d3;
        public static final int layout_suggestion_reason = 0x7f0b01d4;
        public static final int layout_sure_apply_invoice = 0x7f0b01d5;
        public static final int layout_sure_cancel_invoice = 0x7f0b01d6;
        public static final int layout_take_after = 0x7f0b01d7;
        public static final int layout_take_refund = 0x7f0b01d8;
        public static final int layout_tb_item = 0x7f0b01d9;
        /**
         * This field is an ordinary constant like the rest. Nothing in its int value keeps it out
         * of an app build.
         */
        public static final int layout_test = 0x7f0b01da;
        public static final int layout_time_picker = 0x7f0b01db;
        public static final int layout_trial_cancel_order = 0x7f0b01dc;
        public static final int layout_trial_jiaoyi = 0x7f0b01dd;
        public static final int layout_trial_pro_filter = 0x7f0b01de;
        public static final int layout_trial_pro_filter_blk = 0x7f0b01df;
        public static final int layout_unargument_popup = 0x7f0b01e0;
        public static final int layout_update_app = 0x7f0b01e1;
        public static final int layout_update_app_base = 0x7f0b01e2;
        public static final int layout_user_check_type = 0x7f0b01e3;
        public static final int layout_white_state_view = 0x7f0b01e4;
        public static final int list_text_with_image = 0x7f0b01e5;
        public static final int loading_row = 0x7f0b01e6;
        public static final int material_chip_input_combo = 0x7f0b01e7;
        public static final int material_clock_display = 0x7f0b01e8;
        public static final int material_clock_display_divider = 0x7f0b01e9;
        public static final int material_clock_period_toggle = 0x7f0b01ea;
        public static final int material_clock_period_toggle_land = 0x7f0b01eb;
        public static final int material_clockface_textview = 0x7f0b01ec;
        public static final int material_clockface_view = 0x7f0b01ed;
        public static final int material_radial_view_group = 0x7f0b01ee;
        public static final int material_textinput_timepicker = 0x7f0b01ef;
        public static final int material_time_chip = 0x7f0b01f0;
        public static final int material_time_input = 0x7f0b01f1;
        public static final int material_timepicker = 0x7f0b01f2;
        public static final int material_timepicker_dialog = 0x7f0b01f3;
        public static final int material_timepicker_textinput_display = 0x7f0b01f4;
        public static final int mtrl_alert_dialog = 0x7f0b01f5;
        public static final int mtrl_alert_dialog_actions = 0x7f0b01f6;
        public static final int mtrl_alert_dialog_title = 0x7f0b01f7;
        public static final int mtrl_alert_select_dialog_item = 0x7f0b01f8;
        public static final int mtrl_alert_select_dialog_multichoice = 0x7f0b01f9;
        public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0b01fa;
        public static final int mtrl_calendar_day = 0x7f0b01fb;
        public static final int mtrl_calendar_day_of_week = 0x7f0b01fc;
        public static final int mtrl_calendar_days_of_week = 0x7f0b01fd;
        public static final int mtrl_calendar_horizontal = 0x7f0b01fe;
        public static final int mtrl_calendar_month = 0x7f0b01ff;
        public static final int mtrl_calendar_month_labeled = 0x7f0b0200;
        public static final int mtrl_calendar_month_navigation = 0x7f0b0201;
        public static final int mtrl_calendar_months = 0x7f0b0202;
        public static final int mtrl_calendar_vertical = 0x7f0b0203;
        public static final int mtrl_calendar_year = 0x7f0b0204;
        public static final int mtrl_layout_snackbar = 0x7f0b0205;
        public static final int mtrl_layout_snackbar_include = 0x7f0b0206;
        public static final int mtrl_navigation_rail_item = 0x7f0b0207;
        public static final int mtrl_picker_actions = 0x7f0b0208;
        public static final int mtrl_picker_dialog = 0x7f0b0209;
        public static final int mtrl_picker_fullscreen = 0x7f0b020a;
        public static final int mtrl_picker_header_dialog = 0x7f0b020b;
        public static final int mtrl_picker_header_fullscreen = 0x7f0b020c;
        public static final int mtrl_picker_header_selection_text = 0x7f0b020d;
        public static final int mtrl_picker_header_title_text = 0x7f0b020e;
        public static final int mtrl_picker_header_toggle = 0x7f0b020f;
        public static final int mtrl_picker_text_input_date = 0x7f0b0210;
        public static final int mtrl_picker_text_input_date_range = 0x7f0b0211;
        /**
         * The notification_ entries are layout ids too. A layout given to a notification or a
         * remote view still has to be resolvable by this package id (0x7f) when the system
         * inflates it.
         */
        public static final int notification_action = 0x7f0b0212;
        public static final int notification_action_tombstone = 0x7f0b0213;
        public static final int notification_template_custom_big = 0x7f0b0214;
        public static final int notification_template_icon_group = 0x7f0b0215;
        public static final int notification_template_part_chronometer = 0x7f0b0216;
        public static final int notification_template_part_time = 0x7f0b0217;
        public static final int pickerview_options = 0x7f0b0218;
        public static final int pickerview_time = 0x7f0b0219;
        public static final int popup_photo_one = 0x7f0b021a;
        public static final int popup_photo_video = 0x7f0b021b;
        public static final int popup_photo_video_color = 0x7f0b021c;
        public static final int popup_pic = 0x7f0b021d;
        public static final int qmui_bottom_sheet_dialog = 0x7f0b021e;
        public static final int qmui_common_list_item = 0x7f0b021f;
        public static final int qmui_empty_view = 0x7f0b0220;
        public static final int qmui_group_list_section_layout = 0x7f0b0221;
        public static final int scankit_dialog_layout = 0x7f0b0222;
        public static final int scankit_layout = 0x7f0b0223;
        public static final int scankit_zxl_capture = 0x7f0b0224;
        public static final int scankit_zxl_capture_customed = 0x7f0b0225;
        public static final int scankit_zxl_capture_new = 0x7f0b0226;
        public static final int select_dialog_item_material = 0x7f0b0227;
        public static final int select_dialog_multichoice_material = 0x7f0b0228;
        public static final int select_dialog_singlechoice_material = 0x7f0b0229;
        public static final int support_simple_spinner_dropdown_item = 0x7f0b022a;
        public static final int tab_item = 0x7f0b022b;
        /**
         * The test_ entries are numbered in the same sequence as the others. Removing them would
         * lower the value of every later name (text_view_... through widget_pns_...) by the number
         * of entries removed.
         */
        public static final int test_action_chip = 0x7f0b022c;
        public static final int test_chip_zero_corner_radius = 0x7f0b022d;
        public static final int test_design_checkbox = 0x7f0b022e;
        public static final int test_design_radiobutton = 0x7f0b022f;
        public static final int test_navigation_bar_item_layout = 0x7f0b0230;
        public static final int test_reflow_chipgroup = 0x7f0b0231;
        public static final int test_toolbar = 0x7f0b0232;
        public static final int test_toolbar_custom_background = 0x7f0b0233;
        public static final int test_toolbar_elevation = 0x7f0b0234;
        public static final int test_toolbar_surface = 0x7f0b0235;
        public static final int text_view_with_line_height_from_appearance = 0x7f0b0236;
        public static final int text_view_with_line_height_from_layout = 0x7f0b0237;
        public static final int text_view_with_line_height_from_style = 0x7f0b0238;
        public static final int text_view_with_theme_line_height = 0x7f0b0239;
        public static final int text_view_without_line_height = 0x7f0b023a;
        /**
         * Every value here is nonzero and has a nonzero package byte, so none of them can equal 0.
         * On Android, 0 means "no resource", so code that checks for 0 as a "not set" marker never
         * confuses it with a real layout here.
         */
        public static final int view_banner = 0x7f0b023b;
        public static final int view_banner_guid = 0x7f0b023c;
        public static final int view_color_banner = 0x7f0b023d;
        public static final int widget_pns_action_bar = 0x7f0b023e;
        public static final int widget_pns_optional_viewgroup = 0x7f0b023f;
        /**
         * The last entry has index 0x0240 = 576. That means this class defines 577 layout ids,
         * covering 0x7f0b0000 through 0x7f0b0240 with no gaps. The total must stay within the
         * 16-bit entry field, which holds at most 65536 entries for this type.
         */
        public static final int widget_pns_protocol = 0x7f0b0240;
    }
