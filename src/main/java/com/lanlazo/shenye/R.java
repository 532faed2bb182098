package com.lanlazo.shenye;

public final class R {
    private R() {}

    public static final class animator {
        private animator() {}

        public static final int anim_in = 2130837504;

        public static final int anim_left_30 = 2130837505;

        public static final int anim_out = 2130837506;

        public static final int anim_right_30 = 2130837507;
    }

    public static final class array {
        private array() {}

        public static final int imgGranColors = 2130903042;
    }

    public static final class attr {
        private attr() {}

        public static final int BannerLayoutStyle = 2130968577;

        public static final int addValue = 2130968649;

        public static final int backColor = 2130968681;

        public static final int backDisplay = 2130968682;

        public static final int backWidth = 2130968683;

        public static final int bl_autoPlaying = 2130968761;

        public static final int bl_centerScale = 2130968762;

        public static final int bl_indicatorGravity = 2130968763;

        public static final int bl_indicatorMarginBottom = 2130968764;

        public static final int bl_indicatorMarginLeft = 2130968765;

        public static final int bl_indicatorMarginRight = 2130968766;

        public static final int bl_indicatorSelectedColor = 2130968767;

        public static final int bl_indicatorSelectedSrc = 2130968768;

        public static final int bl_indicatorSize = 2130968769;

        public static final int bl_indicatorSpace = 2130968770;

        public static final int bl_indicatorUnselectedColor = 2130968771;

        public static final int bl_indicatorUnselectedSrc = 2130968772;

        public static final int bl_interval = 2130968773;

        public static final int bl_itemSpace = 2130968774;

        public static final int bl_moveSpeed = 2130968775;

        public static final int bl_orientation = 2130968776;

        public static final int bl_showIndicator = 2130968777;

        public static final int borderColor = 2130968778;

        public static final int borderValue = 2130968779;

        public static final int chartType = 2130968913;

        public static final int circleRadius = 2130968944;

        public static final int clickPop_color = 2130968952;

        public static final int clickPop_isShow = 2130968953;

        public static final int clickPop_offsetY = 2130968954;

        public static final int clickPop_paddingHor = 2130968955;

        public static final int clickPop_paddingVer = 2130968956;

        public static final int clickPop_radius = 2130968957;

        public static final int clickPop_textColor = 2130968958;

        public static final int clickPop_textSize = 2130968959;

        public static final int clickPop_triangleSize = 2130968960;

        public static final int colorDefault = 2130968986;

        public static final int colorLoading = 2130968988;

        public static final int columnYMarginTop = 2130969003;

        public static final int cornersStatus = 2130969046;

        public static final int cpbStyle = 2130969053;

        public static final int cpb_color = 2130969054;

        public static final int cpb_colors = 2130969055;

        public static final int cpb_max_sweep_angle = 2130969056;

        public static final int cpb_min_sweep_angle = 2130969057;

        public static final int cpb_rotation_speed = 2130969058;

        public static final int cpb_stroke_width = 2130969059;

        public static final int cpb_sweep_speed = 2130969060;

        public static final int header_back_icon = 2130969313;

        public static final int header_back_icon_color = 2130969314;

        public static final int header_back_isVisibility = 2130969315;

        public static final int header_title = 2130969316;

        public static final int header_title_color = 2130969317;

        public static final int header_title_isBold = 2130969318;

        public static final int header_title_size = 2130969319;

        public static final int imgAnimId = 2130969366;

        public static final int imgGranColors = 2130969367;

        public static final int isBarSingle = 2130969403;

        public static final int isCanClick = 2130969404;

        public static final int isCircle = 2130969405;

        public static final int isPaintPointText = 2130969409;

        public static final int isRowLine = 2130969410;

        public static final int isStarDisplay = 2130969411;

        public static final int isStarGranAnim = 2130969412;

        public static final int layoutId = 2130969476;

        public static final int lineMarkColor = 2130969560;

        public static final int lineMarkStrokeWidth = 2130969561;

        public static final int lineStrokeWidth = 2130969563;

        public static final int lineTextStrokeWidth = 2130969564;

        public static final int maxHeight = 2130969627;

        public static final int paddingXValue = 2130969873;

        public static final int paddingYValue = 2130969874;

        public static final int pointColor = 2130969905;

        public static final int pointOfTextValue = 2130969906;

        public static final int pointStrokeWidth = 2130969907;

        public static final int progColor = 2130969923;

        public static final int progEndColor = 2130969924;

        public static final int progHeight = 2130969925;

        public static final int progPointColor = 2130969926;

        public static final int progPointMarginTop = 2130969927;

        public static final int progPointRadius = 2130969928;

        public static final int progSize = 2130969929;

        public static final int progStartColor = 2130969930;

        public static final int progTextColor = 2130969931;

        public static final int progTextSize = 2130969932;

        public static final int progWidth = 2130969933;

        public static final int progressValue = 2130969936;

        public static final int startOffsetX = 2130970392;

        public static final int textColorX = 2130970556;

        public static final int textColorY = 2130970557;

        public static final int textId = 2130970561;

        public static final int text_bold = 2130970578;

        public static final int text_color = 2130970579;

        public static final int text_size = 2130970580;

        public static final int text_strokeWidth = 2130970581;

        public static final int value_TriangleRegularView_size = 2130970686;

        public static final int value_bg_color = 2130970687;

        public static final int value_paddingBottom = 2130970688;

        public static final int value_paddingEnd = 2130970689;

        public static final int value_paddingStart = 2130970690;

        public static final int value_paddingTop = 2130970691;

        public static final int value_round_radius = 2130970692;

        public static final int view_radius = 2130970731;
    }

    public static final class color {
        private color() {}

        public static final int COLOR_50FF600E = 2131099648;

        public static final int ban_transparent = 2131099682;

        public static final int ban_transparent10 = 2131099683;

        public static final int ban_transparent2 = 2131099684;

        public static final int bgDefault_1 = 2131099685;

        public static final int bgDefault_2 = 2131099686;

        public static final int bgDefault_3 = 2131099687;

        public static final int bgDefault_4 = 2131099688;

        public static final int bgDefault_5 = 2131099689;

        public static final int bgDefault_6 = 2131099690;

        public static final int bg_blue = 2131099691;

        public static final int black = 2131099693;

        public static final int colorMain = 2131099715;

        public static final int colorMain2 = 2131099716;

        public static final int colorMain3 = 2131099717;

        public static final int colorMain4 = 2131099718;

        public static final int color_0859F5 = 2131099721;

        public static final int color_0B87F2 = 2131099722;

        public static final int color_0C5EFD = 2131099723;

        public static final int color_0D0400 = 2131099724;

        public static final int color_0d0400 = 2131099725;

        public static final int color_1053FF = 2131099726;

        public static final int color_120402 = 2131099727;

        public static final int color_141B29 = 2131099728;

        public static final int color_163C89 = 2131099729;

        public static final int color_171717 = 2131099730;

        public static final int color_1774FF = 2131099731;

        public static final int color_1B7CEE = 2131099732;

        public static final int color_1D46ED = 2131099733;

        public static final int color_1EE994 = 2131099734;

        public static final int color_1F83FA = 2131099735;

        public static final int color_264C8E = 2131099736;

        public static final int color_2720DE = 2131099737;

        public static final int color_2C2A2F = 2131099738;

        public static final int color_2C3241 = 2131099739;

        public static final int color_2E2E2E = 2131099740;

        public static final int color_323232 = 2131099741;

        public static final int color_323334 = 2131099742;

        public static final int color_3366FF = 2131099743;

        public static final int color_3763FF = 2131099744;

        public static final int color_3870F1 = 2131099745;

        public static final int color_3970FF = 2131099746;

        public static final int color_3B7EFF = 2131099747;

        public static final int color_3C73F4 = 2131099748;

        public static final int color_41C86C = 2131099749;

        public static final int color_462F86 = 2131099750;

        public static final int color_4738FA = 2131099751;

        public static final int color_484FE6 = 2131099752;

        public static final int color_485BFF = 2131099753;

        public static final int color_4A7CE2 = 2131099754;

        public static final int color_4DC543 = 2131099755;

        public static final int color_50FF9F9F = 2131099756;

        public static final int color_518CFF = 2131099757;

        public static final int color_525FEC = 2131099758;

        public static final int color_543ECF = 2131099759;

        public static final int color_5C75FA = 2131099760;

        public static final int color_6752EA = 2131099761;

        public static final int color_6D8DFF = 2131099762;

        public static final int color_6F00FC = 2131099763;

        public static final int color_704A0F = 2131099764;

        public static final int color_757884 = 2131099765;

        public static final int color_818181 = 2131099766;

        public static final int color_838285 = 2131099767;

        public static final int color_875E0F = 2131099768;

        public static final int color_892F1B = 2131099769;

        public static final int color_8C8C8C = 2131099770;

        public static final int color_8D8E8F = 2131099771;

        public static final int color_8E520E = 2131099772;

        public static final int color_949494 = 2131099773;

        public static final int color_969696 = 2131099774;

        public static final int color_9D9FA8 = 2131099775;

        public static final int color_A04E00 = 2131099776;

        public static final int color_A5ADBD = 2131099777;

        public static final int color_A72929 = 2131099778;

        public static final int color_A8A8A8 = 2131099779;

        public static final int color_A9A9A9 = 2131099780;

        public static final int color_A9AAAB = 2131099781;

        public static final int color_A9AAAC = 2131099782;

        public static final int color_A9B0B9 = 2131099783;

        public static final int color_ABABAB = 2131099784;

        public static final int color_ACAEB9 = 2131099785;

        public static final int color_AF5D2E = 2131099786;

        public static final int color_B1B1B1 = 2131099787;

        public static final int color_B2B2B4 = 2131099788;

        public static final int color_B45507 = 2131099789;

        public static final int color_B5C7FF = 2131099790;

        public static final int color_B6B6B6 = 2131099791;

        public static final int color_B8B7BA = 2131099792;

        public static final int color_B8C7FF = 2131099793;

        public static final int color_BCBCBC = 2131099794;

        public static final int color_BE8880 = 2131099795;

        public static final int color_BFBFBF = 2131099796;

        public static final int color_C1C0C3 = 2131099797;

        public static final int color_C4C4C4 = 2131099798;

        public static final int color_C5C5C5 = 2131099799;

        public static final int color_C6C5C8 = 2131099800;

        public static final int color_CECECE = 2131099801;

        public static final int color_D4D4D4 = 2131099802;

        public static final int color_D8D8D8 = 2131099803;

        public static final int color_D9D9D9 = 2131099804;

        public static final int color_DAD9DC = 2131099805;

        public static final int color_DADADA = 2131099806;

        public static final int color_DDD6D2 = 2131099807;

        public static final int color_DECC9D = 2131099808;

        public static final int color_DFBA5B = 2131099809;

        public static final int color_E07D7D = 2131099810;

        public static final int color_E0E1E4 = 2131099811;

        public static final int color_E0EAFF = 2131099812;

        public static final int color_E1E2E3 = 2131099813;

        public static final int color_E31D1D = 2131099814;

        public static final int color_E5C935 = 2131099815;

        public static final int color_E5E5E5 = 2131099816;

        public static final int color_E7E6EB = 2131099817;

        public static final int color_E8564B = 2131099818;

        public static final int color_E8E8E8 = 2131099819;

        public static final int color_ECEEF1 = 2131099820;

        public static final int color_EDEDED = 2131099821;

        public static final int color_EDF1FF = 2131099822;

        public static final int color_EE3225 = 2131099823;

        public static final int color_EF2D29 = 2131099824;

        public static final int color_EF453A = 2131099825;

        public static final int color_F3F2F5 = 2131099826;

        public static final int color_F3F3F3 = 2131099827;

        public static final int color_F48D00 = 2131099828;

        public static final int color_F55000 = 2131099829;

        public static final int color_F5F8FE = 2131099830;

        public static final int color_F61616 = 2131099831;

        public static final int color_F63A1F = 2131099832;

        public static final int color_F6671C = 2131099833;

        public static final int color_F7F7F7 = 2131099834;

        public static final int color_F7F7FF = 2131099835;

        public static final int color_F82220 = 2131099836;

        public static final int color_F85623 = 2131099837;

        public static final int color_F88243 = 2131099838;

        public static final int color_F8A300 = 2131099839;

        public static final int color_F91B1B = 2131099840;

        public static final int color_F9F2EE = 2131099841;

        public static final int color_FA3F26 = 2131099842;

        public static final int color_FA9E61 = 2131099843;

        public static final int color_FAA500 = 2131099844;

        public static final int color_FAFAFA = 2131099845;

        public static final int color_FB3A3E = 2131099846;

        public static final int color_FC3E29 = 2131099847;

        public static final int color_FC8903 = 2131099848;

        public static final int color_FC9822 = 2131099849;

        public static final int color_FC9F00 = 2131099850;

        public static final int color_FCF6E6 = 2131099851;

        public static final int color_FD4A29 = 2131099852;

        public static final int color_FD4E4E = 2131099853;

        public static final int color_FD6504 = 2131099854;

        public static final int color_FD7026 = 2131099855;

        public static final int color_FE6C0F = 2131099856;

        public static final int color_FF0F00 = 2131099857;

        public static final int color_FF2121 = 2131099858;

        public static final int color_FF2222 = 2131099859;

        public static final int color_FF3030 = 2131099860;

        public static final int color_FF3A3A = 2131099861;

        public static final int color_FF3CE7 = 2131099862;

        public static final int color_FF4739 = 2131099863;

        public static final int color_FF4E24 = 2131099864;

        public static final int color_FF5800 = 2131099865;

        public static final int color_FF600B = 2131099866;

        public static final int color_FF611D = 2131099867;

        public static final int color_FF691A = 2131099868;

        public static final int color_FF6B18 = 2131099869;

        public static final int color_FF730E = 2131099870;

        public static final int color_FF8A00 = 2131099871;

        public static final int color_FF8D3A = 2131099872;

        public static final int color_FF90D8 = 2131099873;

        public static final int color_FF9300 = 2131099874;

        public static final int color_FF9515 = 2131099875;

        public static final int color_FF9898 = 2131099876;

        public static final int color_FFA800 = 2131099877;

        public static final int color_FFCA62 = 2131099878;

        public static final int color_FFCBA5 = 2131099879;

        public static final int color_FFCF5E = 2131099880;

        public static final int color_FFDC25 = 2131099881;

        public static final int color_FFDDAE = 2131099882;

        public static final int color_FFEBD1 = 2131099883;

        public static final int color_FFF0F0 = 2131099884;

        public static final int color_FFF3EB = 2131099885;

        public static final int color_FFF7D5 = 2131099886;

        public static final int color_base_test = 2131099887;

        public static final int color_bg_lawyer_tag = 2131099888;

        public static final int color_main_button_n = 2131099889;

        public static final int color_main_button_p = 2131099890;

        public static final int cpb_default_color = 2131099893;

        public static final int cpb_progress_color = 2131099894;

        public static final int lineDefault_1 = 2131099972;

        public static final int lineDefault_2 = 2131099973;

        public static final int lineDefault_3 = 2131099974;

        public static final int lineDefault_4 = 2131099975;

        public static final int lineDefault_5 = 2131099976;

        public static final int lineDefault_6 = 2131099977;

        public static final int lineDefault_7 = 2131099978;

