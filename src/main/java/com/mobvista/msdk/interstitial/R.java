package com.mobvista.msdk.interstitial;

public final class R {
    public static final class color {
        public static final int mobvista_interstitial_black = 2131034240;
        public static final int mobvista_interstitial_white = 2131034241;
    }

    public static final class drawable {
        public static final int mobvista_interstitial_close = 2131165428;
        public static final int mobvista_interstitial_over = 2131165429;
    }

    public static final class id {
        public static final int mobvista_interstitial_iv_close = 2131231039;
        public static final int mobvista_interstitial_pb = 2131231040;
        public static final int mobvista_interstitial_rl_close = 2131231041;
        public static final int mobvista_interstitial_wv = 2131231042;
    }

    public static final class layout {
        public static final int mobvista_interstitial_activity = 2131361890;
    }
}
