package me.share;

public final class R {
	private R() {}

	public static final class anim {
		private anim() {}

		public static final int cp_rotate = 0x7f01001e;
		public static final int popup_alpha_enter = 0x7f01004b;
		public static final int popup_alpha_exit = 0x7f01004c;
		public static final int popup_down_enter = 0x7f01004d;
		public static final int popup_down_exit = 0x7f01004e;
		public static final int popup_up_enter = 0x7f01004f;
		public static final int popup_up_exit = 0x7f010050;
	}

	public static final class attr {
		private attr() {}

		public static final int bottomDrawable = 0x7f0400cf;
		public static final int bottomDrawableHeight = 0x7f0400d0;
		public static final int bottomDrawableWidth = 0x7f0400d1;
		public static final int et_search_hint_src = 0x7f04027d;
		public static final int et_search_isVisibility = 0x7f04027e;
		public static final int hintVisibility = 0x7f0402f5;
		public static final int iv_back_icon = 0x7f04035e;
		public static final int iv_back_icon_color = 0x7f04035f;
		public static final int iv_back_isVisibility = 0x7f040360;
		public static final int iv_btn_icon = 0x7f040361;
		public static final int iv_btn_icon_color = 0x7f040362;
		public static final int iv_btn_isVisibility = 0x7f040363;
		public static final int iv_btn_two_icon = 0x7f040364;
		public static final int iv_btn_two_icon_color = 0x7f040365;
		public static final int iv_btn_two_isVisibility = 0x7f040366;
		public static final int layoutId = 0x7f040384;
		public static final int leftDrawable = 0x7f0403cf;
		public static final int leftDrawableHeight = 0x7f0403d0;
		public static final int leftDrawableWidth = 0x7f0403d1;
		public static final int rightDrawable = 0x7f04056a;
		public static final int rightDrawableHeight = 0x7f04056b;
		public static final int rightDrawableWidth = 0x7f04056c;
		public static final int status_top = 0x7f040722;
		public static final int topDrawable = 0x7f040800;
		public static final int topDrawableHeight = 0x7f040801;
		public static final int topDrawableWidth = 0x7f040802;
		public static final int tv_left_color = 0x7f040821;
		public static final int tv_left_isBold = 0x7f040822;
		public static final int tv_left_size = 0x7f040823;
		public static final int tv_left_src = 0x7f040824;
		public static final int tv_right_color = 0x7f040825;
		public static final int tv_right_isBold = 0x7f040826;
		public static final int tv_right_size = 0x7f040827;
		public static final int tv_right_src = 0x7f040828;
		public static final int tv_title_color = 0x7f040829;
		public static final int tv_title_isBold = 0x7f04082a;
		public static final int tv_title_size = 0x7f04082b;
		public static final int tv_title_src = 0x7f04082c;
		public static final int view_background = 0x7f040869;
		public static final int view_line = 0x7f04086a;
	}

	public static final class color {
		private color() {}