        public static final int lineDefault_8 = 2131099979;

        public static final int lineDefault_eee = 2131099980;

        public static final int lineDefault_efefef = 2131099981;

        public static final int linear_pro_bg_bolder_color = 2131099982;

        public static final int linear_pro_center_color = 2131099983;

        public static final int linear_pro_end_color = 2131099984;

        public static final int linear_pro_start_color = 2131099985;

        public static final int menu_red_normal = 2131100026;

        public static final int menu_red_pressed = 2131100027;

        public static final int purple_200 = 2131100100;

        public static final int purple_500 = 2131100101;

        public static final int purple_700 = 2131100102;

        public static final int teal_200 = 2131100151;

        public static final int teal_700 = 2131100152;

        public static final int textDefault111 = 2131100160;

        public static final int textDefault222 = 2131100161;

        public static final int textDefault333 = 2131100162;

        public static final int textDefault444 = 2131100163;

        public static final int textDefault555 = 2131100164;

        public static final int textDefault60 = 2131100165;

        public static final int textDefault666 = 2131100166;

        public static final int textDefault777 = 2131100167;

        public static final int textDefault888 = 2131100168;

        public static final int textDefault999 = 2131100169;

        public static final int textDefaultCCC = 2131100170;

        public static final int textDefaultPop = 2131100171;

        public static final int textDefault_1 = 2131100172;

        public static final int textDefault_10 = 2131100173;

        public static final int textDefault_11 = 2131100174;

        public static final int textDefault_12 = 2131100175;

        public static final int textDefault_13 = 2131100176;

        public static final int textDefault_14 = 2131100177;

        public static final int textDefault_2 = 2131100178;

        public static final int textDefault_3 = 2131100179;

        public static final int textDefault_4 = 2131100180;

        public static final int textDefault_5 = 2131100181;

        public static final int textDefault_6 = 2131100182;

        public static final int textDefault_7 = 2131100183;

        public static final int textDefault_8 = 2131100184;

        public static final int textDefault_9 = 2131100185;

        public static final int textLinkageRatio = 2131100186;

        public static final int transparent = 2131100274;

        public static final int white = 2131100285;

        public static final int white_00 = 2131100286;

        public static final int white_2 = 2131100287;
    }

    public static final class dimen {
        private dimen() {}

        public static final int cpb_default_stroke_width = 2131165280;

        public static final int dp_0 = 2131165468;

        public static final int dp_0_1 = 2131165469;

        public static final int dp_0_5 = 2131165470;

        public static final int dp_1 = 2131165471;

        public static final int dp_10 = 2131165472;

        public static final int dp_11 = 2131165473;

        public static final int dp_12 = 2131165474;

        public static final int dp_1_5 = 2131165475;

        public static final int dp_2 = 2131165476;

        public static final int dp_24 = 2131165477;

        public static final int dp_2_5 = 2131165478;

        public static final int dp_3 = 2131165479;

        public static final int dp_3_5 = 2131165480;

        public static final int dp_4 = 2131165481;

        public static final int dp_4_5 = 2131165482;

        public static final int dp_5 = 2131165483;

        public static final int dp_6 = 2131165484;

        public static final int dp_60 = 2131165485;

        public static final int dp_7 = 2131165486;

        public static final int dp_8 = 2131165487;

        public static final int dp_9 = 2131165488;

        public static final int sp_10 = 2131165790;

        public static final int sp_11 = 2131165791;

        public static final int sp_12 = 2131165792;

        public static final int sp_6 = 2131165793;

        public static final int sp_7 = 2131165794;

        public static final int sp_8 = 2131165795;

        public static final int sp_9 = 2131165796;
    }

    public static final class drawable {
        private drawable() {}

        public static final int bg_asset_code_user = 2131231441;

        public static final int bg_bazaar_details_top = 2131231442;

        public static final int bg_box_make_task = 2131231443;

        public static final int bg_box_my_prize = 2131231444;

        public static final int bg_box_ssr_sx = 2131231445;

        public static final int bg_box_type1_my_prize = 2131231446;

        public static final int bg_box_type1_prize = 2131231447;

        public static final int bg_btn_version_upgrade = 2131231448;

        public static final int bg_card_details_top2 = 2131231449;

        public static final int bg_coconut_types_top = 2131231450;

        public static final int bg_equity_code = 2131231451;

        public static final int bg_exchange_details_top = 2131231452;

        public static final int bg_hecheng_success_bg = 2131231455;

        public static final int bg_me_account = 2131231456;

        public static final int bg_medal_up_or_turn_1 = 2131231457;

        public static final int bg_medal_up_or_turn_2 = 2131231458;

        public static final int bg_medal_up_or_turn_3 = 2131231459;

        public static final int bg_medal_up_or_turn_4 = 2131231460;

        public static final int bg_medal_wall_industry = 2131231461;

        public static final int bg_nfr_top_1 = 2131231462;

        public static final int bg_radius_white_10_no_click = 2131231467;

        public static final int bg_right_pop = 2131231468;

        public static final int bg_selector_casting_pop = 2131231469;

        public static final int bg_shop_member = 2131231470;

        public static final int bg_time_task_bottom = 2131231471;

        public static final int bg_time_task_top = 2131231472;

        public static final int check_agree2 = 2131231490;

        public static final int check_agree3 = 2131231491;

        public static final int dialog_bg_white = 2131231503;

        public static final int dotted_line = 2131231504;

        public static final int ic_address_add = 2131231506;

        public static final int ic_address_copy = 2131231507;

        public static final int ic_address_edit = 2131231508;

        public static final int ic_address_location = 2131231509;

        public static final int ic_apply_store = 2131231510;

        public static final int ic_apply_stores = 2131231511;

        public static final int ic_apply_top_location = 2131231512;

        public static final int ic_asset_code_login = 2131231513;

        public static final int ic_asset_code_refresh = 2131231514;

        public static final int ic_back_pop = 2131231517;

        public static final int ic_bazaar_details_img_title = 2131231520;

        public static final int ic_bazaar_details_img_title_right = 2131231521;

        public static final int ic_bazaar_tab_nfr = 2131231522;

        public static final int ic_bazaar_tab_physical = 2131231523;

        public static final int ic_bazaar_tab_qyqm = 2131231524;

        public static final int ic_bg_box_title = 2131231525;

        public static final int ic_bg_card_details_card_top = 2131231526;

        public static final int ic_bg_card_details_card_top_top = 2131231527;

        public static final int ic_bg_digtal_v3_1 = 2131231528;

        public static final int ic_bg_digtal_v3_2 = 2131231529;

        public static final int ic_bg_empty = 2131231530;

        public static final int ic_bg_empty_box = 2131231531;

        public static final int ic_bg_empty_casting = 2131231532;

        public static final int ic_bg_empty_digital_box = 2131231533;

        public static final int ic_bg_empty_dividend = 2131231534;

        public static final int ic_bg_empty_equity = 2131231535;

        public static final int ic_bg_empty_focus = 2131231536;

        public static final int ic_bg_empty_hecheng = 2131231537;

        public static final int ic_bg_empty_location = 2131231538;

        public static final int ic_bg_empty_medal = 2131231539;

        public static final int ic_bg_empty_nfr = 2131231540;

        public static final int ic_bg_empty_notify = 2131231541;

        public static final int ic_bg_empty_order = 2131231542;

        public static final int ic_bg_empty_search = 2131231543;

        public static final int ic_bg_empty_turn = 2131231544;

        public static final int ic_bg_empty_zcls = 2131231545;

        public static final int ic_bg_gzh_left = 2131231546;

        public static final int ic_bg_home_banner_white = 2131231547;

        public static final int ic_bg_item_card_home2 = 2131231548;

        public static final int ic_bg_rank = 2131231549;

        public static final int ic_box_a = 2131231550;

        public static final int ic_box_b = 2131231551;

        public static final int ic_box_check_n = 2131231552;

        public static final int ic_box_check_n_dc = 2131231553;

        public static final int ic_box_check_p = 2131231554;

        public static final int ic_box_check_p_14 = 2131231555;

        public static final int ic_box_check_p_red = 2131231556;

        public static final int ic_box_coupon = 2131231557;

        public static final int ic_box_coupon_exchange = 2131231558;

        public static final int ic_box_coupon_typ1 = 2131231559;

        public static final int ic_box_num_add_n = 2131231560;

        public static final int ic_box_num_add_p = 2131231561;

        public static final int ic_box_num_add_p_red = 2131231562;

        public static final int ic_box_num_jian_n = 2131231563;

        public static final int ic_box_num_jian_p = 2131231564;

        public static final int ic_box_num_jian_p_red = 2131231565;

        public static final int ic_box_r = 2131231566;

        public static final int ic_box_recycling = 2131231567;

        public static final int ic_box_rule_typ1 = 2131231568;

        public static final int ic_box_rule_typ2 = 2131231569;

        public static final int ic_box_screening = 2131231570;

        public static final int ic_box_sr = 2131231571;

        public static final int ic_box_ssr = 2131231572;

        public static final int ic_box_task_exchange = 2131231573;

        public static final int ic_box_task_invitation = 2131231574;

        public static final int ic_box_task_read_name = 2131231575;

        public static final int ic_calculate_force_rank = 2131231577;

        public static final int ic_card_bg_jjks = 2131231578;

        public static final int ic_card_bg_right = 2131231579;

        public static final int ic_card_share = 2131231586;

        public static final int ic_card_tab_dks = 2131231587;

        public static final int ic_card_tab_rxz = 2131231588;

        public static final int ic_card_tab_ysq = 2131231589;

        public static final int ic_card_tab_zzcq = 2131231590;

        public static final int ic_casting_details_submit_n = 2131231591;

        public static final int ic_casting_details_submit_p = 2131231592;

        public static final int ic_casting_item_bg = 2131231593;

        public static final int ic_casting_item_suo = 2131231594;

        public static final int ic_casting_tab_bg = 2131231595;

        public static final int ic_casting_up = 2131231596;

        public static final int ic_check_yuan_n = 2131231599;

        public static final int ic_check_yuan_n_14_333 = 2131231600;

        public static final int ic_check_yuan_n_222 = 2131231601;

        public static final int ic_close = 2131231603;

        public static final int ic_coconut_right_bottom = 2131231604;

        public static final int ic_concern = 2131231605;

        public static final int ic_contact_call = 2131231606;

        public static final int ic_contact_service = 2131231607;

        public static final int ic_day_card_bg_right = 2131231608;

        public static final int ic_default = 2131231609;

        public static final int ic_default_user = 2131231610;

        public static final int ic_digital_call = 2131231611;

        public static final int ic_digital_read_name = 2131231612;

        public static final int ic_digital_shop_call = 2131231613;

        public static final int ic_digital_shop_location = 2131231614;

        public static final int ic_digital_shop_time = 2131231615;

        public static final int ic_equity_line_info = 2131231617;

        public static final int ic_exchange_search = 2131231618;

        public static final int ic_factory_back = 2131231619;

        public static final int ic_failure_box = 2131231620;

        public static final int ic_failure_coconut = 2131231621;

        public static final int ic_flash = 2131231622;

        public static final int ic_focus = 2131231623;

        public static final int ic_gantanhao = 2131231624;

        public static final int ic_gold_shop = 2131231625;

        public static final int ic_gzh_down = 2131231626;

        public static final int ic_hecheng_btn = 2131231627;

        public static final int ic_home_box_xg = 2131231628;

        public static final int ic_home_digital_adapter_bottom = 2131231629;

        public static final int ic_home_digital_box_item_bg = 2131231630;

        public static final int ic_home_game_address = 2131231631;

        public static final int ic_home_game_gif = 2131231632;

        public static final int ic_home_game_top = 2131231633;

        public static final int ic_home_game_top_address = 2131231634;

        public static final int ic_home_game_top_down = 2131231635;

        public static final int ic_home_game_top_down_333 = 2131231636;

        public static final int ic_home_game_top_up = 2131231637;

        public static final int ic_home_game_top_up_333 = 2131231638;

        public static final int ic_home_list_ksdk_bg = 2131231639;

        public static final int ic_home_list_ksdk_red = 2131231640;

        public static final int ic_home_list_ksdk_sd = 2131231641;

        public static final int ic_home_notify = 2131231642;

        public static final int ic_home_notify2 = 2131231643;

        public static final int ic_home_shenye_num_box = 2131231644;

        public static final int ic_home_tabs_bao = 2131231645;

        public static final int ic_home_tabs_selector = 2131231646;

        public static final int ic_home_tabs_xiegang = 2131231647;

        public static final int ic_home_top_tab = 2131231648;

        public static final int ic_home_xing = 2131231649;

        public static final int ic_homg_list_ksdk_wenhao = 2131231650;

        public static final int ic_hong_msg = 2131231651;

        public static final int ic_item_task_xsdk = 2131231656;

        public static final int ic_item_task_xshc = 2131231657;

        public static final int ic_item_task_xsxh = 2131231658;

        public static final int ic_jackpot_read_name = 2131231659;

        public static final int ic_ke_huo_zc = 2131231663;

        public static final int ic_launcher_background = 2131231665;

        public static final int ic_log_off_check_n = 2131231666;

        public static final int ic_log_off_check_p = 2131231667;

        public static final int ic_login_check_n = 2131231668;

        public static final int ic_login_check_n_14 = 2131231669;

        public static final int ic_login_check_p = 2131231670;

        public static final int ic_login_right_right = 2131231671;

        public static final int ic_map_address_gou = 2131231672;

        public static final int ic_mdeal_up_or_turn_activity = 2131231673;

        public static final int ic_mdeal_up_or_turn_activity_8824 = 2131231674;

        public static final int ic_mdeal_up_or_turn_activity_8824_n = 2131231675;

        public static final int ic_mdeal_up_or_turn_activity_n = 2131231676;

        public static final int ic_me_bazaar = 2131231677;

        public static final int ic_me_calculate_force = 2131231678;

        public static final int ic_me_card_right = 2131231679;

        public static final int ic_me_card_right_fff = 2131231680;

        public static final int ic_me_commonly_collect = 2131231681;

        public static final int ic_me_commonly_nfr = 2131231682;

        public static final int ic_me_commonly_notify = 2131231683;

        public static final int ic_me_commonly_qkl = 2131231684;

        public static final int ic_me_commonly_sygc = 2131231685;

        public static final int ic_me_commonly_syjs = 2131231686;

        public static final int ic_me_down = 2131231687;

        public static final int ic_me_edit = 2131231688;

        public static final int ic_me_follow = 2131231689;

        public static final int ic_me_invitation_schb = 2131231690;

        public static final int ic_me_invitation_wdyq = 2131231691;

        public static final int ic_me_invitation_wxhy = 2131231692;

        public static final int ic_me_nfr = 2131231693;

        public static final int ic_me_notify = 2131231694;

        public static final int ic_me_order = 2131231695;

        public static final int ic_me_order2 = 2131231696;

        public static final int ic_me_order_dfk = 2131231697;

        public static final int ic_me_order_right = 2131231698;

        public static final int ic_me_order_yqx = 2131231699;

        public static final int ic_me_order_ywc = 2131231700;

        public static final int ic_me_other_about = 2131231701;

        public static final int ic_me_other_gzh = 2131231702;

        public static final int ic_me_other_help = 2131231703;

