package androidx.cardview;

public final class R {
   private R() {}

   public static final class attr {
      public static int cardBackgroundColor = 2130772163;
      public static int cardCornerRadius = 2130772164;
      public static int cardElevation = 2130772165;
      public static int cardMaxElevation = 2130772167;
      public static int cardPreventCornerOverlap = 2130772168;
      public static int cardUseCompatPadding = 2130772169;
      public static int cardViewStyle = 2130772170;
      public static int contentPadding = 2130772331;
      public static int contentPaddingBottom = 2130772332;
      public static int contentPaddingLeft = 2130772334;
      public static int contentPaddingRight = 2130772335;
      public static int contentPaddingTop = 2130772337;

      private attr() {}
   }

   public static final class color {
      public static int cardview_dark_background = 2131099726;
      public static int cardview_light_background = 2131099727;
      public static int cardview_shadow_end_color = 2131099728;
      public static int cardview_shadow_start_color = 2131099729;

      private color() {}
   }

   public static final class dimen {
      public static int cardview_compat_inset_shadow = 2131165311;
      public static int cardview_default_elevation = 2131165312;
      public static int cardview_default_radius = 2131165313;

      private dimen() {}
   }

   public static final class style {
      public static int Base_CardView = 2131951665;
      public static int CardView = 2131951937;
      public static int CardView_Dark = 2131951938;
      public static int CardView_Light = 2131951939;

      private style() {}
   }

   public static final class styleable {
      public static int CardView_android_minHeight = 1;
      public static int CardView_android_minWidth = 0;
      public static int CardView_cardBackgroundColor = 2;
      public static int CardView_cardCornerRadius = 3;
      public static int CardView_cardElevation = 4;
      public static int CardView_cardMaxElevation = 5;
      public static int CardView_cardPreventCornerOverlap = 6;
      public static int CardView_cardUseCompatPadding = 7;
      public static int CardView_contentPadding = 8;
      public static int CardView_contentPaddingBottom = 9;
      public static int CardView_contentPaddingLeft = 10;
      public static int CardView_contentPaddingRight = 11;
      public static int CardView_contentPaddingTop = 12;
      public static int[] CardView = new int[]{16843071, 16843072, 2130772163, 2130772164, 2130772165, 2130772167, 2130772168, 2130772169, 2130772331, 2130772332, 2130772334, 2130772335, 2130772337};

      private styleable() {}
   }
}
