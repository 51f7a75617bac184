package app.task;

/**
 * Calling run has no effect and returns at once, however often.
 */
public final class TaskRunner implements Runnable {

    @Override
    public void run() {
        // Nothing to run.
    }
}