        public static final int ic_me_other_notify = 2131231704;

        public static final int ic_me_other_qukuailian = 2131231705;

        public static final int ic_me_other_service = 2131231706;

        public static final int ic_me_other_set = 2131231707;

        public static final int ic_me_other_syjs = 2131231708;

        public static final int ic_me_search = 2131231709;

        public static final int ic_me_service = 2131231710;

        public static final int ic_me_set = 2131231711;

        public static final int ic_me_sq = 2131231712;

        public static final int ic_me_suanli = 2131231713;

        public static final int ic_me_up = 2131231714;

        public static final int ic_me_zk = 2131231715;

        public static final int ic_medal_wall_left = 2131231716;

        public static final int ic_medal_wall_right = 2131231717;

        public static final int ic_member_join = 2131231718;

        public static final int ic_member_join_left = 2131231719;

        public static final int ic_member_join_right = 2131231720;

        public static final int ic_my_peize_swjp_service = 2131231725;

        public static final int ic_nav = 2131231726;

        public static final int ic_one_game_details_dkjd = 2131231727;

        public static final int ic_one_game_dk_js = 2131231728;

        public static final int ic_one_game_see_dkjd = 2131231729;

        public static final int ic_order_new_czdd = 2131231730;

        public static final int ic_order_new_szzc = 2131231731;

        public static final int ic_order_new_xyjc = 2131231732;

        public static final int ic_order_new_xzzc_coco = 2131231733;

        public static final int ic_order_new_xzzc_nfr = 2131231734;

        public static final int ic_order_new_xzzc_xyjc = 2131231735;

        public static final int ic_order_new_xzzc_xz = 2131231736;

        public static final int ic_order_new_yyyc = 2131231737;

        public static final int ic_output_value = 2131231738;

        public static final int ic_paradise_gold = 2131231739;

        public static final int ic_paradise_jc = 2131231740;

        public static final int ic_paradise_jiang = 2131231741;

        public static final int ic_paradise_khzc_coco = 2131231742;

        public static final int ic_paradise_khzc_czdd = 2131231743;

        public static final int ic_paradise_khzc_tf = 2131231744;

        public static final int ic_paradise_khzc_xyjc = 2131231745;

        public static final int ic_paradise_khzc_xz = 2131231746;

        public static final int ic_paradise_khzc_yyyc = 2131231747;

        public static final int ic_pay_success_code_bg = 2131231748;

        public static final int ic_question = 2131231750;

        public static final int ic_question_14 = 2131231751;

        public static final int ic_question_16 = 2131231752;

        public static final int ic_rank_jackpot_1 = 2131231753;

        public static final int ic_rank_jackpot_2 = 2131231754;

        public static final int ic_rank_jackpot_3 = 2131231755;

        public static final int ic_read_name = 2131231756;

        public static final int ic_right_5_9 = 2131231757;

        public static final int ic_right_5_9_4738fa = 2131231758;

        public static final int ic_right_8_14 = 2131231759;

        public static final int ic_right_double = 2131231760;

        public static final int ic_right_right = 2131231761;

        public static final int ic_scan = 2131231762;

        public static final int ic_search_nfr = 2131231764;

        public static final int ic_search_syjs = 2131231765;

        public static final int ic_search_szbx = 2131231766;

        public static final int ic_search_tgnfr = 2131231767;

        public static final int ic_search_xznfr = 2131231768;

        public static final int ic_see_18_n = 2131231769;

        public static final int ic_see_18_p = 2131231770;

        public static final int ic_shenye_coin = 2131231771;

        public static final int ic_shenye_coin_15 = 2131231772;

        public static final int ic_shenye_coin_18 = 2131231773;

        public static final int ic_shenye_coin_22 = 2131231774;

        public static final int ic_shenye_czxs = 2131231775;

        public static final int ic_shenye_hyp = 2131231776;

        public static final int ic_shenye_rmb = 2131231777;

        public static final int ic_shenye_wddkdd = 2131231778;

        public static final int ic_shenye_zsl = 2131231779;

        public static final int ic_shop_jackpot = 2131231785;

        public static final int ic_shop_location = 2131231786;

        public static final int ic_shop_menber_vip_n = 2131231787;

        public static final int ic_shop_menber_vip_p = 2131231788;

        public static final int ic_shop_vip = 2131231794;

        public static final int ic_soft_cancel = 2131231795;

        public static final int ic_subscribe = 2131231796;

        public static final int ic_tab_asset_n = 2131231797;

        public static final int ic_tab_asset_p = 2131231798;

        public static final int ic_tab_home_n = 2131231799;

        public static final int ic_tab_home_p = 2131231800;

        public static final int ic_tab_me_n = 2131231801;

        public static final int ic_tab_me_p = 2131231802;

        public static final int ic_tab_shenye_n = 2131231803;

        public static final int ic_tab_shenye_p = 2131231804;

        public static final int ic_tab_wallet_n = 2131231805;

        public static final int ic_tab_wallet_p = 2131231806;

        public static final int ic_tg_detail_coin = 2131231807;

        public static final int ic_tg_details_pop_jia = 2131231808;

        public static final int ic_tg_details_pop_jian = 2131231809;

        public static final int ic_tongfen = 2131231810;

        public static final int ic_tongfen_22 = 2131231811;

        public static final int ic_type_all = 2131231812;

        public static final int ic_wallet_3_cfname_left = 2131231814;

        public static final int ic_wallet_3_cfname_right = 2131231815;

        public static final int ic_wallet_4_coin = 2131231816;

        public static final int ic_wallet_4_tongfen = 2131231817;

        public static final int ic_wallet_assets_gyzg = 2131231818;

        public static final int ic_wallet_assets_jh = 2131231819;

        public static final int ic_wallet_assets_mh = 2131231820;

        public static final int ic_wallet_assets_szbx = 2131231821;

        public static final int ic_wallet_assets_tg = 2131231822;

        public static final int ic_wallet_assets_xyjc = 2131231823;

        public static final int ic_wallet_jg = 2131231824;

        public static final int ic_welcome_1 = 2131231825;

        public static final int ic_welcome_2 = 2131231826;

        public static final int ic_welcome_3 = 2131231827;

        public static final int ic_windows_close = 2131231828;

        public static final int ic_windows_close_9 = 2131231829;

        public static final int ic_wx_login = 2131231830;

        public static final int ic_xsdk = 2131231832;

        public static final int icon_share_friend = 2131231833;

        public static final int icon_share_weixin = 2131231834;

        public static final int list_welcome = 2131231844;

        public static final int menu_selector_red = 2131231866;

        public static final int pop_tg_asset_xsrw = 2131231916;

        public static final int shadow_10_10 = 2131231922;

        public static final int shadow_4_8 = 2131231923;

        public static final int shadow_4_8_r16 = 2131231924;

        public static final int shadow_8_r10 = 2131231925;

        public static final int shadow_8_r10_h68 = 2131231926;

        public static final int shadow_bazaar_top = 2131231927;

        public static final int shadow_me_card = 2131231928;

        public static final int shadow_r12_y15 = 2131231929;

        public static final int shadow_y4_b6_r10 = 2131231930;

        public static final int shadows_ea_48 = 2131231931;

        public static final int sp_013641_0a0f15 = 2131231935;

        public static final int sp_4738fa_ff4738fa = 2131231936;

        public static final int sp_9a9bff_608bff = 2131231937;

        public static final int sp_a5a8bb_stroke = 2131231939;

        public static final int sp_fefefc_fff3e7 = 2131231952;

        public static final int sp_fff6eb_ffefdf = 2131231957;

        public static final int sp_main_bottom = 2131231958;

        public static final int sp_r100_0b87f2_6752ea = 2131231959;

        public static final int sp_r100_0b87f2_6752ea_90 = 2131231960;

        public static final int sp_r100_0b87f2_stroke = 2131231961;

        public static final int sp_r100_1053ff_stroke = 2131231962;

        public static final int sp_r100_2720de_6f00fc = 2131231963;

        public static final int sp_r100_2720de_stroke = 2131231964;

        public static final int sp_r100_3146ff_9429ff = 2131231965;

        public static final int sp_r100_60000000 = 2131231968;

        public static final int sp_r100_60000000_left = 2131231969;

        public static final int sp_r100_82c0fb_a099fb = 2131231971;

        public static final int sp_r100_97b6ff_stroke_8769ff_4f8bff = 2131231972;

        public static final int sp_r100_adadad = 2131231973;

        public static final int sp_r100_c4c4c4_stroke = 2131231975;

        public static final int sp_r100_c6c6c6_989898 = 2131231976;

        public static final int sp_r100_d1d0ff_e6d2ff = 2131231978;

        public static final int sp_r100_d1d1d1 = 2131231979;

        public static final int sp_r100_e0e0e0_stroke = 2131231980;

        public static final int sp_r100_eabe47_f97733 = 2131231981;

        public static final int sp_r100_f1c984_stroke = 2131231982;

        public static final int sp_r100_fd4a29 = 2131231989;

        public static final int sp_r100_fd4a29_stroke = 2131231990;

        public static final int sp_r100_ff3a3a = 2131231991;

        public static final int sp_r100_ff3a3a_stroke = 2131231992;

        public static final int sp_r100_ff5800 = 2131231993;

        public static final int sp_r100_ff5800_stroke = 2131231994;

        public static final int sp_r100_ff6d3b_stroke_fff = 2131231996;

        public static final int sp_r100_ff7461_ff4219 = 2131231998;

        public static final int sp_r100_ff9e62_ff6333 = 2131231999;

        public static final int sp_r100_ffb420_stroke_fff = 2131232000;

        public static final int sp_r100_ffc3b1_stroke = 2131232001;

        public static final int sp_r100_ffcf5e_ff532d = 2131232002;

        public static final int sp_r100_ffcf5e_stroke = 2131232003;

        public static final int sp_r100_ffe748_dfa940 = 2131232004;

        public static final int sp_r100_ffefca_ffae90 = 2131232007;

        public static final int sp_r100_left_bababa = 2131232010;

        public static final int sp_r100_left_ec6032 = 2131232011;

        public static final int sp_r100_left_ffd564 = 2131232012;

        public static final int sp_r100_left_touoming = 2131232013;

        public static final int sp_r100_stroke_e4e4e4_fff = 2131232022;

        public static final int sp_r100_top_touming = 2131232032;

        public static final int sp_r10_b4b4b4_sold_out = 2131232034;

        public static final int sp_r10_d3d3d3_stroke = 2131232035;

        public static final int sp_r10_e1e1e1_stroke = 2131232036;

        public static final int sp_r12_000000 = 2131232040;

        public static final int sp_r12_2065ec = 2131232041;

        public static final int sp_r12_270077_0e0631 = 2131232042;

        public static final int sp_r12_2a5611_stroke_88cd93 = 2131232043;

        public static final int sp_r12_437cec_stroke = 2131232044;

        public static final int sp_r12_e2e2e2_stroke = 2131232045;

        public static final int sp_r12_ffaa7ff_stroke_437cec = 2131232046;

        public static final int sp_r12_fff0e1 = 2131232047;

        public static final int sp_r25_white = 2131232061;

        public static final int sp_r2_1053ff_stroke = 2131232063;

        public static final int sp_r2_6f00fc_stroke = 2131232064;

        public static final int sp_r2_a6a6a6_stroke = 2131232066;

        public static final int sp_r2_b45507 = 2131232067;

        public static final int sp_r2_cdcdcd_stroke = 2131232069;

        public static final int sp_r2_ff4820_stroke = 2131232076;

        public static final int sp_r2_left_1a1918 = 2131232079;

        public static final int sp_r2_left_fbe6ba = 2131232080;

        public static final int sp_r2_right_ffd681 = 2131232081;

        public static final int sp_r2_right_fff9eb = 2131232082;

        public static final int sp_r3_a67517 = 2131232084;

        public static final int sp_r3_ccd8ff_bbb2ff = 2131232085;

        public static final int sp_r4_000_48484a = 2131232086;

        public static final int sp_r4_2720de_6f00fc = 2131232087;

        public static final int sp_r4_2720de_6f00fc_30 = 2131232088;

        public static final int sp_r4_2920df_stroke = 2131232089;

        public static final int sp_r4_6753eb_stroke = 2131232090;

        public static final int sp_r4_80080809 = 2131232091;

        public static final int sp_r4_82c0fb_a099fb = 2131232092;

        public static final int sp_r4_a8a8a8_stroke = 2131232094;

        public static final int sp_r4_adadad = 2131232095;

        public static final int sp_r4_eff3ff = 2131232100;

        public static final int sp_r4_ff4219 = 2131232105;

        public static final int sp_r4_stroke_c2c2c2 = 2131232111;

        public static final int sp_r6_0b87f2_6752ea = 2131232115;

        public static final int sp_r6_7873ff_4361ff = 2131232116;

        public static final int sp_r6_80444cff = 2131232117;

        public static final int sp_r6_80fcdb96 = 2131232118;

        public static final int sp_r6_999 = 2131232119;

        public static final int sp_r6_ababab_stroke = 2131232120;

        public static final int sp_r6_cdce02_stroke = 2131232121;

        public static final int sp_r6_fcdb96 = 2131232123;

        public static final int sp_r6_ffeeaa_top = 2131232124;

        public static final int sp_r6_fff_bottom = 2131232125;

        public static final int sp_r8_ffd27e_stroke_white = 2131232134;

        public static final int tabbar_asset = 2131232154;

        public static final int tabbar_home = 2131232155;

        public static final int tabbar_me = 2131232156;

        public static final int tabbar_shenye = 2131232157;

        public static final int tabbar_text_color = 2131232158;

        public static final int tabbar_wallet = 2131232159;

        public static final int toast_ui_2_bg = 2131232167;

        public static final int toast_ui_bg = 2131232168;
    }

    public static final class id {
        private id() {}

        public static final int Bar = 2131296266;

        public static final int Cubic = 2131296270;

        public static final int Line = 2131296281;

        public static final int XiaoHuiJL = 2131296304;

        public static final int account = 2131296339;

        public static final int accountHint = 2131296340;

        public static final int actionBar = 2131296342;

        public static final int address = 2131296367;

        public static final int addressHint = 2131296368;

        public static final int appBarLayout = 2131296377;

        public static final int award = 2131296389;

        public static final int back = 2131296390;

        public static final int badge = 2131296391;

        public static final int banner = 2131296392;

        public static final int bannerOne = 2131296393;

        public static final int bg = 2131296407;

        public static final int bg1 = 2131296408;

        public static final int bg2 = 2131296409;

        public static final int bgBottom = 2131296410;

        public static final int bgBoxType1 = 2131296411;

        public static final int bgBoxTypeTitle = 2131296412;

        public static final int bgList = 2131296413;

        public static final int bgLjXF = 2131296414;

        public static final int bgMoney = 2131296415;

        public static final int bgRongLu = 2131296416;

        public static final int bgTag = 2131296417;

        public static final int bgView = 2131296418;

        public static final int bgView1 = 2131296419;

        public static final int bgView10 = 2131296420;

        public static final int bgView2 = 2131296421;

        public static final int bgView3 = 2131296422;

        public static final int bgView4 = 2131296423;

        public static final int bgView5 = 2131296424;

        public static final int bgView6 = 2131296425;

        public static final int bgView7 = 2131296426;

        public static final int bgView8 = 2131296427;

