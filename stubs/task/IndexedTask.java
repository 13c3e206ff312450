// Stand-in for a merged runnable wrapper: every kind runs the wrapped task (kind 5 wraps the home screen's permission task).
package task;

public final class IndexedTask implements Runnable {
    public final Object target;
    public final int mode;

    public IndexedTask(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        ((Runnable) target).run();
    }
}
