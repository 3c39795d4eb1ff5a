/*
 * Handles clicks in a KYC log row, and which constructor was used fixes the action. (item, holder)
 * opens the entry's value as an image in the zoom screen, and (holder, item) opens it as a map
 * location. The image path first checks whether the value is null or blank, and shows a toast
 * instead of navigating when it is. Navigation errors are printed and swallowed.
 */
package app.cart;

import app.util.AppUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.navigation.NavController;
import app.comments.PagingConfig;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.Navigation;
import app.text.TextUtils2;
import in.soltazo.partnerconnect.sukisaathi.databinding.AppProfileLayoutBinding;
import in.soltazo.partnerconnect.rest.response.kyc.KYCLogItem;
import in.soltazo.partnerconnect.sukisaathi.R;

public final class KycLogClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors: 0 for the image action, 1 for the map action.
     */
    public final int kind;
    public final KycLogViewHolder holder;
    public final KYCLogItem logItem;

    // Opens the log image in the zoom screen
    public KycLogClickListener(KYCLogItem response, KycLogViewHolder viewHolder) {
        this.kind = 0;
        this.logItem = response;
        this.holder = viewHolder;
    }

    // Opens the location of the log entry
    public KycLogClickListener(KycLogViewHolder viewHolder, KYCLogItem response) {
        this.kind = 1;
        this.holder = viewHolder;
        this.logItem = response;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0:
                KYCLogItem response = logItem;
                KycLogViewHolder viewHolder = holder;
                Intrinsics.checkNotNullParameter(response, "$response");
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                String value = response.getValue();
                // A null value counts as blank.
                boolean isNullOrBlank = true;
                if (value != null) {
                    // Skip characters up to ' ' at both ends of the value
                    int end = value.length() - 1;
                    int start = 0;
                    boolean startFound = false;
                    while (start <= end) {
                        // Any character with code 32 or below counts as blank, as in String.trim.
                        // For "  a " the scan ends with start 2 and end 2.
                        boolean isSpace = Intrinsics.compare(value.charAt(startFound ? end : start), 32) <= 0;
                        if (!startFound) {
                            if (!isSpace) {
                                startFound = true;
                                continue;
                            }
                            start++;
                            continue;
                        }
                        if (!isSpace) {
                            break;
                        }
                        end--;
                    }
                    // The trimmed range is passed to TextUtils2.trimmedLength, and a nonzero
                    // result marks the value as present.
                    if (TextUtils2.trimmedLength(end, 1, value, start) != 0) {
                        isNullOrBlank = false;
                    }
                }
                AppProfileLayoutBinding binding = viewHolder.binding;
                // A blank value never navigates; the user only sees the unavailable-image toast.
                if (isNullOrBlank) {
                    AppUtils.showToast(binding.getRoot().getContext().getString(R.string.image_not_available__));
                    return;
                }

                // Failures such as the image view having no NavController are printed and end the
                // click quietly.
                try {
                    ImageView logImage = (ImageView) binding.logImage;
                    Intrinsics.checkNotNullExpressionValue(logImage, "binding.logImage");
                    NavController navController = Navigation.findNavController(logImage);
                    String imageLink = response.getValue();
                    Intrinsics.checkNotNullParameter(imageLink, "imageLink");
                    Bundle bundle = new Bundle();
                    bundle.putString("image_link", imageLink);
                    // The zoom screen receives the link together with internal_image set to false.
                    bundle.putBoolean("internal_image", false);
                    navController.navigate(R.id.toZoomFragment, bundle, null);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

            default:
                KycLogViewHolder holder = this.holder;
                KYCLogItem item = this.logItem;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(item, "$response");
                // The map action passes the same value field that kind 0 treats as an image link,
                // using the edit icon's context.
                AppUtils.openMap(((ImageView) holder.binding.editLog).getContext(), item.getValue());
                break;
        }
    }
}
