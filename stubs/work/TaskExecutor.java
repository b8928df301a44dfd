// Stand-in for code no job reaches: an executor of queued tasks: runs each on submit.
package work;

public class TaskExecutor {
    public void submit(Runnable task) {
        task.run();
    }
}
