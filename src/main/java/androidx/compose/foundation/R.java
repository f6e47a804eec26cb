package androidx.compose.foundation;

public final class R {
    private R() {
    }

    public static final class id {
        public static int compose_prefetch_scheduler = 2131362056;

        private id() {
        }
    }

    public static final class string {
        public static int autofill = 2131951680;
        public static int tooltip_description = 2131952150;
        public static int tooltip_label = 2131952151;

        private string() {
        }
    }
}
