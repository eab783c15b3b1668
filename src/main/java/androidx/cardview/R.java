package androidx.cardview;

public final class R {
   private R() {}

   public static final class attr {
      public static int cardBackgroundColor = 2130968771;
      public static int cardCornerRadius = 2130968772;
      public static int cardElevation = 2130968773;
      public static int cardMaxElevation = 2130968775;
      public static int cardPreventCornerOverlap = 2130968776;
      public static int cardUseCompatPadding = 2130968777;
      public static int cardViewStyle = 2130968778;
      public static int contentPadding = 2130968939;
      public static int contentPaddingBottom = 2130968940;
      public static int contentPaddingLeft = 2130968942;
      public static int contentPaddingRight = 2130968943;
      public static int contentPaddingTop = 2130968945;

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
      public static int[] CardView = new int[]{16843071, 16843072, 2130968771, 2130968772, 2130968773, 2130968775, 2130968776, 2130968777, 2130968939, 2130968940, 2130968942, 2130968943, 2130968945};

      private styleable() {}
   }
}
