package app.ui3;

import kotlinx.coroutines.CoroutineScope;
import app.di.FileUtils;
import java.util.ArrayList;

/**
 * Base for screen view models: onStart is a no-op hook, and newJob hands out fresh scopes while
 * recording each one in jobs.
 */
public abstract class BaseViewModel<S> extends ScreenViewModel<S> {
    public final ArrayList jobs = new ArrayList();

    public void onStart() {
    }

    public final CoroutineScope newJob() {
        CoroutineScope CoroutineContext = FileUtils.newScope();
        this.jobs.add(CoroutineContext);
        return CoroutineContext;
    }
}
