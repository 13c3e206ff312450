package app.util;

/** The flagged variant of StorageUtil; isFlagged tells it apart. */
public class ExtendedStorageUtil extends StorageUtil {
}
