/* Stand-in for the tasks library's Task (d.d.b.b.m.h_2): a result that arrives later, with listeners. */
package d.d.b.b.m;

import java.util.concurrent.Executor;

public abstract class h_2<T> {
    /** True when it completed with a result. */
    public abstract boolean p();

    /** The exception it failed with, or null. */
    public abstract Exception k();

    /** The result. */
    public abstract T l();

    /** Runs the listener with the result on success. */
    public abstract h_2<T> g(Executor executor, e_2 listener);

    /** Runs the listener with the exception on failure. */
    public abstract h_2<T> e(Executor executor, d_2 listener);

    /** Runs the listener when the task completes either way. */
    public abstract h_2<T> addOnCompleteListener(Executor executor, c_2<T> listener);
}
