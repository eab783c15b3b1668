package com.prisanex.app;

public final class R {
   private R() {}

   public static final class attr {
      public static int ad_native_type = 2130772008;

      private attr() {}
   }

   public static final class color {
      public static int black = 2131099711;
      public static int gnt_ad_green = 2131099787;
      public static int gnt_black = 2131099788;
      public static int gnt_blue = 2131099789;
      public static int gnt_gray = 2131099790;
      public static int gnt_green = 2131099791;
      public static int gnt_outline = 2131099792;
      public static int gnt_red = 2131099793;
      public static int gnt_test_background_color = 2131099794;
      public static int gnt_test_background_color_2 = 2131099795;
      public static int gnt_white = 2131099796;
      public static int white = 2131100502;

      private color() {}
   }

   public static final class dimen {
      public static int font_10 = 2131165377;
      public static int font_18 = 2131165378;
      public static int gnt_ad_indicator_bar_height = 2131165379;
      public static int gnt_ad_indicator_bottom_margin = 2131165380;
      public static int gnt_ad_indicator_height = 2131165381;
      public static int gnt_ad_indicator_text_size = 2131165382;
      public static int gnt_ad_indicator_top_margin = 2131165383;
      public static int gnt_ad_indicator_width = 2131165384;
      public static int gnt_default_margin = 2131165385;
      public static int gnt_media_view_weight = 2131165386;
      public static int gnt_medium_cta_button_height = 2131165387;
      public static int gnt_medium_template_bottom_weight = 2131165388;
      public static int gnt_medium_template_top_weight = 2131165389;
      public static int gnt_no_margin = 2131165390;
      public static int gnt_no_size = 2131165391;
      public static int gnt_small_cta_button_height = 2131165392;
      public static int gnt_text_row_weight = 2131165393;
      public static int gnt_text_size_large = 2131165394;
      public static int gnt_text_size_small = 2131165395;
      public static int space_16 = 2131166044;
      public static int space_4 = 2131166045;
      public static int space_8 = 2131166046;
      public static int space_80 = 2131166047;

      private dimen() {}
   }

   public static final class drawable {
      public static int bg_bottom_nav = 2131230980;
      public static int bg_bottom_nav_highlight = 2131230981;
      public static int bg_bottom_nav_indicator = 2131230982;
      public static int bg_circle = 2131230983;
      public static int bg_gradient = 2131230984;
      public static int bg_grey = 2131230985;
      public static int bg_round = 2131230986;
      public static int bg_similar_tab = 2131230987;
      public static int bg_similar_tab_active = 2131230988;
      public static int gnt_outline_shape = 2131231021;
      public static int ic_back = 2131231025;
      public static int ic_categories = 2131231032;
      public static int ic_categories_selected = 2131231033;
      public static int ic_check = 2131231034;
      public static int ic_download = 2131231037;
      public static int ic_favorites = 2131231038;
      public static int ic_home = 2131231039;
      public static int ic_home_selected = 2131231040;
      public static int ic_image = 2131231041;
      public static int ic_image_add = 2131231042;
      public static int ic_love = 2131231044;
      public static int ic_love_active = 2131231045;
      public static int ic_menu = 2131231049;
      public static int ic_menu_bar = 2131231050;
      public static int ic_network_error = 2131231055;
      public static int ic_no_images = 2131231056;
      public static int ic_share = 2131231058;
      public static int ic_x = 2131231059;
      public static int icon = 2131231060;

      private drawable() {}
   }

