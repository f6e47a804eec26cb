/*
 * Wraps a Context and a mode number for two interfaces: get() uses mode to pick one of three
 * static factories on v, and create() builds an open helper from the same Context and the given
 * configuration without reading mode.
 */
package app.compat;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.work.impl.WorkDatabase;

import com.maticoo.sdk.video.exo.v;
import com.maticoo.sdk.video.guava.Z0;

public final class ContextProvider implements Z0, SupportSQLiteOpenHelper.Factory {
    public final int mode;
    public final Context context;

    public ContextProvider(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        // Static helper reached through a null companion reference.
        WorkDatabase.Companion companion = null;
        return companion.a(context, configuration);
    }

    @Override
    public Object get() {
        // Mode 0 calls c and mode 1 calls a; any other value, such as 2 or -1, falls to b.
        switch (mode) {
            case 0: {
                return v.c(context);
            }
            case 1: {
                return v.a(context);
            }
            default: {
                return v.b(context);
            }
        }
    }
}
