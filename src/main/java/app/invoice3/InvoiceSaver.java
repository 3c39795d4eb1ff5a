/*
 * Receives a destination Uri from an activity result and writes the fragment's invoiceFile into it
 * through the ContentResolver. A null Uri, or a fragment with no context, does nothing. Otherwise
 * a progress loader is shown, the copy runs, a success or failure toast follows, and the loader is
 * stopped on both outcomes.
 */
package app.invoice3;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import in.soltazo.partnerconnect.utils.ProgressLoader;


import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.pdf.DisplayInvoiceFragment;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;


/**
 * Copies the displayed invoice file to the location the user picked.
 */
public final class InvoiceSaver implements ActivityResultCallback<Uri> {
   public final DisplayInvoiceFragment fragment;

    public InvoiceSaver(DisplayInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
   public final void onActivityResult(Uri result) {
       Uri uri = (Uri) result;
       int classInit = DisplayInvoiceFragment.CLASS_INIT;
       DisplayInvoiceFragment fragment = this.fragment;
       Intrinsics.checkNotNullParameter(fragment, "this$0");
       // A null result means no destination was returned, so nothing is written.
       if (uri != null) {
           Context context = fragment.getContext();
           // getContext() is null when the fragment is not attached, and the save is then skipped
           // without any message.
           if (context != null) {
               ProgressLoader.start(context, fragment.getString(R.string.downloading___));
               try {
                   Objects.toString(uri);
                   // try-with-resources closes both streams even if the copy throws. A null output
                   // stream is turned into an IOException so that it ends in the failure toast.
                   try (OutputStream openOutputStream = context.getContentResolver().openOutputStream(uri);
                        FileInputStream fileInputStream = new FileInputStream(fragment.invoiceFile)) {
                   if (openOutputStream == null) {
                       throw new IOException("Output stream unavailable");
                   }
                   // Copies in 1024-byte chunks: a 2500-byte file takes reads of 1024, 1024 and
                   // 452 bytes, and then read returns -1.
                   byte[] buffer = new byte[1024];
                   while (true) {
                       int read = fileInputStream.read(buffer);
                       if (read == -1) {
                           break;
                       } else if (openOutputStream != null) {
                           openOutputStream.write(buffer, 0, read);
                       }
                   }
                   fileInputStream.close();
                   // Flushing pushes any buffered bytes to the destination before success is
                   // reported.
                   if (openOutputStream != null) {
                       openOutputStream.flush();
                   }
                   if (openOutputStream != null) {
                       openOutputStream.close();
                   }
                   }
                   AppUtils.showToast(fragment.getString(R.string.file_saved_successfully));
               } catch (Exception e) {
                   e.printStackTrace();
                   AppUtils.showToast(fragment.getString(R.string.failed_to_save_file));
               } finally {
                   // Runs on both the success and the failure path, so the loader started above is
                   // dismissed either way.
                   ProgressLoader.stop();
               }
           }
       }
   }
}
