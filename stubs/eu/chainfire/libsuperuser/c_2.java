// Stand-in for the root shell library's shell (root itself is a device's): a shell process opened and closed.
package eu.chainfire.libsuperuser;

import android.os.Handler;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class c_2 {

    /** Builder of an interactive shell. */
    public static class a_2 {
        private boolean useSu;

        /** Asks for the superuser shell ("su") instead of "sh". */
        public a_2 b() {
            useSu = true;
            return this;
        }

        /** Handler for the shell's callbacks; this stand-in sends none. */
        public a_2 a(Handler handler) {
            return this;
        }

        /**
         * Starts the shell: "su" when asked for and found on the PATH, else "sh". Returns null
         * when no shell process can be started.
         */
        public c_3 a() {
            String shell = useSu && onPath("su") ? "su" : "sh";
            try {
                return new c_3(Runtime.getRuntime().exec(shell));
            } catch (IOException e) {
                return null;
            }
        }

        private static boolean onPath(String name) {
            String path = System.getenv("PATH");
            if (path == null) return false;
            for (String dir : path.split(File.pathSeparator)) {
                if (new File(dir, name).canExecute()) return true;
            }
            return false;
        }
    }

    /** An open interactive shell. */
    public static class c_3 {
        private final Process process;

        c_3(Process process) {
            this.process = process;
        }

        /** Closes the shell: sends "exit" (if it still listens) and ends the process. */
        public void a() {
            try (OutputStream in = process.getOutputStream()) {
                in.write("exit\n".getBytes());
            } catch (IOException e) {
                // The shell has already gone.
            }
            process.destroy();
        }
    }
}
