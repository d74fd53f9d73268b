package rs.jalrolix.customer;

public final class R {
    private R() {}

    public static final class color {
        public static int black=2131034145;
        public static int defaul_background=2131034171;
        public static int gold=2131034218;
        public static int green_custom=2131034219;
        public static int ic_launcher_background=2131034222;
        public static int purple_200=2131034857;
        public static int purple_500=2131034858;
        public static int purple_700=2131034859;
        public static int red_custom=2131034860;
        public static int teal_200=2131034873;
        public static int teal_700=2131034874;
        public static int white=2131034877;
        private color() {}
    }

    public static final class dimen {
        public static int activity_horizontal_margin=2131099729;
        public static int activity_vertical_margin=2131099730;
        public static int fab_margin=2131099794;
        public static int margin_extra_large=2131100189;
        public static int margin_large=2131100190;
        public static int margin_medium=2131100191;
        public static int margin_small=2131100192;
        public static int margin_standard=2131100193;
        public static int margin_standard_small=2131100194;
        public static int nav_header_height=2131100429;
        public static int nav_header_vertical_spacing=2131100430;
        private dimen() {}
    }

    public static final class drawable {
        public static int bottom_sheet_background=2131165306;
        public static int ic_classic_map=2131165348;
        public static int ic_exit=2131165351;
        public static int ic_launcher_background=2131165353;
        public static int ic_launcher_foreground=2131165354;
        public static int ic_logo=2131165355;
        public static int ic_logout=2131165356;
        public static int ic_map=2131165360;
        public static int ic_menu_camera=2131165361;
        public static int ic_menu_gallery=2131165362;
        public static int ic_menu_slideshow=2131165363;
        public static int ic_mode=2131165364;
        public static int menu=2131165392;
        public static int side_nav_bar=2131165444;
        private drawable() {}
    }

    public static final class id {
        public static int acceptBtn=2131230735;
        public static int action_nav_home_self=2131230788;
        public static int action_settings=2131230789;
        public static int app_bar_main=2131230806;
        public static int companyIdContainer=2131230848;
        public static int companyIdField=2131230849;
        public static int companyName=2131230850;
        public static int container=2131230854;
        public static int content=2131230855;
        public static int content_placeholder=2131230857;
        public static int declineBtn=2131230872;
        public static int drawer_layout=2131230898;
        public static int fab=2131230916;
        public static int imageView=2131230959;
        public static int loginBtn=2131230982;
        public static int loginFragment=2131230983;
        public static int logo=2131230984;
        public static int mapView=2131230987;
        public static int menu=2131231013;
        public static int messagesList=2131231015;
        public static int mobile_navigation=2131231018;
        public static int nav_classic_map=2131231050;
        public static int nav_exit=2131231052;
        public static int nav_home=2131231053;
        public static int nav_host_fragment_content_main=2131231055;
        public static int nav_logout=2131231056;
        public static int nav_messages=2131231057;
        public static int nav_mode=2131231058;
        public static int nav_view=2131231059;
        public static int passwordContainer=2131231104;
        public static int passwordField=2131231105;
        public static int progressBar=2131231115;
        public static int requestLogin=2131231122;
        public static int text_slideshow=2131231220;
        public static int title=2131231228;
        public static int toMap=2131231231;
        public static int toMessages=2131231232;
        public static int userIdContainer=2131231250;
        public static int userIdeField=2131231251;
        public static int webView=2131231262;
        private id() {}
    }

    public static final class layout {
        public static int activity_main=2131427356;
        public static int app_bar_main=2131427357;
        public static int content_main=2131427358;
        public static int fragment_classic_map=2131427375;
        public static int fragment_home=2131427376;
        public static int fragment_login=2131427377;
        public static int fragment_messages=2131427378;
        public static int fragment_slideshow=2131427379;
        public static int item_message=2131427382;
        public static int nav_header_main=2131427434;
        private layout() {}
    }

    public static final class menu {
        public static int activity_main_drawer=2131558400;
        public static int main=2131558401;
        private menu() {}
    }

    public static final class mipmap {
        public static int ic_launcher=2131623936;
        public static int ic_launcher_foreground=2131623937;
        public static int ic_launcher_round=2131623938;
        private mipmap() {}
    }

    public static final class navigation {
        public static int mobile_navigation=2131689472;
        private navigation() {}
    }

    public static final class raw {
        public static int map_style_dark=2131820544;
        public static int map_style_light=2131820545;
        private raw() {}
    }

    public static final class string {
        public static int accept_message=2131886107;
        public static int action_settings=2131886108;
        public static int app_name=2131886110;
        public static int company_id=2131886147;
        public static int decline_message=2131886148;
        public static int gps_permission_enable_message=2131886155;
        public static int gps_permission_enable_title=2131886156;
        public static int location_enable_message=2131886160;
        public static int location_enable_title=2131886161;
        public static int login=2131886162;
        public static int logout=2131886163;
        public static int menu_classic_map=2131886202;
        public static int menu_exit=2131886203;
        public static int menu_home=2131886204;
        public static int menu_info=2131886205;
        public static int message_description_arrived=2131886206;
        public static int nav_header_desc=2131886271;
        public static int nav_header_subtitle=2131886272;
        public static int nav_header_title=2131886273;
        public static int navigation_drawer_close=2131886274;
        public static int navigation_drawer_open=2131886275;
        public static int negative_button=2131886276;
        public static int new_message=2131886277;
        public static int no_internet_message=2131886278;
        public static int no_internet_title=2131886279;
        public static int password=2131886280;
        public static int positive_button=2131886286;
        public static int request_login_data=2131886287;
        public static int user_id=2131886295;
        private string() {}
    }

    public static final class style {
        public static int ShapeAppearanceOverlay_Circle=2131952000;
        public static int ShapeAppearanceOverlay_Entrance_Button=2131952001;
        public static int ShapeAppearanceOverlay_Entrance_Button_Outlined=2131952002;
        public static int TextAppearance_Entrance_BodyMedium=2131952086;
        public static int TextAppearance_Entrance_TitleLarge=2131952087;
        public static int TextAppearance_Entrance_TitleMedium=2131952088;
        public static int Theme_JalroLix=2131952247;
        public static int Theme_JalroLix_AppBarOverlay=2131952248;
        public static int Theme_JalroLix_NoActionBar=2131952249;
        public static int Theme_JalroLix_PopupOverlay=2131952250;
        private style() {}
    }

    public static final class xml {
        public static int backup_rules=2132082688;
        public static int data_extraction_rules=2132082689;
        private xml() {}
    }
}