		public static final int ban_transparent = 0x7f060022;
		public static final int ban_transparent2 = 0x7f060024;
		public static final int bgDefault_1 = 0x7f060025;
		public static final int bgDefault_2 = 0x7f060026;
		public static final int bgDefault_3 = 0x7f060027;
		public static final int bgDefault_4 = 0x7f060028;
		public static final int bgDefault_5 = 0x7f060029;
		public static final int bgDefault_6 = 0x7f06002a;
		public static final int colorMain = 0x7f060043;
		public static final int colorMain2 = 0x7f060044;
		public static final int colorMain3 = 0x7f060045;
		public static final int colorMain4 = 0x7f060046;
		public static final int color_0D0400 = 0x7f06004c;
		public static final int color_0d0400 = 0x7f06004d;
		public static final int color_543ECF = 0x7f06006f;
		public static final int color_B2B2B4 = 0x7f06008c;
		public static final int color_C1C0C3 = 0x7f060095;
		public static final int color_E8E8E8 = 0x7f0600ab;
		public static final int color_ECEEF1 = 0x7f0600ac;
		public static final int color_FF2222 = 0x7f0600d3;
		public static final int color_FF600B = 0x7f0600da;
		public static final int color_FF730E = 0x7f0600de;
		public static final int color_FFEBD1 = 0x7f0600eb;
		public static final int color_base_test = 0x7f0600ef;
		public static final int color_bg_lawyer_tag = 0x7f0600f0;
		public static final int color_main_button_n = 0x7f0600f1;
		public static final int color_main_button_p = 0x7f0600f2;
		public static final int lineDefault_1 = 0x7f060144;
		public static final int lineDefault_2 = 0x7f060145;
		public static final int lineDefault_3 = 0x7f060146;
		public static final int lineDefault_4 = 0x7f060147;
		public static final int lineDefault_5 = 0x7f060148;
		public static final int lineDefault_6 = 0x7f060149;
		public static final int lineDefault_7 = 0x7f06014a;
		public static final int lineDefault_8 = 0x7f06014b;
		public static final int lineDefault_eee = 0x7f06014c;
		public static final int lineDefault_efefef = 0x7f06014d;
		public static final int textColor_50ff600e = 0x7f0601fb;
		public static final int textColor_8d8e8f = 0x7f0601fc;
		public static final int textColor_E1E2E3 = 0x7f0601fd;
		public static final int textColor_F88243 = 0x7f0601fe;
		public static final int textColor_FB3A3E = 0x7f0601ff;
		public static final int textDefault111 = 0x7f060200;
		public static final int textDefault222 = 0x7f060201;
		public static final int textDefault333 = 0x7f060202;
		public static final int textDefault444 = 0x7f060203;
		public static final int textDefault555 = 0x7f060204;
		public static final int textDefault60 = 0x7f060205;
		public static final int textDefault666 = 0x7f060206;
		public static final int textDefault777 = 0x7f060207;
		public static final int textDefault888 = 0x7f060208;
		public static final int textDefault999 = 0x7f060209;
		public static final int textDefaultCCC = 0x7f06020a;
		public static final int textDefaultPop = 0x7f06020b;
		public static final int textDefault_1 = 0x7f06020c;
		public static final int textDefault_10 = 0x7f06020d;
		public static final int textDefault_11 = 0x7f06020e;
		public static final int textDefault_12 = 0x7f06020f;
		public static final int textDefault_13 = 0x7f060210;
		public static final int textDefault_14 = 0x7f060211;
		public static final int textDefault_2 = 0x7f060212;
		public static final int textDefault_3 = 0x7f060213;
		public static final int textDefault_4 = 0x7f060214;
		public static final int textDefault_5 = 0x7f060215;
		public static final int textDefault_6 = 0x7f060216;
		public static final int textDefault_7 = 0x7f060217;
		public static final int textDefault_8 = 0x7f060218;
		public static final int textDefault_9 = 0x7f060219;
		public static final int textLinkageRatio = 0x7f06021a;
		public static final int text_color_163C89 = 0x7f06021c;
		public static final int text_color_171717 = 0x7f06021d;
		public static final int text_color_1774FF = 0x7f06021e;
		public static final int text_color_1B7CEE = 0x7f06021f;
		public static final int text_color_1F83FA = 0x7f060220;
		public static final int text_color_264C8E = 0x7f060221;
		public static final int text_color_2C2A2F = 0x7f060222;
		public static final int text_color_2C3241 = 0x7f060223;
		public static final int text_color_2E2E2E = 0x7f060224;
		public static final int text_color_323232 = 0x7f060225;
		public static final int text_color_323334 = 0x7f060226;
		public static final int text_color_41c86c = 0x7f060227;
		public static final int text_color_462f86 = 0x7f060228;
		public static final int text_color_484FE6 = 0x7f060229;
		public static final int text_color_4A7CE2 = 0x7f06022a;
		public static final int text_color_518CFF = 0x7f06022b;
		public static final int text_color_5c75fa = 0x7f06022c;
		public static final int text_color_757884 = 0x7f06022d;
		public static final int text_color_818181 = 0x7f06022e;
		public static final int text_color_838285 = 0x7f06022f;
		public static final int text_color_892F1B = 0x7f060230;
		public static final int text_color_8c8c8c = 0x7f060231;
		public static final int text_color_949494 = 0x7f060232;
		public static final int text_color_969696 = 0x7f060233;
		public static final int text_color_9D9FA8 = 0x7f060234;
		public static final int text_color_A04E00 = 0x7f060235;
		public static final int text_color_A5ADBD = 0x7f060236;
		public static final int text_color_B1B1B1 = 0x7f060237;
		public static final int text_color_B6B6B6 = 0x7f060238;
		public static final int text_color_B8B7BA = 0x7f060239;
		public static final int text_color_BE8880 = 0x7f06023a;
		public static final int text_color_BFBFBF = 0x7f06023b;
		public static final int text_color_C6C5C8 = 0x7f06023c;
		public static final int text_color_D4D4D4 = 0x7f06023d;
		public static final int text_color_DAD9DC = 0x7f06023e;
		public static final int text_color_E7E6EB = 0x7f06023f;
		public static final int text_color_E8564B = 0x7f060240;
		public static final int text_color_F3F2F5 = 0x7f060241;
		public static final int text_color_F48D00 = 0x7f060242;
		public static final int text_color_F55000 = 0x7f060243;
		public static final int text_color_F63A1F = 0x7f060244;
		public static final int text_color_F6671C = 0x7f060245;
		public static final int text_color_F7F7F7 = 0x7f060246;
		public static final int text_color_F8A300 = 0x7f060247;
		public static final int text_color_F9F2EE = 0x7f060248;
		public static final int text_color_FA3F26 = 0x7f060249;
		public static final int text_color_FA9E61 = 0x7f06024a;
		public static final int text_color_FAA500 = 0x7f06024b;
		public static final int text_color_FC3E29 = 0x7f06024c;
		public static final int text_color_FC8903 = 0x7f06024d;
		public static final int text_color_FC9822 = 0x7f06024e;
		public static final int text_color_FC9F00 = 0x7f06024f;
		public static final int text_color_FD4E4E = 0x7f060250;
		public static final int text_color_FD6504 = 0x7f060251;
		public static final int text_color_FD7026 = 0x7f060252;
		public static final int text_color_FF4739 = 0x7f060253;
		public static final int text_color_FF5800 = 0x7f060254;
		public static final int text_color_FF611D = 0x7f060255;
		public static final int text_color_FF691A = 0x7f060256;
		public static final int text_color_FF6B18 = 0x7f060257;
		public static final int text_color_FF9300 = 0x7f060258;
		public static final int text_color_FF9515 = 0x7f060259;
		public static final int text_color_FFA800 = 0x7f06025a;
		public static final int text_color_a9a9a9 = 0x7f06025b;
		public static final int text_color_a9aaab = 0x7f06025c;
		public static final int text_color_a9aaac = 0x7f06025d;
		public static final int text_color_bcbcbc = 0x7f06025e;
		public static final int text_color_c4c4c4 = 0x7f06025f;
		public static final int text_color_cecece = 0x7f060260;
		public static final int text_color_d8d8d8 = 0x7f060261;
		public static final int text_color_e0e1e4 = 0x7f060262;
		public static final int text_color_e31d1d = 0x7f060263;
		public static final int text_color_e5e5e5 = 0x7f060264;
		public static final int text_color_f3f3f3 = 0x7f060265;
		public static final int text_color_f82220 = 0x7f060266;
		public static final int text_color_fe6c0f = 0x7f060267;
		public static final int transparent = 0x7f060272;
		public static final int white = 0x7f06027d;
		public static final int white_2 = 0x7f06027f;
	}

