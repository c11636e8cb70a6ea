package filebrowser.filemanager.file.folder.app.helper;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.file.Files;

/**
 * Debian's smbd on 127.0.0.1:445 (needs root) with its config, state and log in a temp folder and
 * a guest-readable share "share" holding a.txt and docs/. It keeps its own process group, because
 * smbd signals its whole group when it stops.
 */
class Samba {
    static Process start(File dir) throws Exception {
        // Guests are served as an unprivileged user, who must reach the share.
        dir.setExecutable(true, false);
        File share = new File(dir, "share");
        new File(share, "docs").mkdirs();
        Files.write(new File(share, "a.txt").toPath(), "hello".getBytes());
        StringBuilder conf = new StringBuilder("[global]\ninterfaces = lo\nbind interfaces only = yes\n"
                + "smb ports = 445\nmap to guest = Bad User\nload printers = no\nlog file = " + dir + "/smbd.log\n");
        for (String d : new String[]{"state directory", "lock directory", "cache directory", "pid directory",
                "private dir", "ncalrpc dir"}) {
            File sub = new File(dir, d.split(" ")[0]);
            sub.mkdir();
            conf.append(d).append(" = ").append(sub).append('\n');
        }
        conf.append("[share]\npath = ").append(share).append("\nguest ok = yes\nread only = yes\n");
        File file = new File(dir, "smb.conf");
        Files.write(file.toPath(), conf.toString().getBytes());
        Process smbd = new ProcessBuilder("/usr/sbin/smbd", "--foreground", "-s", file.getPath())
                .redirectErrorStream(true).redirectOutput(new File(dir, "smbd.out")).start();
        for (int i = 0; i < 100 && smbd.isAlive(); i++) {
            try (Socket socket = new Socket("127.0.0.1", 445)) {
                return smbd;
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
        smbd.destroy();
        throw new IOException("smbd did not start, see " + dir + "/smbd.out");
    }

    static void stop(Process smbd) throws InterruptedException {
        smbd.destroy();
        smbd.waitFor();
    }
}
