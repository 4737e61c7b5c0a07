package androidx.core;

public final class R {
    public static final class attr {
        public static final int alpha = 2130772197;
        public static final int font = 2130772223;
        public static final int fontProviderAuthority = 2130772216;
        public static final int fontProviderCerts = 2130772219;
        public static final int fontProviderFetchStrategy = 2130772220;
        public static final int fontProviderFetchTimeout = 2130772221;
        public static final int fontProviderPackage = 2130772217;
        public static final int fontProviderQuery = 2130772218;
        public static final int fontStyle = 2130772222;
        public static final int fontVariationSettings = 2130772225;
        public static final int fontWeight = 2130772224;
        public static final int ttcIndex = 2130772226;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131361792;
        public static final int notification_icon_bg_color = 2131361855;
        public static final int ripple_material_light = 2131361868;
        public static final int secondary_text_default_material_light = 2131361870;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165328;
        public static final int compat_button_inset_vertical_material = 2131165329;
        public static final int compat_button_padding_horizontal_material = 2131165330;
        public static final int compat_button_padding_vertical_material = 2131165331;
        public static final int compat_control_corner_material = 2131165332;
        public static final int compat_notification_large_icon_max_height = 2131165333;
        public static final int compat_notification_large_icon_max_width = 2131165334;
        public static final int notification_action_icon_size = 2131165344;
        public static final int notification_action_text_size = 2131165345;
        public static final int notification_big_circle_margin = 2131165346;
        public static final int notification_content_margin_start = 2131165263;
        public static final int notification_large_icon_height = 2131165347;
        public static final int notification_large_icon_width = 2131165348;
        public static final int notification_main_column_padding_top = 2131165264;
        public static final int notification_media_narrow_margin = 2131165265;
        public static final int notification_right_icon_size = 2131165349;
        public static final int notification_right_side_padding_top = 2131165261;
        public static final int notification_small_icon_background_padding = 2131165350;
        public static final int notification_small_icon_size_as_large = 2131165351;
        public static final int notification_subtext_size = 2131165352;
        public static final int notification_top_pad = 2131165353;
        public static final int notification_top_pad_large_text = 2131165354;
    }

    public static final class drawable {
        public static final int notification_action_background = 2130837592;
        public static final int notification_bg = 2130837593;
        public static final int notification_bg_low = 2130837594;
        public static final int notification_bg_low_normal = 2130837595;
        public static final int notification_bg_low_pressed = 2130837596;
        public static final int notification_bg_normal = 2130837597;
        public static final int notification_bg_normal_pressed = 2130837598;
        public static final int notification_icon_background = 2130837599;
        public static final int notification_template_icon_bg = 2130837616;
        public static final int notification_template_icon_low_bg = 2130837617;
        public static final int notification_tile_bg = 2130837600;
        public static final int notify_panel_notification_icon_bg = 2130837601;
    }

    public static final class id {
        public static final int action_container = 2131427477;
        public static final int action_divider = 2131427484;
        public static final int action_image = 2131427478;
        public static final int action_text = 2131427479;
        public static final int actions = 2131427492;
        public static final int async = 2131427385;
        public static final int blocking = 2131427386;
        public static final int chronometer = 2131427489;
        public static final int forever = 2131427387;
        public static final int icon = 2131427410;
        public static final int icon_group = 2131427493;
        public static final int info = 2131427490;
        public static final int italic = 2131427388;
        public static final int line1 = 2131427333;
        public static final int line3 = 2131427334;
        public static final int normal = 2131427355;
        public static final int notification_background = 2131427491;
        public static final int notification_main_column = 2131427486;
        public static final int notification_main_column_container = 2131427485;
        public static final int right_icon = 2131427494;
        public static final int right_side = 2131427487;
        public static final int tag_transition_group = 2131427338;
        public static final int tag_unhandled_key_event_manager = 2131427339;
        public static final int tag_unhandled_key_listeners = 2131427340;
        public static final int text = 2131427341;
        public static final int text2 = 2131427342;
        public static final int time = 2131427488;
        public static final int title = 2131427343;
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131492869;
    }

    public static final class layout {
        public static final int notification_action = 2130968611;
        public static final int notification_action_tombstone = 2130968612;
        public static final int notification_template_custom_big = 2130968619;
        public static final int notification_template_icon_group = 2130968620;
        public static final int notification_template_part_chronometer = 2130968624;
        public static final int notification_template_part_time = 2130968625;
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131099676;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131230860;
        public static final int TextAppearance_Compat_Notification_Info = 2131230861;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131230992;
        public static final int TextAppearance_Compat_Notification_Time = 2131230864;
        public static final int TextAppearance_Compat_Notification_Title = 2131230866;
        public static final int Widget_Compat_NotificationActionContainer = 2131230868;
        public static final int Widget_Compat_NotificationActionText = 2131230869;
    }

    public static final class styleable {
        public static final int[] ColorStateListItem = {16843173, 16843551, 2130772197};
        public static final int ColorStateListItem_alpha = 2;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int[] FontFamily = {2130772216, 2130772217, 2130772218, 2130772219, 2130772220, 2130772221};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130772222, 2130772223, 2130772224, 2130772225, 2130772226};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 6;
        public static final int FontFamilyFont_fontStyle = 5;
        public static final int FontFamilyFont_fontVariationSettings = 8;
        public static final int FontFamilyFont_fontWeight = 7;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 3;
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        public static final int FontFamily_fontProviderPackage = 1;
        public static final int FontFamily_fontProviderQuery = 2;
        public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        public static final int[] GradientColorItem = {16843173, 16844052};
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;
    }
}
