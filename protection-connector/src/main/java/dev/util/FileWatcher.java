/*
 * start and stop guard the fThread handle under the watcher's lock. run keeps polling only while
 * fThread still names its own thread. Because of that, stop followed by start cannot leave two
 * loops running: the old one exits at its next check or when interrupted.
 */
package dev.util;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Polls a file from a daemon thread and tells its listeners when the file appears, disappears or
 * changes. The first poll after start reports the file as modified.
 */
public class FileWatcher implements Runnable {
  public static final long INTERVAL = 1000;
  protected File fFile;
  /**
   * Copy-on-write lets listeners be added or removed, even from inside a callback, without
   * breaking an iteration in progress.
   */
  protected List<FileWatcherListener> fListeners = new CopyOnWriteArrayList<FileWatcherListener>();
  protected volatile Thread fThread;

  public FileWatcher(File aFile) {
    fFile = aFile;
  }

  public File getFile() {
    return fFile;
  }

  public void addFileWatcherListener(FileWatcherListener aListener) {
    fListeners.add(aListener);
  }

  public void removeFileWatcherListener(FileWatcherListener aListener) {
    fListeners.remove(aListener);
  }

  public synchronized void start() {
    if (fThread == null) {
      fThread = new Thread(this, "FileWatcher " + fFile.getName());
      fThread.setDaemon(true);
      fThread.start();
    }
  }

  public synchronized void stop() {
    Thread thread = fThread;
    fThread = null;
    if (thread != null) {
      thread.interrupt();
    }
  }

  public void run() {
    // Seeded from the real state, so a file present at start raises no fileAvailable event, only
    // the first fileModified.
    boolean exists = fFile.exists();
    long modified = 0;
    // Exits once stop clears fThread or start has replaced it.
    while (fThread == Thread.currentThread()) {
      if (exists != fFile.exists()) {
        exists = !exists;
        for (FileWatcherListener listener : fListeners) {
          listener.fileAvailable(this, exists);
        }
      }
      // When a file reappears with an unchanged timestamp, listeners get fileAvailable but no
      // fileModified.
      if (exists && fFile.lastModified() != modified) {
        modified = fFile.lastModified();
        for (FileWatcherListener listener : fListeners) {
          listener.fileModified(this);
        }
      }
      try {
        Thread.sleep(INTERVAL);
      } catch (InterruptedException ex) {
        // stop interrupts the sleep, ending the thread promptly instead of after up to INTERVAL
        // ms.
        return;
      }
    }
  }
}
