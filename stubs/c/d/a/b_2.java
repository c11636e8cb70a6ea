// Stand-in for the PIN lock screen library's configuration (title, code length, mode) and its builder.
package c.d.a;

import android.content.Context;

public class b_2 {
    /** Mode that creates a new PIN. */
    public static final int MODE_CREATE = 0;
    /** Mode that checks the entered PIN against the stored code. */
    public static final int MODE_AUTH = 1;

    public final String title;
    public final int codeLength;
    public final int mode;

    b_2(String title, int codeLength, int mode) {
        this.title = title;
        this.codeLength = codeLength;
        this.mode = mode;
    }

    /** Builder; the code length defaults to 4 and the mode to create. */
    public static class a_2 {
        private String title = "";
        private int codeLength = 4;
        private int mode = MODE_CREATE;

        /** The context is the library's entry point; this stand-in needs nothing from it. */
        public a_2(Context context) {
        }

        /** Title shown above the input. */
        public a_2 a(String title) {
            this.title = title;
            return this;
        }

        /** Number of digits a PIN has. */
        public a_2 a(int codeLength) {
            this.codeLength = codeLength;
            return this;
        }

        /** MODE_CREATE (0) or MODE_AUTH (1). */
        public a_2 b(int mode) {
            this.mode = mode;
            return this;
        }

        public b_2 a() {
            return new b_2(title, codeLength, mode);
        }
    }
}
