package dev.util;

/**
 * Told by a {@link FileWatcher} when its file appears, disappears or changes.
 */
public interface FileWatcherListener {

  /**
   * @param aFlag true when the file has appeared, false when it has gone
   */
  void fileAvailable(FileWatcher aFileWatcher, boolean aFlag);

  void fileModified(FileWatcher aFileWatcher);
}