        public static final int bgView9 = 2131296428;

        public static final int bgZhuZao = 2131296429;

        public static final int bonus = 2131296431;

        public static final int boxNum = 2131296448;

        public static final int boxNumType1 = 2131296449;

        public static final int boxOrderType = 2131296450;

        public static final int boxOrderType1 = 2131296451;

        public static final int boxOutput = 2131296452;

        public static final int boxOutputTitle = 2131296453;

        public static final int boxOutputType1 = 2131296454;

        public static final int boxOutputType2 = 2131296455;

        public static final int boxOutputType2Title = 2131296456;

        public static final int boxTitle = 2131296457;

        public static final int btn = 2131296458;

        public static final int btn2 = 2131296459;

        public static final int btn3 = 2131296460;

        public static final int btnCancel = 2131296461;

        public static final int btnSubmit = 2131296462;

        public static final int btn_update_cancel = 2131296467;

        public static final int btn_update_sure = 2131296468;

        public static final int buyNumber = 2131296470;

        public static final int buyNumberHint = 2131296471;

        public static final int calculateForce = 2131296485;

        public static final int calculateForceRank = 2131296486;

        public static final int cancel = 2131296488;

        public static final int cancelTime = 2131296489;

        public static final int cardName = 2131296492;

        public static final int cardName2 = 2131296493;

        public static final int cardNo = 2131296494;

        public static final int cardPsw = 2131296495;

        public static final int cardTime = 2131296496;

        public static final int center = 2131296498;

        public static final int changeAmount = 2131296503;

        public static final int changeType = 2131296504;

        public static final int check = 2131296505;

        public static final int checkbox = 2131296506;

        public static final int city = 2131296518;

        public static final int close = 2131296525;

        public static final int coco = 2131296526;

        public static final int cocoHint = 2131296527;

        public static final int code = 2131296528;

        public static final int codeHint = 2131296529;

        public static final int coin = 2131296531;

        public static final int coinHint = 2131296532;

        public static final int compose1 = 2131296537;

        public static final int compose2 = 2131296538;

        public static final int compose3 = 2131296539;

        public static final int composeAdvertising = 2131296540;

        public static final int composeBottom = 2131296541;

        public static final int composeEquity = 2131296542;

        public static final int composeGame = 2131296543;

        public static final int composeIn = 2131296544;

        public static final int composeNotify = 2131296545;

        public static final int composeTab = 2131296546;

        public static final int composeTabs = 2131296547;

        public static final int composeTop = 2131296548;

        public static final int composeTopTabs = 2131296549;

        public static final int composeView = 2131296550;

        public static final int composeViewWeb = 2131296551;

        public static final int constraint2 = 2131296554;

        public static final int constraintCard = 2131296555;

        public static final int content = 2131296557;

        public static final int contentAward = 2131296558;

        public static final int contentDigital = 2131296559;

        public static final int contentJackpot = 2131296560;

        public static final int contribution = 2131296565;

        public static final int coordinatorLayout = 2131296568;

        public static final int copy = 2131296569;

        public static final int count = 2131296571;

        public static final int coupon = 2131296573;

        public static final int couponHint = 2131296574;

        public static final int couponNum = 2131296575;

        public static final int couponNumHint = 2131296576;

        public static final int couponNumTyp1 = 2131296577;

        public static final int couponNumType1 = 2131296578;

        public static final int cover = 2131296579;

        public static final int cover1 = 2131296580;

        public static final int cover2 = 2131296581;

        public static final int cover22 = 2131296582;

        public static final int currentEquityNum = 2131296584;

        public static final int day = 2131296592;

        public static final int days = 2131296593;

        public static final int deduction = 2131296600;

        public static final int def = 2131296601;

        public static final int details = 2131296611;

        public static final int discountMoney = 2131296620;

        public static final int discountMoneyHint = 2131296621;

        public static final int distance = 2131296624;

        public static final int dkmdHint = 2131296625;

        public static final int down = 2131296627;

        public static final int earnings = 2131296637;

        public static final int edit = 2131296641;

        public static final int empty = 2131296646;

        public static final int etCode = 2131296659;

        public static final int etPhone = 2131296660;

        public static final int etSearch = 2131296661;

        public static final int exchange = 2131296664;

        public static final int expand = 2131296666;

        public static final int fee = 2131296672;

        public static final int fl_zxing_container = 2131296685;

        public static final int flowTagLayout = 2131296690;

        public static final int footer_view_layout = 2131296692;

        public static final int fragment_container = 2131296695;

        public static final int fragment_map = 2131296697;

        public static final int gold = 2131296704;

        public static final int goldShop = 2131296705;

        public static final int hash = 2131296726;

        public static final int hashHint = 2131296727;

        public static final int heChengJL = 2131296728;

        public static final int head = 2131296729;

        public static final int hh = 2131296731;

        public static final int hint = 2131296735;

        public static final int hint1 = 2131296736;

        public static final int hint2 = 2131296737;

        public static final int hint3 = 2131296738;

        public static final int hint4 = 2131296739;

        public static final int hint5 = 2131296740;

        public static final int hint6 = 2131296741;

        public static final int hintRule = 2131296742;

        public static final int hintType = 2131296743;

        public static final int history = 2131296744;

        public static final int home = 2131296745;

        public static final int homeTyp1 = 2131296747;

        public static final int horizontal = 2131296749;

        public static final int html = 2131296751;

        public static final int icon = 2131296753;

        public static final int iconBack1 = 2131296754;

        public static final int iconBack2 = 2131296755;

        public static final int iconBack3 = 2131296756;

        public static final int iconBack4 = 2131296757;

        public static final int iconFont1 = 2131296758;

        public static final int iconFont2 = 2131296759;

        public static final int iconFont3 = 2131296760;

        public static final int iconFont4 = 2131296761;

        public static final int iconM = 2131296762;

        public static final int image = 2131296767;

        public static final int image1 = 2131296768;

        public static final int image10 = 2131296769;

        public static final int image2 = 2131296770;

        public static final int image3 = 2131296771;

        public static final int image4 = 2131296772;

        public static final int image5 = 2131296773;

        public static final int image6 = 2131296774;

        public static final int image7 = 2131296775;

        public static final int image8 = 2131296776;

        public static final int image9 = 2131296777;

        public static final int imageBg = 2131296778;

        public static final int imageBg1 = 2131296779;

        public static final int imageBg10 = 2131296780;

        public static final int imageBg2 = 2131296781;

        public static final int imageBg3 = 2131296782;

        public static final int imageBg4 = 2131296783;

        public static final int imageBg5 = 2131296784;

        public static final int imageBg6 = 2131296785;

        public static final int imageBg7 = 2131296786;

        public static final int imageBg8 = 2131296787;

        public static final int imageBg9 = 2131296788;

        public static final int imageIcon1 = 2131296789;

        public static final int imageIcon10 = 2131296790;

        public static final int imageIcon2 = 2131296791;

        public static final int imageIcon3 = 2131296792;

        public static final int imageIcon4 = 2131296793;

        public static final int imageIcon5 = 2131296794;

        public static final int imageIcon6 = 2131296795;

        public static final int imageIcon7 = 2131296796;

        public static final int imageIcon8 = 2131296797;

        public static final int imageIcon9 = 2131296798;

        public static final int img = 2131296801;

        public static final int img2 = 2131296802;

        public static final int imgEmpty = 2131296803;

        public static final int imgTop = 2131296805;

        public static final int industry = 2131296809;

        public static final int industryTotal = 2131296810;

        public static final int invitation = 2131296814;

        public static final int invitationNum = 2131296815;

        public static final int isJackpot = 2131296817;

        public static final int ivAdd = 2131296826;

        public static final int ivCode = 2131296830;

        public static final int ivCoin = 2131296831;

        public static final int ivCopy = 2131296832;

        public static final int ivCoupon = 2131296833;

        public static final int ivCouponTyp1 = 2131296834;

        public static final int ivFactory = 2131296835;

        public static final int ivIcon = 2131296836;

        public static final int ivJian = 2131296837;

        public static final int ivLocation = 2131296838;

        public static final int ivMsg = 2131296839;

        public static final int ivMsg2 = 2131296840;

        public static final int ivMsgCount = 2131296841;

        public static final int ivMsgCount2 = 2131296842;

        public static final int ivNav = 2131296843;

        public static final int ivRank = 2131296844;

        public static final int ivSelector = 2131296845;

        public static final int ivShenYe = 2131296846;

        public static final int ivSubtract = 2131296847;

        public static final int ivXing = 2131296849;

        public static final int iv_close = 2131296850;

        public static final int jackpot = 2131296857;

        public static final int jackpotHint = 2131296858;

        public static final int jiang = 2131296868;

        public static final int ksdk = 2131296871;

        public static final int kuang = 2131296872;

        public static final int left = 2131296879;

        public static final int level = 2131296882;

        public static final int line = 2131296883;

        public static final int line2 = 2131296885;

        public static final int lineChartView = 2131296887;

        public static final int ll_content = 2131296893;

        public static final int load_more_footer_view = 2131296895;

        public static final int location = 2131296899;

        public static final int login = 2131296900;

        public static final int magicIndicator = 2131296901;

        public static final int manager = 2131296902;

        public static final int maoboli = 2131296903;

        public static final int mapView = 2131296904;

        public static final int mask = 2131296905;

        public static final int medalName = 2131296943;

        public static final int mm = 2131296957;

        public static final int money = 2131296962;

        public static final int month = 2131296963;

        public static final int moreBox = 2131296970;

        public static final int moreBoxTyp1 = 2131296971;

        public static final int myPrize = 2131296999;

        public static final int myPrizeTyp1 = 2131297000;

        public static final int name = 2131297001;

        public static final int name1 = 2131297002;

        public static final int name10 = 2131297003;

        public static final int name2 = 2131297004;

        public static final int name3 = 2131297005;

        public static final int name4 = 2131297006;

        public static final int name5 = 2131297007;

        public static final int name6 = 2131297008;

        public static final int name7 = 2131297009;

        public static final int name8 = 2131297010;

        public static final int name9 = 2131297011;

        public static final int nameHint = 2131297012;

        public static final int nfrShadow = 2131297020;

        public static final int no = 2131297021;

        public static final int number = 2131297031;

        public static final int number_0 = 2131297033;

        public static final int number_1 = 2131297034;

        public static final int number_2 = 2131297035;

        public static final int number_3 = 2131297036;

        public static final int number_4 = 2131297037;

        public static final int number_5 = 2131297038;

        public static final int number_6 = 2131297039;

        public static final int number_7 = 2131297040;

        public static final int number_8 = 2131297041;

        public static final int number_9 = 2131297042;

        public static final int number_cancel = 2131297043;

        public static final int one = 2131297052;

        public static final int oneGameBanner = 2131297053;

        public static final int oneGameBannerOne = 2131297054;

        public static final int openBoxTitleWks = 2131297057;

        public static final int options1 = 2131297058;

        public static final int options2 = 2131297059;

        public static final int options3 = 2131297060;

        public static final int options_picker = 2131297061;

        public static final int orderNo = 2131297062;

        public static final int orderNo2 = 2131297063;

        public static final int orderPrice = 2131297064;

        public static final int orderPriceHint = 2131297065;

        public static final int password1 = 2131297077;

        public static final int password2 = 2131297078;

        public static final int password3 = 2131297079;

        public static final int password4 = 2131297080;

        public static final int password5 = 2131297081;

        public static final int password6 = 2131297082;

        public static final int payMoney = 2131297086;

        public static final int payMoneyHint = 2131297087;

        public static final int pb_load = 2131297088;

        public static final int pb_progress = 2131297089;

        public static final int phone = 2131297092;

        public static final int price = 2131297101;

        public static final int price2 = 2131297102;

        public static final int priceHint = 2131297103;

        public static final int prize = 2131297104;

        public static final int progress = 2131297105;

        public static final int punch = 2131297110;

        public static final int punchCode = 2131297111;

        public static final int qrCode = 2131297145;

        public static final int qrCodeV = 2131297146;

        public static final int qymHint = 2131297148;

        public static final int qyzc = 2131297149;

        public static final int rank = 2131297153;

        public static final int rankHint = 2131297154;

        public static final int ratio = 2131297155;

        public static final int readName = 2131297156;

        public static final int recyclerCard = 2131297159;

        public static final int recyclerDay = 2131297160;

        public static final int recyclerDayList = 2131297161;

        public static final int recyclerView = 2131297162;

        public static final int recyclerViewTwo = 2131297163;

        public static final int recyclerViewType1 = 2131297164;

        public static final int refresh = 2131297165;

        public static final int refreshLayout = 2131297166;

        public static final int relevancyBusinessId = 2131297167;

        public static final int reward = 2131297172;

        public static final int right = 2131297173;

        public static final int rongLu = 2131297181;

        public static final int rule = 2131297188;

        public static final int ruleType1 = 2131297189;

        public static final int ruleType2 = 2131297190;

        public static final int saveHint = 2131297200;

        public static final int schb = 2131297205;

        public static final int screening = 2131297207;

        public static final int scrollView = 2131297211;

        public static final int search = 2131297215;

        public static final int search2 = 2131297216;

        public static final int searchContent = 2131297217;

        public static final int seeOrder = 2131297234;

        public static final int service = 2131297239;

        public static final int shibai = 2131297241;

        public static final int shopAddress = 2131297242;

        public static final int shopD = 2131297243;

        public static final int shopIcon = 2131297244;

        public static final int shopName = 2131297245;

        public static final int showRatio = 2131297249;

        public static final int smeltingNum = 2131297259;

        public static final int smeltingReward = 2131297260;

        public static final int soldOut = 2131297265;

        public static final int spinner = 2131297270;

        public static final int ss = 2131297280;

        public static final int state = 2131297291;

        public static final int status = 2131297294;

        public static final int status2 = 2131297295;

        public static final int statusHint = 2131297296;

        public static final int stimulate = 2131297298;

        public static final int submit = 2131297303;

        public static final int submit2 = 2131297304;

        public static final int submitBtnPrice = 2131297305;

        public static final int submitBtnPrice1 = 2131297306;

        public static final int submitBtnPrice2 = 2131297307;

        public static final int submitBtnPrice31 = 2131297308;

        public static final int submitBtnPrice32 = 2131297309;

        public static final int submitBtnPrice33 = 2131297310;

        public static final int submitBtnPriceType1or21 = 2131297311;

        public static final int submitBtnPriceType1or221 = 2131297312;

        public static final int submitBtnPriceType1or222 = 2131297313;

        public static final int submitBtnPriceType1or231 = 2131297314;

        public static final int submitBtnPriceType1or232 = 2131297315;

        public static final int submitBtnPriceType1or233 = 2131297316;

        public static final int submitBtnTitle = 2131297317;

        public static final int submitBtnTitle1 = 2131297318;

        public static final int submitBtnTitle2 = 2131297319;

        public static final int submitBtnTitle31 = 2131297320;

        public static final int submitBtnTitle32 = 2131297321;

        public static final int submitBtnTitle33 = 2131297322;

        public static final int submitBtnTitleType1or21 = 2131297323;

        public static final int submitBtnTitleType1or221 = 2131297324;

        public static final int submitBtnTitleType1or222 = 2131297325;

        public static final int submitBtnTitleType1or231 = 2131297326;

