package com.brivabex.cardpayments.ui;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int internal_position = 2130772681;
        public static int revolut_cp_colorBackground = 2130773089;
        public static int revolut_cp_colorBlack = 2130773090;
        public static int revolut_cp_colorBlue = 2130773091;
        public static int revolut_cp_colorBlue_20_opaque = 2130773092;
        public static int revolut_cp_colorBlue_70_opaque = 2130773093;
        public static int revolut_cp_colorForeground = 2130773094;
        public static int revolut_cp_colorGreyTone10 = 2130773095;
        public static int revolut_cp_colorGreyTone20 = 2130773096;
        public static int revolut_cp_colorGreyTone20_50_opaque = 2130773097;
        public static int revolut_cp_colorGreyTone5 = 2130773098;
        public static int revolut_cp_colorGreyTone50 = 2130773099;
        public static int revolut_cp_colorGreyTone8 = 2130773100;
        public static int revolut_cp_colorInputError = 2130773101;
        public static int revolut_cp_colorInputErrorFocus = 2130773102;
        public static int revolut_cp_colorRed = 2130773103;
        public static int revolut_cp_colorWhite = 2130773104;
        public static int revolut_cp_colorWhite_60_opaque = 2130773105;
        public static int revolut_cp_colorWhite_80_opaque = 2130773106;

        private attr() {
        }
    }

    public static final class bool {
        public static int revolut_cp_action_button_shadows_enabled = 2131034116;

        private bool() {
        }
    }

    public static final class color {
        public static int revolut_cp_action_button_progress_white = 2131100530;
        public static int revolut_cp_action_button_text_white = 2131100531;
        public static int revolut_cp_background = 2131100532;
        public static int revolut_cp_background_night = 2131100533;
        public static int revolut_cp_black = 2131100534;
        public static int revolut_cp_black_night = 2131100535;
        public static int revolut_cp_blue_20_opaque = 2131100536;
        public static int revolut_cp_blue_20_opaque_night = 2131100537;
        public static int revolut_cp_blue_70_opaque = 2131100538;
        public static int revolut_cp_blue_70_opaque_night = 2131100539;
        public static int revolut_cp_colorBlue = 2131100540;
        public static int revolut_cp_colorBlue_night = 2131100541;
        public static int revolut_cp_colorPrimary = 2131100542;
        public static int revolut_cp_colorPrimaryDark = 2131100543;
        public static int revolut_cp_colorPrimaryDark_night = 2131100544;
        public static int revolut_cp_colorPrimary_night = 2131100545;
        public static int revolut_cp_foreground = 2131100546;
        public static int revolut_cp_foreground_night = 2131100547;
        public static int revolut_cp_greyTone10 = 2131100548;
        public static int revolut_cp_greyTone10_night = 2131100549;
        public static int revolut_cp_greyTone20 = 2131100550;
        public static int revolut_cp_greyTone20_50_opaque = 2131100551;
        public static int revolut_cp_greyTone20_50_opaque_night = 2131100552;
        public static int revolut_cp_greyTone20_night = 2131100553;
        public static int revolut_cp_greyTone5 = 2131100554;
        public static int revolut_cp_greyTone50 = 2131100555;
        public static int revolut_cp_greyTone50_night = 2131100556;
        public static int revolut_cp_greyTone5_night = 2131100557;
        public static int revolut_cp_greyTone8 = 2131100558;
        public static int revolut_cp_greyTone8_night = 2131100559;
        public static int revolut_cp_inputError = 2131100560;
        public static int revolut_cp_inputErrorFocus = 2131100561;
        public static int revolut_cp_inputErrorFocus_night = 2131100562;
        public static int revolut_cp_inputError_night = 2131100563;
        public static int revolut_cp_internal_color_input_text = 2131100564;
        public static int revolut_cp_internal_color_input_text_error = 2131100565;
        public static int revolut_cp_internal_color_input_text_focused = 2131100566;
        public static int revolut_cp_red = 2131100567;
        public static int revolut_cp_red_night = 2131100568;
        public static int revolut_cp_white = 2131100569;
        public static int revolut_cp_white_60_opaque = 2131100570;
        public static int revolut_cp_white_60_opaque_night = 2131100571;
        public static int revolut_cp_white_80_opaque = 2131100572;
        public static int revolut_cp_white_80_opaque_night = 2131100573;
        public static int revolut_cp_white_night = 2131100574;

        private color() {
        }
    }

    public static final class dimen {
        public static int revolut_cp_16dp = 2131166041;
        public static int revolut_cp_32dp = 2131166042;
        public static int revolut_cp_8dp = 2131166043;
        public static int revolut_cp_H1_text_size = 2131166044;
        public static int revolut_cp_activity_margin_horizontal = 2131166045;
        public static int revolut_cp_input_text_cursor_corners = 2131166046;
        public static int revolut_cp_input_text_cursor_width = 2131166047;
        public static int revolut_cp_primary_line_spacing = 2131166048;
        public static int revolut_cp_primary_text_size = 2131166049;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int revolut_cp_action_background_blue = 2131231685;
        public static int revolut_cp_action_background_ripple_blue = 2131231686;
        public static int revolut_cp_action_button_blue_disabled = 2131231687;
        public static int revolut_cp_action_button_states = 2131231688;
        public static int revolut_cp_actuion_button_blue_disabled = 2131231689;
        public static int revolut_cp_icn_24_cross = 2131231690;
        public static int revolut_cp_icn_24_cross_circle = 2131231691;
        public static int revolut_cp_icn_24_cross_circled = 2131231692;
        public static int revolut_cp_icn_24_info_legacy = 2131231693;
        public static int revolut_cp_icn_24_info_outline = 2131231694;
        public static int revolut_cp_icn_24_logo_amex = 2131231695;
        public static int revolut_cp_icn_24_logo_maestro = 2131231696;
        public static int revolut_cp_icn_24_logo_mc = 2131231697;
        public static int revolut_cp_icn_24_logo_visa = 2131231698;
        public static int revolut_cp_internal_input_text_background_default_disabled = 2131231699;
        public static int revolut_cp_internal_input_text_background_default_enabled = 2131231700;
        public static int revolut_cp_internal_input_text_background_default_focused = 2131231701;
        public static int revolut_cp_internal_input_text_background_error_enabled = 2131231702;
        public static int revolut_cp_internal_input_text_background_error_focused = 2131231703;
        public static int revolut_cp_internal_input_text_background_states_default = 2131231704;
        public static int revolut_cp_internal_input_text_cursor = 2131231705;
        public static int revolut_cp_internal_input_text_select_handle_left = 2131231706;
        public static int revolut_cp_internal_input_text_select_handle_left_raw = 2131231707;
        public static int revolut_cp_internal_input_text_select_handle_middle = 2131231708;
        public static int revolut_cp_internal_input_text_select_handle_middle_raw = 2131231709;
        public static int revolut_cp_internal_input_text_select_handle_right = 2131231710;
        public static int revolut_cp_internal_input_text_select_handle_right_raw = 2131231711;
        public static int revolut_cp_oval_ripple = 2131231712;

        private drawable() {
        }
    }

    public static final class font {
        public static int revolut_cp_basier_circle_semibold = 2131296258;
        public static int revolut_cp_roboto_medium = 2131296259;
        public static int revolut_cp_roboto_regular = 2131296260;

        private font() {
        }
    }

    public static final class id {
        public static int inputText_helperEnd = 2131362589;
        public static int left = 2131362694;
        public static int middle = 2131362752;
        public static int revolut_cp_barrier = 2131363030;
        public static int revolut_cp_button_progress = 2131363031;
        public static int revolut_cp_button_text = 2131363032;
        public static int revolut_cp_cardCvv = 2131363033;
        public static int revolut_cp_cardExpiry = 2131363034;
        public static int revolut_cp_cardNumber = 2131363035;
        public static int revolut_cp_challengeWebView = 2131363036;
        public static int revolut_cp_iconBack = 2131363037;
        public static int revolut_cp_inputFieldsLayout = 2131363038;
        public static int revolut_cp_inputText_Background = 2131363039;
        public static int revolut_cp_inputText_EditText = 2131363040;
        public static int revolut_cp_inputText_LeftPadding = 2131363041;
        public static int revolut_cp_inputText_foreground = 2131363042;
        public static int revolut_cp_inputText_helperStart = 2131363043;
        public static int revolut_cp_inputText_iconsContainer = 2131363044;
        public static int revolut_cp_inputText_quickClearIconView = 2131363045;
        public static int revolut_cp_inputText_secondaryIconView = 2131363046;
        public static int revolut_cp_pay_button = 2131363047;
        public static int revolut_cp_postcode = 2131363048;
        public static int revolut_cp_title = 2131363049;
        public static int revolut_cp_userEmail = 2131363050;
        public static int revolut_cp_userName = 2131363051;
        public static int right = 2131363053;
        public static int rippleContent = 2131363057;

        private id() {
        }
    }

    public static final class layout {
        public static int internal_large_button_layout = 2131558624;
        public static int revolut_cp_activity_checkout = 2131558743;
        public static int revolut_cp_internal_view_input_text = 2131558744;

        private layout() {
        }
    }

    public static final class string {
        public static int revolut_card_payments_button_pay = 2132018096;
        public static int revolut_card_payments_field_card_amex_code = 2132018097;
        public static int revolut_card_payments_field_card_code = 2132018098;
        public static int revolut_card_payments_field_card_expiry = 2132018099;
        public static int revolut_card_payments_field_card_expiry_placeholder = 2132018100;
        public static int revolut_card_payments_field_card_name = 2132018101;
        public static int revolut_card_payments_field_card_number = 2132018102;
        public static int revolut_card_payments_field_email = 2132018103;
        public static int revolut_card_payments_field_postal_code = 2132018104;
        public static int revolut_card_payments_field_postal_code_error = 2132018105;
        public static int revolut_card_payments_header_title = 2132018106;
        public static int revolut_card_payments_validation_card_code_invalid = 2132018107;
        public static int revolut_card_payments_validation_card_expiry_invalid = 2132018108;
        public static int revolut_card_payments_validation_card_number_invalid = 2132018109;
        public static int revolut_card_payments_validation_email_invalid = 2132018110;
        public static int revolut_card_payments_validation_name_invalid = 2132018111;
        public static int revolut_card_payments_validation_name_too_short = 2132018112;

        private string() {
        }
    }

    public static final class style {
        public static int ProgressBarStyle = 2132083106;
        public static int RevolutInternalTextAppearance = 2132083108;
        public static int RevolutInternalTextAppearance_Primary = 2132083109;
        public static int RevolutInternalTextAppearance_Secondary = 2132083110;
        public static int RevolutInternalTextAppearance_Small = 2132083111;
        public static int Theme_BaseRevolutPayment = 2132083347;
        public static int Theme_RevolutPayment = 2132083439;
        public static int ToolbarStyle = 2132083556;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] LargeActionButton;
        public static int LargeActionButton_android_text = 0;
        public static int LargeActionButton_revolutPay_ColorAccent = 1;
        public static int LargeActionButton_revolutPay_ColorBackground = 2;
        public static int LargeActionButton_revolutPay_ComponentCornerRadius = 3;
        public static int LargeActionButton_revolutPay_largeActionButtonStyle = 4;
        public static int[] SelectHandleDrawable;
        public static int SelectHandleDrawable_internal_position;

        static {
            SelectHandleDrawable = new int[]{2130772681};
            LargeActionButton = new int[]{16843087, 2130773079, 2130773080, 2130773081, 2130773088};
        }

        private styleable() {
        }
    }
}
