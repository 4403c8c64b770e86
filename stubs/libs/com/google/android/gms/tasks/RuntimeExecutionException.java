// Stand-in for Google Play services' RuntimeExecutionException (com.google.android.gms.tasks): thrown by
// Task.getResult() for a task that failed, carrying its failure.
package com.google.android.gms.tasks;

public class RuntimeExecutionException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
