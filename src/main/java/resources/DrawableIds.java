/*
 * Holds named int identifiers for drawable resources as public static final fields, with no
 * methods. Fields with a literal in their declaration are compile-time constants copied into
 * reading classes when those compile. The 45 declared blank get their numbers in the static block
 * at the end and are read from this class at run time, which also triggers its initialization.
 * Values rise with declaration order from 2131230758 to 2131231084, with gaps between some name
 * groups.
 */
package resources;

/**
 * Final and made only of static fields, so it serves purely as a lookup by name; reading a
 * literal-initialized field never initializes it, while reading a blank one does.
 */
public final class DrawableIds
{
    /**
     * The first field and the smallest value, 2131230758, set in the static block rather than
     * here; as a blank final it is not a constant expression, so it cannot be a switch case label
     * or an annotation element.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;

    /**
     * Literal-initialized, so 2131230759 is inlined into callers at compile time; a changed value
     * here reaches other classes only after they are recompiled.
     */
    public static final int abc_action_bar_item_background_material = 2131230759;

    /**
     * Blank; it and the next two fields take 2131230760, 2131230761 and 2131230762 from the static
     * block, just before the literal 2131230763.
     */
    public static final int abc_btn_borderless_material;

    public static final int abc_btn_check_material;

    public static final int abc_btn_check_material_anim;

    /**
     * These two literal fields hold adjacent values 2131230763 and 2131230764 even though their
     * name suffixes 000 and 015 are not adjacent, so a suffix says nothing about the value.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230763;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230764;

    public static final int abc_btn_colored_material;

    public static final int abc_btn_default_mtrl_shape;

    public static final int abc_btn_radio_material;

    public static final int abc_btn_radio_material_anim;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230769;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230770;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230771;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230772;

    /**
     * Three blank fields in a row, assigned 2131230773 to 2131230775, between the literal
     * 2131230772 above and 2131230776 below.
     */
    public static final int abc_cab_background_internal_bg;

    public static final int abc_cab_background_top_material;

    public static final int abc_cab_background_top_mtrl_alpha;

    public static final int abc_control_background_material = 2131230776;

    public static final int abc_dialog_material_background;

    public static final int abc_edit_text_material;

    public static final int abc_ic_ab_back_material = 2131230779;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230780;

    public static final int abc_ic_clear_material = 2131230781;

    /**
     * Blank, given 2131230782 by the static block; blank and literal fields alternate through this
     * icon group, so check both places before inserting a value.
     */
    public static final int abc_ic_commit_search_api_mtrl_alpha;

    public static final int abc_ic_go_search_api_material = 2131230783;

    public static final int abc_ic_menu_copy_mtrl_am_alpha;

    public static final int abc_ic_menu_cut_mtrl_alpha;

    public static final int abc_ic_menu_overflow_material = 2131230786;

    public static final int abc_ic_menu_paste_mtrl_am_alpha;

    public static final int abc_ic_menu_selectall_mtrl_alpha;

    public static final int abc_ic_menu_share_mtrl_alpha;

    public static final int abc_ic_search_api_material = 2131230790;

    public static final int abc_ic_star_black_16dp = 2131230791;

    public static final int abc_ic_star_black_36dp = 2131230792;

    public static final int abc_ic_star_black_48dp = 2131230793;

    public static final int abc_ic_star_half_black_16dp = 2131230794;

    public static final int abc_ic_star_half_black_36dp = 2131230795;

    public static final int abc_ic_star_half_black_48dp = 2131230796;

    public static final int abc_ic_voice_search_api_material = 2131230797;

    public static final int abc_item_background_holo_dark = 2131230798;

    public static final int abc_item_background_holo_light = 2131230799;

    public static final int abc_list_divider_material = 2131230800;

    /**
     * Blank with value 2131230801, the only blank one among the list fields; the literal
     * 2131230800 precedes it and 2131230802 follows.
     */
    public static final int abc_list_divider_mtrl_alpha;

    public static final int abc_list_focused_holo = 2131230802;

    public static final int abc_list_longpressed_holo = 2131230803;

    public static final int abc_list_pressed_holo_dark = 2131230804;

    public static final int abc_list_pressed_holo_light = 2131230805;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230806;

    public static final int abc_list_selector_background_transition_holo_light = 2131230807;

    public static final int abc_list_selector_disabled_holo_dark = 2131230808;

    public static final int abc_list_selector_disabled_holo_light = 2131230809;

    public static final int abc_list_selector_holo_dark = 2131230810;

    public static final int abc_list_selector_holo_light = 2131230811;

    /**
     * Start of a blank run: 2131230812 through 2131230816 are all assigned in the static block,
     * and literals resume at 2131230817.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult;

    public static final int abc_popup_background_mtrl_mult;

    public static final int abc_ratingbar_indicator_material;

    public static final int abc_ratingbar_material;

    public static final int abc_ratingbar_small_material;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230817;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230818;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230819;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230820;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230821;

    /**
     * Another blank run, 2131230822 through 2131230829, broken only by the literal 2131230830
     * before the text cursor field.
     */
    public static final int abc_seekbar_thumb_material;

    public static final int abc_seekbar_tick_mark_material;

    public static final int abc_seekbar_track_material;

    public static final int abc_spinner_mtrl_am_alpha;

    public static final int abc_spinner_textfield_background_material;

    public static final int abc_switch_thumb_material;

    public static final int abc_switch_track_mtrl_alpha;

    public static final int abc_tab_indicator_material;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230830;

