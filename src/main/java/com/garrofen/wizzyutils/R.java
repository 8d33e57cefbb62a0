package com.garrofen.wizzyutils;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int ws_bg_color = 0x7f040525;
        public static int ws_button_color = 0x7f040526;
        public static int ws_button_icon = 0x7f040527;
        public static int ws_finish_icon = 0x7f040528;
        public static int ws_locked = 0x7f040529;
        public static int ws_text = 0x7f04052a;
        public static int ws_text_color = 0x7f04052b;

        private attr() {
        }
    }

    public static final class color {
        public static int wslide_default_bg = 0x7f060335;
        public static int wsnackbar_action = 0x7f060336;
        public static int wsnackbar_error = 0x7f060337;
        public static int wsnackbar_error_action = 0x7f060338;
        public static int wsnackbar_info = 0x7f060339;
        public static int wsnackbar_normal = 0x7f06033a;
        public static int wsnackbar_success = 0x7f06033b;
        public static int wsnackbar_warning = 0x7f06033c;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_chevron_right_black_24dp = 0x7f08011f;
        public static int ic_done_black_24dp = 0x7f08012c;
        public static int ic_done_white_24dp = 0x7f08012d;
        public static int wslide_background = 0x7f0801e3;
        public static int wslide_button = 0x7f0801e4;

        private drawable() {
        }
    }

    public static final class string {
        public static int app_name = 0x7f130021;

        private string() {
        }
    }

    public static final class styleable {
        public static int WSlideButton[] = {
                0x7f040525, 0x7f040526, 0x7f040527, 0x7f040528, 0x7f040529, 0x7f04052a, 0x7f04052b
        };
        public static int WSlideButton_ws_bg_color = 0;
        public static int WSlideButton_ws_button_color = 1;
        public static int WSlideButton_ws_button_icon = 2;
        public static int WSlideButton_ws_finish_icon = 3;
        public static int WSlideButton_ws_locked = 4;
        public static int WSlideButton_ws_text = 5;
        public static int WSlideButton_ws_text_color = 6;

        private styleable() {
        }
    }
}
