// Stand-in for Anko's doAsync (org.jetbrains.anko): runs a block on a shared background thread pool.
package org.jetbrains.anko

import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

private val executor: ExecutorService = Executors.newCachedThreadPool { runnable ->
    Thread(runnable, "doAsync").apply { isDaemon = true }
}

/** Runs [task] with this as receiver off the calling thread; an exception in it is printed. */
fun <T> T.doAsync(task: T.() -> Unit): Future<Unit> = executor.submit(Callable {
    try {
        task()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
})
