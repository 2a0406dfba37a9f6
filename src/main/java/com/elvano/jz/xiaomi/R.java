package com.elvano.jz.xiaomi;

public final class R {

    public R() {
    }

    public static final class attr {
        public attr() {
        }
    }

    public static final class drawable {
        public static final int check_version_bg = 2130837504;
        public static final int classic_platform_corners_bg = 2130837505;
        public static final int icon = 2130837506;
        public static final int progress_style = 2130837507;
        public static final int progressbar = 2130837508;
        public static final int ssdk_auth_title_back = 2130837509;
        public static final int ssdk_back_arr = 2130837510;
        public static final int ssdk_logo = 2130837511;
        public static final int ssdk_oks_classic_alipay = 2130837512;
        public static final int ssdk_oks_classic_bluetooth = 2130837513;
        public static final int ssdk_oks_classic_check_checked = 2130837514;
        public static final int ssdk_oks_classic_check_default = 2130837515;
        public static final int ssdk_oks_classic_douban = 2130837516;
        public static final int ssdk_oks_classic_dropbox = 2130837517;
        public static final int ssdk_oks_classic_email = 2130837518;
        public static final int ssdk_oks_classic_evernote = 2130837519;
        public static final int ssdk_oks_classic_facebook = 2130837520;
        public static final int ssdk_oks_classic_facebookmessenger = 2130837521;
        public static final int ssdk_oks_classic_flickr = 2130837522;
        public static final int ssdk_oks_classic_foursquare = 2130837523;
        public static final int ssdk_oks_classic_googleplus = 2130837524;
        public static final int ssdk_oks_classic_instagram = 2130837525;
        public static final int ssdk_oks_classic_instapaper = 2130837526;
        public static final int ssdk_oks_classic_kaixin = 2130837527;
        public static final int ssdk_oks_classic_kakaostory = 2130837528;
        public static final int ssdk_oks_classic_kakaotalk = 2130837529;
        public static final int ssdk_oks_classic_laiwang = 2130837530;
        public static final int ssdk_oks_classic_laiwangmoments = 2130837531;
        public static final int ssdk_oks_classic_line = 2130837532;
        public static final int ssdk_oks_classic_linkedin = 2130837533;
        public static final int ssdk_oks_classic_mingdao = 2130837534;
        public static final int ssdk_oks_classic_pinterest = 2130837535;
        public static final int ssdk_oks_classic_platform_cell_back = 2130837536;
        public static final int ssdk_oks_classic_pocket = 2130837537;
        public static final int ssdk_oks_classic_progressbar = 2130837538;
        public static final int ssdk_oks_classic_qq = 2130837539;
        public static final int ssdk_oks_classic_qzone = 2130837540;
        public static final int ssdk_oks_classic_renren = 2130837541;
        public static final int ssdk_oks_classic_shortmessage = 2130837542;
        public static final int ssdk_oks_classic_sinaweibo = 2130837543;
        public static final int ssdk_oks_classic_tencentweibo = 2130837544;
        public static final int ssdk_oks_classic_tumblr = 2130837545;
        public static final int ssdk_oks_classic_twitter = 2130837546;
        public static final int ssdk_oks_classic_vkontakte = 2130837547;
        public static final int ssdk_oks_classic_wechat = 2130837548;
        public static final int ssdk_oks_classic_wechatfavorite = 2130837549;
        public static final int ssdk_oks_classic_wechatmoments = 2130837550;
        public static final int ssdk_oks_classic_whatsapp = 2130837551;
        public static final int ssdk_oks_classic_yixin = 2130837552;
        public static final int ssdk_oks_classic_yixinmoments = 2130837553;
        public static final int ssdk_oks_classic_youdao = 2130837554;
        public static final int ssdk_oks_ptr_ptr = 2130837555;
        public static final int ssdk_title_div = 2130837556;
        public static final int update_progress = 2130837557;
        public static final int update_progress_bg = 2130837558;
        public static final int ssdk_oks_classic_platfrom_cell_back_nor = 2130837559;
        public static final int ssdk_oks_classic_platfrom_cell_back_sel = 2130837560;

        public drawable() {
        }
    }

    public static final class id {
        public static final int back_game_bt = 2131034120;
        public static final int check_layout = 2131034112;
        public static final int check_version_bg = 2131034113;
        public static final int check_version_layout = 2131034114;
        public static final int download_bt = 2131034116;
        public static final int edit_text = 2131034119;
        public static final int loading_text = 2131034115;
        public static final int progress_text = 2131034117;
        public static final int report_button = 2131034118;
        public static final int stay_wechat_bt = 2131034121;
        public static final int wechat_result = 2131034122;

        public id() {
        }
    }

    public static final class layout {
        public static final int check_version = 2130903040;
        public static final int crash_handler = 2130903041;
        public static final int input_dialog = 2130903042;
        public static final int wechat_layout = 2130903043;

