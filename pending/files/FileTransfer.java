/*
 * Pairs a size and file descriptor with a per-instance transfer state.
 */
package files;

import android.os.ParcelFileDescriptor;

public final class FileTransfer {

	public long size;

	public ParcelFileDescriptor descriptor;

	public final transfer.TransferState state = new transfer.TransferState();

}