	public static final class dimen {
		private dimen() {}

		public static final int common_margin = 0x7f070058;
		public static final int verification_code_bottom_line = 0x7f070288;
		public static final int verification_code_height = 0x7f070289;
		public static final int verification_code_top_line = 0x7f07028a;
	}

	public static final class drawable {
		private drawable() {}

		public static final int bg_fmf_jf = 0x7f0802dd;
		public static final int bg_order_confirmation = 0x7f0802e7;
		public static final int bg_radius_white_10_down = 0x7f0802e8;
		public static final int bg_radius_white_10_down_left = 0x7f0802e9;
		public static final int bg_radius_white_10_down_right = 0x7f0802ea;
		public static final int btn_enable_2_80 = 0x7f0802f7;
		public static final int btn_selector_back = 0x7f0802fc;
		public static final int btn_selector_back_white = 0x7f0802fd;
		public static final int btn_selector_white = 0x7f0802fe;
		public static final int btn_trp = 0x7f0802ff;
		public static final int btn_white = 0x7f080300;
		public static final int check_agree = 0x7f080301;
		public static final int dialog_api_bg = 0x7f08030e;
		public static final int ic_back_5e6c84 = 0x7f08031b;
		public static final int ic_back_805e6c84 = 0x7f08031c;
		public static final int ic_back_white = 0x7f08031e;
		public static final int ic_back_white_80 = 0x7f08031f;
		public static final int ic_btn_buy = 0x7f080358;
		public static final int ic_card_consumption_code = 0x7f08035c;
		public static final int ic_card_consumption_cz = 0x7f08035d;
		public static final int ic_card_consumption_fh = 0x7f08035e;
		public static final int ic_card_consumption_gk = 0x7f08035f;
		public static final int ic_card_consumption_yk = 0x7f080360;
		public static final int ic_card_consumption_yq = 0x7f080361;
		public static final int ic_check_cur_2 = 0x7f08036d;
		public static final int ic_check_nor_2 = 0x7f08036e;
		public static final int ic_enter_bottom = 0x7f080380;
		public static final int ic_icon_password_able = 0x7f0803a4;
		public static final int ic_icon_password_able_no = 0x7f0803a5;
		public static final int ic_icon_weixin_dark = 0x7f0803a6;
		public static final int ic_icon_weixin_high = 0x7f0803a7;
		public static final int ic_jck_jia = 0x7f0803ac;
		public static final int ic_jck_jian = 0x7f0803ad;
		public static final int ic_jck_jian_p = 0x7f0803ae;
		public static final int ic_query_result_lianjie = 0x7f080405;
		public static final int ic_search = 0x7f080413;
		public static final int ic_shop_chain_manager = 0x7f080424;
		public static final int ic_shop_code = 0x7f080425;
		public static final int ic_shop_digital = 0x7f080426;
		public static final int ic_shop_financial = 0x7f080427;
		public static final int ic_shop_gold_medal = 0x7f080428;
		public static final int ic_shop_merchants_certification = 0x7f08042d;
		public static final int ic_shop_recommended = 0x7f08042e;
		public static final int ic_shop_set = 0x7f08042f;
		public static final int ic_shop_staff = 0x7f080430;
		public static final int ic_shop_universe = 0x7f080431;
		public static final int ic_soft_cancel = 0x7f080433;
		public static final int ic_xie_xian = 0x7f080457;
		public static final int icon_weixin = 0x7f08045b;
		public static final int loading_img_1 = 0x7f080465;
		public static final int loading_img_2 = 0x7f080466;
		public static final int plugin_image_pb_loading = 0x7f0804aa;
		public static final int plugin_image_pb_loading_2 = 0x7f0804ab;
		public static final int sl_exit_enter = 0x7f0804bc;
		public static final int sl_number = 0x7f0804bd;
		public static final int sl_number_enter = 0x7f0804be;
		public static final int sp_9ca1fa_stroke = 0x7f0804c2;
		public static final int sp_cccccc_stroke = 0x7f0804c4;
		public static final int sp_coconut_stroke = 0x7f0804c5;
		public static final int sp_coconut_stroke_no = 0x7f0804c6;
		public static final int sp_e5e5e5_stroke = 0x7f0804c7;
		public static final int sp_exchange_time_stroke = 0x7f0804c8;
		public static final int sp_exchange_time_stroke_e = 0x7f0804c9;
		public static final int sp_exchange_time_stroke_n = 0x7f0804ca;
		public static final int sp_fc4e04_fd791f = 0x7f0804cb;
		public static final int sp_fc670c_fcb11f = 0x7f0804cc;
		public static final int sp_fc670c_fcb11f_50 = 0x7f0804cd;
		public static final int sp_fd2b0b_ff961a = 0x7f0804ce;
		public static final int sp_fe7135_fd9f31 = 0x7f0804cf;
		public static final int sp_ff600b_fae6ab = 0x7f0804d1;
		public static final int sp_ff9001_ff5901 = 0x7f0804d2;
		public static final int sp_ffd058_ffeec1_ffd566 = 0x7f0804d3;
		public static final int sp_fff1dd_fff8ef_ffffff = 0x7f0804d4;
		public static final int sp_r100_41c86c = 0x7f0804de;
		public static final int sp_r100_55c24c = 0x7f0804df;
		public static final int sp_r100_8055c24c = 0x7f0804e2;
		public static final int sp_r100_b2000000 = 0x7f0804e6;
		public static final int sp_r100_cfac5c = 0x7f0804e9;
		public static final int sp_r100_f1f1f1 = 0x7f0804ef;
		public static final int sp_r100_f4f5f7 = 0x7f0804f0;
		public static final int sp_r100_f5f5f5 = 0x7f0804f1;
		public static final int sp_r100_f6f6f6 = 0x7f0804f2;
		public static final int sp_r100_f91b1b = 0x7f0804f3;
		public static final int sp_r100_f9f9f9 = 0x7f0804f4;
		public static final int sp_r100_ff600b = 0x7f0804fb;
		public static final int sp_r100_ff6f3b = 0x7f0804fd;
		public static final int sp_r100_ffebd1 = 0x7f080505;
		public static final int sp_r100_ffeec3 = 0x7f080506;
		public static final int sp_r100_ffefef = 0x7f080508;
		public static final int sp_r100_fff0e5 = 0x7f080509;
		public static final int sp_r100_stroke_3366ff = 0x7f08050e;
		public static final int sp_r100_stroke_414141 = 0x7f08050f;
		public static final int sp_r100_stroke_999999 = 0x7f080510;
		public static final int sp_r100_stroke_b8b8b8 = 0x7f080511;
		public static final int sp_r100_stroke_cfac5c = 0x7f080512;
		public static final int sp_r100_stroke_d4c8b0 = 0x7f080513;
		public static final int sp_r100_stroke_dedede = 0x7f080514;
		public static final int sp_r100_stroke_e1e1e1 = 0x7f080515;
		public static final int sp_r100_stroke_f5f5f5 = 0x7f080517;
		public static final int sp_r100_stroke_f85623 = 0x7f080518;
		public static final int sp_r100_stroke_f91b1b = 0x7f080519;
		public static final int sp_r100_stroke_ff600b = 0x7f08051a;
		public static final int sp_r100_stroke_ff8a00 = 0x7f08051b;
		public static final int sp_r100_stroke_ffbe9b = 0x7f08051c;
		public static final int sp_r100_stroke_ffbe9b_f6f6f6 = 0x7f08051d;
		public static final int sp_r100_stroke_fff = 0x7f08051e;
		public static final int sp_r100_stroke_search = 0x7f08051f;
		public static final int sp_r100_white = 0x7f080521;
		public static final int sp_r10_ff5f39 = 0x7f080525;
		public static final int sp_r10_fff1f1 = 0x7f080526;
		public static final int sp_r10_white = 0x7f080527;
		public static final int sp_r12_white = 0x7f080530;
		public static final int sp_r12_white_bottom = 0x7f080531;
		public static final int sp_r12_white_top = 0x7f080532;
		public static final int sp_r15_ffffff_bottom = 0x7f080533;
		public static final int sp_r15_ffffff_top = 0x7f080534;
		public static final int sp_r16_white = 0x7f080535;
		public static final int sp_r16_white_stroke = 0x7f080536;
		public static final int sp_r1_f6f6f6_stroke = 0x7f080537;
		public static final int sp_r1_f7f8fa = 0x7f080538;
		public static final int sp_r1_fba837 = 0x7f080539;
		public static final int sp_r20_f6f6f6_top = 0x7f08053a;
		public static final int sp_r20_white = 0x7f08053b;
		public static final int sp_r20_white_top = 0x7f08053c;
		public static final int sp_r2_1053ff = 0x7f08053e;
		public static final int sp_r2_9b9b9b_stroke = 0x7f080541;
		public static final int sp_r2_cccccc_stroke = 0x7f080544;
		public static final int sp_r2_e4eeff = 0x7f080546;
		public static final int sp_r2_f2f2f2 = 0x7f080547;
		public static final int sp_r2_f6f6f6 = 0x7f080548;
		public static final int sp_r2_fafafa = 0x7f080549;
		public static final int sp_r2_fdece1 = 0x7f08054a;
		public static final int sp_r2_feedee = 0x7f08054b;
		public static final int sp_r2_ff600b = 0x7f08054d;
		public static final int sp_r2_ff8c50_stroke = 0x7f08054e;
		public static final int sp_r3_484fe6 = 0x7f080553;
		public static final int sp_r4_2720de_6f00fc = 0x7f080557;
		public static final int sp_r4_979797_stroke = 0x7f08055d;
		public static final int sp_r4_c4bfff_stroke = 0x7f080560;
		public static final int sp_r4_e9e9e9 = 0x7f080561;
		public static final int sp_r4_eaf8ff = 0x7f080562;
		public static final int sp_r4_eb5708 = 0x7f080563;
		public static final int sp_r4_f3f8ff = 0x7f080565;
		public static final int sp_r4_f7f9fc = 0x7f080566;
		public static final int sp_r4_fbfbfb = 0x7f080567;
		public static final int sp_r4_ff3a3a = 0x7f080568;
		public static final int sp_r4_ff5900 = 0x7f08056a;
		public static final int sp_r4_fff0d0 = 0x7f08056b;
		public static final int sp_r4_fffbf0 = 0x7f08056c;
		public static final int sp_r4_fffbf9 = 0x7f08056d;
		public static final int sp_r4_ffff9f9 = 0x7f08056e;
		public static final int sp_r4_white = 0x7f080570;
		public static final int sp_r4_white_stroke = 0x7f080571;
		public static final int sp_r5_f9f2ee = 0x7f080572;
		public static final int sp_r6_ddd9d9_stroke = 0x7f08057a;
		public static final int sp_r6_left_right_ffdbba = 0x7f08057e;
		public static final int sp_r6_stroke_999 = 0x7f08057f;
		public static final int sp_r6_stroke_ffd3b3 = 0x7f080580;
		public static final int sp_r6_white = 0x7f080581;
		public static final int sp_r6_white_stroke = 0x7f080582;
		public static final int sp_r8_f4f5f7_bottom = 0x7f080583;
		public static final int sp_r8_f5f4ff = 0x7f080584;
		public static final int sp_r8_ffc700_bottom = 0x7f080585;
		public static final int sp_r8_fff6e5 = 0x7f080587;
		public static final int sp_r8_ffffff = 0x7f080588;
		public static final int sp_r8_r2_ff6f3b = 0x7f080589;
		public static final int sp_r8_stroke_4738fa = 0x7f08058a;
		public static final int sp_r8_stroke_6752ea = 0x7f08058b;
		public static final int sp_r8_stroke_e6e5e7 = 0x7f08058c;
		public static final int sp_r8_stroke_fa9e61 = 0x7f08058d;
		public static final int sp_r8_white = 0x7f08058e;
		public static final int sp_r8_white_bottom = 0x7f08058f;
		public static final int sp_r8_white_stroke = 0x7f080590;
		public static final int sp_r8_white_top = 0x7f080591;
	}

