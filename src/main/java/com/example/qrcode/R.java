package com.example.qrcode;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int scan_frame_green_color=2131100129;
        public static final int scan_line_color=2131100130;
        public static final int scan_view_bg=2131100131;
        public static final int scan_view_tip_color=2131100132;
    }
    public static final class dimen {
        private dimen() {}

        public static final int scanner_view_corner_thick=2131167100;
        public static final int scanner_view_corner_width=2131167101;
        public static final int scanner_view_focus_line_thick=2131167102;
        public static final int scanner_view_tip_size=2131167103;
        public static final int scanner_view_tip_top=2131167104;
    }
    public static final class drawable {
        private drawable() {}

        public static final int ic_arrow_back_white_24dp=2131231096;
        public static final int progressbar_drawable=2131231285;
    }
    public static final class id {
        private id() {}

        public static final int scan_from_picture=2131297763;
        public static final int scan_view=2131297764;
        public static final int surface=2131297926;
        public static final int title_back=2131298013;
        public static final int title_layout=2131298015;
        public static final int title_select=2131298016;
    }
    public static final class layout {
        private layout() {}

        public static final int layout_activity_scanner=2131493241;
    }
    public static final class menu {
        private menu() {}

        public static final int menu_scan=2131558401;
    }
    public static final class raw {
        private raw() {}

        public static final int beep=2131755008;
    }
    public static final class string {
        private string() {}

        public static final int camera_perm_dialog_msg=2131820661;

        public static final int scanner_view_tip_text=2131821693;
        public static final int select_qrcode_from_gallery=2131821719;
    }
}
