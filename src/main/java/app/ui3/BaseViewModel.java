package app.ui3;

import app.core.JobScope;
import app.di.FileUtils;
import java.util.ArrayList;
import kotlinx.coroutines.flow.StateFlow;

public abstract class BaseViewModel {
    public final ArrayList jobs = new ArrayList();

    public abstract StateFlow getState();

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