	public static final class id {
		private id() {}

		public static final int appBar = 0x7f090078;
		public static final int bar = 0x7f090091;
		public static final int etSearchBar = 0x7f090196;
		public static final int ivBarBack = 0x7f09023b;
		public static final int ivBtn = 0x7f09023c;
		public static final int ivBtnTwo = 0x7f09023d;
		public static final int line = 0x7f090273;
		public static final int number_0 = 0x7f090309;
		public static final int number_1 = 0x7f09030a;
		public static final int number_2 = 0x7f09030b;
		public static final int number_3 = 0x7f09030c;
		public static final int number_4 = 0x7f09030d;
		public static final int number_5 = 0x7f09030e;
		public static final int number_6 = 0x7f09030f;
		public static final int number_7 = 0x7f090310;
		public static final int number_8 = 0x7f090311;
		public static final int number_9 = 0x7f090312;
		public static final int number_cancel = 0x7f090313;
		public static final int number_dian = 0x7f090314;
		public static final int number_enter = 0x7f090315;
		public static final int number_hint = 0x7f090316;
		public static final int pb_load = 0x7f090340;
		public static final int popBg = 0x7f090347;
		public static final int textLoad = 0x7f090459;
		public static final int tvBtn = 0x7f0904a0;
		public static final int tvTitleContent = 0x7f0904c6;
		public static final int tvTitleLeft = 0x7f0904c7;
	}

