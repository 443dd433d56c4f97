package com.elvavel.ctmediacloud;

public final class R {
    private R() {}

    public static final class string {
        private string() {}
        public static final int app_name=2131820610;
        public static final int no_jurisdiction_enter=2131821494;
        public static final int login_again=2131821332;
        public static final int text_sorry_no_permission=2131821998;
        public static final int nonet=2131821505;
        public static final int parsefail=2131821533;
        public static final int requestfail=2131821665;
    }
}
