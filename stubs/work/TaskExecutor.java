// Stand-in for unreachable code: an executor of queued tasks: runs each on submit.
package work;

public class TaskExecutor {
    public void submit(Runnable task) {
        task.run();
    }
}