	public static final class layout {
		private layout() {}

		public static final int action_bar = 0x7f0c001c;
		public static final int dialog_api_progress = 0x7f0c007c;
		public static final int layout_action_bar = 0x7f0c00f6;
		public static final int layout_soft_number = 0x7f0c00f8;
	}

	public static final class style {
		private style() {}

		public static final int AnimFade = 0x7f120006;
		public static final int CustomDialog = 0x7f120108;
		public static final int MyDialogStyle = 0x7f12013b;
		public static final int MyDialogStyle_DimEnabled_true = 0x7f12013c;
		public static final int animAlpha = 0x7f120364;
		public static final int animDown = 0x7f120365;
		public static final int animUp = 0x7f120366;
		public static final int textShadow = 0x7f120371;
	}

	public static final class styleable {
		private styleable() {}

		public static final int[] ActionBar = { 0x7f04006c, 0x7f040073, 0x7f040074, 0x7f0401b5, 0x7f0401b6, 0x7f0401b7,
				0x7f0401b8, 0x7f0401b9, 0x7f0401ba, 0x7f04020a, 0x7f040232, 0x7f040233, 0x7f040258, 0x7f04027d,
				0x7f04027e, 0x7f0402e8, 0x7f0402ef, 0x7f0402f6, 0x7f0402f7, 0x7f040309, 0x7f040319, 0x7f04034e, 0x7f04035e,
				0x7f04035f, 0x7f040360, 0x7f040361, 0x7f040362, 0x7f040363, 0x7f040364, 0x7f040365, 0x7f040366, 0x7f040384,
				0x7f0403ed, 0x7f0404f2, 0x7f04053b, 0x7f04054e, 0x7f04054f, 0x7f040722, 0x7f040735, 0x7f040739, 0x7f0407ec,
				0x7f0407f8, 0x7f040821, 0x7f040822, 0x7f040823, 0x7f040824, 0x7f040825, 0x7f040826, 0x7f040827, 0x7f040828,
				0x7f040829, 0x7f04082a, 0x7f04082b, 0x7f04082c, 0x7f040869, 0x7f04086a };
		public static final int[] DrawableTextView = { 0x7f0400cf, 0x7f0400d0, 0x7f0400d1, 0x7f0403cf, 0x7f0403d0,
				0x7f0403d1, 0x7f04056a, 0x7f04056b, 0x7f04056c, 0x7f040800, 0x7f040801, 0x7f040802 };
		public static final int ActionBar_background = 0;
		public static final int ActionBar_backgroundSplit = 1;
		public static final int ActionBar_backgroundStacked = 2;
		public static final int ActionBar_contentInsetEnd = 3;
		public static final int ActionBar_contentInsetEndWithActions = 4;
		public static final int ActionBar_contentInsetLeft = 5;
		public static final int ActionBar_contentInsetRight = 6;
		public static final int ActionBar_contentInsetStart = 7;
		public static final int ActionBar_contentInsetStartWithNavigation = 8;
		public static final int ActionBar_customNavigationLayout = 9;
		public static final int ActionBar_displayOptions = 10;
		public static final int ActionBar_divider = 11;
		public static final int ActionBar_elevation = 12;
		public static final int ActionBar_et_search_hint_src = 13;
		public static final int ActionBar_et_search_isVisibility = 14;
		public static final int ActionBar_height = 15;
		public static final int ActionBar_hideOnContentScroll = 16;
		public static final int ActionBar_homeAsUpIndicator = 17;
		public static final int ActionBar_homeLayout = 18;
		public static final int ActionBar_icon = 19;
		public static final int ActionBar_indeterminateProgressStyle = 20;
		public static final int ActionBar_itemPadding = 21;
		public static final int ActionBar_iv_back_icon = 22;
		public static final int ActionBar_iv_back_icon_color = 23;
		public static final int ActionBar_iv_back_isVisibility = 24;
		public static final int ActionBar_iv_btn_icon = 25;
		public static final int ActionBar_iv_btn_icon_color = 26;
		public static final int ActionBar_iv_btn_isVisibility = 27;
		public static final int ActionBar_iv_btn_two_icon = 28;
		public static final int ActionBar_iv_btn_two_icon_color = 29;
		public static final int ActionBar_iv_btn_two_isVisibility = 30;
		public static final int ActionBar_layoutId = 31;
		public static final int ActionBar_logo = 32;
		public static final int ActionBar_navigationMode = 33;
		public static final int ActionBar_popupTheme = 34;
		public static final int ActionBar_progressBarPadding = 35;
		public static final int ActionBar_progressBarStyle = 36;
		public static final int ActionBar_status_top = 37;
		public static final int ActionBar_subtitle = 38;
		public static final int ActionBar_subtitleTextStyle = 39;
		public static final int ActionBar_title = 40;
		public static final int ActionBar_titleTextStyle = 41;
		public static final int ActionBar_tv_left_color = 42;
		public static final int ActionBar_tv_left_isBold = 43;
		public static final int ActionBar_tv_left_size = 44;
		public static final int ActionBar_tv_left_src = 45;
		public static final int ActionBar_tv_right_color = 46;
		public static final int ActionBar_tv_right_isBold = 47;
		public static final int ActionBar_tv_right_size = 48;
		public static final int ActionBar_tv_right_src = 49;
		public static final int ActionBar_tv_title_color = 50;
		public static final int ActionBar_tv_title_isBold = 51;
		public static final int ActionBar_tv_title_size = 52;
		public static final int ActionBar_tv_title_src = 53;
		public static final int ActionBar_view_background = 54;
		public static final int ActionBar_view_line = 55;
		public static final int DrawableTextView_bottomDrawable = 0;
		public static final int DrawableTextView_bottomDrawableHeight = 1;
		public static final int DrawableTextView_bottomDrawableWidth = 2;
		public static final int DrawableTextView_leftDrawable = 3;
		public static final int DrawableTextView_leftDrawableHeight = 4;
		public static final int DrawableTextView_leftDrawableWidth = 5;
		public static final int DrawableTextView_rightDrawable = 6;
		public static final int DrawableTextView_rightDrawableHeight = 7;
		public static final int DrawableTextView_rightDrawableWidth = 8;
		public static final int DrawableTextView_topDrawable = 9;
		public static final int DrawableTextView_topDrawableHeight = 10;
		public static final int DrawableTextView_topDrawableWidth = 11;
		public static final int[] KeyboardView = { 0x7f0402f5 };
		public static final int KeyboardView_hintVisibility = 0;
	}
}
