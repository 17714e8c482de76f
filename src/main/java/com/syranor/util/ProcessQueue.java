package com.syranor.util;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;

public class ProcessQueue {

  private static final String TEST_PREFIX = "test debug output: ";

  protected LinkedBlockingDeque<Job> queue;
  protected Executor executor;
  protected Job processingJob;
  protected volatile boolean isProcessing = false;

  public ProcessQueue(Executor executor) {
    queue = new LinkedBlockingDeque<>();
    this.executor = executor;
  }

  /**
   * Processes the job and waits until the queue has been drained.
   * It might not work in multi-threaded environment
   */
  public void processSynchronously(Job job) throws InterruptedException {
    process(job);
    while (isProcessing) {
      Thread.sleep(10);
    }
  }


  /**
   * addFirst with take makes the queue LIFO: the newest job runs next. Only one runner is started
   * while isProcessing is true; the flag is checked and set under the lock the runner ends under.
   */
  public synchronized void process(Job job) {
    queue.addFirst(job);
    if (!isProcessing) {
      isProcessing = true;
      executor.execute(new Runnable() {
        @Override
        public void run() {
          startProcessing();
        }
      });
    }
  }

  private void startProcessing() {
    try {
      while (queue.size() > 0) {
        try {
          // An interrupted take is logged and the loop keeps going while jobs remain.
          processingJob = queue.take();
          processingJob.process();
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
    } finally {
      processingJob=null;
      synchronized (this) {
        isProcessing = false;
        // A job added after the loop found the queue empty, or left behind by a job that threw,
        // gets a new runner.
        if (queue.size() > 0) {
          process(queue.pollFirst());
        }
      }
    }
  }

  /**
   * Looks at the running job as well as the queued ones.
   */
  public boolean containsJobWithTag(String tag) {
    boolean processingContainsJobWithTag = processingJob != null && processingJob.hasTag(tag);
    boolean queueContainsJobWithTag = false;
    for (Job job : queue) {
      if (job.hasTag(tag)) {
        queueContainsJobWithTag = true;
        break;
      }
    }
    return processingContainsJobWithTag || queueContainsJobWithTag;
  }
}
