package app.ui3;

import app.core.JobScope;
import app.di.FileUtils;
import java.util.ArrayList;
import zi.c1;

public abstract class BaseViewModel {
    public final ArrayList jobs = new ArrayList();

    public abstract c1 getState();

    public void onStart() {
    }

    /**
     * Each new scope is also added to jobs, and nothing here ever removes it.
     */
    public final JobScope newJob() {
        JobScope CoroutineContext = FileUtils.newScope();
        this.jobs.add(CoroutineContext);
        return CoroutineContext;
    }
}
