/*
 * A file-name filter whose accept decision is delegated to one of two static tests, chosen by
 * kind.
 */
package app.dispatch3;

import com.my.target.w1;

import java.io.File;
import java.io.FilenameFilter;

public final class FileNameFilter implements FilenameFilter {

    public final int kind;

    public FileNameFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File file, String name) {
        // Kind 0 uses the first test; any other kind uses the second.
        switch (this.kind) {
            case 0: {
                return w1.a(file, name);
            }

            default: {
                return w1.b(file, name);
            }
        }
    }
}