        public static final int submitBtnTitleType1or232 = 2131297327;

        public static final int submitBtnTitleType1or233 = 2131297328;

        public static final int success = 2131297330;

        public static final int swipeRefresh = 2131297336;

        public static final int tab = 2131297342;

        public static final int tag = 2131297344;

        public static final int taskHint = 2131297358;

        public static final int textCallPhone = 2131297366;

        public static final int textListMaxed = 2131297368;

        public static final int textLoad = 2131297369;

        public static final int textMsg = 2131297370;

        public static final int three = 2131297387;

        public static final int time = 2131297388;

        public static final int time2 = 2131297389;

        public static final int title = 2131297391;

        public static final int title1 = 2131297392;

        public static final int title2 = 2131297393;

        public static final int toNfr = 2131297398;

        public static final int toShop = 2131297399;

        public static final int topAddress = 2131297405;

        public static final int topBg = 2131297406;

        public static final int topBtnAddress = 2131297407;

        public static final int topBtnCall = 2131297408;

        public static final int topBtnEquity = 2131297409;

        public static final int topBtnShare = 2131297410;

        public static final int topCall = 2131297411;

        public static final int topName = 2131297413;

        public static final int topRecyclerView = 2131297415;

        public static final int topTime = 2131297417;

        public static final int totalContribution = 2131297418;

        public static final int totalPrice = 2131297419;

        public static final int tvActivation = 2131297431;

        public static final int tvAddress = 2131297432;

        public static final int tvAll = 2131297433;

        public static final int tvAssetName = 2131297434;

        public static final int tvAssetNo = 2131297435;

        public static final int tvAssetType = 2131297436;

        public static final int tvBMap = 2131297437;

        public static final int tvBackHome = 2131297438;

        public static final int tvBrowserMap = 2131297439;

        public static final int tvCancel = 2131297441;

        public static final int tvCandie = 2131297442;

        public static final int tvCode = 2131297443;

        public static final int tvCoin = 2131297444;

        public static final int tvContent = 2131297445;

        public static final int tvContent2 = 2131297446;

        public static final int tvDay = 2131297447;

        public static final int tvDesc = 2131297448;

        public static final int tvEquityCode = 2131297449;

        public static final int tvF = 2131297450;

        public static final int tvFW = 2131297451;

        public static final int tvGMap = 2131297452;

        public static final int tvH = 2131297454;

        public static final int tvHint = 2131297455;

        public static final int tvHintDesc = 2131297456;

        public static final int tvHintUseShop = 2131297457;

        public static final int tvJQQD = 2131297458;

        public static final int tvJiangTask = 2131297459;

        public static final int tvJiangTask2 = 2131297460;

        public static final int tvLjXF = 2131297461;

        public static final int tvM = 2131297462;

        public static final int tvMoney = 2131297463;

        public static final int tvNFR = 2131297464;

        public static final int tvName = 2131297465;

        public static final int tvProgress = 2131297466;

        public static final int tvQuestion = 2131297467;

        public static final int tvStatus = 2131297469;

        public static final int tvSubmit = 2131297470;

        public static final int tvTMap = 2131297471;

        public static final int tvTime = 2131297472;

        public static final int tvTimeTask = 2131297473;

        public static final int tvTimeTask2 = 2131297474;

        public static final int tvTimeType = 2131297475;

        public static final int tvTitle = 2131297476;

        public static final int tvTitle2 = 2131297477;

        public static final int tvTotal = 2131297480;

        public static final int tvUnit = 2131297481;

        public static final int tvUseShop = 2131297482;

        public static final int tvYJ = 2131297483;

        public static final int tvYJType = 2131297484;

        public static final int tvYS = 2131297485;

        public static final int tvZJZL = 2131297486;

        public static final int tv_cancel = 2131297487;

        public static final int tv_content = 2131297489;

        public static final int tv_photo_album = 2131297497;

        public static final int tv_taking_pictures = 2131297500;

        public static final int tv_title = 2131297503;

        public static final int two = 2131297507;

        public static final int typeName = 2131297508;

        public static final int typeTitle = 2131297509;

        public static final int useCoupon = 2131297514;

        public static final int useIntegral = 2131297515;

        public static final int useIntegralHint = 2131297516;

        public static final int value = 2131297520;

        public static final int value2 = 2131297521;

        public static final int valueHint = 2131297522;

        public static final int verification = 2131297523;

        public static final int version = 2131297524;

        public static final int vertical = 2131297525;

        public static final int view = 2131297527;

        public static final int view1 = 2131297528;

        public static final int view2 = 2131297529;

        public static final int viewAccount = 2131297530;

        public static final int viewAdd = 2131297531;

        public static final int viewAddress = 2131297532;

        public static final int viewAll = 2131297533;

        public static final int viewAward = 2131297534;

        public static final int viewBack = 2131297535;

        public static final int viewBackGround = 2131297536;

        public static final int viewBackground = 2131297537;

        public static final int viewBanner = 2131297538;

        public static final int viewBannerContent = 2131297539;

        public static final int viewBg = 2131297540;

        public static final int viewBottom = 2131297541;

        public static final int viewBottomLine = 2131297542;

        public static final int viewBoxCoupon = 2131297543;

        public static final int viewBoxCouponType1 = 2131297544;

        public static final int viewBoxTitle = 2131297545;

        public static final int viewCandie = 2131297546;

        public static final int viewCheck = 2131297547;

        public static final int viewCode = 2131297548;

        public static final int viewContent = 2131297549;

        public static final int viewContent1 = 2131297550;

        public static final int viewContent2 = 2131297551;

        public static final int viewContent3 = 2131297552;

        public static final int viewCount = 2131297553;

        public static final int viewCoupon = 2131297554;

        public static final int viewDKWC = 2131297555;

        public static final int viewDian = 2131297556;

        public static final int viewDigital = 2131297557;

        public static final int viewEmpty = 2131297558;

        public static final int viewExchange = 2131297559;

        public static final int viewFailureCoconut = 2131297560;

        public static final int viewFour = 2131297561;

        public static final int viewFriend = 2131297562;

        public static final int viewHeightType2 = 2131297563;

        public static final int viewIconBack = 2131297564;

        public static final int viewIconFront = 2131297565;

        public static final int viewImage1 = 2131297566;

        public static final int viewImage10 = 2131297567;

        public static final int viewImage2 = 2131297568;

        public static final int viewImage3 = 2131297569;

        public static final int viewImage4 = 2131297570;

        public static final int viewImage5 = 2131297571;

        public static final int viewImage6 = 2131297572;

        public static final int viewImage7 = 2131297573;

        public static final int viewImage8 = 2131297574;

        public static final int viewImage9 = 2131297575;

        public static final int viewImg = 2131297576;

        public static final int viewIndustry = 2131297577;

        public static final int viewIndustry2 = 2131297578;

        public static final int viewJS = 2131297579;

        public static final int viewJackpot = 2131297580;

        public static final int viewKSDK = 2131297581;

        public static final int viewLine = 2131297582;

        public static final int viewLine2 = 2131297583;

        public static final int viewLineButton = 2131297584;

        public static final int viewLineTop = 2131297585;

        public static final int viewList = 2131297586;

        public static final int viewLogin = 2131297587;

        public static final int viewMyBox = 2131297588;

        public static final int viewMyBoxType1 = 2131297589;

        public static final int viewNFR = 2131297590;

        public static final int viewNFRCount = 2131297591;

        public static final int viewName = 2131297592;

        public static final int viewNavigation = 2131297593;

        public static final int viewNo = 2131297594;

        public static final int viewNoEmpty = 2131297595;

        public static final int viewNotify = 2131297596;

        public static final int viewNumber = 2131297597;

        public static final int viewOne = 2131297598;

        public static final int viewOneGameBanner = 2131297599;

        public static final int viewOrderNo = 2131297600;

        public static final int viewPager = 2131297601;

        public static final int viewPrice = 2131297602;

        public static final int viewProgress = 2131297603;

        public static final int viewPublic = 2131297604;

        public static final int viewQrCode = 2131297605;

        public static final int viewRecyclerBg = 2131297606;

        public static final int viewRongLu = 2131297607;

        public static final int viewRoot = 2131297608;

        public static final int viewRule = 2131297609;

        public static final int viewRuleType1 = 2131297610;

        public static final int viewSash = 2131297611;

        public static final int viewSearch = 2131297612;

        public static final int viewSearch2 = 2131297613;

        public static final int viewShare = 2131297614;

        public static final int viewShop = 2131297615;

        public static final int viewStatus = 2131297616;

        public static final int viewSuanLi = 2131297617;

        public static final int viewSubmitTyp1WksYjs = 2131297618;

        public static final int viewSubmitType11 = 2131297619;

        public static final int viewSubmitType12 = 2131297620;

        public static final int viewSubmitType1221 = 2131297621;

        public static final int viewSubmitType1222 = 2131297622;

        public static final int viewSubmitType1231 = 2131297623;

        public static final int viewSubmitType1232 = 2131297624;

        public static final int viewSubmitType1233 = 2131297625;

        public static final int viewSubmitType13 = 2131297626;

        public static final int viewSubmitType1or2 = 2131297627;

        public static final int viewSubmitType3 = 2131297628;

        public static final int viewSubmitType31 = 2131297629;

        public static final int viewSubmitType32 = 2131297630;

        public static final int viewSubmitType33 = 2131297631;

        public static final int viewSubmitType3Btn1 = 2131297632;

        public static final int viewSubmitType3Btn2 = 2131297633;

        public static final int viewSubmitType3Btn31 = 2131297634;

        public static final int viewSubmitType3Btn32 = 2131297635;

        public static final int viewSubmitType3Btn33 = 2131297636;

        public static final int viewTab = 2131297637;

        public static final int viewTabs = 2131297638;

        public static final int viewTime = 2131297639;

        public static final int viewTimeLimit = 2131297640;

        public static final int viewTitle = 2131297641;

        public static final int viewTop = 2131297642;

        public static final int viewTopBottom = 2131297643;

        public static final int viewUnRead = 2131297644;

        public static final int viewUp = 2131297645;

        public static final int viewUser = 2131297646;

        public static final int viewUserOrLogin = 2131297647;

        public static final int viewValue = 2131297648;

        public static final int viewVerification = 2131297649;

        public static final int viewWeiXin = 2131297650;

        public static final int viewZhuZao = 2131297651;

        public static final int view_content = 2131297652;

        public static final int view_layout_xiaofeisongfen = 2131297653;

        public static final int voucher = 2131297666;

        public static final int wdyq = 2131297669;

        public static final int webPay = 2131297670;

        public static final int webView = 2131297671;

        public static final int wxhy = 2131297679;

        public static final int xhNo = 2131297680;

        public static final int xzzc = 2131297683;

        public static final int zhuZao = 2131297688;
    }

    public static final class integer {
        private integer() {}

        public static final int anim_30 = 2131361794;

        public static final int anim_half_length = 2131361795;

        public static final int anim_length = 2131361796;

        public static final int cpb_default_max_sweep_angle = 2131361801;

        public static final int cpb_default_min_sweep_angle = 2131361802;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_address_add = 2131492893;

        public static final int activity_address_list = 2131492894;

        public static final int activity_apply_stores = 2131492895;

        public static final int activity_asset_packge_details = 2131492896;

        public static final int activity_base_fragment = 2131492897;

        public static final int activity_bazaar_details = 2131492898;

        public static final int activity_bazaar_list = 2131492899;

        public static final int activity_bind_wx_phone = 2131492900;

        public static final int activity_box = 2131492901;

        public static final int activity_box2 = 2131492902;

        public static final int activity_box_my_prize = 2131492903;

        public static final int activity_box_open_record = 2131492904;

        public static final int activity_box_prize = 2131492905;

        public static final int activity_box_prize_details = 2131492906;

        public static final int activity_box_task = 2131492907;

        public static final int activity_card_details = 2131492908;

        public static final int activity_card_nfr_details = 2131492909;

        public static final int activity_casting = 2131492910;

        public static final int activity_casting_details = 2131492911;

        public static final int activity_casting_list = 2131492912;

        public static final int activity_coconut_details = 2131492913;

        public static final int activity_coconut_list = 2131492914;

        public static final int activity_coin = 2131492915;

        public static final int activity_coin2 = 2131492916;

        public static final int activity_coin3 = 2131492917;

        public static final int activity_collect_list = 2131492918;

        public static final int activity_compose = 2131492919;

        public static final int activity_destroy_list = 2131492920;

        public static final int activity_dividend_pool = 2131492921;

        public static final int activity_equity_nfr_list = 2131492923;

        public static final int activity_equity_nfr_list2 = 2131492924;

        public static final int activity_exchange_list = 2131492925;

        public static final int activity_exchange_time = 2131492926;

        public static final int activity_factory = 2131492927;

        public static final int activity_focus_list = 2131492928;

        public static final int activity_forget_password = 2131492929;

        public static final int activity_help = 2131492930;

        public static final int activity_help_details = 2131492931;

        public static final int activity_home_search = 2131492932;

        public static final int activity_invitation = 2131492933;

        public static final int activity_jackpot_list = 2131492934;

        public static final int activity_jackpot_lucky_list = 2131492935;

        public static final int activity_log_off_enter = 2131492936;

        public static final int activity_login = 2131492937;

        public static final int activity_main = 2131492938;

        public static final int activity_map_center = 2131492939;

        public static final int activity_map_container = 2131492940;

        public static final int activity_map_search = 2131492941;

        public static final int activity_me_output_value = 2131492942;

        public static final int activity_medai_up_or_turn_list = 2131492943;

        public static final int activity_medal_wall = 2131492944;

        public static final int activity_nfr_list = 2131492945;

        public static final int activity_notify_list = 2131492946;

        public static final int activity_one_game_details = 2131492947;

        public static final int activity_one_game_details2 = 2131492948;

        public static final int activity_one_game_dkjd = 2131492949;

        public static final int activity_order_list = 2131492950;

        public static final int activity_order_list_new = 2131492951;

        public static final int activity_paradise_list = 2131492952;

        public static final int activity_paradise_shop = 2131492953;

        public static final int activity_paradise_shop_2 = 2131492954;

        public static final int activity_paradise_shop_3 = 2131492955;

        public static final int activity_paradise_shop_4 = 2131492956;

        public static final int activity_paradise_shop_4_equity = 2131492957;

        public static final int activity_public = 2131492958;

        public static final int activity_rank = 2131492959;

        public static final int activity_set_pay_password = 2131492960;

        public static final int activity_shenye_nfr_list = 2131492961;

        public static final int activity_synthetic_list = 2131492962;

        public static final int activity_task_rank = 2131492963;

        public static final int activity_time_task = 2131492964;

        public static final int activity_verification_id = 2131492965;

        public static final int activity_web = 2131492966;

        public static final int activity_welcome_ui = 2131492967;

        public static final int activity_wx_pay_entry = 2131492968;

        public static final int dialog_api_progress = 2131492988;

        public static final int fragment_bazaar_list = 2131492989;

        public static final int fragment_casting_list = 2131492991;

        public static final int fragment_casting_view_pager = 2131492992;

        public static final int fragment_coconut_list = 2131492993;

        public static final int fragment_coin_list = 2131492994;

        public static final int fragment_digital_box = 2131492995;

        public static final int fragment_digital_box_equity = 2131492996;