   public static final class id {
      public static int ad_notification_view = 2131361865;
      public static int advertiser_text_view = 2131361871;
      public static int applovin_native = 2131361925;
      public static int background = 2131361952;
      public static int body = 2131361963;
      public static int body_text_view = 2131361964;
      public static int btn = 2131361975;
      public static int cardView = 2131361980;
      public static int cardView2 = 2131361981;
      public static int cardView3 = 2131361982;
      public static int cardView4 = 2131361983;
      public static int card_rating = 2131361984;
      public static int content = 2131362008;
      public static int cta = 2131362018;
      public static int cta_button = 2131362019;
      public static int divider = 2131362047;
      public static int fastadapter_ads_item_id = 2131362083;
      public static int fastadapter_sample_item_id = 2131362086;
      public static int icon = 2131362122;
      public static int icon_image_view = 2131362124;
      public static int iv = 2131362147;
      public static int iv_image = 2131362148;
      public static int label = 2131362151;
      public static int label_category = 2131362152;
      public static int layout_ads_banner = 2131362155;
      public static int layout_bottom_nav = 2131362157;
      public static int layout_error = 2131362158;
      public static int layout_images = 2131362159;
      public static int layout_main_category = 2131362160;
      public static int layout_no_images = 2131362161;
      public static int main = 2131362175;
      public static int media_view_container = 2131362201;
      public static int menu_all = 2131362202;
      public static int menu_back = 2131362203;
      public static int menu_category = 2131362204;
      public static int menu_download = 2131362206;
      public static int menu_favorite = 2131362207;
      public static int menu_home = 2131362208;
      public static int menu_wallpaper = 2131362210;
      public static int middle = 2131362212;
      public static int native_ad_view = 2131362249;
      public static int options_view = 2131362291;
      public static int rating_bar = 2131362315;
      public static int recyclerview_featured = 2131362318;
      public static int recyclerview_other = 2131362319;
      public static int recyclerview_similar = 2131362320;
      public static int recyclerview_similar_tabs = 2131362321;
      public static int relative_banner = 2131362322;
      public static int root = 2131362334;
      public static int star_rating_view = 2131362393;
      public static int startapp_banner = 2131362398;
      public static int startapp_native = 2131362399;
      public static int text_view = 2131362437;
      public static int title_text_view = 2131362453;
      public static int toolbar = 2131362455;
      public static int tv_app_detail = 2131362471;
      public static int tv_app_name = 2131362472;
      public static int tv_close = 2131362473;
      public static int tv_desc = 2131362474;
      public static int tv_disclaimer = 2131362475;
      public static int tv_download_multiple = 2131362476;
      public static int tv_download_total = 2131362477;
      public static int tv_favorite = 2131362478;
      public static int tv_icon = 2131362479;
      public static int tv_label = 2131362480;
      public static int tv_message = 2131362481;
      public static int tv_more_app = 2131362482;
      public static int tv_privacy_and_policy = 2131362483;
      public static int tv_rating = 2131362484;
      public static int tv_title = 2131362485;
      public static int viewpager = 2131362504;
      public static int web = 2131362507;

      private id() {}
   }

   public static final class layout {
      public static int activity_category = 2131558428;
      public static int activity_detail = 2131558429;
      public static int activity_favorite = 2131558430;
      public static int activity_main = 2131558431;
      public static int activity_web = 2131558432;
      public static int bottom_sheet_base = 2131558446;
      public static int bottom_sheet_menu = 2131558447;
      public static int item_ads_native = 2131558469;
      public static int item_ads_native_applovin = 2131558470;
      public static int item_ads_native_startio = 2131558471;
      public static int item_category = 2131558472;
      public static int item_category_other = 2131558473;
      public static int item_category_similar = 2131558474;
      public static int item_detail = 2131558475;
      public static int item_image = 2131558476;
      public static int layout_ads_banner = 2131558477;
      public static int layout_category_nav = 2131558478;
      public static int layout_detail_nav = 2131558479;
      public static int layout_favorite_nav = 2131558480;
      public static int layout_images = 2131558481;
      public static int layout_main_category = 2131558482;
      public static int layout_main_nav = 2131558483;
      public static int layout_message = 2131558484;

      private layout() {}
   }

   public static final class string {
      public static int app_config_url = 2131886163;
      public static int app_name = 2131886164;
      public static int applovin_key = 2131886171;
      public static int applovin_mediation = 2131886173;
      public static int applovin_open_app = 2131886174;
      public static int label_back = 2131886229;
      public static int label_disclaimer = 2131886230;
      public static int label_favorite = 2131886231;
      public static int label_feature = 2131886232;
      public static int label_featured = 2131886233;
      public static int label_give_rating_and_review = 2131886234;
      public static int label_more_apps = 2131886235;
      public static int label_multiple_download = 2131886236;
      public static int label_network_error = 2131886237;
      public static int label_no_favorites = 2131886238;
      public static int label_other = 2131886239;
      public static int label_privacy_and_policy = 2131886240;
      public static int label_similar = 2131886241;
      public static int message_no_favorites = 2131886291;
      public static int startapp_id = 2131886365;

      private string() {}
   }

   public static final class style {
      public static int Base_Theme_Wallpaper = 2131951769;
      public static int Theme_Wallpaper = 2131952280;

      private style() {}
   }

   public static final class styleable {
      public static int NativeAd_ad_native_type = 0;
      public static int[] NativeAd = new int[]{2130772008};

      private styleable() {}
   }

   public static final class xml {
      public static int backup_rules = 2132082688;
      public static int data_extraction_rules = 2132082689;

      private xml() {}
   }
}
