/*
 * A subtitle file. from() takes the name from the last path element, e.g. "/sdcard/a/ep1.srt"
 * gives "ep1.srt".
 */
package bean;

import java.io.File;

public class Subtitle {

    public final String name;
    public final String path;

    public Subtitle(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public static Subtitle from(String path) {
        return new Subtitle(new File(path).getName(), path);
    }

    public String getPath() {
        return path;
    }
}