        public static final int fragment_dividend_record_list = 2131492997;

        public static final int fragment_exchange_list = 2131492998;

        public static final int fragment_help_list = 2131492999;

        public static final int fragment_home = 2131493000;

        public static final int fragment_home2 = 2131493001;

        public static final int fragment_home2_no_appbarlayout = 2131493002;

        public static final int fragment_home3_no_appbarlayout = 2131493003;

        public static final int fragment_home4 = 2131493004;

        public static final int fragment_order_list = 2131493005;

        public static final int fragment_order_list_new = 2131493006;

        public static final int fragment_platform_list = 2131493007;

        public static final int fragment_shop_paradise = 2131493008;

        public static final int fragment_shop_paradise3 = 2131493009;

        public static final int fragment_task_rank = 2131493010;

        public static final int fragment_wallet4 = 2131493011;

        public static final int fragment_wallet_dk = 2131493012;

        public static final int fragment_webview = 2131493013;

        public static final int item_address = 2131493017;

        public static final int item_announcement = 2131493018;

        public static final int item_apply_stores = 2131493019;

        public static final int item_apply_stores_card = 2131493020;

        public static final int item_bazaar = 2131493021;

        public static final int item_bonus_hint2 = 2131493022;

        public static final int item_bonus_hint22 = 2131493023;

        public static final int item_bonus_hint222 = 2131493024;

        public static final int item_box_buy = 2131493025;

        public static final int item_box_history = 2131493026;

        public static final int item_box_my_prize = 2131493027;

        public static final int item_box_my_prize2 = 2131493028;

        public static final int item_box_output = 2131493029;

        public static final int item_box_output_type1 = 2131493030;

        public static final int item_box_prize = 2131493031;

        public static final int item_box_task = 2131493032;

        public static final int item_card_no = 2131493033;

        public static final int item_cast_hecheng = 2131493034;

        public static final int item_casting = 2131493035;

        public static final int item_casting_card_no = 2131493036;

        public static final int item_casting_card_no_v2 = 2131493037;

        public static final int item_coconut_value = 2131493038;

        public static final int item_coin = 2131493039;

        public static final int item_collect = 2131493040;

        public static final int item_compose = 2131493041;

        public static final int item_compose_wrap = 2131493042;

        public static final int item_digital_box = 2131493043;

        public static final int item_digital_box_equity = 2131493044;

        public static final int item_digital_box_failure_item = 2131493045;

        public static final int item_digital_box_home = 2131493046;

        public static final int item_digital_box_item = 2131493047;

        public static final int item_digital_box_item_2 = 2131493048;

        public static final int item_dividend_record = 2131493049;

        public static final int item_empty = 2131493050;

        public static final int item_empty_box = 2131493051;

        public static final int item_empty_dividend = 2131493052;

        public static final int item_empty_turn = 2131493053;

        public static final int item_empty_xiao = 2131493054;

        public static final int item_empty_xiao_100 = 2131493055;

        public static final int item_equity_current = 2131493056;

        public static final int item_equity_current2 = 2131493057;

        public static final int item_equity_history = 2131493058;

        public static final int item_exchange = 2131493059;

        public static final int item_exchange_coco = 2131493060;

        public static final int item_exchange_coconut = 2131493061;

        public static final int item_exchange_time = 2131493062;

        public static final int item_failure_coconut = 2131493063;

        public static final int item_failure_digital = 2131493064;

        public static final int item_hecheng_list = 2131493065;

        public static final int item_help = 2131493066;

        public static final int item_home_card = 2131493067;

        public static final int item_home_card2 = 2131493068;

        public static final int item_home_card3 = 2131493069;

        public static final int item_home_day_card = 2131493070;

        public static final int item_home_digital_box = 2131493071;

        public static final int item_home_digital_box2 = 2131493072;

        public static final int item_home_digital_box_item = 2131493073;

        public static final int item_home_digital_box_v3 = 2131493074;

        public static final int item_home_flow_tag = 2131493075;

        public static final int item_home_one_game = 2131493076;

        public static final int item_home_search = 2131493077;

        public static final int item_invitation = 2131493078;

        public static final int item_jackpot = 2131493079;

        public static final int item_jackpot_lucky = 2131493080;

        public static final int item_map_address = 2131493081;

        public static final int item_me_card = 2131493082;

        public static final int item_medal = 2131493083;

        public static final int item_medal_up_or_turn = 2131493084;

        public static final int item_medal_wall_industry = 2131493085;

        public static final int item_medal_wall_medal = 2131493086;

        public static final int item_medal_wall_medal_medal = 2131493087;

        public static final int item_nfr = 2131493088;

        public static final int item_notify = 2131493089;

        public static final int item_order = 2131493090;

        public static final int item_order_new = 2131493091;

        public static final int item_order_screening = 2131493092;

        public static final int item_output_value = 2131493093;

        public static final int item_paradise = 2131493094;

        public static final int item_paradise_img = 2131493095;

        public static final int item_paradise_shop_4_equity = 2131493096;

        public static final int item_platform_coconut = 2131493097;

        public static final int item_rank = 2131493098;

        public static final int item_reward = 2131493099;

        public static final int item_selection = 2131493100;

        public static final int item_shenye_shop = 2131493101;

        public static final int item_synthetic = 2131493102;

        public static final int item_synthetic_item = 2131493103;

        public static final int item_task_detail = 2131493104;

        public static final int item_time_task = 2131493105;

        public static final int item_white = 2131493106;

        public static final int layout_box_rule_image = 2131493111;

        public static final int layout_soft_number_pay = 2131493113;

        public static final int layout_updata_version = 2131493114;

        public static final int layout_xiaofeisongfen = 2131493115;

        public static final int pop_about_wallet = 2131493190;

        public static final int pop_activation = 2131493191;

        public static final int pop_address = 2131493192;

        public static final int pop_bonus_hint = 2131493193;

        public static final int pop_bonus_hint2 = 2131493194;

        public static final int pop_box_buy = 2131493195;

        public static final int pop_box_buy2 = 2131493196;

        public static final int pop_box_coupon_exchange = 2131493197;

        public static final int pop_box_history = 2131493198;

        public static final int pop_box_open = 2131493199;

        public static final int pop_box_recycling = 2131493200;

        public static final int pop_box_result = 2131493201;

        public static final int pop_box_result10 = 2131493202;

        public static final int pop_box_result2 = 2131493203;

        public static final int pop_box_result3 = 2131493204;

        public static final int pop_box_result4 = 2131493205;

        public static final int pop_box_result5 = 2131493206;

        public static final int pop_box_result6 = 2131493207;

        public static final int pop_box_result7 = 2131493208;

        public static final int pop_box_result8 = 2131493209;

        public static final int pop_box_result9 = 2131493210;

        public static final int pop_box_result_ssr = 2131493211;

        public static final int pop_card_no = 2131493212;

        public static final int pop_cocount_use = 2131493213;

        public static final int pop_equity_code = 2131493214;

        public static final int pop_equity_code_candie = 2131493215;

        public static final int pop_equity_desc = 2131493216;

        public static final int pop_equity_history = 2131493217;

        public static final int pop_equity_history2 = 2131493218;

        public static final int pop_equity_type = 2131493219;

        public static final int pop_fenhomg_rule = 2131493220;

        public static final int pop_hecheng_list = 2131493221;

        public static final int pop_hecheng_success = 2131493222;

        public static final int pop_home4_coin = 2131493223;

        public static final int pop_integral_profile = 2131493224;

        public static final int pop_map = 2131493225;

        public static final int pop_me_first = 2131493226;

        public static final int pop_me_invitation = 2131493227;

        public static final int pop_one_game_buy = 2131493228;

        public static final int pop_one_game_dk = 2131493229;

        public static final int pop_one_game_dkjl = 2131493230;

        public static final int pop_order_screening = 2131493231;

        public static final int pop_paradise_buy_hint = 2131493232;

        public static final int pop_paradise_buy_password = 2131493233;

        public static final int pop_qidongye_danchuang = 2131493234;

        public static final int pop_qidongye_danchuang2 = 2131493235;

        public static final int pop_selector_casting_card_no = 2131493236;

        public static final int pop_selector_casting_material = 2131493237;

        public static final int pop_selector_image = 2131493238;

        public static final int pop_selector_turn_give_asset = 2131493239;

        public static final int pop_share_ui = 2131493240;

        public static final int pop_shenye_shop = 2131493241;

        public static final int pop_smelting = 2131493242;

        public static final int pop_subscribe = 2131493243;

        public static final int pop_tg_details_asset_xsrw = 2131493244;

        public static final int pop_title_content = 2131493245;

        public static final int pop_title_content_2 = 2131493247;

        public static final int pop_title_content_3 = 2131493248;

        public static final int pop_title_content_4 = 2131493249;

        public static final int pop_title_content_5 = 2131493250;

        public static final int pop_turn_give = 2131493251;

        public static final int pop_wallet_gxhd = 2131493252;

        public static final int pop_white = 2131493253;

        public static final int recycle_footer_view = 2131493261;

        public static final int recycle_footer_view_empty = 2131493262;

        public static final int recycle_footer_view_failure_coconut = 2131493263;

        public static final int recycle_footer_view_zk = 2131493264;

        public static final int selector_image = 2131493269;

        public static final int simple_pager_title_layout = 2131493270;

        public static final int simple_pager_title_layout_bazaar = 2131493271;

        public static final int simple_pager_title_layout_exchange_bazaar = 2131493272;

        public static final int simple_pager_title_layout_paradise = 2131493273;

        public static final int simple_pager_title_layout_wallet_4 = 2131493274;

        public static final int simple_pager_title_layout_yuan = 2131493275;

        public static final int tab_item = 2131493279;

        public static final int third_scan_camera = 2131493295;

        public static final int toast_success_ui = 2131493296;

        public static final int toast_ui = 2131493297;

        public static final int toast_ui_2 = 2131493298;

        public static final int version_bugly_upgrade_ui = 2131493301;

        public static final int xui_layout_picker_view_options_2 = 2131493357;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int bg_asset_code = 2131623936;

        public static final int bg_bazaar_exchange_coco = 2131623937;

        public static final int bg_box = 2131623938;

        public static final int bg_box_5 = 2131623939;

        public static final int bg_box_bottom_type1 = 2131623940;

        public static final int bg_box_bottom_type3 = 2131623941;

        public static final int bg_box_coupon = 2131623942;

        public static final int bg_box_coupon_exchange = 2131623943;

        public static final int bg_box_open_n = 2131623944;

        public static final int bg_box_open_p = 2131623945;

        public static final int bg_box_open_p2 = 2131623946;

        public static final int bg_box_open_p3 = 2131623947;

        public static final int bg_box_open_p_type_1_or_2 = 2131623948;

        public static final int bg_box_output = 2131623949;

        public static final int bg_box_output5 = 2131623950;

        public static final int bg_box_output_type1 = 2131623951;

        public static final int bg_box_output_type2 = 2131623952;

        public static final int bg_box_output_type4 = 2131623953;

        public static final int bg_box_prize = 2131623954;

        public static final int bg_box_result = 2131623955;

        public static final int bg_box_result_z = 2131623956;

        public static final int bg_box_submit_type1_bottom = 2131623957;

        public static final int bg_box_submit_type1_bottom2 = 2131623958;

        public static final int bg_box_submit_type1_top1 = 2131623959;

        public static final int bg_box_submit_type1_top2 = 2131623960;

        public static final int bg_box_submit_type1_top3 = 2131623961;

        public static final int bg_box_submit_type1_wks = 2131623962;

        public static final int bg_box_submit_type1_yjs = 2131623963;

        public static final int bg_box_task_content = 2131623964;

        public static final int bg_box_task_f = 2131623965;

        public static final int bg_box_task_s = 2131623966;

        public static final int bg_box_task_top = 2131623967;

        public static final int bg_box_type1 = 2131623968;

        public static final int bg_box_type1_prize_1 = 2131623969;

        public static final int bg_box_type1_prize_2 = 2131623970;

        public static final int bg_box_type2 = 2131623971;

        public static final int bg_box_type2_prize_1 = 2131623972;

        public static final int bg_box_type2_prize_2 = 2131623973;

        public static final int bg_box_type4 = 2131623974;

        public static final int bg_box_type_title_1 = 2131623975;

        public static final int bg_box_type_title_2 = 2131623976;

        public static final int bg_card_bottom = 2131623977;

        public static final int bg_card_details_brand_1 = 2131623978;

        public static final int bg_card_details_brand_2 = 2131623979;

        public static final int bg_card_details_brand_3 = 2131623980;

        public static final int bg_card_details_brand_4 = 2131623981;

        public static final int bg_card_details_brand_bg = 2131623982;

        public static final int bg_card_details_card = 2131623983;

        public static final int bg_card_details_purchase_bg = 2131623984;

        public static final int bg_card_details_shop = 2131623985;

        public static final int bg_card_details_subscribe = 2131623986;

        public static final int bg_card_details_subscribe_bg = 2131623987;

        public static final int bg_card_details_subscribe_p = 2131623988;

        public static final int bg_card_details_top = 2131623989;

        public static final int bg_card_details_top2 = 2131623990;

        public static final int bg_card_pay_bg = 2131623991;

        public static final int bg_casting_details = 2131623992;

        public static final int bg_casting_details_content = 2131623993;

        public static final int bg_casting_hecheng_list = 2131623994;

        public static final int bg_casting_list = 2131623995;

        public static final int bg_coin = 2131623996;

        public static final int bg_coin2 = 2131623997;

        public static final int bg_contact_code = 2131623998;

        public static final int bg_dialog_subscribe = 2131623999;

        public static final int bg_digital_box_top = 2131624000;

        public static final int bg_dkjd = 2131624001;

        public static final int bg_equity_card = 2131624002;

        public static final int bg_equity_card_details = 2131624003;

        public static final int bg_exchange_time_top = 2131624004;

        public static final int bg_focus_item = 2131624005;

        public static final int bg_gzh = 2131624006;

        public static final int bg_hecheng = 2131624007;

        public static final int bg_hecheng_15 = 2131624008;

        public static final int bg_hecheng_kuang = 2131624009;

        public static final int bg_hecheng_list = 2131624010;

        public static final int bg_hecheng_xian = 2131624011;

        public static final int bg_help_top = 2131624012;

        public static final int bg_home_jxhd = 2131624013;

        public static final int bg_home_nfr = 2131624014;

        public static final int bg_home_notify = 2131624015;

        public static final int bg_home_syly = 2131624016;

        public static final int bg_homg_v3 = 2131624017;

        public static final int bg_invitation = 2131624018;

        public static final int bg_item_card_home = 2131624019;

        public static final int bg_item_coin = 2131624020;

        public static final int bg_item_message = 2131624021;

        public static final int bg_item_nfr = 2131624022;

        public static final int bg_item_order = 2131624023;

        public static final int bg_jackpot_luck_list = 2131624024;

        public static final int bg_jackpot_lucky_top = 2131624025;

        public static final int bg_juanzhou = 2131624026;

        public static final int bg_login = 2131624027;

        public static final int bg_login_input = 2131624028;

        public static final int bg_main_bottom = 2131624029;

        public static final int bg_me_btn = 2131624030;

        public static final int bg_me_card_top = 2131624031;

        public static final int bg_me_card_yd = 2131624032;

