package app.work2;

import app.core.WorkState;

import java.util.concurrent.Callable;

/** Moves the work from ENQUEUED to RUNNING if it is still enqueued and returns whether it did. */
public final class StartWorkTask implements Callable {

    public final WorkStartRequest request;

    public StartWorkTask(WorkStartRequest request) {
        this.request = request;
    }

    @Override
    public final Object call() {
        WorkStartRequest req = request;
        WorkModels.WorkSpecDao dao = req.workDao;
        String workId = req.workId;
        Object state = dao.getState(workId);
        boolean z = false;
        if (state == WorkState.ENQUEUED) {
            dao.setState(WorkState.RUNNING, workId);
            dao.markStarted(workId);
            dao.clearFlags(-256, workId);
            z = true;
        }
        return Boolean.valueOf(z);
    }
}