    /**
     * From here to abc_textfield_search_material every field is blank, taking 2131230831 through
     * 2131230842 in order from the static block.
     */
    public static final int abc_text_cursor_material;

    public static final int abc_text_select_handle_left_mtrl_dark;

    public static final int abc_text_select_handle_left_mtrl_light;

    public static final int abc_text_select_handle_middle_mtrl_dark;

    public static final int abc_text_select_handle_middle_mtrl_light;

    public static final int abc_text_select_handle_right_mtrl_dark;

    public static final int abc_text_select_handle_right_mtrl_light;

    public static final int abc_textfield_activated_mtrl_alpha;

    public static final int abc_textfield_default_mtrl_alpha;

    public static final int abc_textfield_search_activated_mtrl_alpha;

    public static final int abc_textfield_search_default_mtrl_alpha;

    public static final int abc_textfield_search_material;

    /**
     * Literal 2131230843; the next value, 2131230859, leaves a gap, so identifiers cannot be
     * derived from one another by offset.
     */
    public static final int abc_vector_test = 2131230843;

    public static final int btn_checkbox_checked_mtrl = 2131230859;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230860;

    public static final int btn_checkbox_unchecked_mtrl = 2131230861;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230862;

    public static final int btn_radio_off_mtrl = 2131230863;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230864;

    public static final int btn_radio_on_mtrl = 2131230865;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230866;

    /**
     * Jump to 2131231017; the notification fields then run consecutively to 2131231028.
     */
    public static final int notification_action_background = 2131231017;

    public static final int notification_bg = 2131231018;

    public static final int notification_bg_low = 2131231019;

    public static final int notification_bg_low_normal = 2131231020;

    public static final int notification_bg_low_pressed = 2131231021;

    public static final int notification_bg_normal = 2131231022;

    public static final int notification_bg_normal_pressed = 2131231023;

    public static final int notification_icon_background = 2131231024;

    public static final int notification_template_icon_bg = 2131231025;

    public static final int notification_template_icon_low_bg = 2131231026;

    public static final int notification_tile_bg = 2131231027;

    public static final int notify_panel_notification_icon_bg = 2131231028;

    /**
     * Last two fields, 2131231083 and 2131231084, after another gap.
     */
    public static final int tooltip_frame_dark = 2131231083;

    public static final int tooltip_frame_light = 2131231084;

    /**
     * Runs once at class initialization and gives each blank final field its only value; the
     * compiler requires every blank field to be assigned exactly once here, so a new blank field
     * needs a line in this block.
     */
    static
    {
        // Assignments follow declaration order, and none reads another field, so reordering them
        // would not change any value.
        abc_ab_share_pack_mtrl_alpha = 2131230758;
        abc_btn_borderless_material = 2131230760;
        abc_btn_check_material = 2131230761;
        abc_btn_check_material_anim = 2131230762;
        abc_btn_colored_material = 2131230765;
        abc_btn_default_mtrl_shape = 2131230766;
        abc_btn_radio_material = 2131230767;
        abc_btn_radio_material_anim = 2131230768;
        abc_cab_background_internal_bg = 2131230773;
        abc_cab_background_top_material = 2131230774;
        abc_cab_background_top_mtrl_alpha = 2131230775;
        abc_dialog_material_background = 2131230777;
        abc_edit_text_material = 2131230778;
        abc_ic_commit_search_api_mtrl_alpha = 2131230782;
        abc_ic_menu_copy_mtrl_am_alpha = 2131230784;
        abc_ic_menu_cut_mtrl_alpha = 2131230785;
        abc_ic_menu_paste_mtrl_am_alpha = 2131230787;
        abc_ic_menu_selectall_mtrl_alpha = 2131230788;
        abc_ic_menu_share_mtrl_alpha = 2131230789;
        abc_list_divider_mtrl_alpha = 2131230801;
        abc_menu_hardkey_panel_mtrl_mult = 2131230812;
        abc_popup_background_mtrl_mult = 2131230813;
        abc_ratingbar_indicator_material = 2131230814;
        abc_ratingbar_material = 2131230815;
        abc_ratingbar_small_material = 2131230816;
        abc_seekbar_thumb_material = 2131230822;
        abc_seekbar_tick_mark_material = 2131230823;
        abc_seekbar_track_material = 2131230824;
        abc_spinner_mtrl_am_alpha = 2131230825;
        abc_spinner_textfield_background_material = 2131230826;
        abc_switch_thumb_material = 2131230827;
        abc_switch_track_mtrl_alpha = 2131230828;
        abc_tab_indicator_material = 2131230829;
        abc_text_cursor_material = 2131230831;
        abc_text_select_handle_left_mtrl_dark = 2131230832;
        abc_text_select_handle_left_mtrl_light = 2131230833;
        abc_text_select_handle_middle_mtrl_dark = 2131230834;
        abc_text_select_handle_middle_mtrl_light = 2131230835;
        abc_text_select_handle_right_mtrl_dark = 2131230836;
        abc_text_select_handle_right_mtrl_light = 2131230837;
        abc_textfield_activated_mtrl_alpha = 2131230838;
        abc_textfield_default_mtrl_alpha = 2131230839;
        abc_textfield_search_activated_mtrl_alpha = 2131230840;
        abc_textfield_search_default_mtrl_alpha = 2131230841;
        // Last blank field, and at 2131230842 the largest value set in this block.
        abc_textfield_search_material = 2131230842;
    }
}