        public static final int bg_me_invitation = 2131624033;

        public static final int bg_me_top_v2 = 2131624034;

        public static final int bg_medal_up_or_turn = 2131624035;

        public static final int bg_medal_wall_top = 2131624036;

        public static final int bg_nfr_top_2 = 2131624037;

        public static final int bg_order_new_bottom = 2131624038;

        public static final int bg_order_new_top_dkhd = 2131624039;

        public static final int bg_order_new_top_dsfcz = 2131624040;

        public static final int bg_order_new_top_dsfzz = 2131624041;

        public static final int bg_order_new_top_jfzz = 2131624042;

        public static final int bg_order_new_top_qynfr = 2131624043;

        public static final int bg_order_new_top_syjsdd = 2131624044;

        public static final int bg_order_new_top_symhdd = 2131624045;

        public static final int bg_order_new_top_szbx = 2131624046;

        public static final int bg_order_new_top_tgnfr = 2131624047;

        public static final int bg_order_new_top_xznfr = 2131624048;

        public static final int bg_output_value_top = 2131624049;

        public static final int bg_paradise_card = 2131624050;

        public static final int bg_paradise_details_top = 2131624051;

        public static final int bg_paradise_item = 2131624052;

        public static final int bg_paradise_shop_top = 2131624053;

        public static final int bg_pop_code = 2131624054;

        public static final int bg_pop_shenye_shop = 2131624055;

        public static final int bg_pop_wallet_gxhd = 2131624056;

        public static final int bg_shenyegongchang_top = 2131624057;

        public static final int bg_smel_num = 2131624058;

        public static final int bg_smelting_list = 2131624059;

        public static final int bg_turn_give_card = 2131624060;

        public static final int bg_turn_give_friend = 2131624061;

        public static final int bg_version_upgrade_top = 2131624062;

        public static final int bg_walle_coco_yf = 2131624063;

        public static final int bg_wallet_top_3 = 2131624064;

        public static final int bg_wallet_top_user = 2131624065;

        public static final int ic_app_lauch = 2131624066;

        public static final int ic_app_logo = 2131624067;

        public static final int ic_asset_coco = 2131624068;

        public static final int ic_asset_code_asset = 2131624069;

        public static final int ic_asset_ddqy = 2131624070;

        public static final int ic_asset_szxz = 2131624071;

        public static final int ic_asset_yf = 2131624072;

        public static final int ic_bazaar_tab_equity = 2131624073;

        public static final int ic_bazaar_tab_mh = 2131624074;

        public static final int ic_bg_digtal_v3_3 = 2131624075;

        public static final int ic_bg_digtal_v3_4 = 2131624076;

        public static final int ic_bg_digtal_v3_5 = 2131624077;

        public static final int ic_bg_digtal_v3_6 = 2131624078;

        public static final int ic_bg_wallet_top = 2131624079;

        public static final int ic_box_coupon = 2131624080;

        public static final int ic_box_coupon_type1 = 2131624081;

        public static final int ic_box_gift = 2131624082;

        public static final int ic_box_home = 2131624083;

        public static final int ic_box_home_type1 = 2131624084;

        public static final int ic_box_my = 2131624085;

        public static final int ic_box_my_cjf = 2131624086;

        public static final int ic_box_my_gift = 2131624087;

        public static final int ic_box_my_gift_2 = 2131624088;

        public static final int ic_box_my_kjf = 2131624089;

        public static final int ic_box_my_typ1 = 2131624090;

        public static final int ic_box_open_cjf = 2131624091;

        public static final int ic_box_open_cjf_n = 2131624092;

        public static final int ic_box_open_kjf = 2131624093;

        public static final int ic_box_open_kjf_n = 2131624094;

        public static final int ic_box_order = 2131624095;

        public static final int ic_box_order_type1 = 2131624096;

        public static final int ic_box_pop_submit = 2131624097;

        public static final int ic_box_pop_submit_n = 2131624098;

        public static final int ic_box_prize_submit = 2131624099;

        public static final int ic_box_rule = 2131624100;

        public static final int ic_card_shop_name = 2131624101;

        public static final int ic_card_tab_level = 2131624102;

        public static final int ic_card_tab_qy_nfr = 2131624103;

        public static final int ic_card_tab_sl = 2131624104;

        public static final int ic_card_tab_xz_nfr = 2131624105;

        public static final int ic_casting_card_no_check_n = 2131624106;

        public static final int ic_casting_card_no_check_p = 2131624107;

        public static final int ic_casting_details_dks = 2131624108;

        public static final int ic_casting_details_icon_bg = 2131624109;

        public static final int ic_casting_details_jxz = 2131624110;

        public static final int ic_casting_details_yjs = 2131624111;

        public static final int ic_casting_qynfr = 2131624112;

        public static final int ic_casting_shibai = 2131624113;

        public static final int ic_casting_xznfr = 2131624114;

        public static final int ic_check_kehecheng_n = 2131624115;

        public static final int ic_check_kehecheng_p = 2131624116;

        public static final int ic_check_zidong_n = 2131624117;

        public static final int ic_check_zidong_p = 2131624118;

        public static final int ic_chuizhi = 2131624119;

        public static final int ic_coconut_types_top = 2131624120;

        public static final int ic_day_card_bg = 2131624121;

        public static final int ic_day_p = 2131624122;

        public static final int ic_default_login = 2131624123;

        public static final int ic_default_user = 2131624124;

        public static final int ic_digital_box_bx = 2131624125;

        public static final int ic_digital_box_coco = 2131624126;

        public static final int ic_digital_box_cz = 2131624127;

        public static final int ic_digital_box_czdd = 2131624128;

        public static final int ic_digital_box_szzc = 2131624129;

        public static final int ic_digital_box_xz = 2131624130;

        public static final int ic_digital_box_yyyc = 2131624131;

        public static final int ic_dividend_bg_ljxf = 2131624132;

        public static final int ic_dividend_bg_money = 2131624133;

        public static final int ic_dividend_bg_top = 2131624134;

        public static final int ic_dividend_jb = 2131624135;

        public static final int ic_dividend_ljxf = 2131624136;

        public static final int ic_dividend_one = 2131624137;

        public static final int ic_dividend_up = 2131624138;

        public static final int ic_equity_back = 2131624139;

        public static final int ic_equity_syz_n = 2131624140;

        public static final int ic_equity_syz_p = 2131624141;

        public static final int ic_equity_xyz_n = 2131624142;

        public static final int ic_equity_xyz_p = 2131624143;

        public static final int ic_failure = 2131624144;

        public static final int ic_gongchang_qianwang = 2131624145;

        public static final int ic_gzh_code = 2131624146;

        public static final int ic_gzh_shenye = 2131624147;

        public static final int ic_hecheng_cg = 2131624148;

        public static final int ic_hecheng_sb = 2131624149;

        public static final int ic_hecheng_yuan_n = 2131624150;

        public static final int ic_hecheng_yuan_p = 2131624151;

        public static final int ic_home_box_img = 2131624152;

        public static final int ic_home_digital_adapter_coco = 2131624153;

        public static final int ic_home_digital_adapter_czdd = 2131624154;

        public static final int ic_home_digital_adapter_nfr = 2131624155;

        public static final int ic_home_digital_adapter_szxz = 2131624156;

        public static final int ic_home_digital_adapter_tf = 2131624157;

        public static final int ic_home_digital_adapter_xyjc = 2131624158;

        public static final int ic_home_digital_adapter_yyyc = 2131624159;

        public static final int ic_home_game_gif = 2131624160;

        public static final int ic_home_game_gif_bottom = 2131624161;

        public static final int ic_home_top_shenye = 2131624162;

        public static final int ic_home_xsrw = 2131624163;

        public static final int ic_home_xsrw_close = 2131624164;

        public static final int ic_homg_xsrw_hint = 2131624165;

        public static final int ic_integral_give_bg_top = 2131624166;

        public static final int ic_jackpot_luck_wcy = 2131624167;

        public static final int ic_jackpot_luck_zjl = 2131624168;

        public static final int ic_jackpot_luck_zjzl = 2131624169;

        public static final int ic_launcher = 2131624170;

        public static final int ic_login_logo = 2131624171;

        public static final int ic_login_shenye = 2131624172;

        public static final int ic_me_bazaar = 2131624173;

        public static final int ic_me_expand = 2131624174;

        public static final int ic_me_guanggao = 2131624175;

        public static final int ic_me_user_head = 2131624176;

        public static final int ic_nfr_icon_1 = 2131624177;

        public static final int ic_nfr_icon_2 = 2131624178;

        public static final int ic_nfr_icon_3 = 2131624179;

        public static final int ic_nfr_icon_4 = 2131624180;

        public static final int ic_nfr_shadow = 2131624181;

        public static final int ic_nfr_test_n = 2131624182;

        public static final int ic_nft_test_p = 2131624183;

        public static final int ic_one_game_dkjd_dkbg = 2131624184;

        public static final int ic_one_game_dkjl = 2131624185;

        public static final int ic_one_game_pop_dkwc = 2131624186;

        public static final int ic_order_new_box_cjf = 2131624187;

        public static final int ic_order_new_box_kjf = 2131624188;

        public static final int ic_order_new_cz = 2131624189;

        public static final int ic_order_new_details_mh_1 = 2131624190;

        public static final int ic_order_new_details_mh_2 = 2131624191;

        public static final int ic_order_new_dkhd = 2131624192;

        public static final int ic_order_new_jfzz = 2131624193;

        public static final int ic_order_new_jfzz_coco = 2131624194;

        public static final int ic_order_new_jfzz_yf = 2131624195;

        public static final int ic_order_new_qynfr = 2131624196;

        public static final int ic_order_new_syjs = 2131624197;

        public static final int ic_order_new_symh = 2131624198;

        public static final int ic_order_new_szbx = 2131624199;

        public static final int ic_order_new_tgnfr = 2131624200;

        public static final int ic_order_new_xznfr = 2131624201;

        public static final int ic_order_new_zz = 2131624202;

        public static final int ic_paradise_details_coco = 2131624203;

        public static final int ic_paradise_details_czdd = 2131624204;

        public static final int ic_paradise_details_jc = 2131624205;

        public static final int ic_paradise_details_nfr = 2131624206;

        public static final int ic_paradise_details_tf = 2131624207;

        public static final int ic_paradise_details_xz = 2131624208;

        public static final int ic_paradise_details_yyyc = 2131624209;

        public static final int ic_paradise_khzc_nfr = 2131624210;

        public static final int ic_paradise_shop_address = 2131624211;

        public static final int ic_paradise_shop_call = 2131624212;

        public static final int ic_paradise_shop_collect_n = 2131624213;

        public static final int ic_paradise_shop_collect_p = 2131624214;

        public static final int ic_paradise_shop_equity = 2131624215;

        public static final int ic_paradise_shop_share = 2131624216;

        public static final int ic_paradise_v2_szjc = 2131624217;

        public static final int ic_paradise_v2_szxz = 2131624218;

        public static final int ic_paradise_v2_xyjc = 2131624219;

        public static final int ic_pay_weixin = 2131624220;

        public static final int ic_pay_yunshanfu = 2131624221;

        public static final int ic_pay_zhifubao = 2131624222;

        public static final int ic_punch_code = 2131624223;

        public static final int ic_rank_1 = 2131624224;

        public static final int ic_rank_2 = 2131624225;

        public static final int ic_rank_3 = 2131624226;

        public static final int ic_ronglu = 2131624227;

        public static final int ic_shenyegongchang = 2131624228;

        public static final int ic_shenyegongchang_top = 2131624229;

        public static final int ic_smel_check_n = 2131624230;

        public static final int ic_smel_check_p = 2131624231;

        public static final int ic_smelting_cg = 2131624232;

        public static final int ic_success = 2131624233;

        public static final int ic_tangguo_nfr = 2131624234;

        public static final int ic_tg_detail_hd = 2131624235;

        public static final int ic_tg_detail_jl = 2131624236;

        public static final int ic_tg_detail_rw = 2131624237;

        public static final int ic_tg_detail_zs = 2131624238;

        public static final int ic_tg_details_asset_right = 2131624239;

        public static final int ic_time_task_task = 2131624240;

        public static final int ic_time_task_task_xshc = 2131624241;

        public static final int ic_time_task_task_xsxh = 2131624242;

        public static final int ic_time_task_top = 2131624243;

        public static final int ic_version_bg_top = 2131624244;

        public static final int ic_version_bg_xx = 2131624245;

        public static final int ic_walle_3_tab_p = 2131624246;

        public static final int ic_wallet_3_cfname = 2131624247;

        public static final int ic_wallet_3_ic_fhc = 2131624248;

        public static final int ic_wallet_3_ic_syjs = 2131624249;

        public static final int ic_wallet_3_ic_zclb = 2131624250;

        public static final int ic_wallet_3_ic_zcls = 2131624251;

        public static final int ic_wallet_3_ic_zzjl = 2131624252;

        public static final int ic_wallet_3_jfzc = 2131624253;

        public static final int ic_wallet_3_qyzc = 2131624254;

        public static final int ic_wallet_3_xzzc = 2131624255;

        public static final int ic_wallet_left_n = 2131624256;

        public static final int ic_wallet_left_p = 2131624257;

        public static final int ic_wallet_right_n = 2131624258;

        public static final int ic_wallet_right_p = 2131624259;

        public static final int ic_wallet_top_user_nfr = 2131624260;

        public static final int ic_wallet_top_user_xzq = 2131624261;

        public static final int ic_wallet_top_user_zcls = 2131624262;

        public static final int ic_xianshidaka = 2131624263;

        public static final int ic_yuan_zichanbao = 2131624264;

        public static final int location_icon = 2131624265;

        public static final int navi_map_gps_locked = 2131624266;

        public static final int pop_tg_asset_xsrw_sz = 2131624267;
    }

    public static final class string {
        private string() {}

        public static final int Denied_Camera = 2131820544;

        public static final int Denied_FindLocation = 2131820545;

        public static final int Denied_WriteExternalStorage = 2131820546;

        public static final int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 2131820574;

        public static final int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 2131820575;

        public static final int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131820576;

        public static final int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 2131820577;

        public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131820578;

        public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131820579;

        public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 2131820580;

        public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131820581;

        public static final int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 2131820582;

        public static final int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 2131820583;

        public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131820584;

        public static final int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 2131820585;

        public static final int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 2131820586;

        public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131820587;

        public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131820588;

        public static final int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 2131820589;

        public static final int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 2131820590;

        public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131820591;

        public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131820592;

        public static final int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131820593;

        public static final int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131820594;

        public static final int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 2131820595;

        public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131820596;

        public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131820597;

        public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131820598;

        public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131820599;

        public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131820600;

        public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131820601;

        public static final int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 2131820602;

        public static final int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131820603;

        public static final int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131820604;

        public static final int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 2131820605;

        public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131820606;

        public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131820607;

        public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131820608;

        public static final int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 2131820609;

        public static final int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 2131820610;

        public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131820611;

        public static final int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 2131820612;

        public static final int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131820613;

        public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131820614;

        public static final int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 2131820615;

        public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131820616;

        public static final int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 2131820617;

        public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 2131820618;

        public static final int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 2131820619;

        public static final int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 2131820620;

        public static final int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131820621;

        public static final int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131820622;

        public static final int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 2131820623;

