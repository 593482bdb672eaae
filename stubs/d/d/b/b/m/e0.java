/* Stand-in for the tasks library's concrete Task (d.d.b.b.m.e0): completed once by setResult or
   setException; a listener added after completion still runs. */
package d.d.b.b.m;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class e0<T> extends h_2<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    public e0<T> setResult(T result) {
        this.result = result;
        return finish();
    }

    public e0<T> setException(Exception exception) {
        this.exception = exception;
        return finish();
    }

    private synchronized e0<T> finish() {
        // A second completion is accepted here, while the real Task throws.
        complete = true;
        for (Runnable r : waiting) {
            r.run();
        }
        waiting.clear();
        return this;
    }

    private synchronized e0<T> whenComplete(Executor executor, Runnable listener) {
        Runnable post = () -> executor.execute(listener);
        if (complete) {
            post.run();
        } else {
            waiting.add(post);
        }
        return this;
    }

    @Override
    public synchronized boolean p() {
        return complete && exception == null;
    }

    @Override
    public synchronized Exception k() {
        return exception;
    }

    @Override
    public synchronized T l() {
        if (exception != null) {
            // A failed task throws IllegalStateException here, where the real Task throws
            // RuntimeExecutionException; before completion this returns null instead of throwing.
            throw new IllegalStateException(exception);
        }
        return result;
    }

    @Override
    public h_2<T> g(Executor executor, e_2 listener) {
        return whenComplete(executor, () -> {
            if (p()) {
                listener.c(result);
            }
        });
    }

    @Override
    public h_2<T> e(Executor executor, d_2 listener) {
        return whenComplete(executor, () -> {
            if (exception != null) {
                listener.d(exception);
            }
        });
    }

    @Override
    public h_2<T> addOnCompleteListener(Executor executor, c_2<T> listener) {
        return whenComplete(executor, () -> listener.a(this));
    }
}