        public layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2130968661;
        public static final int facebook_app_id = 2130968667;
        public static final int quit_cancel = 2130968671;
        public static final int quit_confirm = 2130968670;
        public static final int quit_desc_content = 2130968669;
        public static final int quit_title = 2130968668;
        public static final int ssdk_alipay = 2130968653;
        public static final int ssdk_alipay_client_inavailable = 2130968604;
        public static final int ssdk_baidutieba = 2130968650;
        public static final int ssdk_baidutieba_client_inavailable = 2130968602;
        public static final int ssdk_bluetooth = 2130968640;
        public static final int ssdk_douban = 2130968621;
        public static final int ssdk_dropbox = 2130968631;
        public static final int ssdk_email = 2130968616;
        public static final int ssdk_evernote = 2130968623;
        public static final int ssdk_facebook = 2130968612;
        public static final int ssdk_facebookmessenger = 2130968649;
        public static final int ssdk_facebookmessenger_client_inavailable = 2130968605;
        public static final int ssdk_flickr = 2130968629;
        public static final int ssdk_foursquare = 2130968626;
        public static final int ssdk_google_plus_client_inavailable = 2130968593;
        public static final int ssdk_googleplus = 2130968625;
        public static final int ssdk_instagram = 2130968633;
        public static final int ssdk_instagram_client_inavailable = 2130968596;
        public static final int ssdk_instapager_email_or_password_incorrect = 2130968648;
        public static final int ssdk_instapager_login_html = 2130968576;
        public static final int ssdk_instapaper = 2130968643;
        public static final int ssdk_instapaper_email = 2130968644;
        public static final int ssdk_instapaper_login = 2130968646;
        public static final int ssdk_instapaper_logining = 2130968647;
        public static final int ssdk_instapaper_pwd = 2130968645;
        public static final int ssdk_kaixin = 2130968615;
        public static final int ssdk_kakaostory = 2130968638;
        public static final int ssdk_kakaostory_client_inavailable = 2130968600;
        public static final int ssdk_kakaotalk = 2130968637;
        public static final int ssdk_kakaotalk_client_inavailable = 2130968599;
        public static final int ssdk_laiwang = 2130968651;
        public static final int ssdk_laiwang_client_inavailable = 2130968603;
        public static final int ssdk_laiwangmoments = 2130968652;
        public static final int ssdk_line = 2130968639;
        public static final int ssdk_line_client_inavailable = 2130968598;
        public static final int ssdk_linkedin = 2130968624;
        public static final int ssdk_mingdao = 2130968636;
        public static final int ssdk_mingdao_share_content = 2130968657;
        public static final int ssdk_neteasemicroblog = 2130968620;
        public static final int ssdk_oks_cancel = 2130968582;
        public static final int ssdk_oks_confirm = 2130968584;
        public static final int ssdk_oks_contacts = 2130968585;
        public static final int ssdk_oks_multi_share = 2130968583;
        public static final int ssdk_oks_pull_to_refresh = 2130968586;
        public static final int ssdk_oks_refreshing = 2130968588;
        public static final int ssdk_oks_release_to_refresh = 2130968587;
        public static final int ssdk_oks_share = 2130968577;
        public static final int ssdk_oks_share_canceled = 2130968581;
        public static final int ssdk_oks_share_completed = 2130968580;
        public static final int ssdk_oks_share_failed = 2130968579;
        public static final int ssdk_oks_sharing = 2130968578;
        public static final int ssdk_pinterest = 2130968628;
        public static final int ssdk_pinterest_client_inavailable = 2130968595;
        public static final int ssdk_pocket = 2130968642;
        public static final int ssdk_qq = 2130968627;
        public static final int ssdk_qq_client_inavailable = 2130968594;
        public static final int ssdk_qzone = 2130968608;
        public static final int ssdk_renren = 2130968614;
        public static final int ssdk_share_to_baidutieba = 2130968654;
        public static final int ssdk_share_to_mingdao = 2130968658;
        public static final int ssdk_share_to_qq = 2130968656;
        public static final int ssdk_share_to_qzone = 2130968655;
        public static final int ssdk_share_to_qzone_default = 2130968659;
        public static final int ssdk_shortmessage = 2130968617;
        public static final int ssdk_sinaweibo = 2130968606;
        public static final int ssdk_sohumicroblog = 2130968618;
        public static final int ssdk_sohusuishenkan = 2130968619;
        public static final int ssdk_tencentweibo = 2130968607;
        public static final int ssdk_tumblr = 2130968630;
        public static final int ssdk_twitter = 2130968613;
        public static final int ssdk_use_login_button = 2130968660;
        public static final int ssdk_vkontakte = 2130968632;
        public static final int ssdk_website = 2130968590;
        public static final int ssdk_wechat = 2130968609;
        public static final int ssdk_wechat_client_inavailable = 2130968592;
        public static final int ssdk_wechatfavorite = 2130968611;
        public static final int ssdk_wechatmoments = 2130968610;
        public static final int ssdk_weibo_oauth_regiseter = 2130968589;
        public static final int ssdk_weibo_upload_content = 2130968591;
        public static final int ssdk_whatsapp = 2130968641;
        public static final int ssdk_whatsapp_client_inavailable = 2130968601;
        public static final int ssdk_yixin = 2130968634;
        public static final int ssdk_yixin_client_inavailable = 2130968597;
        public static final int ssdk_yixinmoments = 2130968635;
        public static final int ssdk_youdao = 2130968622;
        public static final int wechat_errcode_cancel = 2130968664;
        public static final int wechat_errcode_deny = 2130968665;
        public static final int wechat_errcode_success = 2130968663;
        public static final int wechat_errcode_unknown = 2130968666;
        public static final int wx_name = 2130968662;

        public string() {
        }
    }
}