        public static final int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 2131820624;

        public static final int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 2131820625;

        public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 2131820626;

        public static final int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 2131820627;

        public static final int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131820628;

        public static final int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 2131820629;

        public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 2131820630;

        public static final int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131820631;

        public static final int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 2131820632;

        public static final int app_name = 2131820634;

        public static final int bonus_hint_1 = 2131820638;

        public static final int bonus_hint_2 = 2131820639;

        public static final int cancel = 2131820642;

        public static final int common_error_message = 2131820651;

        public static final int common_error_message_code = 2131820652;

        public static final int cpb_default_rotation_speed = 2131820653;

        public static final int cpb_default_sweep_speed = 2131820654;

        public static final int did_not_check_the_privacy_agreement = 2131820662;

        public static final int enter = 2131820666;

        public static final int guide_1 = 2131820679;

        public static final int guide_2 = 2131820680;

        public static final int loading_api = 2131820712;

        public static final int mobile_phone_number_can_not_be_empty = 2131820751;

        public static final int network_error = 2131820789;

        public static final int nfrxz = 2131820790;

        public static final int no_data = 2131820791;

        public static final int no_data_activity = 2131820792;

        public static final int no_data_announcement = 2131820793;

        public static final int no_data_casting = 2131820794;

        public static final int no_data_collect = 2131820795;

        public static final int no_data_digital_box = 2131820796;

        public static final int no_data_dividend = 2131820797;

        public static final int no_data_equity = 2131820798;

        public static final int no_data_exchange = 2131820799;

        public static final int no_data_focus = 2131820800;

        public static final int no_data_msg = 2131820801;

        public static final int no_data_order = 2131820802;

        public static final int no_data_record = 2131820803;

        public static final int no_data_search = 2131820804;

        public static final int no_data_smelting = 2131820805;

        public static final int photo_album = 2131820816;

        public static final int pic_save_to_file_success = 2131820817;

        public static final int server_error = 2131820825;

        public static final int submit = 2131820851;

        public static final int submit_post_api = 2131820852;

        public static final int tab_asset = 2131820861;

        public static final int tab_main = 2131820862;

        public static final int tab_me = 2131820863;

        public static final int tab_shenye = 2131820864;

        public static final int tab_wallet = 2131820865;

        public static final int taking_pictures = 2131820866;

        public static final int text_logout_str = 2131820868;

        public static final int text_logout_to_login = 2131820869;

        public static final int timeout_error = 2131820871;

        public static final int upload_photo_size_out_error = 2131820879;

        public static final int version_CancelStr = 2131820880;

        public static final int version_Continue = 2131820881;

        public static final int version_InstallStr = 2131820882;

        public static final int version_updateStr = 2131820883;
    }

    public static final class style {
        private style() {}

        public static final int AppTheme = 2131886093;

        public static final int CustomDialog = 2131886344;

        public static final int MyDialogStyle = 2131886395;

        public static final int MyDialogStyle_DimEnabled_true = 2131886396;

        public static final int animAlpha = 2131886948;

        public static final int animDown = 2131886949;

        public static final int animUp = 2131886950;

        public static final int box_result_name = 2131886951;

        public static final int box_result_pop_close = 2131886952;

        public static final int box_result_tag = 2131886953;

        public static final int box_style_bg = 2131886954;

        public static final int lineStyle = 2131886955;

        public static final int lineStyle_hor = 2131886956;

        public static final int lineStyle_hor_3 = 2131886957;

        public static final int welcome_layer_theme = 2131886962;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] BannerLayout = { R.attr.bl_autoPlaying, R.attr.bl_centerScale,
                R.attr.bl_indicatorGravity, R.attr.bl_indicatorMarginBottom, R.attr.bl_indicatorMarginLeft,
                R.attr.bl_indicatorMarginRight, R.attr.bl_indicatorSelectedColor, R.attr.bl_indicatorSelectedSrc,
                R.attr.bl_indicatorSize, R.attr.bl_indicatorSpace, R.attr.bl_indicatorUnselectedColor,
                R.attr.bl_indicatorUnselectedSrc, R.attr.bl_interval, R.attr.bl_itemSpace, R.attr.bl_moveSpeed,
                R.attr.bl_orientation, R.attr.bl_showIndicator };

        public static final int BannerLayout_bl_autoPlaying = 0;

        public static final int BannerLayout_bl_centerScale = 1;

        public static final int BannerLayout_bl_indicatorGravity = 2;

        public static final int BannerLayout_bl_indicatorMarginBottom = 3;

        public static final int BannerLayout_bl_indicatorMarginLeft = 4;

        public static final int BannerLayout_bl_indicatorMarginRight = 5;

        public static final int BannerLayout_bl_indicatorSelectedColor = 6;

        public static final int BannerLayout_bl_indicatorSelectedSrc = 7;

        public static final int BannerLayout_bl_indicatorSize = 8;

        public static final int BannerLayout_bl_indicatorSpace = 9;

        public static final int BannerLayout_bl_indicatorUnselectedColor = 10;

        public static final int BannerLayout_bl_indicatorUnselectedSrc = 11;

        public static final int BannerLayout_bl_interval = 12;

        public static final int BannerLayout_bl_itemSpace = 13;

        public static final int BannerLayout_bl_moveSpeed = 14;

        public static final int BannerLayout_bl_orientation = 15;

        public static final int BannerLayout_bl_showIndicator = 16;

        public static final int[] CirclePointView = { R.attr.pointColor, R.attr.view_radius };

        public static final int CirclePointView_pointColor = 0;

        public static final int CirclePointView_view_radius = 1;

        public static final int[] CircularProgressBar = { R.attr.cpbStyle, R.attr.cpb_color, R.attr.cpb_colors,
                R.attr.cpb_max_sweep_angle, R.attr.cpb_min_sweep_angle, R.attr.cpb_rotation_speed,
                R.attr.cpb_stroke_width, R.attr.cpb_sweep_speed };

        public static final int CircularProgressBar_cpbStyle = 0;

        public static final int CircularProgressBar_cpb_color = 1;

        public static final int CircularProgressBar_cpb_colors = 2;

        public static final int CircularProgressBar_cpb_max_sweep_angle = 3;

        public static final int CircularProgressBar_cpb_min_sweep_angle = 4;

        public static final int CircularProgressBar_cpb_rotation_speed = 5;

        public static final int CircularProgressBar_cpb_stroke_width = 6;

        public static final int CircularProgressBar_cpb_sweep_speed = 7;

        public static final int[] CircularProgressView = { R.attr.backColor, R.attr.backDisplay, R.attr.backWidth,
                R.attr.progColor, R.attr.progEndColor, R.attr.progHeight, R.attr.progPointColor,
                R.attr.progPointMarginTop, R.attr.progPointRadius, R.attr.progSize, R.attr.progStartColor,
                R.attr.progTextColor, R.attr.progTextSize, R.attr.progWidth, R.attr.progressValue };

        public static final int CircularProgressView_backColor = 0;

        public static final int CircularProgressView_backDisplay = 1;

        public static final int CircularProgressView_backWidth = 2;

        public static final int CircularProgressView_progColor = 3;

        public static final int CircularProgressView_progEndColor = 4;

        public static final int CircularProgressView_progHeight = 5;

        public static final int CircularProgressView_progPointColor = 6;

        public static final int CircularProgressView_progPointMarginTop = 7;

        public static final int CircularProgressView_progPointRadius = 8;

        public static final int CircularProgressView_progSize = 9;

        public static final int CircularProgressView_progStartColor = 10;

        public static final int CircularProgressView_progTextColor = 11;

        public static final int CircularProgressView_progTextSize = 12;

        public static final int CircularProgressView_progWidth = 13;

        public static final int CircularProgressView_progressValue = 14;

        public static final int[] CornersImageView = { R.attr.borderColor, R.attr.borderValue, R.attr.cornersStatus,
                R.attr.imgGranColors, R.attr.isCircle, R.attr.isStarGranAnim, R.attr.view_radius };

        public static final int CornersImageView_borderColor = 0;

        public static final int CornersImageView_borderValue = 1;

        public static final int CornersImageView_cornersStatus = 2;

        public static final int CornersImageView_imgGranColors = 3;

        public static final int CornersImageView_isCircle = 4;

        public static final int CornersImageView_isStarGranAnim = 5;

        public static final int CornersImageView_view_radius = 6;

        public static final int[] LineChartView = { R.attr.addValue, R.attr.chartType, R.attr.circleRadius,
                R.attr.clickPop_color, R.attr.clickPop_isShow, R.attr.clickPop_offsetY, R.attr.clickPop_paddingHor,
                R.attr.clickPop_paddingVer, R.attr.clickPop_radius, R.attr.clickPop_textColor, R.attr.clickPop_textSize,
                R.attr.clickPop_triangleSize, R.attr.columnYMarginTop, R.attr.isBarSingle, R.attr.isCanClick,
                R.attr.isPaintPointText, R.attr.isRowLine, R.attr.lineMarkColor, R.attr.lineMarkStrokeWidth,
                R.attr.lineStrokeWidth, R.attr.lineTextStrokeWidth, R.attr.paddingXValue, R.attr.paddingYValue,
                R.attr.pointColor, R.attr.pointOfTextValue, R.attr.pointStrokeWidth, R.attr.startOffsetX,
                R.attr.textColorX, R.attr.textColorY, R.attr.text_size };

        public static final int LineChartView_addValue = 0;

        public static final int LineChartView_chartType = 1;

        public static final int LineChartView_circleRadius = 2;

        public static final int LineChartView_clickPop_color = 3;

        public static final int LineChartView_clickPop_isShow = 4;

        public static final int LineChartView_clickPop_offsetY = 5;

        public static final int LineChartView_clickPop_paddingHor = 6;

        public static final int LineChartView_clickPop_paddingVer = 7;

        public static final int LineChartView_clickPop_radius = 8;

        public static final int LineChartView_clickPop_textColor = 9;

        public static final int LineChartView_clickPop_textSize = 10;

        public static final int LineChartView_clickPop_triangleSize = 11;

        public static final int LineChartView_columnYMarginTop = 12;

        public static final int LineChartView_isBarSingle = 13;

        public static final int LineChartView_isCanClick = 14;

        public static final int LineChartView_isPaintPointText = 15;

        public static final int LineChartView_isRowLine = 16;

        public static final int LineChartView_lineMarkColor = 17;

        public static final int LineChartView_lineMarkStrokeWidth = 18;

        public static final int LineChartView_lineStrokeWidth = 19;

        public static final int LineChartView_lineTextStrokeWidth = 20;

        public static final int LineChartView_paddingXValue = 21;

        public static final int LineChartView_paddingYValue = 22;

        public static final int LineChartView_pointColor = 23;

        public static final int LineChartView_pointOfTextValue = 24;

        public static final int LineChartView_pointStrokeWidth = 25;

        public static final int LineChartView_startOffsetX = 26;

        public static final int LineChartView_textColorX = 27;

        public static final int LineChartView_textColorY = 28;

        public static final int LineChartView_text_size = 29;

        public static final int[] LoadingAnimatorView = { R.attr.colorDefault, R.attr.colorLoading, R.attr.imgAnimId };

        public static final int LoadingAnimatorView_colorDefault = 0;

        public static final int LoadingAnimatorView_colorLoading = 1;

        public static final int LoadingAnimatorView_imgAnimId = 2;

        public static final int[] MaxRecyclerView = { R.attr.maxHeight };

        public static final int MaxRecyclerView_maxHeight = 0;

        public static final int[] MyTextView = { R.attr.text_bold, R.attr.text_strokeWidth };

        public static final int MyTextView_text_bold = 0;

        public static final int MyTextView_text_strokeWidth = 1;

        public static final int[] StarTextView = { R.attr.isStarDisplay, R.attr.textId };

        public static final int StarTextView_isStarDisplay = 0;

        public static final int StarTextView_textId = 1;

        public static final int[] TitleBar = { R.attr.header_back_icon, R.attr.header_back_icon_color,
                R.attr.header_back_isVisibility, R.attr.header_title, R.attr.header_title_color,
                R.attr.header_title_isBold, R.attr.header_title_size, R.attr.layoutId, 2130970492,
                2130970493, 2130970494, 2130970495, 2130970496,
                2130970497, 2130970498, 2130970499, 2130970500,
                2130970501, 2130970502, 2130970503, 2130970504,
                2130970505, 2130970506, 2130970507, 2130970508,
                2130970509, 2130970510, 2130970511 };

        public static final int TitleBar_header_back_icon = 0;

        public static final int TitleBar_header_back_icon_color = 1;

        public static final int TitleBar_header_back_isVisibility = 2;

        public static final int TitleBar_header_title = 3;

        public static final int TitleBar_header_title_color = 4;

        public static final int TitleBar_header_title_isBold = 5;

        public static final int TitleBar_header_title_size = 6;

        public static final int TitleBar_layoutId = 7;

        public static final int TitleBar_tb_actionPadding = 8;

        public static final int TitleBar_tb_actionTextColor = 9;

        public static final int TitleBar_tb_actionTextSize = 10;

        public static final int TitleBar_tb_barHeight = 11;

        public static final int TitleBar_tb_centerGravity = 12;

        public static final int TitleBar_tb_dividerColor = 13;

        public static final int TitleBar_tb_dividerHeight = 14;

        public static final int TitleBar_tb_immersive = 15;

        public static final int TitleBar_tb_leftImageResource = 16;

        public static final int TitleBar_tb_leftText = 17;

        public static final int TitleBar_tb_sideTextColor = 18;

        public static final int TitleBar_tb_sideTextPadding = 19;

        public static final int TitleBar_tb_sideTextSize = 20;

        public static final int TitleBar_tb_subTitleText = 21;

        public static final int TitleBar_tb_subTitleTextColor = 22;

        public static final int TitleBar_tb_subTitleTextSize = 23;

        public static final int TitleBar_tb_titleText = 24;

        public static final int TitleBar_tb_titleTextColor = 25;

        public static final int TitleBar_tb_titleTextSize = 26;

        public static final int TitleBar_tb_useThemeColor = 27;

        public static final int[] TriangleRegularView = { R.attr.pointColor, R.attr.view_radius };

        public static final int TriangleRegularView_pointColor = 0;

        public static final int TriangleRegularView_view_radius = 1;

        public static final int[] ViewDisplayPop = { R.attr.text_color, R.attr.text_size,
                R.attr.value_TriangleRegularView_size, R.attr.value_bg_color, R.attr.value_paddingBottom,
                R.attr.value_paddingEnd, R.attr.value_paddingStart, R.attr.value_paddingTop, R.attr.value_round_radius };

        public static final int ViewDisplayPop_text_color = 0;

        public static final int ViewDisplayPop_text_size = 1;

        public static final int ViewDisplayPop_value_TriangleRegularView_size = 2;

        public static final int ViewDisplayPop_value_bg_color = 3;

        public static final int ViewDisplayPop_value_paddingBottom = 4;

        public static final int ViewDisplayPop_value_paddingEnd = 5;

        public static final int ViewDisplayPop_value_paddingStart = 6;

        public static final int ViewDisplayPop_value_paddingTop = 7;

        public static final int ViewDisplayPop_value_round_radius = 8;
    }

    public static final class xml {
        private xml() {}

        public static final int network_security_config = 2132017153;
    }
}
